/*
 * Holds one game entry for the big-game list and makes it Parcelable, so a whole entry can travel
 * in an Intent extra; HomeBigGameAdapter passes one to BigGameDetailActivity under the key
 * "detail". The parcel constructor and writeToParcel must handle the fields in the same order, and
 * CREATOR rebuilds an entry through that constructor. The nested expand object goes through Java
 * serialization, not field-by-field parcelling. Everything else is plain fields with getters and
 * setters, and none of them is validated.
 */
package com.dravarix.game.yiju.model.rxbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.dravarix.game.yiju.model.bean.BigGameDetailBean;

public class BigGame implements Parcelable {

    private String gameImg;

    private String gameName;

    private String gameDescription;

    private String gameUrl;

    private int weight;

    private String developerName;

    private String subTitle;

    private String gameLinkUrl;

    private int contentSize;

    /**
     * The adapters show no badge for 0, the hot badge for 1 and the recommended badge for 2.
     */
    private int recommend;

    private String gameId;

    private float score;

    private int shereAward;

    /**
     * Written with writeSerializable, so the whole detail object is serialized as one block; a
     * null value is written as null and read back as null.
     */
    private BigGameDetailBean expand;

    private String viewUrl;

    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a field in only one of the two methods shifts every later read onto the wrong value or type.
     */
    protected BigGame(Parcel in) {
        gameImg = in.readString();
        gameName = in.readString();
        gameDescription = in.readString();
        gameUrl = in.readString();
        weight = in.readInt();
        developerName = in.readString();
        subTitle = in.readString();
        gameLinkUrl = in.readString();
        contentSize = in.readInt();
        recommend = in.readInt();
        gameId = in.readString();
        score = in.readFloat();
        shereAward = in.readInt();
        expand = (BigGameDetailBean) in.readSerializable();
        viewUrl = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unmarshalling, so it must stay
     * public, static and final. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<BigGame> CREATOR = new Creator<BigGame>() {
        @Override
        public BigGame createFromParcel(Parcel in) {
            return new BigGame(in);
        }

        @Override
        public BigGame[] newArray(int size) {
            return new BigGame[size];
        }
    };

    public int getContentSize() {
        return contentSize;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public BigGameDetailBean getExpand() {
        return expand;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameImg() {
        return gameImg;
    }

    public String getGameLinkUrl() {
        return gameLinkUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public int getRecommend() {
        return recommend;
    }

    public float getScore() {
        return score;
    }

    public int getShereAward() {
        return shereAward;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public int getWeight() {
        return weight;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public void setExpand(BigGameDetailBean expand) {
        this.expand = expand;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public void setGameLinkUrl(String gameLinkUrl) {
        this.gameLinkUrl = gameLinkUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setShereAward(int shereAward) {
        this.shereAward = shereAward;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * The write order is fixed: four strings, weight, two strings, link URL, contentSize,
     * recommend, gameId, score, award, expand, viewUrl. The Parcel constructor depends on this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameImg);
        dest.writeString(gameName);
        dest.writeString(gameDescription);
        dest.writeString(gameUrl);
        dest.writeInt(weight);
        dest.writeString(developerName);
        dest.writeString(subTitle);
        dest.writeString(gameLinkUrl);
        dest.writeInt(contentSize);
        dest.writeInt(recommend);
        dest.writeString(gameId);
        dest.writeFloat(score);
        dest.writeInt(shereAward);
        dest.writeSerializable(expand);
        dest.writeString(viewUrl);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all reference fields null and all numbers 0, so the setters must fill the entry.
     */
    public BigGame() {
    }

    /**
     * Copies each argument into the field of the same name. The parameter order here differs from
     * the parcel order, for example developerName comes before gameName.
     */
    public BigGame(String gameImg, String developerName,String gameName,int weight,String gameDescription,String gameUrl
           ,String subTitle,String gameLinkUrl ,int contentSize,int recommend,String gameId,float score,
           int shereAward,BigGameDetailBean expand,String viewUrl ,View.OnClickListener listener) {
        this.gameImg = gameImg;
        this.developerName = developerName;
        this.gameName = gameName;
        this.weight = weight;
        this.gameDescription = gameDescription;
        this.gameUrl = gameUrl;
        this.subTitle = subTitle;
        this.gameLinkUrl = gameLinkUrl;
        this.contentSize = contentSize;
        this.recommend = recommend;
        this.gameId = gameId;
        this.score = score;
        this.shereAward = shereAward;
        this.expand = expand;
        this.viewUrl = viewUrl;
    }
}
