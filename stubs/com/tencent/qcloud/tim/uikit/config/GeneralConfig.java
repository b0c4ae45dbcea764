// Stand-in for the customised Tencent TUIKit's GeneralConfig (com.tencent.qcloud.tim.uikit.config): the
// logged-in user's face URL and nick name; the chat screen labels the user's own messages with the nick.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String userFaceUrl;
    private String userNickname;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
