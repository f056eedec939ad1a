/*
 * Top-level page data whose modules are HomePageModel entries, each carrying its own content
 * lists.
 */
package com.dravarix.game.yiju.net.response;

import java.util.List;

public class GetHomePageRes {

    //页面id
    public String pageId;
    //模块列表
    public List<HomePageModel> moduleList;



}
