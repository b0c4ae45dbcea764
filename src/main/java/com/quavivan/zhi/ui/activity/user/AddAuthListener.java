/*
 * Closes the house-property verification screen once its submission request succeeds: the base
 * listener handles the response first, then a success message is shown, RESULT_OK is set and the
 * activity finishes.
 */
package com.quavivan.zhi.ui.activity.user;

import android.app.Activity;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;

class AddAuthListener extends HttpResponseListener {

    final HousreActivity activity;


    AddAuthListener(final HousreActivity carActivity, IBaseView mView){
        super(mView);
        activity = carActivity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        activity.showMessage("提交成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
