/*
 * Shows a list of mood icons, each with a radio button, and after any check leaves only the
 * checked mood selected. Binding happens in onBindViewHolder rather than convert. A full bind sets
 * both the icon and the checked state, while a bind that carries the R.id.radio_btn payload
 * refreshes only the checked state. Checking a button rewrites the selected flags in mData and
 * calls itemCheckedChanged for every row whose flag changed, which re-enters onBindViewHolder with
 * that payload.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MoodEntity;

import java.util.List;

public class MoodAdapter extends XBaseAdapter<MoodEntity> {

    public MoodAdapter(Context cxt){
        super(cxt);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position and
        // never carries another mood's state.
        return position;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_mood;
    }

    @Override
    public void onBindViewHolder(@NonNull XBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        MoodEntity entity = mData.get(position);
        // An empty payload list means a full bind. itemCheckedChanged sends R.id.radio_btn as the
        // payload, and only the first payload is inspected.
        if (payloads.isEmpty()) {
            holder.setBackgroundRes(R.id.iv_mood,entity.getResId());
            holder.setChecked(R.id.radio_btn,entity.isSelected());
        }else{
            if (payloads.get(0) instanceof Integer) {
                if ((Integer)payloads.get(0) == R.id.radio_btn) {
                    if (entity.isSelected()) {
                        holder.setChecked(R.id.radio_btn,true);
                    } else {
                        holder.setChecked(R.id.radio_btn,false);
                    }
                }
            }
        }

        //单选按钮之间互斥
        holder.setOnCheckedChangeListener(R.id.radio_btn, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored, so clearing the other rows is driven only by a newly
                // checked button.
                if (!isChecked) {
                    return;
                }
                // position is the one captured by this bind. Example: with three moods, row 0
                // selected and row 1 checked, row 1 is set and notified, row 0 is cleared and
                // notified, and row 2 is untouched.
                for (int i = 0; i < mData.size(); ++i) {
                    if (i == position) {
                        mData.get(i).setSelected(true);
                        itemCheckedChanged(i);
                    } else {
                        if (mData.get(i).isSelected()) {
                            mData.get(i).setSelected(false);
                            itemCheckedChanged(i);
                        }
                    }
                }
            }
        });
    }

    private void itemCheckedChanged(final int i) {
        // notifyItemChanged throws IllegalStateException while RecyclerView is computing layout,
        // so in that case the refresh is posted to run after the pass.
        if (getRecyclerView().isComputingLayout()) {
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(i, R.id.radio_btn);
                }
            });
        } else {
            notifyItemChanged(i, R.id.radio_btn);
        }
    }


    /**
     * Left empty because all binding is done in onBindViewHolder.
     */
    @Override
    protected void convert(@NonNull XBaseViewHolder helper, MoodEntity item) {
    }
}
