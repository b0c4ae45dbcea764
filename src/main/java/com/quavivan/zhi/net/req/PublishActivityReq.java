/*
 * Publishes a new activity or edits an existing one, using the same map of parameters for both.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class PublishActivityReq extends BaseRequest{
  private boolean isEdit;
  public PublishActivityReq(Map<String,Object> param){
     // Only the presence of activity_id decides the path, not its value, even if that value is
     // null. The choice is fixed here at construction.
     if(param.containsKey("activity_id")){
        isEdit = true;
     }
     addParams(param);
  }

  @Override
  public Class getResponseClazz() {
    return null;
  }

  @Override
  public String getApi() {
    if(isEdit){
       return "activity/edit";
    }
    return "activity/publish";
  }
}
