/*
 * Collects search filter values as Strings, and each setter returns this so the whole set can be
 * built in one chain such as new SearchParamsBean().setDf_sex(a).setDf_age1(b).setDf_age2(c).
 * Getters return exactly what was set, or null for any field left unset.
 */
package com.quavivan.zhi.entity;

public class SearchParamsBean {

    private String df_hyzt;
    /**
     * df_age1/df_age2 and df_sg1/df_sg2 are separate Strings; no setter parses them or checks how
     * the two in a pair relate, so any ordering rule lies with the code that reads them.
     */
    private String df_age2;
    private String df_sg2;
    private String df_jg;
    private String df_xjd;
    private String df_if_cf;
    private String df_type;
    private String df_sex;
    private String df_sg1;
    private String df_age1;

    public String getDf_hyzt() {
        return df_hyzt;
    }

    /**
     * Returns the same instance, not a copy, so every call in a chain writes into one object.
     */
    public SearchParamsBean setDf_hyzt(String df_hyzt) {
        this.df_hyzt = df_hyzt;
        return this;
    }

    public String getDf_age2() {
        return df_age2;
    }

    public SearchParamsBean setDf_age2(String df_age2) {
        this.df_age2 = df_age2;
        return this;
    }

    public String getDf_sg2() {
        return df_sg2;
    }

    public SearchParamsBean setDf_sg2(String df_sg2) {
        this.df_sg2 = df_sg2;
        return this;
    }

    public String getDf_jg() {
        return df_jg;
    }

    public SearchParamsBean setDf_jg(String df_jg) {
        this.df_jg = df_jg;
        return this;
    }

    public String getDf_xjd() {
        return df_xjd;
    }

    public SearchParamsBean setDf_xjd(String df_xjd) {
        this.df_xjd = df_xjd;
        return this;
    }

    public String getDf_if_cf() {
        return df_if_cf;
    }

    public SearchParamsBean setDf_if_cf(String df_if_cf) {
        this.df_if_cf = df_if_cf;
        return this;
    }

    public String getDf_type() {
        return df_type;
    }

    public SearchParamsBean setDf_type(String df_type) {
        this.df_type = df_type;
        return this;
    }

    public String getDf_sex() {
        return df_sex;
    }

    public SearchParamsBean setDf_sex(String df_sex) {
        this.df_sex = df_sex;
        return this;
    }

    public String getDf_sg1() {
        return df_sg1;
    }

    public SearchParamsBean setDf_sg1(String df_sg1) {
        this.df_sg1 = df_sg1;
        return this;
    }

    public String getDf_age1() {
        return df_age1;
    }

    public SearchParamsBean setDf_age1(String df_age1) {
        this.df_age1 = df_age1;
        return this;
    }


}
