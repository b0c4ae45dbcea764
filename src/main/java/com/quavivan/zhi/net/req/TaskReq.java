/*
 * Fetches the task list from task/list with no parameters and parses the reply as TaskListEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TaskListEntity;

public class TaskReq extends BaseRequest {


    public TaskReq() {

    }

    @Override
    public Class getResponseClazz() {
        return TaskListEntity.class;
    }

    @Override
    public String getApi() {
        return "task/list";
    }


}
