/*
 * Shows a grid of up to mMaxCount image tiles followed by an add tile, and uploads the pictures
 * the user chooses from the gallery or camera. All state lives in the adapter's list of PicData
 * entries, each either PIC or UPLOAD, and setData is the one place that rebuilds that list. Adding
 * a picture runs from a tile click to showSelectPicDialog and then to ViewUtils, which launches
 * the picker with a request code. The delegate registered in initListener receives the result,
 * passes the file to UploadUtil.uploadImage, and the upload callbacks post to mHandler to update
 * the dialog and the list. The context is cast to Activity throughout, so the view must live in an
 * Activity.
 */
package com.quavivan.zhi.view.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.ui.dialog.LoadingDialog;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.GlobalPermissionCompatDelegate;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;
import com.quavivan.zhi.ui.adapter.XBaseAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.UploadUtil;
import com.quavivan.zhi.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最多只能选择 {@link #mMaxCount} 张图片
 */
public class UploadImageGridView extends FrameLayout implements BaseQuickAdapter.OnItemChildClickListener {

	/**
	 * The delegate acts on any OK result carrying one of these two codes, so they must differ from
	 * the host Activity's own request codes.
	 */
	private static final int CAMERA_REQUEST = 0x111;
	private static final int PICK_REQUEST = 0x222;
	private LoadingDialog mLoadingDialog;

	private RecyclerView mRvPics;
	/**
	 * 拍照 照片
	 */
	private File mImageFile;
	/**
	 * 相册 照片
	 */
	private Uri mImageUri;
	/**
	 * These initial values are overwritten in initAttrs from XML or its defaults.
	 */
	private int mSpanCount = 3;
	/**
	 * Gap in pixels between columns and below each row. It feeds both the item decoration and the
	 * tile width.
	 */
	private int mSpace;
	private int mMaxCount = 3;
	private DataAdapter mDataAdapter;
	/**
	 * Created on the constructing thread, normally the main thread, so upload callbacks can post
	 * UI work back to it. Pending posts are removed when the view is detached.
	 */
	private final Handler mHandler = new Handler();

	public UploadImageGridView(Context context) {
		this(context, null);
	}

	public UploadImageGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Order matters here. initView reads mSpace and mSpanCount set by initAttrs and creates
	 * mDataAdapter, which initListener and initData both use.
	 */
	public UploadImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(context, attrs);

		initView(context, attrs);

		initListener();

		initData();
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		// With no attributes set, the grid gets 3 columns, a 16dp gap and at most 3 images.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadImageGridView);
		mSpanCount = typedArray.getInt(R.styleable.UploadImageGridView_mSpanCount, 3);
		mSpace = typedArray.getDimensionPixelOffset(R.styleable.UploadImageGridView_mSpace, (int) CommonUtils.dpToPixel(16, context));
		mMaxCount = typedArray.getInt(R.styleable.UploadImageGridView_mMaxCount, 3);

		typedArray.recycle();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dismissing the dialog and clearing queued posts keeps upload callbacks from touching a
		// detached view or an open dialog.
		if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Clamped to at least 1, then the current images are re-applied. For example, with 5 images,
	 * setMaxCount(2) keeps the first 2 and shows no add tile.
	 */
	public void setMaxCount(int maxCount) {
		this.mMaxCount = Math.max(maxCount, 1);
		setImages(getImages());
	}

	/**
	 * Each string becomes a PIC entry, and setData then applies the limit. A null list throws.
	 */
	public void setImages(List<String> images) {
		List<PicData> dataList = new ArrayList<>();
		for (int i = 0; i < images.size(); i++) {
			dataList.add(PicData.newPicData(images.get(i)));
		}
		setData(dataList);
	}

	/**
	 * Returns only the PIC URLs in display order, skipping the add tile.
	 */
	public List<String> getImages() {
		List<String> images = new ArrayList<>();
		for (int i = 0; i < mDataAdapter.getData().size(); i++) {
			PicData data = mDataAdapter.getData().get(i);
			if (data.getType() == PicType.PIC) {
				images.add(data.getUrl());
			}
		}
		return images;
	}

	/**
	 * For example, with mMaxCount at 3, two pictures give 2 tiles plus the add tile, three give
	 * exactly 3 tiles, and four keep only the first 3. A new list is always built.
	 */
	private void setData(List<PicData> dataList) {
		List<PicData> list = new ArrayList<>();
		if (dataList.size() < this.mMaxCount) {
			list.addAll(dataList);
			list.add(PicData.newUploadData());
		} else {
			list.addAll(dataList.subList(0, this.mMaxCount));
		}
		mDataAdapter.setNewData(list);
	}

	private void initView(Context context, AttributeSet attrs) {
		mLoadingDialog = new LoadingDialog(context);
		LayoutInflater.from(context).inflate(R.layout.view_upload_image_grid_view, this);

		mRvPics = (RecyclerView) findViewById(R.id.rv_pics);
		mRvPics.addItemDecoration(new SpaceItemDecoration(mSpace, mSpanCount));
		mRvPics.setLayoutManager(new GridLayoutManager(context, mSpanCount));
		// The tile width comes from screen width minus this view's XML margins and padding,
		// because nothing is measured yet inside the constructor. For example, a 1080px screen
		// with no margins or padding, 3 columns and a 48px gap gives (1080 - 96) / 3 = 328.
		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(getContext(), attrs);
		int screenWidth = CommonUtils.getScreenWidth(context);
		int contentWidth = screenWidth - lp.getMarginStart() - lp.getMarginEnd() - getPaddingStart() - getPaddingEnd();
		int itemWidth = (contentWidth - mSpace * (mSpanCount - 1)) / mSpanCount;
		mDataAdapter = new DataAdapter(context, itemWidth);
		mRvPics.setAdapter(mDataAdapter);
	}

	private void initListener() {
		mDataAdapter.setOnItemChildClickListener(this);
		// Registers for results of the host Activity. The cast throws if the context is not an
		// Activity.
		GlobalPermissionCompatDelegate.getInstance().register(((Activity) getContext()), new ActivityCompat.PermissionCompatDelegate() {
			@Override
			public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
				// Only OK results are handled. filePath stays empty for other request codes or a
				// null camera file, which skips the upload.
				if (resultCode == Activity.RESULT_OK) {
					String filePath = "";
					switch (requestCode) {
						case PICK_REQUEST:
							// The gallery Uri is turned into a file path through ViewUtils before
							// it is uploaded.
							mImageUri = data.getData();
							filePath = ViewUtils.getAbsolutePath(activity, mImageUri);
							break;
						case CAMERA_REQUEST:
							if (null != mImageFile) {
								filePath = mImageFile.getAbsolutePath();
							}
							break;
						default:
							break;
					}
					if (!TextUtils.isEmpty(filePath)) {
						UploadUtil.uploadImage(filePath, new UploadUtil.OnUploadListener() {
							@Override
							public void onSuccess(String url) {
								// Results arriving after the Activity is finishing or destroyed
								// are dropped.
								if (!checkActive(((Activity) getContext()))) {
									return;
								}
								mHandler.post(() -> {
									mLoadingDialog.dismiss();
									ToastUtil.show(getContext().getApplicationContext(), "上传成功");
									// Rebuilds from the PIC entries only, then appends the new
									// URL. setData re-adds the add tile only while there is room,
									// so 2 of 3 pictures plus an upload gives 3 pictures and no
									// add tile.
									List<PicData> data = mDataAdapter.getData();
									List<PicData> list = new ArrayList<>();
									for (int i = 0; i < data.size(); i++) {
										if (data.get(i).getType() == PicType.PIC) {
											list.add(data.get(i));
										}
									}
									list.add(PicData.newPicData(url));
									setData(list);
								});
							}

							@Override
							public void onUploading() {
								if (!checkActive(((Activity) getContext()))) {
									return;
								}
								mHandler.post(() -> mLoadingDialog.show());
							}

							@Override
							public void onFail(String message) {
								if (!checkActive(((Activity) getContext()))) {
									return;
								}
								mHandler.post(() -> {
									mLoadingDialog.dismiss();
									ToastUtil.show(getContext().getApplicationContext(), "上传失败");
								});
							}
						});
					}
				}
				// Returning false marks the result as not consumed, so the Activity's own result
				// handling still runs.
				return false;
			}

			@Override
			public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
				// Returning false lets permission requests go through the default path.
				return false;
			}
		});
	}

	private void initData() {
		setData(Collections.<PicData>emptyList());
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		List<PicData> data = mDataAdapter.getData();
		List<PicData> list;
		switch (view.getId()) {
			case R.id.xiv_pic:
				PicData picData = data.get(position);
				if (picData.getType() == PicType.UPLOAD) {
					showSelectPicDialog();
				} else {
					PreviewImageActivity.start(view.getContext(), picData.getUrl(), "");
				}
				break;
			case R.id.iv_delete:
				list = new ArrayList<>();
				for (int i = 0; i < data.size(); i++) {
					// Skipping position removes the clicked picture. For example, [A, B, add] with
					// position 0 gives [B], which setData turns into [B, add].
					if (data.get(i).getType() == PicType.PIC && i != position) {
						list.add(data.get(i));
					}
				}
				setData(list);
				break;
			default:
				break;
		}
	}

	private void showSelectPicDialog() {
		SelectMenuDialog dialog = new SelectMenuDialog(getContext());
		// Position 0 opens the gallery, and 1 or any other position opens the camera. The camera's
		// target file is kept in mImageFile until the result arrives.
		dialog.setMenu(new String[]{"选择相册", "相机"}, (dialog1, item, position) -> {
			dialog1.dismiss();
			switch (position) {
				case 0:
					ViewUtils.openGallery((Activity) getContext(), PICK_REQUEST);
					break;
				case 1:
				default:
					mImageFile = ViewUtils.openCamera(((Activity) getContext()), CAMERA_REQUEST);
					break;
			}
		});
		dialog.show();
	}

	private boolean checkActive(Activity activity) {
		if (null == activity) {
			return false;
		}
		boolean isActive = true;
		// isDestroyed exists only from API 17, so older versions check isFinishing alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			isActive = !activity.isFinishing() && !activity.isDestroyed();
		} else {
			isActive = !activity.isFinishing();
		}
		return isActive;
	}

	private interface PicType {
		int PIC = 0;
		int UPLOAD = 1;
	}

	private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		private int space;
		private int spanCount;

		public SpaceItemDecoration(int space, int spanCount) {
			this.space = space;
			this.spanCount = spanCount;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildLayoutPosition(view);
			int column = position % spanCount + 1;
			outRect.bottom = space;
			outRect.left = (column - 1) * space / spanCount;
			outRect.right = (spanCount - column) * space / spanCount;
		}
	}

	private static class DataAdapter extends XBaseAdapter<PicData> {

		private int mItemLength;

		public DataAdapter(Context context, int itemLength) {
			super(context);
			this.mItemLength = itemLength;
		}

		@Override
		protected int getLayoutResId(int viewType) {
			return R.layout.view_item_upload_image_grid_view;
		}

		@Override
		protected void convert(XBaseViewHolder helper, PicData item) {
			boolean isPic = item.getType() == PicType.PIC;
			helper.setVisible(R.id.iv_delete, isPic);
			ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
			lp.width = mItemLength;
			lp.height = mItemLength;
			helper.itemView.setLayoutParams(lp);
			if (isPic) {
				if (item.getUrl().startsWith("http")) {
					helper.setImageUrl(R.id.xiv_pic, item.getUrl());
				} else {
					helper.setImageUrl(R.id.xiv_pic, "http://img1.cdn-host.example/" + item.getUrl());
				}
			} else {
				helper.setImageResource(R.id.xiv_pic, R.drawable.icon_add_img);
			}
			helper.addOnClickListener(R.id.xiv_pic);
			helper.addOnClickListener(R.id.iv_delete);
		}
	}

	private static class PicData {
		private String url;
		private int type;

		public PicData(String url, int type) {
			this.url = url;
			this.type = type;
		}

		public static PicData newPicData(String url) {
			return new PicData(url, PicType.PIC);
		}

		/**
		 * The add tile carries an empty url, and only its type distinguishes it from a picture.
		 */
		public static PicData newUploadData() {
			return new PicData("", PicType.UPLOAD);
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
