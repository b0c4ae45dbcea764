/*
 * Holds a list of CiclePubBean posts. Each post carries text, counts, String coordinates, an Ext
 * of flags and author fields, a Quanzi with an Info record and a member count, a list of Quanzis
 * id pairs, and lists of AlbumEntity, RelTopicBean and RelAtBean entries. The nested classes are
 * plain holders reached through their parent's getters. The one exception is getTopic_like, which
 * clamps a negative value to zero and writes that value back to the field.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class CirclePubData {

    /**
     * list stays null until setList runs. getList returns the same reference that was set, so
     * edits through it change this object's list.
     */
    private List<CiclePubBean> list;

    public List<CiclePubBean> getList() {
        return list;
    }

    public void setList(List<CiclePubBean> list) {
        this.list = list;
    }

    /**
     * img has package access, so classes in com.quavivan.zhi.entity can read it directly without the
     * getter.
     */
    public static class ImgBean{
        String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
    /**
     * Info is reached through Quanzi.getInfo. Its three time fields, create_time, modify_time and
     * created, are all Strings, unlike CiclePubBean.datetime, which is a long.
     */
    public static class Info {
        private int id;
        /**
         * bianhao is an int here but a String in RelAtBean, so matching them needs a conversion
         * such as String.valueOf(info.getBianhao()).equals(at.getBianhao()).
         */
        private int bianhao;
        private String name;
        private String intro;
        private String avatar;
        private String bg_image;
        private String icon;
        private int sort;
        private int view;
        private String create_time;
        private String modify_time;
        private String created;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setBianhao(int bianhao) {
            this.bianhao = bianhao;
        }
        public int getBianhao() {
            return bianhao;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
        public String getIntro() {
            return intro;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public String getAvatar() {
            return avatar;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }
        public String getBg_image() {
            return bg_image;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
        public String getIcon() {
            return icon;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
        public int getSort() {
            return sort;
        }

        public void setView(int view) {
            this.view = view;
        }
        public int getView() {
            return view;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }
        public String getModify_time() {
            return modify_time;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

    }

    /**
     * Ext mixes types. if_gz, if_hava_rz and the three topic_if_ fields are Strings, compared with
     * equals, while the counts and company_certification are ints.
     */
    public static class Ext {
        private String if_hava_rz;
        private String if_gz;
        private int company_certification;
        private String nick_name;
        private String nick_img;
        private String topic_if_collection;
        private String topic_if_like;
        private String topic_if_comm;
        /**
         * These counts are separate from CiclePubBean's collection, comment, like and topic_like
         * fields. Updating one set does not update the other, so code that changes a count has to
         * set both if both are shown.
         */
        private int collection_count;
        private int comm_count;
        private int like_count;

        /**
         * The like_nick field is declared below its accessors, which Java allows. It is a separate
         * int from like_count, and each has its own setter.
         */
        public int getLike_nick() {
            return like_nick;
        }

        public void setLike_nick(int like_nick) {
            this.like_nick = like_nick;
        }

        private int like_nick;

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }
        public int getCollection_count() {
            return collection_count;
        }

        public void setComm_count(int comm_count) {
            this.comm_count = comm_count;
        }
        public int getComm_count() {
            return comm_count;
        }

        public void setCompany_certification(int company_certification) {
            this.company_certification = company_certification;
        }
        public int getCompany_certification() {
            return company_certification;
        }

        public void setIf_gz(String if_gz) {
            this.if_gz = if_gz;
        }
        public String getIf_gz() {
            return if_gz;
        }

        public void setIf_hava_rz(String if_hava_rz) {
            this.if_hava_rz = if_hava_rz;
        }
        public String getIf_hava_rz() {
            return if_hava_rz;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }
        public int getLike_count() {
            return like_count;
        }

        public void setNick_img(String nick_img) {
            this.nick_img = nick_img;
        }
        public String getNick_img() {
            return nick_img;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
        public String getNick_name() {
            return nick_name;
        }

        public void setTopic_if_collection(String topic_if_collection) {
            this.topic_if_collection = topic_if_collection;
        }
        public String getTopic_if_collection() {
            return topic_if_collection;
        }

        public void setTopic_if_comm(String topic_if_comm) {
            this.topic_if_comm = topic_if_comm;
        }
        public String getTopic_if_comm() {
            return topic_if_comm;
        }

        public void setTopic_if_like(String topic_if_like) {
            this.topic_if_like = topic_if_like;
        }
        public String getTopic_if_like() {
            return topic_if_like;
        }

    }

    /**
     * Quanzis keeps id and quanzi as Strings, while Quanzi nests an Info whose id is an int. The
     * names differ by one letter, so check which class a field or list expects.
     */
    public static class Quanzis{

        private String id;
        private String quanzi;

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setQuanzi(String quanzi) {
            this.quanzi = quanzi;
        }
        public String getQuanzi() {
            return quanzi;
        }
    }

    public static class Quanzi {
        /**
         * member_count is set on its own, and nothing here checks it against the size of
         * nick_images, so the two can disagree.
         */
        private List<String> nick_images;
        private Info info;
        private int member_count;

        public void setInfo(Info info) {
            this.info = info;
        }
        public Info getInfo() {
            return info;
        }

        public void setNick_images(List<String> nick_images) {
            this.nick_images = nick_images;
        }
        public List<String> getNick_images() {
            return nick_images;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }
        public int getMember_count() {
            return member_count;
        }

    }

    /**
     * CiclePubBean holds one post. All of its getters and setters pass values through unchanged
     * except getTopic_like.
     */
    public static class CiclePubBean {
        private String address;
        private String content;
        private String video;
        /**
         * datetime is a long while created is a String, so the two times cannot be compared
         * without converting one of them.
         */
        private long datetime;
        private String if_sh;
        private String if_tj;
        private int is_good;
        /**
         * like, collection and comment are returned as stored, so a negative like comes back
         * negative. Only topic_like is clamped.
         */
        private int like;
        private int collection;
        private int comment;//评论次数
        /**
         * The coordinates are Strings here too, so numeric use needs Double.parseDouble, with the
         * same null and format exceptions as elsewhere.
         */
        private String longitude;
        private String latitude;
        private int qz;
        private int topic_like;//点赞次数
        private Ext ext;
        private Quanzi quanzi;
        private int id;
        private int bianhao;
        private String created;
        private List<AlbumEntity> imgs;
        private List<RelTopicBean> topics;
        private List<RelAtBean> at_all;

        /**
         * The quanzis field is declared below its accessors and stays null until setQuanzis runs.
         */
        public List<Quanzis> getQuanzis() {
            return quanzis;
        }

        public void setQuanzis(List<Quanzis> quanzis) {
            this.quanzis = quanzis;
        }

        private List<Quanzis> quanzis;

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setBianhao(int bianhao) {
            this.bianhao = bianhao;
        }
        public int getBianhao() {
            return bianhao;
        }

        public void setContent(String content) {
            this.content = content;
        }
        public String getContent() {
            return content;
        }

        public void setVideo(String video) {
            this.video = video;
        }
        public String getVideo() {
            return video;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }
        public long getDatetime() {
            return datetime;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public String getAddress() {
            return address;
        }


        public void setIf_sh(String if_sh) {
            this.if_sh = if_sh;
        }
        public String getIf_sh() {
            return if_sh;
        }

        public void setIf_tj(String if_tj) {
            this.if_tj = if_tj;
        }
        public String getIf_tj() {
            return if_tj;
        }

        public void setQz(int qz) {
            this.qz = qz;
        }
        public int getQz() {
            return qz;
        }

        public void setTopic_like(int topic_like) {
            this.topic_like = topic_like;
        }
        public int getTopic_like() {
            // The clamp also writes to the field. After setTopic_like(-2), the first call sets
            // topic_like to 0 and returns 0, and later calls see 0 as well. A value of 5 passes
            // through unchanged.
            if (topic_like<0){
                topic_like=0;
            }
            return topic_like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getLike() {
        return like;
    }

        public void setCollection(int collection) {
            this.collection = collection;
        }
        public int getCollection() {
            return collection;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }
        public int getComment() {
            return comment;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
        public String getLatitude() {
            return latitude;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }
        public Ext getExt() {
            return ext;
        }

        public void setQuanzi(Quanzi quanzi) {
            this.quanzi = quanzi;
        }
        public Quanzi getQuanzi() {
            return quanzi;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

        public List<AlbumEntity> getImgs() {
            return imgs;
        }

        public void setImgs(List<AlbumEntity> imgs) {
            this.imgs = imgs;
        }

        public List<RelTopicBean> getTopics() {
            return topics;
        }

        public void setTopics(List<RelTopicBean> topics) {
            this.topics = topics;
        }

        public List<RelAtBean> getAt_all() {
            return at_all;
        }

        /**
         * Stores the caller's list itself, so changes made to that list afterwards show through
         * getAt_all.
         */
        public void setAt_all(List<RelAtBean> at_all) {
            this.at_all = at_all;
        }


    }

    /**
     * This RelTopicBean shares its simple name with CirclePubRelTopicData.RelTopicBean, which has
     * different fields. Code that uses both has to qualify each one with its outer class.
     */
    public static class RelTopicBean{
        /** topic	话题内容 */
        private String topic;
        /** id	话题ID */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    /**
     * bianhao and nick_name are both Strings here, while Info and CiclePubBean hold bianhao as an
     * int.
     */
    public static class RelAtBean{
        /** bianhao	编号 */
        private String bianhao;
        /** nick_name	昵称 */
        private String nick_name;

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

}
