/*
 * Tracks pageViewOut events, with detail properties in the order categoryId, then pageId.
 */
package com.cytavel.hiubt.event;

/** A page was left. */
public class PageViewOutEvent extends BaseUbtEvent {
    public PageViewOutEvent(String categoryId, String pageId) {
        super("pageViewOut", categoryId);
        putDetail("pageId", pageId);
    }
}
