/*
 * Feeds a swipeable card stack with MatchBean users: the stack reads getCount, getItem and
 * getLayoutId, then calls bindView for each card. bindView caches a ViewHolder in the view's tag,
 * so view lookups run once per inflated card. Each card shows the first personal photo or the
 * avatar, the name, an auth icon, age, description and a horizontal strip of all photos. Tapping
 * the main image opens that user's page, and obtainDraggableArea limits dragging to the card's top
 * section.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MatchBean;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.view.cardslide.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardItemAdapter extends CardAdapter {
    /**
     * The constructor swaps in the caller's list by reference, so later changes to that list show
     * up in getCount and bindView.
     */
    private List<MatchBean> list = new ArrayList<>();
    private Context context;

    public CardItemAdapter(Context context, List<MatchBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_card_item;
    }

    @Override
    public void bindView(View view, int index) {
        Object tag = view.getTag();
        ViewHolder viewHolder;
        // A tag from an earlier bind already holds the holder; otherwise one is created and stored
        // on the view.
        if (null != tag) {
            viewHolder = (ViewHolder) tag;
        } else {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        viewHolder.bindData(context, list.get(index));
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public Rect obtainDraggableArea(View view) {
        View topLayout = view.findViewById(R.id.card_top_layout);
        // getLeft, getTop, getRight and getBottom are relative to the top layout's parent, so the
        // rectangle is in that parent's coordinates.
        int left = topLayout.getLeft();
        int right = topLayout.getRight();
        int top = topLayout.getTop();
        int bottom = topLayout.getBottom();
        return new Rect(left, top, right, bottom);
    }

    static class ViewHolder {
        FrameLayout layout;
        XImageView imageView;
        RecyclerView recyclerView;
        TextView userNameTV;
        ImageView authTypeIV;
        TextView descTV;
        TextView ageTV;

        ViewHolder(View view) {
            layout = view.findViewById(R.id.card_item_content);
            imageView = view.findViewById(R.id.card_user_pic);
            recyclerView = view.findViewById(R.id.pics_rv);
            userNameTV = view.findViewById(R.id.card_user_name);
            authTypeIV = view.findViewById(R.id.card_user_auth_type);
            descTV = view.findViewById(R.id.card_other_description);
            ageTV = view.findViewById(R.id.card_user_age);
        }

        void bindData(Context context, MatchBean itemData) {
            // The listener is replaced on every bind, so a reused card opens the page of the user
            // bound now.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    OtherUserPageNewActivity.start(context, itemData.getBianhao());
                }
            });
            // A null or empty photo list falls back to the nickname image.
            if (itemData.getGrzp() != null && itemData.getGrzp().size() > 0) {
                imageView.setImageUrl(itemData.getGrzp().get(0));
            } else {
                imageView.setImageUrl(itemData.getNick_img());
            }
            userNameTV.setText(itemData.getNick_name());
            ViewUtils.showAuthType(authTypeIV, itemData.getCompany_certification(), itemData.getIf_hava_rz());
            ageTV.setText(itemData.getChusheng());
            descTV.setText(itemData.getJg());
            // A new layout manager and GrzpAdapter are created on each bind and fed the same grzp
            // list, so the strip always matches the bound user.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            GrzpAdapter adapter = new GrzpAdapter(context);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(itemData.getGrzp());
        }
    }
}
