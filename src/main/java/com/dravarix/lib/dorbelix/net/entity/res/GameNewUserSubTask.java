/*
 * One sub task's start flag, type, index and status, with a nested TaskFields holding two long
 * times.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameNewUserSubTask {

    public boolean canStart;
    public int type;
    public int taskIndex;
    public int processStatus;
    public TaskFields taskFields;

    public static class TaskFields {
        public long remainTime;
        public long duration;
    }

}
