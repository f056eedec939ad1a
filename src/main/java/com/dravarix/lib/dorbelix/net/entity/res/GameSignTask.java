/*
 * Sign-in state: total and signed day counts, today's status, a text, and a SignPlan list pairing
 * a day with an award.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.util.List;

public class GameSignTask {

    public int totalSignDays;
    public int todaySignStatus;
    public String inspireDesc;
    public int signedDays;
    public List<SignPlan> signPlan;

    public static class SignPlan {
        public int signDay;
        public int awardNum;

    }

}
