package com.quavivan.zhi.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given height in dp below every item of a vertical list except the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public DividerItemDecoration(Context context, float spaceDp) {
        mSpace = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = mSpace;
        }
    }
}
