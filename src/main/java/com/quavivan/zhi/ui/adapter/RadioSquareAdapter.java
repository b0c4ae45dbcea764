package com.quavivan.zhi.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.ui.fragment.FlyBookFragment;
import com.quavivan.zhi.ui.fragment.PlayAndJoyFragment;
import com.quavivan.zhi.ui.fragment.TopicFragment;

import java.util.Arrays;

/**
 * The three pages of the make-friends tab (MakeFriendsFragment): PAGE_ONE the circle square, where
 * posts are published (rb_request), PAGE_TWO the pigeon messages (rb_answer), PAGE_THREE the
 * activities (rb_action).
 */
public class RadioSquareAdapter extends FragmentAdapter {

    public RadioSquareAdapter(FragmentManager fm) {
        super(fm, Arrays.asList(TopicFragment.newInstance(MakeFriendsType.RECOMMEND),
                FlyBookFragment.newInstance(),
                PlayAndJoyFragment.newInstance()));
    }
}
