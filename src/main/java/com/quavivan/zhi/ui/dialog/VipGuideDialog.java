/*
 * Shows a full-screen dialog with a transparent background whose ViewPager pages through six VIP
 * guide cards. The constructor stores the price, inflates and binds the layout, and sizes the
 * window. It then builds the card list and only afterwards the adapter, because each card copies
 * the price and the adapter needs the finished list. A close control inside any page, reported
 * through the adapter's click listener, dismisses the dialog.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipGuidePageBean;
import com.quavivan.zhi.ui.adapter.VipGuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipGuideDialog extends Dialog {
    /**
     * Filled by ButterKnife.bind in the constructor and null until then, so initView must run
     * after binding.
     */
    @BindView(R.id.page_container)
    ViewPager viewPager;
    private List<VipGuidePageBean> list;
    /**
     * Replaced by the constructor argument before initData reads it, so the empty default is never
     * what the pages receive.
     */
    private String price = "";

    public VipGuideDialog(Context context, String vipPrice) {
        super(context);
        // Must be set before initData runs, since every page bean takes the price value when it is
        // built.
        price = vipPrice;
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.dialog_vip_guide, null);
        ButterKnife.bind(this, view);

        setContentView(view);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // A transparent window background lets the layout's own drawables show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // 在window外触摸消失
        view.setOnTouchListener((view1, motionEvent) -> {
            // On finger lift the dialog is dismissed when the touch y, in this view's own
            // coordinates, is less than the view's top offset in its parent; returning true
            // consumes every touch that reaches the content view.
            final int mScreenHeight = view.getTop();
            int y = (int) motionEvent.getY();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (y < mScreenHeight) {
                    dismiss();
                }
            }
            return true;
        });

        // Order matters: initData fills list, which initView hands to the adapter; swapping the
        // two calls would give the adapter a null list.
        initData();
        initView(context, view);
    }

    private void initView(Context context, View view) {
        final VipGuideAdapter adapter = new VipGuideAdapter(context, list);
        adapter.setClickListener(new VipGuideAdapter.ClickListener() {
            @Override
            public void click(View view) {
                // The adapter reports clicks from its page views; only the close control's id is
                // acted on, and other ids are ignored.
                if(view.getId() == R.id.dialog_close){
                    dismiss();
                }
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Six pages in fixed order, each with its own background and tip icon, a title, an empty
     * second text and the same price.
     */
    private void initData() {
        list = new ArrayList<>();
        list.add(new VipGuidePageBean(R.drawable.bg_vip_1, R.drawable.icon_vip_tip_1, "每天划一划30个", "", price));
        list.add(new VipGuidePageBean(R.drawable.bg_vip_2, R.drawable.icon_vip_tip_2, "专属匹配", "", price));
        list.add(new VipGuidePageBean(R.drawable.bg_vip_3, R.drawable.icon_vip_tip_3, "排名靠前", "", price));
        list.add(new VipGuidePageBean(R.drawable.bg_vip_4, R.drawable.icon_vip_tip_4, "尊贵标识", "", price));
        list.add(new VipGuidePageBean(R.drawable.bg_vip_5, R.drawable.icon_vip_tip_5, "直接交换微信", "", price));
        list.add(new VipGuidePageBean(R.drawable.bg_vip_6, R.drawable.icon_vip_tip_6, "专属特权", "", price));
    }
}
