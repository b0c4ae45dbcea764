/*
 * Looks up the GetWXActivity list and its empty-state layout under the window's decor view and
 * assigns them to the activity's fields, then nulls them again in unbind. The one-argument
 * constructor binds against the whole window. unbind may run once only: it clears target first, so
 * a second call finds null and throws.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class GetWXActivity_ViewBinding implements Unbinder {
    private GetWXActivity target;

    @UiThread
    public GetWXActivity_ViewBinding(GetWXActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetWXActivity_ViewBinding(GetWXActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without these views fails when binding rather than on first use.
        target.getwxrv = Utils.findRequiredViewAsType(source, R.id.getwx_recyclerView, "field 'getwxrv'", RecyclerView.class);
        target.nullLl = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'nullLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetWXActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getwxrv = null;
        target.nullLl = null;
    }
}
