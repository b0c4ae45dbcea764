/*
 * Fetches perfect/tag/user for the given value, sent under bianhao; unlike the other requests
 * here, its response class comes from com.base.lib.net.
 */
package com.quavivan.zhi.net.req;

import com.base.lib.net.MyTagData;

public class MyTagsReq extends BaseRequest {
  public MyTagsReq(String bianhao) {
    addParams("bianhao", bianhao);
  }

  @Override
  public Class getResponseClazz() {
    return MyTagData.class;
  }

  @Override
  public String getApi() {
    return "perfect/tag/user";
  }
}
