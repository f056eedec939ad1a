package com.dravarix.game.yiju.net;

import java.util.List;

/**
 * One page of a paged list answer: the items and the total count on the server.
 */
public class Result<T> {

    private List<T> list;
    private Long total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
