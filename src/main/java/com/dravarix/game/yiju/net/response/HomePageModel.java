package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.Result;

import java.util.List;

/**
 * One home page module: display style ids, a title, a weight, game groups or a flat game list,
 * player notices, banner entries, recently played results and recommendations. Every list and
 * playedResult stay null until they are set, so readers must check each one before using it.
 */
public class HomePageModel {
    //模块ID
    public String moduleId;
    //模块样式
    public String styleId;
    //更多按钮样式
    public String moreStyleId;
    //模块标题
    public String moduleTitle;
    //模块权重
    public int weight;
    //游戏分组类型
    public int groupingType;
    //分组
    public List<HomePageGroupBean> groupList;
    //展示时候的游戏个数
    public int firstShowNum;
    //展示游戏列表
    public List<GameInfo> gameList;
    //聚合ID
    public String pageId;
    //玩家信息
    public List<HomePageNotifyBean> notifyInfo;
    //聚合页的第一个模块
    public List<NewBannerRes> bannerInfo;
    //最近玩过的游戏
    public Result<GameInfo> playedResult;
    /**
     * Recommendation entries, each a RecommendBean that wraps a RecommendContent.
     */
    public List<RecommendBean> recommendBeanList;
}
