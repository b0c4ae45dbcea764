/*
 * Displays one about-me entry: a title, its text content or a hint when the content is empty, a
 * vertical list of images, and an optional edit icon. setAboutItem stores the entry and refreshes
 * every child view, building a new image adapter each time. The edit icon's click handler reads
 * that stored entry and opens the edit screen with it. AboutItem is the Serializable data holder
 * for one entry. ImageAdapter loads each image string into a row through GlideUtils.
 */
package com.quavivan.zhi.view.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.EditAboutMeActivity;
import com.quavivan.zhi.ui.adapter.XBaseAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.GlideUtils;

import java.io.Serializable;
import java.util.List;

public class AboutMeView extends FrameLayout {

    private TextView mTvTitle;
    private ImageView mIvEditIcon;
    private LinearLayout mLlContent;
    private TextView mTvContent;
    private TextView mTvHint;
    private RecyclerView mRvImages;
    /**
     * Holds the last entry passed to setAboutItem. The edit icon's click handler reads it, so it
     * is null until the first setAboutItem call.
     */
    private AboutItem mAboutItem;

    public AboutMeView(Context context) {
        this(context, null);
    }

    public AboutMeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutMeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_about_me_layout, this);
        initView();
        initListener();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvEditIcon = findViewById(R.id.iv_edit_icon);
        mLlContent = findViewById(R.id.ll_content);
        mTvContent = findViewById(R.id.tv_content);
        mTvHint = findViewById(R.id.tv_hint);
        mRvImages = findViewById(R.id.rv_images);
        mRvImages.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initListener() {
        mIvEditIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context is cast to Activity, so this view must be inflated with an
                // Activity context or the cast throws ClassCastException.
                EditAboutMeActivity.start((Activity) getContext(), mAboutItem);
            }
        });
    }

    /**
     * Shortcut that always hides the edit icon.
     */
    public void setAboutItem(AboutItem aboutItem) {
        setAboutItem(aboutItem, false);
    }

    /**
     * aboutItem must be non-null, since its getters are called directly.
     */
    public void setAboutItem(AboutItem aboutItem, boolean showEditIcon) {
        mAboutItem = aboutItem;
        mIvEditIcon.setVisibility(showEditIcon ? VISIBLE : GONE);
        mTvTitle.setText(aboutItem.getTitle());
        mTvContent.setText(aboutItem.getContent());
        mTvHint.setText(aboutItem.getHint());

        // A new adapter is built on every call rather than updating the previous one, so the image
        // list always matches the latest entry.
        ImageAdapter adapter = new ImageAdapter(getContext());
        adapter.update(aboutItem.getImages());
        mRvImages.setAdapter(adapter);

        // TextUtils.isEmpty treats null and "" alike. Content of "" or null hides the content
        // block and shows the hint, while content "abc" shows the content block and hides the
        // hint.
        if (TextUtils.isEmpty(aboutItem.getContent())) {
            mLlContent.setVisibility(GONE);
            mTvHint.setVisibility(VISIBLE);
        } else {
            mLlContent.setVisibility(VISIBLE);
            mTvHint.setVisibility(GONE);
        }
    }

    private static class ImageAdapter extends XBaseAdapter<String> {

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convert(XBaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.xiv_image);
            // Each string item is passed unchanged to GlideUtils together with the adapter's
            // context.
            GlideUtils.loadImg(mContext,item,imageView);
        }

        @Override
        protected int getLayoutResId(int viewType) {
            return R.layout.view_about_image_item_layout;
        }
    }

    /**
     * Implements Serializable so an instance can be stored in an Intent extra or Bundle. For that
     * to succeed, every field, including the image list, must itself be serializable.
     */
    public static class AboutItem implements Serializable {

        private int cate;
        private String title;
        private String content;
        private String hint;
        private List<String> images;

        public AboutItem(int cate, String title, String content, String hint, List<String> images) {
            this.cate = cate;
            this.title = title;
            this.content = content;
            this.hint = hint;
            this.images = images;
        }


        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }

    @Override
    public String toString() {
        return "AboutMeView{" +
                "mTvTitle=" + mTvTitle +
                ", mIvEditIcon=" + mIvEditIcon +
                ", mLlContent=" + mLlContent +
                ", mTvContent=" + mTvContent +
                ", mTvHint=" + mTvHint +
                ", mRvImages=" + mRvImages +
                ", mAboutItem=" + mAboutItem +
                '}';
    }
}
