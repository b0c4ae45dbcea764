/*
 * Wraps a list of MyImpressTagBean, where each bean holds four strings and builds a display label
 * from two of them on request.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class MyImpressTagData {

    /**
     * 我的印象标签
     */

    private List<MyImpressTagBean> list;

    public List<MyImpressTagBean> getList() {
        return list;
    }

    public void setList(List<MyImpressTagBean> list) {
        this.list = list;
    }

    public static class MyImpressTagBean {
        /**
         * "id"	   印象标签id
         "bianhao" 用户编号
         "impression" 印象标签内容
         "num"  使用人数
         */

        private String id;
        private String bianhao;
        private String impression;
        private String num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImpression() {
            return impression;
        }

        public void setImpression(String impression) {
            this.impression = impression;
        }

        /**
         * Rebuilds tagVal on every call as impression + "(" + num + ")", so "kind" and "3" give
         * "kind(3)". A null part prints as "null", so an unset bean yields "null(null)".
         */
        public String getTagVal() {
            this.tagVal = impression + "(" + num + ")";
            return tagVal;
        }

        /**
         * Holds nothing until getTagVal runs, and only getTagVal assigns or reads it.
         */
        private String tagVal;
    }


}
