/*
 * Binds the views of NewMeetFragment's layout into the fragment's fields and routes clicks on five
 * of those views to the fragment's clickView method. The constructor looks up every id in the
 * source view, casts each view to the field's type and stores it, and keeps the clickable views in
 * private fields. unbind later reverses both steps. It may be called only once per binding,
 * because it uses a null target to detect a repeat call.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.NewNestedScrollView;

/**
 * One instance per bound fragment; the fragment should call unbind when its view goes away so
 * these references are dropped.
 */
public class NewMeetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NewMeetFragment target;
    /**
     * These five fields hold the views that were given click listeners, so unbind can detach each
     * listener without looking the views up again.
     */
    private View view7f090319;
    private View view7f09039d;
    private View view7f090366;
    private View view7f09030e;
    private View view7f09039c;

    public NewMeetFragment_ViewBinding(final NewMeetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception whose message includes the given description
        // when the id is not in source, so the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.iv_edit_friend_demand, "field 'mIvEditFriendDemand' and method 'clickView'");
        // castView checks that the found view is an ImageView before it is stored in the fragment
        // field.
        target.mIvEditFriendDemand = Utils.castView(view, R.id.iv_edit_friend_demand, "field 'mIvEditFriendDemand'", ImageView.class);
        view7f090319 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the first one
        // has been handled, so clickView is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same clickView, so the fragment must tell the
                // buttons apart by the id of the view passed in.
                target.clickView(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. A missing id or a
        // wrong type stops binding with an exception.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NewNestedScrollView.class);
        target.roundImageView = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'roundImageView'", RoundedImageView.class);
        target.tvNameAge = Utils.findRequiredViewAsType(source, R.id.tv_name_age, "field 'tvNameAge'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivHeadAuthenticate = Utils.findRequiredViewAsType(source, R.id.iv_head_authenticate, "field 'ivHeadAuthenticate'", ImageView.class);
        target.ivOffOrder = Utils.findRequiredViewAsType(source, R.id.iv_offorder, "field 'ivOffOrder'", ImageView.class);
        target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
        target.rvAboutMe = Utils.findRequiredViewAsType(source, R.id.iv_about_me, "field 'rvAboutMe'", RoundedImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
        target.rvAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_round_img, "field 'rvAuthImg'", RoundedImageView.class);
        target.tvAboutYou = Utils.findRequiredViewAsType(source, R.id.tv_you, "field 'tvAboutYou'", TextView.class);
        target.rvAboutYou = Utils.findRequiredViewAsType(source, R.id.iv_about_you, "field 'rvAboutYou'", RoundedImageView.class);
        target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImgs'", RecyclerView.class);
        target.linearLayoutRight = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'linearLayoutRight'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameLayout'", FrameLayout.class);
        // These four views only take a click listener; the fragment has no field for them, so they
        // are kept solely in this binding.
        view = Utils.findRequiredView(source, R.id.iv_super_like, "method 'clickView'");
        view7f09039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "method 'clickView'");
        view7f090366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'clickView'");
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_super, "method 'clickView'");
        view7f09039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable before the field is cleared, so the fragment's
        // fields can still be nulled below.
        NewMeetFragment target = this.target;
        // A second unbind, or an unbind after construction failed to set target, ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view hierarchy is
        // gone. Any fragment code that runs after unbind must expect these fields to be null.
        target.mIvEditFriendDemand = null;
        target.scrollView = null;
        target.roundImageView = null;
        target.tvNameAge = null;
        target.ivVip = null;
        target.ivHeadAuthenticate = null;
        target.ivOffOrder = null;
        target.tvCurrentAddress = null;
        target.tvEducation = null;
        target.tvId = null;
        target.tvAboutMe = null;
        target.rvAboutMe = null;
        target.tvAddress = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvStar = null;
        target.tvWork = null;
        target.tvVehicle = null;
        target.tvHouse = null;
        target.tvMoneyYear = null;
        target.rvAuthImg = null;
        target.tvAboutYou = null;
        target.rvAboutYou = null;
        target.rvImgs = null;
        target.linearLayoutRight = null;
        target.frameLayout = null;

        // Each listener captures the fragment, so clearing it stops the views from keeping the
        // fragment reachable.
        view7f090319.setOnClickListener(null);
        view7f090319 = null;
        view7f09039d.setOnClickListener(null);
        view7f09039d = null;
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09039c.setOnClickListener(null);
        view7f09039c = null;
    }
}
