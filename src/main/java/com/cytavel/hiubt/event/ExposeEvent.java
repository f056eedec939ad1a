package com.cytavel.hiubt.event;

/** Content in a module of a page was shown, count times. */
public class ExposeEvent extends BaseUbtEvent {
    public ExposeEvent(String categoryId, String pageId, String moduleId, String contentId, int count) {
        super("expose", categoryId);
        putDetail("pageId", pageId);
        putDetail("moduleId", moduleId);
        putDetail("contentId", contentId);
        putDetail("count", String.valueOf(count));
    }
}
