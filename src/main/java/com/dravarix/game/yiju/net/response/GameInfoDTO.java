package com.dravarix.game.yiju.net.response;

/**
 * Plain public-field game holder sharing many of GameInfo's fields, with id, playCountDesc,
 * subPackageUrl and approvalNo added. Its status is an int that defaults to 0, where GameInfo's is
 * a nullable Integer.
 */
public class GameInfoDTO {

    public String id;
    public String guid;
    public String gameName;
    public String playCountDesc;
    public int gameType;
    public String iconUrl;
    public String gameLink;
    public String note;
    public String developerGuid;
    public String developerName;
    public int playCount;
    public int weight;
    public String developerRewardId;
    public String packageVersion;
    public String packageZipUrl;
    public int status;
    public String subPackageUrl;
    public String approvalNo;
}
