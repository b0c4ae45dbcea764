/*
 * Declares seven void operations, each ending in an IHttpListener that receives the outcome. The
 * arguments are plain values such as user ids, a page, a limit or a boolean flag.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

public interface ChatInteractor extends Interactor {
    void getRandUserList(IHttpListener listener);

    void sayHello(String userId, IHttpListener listener);

    void interactMsg(int page, IHttpListener listener);

    void chatBtn(String dfBh, IHttpListener listener);

    void settingLimit(int limit, IHttpListener listener);

    void forceWeChat(String userId, boolean force, IHttpListener listener);

    void canSendMessage(String userId, String sId, int sType, IHttpListener listener);
}
