/*
 * Fetches the identification option lists with no parameters, mapped to CompanyOptionsList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CompanyOptionsList;

public class CompanyOptionsReq extends BaseRequest {
    @Override
    public Class getResponseClazz() {
        return CompanyOptionsList.class;
    }

    @Override
    public String getApi() {
        return "user/identification_options";
    }
}
