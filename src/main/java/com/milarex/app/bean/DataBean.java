package com.milarex.app.bean;

import java.util.List;

/**
 * One page of a list reply.
 */
public class DataBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
