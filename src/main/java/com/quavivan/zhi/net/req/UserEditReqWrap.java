/*
 * Holds two nested requests. One posts a caller-built map to info/info_update with a String
 * response, and the other fetches perfect/face/score and parses the reply as ScoreBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ScoreBean;

import java.util.Map;

public class UserEditReqWrap {
   public static class UserEditApplyReq extends BaseRequest {
       
       public UserEditApplyReq(Map<String,Object> params){
           addParams(params);
       }
       @Override
       public Class getResponseClazz() {
           return String.class;
       }

       @Override
       public String getApi() {
           return "info/info_update";
       }
   }

    /**
     * Sends no parameters of its own.
     */
    public static class UserFaceScore extends BaseRequest {

        @Override
        public Class getResponseClazz() {
            return ScoreBean.class;
        }

        @Override
        public String getApi() {
            return "perfect/face/score";
        }
    }
}
