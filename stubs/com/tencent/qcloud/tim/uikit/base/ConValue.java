// Stand-in for ConValue of the app's customised Tencent TUIKit (com.tencent.qcloud.tim.uikit.base): values
// the app hands to the kit. cc is the id of the chat opened last (ChatFragment), aa/bb the user's avatar
// and nick name, token the app's login token that the kit's net.BaseRequest sends as a header
// (UserCenterFragment sets aa, bb and token).
package com.tencent.qcloud.tim.uikit.base;

public class ConValue {
    public static String token = "";
    public static String aa = "";
    public static String bb = "";
    public static String cc = "";
}
