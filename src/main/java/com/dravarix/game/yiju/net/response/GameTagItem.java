package com.dravarix.game.yiju.net.response;

/**
 * A game tag or category; selected is local list state, not sent by the server.
 */
public class GameTagItem {

    private String id;
    private String tagName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
