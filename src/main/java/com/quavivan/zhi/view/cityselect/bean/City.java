package com.quavivan.zhi.view.cityselect.bean;

/**
 * One city of the picker list. Two cities with the same name are the same entry of the list.
 */
public class City {
    private int id;
    private String name;
    private String pinyin;
    private boolean hot;

    public City(int id, String name, String pinyin, boolean hot) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.hot = hot;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isHot() {
        return hot;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof City && name.equals(((City) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
