/*
 * Marks a task finished by sending taskid and cate to task/finishtask; getResponseClazz returns
 * null.
 */
package com.quavivan.zhi.net.req;

public class FinishTaskReq extends BaseRequest {
    public FinishTaskReq(int taskId, int cate) {
        addParams("taskid", taskId);
        addParams("cate", cate);
    }

    @Override
    public String getApi() {
        return "task/finishtask";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
