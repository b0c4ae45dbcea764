/*
 * Holds two nullable TaskBean lists, daily_task and user_task, null by default.
 */
package com.quavivan.zhi.entity

class TaskListEntity {

    var daily_task : List<TaskBean>? = null
    var user_task : List<TaskBean>? = null
}
