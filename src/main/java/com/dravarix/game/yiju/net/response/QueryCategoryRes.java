package com.dravarix.game.yiju.net.response;

/**
 * One of the user's saved categories (queryCategory); no fields are read.
 */
public class QueryCategoryRes {
}
