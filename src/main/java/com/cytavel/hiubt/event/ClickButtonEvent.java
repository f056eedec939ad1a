package com.cytavel.hiubt.event;

/** A button on a page was clicked. */
public class ClickButtonEvent extends BaseUbtEvent {
    public ClickButtonEvent(String categoryId, String pageId, String buttonId) {
        super("clickButton", categoryId);
        putDetail("pageId", pageId);
        putDetail("buttonId", buttonId);
    }
}
