/*
 * Carries a total count and a GameInfo list that starts empty, not null.
 */
package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoSeeRes {

    public int total;
    public List<GameInfo> list = new ArrayList<>();


}
