/*
 * Binds sign-in ranking rows: a medal icon for ranks 1 to 3, a "No.n nickname" line based on the
 * row position, the avatar, and a follow button whose text reflects the item's cached focus
 * status. A status of -1 marks an unknown follow state. Binding such a row with a user asks
 * UserInteractor for the state, stores the answer on the item and rebinds the row, so the item is
 * asked about until a successful answer arrives.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.FocusStatusBean;
import com.quavivan.zhi.entity.SignRank;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Locale;

public class SignRankAdapter extends XBaseAdapter<SignRank> {
    /**
     * Created once per adapter through InteratorFactory and shared by every row's status request.
     */
    private UserInteractor mUserInteractor;

    public SignRankAdapter(Context context) {
        super(context);
        mUserInteractor = InteratorFactory.create(UserInteractor.class);
    }

    @Override
    protected void convert(XBaseViewHolder helper, SignRank item) {
        User user = item.getUser();
        int rank = item.getRank();
        // Ranks outside 1 to 3 hide the icon, so a recycled row never keeps an old medal.
        switch (rank) {
            case 1:
                helper.setVisible(R.id.iv_rank_icon, true);
                helper.setImageResource(R.id.iv_rank_icon, R.drawable.icon_rank_first);
                break;
            case 2:
                helper.setVisible(R.id.iv_rank_icon, true);
                helper.setImageResource(R.id.iv_rank_icon, R.drawable.icon_rank_second);
                break;
            case 3:
                helper.setVisible(R.id.iv_rank_icon, true);
                helper.setImageResource(R.id.iv_rank_icon, R.drawable.icon_rank_third);
                break;
            default:
                helper.setVisible(R.id.iv_rank_icon, false);
                break;
        }
        if (item.getFocusStatus() == SignRank.FOCUSED_OTHER) {
            helper.setText(R.id.tv_focus_on, "已关注").setEnabled(R.id.tv_focus_on, false);
        }else if (item.getFocusStatus() == SignRank.FOCUSED_EACH_OTHER) {
            helper.setText(R.id.tv_focus_on, "相互关注").setEnabled(R.id.tv_focus_on, false);
        } else {
            // This unfollowed branch is the only one that enables the button and the only one that
            // registers it for child clicks.
            helper.setText(R.id.tv_focus_on, "关注").setEnabled(R.id.tv_focus_on, true);
            //关注
            helper.addOnClickListener(R.id.tv_focus_on);
        }

        if (user != null) {
            //用户头像
            helper.setImageUrl(R.id.xiv_user_avatar, user.getNick_img());
            //用户昵称
            helper.setText(R.id.tv_nick_name, String.format(Locale.getDefault(), "No.%d %s", helper.getAbsoluteAdapterPosition() + 1, user.getNick_name()));

            //请求关注状态
            if (item.getFocusStatus() == -1) {
                // Requests are not deduplicated: if the row is bound again before a reply arrives,
                // another request is sent for the same bianhao.
                mUserInteractor.getFocusStatus(user.getBianhao(), new IHttpListener() {
                    @Override
                    public void onResponse(int what, Object response, String msg) {
                        // A failed response, or a payload of another type, leaves the status at
                        // -1, so the next bind asks again.
                        if (what == RESPONSE_SUCCESS && response instanceof FocusStatusBean) {
                            FocusStatusBean status = (FocusStatusBean) response;
                            // A focus value of 2 maps to mutual follow and 1 maps to followed; any
                            // other value maps to unfollowed.
                            if (status.getFocus() == 2){
                                item.setFocusStatus(SignRank.FOCUSED_EACH_OTHER);
                            }else if (status.getFocus() == 1){
                                item.setFocusStatus(SignRank.FOCUSED_OTHER);
                            }else {
                                item.setFocusStatus(SignRank.UNFOCUSED);
                            }

                            // The position is read when the reply arrives. notifyItemChanged then
                            // reruns convert, which now finds a cached status and skips the
                            // request.
                            notifyItemChanged(helper.getAbsoluteAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_item_sign_rank;
    }
}
