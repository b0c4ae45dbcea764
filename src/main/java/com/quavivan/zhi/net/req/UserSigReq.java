/*
 * Sends a request to chat_group/user_sign with no parameters and parses the reply as
 * UserSignEntity. The constructor adds nothing.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserSignEntity;

public class UserSigReq extends BaseRequest {


    public UserSigReq() {

    }

    @Override
    public Class getResponseClazz() {
        return UserSignEntity.class;
    }

    @Override
    public String getApi() {
        return "chat_group/user_sign";
    }
}
