/*
 * Shares a local image file to WeChat chats or to the timeline through the WeChat SDK, and reports
 * the outcome to a callback. One lazily created instance registers itself on the default EventBus.
 * Each share stores its listener in a single field. When a BaseResp arrives on the main thread,
 * that listener is invoked and then cleared. A new share replaces any listener still waiting for
 * its response.
 */
package com.quavivan.zhi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.base.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareInstance {
    private IWXAPI api;
    private OnShareListener mOnShareListener;
    private static final int THUMB_SIZE = 150;

    /**
     * The holder class delays construction, EventBus registration and API creation until the first
     * call. Class initialisation guarantees it happens once.
     */
    public static ShareInstance getInstance() {
        return Singleton.INSTANCE;
    }

    private static class Singleton {
        private static final ShareInstance INSTANCE = new ShareInstance();
    }

    private ShareInstance() {
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID", false);
    }

    private class DefaultListener implements OnShareListener {

        @Override
        public void onSuccess() {
            ToastUtil.show(App.getInstance(), "分享成功");
        }

        @Override
        public void onFail() {
            ToastUtil.show(App.getInstance(), "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.show(App.getInstance(), "分享取消");
        }
    }

    public void shareToSession(String img) {
        shareToSession(img, null);
    }

    public void shareToSession(String img, OnShareListener listener) {
        // A null listener falls back to toasts for success, failure and cancel.
        mOnShareListener = listener == null ? new DefaultListener() : listener;
        shareToWechat(img, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToTimeline(String img) {
        shareToTimeline(img, null);
    }

    public void shareToTimeline(String img, OnShareListener listener) {
        mOnShareListener = listener == null ? new DefaultListener() : listener;
        shareToWechat(img, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareToWechat(String path, int scene) {
        // A missing file or an undecodable image shows a failure toast and returns without
        // sending. The stored listener is not called.
        if (!new File(path).exists()) {
            ToastUtil.show(App.getInstance(), "分享失败");
            return;
        }

        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bmp = BitmapFactory.decodeFile(path);
        if (bmp == null) {
            ToastUtil.show(App.getInstance(), "分享失败");
            return;
        }
        // The thumbnail is forced to 150 by 150 pixels, ignoring aspect ratio. The full bitmap is
        // recycled straight away, because the message carries only the thumbnail bytes and sends
        // the image itself by path.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Example: type "img" yields "img" followed by the current milliseconds; a null type
        // yields the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        // Responses with no pending listener are ignored. Error codes other than OK, user cancel
        // and the common error fire no callback. The listener is still cleared, so a later
        // response cannot reach it.
        if (mOnShareListener == null) return;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                mOnShareListener.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mOnShareListener.onCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                mOnShareListener.onFail();
                break;
            default:
                break;
        }
        mOnShareListener = null;
    }

    public interface OnShareListener {
        void onSuccess();

        void onFail();

        void onCancel();
    }

}
