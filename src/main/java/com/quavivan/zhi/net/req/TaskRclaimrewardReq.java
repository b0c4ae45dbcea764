/*
 * Posts a caller-built map to task/claimrewards. The reply is parsed as TaskListEntity, the same
 * type that task/list returns.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TaskListEntity;

import java.util.Map;

public class TaskRclaimrewardReq extends BaseRequest {


    public TaskRclaimrewardReq(Map<String, Object> map) {
        addParams(map);


    }

    @Override
    public Class getResponseClazz() {
        return TaskListEntity.class;
    }

    @Override
    public String getApi() {
        return "task/claimrewards";
    }


}
