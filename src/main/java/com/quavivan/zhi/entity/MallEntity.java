package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The mall's first page: its banners (mall/index).
 */
public class MallEntity {
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }
}
