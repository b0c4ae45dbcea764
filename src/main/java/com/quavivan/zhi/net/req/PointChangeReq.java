/*
 * Sends a caller's map unchanged to user/point_to_aqd and reads the reply into PointChangeEntity;
 * this class adds no keys of its own.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.PointChangeEntity;

import java.util.Map;

public class PointChangeReq extends BaseRequest{
  public PointChangeReq(Map<String,Object> param){
    addParams(param);
  }

  @Override
  public Class getResponseClazz() {
    return PointChangeEntity.class;
  }

  @Override
  public String getApi() {
    return "user/point_to_aqd";
  }
}
