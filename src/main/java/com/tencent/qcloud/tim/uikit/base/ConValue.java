package com.tencent.qcloud.tim.uikit.base;

/**
 * Values the app hands to the chat kit: cc the id of the chat opened last, aa and bb the user's
 * avatar and nick name, token the login token its requests send.
 */
public class ConValue {
    public static String cc = "";
    public static String aa = "";
    public static String bb = "";
    public static String token = "";
}
