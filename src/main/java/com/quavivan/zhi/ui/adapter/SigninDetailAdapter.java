/*
 * Binds check-in reward entries to grid cells. Each cell shows a title and a reward name, and
 * picks a gift icon by matching the reward title against three fixed strings. Lock and collected
 * markers follow the entry's receive flag. The whole cell is registered as a clickable child so
 * the hosting screen can react to taps.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.SigninDataBean;

public class SigninDetailAdapter extends XBaseAdapter<SigninDataBean.ListBean> {
    /**
     * These reward titles are matched by exact string equality in convert, so a title that differs
     * even slightly matches none of them.
     */
    private static final String TYPE_CONTENT_SCORE = "20积分";
    private static final String TYPE_CONTENT_VIP = "VIP会员1天";
    private static final String TYPE_CONTENT_SUPRIZE = "惊喜抽奖";
    public SigninDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, SigninDataBean.ListBean item) {
        ((TextView)holder.getView(R.id.tv_checkin_title)).setText(item.getTitle());
        ((TextView)holder.getView(R.id.tv_checkin_gift_name)).setText(item.getReward_title());
        // Only these three titles set an icon; any other title leaves the gift image untouched.
        if(TYPE_CONTENT_SCORE.equals(item.getReward_title())){
            ((ImageView)holder.getView(R.id.iv_checkin_gift)).setImageResource(R.mipmap.icon_gift_score);
        }else if(TYPE_CONTENT_VIP.equals(item.getReward_title())){
            ((ImageView)holder.getView(R.id.iv_checkin_gift)).setImageResource(R.mipmap.icon_gift_vip);
        }else if(TYPE_CONTENT_SUPRIZE.equals(item.getReward_title())){
            ((ImageView)holder.getView(R.id.iv_checkin_gift)).setImageResource(R.mipmap.icon_gift_checkin);
        }
        // A receive flag of 0 shows the lock, 1 hides both markers, and every other value (for
        // example 2) shows the collected mark.
        if(item.getIs_receive()==0){
            holder.setVisible(R.id.icon_checkin_lock,true);
            holder.setVisible(R.id.icon_checkin_collected,false);
        }else if(item.getIs_receive()==1){
            holder.setVisible(R.id.icon_checkin_lock,false);
            holder.setVisible(R.id.icon_checkin_collected,false);
        }else{
            holder.setVisible(R.id.icon_checkin_lock,false);
            holder.setVisible(R.id.icon_checkin_collected,true);
        }

        holder.addOnClickListener(R.id.ll_signin_detail);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.griditem_signin_detail;
    }
}
