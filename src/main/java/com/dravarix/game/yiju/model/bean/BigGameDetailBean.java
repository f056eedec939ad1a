/*
 * Serializable holder of three string lists used as a game's detail data; each list is null until
 * its setter is called.
 */
package com.dravarix.game.yiju.model.bean;

import java.io.Serializable;
import java.util.List;

public class BigGameDetailBean implements Serializable {
    /**
     * Lists are stored and returned as given, so changes made through a returned list show in this
     * bean.
     */
    private List<String> blurb;
    private List<String> headerUrls;
    private List<String> screenshot;


    public List<String> getBlurb() {
        return blurb;
    }

    public List<String> getHeaderUrls() {
        return headerUrls;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }

    public void setBlurb(List<String> blurb) {
        this.blurb = blurb;
    }

    public void setHeaderUrls(List<String> headerUrls) {
        this.headerUrls = headerUrls;
    }

    public void setScreenshot(List<String> screenshot) {
        this.screenshot = screenshot;
    }
}
