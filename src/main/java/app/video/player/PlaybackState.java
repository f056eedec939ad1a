/*
 * Integer codes for idle, buffering and ready, passed to setState.
 */
package app.video.player;

public class PlaybackState {

    public static int STATE_IDLE = 1;

    public static int STATE_BUFFERING = 2;

    public static int STATE_READY = 3;


    public void setState(int state){

    }

}
