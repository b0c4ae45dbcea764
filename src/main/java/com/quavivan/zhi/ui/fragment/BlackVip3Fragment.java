/*
 * Static screen that only inflates fragment_black_vip3 into the container without attaching it,
 * leaving that to the fragment manager.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavivan.zhi.R;

public class BlackVip3Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_black_vip3, container, false);
        return inflate;
    }
}
