/*
 * Binds PubCircleActivity's layout views to its fields, sends clicks on four of those views to its
 * one onViewClick method, and undoes both in unbind. The constructor looks up each id under the
 * source view, which is the window's decor view when only the activity is given. Each lookup
 * throws if the view is missing or has the wrong class. The four clickable views are kept in
 * fields so unbind can take their listeners off again. unbind may run only once, and afterwards
 * the activity's bound fields are null.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.textutillib.RichEditText;

public class PubCircleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this fills; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private PubCircleActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f09030c;
    private View view7f0902eb;
    private View view7f09012c;
    private View view7f09009a;

    public PubCircleActivity_ViewBinding(PubCircleActivity target) {
        // Starts from the decor view, so the activity's content must already be set, or every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public PubCircleActivity_ViewBinding(final PubCircleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class; the quoted text names the field in that message.
        target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_create_topic_title, "field 'mEdtTitle'", EditText.class);
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_create_topic_content, "field 'mEdtContent'", RichEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_create_topic_img, "field 'mRecyclerView'", RecyclerView.class);
        target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_create_topic_address, "field 'locationTV'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_pub = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'tv_pub'", TextView.class);
        target.state_bar = Utils.findRequiredView(source, R.id.state_bar, "field 'state_bar'");
        target.tv_circle_sel = Utils.findRequiredViewAsType(source, R.id.tv_circle_sel, "field 'tv_circle_sel'", TextView.class);
        target.tv_sel_topic = Utils.findRequiredViewAsType(source, R.id.tv_sel_topic, "field 'tv_sel_topic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_create_topic_pic, "method 'onViewClick'");
        view7f09030c = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its posted re-enable, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share this handler, so onViewClick must tell them apart by the
                // clicked view's id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "method 'onViewClick'");
        view7f0902eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cons_create_topic_topic, "method 'onViewClick'");
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_address, "method 'onViewClick'");
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PubCircleActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtTitle = null;
        target.mEdtContent = null;
        target.mRecyclerView = null;
        target.locationTV = null;
        target.iv_back = null;
        target.tv_pub = null;
        target.state_bar = null;
        target.tv_circle_sel = null;
        target.tv_sel_topic = null;

        // Clearing each listener drops the anonymous listener's reference to the activity.
        view7f09030c.setOnClickListener(null);
        view7f09030c = null;
        view7f0902eb.setOnClickListener(null);
        view7f0902eb = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
    }
}
