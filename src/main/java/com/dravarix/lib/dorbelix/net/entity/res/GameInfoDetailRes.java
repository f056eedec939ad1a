/*
 * Public fields for one game's identity, developer data, link, package address and version, tags,
 * sub-package addresses, play count, and screen and favorite flags; status and weight are held as
 * strings.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameInfoDetailRes {

    public String guid;
    public String gameName;
    public String iconUrl;
    public String developerRewardId;
    public String developerBannerId;
    public String developerGuid;
    public String developerName;
    public String gameLink;
    public String status;
    public String weight;
    public String packageZipUrl;
    public String packageVersion;
    public String gameType;
    public String note;
    public String[] gameTag;
    public String[] subPackageUrl;
    public int playCount;

    public boolean verticalScreen;

    public boolean favoriteGame;


}
