/*
 * Keeps five int values as static fields with static getters and setters, so the whole process
 * shares one copy and no instance is ever needed. The fields are public, so code may also write
 * them directly without the setters.
 */
package com.quavivan.zhi.entity;

/**
 * @describe 标记显示一系列提示框
 * @package com.quavivan.zhi.entity
 */
public class TaskFinishEntity {

    /**
     * 节日活动创建个数
     */
    public static int activityCount;
    /**
     * 每日任务提交发布v+
     */
    public static int threeTaskId;
    /**
     * 每日任务提交发布+1
     */
    public static int threeCate;
    /**
     * 发布活动v++
     */
    public static int fiveTaskId;
    /**
     * 发布活动+1
     */
    public static int fiveCate;

    /**
     * Every value starts at 0 and keeps whatever a setter or a direct write last stored, since
     * nothing here resets it.
     */
    public static int getActivityCount() {
        return activityCount;
    }

    public static void setActivityCount(int _activityCount) {
        activityCount = _activityCount;
    }

    public static int getThreeTaskId() {
        return threeTaskId;
    }

    public static void setThreeTaskId(int _threeTaskId) {
        threeTaskId = _threeTaskId;
    }

    public static int getThreeCate() {
        return threeCate;
    }

    public static void setThreeCate(int _threeCate) {
        threeCate = _threeCate;
    }

    public static int getFiveTaskId() {
        return fiveTaskId;
    }

    public static void setFiveTaskId(int _fiveTaskId) {
        fiveTaskId = _fiveTaskId;
    }

    public static int getFiveCate() {
        return fiveCate;
    }

    public static void setFiveCate(int _fiveCate) {
        fiveCate = _fiveCate;
    }
}
