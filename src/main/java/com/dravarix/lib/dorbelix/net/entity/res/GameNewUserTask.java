/*
 * A task's id, description, GameNewUserSubTask list, pop flag, recommended game guid, user limit,
 * long expiry and status.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.util.List;

public class GameNewUserTask {
    public String taskId;
    public String taskDesc;
    public List<GameNewUserSubTask> subTasks;
    public boolean needPop;
    public String recommendGameGuid;
    public int limitUserNum;
    public long expireTime;
    public int status;
}
