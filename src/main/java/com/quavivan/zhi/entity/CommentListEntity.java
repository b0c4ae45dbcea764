package com.quavivan.zhi.entity;

import java.util.List;

/**
 * A page of an article's comments and their total (article/comm_all).
 */
public class CommentListEntity {
    private int count;
    private List<CommentAllEntity> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentAllEntity> getList() {
        return list;
    }

    public void setList(List<CommentAllEntity> list) {
        this.list = list;
    }
}
