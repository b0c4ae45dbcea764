package com.quavivan.zhi.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.ui.fragment.NewMeetFragment;
import com.quavivan.zhi.ui.fragment.SelectedFragment;

import java.util.Arrays;

/**
 * The two pages of the meet tab (RecommendFragment): RecommendFragment.PAGE_ONE the recommended
 * user (rb_recommend), PAGE_TWO the selected users with their rankings (rb_select).
 */
public class RadioGroupPagerAdapter extends FragmentAdapter {

    public RadioGroupPagerAdapter(FragmentManager fm) {
        super(fm, Arrays.asList(NewMeetFragment.newInstance(),
                SelectedFragment.newInstance(MakeFriendsType.RECOMMEND)));
    }
}
