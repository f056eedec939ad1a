/*
 * Debounces clicks with one app-wide timestamp.
 */
package app.util;

public class ClickThrottle {
    public static long lastClickTime;   //上次点击的时间

    /**
     * Returns true when the call comes less than timeMillis after the last accepted click. Only
     * accepted clicks reset lastClickTime, so rapid repeats do not extend the wait.
     */
    public static boolean isRapidClick(long timeMillis) {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick= false;//是否为间隔过短的点击
        if (Math.abs(currentTime - lastClickTime) < timeMillis) {        //判断点击间隔
            isAllowClick= true;
        } else {
            lastClickTime = currentTime;
        }
        return isAllowClick;
    }


}
