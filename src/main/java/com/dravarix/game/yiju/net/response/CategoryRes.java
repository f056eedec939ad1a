/*
 * Serializable category node with an id, a name and a list of child nodes of the same type, so
 * categories nest to any depth. groupList stays null until it is set, so readers must check it
 * before walking it.
 */
package com.dravarix.game.yiju.net.response;

import java.io.Serializable;
import java.util.List;

public class CategoryRes implements Serializable {
    public String groupId;
    public String groupName;
    public List<CategoryRes> groupList;

    public String getGroupId() {
        return groupId;
    }

    public List<CategoryRes> getGroupList() {
        return groupList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupList(List<CategoryRes> groupList) {
        this.groupList = groupList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
