package com.quavivan.zhi.view.cityselect.bean;

import java.util.List;

/**
 * The city list file (assets city.json): {"data": {"areas": [...]}}.
 */
public class CityPickerBean {
    public DataBean data;

    public static class DataBean {
        public List<AreasBean> areas;
    }
}
