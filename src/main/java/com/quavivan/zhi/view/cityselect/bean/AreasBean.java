package com.quavivan.zhi.view.cityselect.bean;

import java.util.List;

/**
 * A top-level area and its cities. is_hot 1 marks a hot city.
 */
public class AreasBean {
    public int id;
    public String name;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {
        public int id;
        public String name;
        public int is_hot;
    }
}
