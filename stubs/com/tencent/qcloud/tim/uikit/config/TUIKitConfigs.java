// Stand-in for the customised Tencent TUIKit's TUIKitConfigs (com.tencent.qcloud.tim.uikit.config): the
// kit's settings; the app keeps the user's face URL and nick name in the general config.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
