/*
 * newInstance stores the caller's Bundle as the arguments. onCreateView builds a WebView in code,
 * with no layout, and loads that HTML into it as the fragment's whole view.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * One tab of the goods detail: the rich-text "detail_data" of its arguments shown in a WebView.
 */
public class GoodDetailFragment extends Fragment {

    public static GoodDetailFragment newInstance(Bundle bundle) {
        GoodDetailFragment fragment = new GoodDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // With no arguments or no detail_data key, detail stays null, and the next line turns that
        // into an empty page.
        String detail = getArguments() == null ? null : getArguments().getString("detail_data");
        webView.loadDataWithBaseURL(null, detail == null ? "" : detail, "text/html", "utf-8", null);
        return webView;
    }
}
