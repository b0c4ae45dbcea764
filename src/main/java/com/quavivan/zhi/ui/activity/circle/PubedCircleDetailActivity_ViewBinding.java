/*
 * Binds PubedCircleDetailActivity's layout views to its fields and sends clicks on six views to
 * its single onClick, which switches on the view id. The constructor resolves each id under the
 * source view, which is the decor view when only the activity is passed. A missing view or a view
 * of the wrong class makes it throw. The clickable views are held in fields so unbind can remove
 * their listeners. unbind clears the activity's bound fields and may run only once.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PubedCircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PubedCircleDetailActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners; each is assigned once, in the
     * constructor.
     */
    private View view7f090056;
    private View view7f090935;
    private View view7f0900fe;
    private View view7f090069;
    private View view7f09071d;
    private View view7f090312;

    public PubedCircleDetailActivity_ViewBinding(PubedCircleDetailActivity target) {
        // Every lookup starts from the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PubedCircleDetailActivity_ViewBinding(final PubedCircleDetailActivity target, View source) {
        this.target = target;

        View view;
        // These six lookups fill the activity's @BindView fields. A missing id or a wrong class
        // throws IllegalStateException, naming the quoted field.
        target.aqdCountTV = Utils.findRequiredViewAsType(source, R.id.tv_all_dou, "field 'aqdCountTV'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRecyclerView'", RecyclerView.class);
        target.alipayCB = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCB'", ImageView.class);
        target.wxPayCB = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxPayCB'", ImageView.class);
        target.tvPermanentDou = Utils.findRequiredViewAsType(source, R.id.tv_permanent, "field 'tvPermanentDou'", TextView.class);
        target.tvTimeLimitDou = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimitDou'", TextView.class);
        view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
        view7f090056 = view;
        // Debounced: after a click on any debounced view, further clicks are ignored until the
        // main thread runs the posted re-enable, so a double tap on charge_btn sends one pay
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick, where the id switch picks the
                // action; an id missing from that switch does nothing.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onClick'");
        view7f090935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClick'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
        view7f09071d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_details, "method 'onClick'");
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PubedCircleDetailActivity target = this.target;
        // A second unbind throws here rather than running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.aqdCountTV = null;
        target.mRecyclerView = null;
        target.alipayCB = null;
        target.wxPayCB = null;
        target.tvPermanentDou = null;
        target.tvTimeLimitDou = null;

        // Removing each listener drops that anonymous listener's reference to target.
        view7f090056.setOnClickListener(null);
        view7f090056 = null;
        view7f090935.setOnClickListener(null);
        view7f090935 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
        view7f09071d.setOnClickListener(null);
        view7f09071d = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
    }
}
