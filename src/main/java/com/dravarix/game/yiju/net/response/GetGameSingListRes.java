package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

import java.util.List;

/**
 * One page of GameInfo items together with a total count.
 */
public class GetGameSingListRes {

    public int total;
    public List<GameInfo> list;

}
