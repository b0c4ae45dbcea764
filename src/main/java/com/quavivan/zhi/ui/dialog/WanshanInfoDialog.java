/*
 * Bottom sheet that asks the user for a living place, a sex, or both before a match is requested.
 * The two constructor flags show or hide each row. click checks that the place field is filled
 * when its row is shown, then passes the values to ClickInterface.pipei, with null for a hidden
 * field, and dismisses. The place text comes from the area picker in showLiveDialog, and the two
 * sex buttons keep strSex in step with their highlight.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.util.StringUtils;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class WanshanInfoDialog extends Dialog {

    @BindView(R.id.dialog_user_live)
    TextView txtlive;


    @BindView(R.id.dialog_user_sexnan)
    TextView txtnan;
    @BindView(R.id.dialog_user_sexnv)
    TextView txtnv;
    @BindView(R.id.dialog_info_livePlace)
    LinearLayout lllive;
    @BindView(R.id.dialog_info_sex)
    LinearLayout llsex;

    private Context mContext;
    Map<String, Object> mParams = new HashMap<>();
    /**
     * issex and isxjd are fixed by the constructor and decide both which rows show and which
     * branch the confirm button takes.
     */
    boolean issex = false;
    boolean isxjd = false;
    /**
     * Starts at the same value the first sex button sets, so confirming without touching either
     * button sends that value.
     */
    String strSex = "男";


    public WanshanInfoDialog(Context context, Boolean isxjd, Boolean issex) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        this.issex = issex;
        this.isxjd = isxjd;
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_wanshan_info, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        if (isxjd)
            lllive.setVisibility(View.VISIBLE);
        else
            lllive.setVisibility(View.GONE);

        if (issex)
            llsex.setVisibility(View.VISIBLE);
        else
            llsex.setVisibility(View.GONE);


        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Taps outside the window do not cancel the dialog; it closes through the confirm path
            // or the touch listener on the content.
            setCanceledOnTouchOutside(false);
            window.setGravity(Gravity.BOTTOM);
        }
        // 在window外触摸消失
        view.setOnTouchListener((view1, motionEvent) -> {
            // On finger lift the dialog is dismissed when the touch y, in the view's own
            // coordinates, is less than the view's top offset in its parent; every touch reaching
            // the content view is consumed.
            final int mScreenHeight = view.getTop();
            int y = (int) motionEvent.getY();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (y < mScreenHeight) {
                    dismiss();
                }
            }
            return true;
        });
    }

    @OnClick({R.id.dialog_user_live, R.id.dialog_btn_ok, R.id.dialog_user_sexnan, R.id.dialog_user_sexnv})
    public void click(View v) {
        // With both flags false none of the branches match, so the confirm button does nothing and
        // the dialog stays open.
        if (v.getId() == R.id.dialog_btn_ok) {
            if (isxjd && issex) {
                // The picker always writes province-city-county with two dashes, so a length over
                // 4 needs at least three characters of names; an empty pick gives "--" (length 2)
                // and shows the prompt instead.
                if (txtlive != null && txtlive.length() > 4) {
                    if (clickInterface != null)
                        clickInterface.pipei(txtlive.getText().toString(), strSex);
                    dismiss();
                } else
                    ToastUtil.show(mContext, "请选择你的所在地");
            } else if (isxjd && !issex) {
                if (txtlive != null && txtlive.length() > 4) {
                    if (clickInterface != null)
                        clickInterface.pipei(txtlive.getText().toString(), null);
                    dismiss();
                } else
                    ToastUtil.show(mContext, "请选择你的所在地");

            } else if (!isxjd && issex) {
                // Only the sex row is shown, so the value is sent without any place check.
                if (clickInterface != null)
                    clickInterface.pipei(null, strSex);
                dismiss();
            }
        } else if (v.getId() == R.id.dialog_user_live) {
            showLiveDialog();
        } else if (v.getId() == R.id.dialog_user_sexnan) {
            // The chosen button gets the filled background and white text, the other goes back to
            // white with black text, and strSex follows the choice.
            txtnan.setBackgroundResource(R.drawable.shape_round_corners_20_solid_f54057);
            txtnan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            txtnv.setBackgroundResource(R.drawable.shape_round_corners_20_solid_white);
            txtnv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            strSex = "男";
        } else if (v.getId() == R.id.dialog_user_sexnv) {
            txtnv.setBackgroundResource(R.drawable.shape_round_corners_20_solid_f54057);
            txtnv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            txtnan.setBackgroundResource(R.drawable.shape_round_corners_20_solid_white);
            txtnan.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            strSex = "女";
        }
    }

    public interface ClickInterface {
        void pipei(String xjd, String sex);
    }

    private ClickInterface clickInterface;

    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }


    //弹出选择地址框
    private void showLiveDialog() {
        // Each part the picker returns as null is skipped, but both dashes are still added; for
        // example, province A, city null and county C give "A--C".
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            String live = "";
            if (province != null) {
                live += StringUtils.nullStrToEmpty(province.name);
            }

            live += "-";

            if (city != null) {
                live += StringUtils.nullStrToEmpty(city.name);
            }

            live += "-";
            if (county != null) {
                live += StringUtils.nullStrToEmpty(county.name);
            }


            txtlive.setText(live);
        });
    }


}
