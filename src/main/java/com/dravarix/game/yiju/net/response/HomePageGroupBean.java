package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

import java.util.List;

/**
 * One named group of games within a HomePageModel, with a corner count and a select flag that
 * defaults to false.
 */
public class HomePageGroupBean {
    public List<GameInfo> gameList;
    public String groupId;
    public String groupName;
    public int cornerNum;
    public boolean select;
}
