package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.CircleSelAdapter;
import com.quavivan.zhi.entity.CirclePubRelData;

import java.util.List;

/**
 * Bottom sheet listing circles. Tapping a circle, or the no-circle text, reports the choice to the
 * listener and closes the sheet.
 */
public class RelCircleSheetFragment extends BottomSheetDialogFragment  {
    private Context mContext;
    private View view;
    List<CirclePubRelData.CirclePubRelBean> list;
    private SelectCircleListener selectCircleListener;

    public static RelCircleSheetFragment getInstance(){
        return new RelCircleSheetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.e("TAG", "onCreateDialog: ");
        // The cast in onStart depends on this returning a BottomSheetDialog.
        return new BottomSheetDialog( getContext(), R.style.BottomSheetDialog );
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: ");
        super.onStart();

        BottomSheetDialog dialog = ((BottomSheetDialog) getDialog());
        // design_bottom_sheet is the material library's sheet container. The null check skips
        // sizing if it is absent.
        FrameLayout bottomSheet  = dialog.getDelegate().findViewById( R.id.design_bottom_sheet );
        if(bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            bottomSheet.setLayoutParams( layoutParams );
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from( bottomSheet );
            // Peek height is 85% of screen height, e.g. 2000 px gives 1700 px. The state is then
            // forced to expanded so the sheet opens fully.
            bottomSheetBehavior.setPeekHeight( getPeekHeight() );
            bottomSheetBehavior.setState( BottomSheetBehavior.STATE_EXPANDED );
        }

    }
    protected int getPeekHeight() {
        // Stays 0 when resources are null.
        int peekHeight = 0;
        final Resources resources = this.getResources();
        if (resources != null) {
            DisplayMetrics sMetrics = resources.getDisplayMetrics();
            peekHeight = (int)(sMetrics.heightPixels * 0.85f);
        }
        return peekHeight;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        Log.e("TAG", "onCreateView: " );
        // Not attached here; the framework attaches the returned view.
        view = inflater.inflate(R.layout.rel_circle_sheet_dialog, container, false);
         initViews(view);
        return view;
    }

    private void initViews(View view) {
        TextView tvno = view.findViewById(R.id.tv_no);
        tvno.setOnClickListener(v -> {
            if (selectCircleListener != null) {
                // null means no circle was chosen, so listeners must handle null.
                selectCircleListener.sel(null);
            }
            dismiss();
        });
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter takes list as it is at view creation, so setList must be called before the
        // sheet is shown.
        CircleSelAdapter circleSelAdapter = new CircleSelAdapter(R.layout.rel_circle_item_layout, list);
        rv.setAdapter(circleSelAdapter);
        circleSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectCircleListener != null) {
                    // Reports the adapter's item at the tapped position, cast to the bean type.
                    selectCircleListener.sel((CirclePubRelData.CirclePubRelBean) circleSelAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    public List<CirclePubRelData.CirclePubRelBean> getList() {
        return list;
    }

    /**
     * Replacing the list after the view exists does not reach the adapter.
     */
    public void setList(List<CirclePubRelData.CirclePubRelBean> list) {
        this.list = list;
    }

    public SelectCircleListener getSelectCircleListener() {
        return selectCircleListener;
    }

    public void setSelectCircleListener(SelectCircleListener selectCircleListener) {
        this.selectCircleListener = selectCircleListener;
    }

    public interface SelectCircleListener {
        void sel(CirclePubRelData.CirclePubRelBean bean);
    }
}
