/*
 * Displays the static fragment_gold_view1 layout and nothing else. It is inflated without
 * attaching to the container, because the fragment manager attaches the returned view itself.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavivan.zhi.R;

public class GoldView1Fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gold_view1, container, false);
        return view;
    }
}
