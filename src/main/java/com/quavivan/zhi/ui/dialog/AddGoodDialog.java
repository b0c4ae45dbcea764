/*
 * Bottom sheet dialog for picking one goods specification and a quantity with per-row plus and
 * minus buttons, then passing the chosen bean to a ClickInterface on OK. The constructor binds
 * views, sizes the window and wires the adapter's child clicks. Those clicks edit the beans'
 * selected flag and count and record the last selected row in selectBean. click reads selectBean
 * and continues only while that bean is still selected.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.GoodTypeBean;
import com.quavivan.zhi.ui.adapter.AddGoodAdapter;
import com.quavivan.zhi.util.ListUtils;
import com.quavivan.zhi.view.DividerItemDecoration;

import java.util.List;

public class AddGoodDialog extends Dialog {

    @BindView(R.id.price_rcv)
    RecyclerView mRecyclerView;
    private List<GoodTypeBean> typeBeanList;
    private GoodTypeBean selectBean;
    private ClickInterface clickInterface;
    private Context mContext;
    private AddGoodAdapter mAdapter;

    @OnClick({R.id.ok_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // selectBean is the row that was selected last, even a row that was decremented to
                // zero. Checking isSelected stops OK in that case.
                if (selectBean == null || !selectBean.isSelected()) {
                    // Shows a toast and returns without calling the listener. OK never dismisses
                    // the dialog itself, even on success.
                    ToastUtil.show(mContext, "请先选择商品规格");
                    return;
                }
                if (clickInterface != null) {
                    clickInterface.addIntoCart(selectBean);
                }
                break;
        }
    }


    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public AddGoodDialog(Context ctx, List<GoodTypeBean> datas) {
        super(ctx, R.style.MyDialogStyleBottom);
        mContext = ctx;
        selectBean = null;
        // The plus and minus handlers change the beans in the list returned by ListUtils.deepCopy,
        // which is also the list handed to the adapter.
        typeBeanList = ListUtils.deepCopy(datas);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_add_good, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int)(CommonUtils.getScreenHeight(ctx)*0.5);
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        // Returns true for every touch. On ACTION_UP it dismisses only when the touch y is above
        // the root view's top in its parent.
        view.setOnTouchListener((v, event) -> {
            int height = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    AddGoodDialog.this.dismiss();
                }
            }
            return true;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                ctx, 10f));
        mAdapter = new AddGoodAdapter(ctx);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_add_btn:
                        // Plus selects the row and raises its count by one, then deselects and
                        // zeroes every other row, so only one row ever carries a count. Example:
                        // counts 2,0,0 and a plus on the second row give 0,1,0.
                        typeBeanList.get(position).setSelected(true);
                        typeBeanList.get(position).setCount(typeBeanList.get(position).getCount()+1);
                        for (int i=0;i<typeBeanList.size();i++){
                            if (i!=position){
                                typeBeanList.get(i).setSelected(false);
                                typeBeanList.get(i).setCount(0);
                            }
                        }
                        break;
                    case R.id.item_sub_btn:
                        // Minus lowers the count only on a selected row with a positive count, and
                        // clears the flag when the count reaches zero. Example: a selected row
                        // with count 1 becomes count 0 and unselected. An unselected row stays
                        // unselected and keeps its count.
                        if (typeBeanList.get(position).isSelected()&&typeBeanList.get(position).getCount()>0){
                            if (typeBeanList.get(position).getCount()-1==0){
                                typeBeanList.get(position).setSelected(false);
                            }
                            typeBeanList.get(position).setCount(typeBeanList.get(position).getCount()-1);
                        }else {
                            typeBeanList.get(position).setSelected(false);
                        }
                        break;

                }
                // selectBean is updated only when the touched row is still selected afterwards.
                if (typeBeanList.get(position).isSelected()) {
                    selectBean = typeBeanList.get(position);
                }
                // All rows are redrawn because a plus can change the flags and counts of every
                // row.
                mAdapter.notifyDataSetChanged();
            }
        });
        // Taps on a row outside its buttons do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(typeBeanList);


    }

    public interface ClickInterface {
        void addIntoCart(GoodTypeBean goodTypeBean);
    }
}
