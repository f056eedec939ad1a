package com.dravarix.game.yiju.net.response;

import java.util.List;

/**
 * Game detail holder with text fields, a list of image strings, a list of VideoInfo entries and a
 * float score.
 */
public class GetGameDetailRes {
    public String gameName;
    public String guid;
    public String iconUrl;
    public String note;
    public String gameDetail;
    public String shortAdvert;
    public List<String> images;
    public List<VideoInfo> videos;
    public String packageSize;
    public String latestUpdateDate;
    public String gameDownloadUrl;
    public String gameCpName;
    public float score;

    /**
     * Numeric package size, kept alongside the String packageSize field.
     */
    public long gamePackSize;
    public String gamePackName;
}
