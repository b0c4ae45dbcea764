/*
 * One request class covers seven topic and dynamics calls, chosen by the Type given to the
 * constructor. Unlike most requests here, it adds no parameters in the constructor. Callers set
 * createParamsMap, topicId, bianhao or page, and getParams adds the ones the Type needs just
 * before it returns the inherited map. getApi and getResponseClazz switch on the same Type, which
 * keeps the endpoint, parameters and response class aligned.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.entity.TopicList;

import java.util.Map;

public class TopicReq extends BaseRequest {

    /**
     * Selects the endpoint, parameters and response class. HOT and FOCUS share one endpoint and
     * differ only in the type parameter.
     */
    public enum Type {
        CREATE,
        DELETE,
        DETAIL,
        ALL,
        HOT,
        FOCUS,
        ATME
    }


    private Type mType;

    public TopicReq(Type type) {
        mType = type;
    }

    /**
     * Read only for CREATE, where the whole map is passed to addParams.
     */
    private Map<String, Object> createParamsMap;

    public Map<String, Object> getCreateParamsMap() {
        return createParamsMap;
    }

    public void setCreateParamsMap(Map<String, Object> createParamsMap) {
        this.createParamsMap = createParamsMap;
    }

    private String topicId;
    private String bianhao;
    private int page;

    /**
     * Replaces a null id with an empty string and stores it, so DELETE and DETAIL never send null.
     */
    public String getTopicId() {
        if (null == topicId) {
            topicId = "";
        }
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getBianhao() {
        if (null == bianhao) {
            bianhao = "";
        }
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Call the setters before this method, because the values are read here and not at
     * construction. ALL sends bianhao under the key df_bh.
     */
    @Override
    public Map<String, Object> getParams() {
        switch (mType) {
            case CREATE:
                addParams(getCreateParamsMap());
                break;
            case DELETE:
                addParams("topic_id", getTopicId());
                break;
            case DETAIL:
                addParams("topicid", getTopicId());
                break;
            case HOT:
                addParams("type", "hot");
                addParams("page", getPage());
                break;

            case FOCUS:
                addParams("type", "focus");
                addParams("page", getPage());
                break;
            case ALL:
                addParams("df_bh", getBianhao());
                addParams("page", getPage());
                break;
            case ATME:
                addParams("page", getPage());
            default:
                break;
        }
        return super.getParams();
    }

    @Override
    public String getApi() {
        switch (mType) {
            case CREATE:
                return "topic/topic_post";
            case DELETE:
                return "topic/topic_del";
            case DETAIL:
                return "topic/topic_info";
            case HOT:
                return "topic/topic_hot";

            case FOCUS:
                return "topic/topic_hot";
            case ALL:
                return "info/dynamics_all";
            case ATME:
                return "user/user_at_me";
        }
        return "";
    }

    /**
     * CREATE and DELETE return null and ALL returns TopicList. Every other type, including HOT and
     * FOCUS, returns TopicEntity.
     */
    @Override
    public Class getResponseClazz() {
        switch (mType) {
            case CREATE:
                return null;
            case DELETE:
                return null;
            case ALL:
                return TopicList.class;
        }
        return TopicEntity.class;
    }
}
