/*
 * Manages a six-slot image grid in which slot 0 is a head image and slots 1 to 5 each have a
 * delete button. showGridImgs must run first: it stores the album list, looks up all slot and
 * delete views, binds each slot through setImages, and shows a delete button only where the slot's
 * url is non-empty. setImages sizes a slot as a square for a six-image layout, loads the url with
 * Glide or falls back to the add-photo icon, and reports taps by slot index. Taps on a delete
 * button clear that entry in the shared list and report its index; all events go to the listener
 * given at construction, which may be null.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.lib.widget.flow.FlowUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SixGridImgHelper {
    private Context context;
    /**
     * The list passed to the last showGridImgs call. The delete handler writes into this same
     * object, so the caller's list sees cleared entries.
     */
    private List<AlbumEntity> imgs;
    /**
     * Filled by getUrls with the non-empty urls of imgs, in list order.
     */
    private List<String> urls = new ArrayList<>();
    private ImageView ivHead, ivSecond, ivThird, ivFourth, ivFifth, ivSix;
    private ImageView ivSecondDel, ivThirdDel, ivFourthDel, ivFifthDel, ivSixDel;
    private imgClickListener listener;
    private View vRoot;
    /**
     * The constructor only stores the context, listener and root; the view fields stay null until
     * showGridImgs runs.
     */
    public SixGridImgHelper(Context context, View view, imgClickListener listener) {
        this.context = context;
        this.listener = listener;
        vRoot = view;
    }

    /**
     * onClickImge gets a slot index from 0 to 5 when an image is tapped. onClickDelete gets an
     * index from 1 to 5 after that entry's url has already been set to "".
     */
    public interface imgClickListener {
        public void onClickImge(int position);

        public void onClickDelete(int position);

    }
    /**
     * Replaces one entry's url and redraws only that slot; a null list or an index at or past the
     * end is ignored.
     */
    private void updateImages(String url, int position) {
        if (imgs == null || position >= imgs.size()) {
            return;
        }
        imgs.get(position).setImg(url);
        getUrls();
        updateImage(url, position);
    }

    /**
     * Maps slot index 0..5 to its ImageView; any other index matches no case and nothing is drawn.
     */
    private void updateImage(String url, int position) {
        switch (position) {
            case 5:
                setImages(ivSix, position, url, R.mipmap.ic_photo_add);
                break;
            case 4:
                setImages(ivFifth, position, url, R.mipmap.ic_photo_add);
                break;
            case 3:
                setImages(ivFourth, position, url, R.mipmap.ic_photo_add);
                break;
            case 2:
                setImages(ivThird, position, url, R.mipmap.ic_photo_add);
                break;
            case 1:
                setImages(ivSecond, position, url, R.mipmap.ic_photo_add);
                break;
            case 0:
                setImages(ivHead, position, url, R.mipmap.ic_photo_add);
                break;
        }



    }

    /**
     * Slot 0 has no delete button. For slots 1 to 5 the button shows only when the url is
     * non-empty, so an entry whose url is null or "" hides it.
     */
    private void setDelImgsVisible() {
        ivSecondDel.setVisibility(TextUtils.isEmpty(imgs.get(1).getImg()) ? View.GONE : View.VISIBLE);
        ivThirdDel.setVisibility(TextUtils.isEmpty(imgs.get(2).getImg()) ? View.GONE : View.VISIBLE);
        ivFourthDel.setVisibility(TextUtils.isEmpty(imgs.get(3).getImg()) ? View.GONE : View.VISIBLE);
        ivFifthDel.setVisibility(TextUtils.isEmpty(imgs.get(4).getImg()) ? View.GONE : View.VISIBLE);
        ivSixDel.setVisibility(TextUtils.isEmpty(imgs.get(5).getImg()) ? View.GONE : View.VISIBLE);
    }

    private void getUrls() {
        for(AlbumEntity entity : imgs){
            if(!TextUtils.isEmpty(entity.getImg())){
                urls.add(entity.getImg());
            }
        }
    }

    /**
     * The list must hold at least six entries, because slots 0 to 5 are read by index. A null or
     * empty list hides the root and leaves imgs and the view fields as they were.
     */
    public void showGridImgs(List<AlbumEntity> imgs) {


        if (imgs == null || imgs.size() == 0) {
            vRoot.setVisibility(View.GONE);
            return;
        }
        vRoot.setVisibility(View.VISIBLE);
        this.imgs = imgs;
        getUrls();
         // Views are looked up on each call, so the fields always refer to whatever vRoot contains
         // at that moment.
         ivHead = vRoot.findViewById(R.id.iv_image_head);
         ivSecond = vRoot.findViewById(R.id.iv_img_2);
         ivThird = vRoot.findViewById(R.id.iv_img_3);
         ivFourth = vRoot.findViewById(R.id.iv_img_4);
         ivFifth = vRoot.findViewById(R.id.iv_img_5);
         ivSix = vRoot.findViewById(R.id.iv_img_6);

         ivSecondDel = vRoot.findViewById(R.id.iv_img_2_delete);
         ivThirdDel = vRoot.findViewById(R.id.iv_img_3_delete);
         ivFourthDel = vRoot.findViewById(R.id.iv_img_4_delete);
         ivFifthDel = vRoot.findViewById(R.id.iv_img_5_delete);
         ivSixDel = vRoot.findViewById(R.id.iv_img_6_delete);

        setImages(ivHead, 0, imgs.get(0).getImg(), R.mipmap.ic_photo_add);
        setImages(ivSecond, 1, imgs.get(1).getImg(), R.mipmap.ic_photo_add);
        setImages(ivThird, 2, imgs.get(2).getImg(), R.mipmap.ic_photo_add);
        setImages(ivFourth, 3, imgs.get(3).getImg(), R.mipmap.ic_photo_add);
        setImages(ivFifth, 4, imgs.get(4).getImg(), R.mipmap.ic_photo_add);
        setImages(ivSix, 5, imgs.get(5).getImg(), R.mipmap.ic_photo_add);
        setDelImgsVisible();
        // One shared listener serves all five delete buttons and tells them apart by view id.
        ivSecondDel.setOnClickListener(delListener);
        ivThirdDel.setOnClickListener(delListener);
        ivFourthDel.setOnClickListener(delListener);
        ivFifthDel.setOnClickListener(delListener);
        ivSixDel.setOnClickListener(delListener);

    }

    /**
     * The count is always 6, whatever the urls hold, so an empty slot keeps the same size as a
     * filled one.
     */
    public void setImages(ImageView iv, final int position, String url, int defaultImg) {
        //根据position获取在不同行列宽度不同所以需要分别处理
        int photoSize = FlowUtils.getPhotoSize(context, 6, position, ViewUtils.dp2px(context, 24), ViewUtils.dp2px(context, 10));
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) iv.getLayoutParams();
        params.width = photoSize;
        params.height = photoSize;
        iv.setLayoutParams(params);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickImge(position);
                }
            }
        });
        // A null or empty url shows defaultImg, which is the add-photo icon at every call site,
        // and no load starts.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(context, 5))))
                    .into(iv);

        } else {
            iv.setImageResource(defaultImg);
        }


    }

    /**
     * Shared by the five delete buttons; it turns the clicked view's id into a slot index from 1
     * to 5.
     */
    private View.OnClickListener delListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // -1 remains for any unmatched id, and the position > 0 check then skips it.
            int position = -1;
            switch (v.getId()) {
                case R.id.iv_img_2_delete:
                    position = 1;
                    break;
                case R.id.iv_img_3_delete:
                    position = 2;
                    break;
                case R.id.iv_img_4_delete:
                    position = 3;
                    break;
                case R.id.iv_img_5_delete:
                    position = 4;
                    break;
                case R.id.iv_img_6_delete:
                    position = 5;
                    break;
            }
            if (position > 0) {
                // Only the list entry is cleared here; this handler neither reloads the slot image
                // nor hides its delete button.
                imgs.get(position).setImg("");
                if (listener != null) {
                    listener.onClickDelete(position);
                }
            }

        }
    };

}
