/*
 * Lays out a list of album images in one of nine fixed row patterns inside a prebuilt view and
 * loads each image with Glide. showGridImgs hides the whole view for a null or empty list.
 * Otherwise it collects every image url, shows the row containers that fit the count and hides the
 * rest, then calls setImages for each visible slot in order. setImages sizes the slot from the
 * display count and slot index, loads the url, and makes a tap open the preview screen on the full
 * url list at that slot's index. Both methods are static and keep no state between calls.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.lib.widget.flow.FlowUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; all work goes through the two static methods, so no instance is ever needed.
 */
public class NineGridImgHelper {

    /**
     * vRoot must contain every row container and image slot looked up below, because each switch
     * branch uses the ones it needs directly.
     */
    public static void showGridImgs(Context context,View vRoot, List<AlbumEntity> imgs) {
        if (imgs == null || imgs.size() == 0) {
            vRoot.setVisibility(View.GONE);
            return;
        } else {
            vRoot.setVisibility(View.VISIBLE);
        }
        // Every url, including any past the ninth, goes to each slot's tap handler, so the preview
        // can page through all images and not just the shown ones.
        List<String> imgsToData = new ArrayList<>();
        for (AlbumEntity albumEntity:imgs){
            imgsToData.add(albumEntity.getImg());
        }

        LinearLayout llImgFirst1 = vRoot.findViewById(R.id.ll_img_first1);
        LinearLayout llImgFirst2 = vRoot.findViewById(R.id.ll_img_first2);
        LinearLayout llImgFirst3 = vRoot.findViewById(R.id.ll_img_first3);
        LinearLayout llImgFirst4 = vRoot.findViewById(R.id.ll_img_first4);
        LinearLayout llImgFourth = vRoot.findViewById(R.id.ll_img_132);
        LinearLayout llImgSecond = vRoot.findViewById(R.id.ll_img_second);
        LinearLayout llImgThird = vRoot.findViewById(R.id.ll_img_third);
        LinearLayout llImgSecond2 = vRoot.findViewById(R.id.ll_img_second2);
        ImageView ivImg11 = vRoot.findViewById(R.id.iv_img_11);

        ImageView ivImg121 = vRoot.findViewById(R.id.iv_img_121);
        ImageView ivImg122 = vRoot.findViewById(R.id.iv_img_122);

        ImageView ivImg131 = vRoot.findViewById(R.id.iv_img_131);
        ImageView ivImg132 = vRoot.findViewById(R.id.iv_img_132);
        ImageView ivImg133 = vRoot.findViewById(R.id.iv_img_133);

        ImageView ivImg141 = vRoot.findViewById(R.id.iv_img_141);
        ImageView ivImg142 = vRoot.findViewById(R.id.iv_img_142);
        ImageView ivImg143 = vRoot.findViewById(R.id.iv_img_143);

        ImageView ivImg21 = vRoot.findViewById(R.id.iv_img_21);
        ImageView ivImg22 = vRoot.findViewById(R.id.iv_img_22);
        ImageView ivImg23 = vRoot.findViewById(R.id.iv_img_23);

        ImageView ivImg221 = vRoot.findViewById(R.id.iv_img_221);
        ImageView ivImg222 = vRoot.findViewById(R.id.iv_img_222);

        ImageView ivImg31 = vRoot.findViewById(R.id.iv_img_31);
        ImageView ivImg32 = vRoot.findViewById(R.id.iv_img_32);
        ImageView ivImg33 = vRoot.findViewById(R.id.iv_img_33);
        // Row patterns by count, top to bottom: 1 gives one large image, 2 gives [2], 3 gives [3],
        // 4 gives [1][3], 5 gives [2][3], 6 gives [3][3], 7 gives [2][2][3], 8 gives [2][3][3],
        // and nine or more give [3][3][3]. Every branch sets the visibility of all seven row
        // containers, so a layout left over from an earlier call with a different count is fully
        // replaced.
        int size = imgs.size();
        switch (size){
            case 1:
                llImgFirst1.setVisibility(View.VISIBLE);
                // Passing size 1 sends setImages down its full-width, 400dp-tall branch instead of
                // computing a square.
                setImages(context, ivImg11, imgs.get(0).getImg(), size, 0, imgsToData);
                llImgFirst2.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgSecond.setVisibility(View.GONE);
                llImgThird.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                break;
            case 2:
                llImgFirst2.setVisibility(View.VISIBLE);
                setImages(context, ivImg121, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg122, imgs.get(1).getImg(), size, 1, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgSecond.setVisibility(View.GONE);
                llImgThird.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                break;
            case 3:
                llImgFirst3.setVisibility(View.VISIBLE);
                setImages(context, ivImg131, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg132, imgs.get(1).getImg(), size, 1, imgsToData);
                setImages(context, ivImg133, imgs.get(2).getImg(), size, 2, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst2.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgSecond.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                llImgThird.setVisibility(View.GONE);
                break;
            case 4:
                llImgFirst1.setVisibility(View.VISIBLE);
                llImgSecond.setVisibility(View.VISIBLE);
                // Four images reuse the single-image slot ivImg11 for the first picture, but with
                // display count 4. That slot therefore gets a computed square here rather than the
                // full-width shape it has in the one-image case.
                setImages(context, ivImg11, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg21, imgs.get(1).getImg(), size, 1, imgsToData);
                setImages(context, ivImg22, imgs.get(2).getImg(), size, 2, imgsToData);
                setImages(context, ivImg23, imgs.get(3).getImg(), size, 3, imgsToData);
                llImgFirst2.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                llImgThird.setVisibility(View.GONE);
                break;
            case 5:
                llImgFirst2.setVisibility(View.VISIBLE);
                llImgSecond.setVisibility(View.VISIBLE);
                setImages(context, ivImg121, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg122, imgs.get(1).getImg(), size, 1, imgsToData);
                setImages(context, ivImg21, imgs.get(2).getImg(), size, 2, imgsToData);
                setImages(context, ivImg22, imgs.get(3).getImg(), size, 3, imgsToData);
                setImages(context, ivImg23, imgs.get(4).getImg(), size, 4, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgThird.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                break;
            case 6:
                llImgFirst3.setVisibility(View.VISIBLE);
                llImgSecond.setVisibility(View.VISIBLE);
                setImages(context, ivImg131, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg132, imgs.get(1).getImg(), size, 1, imgsToData);
                setImages(context, ivImg133, imgs.get(2).getImg(), size, 2, imgsToData);
                setImages(context, ivImg21, imgs.get(3).getImg(), size, 3, imgsToData);
                setImages(context, ivImg22, imgs.get(4).getImg(), size, 4, imgsToData);
                setImages(context, ivImg23, imgs.get(5).getImg(), size, 5, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst2.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgThird.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                break;
            case 7:
                llImgFirst2.setVisibility(View.VISIBLE);
                // Seven is the only count that uses the two-slot second row (ll_img_second2) in
                // place of the three-slot ll_img_second.
                llImgSecond2.setVisibility(View.VISIBLE);
                llImgThird.setVisibility(View.VISIBLE);
                setImages(context, ivImg121, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg122, imgs.get(1).getImg(), size, 1, imgsToData);
                setImages(context, ivImg221, imgs.get(2).getImg(), size, 2, imgsToData);
                setImages(context, ivImg222, imgs.get(3).getImg(), size, 3, imgsToData);
                setImages(context, ivImg31, imgs.get(4).getImg(), size, 4, imgsToData);
                setImages(context, ivImg32, imgs.get(5).getImg(), size, 5, imgsToData);
                setImages(context, ivImg33, imgs.get(6).getImg(), size, 6, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgSecond.setVisibility(View.GONE);
                break;
            case 8:
                llImgFirst2.setVisibility(View.VISIBLE);
                llImgSecond.setVisibility(View.VISIBLE);
                llImgThird.setVisibility(View.VISIBLE);
                setImages(context, ivImg121, imgs.get(0).getImg(), size, 0, imgsToData);
                setImages(context, ivImg122, imgs.get(1).getImg(), size, 1, imgsToData);
                setImages(context, ivImg21, imgs.get(2).getImg(), size, 2, imgsToData);
                setImages(context, ivImg22, imgs.get(3).getImg(), size, 3, imgsToData);
                setImages(context, ivImg23, imgs.get(4).getImg(), size, 4, imgsToData);
                setImages(context, ivImg31, imgs.get(5).getImg(), size, 5, imgsToData);
                setImages(context, ivImg32, imgs.get(6).getImg(), size, 6, imgsToData);
                setImages(context, ivImg33, imgs.get(7).getImg(), size, 7, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst4.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                break;
            default:
                // nine or more images: only the first nine are laid out
                llImgFirst4.setVisibility(View.VISIBLE);
                llImgSecond.setVisibility(View.VISIBLE);
                llImgThird.setVisibility(View.VISIBLE);
                // The display count is fixed at 9 rather than the real size, so slot sizes match a
                // full nine grid even for longer lists; images at index 9 and beyond are reachable
                // only in the preview.
                setImages(context, ivImg141, imgs.get(0).getImg(), 9, 0, imgsToData);
                setImages(context, ivImg142, imgs.get(1).getImg(), 9, 1, imgsToData);
                setImages(context, ivImg143, imgs.get(2).getImg(), 9, 2, imgsToData);
                setImages(context, ivImg21, imgs.get(3).getImg(), 9, 3, imgsToData);
                setImages(context, ivImg22, imgs.get(4).getImg(), 9, 4, imgsToData);
                setImages(context, ivImg23, imgs.get(5).getImg(), 9, 5, imgsToData);
                setImages(context, ivImg31, imgs.get(6).getImg(), 9, 6, imgsToData);
                setImages(context, ivImg32, imgs.get(7).getImg(), 9, 7, imgsToData);
                setImages(context, ivImg33, imgs.get(8).getImg(), 9, 8, imgsToData);
                llImgFirst1.setVisibility(View.GONE);
                llImgFirst3.setVisibility(View.GONE);
                llImgFirst2.setVisibility(View.GONE);
                llImgSecond2.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * position is used both for the size calculation and as the preview's start index. imgsToData
     * is the whole url list, not just the shown ones.
     */
    public static void setImages(Context context,ImageView iv, String url, final int disPlayCount, final int position, List<String> imgsToData) {
        if (disPlayCount != 1) {
            // For any count other than one, the slot becomes a square. Its edge comes from
            // FlowUtils.getPhotoSize, given the count, the slot index, and 24dp and 10dp converted
            // to pixels. For example, count 6 with position 4 sizes the middle slot of the lower
            // row.
            int photoSize = FlowUtils.getPhotoSize(context,disPlayCount, position, ViewUtils.dp2px(context,24 ), ViewUtils.dp2px(context,10));
            // The existing layout params are changed and set back so the new width and height take
            // effect in the next layout pass.
            ViewGroup.LayoutParams params =  iv.getLayoutParams();
            params.width = photoSize;
            params.height = photoSize;
            iv.setLayoutParams(params);
        } else {
            // A single image fills the parent's width and gets a fixed 400dp height, so unlike
            // every other count it is not square.
            ViewGroup.LayoutParams params =  iv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewUtils.dp2px(context,400);
            iv.setLayoutParams(params);
        }
        // position and imgsToData are captured when the slot is bound, so a later tap opens the
        // preview at that index with that list.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewImageActivity.start(context,imgsToData, position, "");
            }
        });

        // Center-crop runs before the rounded corners, so the 10dp radius is cut on the already
        // cropped image.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(context, 10))))
                .into(iv);
    }

}
