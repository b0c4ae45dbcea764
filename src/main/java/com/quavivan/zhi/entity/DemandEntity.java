/*
 * Carries eleven String attributes as a Serializable bean whose getters never return null. Each
 * getter turns a null field into "" and stores it back, so the first read of an unset field
 * changes the object. Setters accept null without complaint, and the next read converts it. The
 * paired 1 and 2 fields are read and written independently, and the class keeps no relation or
 * ordering between them.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

public class DemandEntity implements Serializable{
    private String df_type; // 标签
    private String df_if_cf; // 有没有发布过
    private String df_xl;
    private String df_yx; // 收入
    private String df_dq; // 地区
    private String df_sg2; // 身高
    private String df_sg1;// 身高
    private String df_chusheng2;// 年龄
    private String df_chusheng1;// 年龄
    private String df_hyzt; // 婚姻
    private String df_sex; // 性别

    /**
     * Example: after setDf_sex(null), getDf_sex() returns "" and the field itself now holds "".
     * Another setDf_sex(null) is needed to make it null again.
     */
    public String getDf_sex() {
        if (df_sex == null) {
            df_sex = "";
        }
        return df_sex;
    }

    public void setDf_sex(String df_sex) {
        this.df_sex = df_sex;
    }

    public String getDf_hyzt() {
        if (df_hyzt == null) {
            df_hyzt = "";
        }
        return df_hyzt;
    }

    public void setDf_hyzt(String df_hyzt) {
        this.df_hyzt = df_hyzt;
    }

    /**
     * Returns the stored text as is. Nothing checks that it is numeric or that it fits with
     * df_chusheng2.
     */
    public String getDf_chusheng1() {
        if (df_chusheng1 == null) {
            df_chusheng1 = "";
        }
        return df_chusheng1;
    }

    public void setDf_chusheng1(String df_chusheng1) {
        this.df_chusheng1 = df_chusheng1;
    }

    public String getDf_chusheng2() {
        if (df_chusheng2 == null) {
            df_chusheng2 = "";
        }
        return df_chusheng2;
    }

    public void setDf_chusheng2(String df_chusheng2) {
        this.df_chusheng2 = df_chusheng2;
    }

    /**
     * Follows the same null-to-"" rule as the other getters. df_sg1 and df_sg2 are set
     * independently, so neither may be assumed to be the smaller.
     */
    public String getDf_sg1() {
        if (df_sg1 == null) {
            df_sg1 = "";
        }
        return df_sg1;
    }

    public void setDf_sg1(String df_sg1) {
        this.df_sg1 = df_sg1;
    }

    public String getDf_sg2() {
        if (df_sg2 == null) {
            df_sg2 = "";
        }
        return df_sg2;
    }

    public void setDf_sg2(String df_sg2) {
        this.df_sg2 = df_sg2;
    }

    public String getDf_dq() {
        if (df_dq == null) {
            df_dq = "";
        }
        return df_dq;
    }

    public void setDf_dq(String df_dq) {
        this.df_dq = df_dq;
    }

    public String getDf_yx() {
        if (df_yx == null) {
            df_yx = "";
        }
        return df_yx;
    }

    public void setDf_yx(String df_yx) {
        this.df_yx = df_yx;
    }

    public String getDf_xl() {
        if (df_xl == null) {
            df_xl = "";
        }
        return df_xl;
    }

    public void setDf_xl(String df_xl) {
        this.df_xl = df_xl;
    }

    public String getDf_if_cf() {
        if (df_if_cf == null) {
            df_if_cf = "";
        }
        return df_if_cf;
    }

    public void setDf_if_cf(String df_if_cf) {
        this.df_if_cf = df_if_cf;
    }

    public String getDf_type() {
        if (df_type == null) {
            df_type = "";
        }
        return df_type;
    }

    public void setDf_type(String df_type) {
        this.df_type = df_type;
    }
}
