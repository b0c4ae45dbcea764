/*
 * Holds one user's profile, account and membership data as a Serializable bean; the JSONField
 * annotation makes fastjson use the key nick_sign for the sign field. Most String getters replace
 * a null field with "" and store it back, and getPipei creates and stores an empty DemandEntity
 * the same way, so after one read those fields are non-null. A few getters return the raw field,
 * and the int fields read 0 until set. The is_vip accessors alias vip_cate, and isFollow and
 * isSigned turn "1"-valued string flags into booleans.
 */
package com.quavivan.zhi.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Java serialization also writes pipei, so once pipei is non-null (any getPipei call makes it so)
 * DemandEntity must be Serializable as well, or writeObject throws NotSerializableException.
 */
public class UserEntity implements Serializable {

    /**
     * 此处查看-user.if_tx
     */
    private String if_tx;
    /**
     * 聊天时候特征属性
     */
    private int Tag;
    /**
     * 被关注人数
     */
    private String befocus;
    /**
     * 节点编号
     */
    private String bianhao;

    /**
     * token
     */
    private String token;

    /**
     * 昵称
     */
    private String nick_name;

    /**
     * 昵称图片
     */
    private String nick_img;

    /**
     * 签名
     */
    @JSONField(name = "nick_sign")
    private String sign;

    private String phone;

    /**
     * 性别
     */
    private String sex;


    /**
     * 出生年月
     */
    private String chusheng;


    /**
     * 籍贯
     */
    private String jg;

    private String xjd;

    private String zy;
    /**
     * 婚姻
     */
    private String hyzt;

    private String sg;

    private String xl;

    private String yx;

    private String if_cf;

    private String xz;

    private String zwjs;

    private String lybyq;
    /**
     * 微信号
     */
    private String wxh;
    /**
     * 爱情豆
     */
    private String aiqing_dou;
    /**
     * 积分数量
     */
    private String points;

    private String if_td;
    /**
     * 0：普通用户，1：VIP，2: SVip，3:至尊
     */
    private int vip_cate;
    /**
     * 渠道
     */
    private String channel;
    /**
     * 等级 0-8
     */
    private String dj_type;

    private String tz;
    /**
     * 用户类型 1客户；2 设计师
     */
    private String user_type;
    /**
     * 注册时间
     */
    private String reg_time;
    /**
     * 关注人数
     */
    private String focus;

    private String if_gz;
    /**
     * 是否设置签名 ，1设置；2没设置
     */
    private String if_hava_sign;
    /**
     * 是否有认证信息, 1有；2无
     */
    private String if_hava_rz;
    /**
     * 最后测试结果
     */
    private String last_select;
    /**
     * 猜你喜欢匹配条件
     */
    private DemandEntity pipei;
    /**
     * 发布作品数量
     */
    private int images_count;
    /**
     * 发表作品
     */
    private int topic_count;
    /**
     * 公司认证 1——已认证；2--未认证
     */
    private int company_certification;

    /**
     * 聊天表，成功次数
     */
    private int count;

    /**
     * 是否脱单玩家 0：否 其余为是
     */
    private int if_make_friend;

    public String getNick_name() {
        // Returns the raw field, so null is possible; the same holds for getNick_img and
        // getLast_select.
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getLast_select() {
        return last_select;
    }

    public void setLast_select(String last_select) {
        this.last_select = last_select;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        // Assigns the capitalised field Tag; the parameter tag differs only in case, so no this.
        // is needed.
        Tag = tag;
    }

    public String getNick_img() {
        return nick_img;
    }

    public void setNick_img(String nick_img) {
        this.nick_img = nick_img;
    }

    public int getVip_cate() {
        return vip_cate;
    }

    public void setVip_cate(int vip_cate) {
        this.vip_cate = vip_cate;
    }

    public int getIf_make_friend() {
        // Under the field comment any non-zero value, such as 2 or -1, counts as yes, and an unset
        // field reads 0, meaning no.
        return if_make_friend;
    }

    public void setIf_make_friend(int if_make_friend) {
        this.if_make_friend = if_make_friend;
    }

    public String getBianhao() {
        // The ternary writes "" into the field before returning it, so the first read turns a null
        // bianhao into "" for good, until setBianhao passes null again.
        return bianhao == null ? bianhao = "" : bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getToken() {
        // An unset token reads as "", so callers testing for a missing token must check for empty,
        // not null.
        return token == null ? token = "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        // Backs the JSON key nick_sign, not sign, because of the JSONField annotation on the
        // field.
        return sign == null ? sign = "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone == null ? phone = "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getSex() {
        return sex == null ? sex = "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getChusheng() {
        return chusheng == null ? chusheng = "" : chusheng;
    }

    public void setChusheng(String chusheng) {
        this.chusheng = chusheng;
    }

    public String getZy() {
        return zy == null ? zy = "" : zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getHyzt() {
        return hyzt == null ? hyzt = "" : hyzt;
    }

    public void setHyzt(String hyzt) {
        this.hyzt = hyzt;
    }

    public String getXjd() {
        return xjd == null ? xjd = "" : xjd;
    }

    public void setXjd(String xjd) {
        this.xjd = xjd;
    }

    public String getJg() {
        return jg == null ? jg = "" : jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getTz() {
        return tz == null ? tz = "" : tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getSg() {
        return sg == null ? sg = "" : sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getXl() {
        return xl == null ? xl = "" : xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getYx() {
        return yx == null ? yx = "" : yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getIf_cf() {
        return if_cf == null ? if_cf = "" : if_cf;
    }

    public void setIf_cf(String if_cf) {
        this.if_cf = if_cf;
    }

    public String getXz() {
        return xz == null ? xz = "" : xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getZwjs() {
        return zwjs == null ? zwjs = "" : zwjs;
    }

    public void setZwjs(String zwjs) {
        this.zwjs = zwjs;
    }

    public String getLybyq() {
        return lybyq == null ? lybyq = "" : lybyq;
    }

    public void setLybyq(String lybyq) {
        this.lybyq = lybyq;
    }

    public String getWxh() {
        return wxh == null ? wxh = "" : wxh;
    }

    public void setWxh(String wxh) {
        this.wxh = wxh;
    }

    public int getIs_vip() {
        // Reads vip_cate under a second property name, so getIs_vip and getVip_cate always return
        // the same number, 0 for an unset value.
        return vip_cate;
    }

    public void setIs_vip(int is_vip) {
        // Writes vip_cate too, so if both setters run, the last one decides the value:
        // setVip_cate(2) then setIs_vip(1) leaves 1.
        this.vip_cate = is_vip;
    }

    public String getAiqing_dou() {
        return aiqing_dou == null ? aiqing_dou = "" : aiqing_dou;
    }

    public void setAiqing_dou(String aiqing_dou) {
        this.aiqing_dou = aiqing_dou;
    }

    public String getPoints() {
        // Points are kept as a String, so arithmetic needs a parse, and an unset value reads as
        // "", which Integer.parseInt rejects with NumberFormatException.
        return points == null ? points = "" : points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIf_td() {
        return if_td == null ? if_td = "" : if_td;
    }

    public void setIf_td(String if_td) {
        this.if_td = if_td;
    }

    public String getDj_type() {
        // Returns the level as a String; the field comment gives 0 to 8, but nothing here checks
        // the range, and an unset value reads as "".
        return dj_type == null ? dj_type = "" : dj_type;
    }

    public void setDj_type(String dj_type) {
        this.dj_type = dj_type;
    }

    public String getIf_tx() {
        return if_tx == null ? if_tx = "" : if_tx;
    }

    public void setIf_tx(String if_tx) {
        this.if_tx = if_tx;
    }

    public String getUser_type() {
        return user_type == null ? user_type = "" : user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getChannel() {
        return channel == null ? channel = "" : channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getReg_time() {
        return reg_time == null ? reg_time = "" : reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getFocus() {
        return focus == null ? focus = "" : focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getBefocus() {
        // Stored and returned as a String, so the count needs parsing, and "" comes back when it
        // is unset.
        return befocus == null ? befocus = "" : befocus;
    }

    public String getIf_gz() {
        return if_gz == null ? if_gz = "" : if_gz;
    }

    public DemandEntity getPipei() {
        // Creates an empty DemandEntity and stores it when pipei is null, so repeated calls return
        // the same object and changes to it stay on this user.
        return pipei == null ? pipei = new DemandEntity() : pipei;
    }

    public void setPipei(DemandEntity pipei) {
        this.pipei = pipei;
    }

    public void setIf_gz(String if_gz) {
        this.if_gz = if_gz;
    }

    public boolean isFollow() {
        // True only when if_gz is exactly "1"; a null field becomes "" through getIf_gz and gives
        // false.
        return "1".equals(getIf_gz());
    }

    public void setBefocus(String befocus) {
        this.befocus = befocus;
    }

    public String getIf_hava_sign() {
        return if_hava_sign == null ? if_hava_sign = "" : if_hava_sign;
    }

    public void setIf_hava_sign(String if_hava_sign) {
        this.if_hava_sign = if_hava_sign;
    }

    public boolean isSigned() {
        // True only for "1"; the field comment gives "2" for no signature, and "2", "" or any
        // other value gives false.
        return "1".equals(getIf_hava_sign());
    }

    public String getIf_hava_rz() {
        // Defaults to "" like the other flags but has no boolean helper; the field comment gives 1
        // for yes and 2 for no.
        return if_hava_rz == null ? if_hava_rz = "" : if_hava_rz;
    }

    public void setIf_hava_rz(String if_hava_rz) {
        this.if_hava_rz = if_hava_rz;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getImages_count() {
        return images_count;
    }

    public void setImages_count(int images_count) {
        this.images_count = images_count;
    }

    public int getCompany_certification() {
        // An int, unlike the String flags, so an unset value reads as 0, which is neither 1 nor 2
        // from the field comment.
        return company_certification;
    }

    public void setCompany_certification(int company_certification) {
        this.company_certification = company_certification;
    }

}
