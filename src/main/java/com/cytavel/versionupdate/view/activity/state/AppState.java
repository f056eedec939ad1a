/*
 * Holds one shared, mutable record of whether the app is in the background and which activity name
 * is on top, reached through a static instance created when the class loads.
 */
package com.cytavel.versionupdate.view.activity.state;

public class AppState {
    public static AppState appStateInstance = new AppState();
    /**
     * Starts as true, so readers see "background" until something calls setBackGround(false).
     */
    public boolean backGround = true;

    public String topActivity;

    public static AppState getInstance(){
        return appStateInstance;
    }

    public String getTopActivity() {
        return topActivity;
    }

    public boolean isBackGround() {
        return backGround;
    }

    public void setBackGround(boolean backGround) {
        this.backGround = backGround;
    }

    public void setTopActivity(String topActivity) {
        this.topActivity = topActivity;
    }
}
