/*
 * Drives a form for publishing an activity, or for editing one when an ActivityBean extra is
 * passed. It prefills the fields from that bean and collects city, address, start time, head
 * count, price and up to nine gallery photos through pickers, dialogs and activity results. The
 * right-hand title button validates the text fields and submits through PublishActivityPresenter.
 * Photos live in mAlbumEntities, and an entry with a path but no key still needs uploading. In
 * that case publishing first uploads, then rebuilds the list from the returned keys in
 * showUploadSuccess before calling publish, and getParams_2 turns the form state into the request
 * map.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.pickerimage.PickImageActivity;
import com.quavivan.zhi.chat.pickerimage.model.PhotoInfo;
import com.quavivan.zhi.chat.pickerimage.model.PickerContract;
import com.quavivan.zhi.chat.pickerimage.utils.StorageType;
import com.quavivan.zhi.chat.pickerimage.utils.StorageUtil;
import com.quavivan.zhi.chat.pickerimage.utils.StringUtil;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.mvp.contract.PublishActivityContract;
import com.quavivan.zhi.mvp.presenter.PublishActivityPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.AddPicAdapter;
import com.quavivan.zhi.ui.dialog.InputDialog;
import com.quavivan.zhi.util.ViewUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jsc.kit.datetimepicker.widget.DateTimePicker;

/**
 * 说明: 发布活动页面
 **/

public class PublishPlayActivity extends BaseActivity<PublishActivityPresenter> implements PublishActivityContract.View{

    private static final String TAG = "发起活动";

    @BindView(R.id.et_title)
    EditText titleET;
    @BindView(R.id.et_content)
    EditText contentET;
    @BindView(R.id.rcv_pics)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_activity_city)
    TextView cityTV;
    @BindView(R.id.tv_activity_address)
    TextView addressTV;
    @BindView(R.id.tv_activity_time)
    TextView timeTV;
    @BindView(R.id.tv_activity_num)
    TextView numTV;
    @BindView(R.id.tv_activity_price)
    TextView priceTV;

    /**
     * Request codes used when starting the camera, the city picker and the address search.
     * onActivityResult matches the camera and city results by requestCode, but it tells address
     * results apart by the two result codes below.
     */
    private final static int CAMERA_REQUEST = 0x0111;
    private final static int LOCATION_SELECT_REQUEST = 0x0112;
    private final static int ADDRESS_SEARCH_REQUEST = 0x0113;
    /**
     * Result codes that mark an address reply: INPUT_TIPS carries a Tip and KEYWORDS a plain
     * string, both under the "ADDRESS" extra.
     */
    public static final int RESULT_CODE_INPUT_TIPS = 0x0114;
    public static final int RESULT_CODE_KEYWORDS = 0x0115;

    /**
     * File the camera writes to. onSaveInstanceState keeps it across recreation so the
     * CAMERA_REQUEST result can still find it.
     */
    private File mImageFile;
    private AddPicAdapter mPicAdapter;

    /**
     * Photo list shared by the adapter, isNeedUpload and the photos parameter. An entity with a
     * key counts as uploaded; one with only a path still needs uploading.
     */
    private List<AlbumEntity> mAlbumEntities=new ArrayList<>();

    /**
     * Non-null only when editing: its id is sent as activity_id and its fields prefill the form.
     */
    private ActivityBean activityBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_play;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTop() {
        setTitle("发起活动");
        // Checks run in form order, and the first empty field stops with a toast; photos are
        // optional. If any photo lacks a key, the upload runs first and publish follows from
        // showUploadSuccess; otherwise publish is called directly.
        enableRight("发布", v -> {
            hideSoftKeyboard();
            if (TextUtils.isEmpty(titleET.getText().toString())){
                ToastUtil.show(mContext,"请输入活动标题");
                return;
            }
            if (TextUtils.isEmpty(contentET.getText().toString())){
                ToastUtil.show(mContext,"请输入活动描述");
                return;
            }
            if (TextUtils.isEmpty(cityTV.getText().toString())){
                ToastUtil.show(mContext,"请输入活动城市");
                return;
            }
            if (TextUtils.isEmpty(addressTV.getText().toString())){
                ToastUtil.show(mContext,"请输入活动地址");
                return;
            }
            if (TextUtils.isEmpty(timeTV.getText().toString())){
                ToastUtil.show(mContext,"请输入活动时间");
                return;
            }
            if (TextUtils.isEmpty(numTV.getText().toString())){
                ToastUtil.show(mContext,"请输入活动人数");
                return;
            }
            if (TextUtils.isEmpty(priceTV.getText().toString())){
                ToastUtil.show(mContext,"请输入活动价格");
                return;
            }
            if (isNeedUpload()){
                mPresenter.uploadPic(mAlbumEntities);
            }else{
                mPresenter.publish();
            }

        });
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // initViewWithData relies on this having been read before initView; it stays null when the
        // screen is launched through start(Context).
        activityBean = (ActivityBean) intent.getSerializableExtra("activityBean");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Prefill runs before the adapter is built, so the adapter is created over a list that
        // already holds the edited photos.
        initViewWithData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        mPicAdapter = new AddPicAdapter.Builder()
                .isAddPicture(true)
                .isShowDelete(true)
                .setData(mAlbumEntities).build();
        mRecyclerView.setAdapter(mPicAdapter);

        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.iv_item_pic:
                    // The adapter shows an extra add cell after the photos, so a position equal to
                    // the data size is that cell and starts the permission and source flow. For
                    // example, with 2 photos, position 2 is the add cell, and 0 or 1 open the
                    // preview at that index.
                    if (position==adapter.getData().size()){
                        getPhotoPermission();
                    }else{
                        List<String> strings=new ArrayList<>();
                        for (AlbumEntity ca:mPicAdapter.getData()){
                            strings.add(ca.getPath());
                        }
                        PreviewImageActivity.start(mContext,strings,position,"Chat");
                    }
                    break;
            }
        });
    }

    /**
     * Copies the edited activity into the form. Its photos become entities with a key and no path,
     * so isNeedUpload stays false for them. If start_time does not parse as yyyy-MM-dd HH:mm,
     * activityDate keeps its default of now.
     */
    private void initViewWithData(){
        if (activityBean!=null){
            titleET.setText(activityBean.getTitle());
            contentET.setText(activityBean.getContent());
            for (String photoItemBean : activityBean.getPhotos()) {
                AlbumEntity albumEntity = new AlbumEntity();
                albumEntity.setKey(photoItemBean);
                mAlbumEntities.add(albumEntity);
            }
            cityTV.setText(activityBean.getCity());
            addressTV.setText(activityBean.getAddress());
            timeTV.setText(activityBean.getStart_time());
            try {
                activityDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(activityBean.getStart_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            numTV.setText(activityBean.getMember_num()+"");
            priceTV.setText(activityBean.getPrice()+"");
        }

    }

    /**
     * Returns true at the first entity with an empty key, meaning a locally picked photo not yet
     * uploaded; an empty list returns false.
     */
    private boolean isNeedUpload(){
        for (AlbumEntity albumentity :mAlbumEntities){
            if (TextUtils.isEmpty(albumentity.getKey())){
                return true;
            }
        }
        return false;
    }
    @Override
    protected BasePresenter initPresenter() {
        return new PublishActivityPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Source of "start_time" in getParams_2. It defaults to now, or to the edited activity's time,
     * and the picker opens on it.
     */
    private Date activityDate = new Date();

    @OnClick({R.id.layout_activity_address, R.id.layout_activity_city, R.id.layout_activity_num,
            R.id.layout_activity_time,
            R.id.layout_activity_price})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.layout_activity_city:
                CityPickerActivity.start(this,LOCATION_SELECT_REQUEST);
                break;

            case R.id.layout_activity_time:
                // The picker range runs from now to ten years ahead, on day 1 of the current month
                // at 00:00, with seconds and milliseconds left as read. The MONTH line leaves the
                // month unchanged. The chosen date is stored in activityDate for start_time and
                // shown to the minute, and the picker reopens on the last choice.
                Calendar startCalendar = Calendar.getInstance();
                Date startDate = startCalendar.getTime();
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR)+10);
                endCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH));
                endCalendar.set(Calendar.DAY_OF_MONTH,1);
                endCalendar.set(Calendar.HOUR_OF_DAY,0);
                endCalendar.set(Calendar.MINUTE,0);
                Date endDate = endCalendar.getTime();
                DateTimePicker picker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Date date) {
                        activityDate = date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        timeTV.setText(simpleDateFormat.format(date));
                    }
                }, startDate, endDate, new DateTimePicker.Builder(this).setLoopScroll(true));
                picker.show(activityDate);

                break;
            case R.id.layout_activity_address:
                // The chosen address comes back through onActivityResult under
                // RESULT_CODE_INPUT_TIPS or RESULT_CODE_KEYWORDS, not under this request code.
                AddressInputTipsActivity.start(this,ADDRESS_SEARCH_REQUEST);
                hideSoftKeyboard();
                break;
            case R.id.layout_activity_num:
                // Both dialogs use a numeric keyboard and copy the confirmed text straight into
                // the view; getParams_2 later sends that text as a string.
                InputDialog numInputDialog = new InputDialog(mContext, "请输入活动人数");
                numInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                numInputDialog.setOnCommentListener((dialog, content) -> {
                    numTV.setText(content);
                    hideSoftKeyboard();
                });
                numInputDialog.show();
                break;
            case R.id.layout_activity_price:
                InputDialog priceInputDialog = new InputDialog(mContext, "请输入报名费用");
                priceInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                priceInputDialog.setOnCommentListener((dialog, content) -> {
                    priceTV.setText(content);
                    hideSoftKeyboard();
                });
                priceInputDialog.show();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a CAMERA_REQUEST result arriving after the activity is recreated would
        // find mImageFile null, and the photo would not be added.
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When no path was saved, mImageFile is left as it is.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public static void start(Context context){
        Intent starter = new Intent(context, PublishPlayActivity.class);
        context.startActivity(starter);
    }
    /**
     * The bean travels as a Serializable extra, matching getSerializableExtra in initIntent.
     */
    public static void start(Context context,ActivityBean activityBean){
        Intent starter = new Intent(context, PublishPlayActivity.class);
        starter.putExtra("activityBean",activityBean);
        context.startActivity(starter);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> versionRequest = new HashMap<>();
        if (activityBean!=null){
            versionRequest.put("activity_id",activityBean.getId());
        }
        versionRequest.put("title",titleET.getText().toString());
        versionRequest.put("content",contentET.getText().toString());
        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < mAlbumEntities.size(); i++) {
            builder.append(mAlbumEntities.get(i).getKey());
            if (i!=mAlbumEntities.size()-1){
                builder.append(",");
            }
        }
        versionRequest.put("photos",builder.toString());
        versionRequest.put("city",cityTV.getText().toString());
        versionRequest.put("address",addressTV.getText().toString());
        versionRequest.put("start_time",activityDate.getTime()/1000L);
        versionRequest.put("member_num",numTV.getText().toString());
        versionRequest.put("price",priceTV.getText().toString());

        return versionRequest;
    }

    @Override
    public void showUploadSuccess(List<String> keys) {
        mAlbumEntities.clear();
        for (String key : keys) {
            AlbumEntity albumEntity = new AlbumEntity();
            albumEntity.setKey(key);
            mAlbumEntities.add(albumEntity);
        }
        mPresenter.publish();
    }

    @Override
    public void publishSuccess() {
        // Closing the screen after success ends the flow; nothing is returned to the caller.
        showMessage("发布成功");
        finish();
    }


    private void getPhotoPermission() {
        // Both storage permissions must be granted before the source menu appears; a denial only
        // shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)// 权限
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showSelectPicDialog();
                    } else {
                        ToastUtil.show(mContext,"请开启相册访问权限");
                    }
                });
    }

    private void showSelectPicDialog() {
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        // Position 0 picks from the gallery, and any other position opens the camera into
        // mImageFile. The gallery branch rechecks write permission and limits the picker to the
        // free slots out of nine: with 3 photos it allows 6, and with 9 or more it opens nothing.
        selectMenuDialog.setMenu(new String[]{"选择照片","拍照片"}, (dialog, item, position) -> {
            dialog.dismiss();
            if (position != 0) {
                mImageFile = ViewUtils.openCamera(this,CAMERA_REQUEST);
            } else {
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请在应用管理中打开“读写存储”访问权限！");
                } else {
                    int maxNum=9;
                    if (mAlbumEntities.size()<maxNum) {
                        // Request code 4 is the value the first case of onActivityResult handles.
                        PickImageActivity.start(this, 4, PickImageActivity.FROM_LOCAL, tempFile(), true,
                                maxNum-mAlbumEntities.size(),
                                true, false, 0, 0);
                    }
                }
            }
        });
        selectMenuDialog.show();
    }
    /**
     * Builds a UUID-based .jpg name under StorageType.TYPE_TEMP and passes it to the picker.
     */
    private String tempFile() {
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK enters the switch. Gallery results are appended and the adapter refreshed
        // inside their case. The camera case only sets path, and the block after the switch turns
        // path into a new entity; if mImageFile is null or another case ran, path stays empty and
        // nothing is added.
        if (RESULT_OK == resultCode) {
            String path = "";
            switch (requestCode) {
                case 4:
                    List<PhotoInfo> list = PickerContract.getPhotos(data);
                    for (PhotoInfo item : list) {
                        AlbumEntity albumEntity = new AlbumEntity();
                        albumEntity.setPath(item.getAbsolutePath());
                        mAlbumEntities.add(albumEntity);
                    }
                    mPicAdapter.notifyDataSetChanged();
                    break;
                case CAMERA_REQUEST:
                    if (mImageFile != null) {
                        path = mImageFile.getAbsolutePath();
                    }
                    break;
                case LOCATION_SELECT_REQUEST:
                    String city = data.getStringExtra("LOCATION");
                    cityTV.setText(city);
                    break;
            }
            if (!TextUtils.isEmpty(path)) {
                AlbumEntity albumEntity = new AlbumEntity();
                albumEntity.setPath(path);
                mAlbumEntities.add(albumEntity);
                mPicAdapter.notifyDataSetChanged();
            }
        }else if(resultCode==RESULT_CODE_INPUT_TIPS && data!=null){
            // The address screens reply with their own result codes rather than RESULT_OK, so
            // these branches ignore requestCode. Only the Tip's name is shown.
            Tip tip = data.getParcelableExtra("ADDRESS");
            addressTV.setText(tip.getName());
        }else if(resultCode==RESULT_CODE_KEYWORDS && data!=null){
            // A plain keyword reply is shown as entered.
            String keywords = data.getStringExtra("ADDRESS");
            addressTV.setText(keywords);
        }
    }
}
