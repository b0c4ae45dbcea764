/*
 * Holds a type string and a UserTopBean list that starts empty rather than null.
 */
package com.quavivan.zhi.entity;

import java.util.ArrayList;
import java.util.List;

public class CatUserRankData {
    public String type;
    public List<UserTopBean> list=new ArrayList<>();
}
