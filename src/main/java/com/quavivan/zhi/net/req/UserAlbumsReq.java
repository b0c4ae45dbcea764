/*
 * Fetches one page of images from info/hy_images_all for the id sent as df_bh and parses the reply
 * as AlbumEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AlbumEntity;

public class UserAlbumsReq extends BaseRequest {


    public UserAlbumsReq(String id,int page) {
        addParams("df_bh", id);
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return AlbumEntity.class;
    }

    @Override
    public String getApi() {
        return "info/hy_images_all";
    }
}
