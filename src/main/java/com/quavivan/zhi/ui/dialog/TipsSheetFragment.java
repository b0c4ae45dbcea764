package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavivan.zhi.R;

/**
 * Bottom sheet showing a text, such as a circle's introduction.
 */
public class TipsSheetFragment extends BottomSheetDialogFragment {

    private String tips;

    public static TipsSheetFragment getInstance() {
        return new TipsSheetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tips_sheet_dialog, container, false);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(tips);
        return view;
    }

    /**
     * Must be called before the sheet is shown; the text is read when the view is created.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }
}
