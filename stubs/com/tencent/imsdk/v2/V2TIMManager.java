// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): the members the app calls. The
// session lives in ImService, which talks to the backend stand-in's chat paths.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    /** The IM id of the logged-in user, or null. */
    public String getLoginUser() {
        return ImService.getLoginUser();
    }

    public void logout(V2TIMCallback callback) {
        ImService.logout(new ImService.Result<Void>() {
            @Override
            public void onSuccess(Void value) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /**
     * The users' profiles live in the backend's user store, which the app updates through its own
     * API; here the call only needs a logged-in user.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        ImService.whenLoggedIn(() -> ImService.runOnMain(() -> {
            if (ImService.getLoginUser() == null) {
                callback.onError(ImService.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                callback.onSuccess();
            }
        }));
    }
}
