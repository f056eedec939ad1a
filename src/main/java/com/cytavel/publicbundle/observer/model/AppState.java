/*
 * Holds app-wide visibility state in one static instance: whether the app is in the background and
 * the name of the top activity.
 */
package com.cytavel.publicbundle.observer.model;

public class AppState {

    public boolean backGround;
    public String topActivity;
    public static AppState appStateInstance = new AppState();

    public AppState() {
        // Reads as background until the first foreground event clears it.
        this.backGround = true;
    }

    public static AppState getInstance() {
        return appStateInstance;
    }

    public String getTopActivity() {
        return topActivity;
    }

    public boolean isBackGround() {
        return backGround;
    }

    public void setBackGround(boolean isBackGround) {
        this.backGround = isBackGround;
    }

    public void setTopActivity(String topActivity) {
        this.topActivity = topActivity;
    }
}
