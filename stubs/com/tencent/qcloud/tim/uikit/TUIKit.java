// Stand-in for the customised Tencent TUIKit's TUIKit entry (com.tencent.qcloud.tim.uikit): the IM login
// the app calls. It goes to the backend stand-in's im/login (see com.tencent.imsdk.v2.ImService).
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.ImService;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static final String MODULE = "TUIKit";

    /** Logs in as userId ("<prefix><bianhao>") with the sign from chat_group/user_sign; answers on the main thread. */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        ImService.login(userId, userSig, new ImService.Result<Void>() {
            @Override
            public void onSuccess(Void value) {
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }
}
