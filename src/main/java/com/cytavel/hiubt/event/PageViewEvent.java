/*
 * Tracks pageView events, with detail properties ordered categoryId, then pageId.
 */
package com.cytavel.hiubt.event;

/** A page was shown. */
public class PageViewEvent extends BaseUbtEvent {
    public PageViewEvent(String categoryId, String pageId) {
        super("pageView", categoryId);
        putDetail("pageId", pageId);
    }
}
