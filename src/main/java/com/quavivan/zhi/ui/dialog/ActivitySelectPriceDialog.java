/*
 * Bottom sheet dialog that lists price types in a two-column grid, keeps one selected with its
 * price shown, and hands the selection to a ClickInterface when OK is tapped. The constructor does
 * all the setup: it binds views, sizes the window, preselects the first entry and wires item
 * clicks to move the selection. The selection is held both in the beans' selected flags and in
 * currentGoods, and the item click handler keeps the two in step.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.GoodTypeBean;
import com.quavivan.zhi.ui.adapter.ActivityPriceAdapter;
import com.quavivan.zhi.util.ListUtils;

import java.util.List;

public class ActivitySelectPriceDialog extends Dialog {

    @BindView(R.id.goods_rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView priceTV;
    private List<GoodTypeBean> typeBeanList;
    private GoodTypeBean currentGoods;
    private ClickInterface clickInterface;
    private Context mContext;

    /**
     * Close dismisses the dialog, while OK only reports currentGoods and leaves the dialog open.
     * With a null or empty list, currentGoods stays null and join receives null.
     */
    @OnClick({R.id.btn_close, R.id.btn_ok})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                this.dismiss();
                break;
            case R.id.btn_ok:
                if (clickInterface != null)
                    clickInterface.join(currentGoods);
                break;
        }
    }

    public ActivitySelectPriceDialog(Context ctx, List<GoodTypeBean> datas) {
        super(ctx, R.style.MyDialogStyleBottom);
        mContext = ctx;
        // Every selection flag below is set on the list returned by ListUtils.deepCopy. The
        // adapter gets that same list, so flag changes show in the grid.
        typeBeanList = ListUtils.deepCopy(datas);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_activity_select_price, null);
        // Binding must run before mRecyclerView or priceTV is used below, because it is what fills
        // them.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a 2000 px tall screen gives a 1000 px window, pinned to the bottom by the
            // gravity set below.
            lp.height = (int) (CommonUtils.getScreenHeight(ctx) * 0.5);
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        // Consumes every touch on the root view by returning true. On ACTION_UP it dismisses only
        // when the touch y, in the view's own coordinates, is smaller than the view's top in its
        // parent.
        view.setOnTouchListener((v, event) -> {
            int height = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    ActivitySelectPriceDialog.this.dismiss();
                }
            }
            return true;
        });
        // Preselects the first entry so that the price text and currentGoods are set before any
        // tap.
        if (typeBeanList != null && typeBeanList.size() > 0) {
            typeBeanList.get(0).setSelected(true);
            currentGoods = typeBeanList.get(0);
            priceTV.setText(currentGoods.getGood_price());
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        ActivityPriceAdapter mAdapter = new ActivityPriceAdapter(mContext);
        mAdapter.setNewData(typeBeanList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before marking the tapped bean, so exactly one bean is
                // selected after a click. notifyDataSetChanged then redraws all cells so the mark
                // moves.
                for (GoodTypeBean bean : typeBeanList) {
                    bean.setSelected(false);
                }
                typeBeanList.get(position).setSelected(true);
                currentGoods = typeBeanList.get(position);
                priceTV.setText(currentGoods.getGood_price());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface ClickInterface {
        void join(GoodTypeBean goodTypeBean);
    }
}
