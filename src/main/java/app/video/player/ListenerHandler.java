/*
 * A Handler that forwards every message it receives on its looper to a MessageListener that can be
 * changed, and drops messages while none is set.
 */
package app.video.player;

import android.os.Handler;
import android.os.Message;

public class ListenerHandler extends Handler{

    private MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }


    public interface MessageListener {

        void handleMessage(Message msg);

    }

}
