/*
 * Drives the diary and offline-activity screens of the app under Robolectric against the backend
 * that Backend.start hands to each test. Content that a test needs from another user is created
 * through the app's own interactors by the diary, publish and join helpers, each of which signs in
 * as the given phone first. A second user then walks the UI: opening search or the "me" tab,
 * tapping rows, moving to each started screen with Backend.follow, and polling for asynchronous
 * results with Backend.waitFor. Checks read view text and visibility, toasts, dialogs and, in a
 * few tests, the server's stored rows parsed as JSON. The helpers change the signed-in user, so
 * tests call main or Backend.signIn again before acting as someone else.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static com.quavivan.zhi.UiSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavivan.zhi.chat.pickerimage.PickImageActivity;
import com.quavivan.zhi.chat.pickerimage.model.PhotoInfo;
import com.quavivan.zhi.chat.pickerimage.model.PickerContract;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.ui.activity.AddressInputTipsActivity;
import com.quavivan.zhi.ui.activity.EventListActivity;
import com.quavivan.zhi.ui.activity.JoinInPlayActivity;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.dialog.PayWayDialog;
import com.quavivan.zhi.ui.activity.PlayVerifyListActivity;
import com.quavivan.zhi.ui.activity.PublishPlayActivity;
import com.quavivan.zhi.entity.MyActivityListEntity;
import com.quavivan.zhi.entity.TopicViewBean;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.ui.fragment.MyActivityFragment;
import com.quavivan.zhi.ui.fragment.PlayRecomFragment;
import com.quavivan.zhi.ui.activity.RecomPlayActivity;
import com.quavivan.zhi.ui.activity.PlayDetailActivity;
import com.quavivan.zhi.ui.fragment.PlayAndJoyActivity;
import com.quavivan.zhi.ui.activity.CreateDiaryActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.MyUserDyContainerActivity;
import com.quavivan.zhi.util.InteratorFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/**
 * Section E: diaries (read with like, comment, reply and follow; write one) and offline activities
 * (browse, open, sign up, official and same-city, publish and edit, manage, notices).
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryActivityJobsTest {
    /**
     * Kept from setUp so tests can build file URLs (filesUrl) and read stored rows (rows) from the
     * same backend object that Backend.start returned.
     */
    private BackendServer server;

    /**
     * Runs before every test, so each test starts with whatever backend Backend.start gives back.
     */
    @Before
    public void setUp() {
        server = Backend.start();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed, so Backend.settle always gets
     * its turn before the next test.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /** Posts a diary as this user through the app's own diary request. */
    private static void diary(String phone, String title, String content, String video) {
        // Signing in first makes the posted diary belong to this phone's user; every later request
        // in the test runs as this user until another sign-in.
        Backend.signIn(phone);
        // The same fixed mood, date, place and power go with every diary posted here; only title,
        // content and video vary, and e1 checks that the site value appears as the diary's
        // address.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "add");
        params.put("title", title);
        params.put("content", content);
        params.put("video", video);
        params.put("mood", 3);
        params.put("date", "2026-05-01");
        params.put("site", "青岛");
        params.put("power", 1);
        // await receives a lambda that gets a listener l and passes it to postDiary, so the post's
        // response reaches await through that listener.
        await(l -> InteratorFactory.create(DiaryInteractor.class).postDiary(params, l));
    }


    /**
     * One user posts a diary with a video, and a second user finds it by searching its content,
     * opens it, likes it, follows the author, comments and replies to that comment. A fresh screen
     * built from the same intent then shows whether the like and the follow were stored rather
     * than kept only on the first screen.
     */
    @Test
    public void e1ReadADiaryLikeCommentReplyAndFollow() {
        diary("13800000001", "海边日记", "今天的海很蓝", "sea.mp4");
        // The URL must be exactly the one the detail screen plays: the backend's files URL
        // followed by the file name that was passed to diary.
        String video = server.filesUrl() + "sea.mp4";
        // Registering media info for this data source lets Robolectric's ShadowMediaPlayer treat
        // it as a known clip, here 2000 ms long with a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));

        SearchActivity search = openSearch("13800000002");
        search(search, "海很蓝");
        RecyclerView diaries = search.findViewById(R.id.diary_rcv);
        tap(row(diaries, 0));
        DiaryDetailActivity diary = Backend.follow(search, DiaryDetailActivity.class);
        Backend.waitFor(() -> text(diary, R.id.tv_diary_title).equals("海边日记"));
        assertEquals("今天的海很蓝", text(diary, R.id.tv_topic_detail_content));
        assertEquals("青岛", text(diary, R.id.tv_topic_detail_address));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.video).getVisibility());
        // Three seconds of main-looper time is longer than the 2000 ms clip registered above, so
        // playback has run past its end when the play button is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.video_play).getVisibility());

        tap(diary.findViewById(R.id.tv_topic_like));
        // The count starts with no likes, so a single tap is expected to read "1".
        assertEquals("1", text(diary, R.id.tv_topic_like));
        tap(diary.findViewById(R.id.btn_topic_detail_follow));
        tap(diary.findViewById(R.id.edit_comment));
        sendInput("真好看");
        RecyclerView comments = diary.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> items(comments).size() == 1);
        assertEquals("真好看", text(row(comments, 0), R.id.tv_item_comment_content));

        // Tapping a comment row turns the next input into a reply. Because the signed-in user
        // wrote that comment, the reply prefix names this same user.
        tap(row(comments, 0));
        assertEquals("回复阿哲:", text(diary, R.id.edit_comment));
        tap(diary.findViewById(R.id.edit_comment));
        sendInput("谢谢");
        Backend.waitFor(() -> items(comments).size() == 2);
        // A reply row carries its "@name：" prefix in label2, including the leading space; e.g.
        // replying to the comment above yields " @阿哲：".
        assertEquals(" @阿哲：", text(row(comments, 1), R.id.label2));

        // A new activity built from the first screen's intent loads everything again, so a like
        // count of "1" and a hidden follow button can only come from what was saved.
        DiaryDetailActivity again = Robolectric.buildActivity(DiaryDetailActivity.class, diary.getIntent()).setup().get();
        Backend.waitFor(() -> text(again, R.id.tv_diary_title).equals("海边日记"));
        assertEquals("1", text(again, R.id.tv_topic_like));
        assertEquals(View.GONE, again.findViewById(R.id.btn_topic_detail_follow).getVisibility());
    }

    /** A small picture file on the device, as the image picker would hand it back. */
    private static String picture(String name) throws IOException {
        // The file goes into the app's cache directory, where the test can write without any
        // storage permission, and its absolute path is what a PhotoInfo carries.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8×8 ARGB_8888 bitmap filled with blue is enough for a valid image; PNG is lossless,
        // so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes a diary through the create screen with a title, text, a mood, visibility for everyone
     * and one picked photo. Another user then finds it by search and sees the picture and the
     * chosen mood icon.
     */
    @Test
    public void e2WriteADiaryWithAPhotoMoodAndPlace() throws IOException {
        MainActivity main = main("13800000001", 4);
        // Storage and location permissions are granted before the screen opens, so its permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        CreateDiaryActivity.start(main);
        CreateDiaryActivity write = Backend.follow(main, CreateDiaryActivity.class);
        ((EditText) write.findViewById(R.id.tv_title)).setText("山里的一天");
        ((EditText) write.findViewById(R.id.edt_create_diary_content)).setText("山里空气很好");
        // Mood rows are zero-based, so row 4 is the fifth mood; the final assertion expects
        // icon_mood_5 for it.
        tap(row(write.findViewById(R.id.mood_rcv), 4).findViewById(R.id.radio_btn));
        tap(write.findViewById(R.id.permission_all));
        tap(write.findViewById(R.id.iv_create_topic_pic));
        tapInDialog("选择照片");
        PhotoInfo photo = new PhotoInfo();
        photo.setAbsolutePath(picture("hill.png"));
        // Each call removes one entry from the shadow's queue of started-for-result intents, so
        // entries started before the picker are dropped until the PickImageActivity intent is
        // reached.
        Intent picker = shadowOf(write).getNextStartedActivityForResult().intent;
        while (!picker.getComponent().getClassName().equals(PickImageActivity.class.getName())) {
            picker = shadowOf(write).getNextStartedActivityForResult().intent;
        }
        // makeDataIntent wraps the one photo as the picker's OK result, which is what the create
        // screen receives from a real pick.
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, PickerContract.makeDataIntent(Collections.singletonList(photo)));
        // the place comes from AMap's network location, which finds no cell or Wi-Fi here
        Backend.waitFor(() -> ShadowToast.showedToast("获取位置信息失败"));
        // tv_right_text is the screen's send action; the screen finishing is taken as the sign
        // that the save went through.
        tap(write.findViewById(R.id.tv_right_text));
        Backend.waitFor(write::isFinishing);

        SearchActivity search = openSearch("13800000002");
        search(search, "山里空气");
        tap(row(search.findViewById(R.id.diary_rcv), 0));
        DiaryDetailActivity diary = Backend.follow(search, DiaryDetailActivity.class);
        Backend.waitFor(() -> text(diary, R.id.tv_diary_title).equals("山里的一天"));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.iv_topic_detail_pics).getVisibility());
        // getCreatedFromResId compares the mood drawable with the resource it was loaded from, not
        // with its pixels.
        assertEquals(R.mipmap.icon_mood_5, shadowOf(((ImageView) diary.findViewById(R.id.iv_diary_mood)).getDrawable()).getCreatedFromResId());
    }

    /**
     * A photo is picked, then the video choice is opened and the gallery returns RESULT_CANCELED
     * with no data. The saved diary must still hold the one photo.
     */
    @Test
    public void aCancelledVideoPickKeepsThePhotoForTheDiary() throws IOException {
        MainActivity main = main("13800000001", 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateDiaryActivity.start(main);
        CreateDiaryActivity write = Backend.follow(main, CreateDiaryActivity.class);
        ((EditText) write.findViewById(R.id.tv_title)).setText("窗外");
        ((EditText) write.findViewById(R.id.edt_create_diary_content)).setText("窗外的树绿了");
        tap(write.findViewById(R.id.iv_create_topic_pic));
        tapInDialog("选择照片");
        PhotoInfo photo = new PhotoInfo();
        photo.setAbsolutePath(picture("tree.png"));
        // startedForResult from UiSteps supplies the intent started for PickImageActivity, so the
        // result goes to the request that screen is waiting on.
        shadowOf(write).receiveResult(startedForResult(write, PickImageActivity.class), Activity.RESULT_OK,
                PickerContract.makeDataIntent(Collections.singletonList(photo)));
        // 选择视频, then the gallery is left without a pick
        tap(write.findViewById(R.id.iv_create_topic_pic));
        tapInDialog("选择视频");
        // A null data intent matches what a gallery left without a pick sends back.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tap(write.findViewById(R.id.tv_right_text));
        Backend.waitFor(write::isFinishing);
        // the diary is stored with its photo
        JSONObject stored = JSON.parseArray(server.rows("topic")).stream().map(JSONObject.class::cast)
                .filter(t -> t.getString("content").equals("窗外的树绿了")).findFirst().get();
        // The stored rows are parsed as a JSON array and filtered by content; findFirst().get()
        // throws, and so fails the test, if no row matches. An imgs array of size 1 means
        // cancelling the video kept the earlier photo.
        assertEquals(1, stored.getJSONArray("imgs").size());
    }

    /**
     * After a reply to a comment is sent, the next comment must be a plain top-level one. Its row
     * shows the content and no reply label.
     */
    @Test
    public void aCommentAfterAReplyAnswersNoOne() {
        diary("13800000001", "雨天", "下了一整天的雨", "");
        SearchActivity search = openSearch("13800000002");
        search(search, "一整天的雨");
        tap(row(search.findViewById(R.id.diary_rcv), 0));
        DiaryDetailActivity diary = Backend.follow(search, DiaryDetailActivity.class);
        Backend.waitFor(() -> text(diary, R.id.tv_diary_title).equals("雨天"));
        tap(diary.findViewById(R.id.edit_comment));
        sendInput("听雨");
        RecyclerView comments = diary.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> items(comments).size() == 1);
        // Tapping the first comment row enters reply mode for the "好听" message; the later "明天放晴"
        // input must no longer be tied to that row.
        tap(row(comments, 0));
        tap(diary.findViewById(R.id.edit_comment));
        sendInput("好听");
        Backend.waitFor(() -> items(comments).size() == 2);

        // the next comment is a plain one, not another reply
        tap(diary.findViewById(R.id.edit_comment));
        sendInput("明天放晴");
        Backend.waitFor(() -> items(comments).size() == 3);
        assertEquals("明天放晴", text(row(comments, 2), R.id.tv_item_comment_content));
        // A GONE label2 marks the third row as a plain comment, while the reply in e1 shows its
        // "@" prefix there.
        assertEquals(View.GONE, row(comments, 2).findViewById(R.id.label2).getVisibility());
    }

    /**
     * A diary saved with "only me" visibility must not appear when another user searches for it.
     * It must still show up in the author's own posts list.
     */
    @Test
    public void aDiaryForOnlyMeIsLeftOutOfOthersSearchButInMyList() {
        MainActivity main = main("13800000001", 4);
        CreateDiaryActivity.start(main);
        CreateDiaryActivity write = Backend.follow(main, CreateDiaryActivity.class);
        ((EditText) write.findViewById(R.id.tv_title)).setText("心事");
        ((EditText) write.findViewById(R.id.edt_create_diary_content)).setText("只写给自己的心事");
        // permission_only is the visibility choice under test; e2 uses permission_all instead.
        tap(write.findViewById(R.id.permission_only));
        tap(write.findViewById(R.id.tv_right_text));
        Backend.waitFor(write::isFinishing);

        SearchActivity search = openSearch("13800000002");
        search(search, "只写给自己");
        // The diary result list is hidden as a whole when the search finds no diary.
        assertEquals(View.GONE, search.findViewById(R.id.diary_rcv).getVisibility());

        MainActivity mine = main("13800000001", 4);
        tap(mine.findViewById(R.id.ll_mine_topic));
        MyUserDyContainerActivity posts = Backend.follow(mine, MyUserDyContainerActivity.class);
        // Only the first fragment the container activity adds is read; its rcv_page is the
        // author's own posts list.
        RecyclerView list = posts.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv_page);
        // Not every row has a topic bean or an ext record, so the null checks skip those rows
        // instead of throwing while the list fills.
        Backend.waitFor(() -> items(list).stream().map(v -> ((TopicViewBean) v).getTopicBean())
                .anyMatch(b -> b != null && b.getExt() != null && b.getExt().getRecord().getContent().equals("只写给自己的心事")));
    }

    /** Publishes a free offline activity as this user through the app's own request; starts in some days. */
    private static void publish(String phone, String title, String city, int inDays) {
        // Free activities are the common case in this file, so this overload sends price 0.
        publish(phone, title, city, inDays, 0);
    }

    private static void publish(String phone, String title, String city, int inDays, int price) {
        // The signed-in phone becomes the activity's publisher, whose published list and review
        // screen the later tests open.
        Backend.signIn(phone);
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        // Content and address are built from the title and city, e.g. title "周末徒步" and city "上海"
        // give "周末徒步，欢迎报名" and "上海人民公园", which e3 checks on the detail page.
        params.put("content", title + "，欢迎报名");
        params.put("photos", "");
        params.put("city", city);
        params.put("address", city + "人民公园");
        // Start time is in seconds: now in ms divided by 1000, plus inDays × 86400; e.g. inDays 3
        // puts it 259200 s ahead. The long literal keeps the multiplication in long arithmetic.
        params.put("start_time", System.currentTimeMillis() / 1000 + inDays * 86400L);
        params.put("member_num", "10");
        // Member count and price go as strings; e.g. price 30 is sent as "30", the amount the
        // priced test later finds on its order.
        params.put("price", String.valueOf(price));
        await(l -> InteratorFactory.create(ActivityInteractor.class).publishActivity(params, l));
    }

    /** The row of a list of activities whose title is this. */
    private static View activityRow(RecyclerView list, String title) {
        // Waits first until some row has the title, then scans the current items for its position;
        // if the row has gone by the time of the scan, the AssertionError carries the title.
        Backend.waitFor(() -> items(list).stream().anyMatch(a -> ((ActivityBean) a).getTitle().equals(title)));
        for (int i = 0; i < items(list).size(); i++) {
            if (((ActivityBean) items(list).get(i)).getTitle().equals(title)) {
                return row(list, i);
            }
        }
        throw new AssertionError(title);
    }

    /** From the "me" tab's activities entry to one activity's page. */
    private static PlayDetailActivity openActivity(String phone, String title) {
        // Tab 4 of the main screen is where layout_contacthousekeep leads to the list of all
        // activities.
        MainActivity main = main(phone, 4);
        tap(main.findViewById(R.id.layout_contacthousekeep));
        PlayAndJoyActivity all = Backend.follow(main, PlayAndJoyActivity.class);
        tap(activityRow(all.findViewById(R.id.rcv_page), title));
        return Backend.follow(all, PlayDetailActivity.class);
    }

    /**
     * A second user opens an activity published by the first and sees its title, its derived
     * address and content, and the bottom bar.
     */
    @Test
    public void e3BrowseActivitiesAndOpenOne() {
        publish("13800000001", "周末徒步", "上海", 3);
        PlayDetailActivity detail = openActivity("13800000002", "周末徒步");
        Backend.waitFor(() -> text(detail, R.id.tv_title).equals("周末徒步"));
        assertEquals("上海人民公园", text(detail, R.id.tv_address));
        assertEquals("周末徒步，欢迎报名", text(detail, R.id.tv_details));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_layout).getVisibility());
    }

    /**
     * A second user signs up from the detail page with a note. The success toast appears, and a
     * rebuilt detail page then lists one participant.
     */
    @Test
    public void e4SignUpForAnActivity() {
        publish("13800000001", "读书会", "上海", 2);
        PlayDetailActivity detail = openActivity("13800000002", "读书会");
        Backend.waitFor(() -> text(detail, R.id.tv_title).equals("读书会"));
        tap(detail.findViewById(R.id.tv_enter));
        JoinInPlayActivity join = Backend.follow(detail, JoinInPlayActivity.class);
        // The phone field comes pre-filled with the signed-in user's phone, so the sign-up needs
        // no typing there.
        assertEquals("13800000002", text(join, R.id.et_phone));
        ((EditText) join.findViewById(R.id.et_desc)).setText("喜欢读书");
        tap(join.findViewById(R.id.tv_right_text));
        Backend.waitFor(() -> ShadowToast.showedToast("报名成功，等待审核"));

        // Building the page again from the same intent loads the participant list anew, so one row
        // shows the sign-up was stored.
        PlayDetailActivity again = Robolectric.buildActivity(PlayDetailActivity.class, detail.getIntent()).setup().get();
        RecyclerView joined = again.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> items(joined).size() == 1);
    }

    /**
     * Publishes an activity through the form with city, typed address, date, member count and
     * price. It is then edited from the user's published list, and another user sees the new title
     * with the content unchanged.
     */
    @Test
    public void e6PublishAnActivityThenEditIt() {
        MainActivity main = main("13800000001", 4);
        PublishPlayActivity.start(main);
        PublishPlayActivity publish = Backend.follow(main, PublishPlayActivity.class);
        ((EditText) publish.findViewById(R.id.et_title)).setText("城市夜跑");
        ((EditText) publish.findViewById(R.id.et_content)).setText("一起跑五公里");
        tap(publish.findViewById(R.id.layout_activity_city));
        pickCity(publish, "杭州");
        tap(publish.findViewById(R.id.layout_activity_address));
        // the address screen offers AMap's online tips; here its typed keyword comes back
        shadowOf(publish).receiveResult(startedForResult(publish, AddressInputTipsActivity.class),
                PublishPlayActivity.RESULT_CODE_KEYWORDS, new Intent().putExtra("ADDRESS", "西湖边"));
        // The address result above (RESULT_CODE_KEYWORDS with extra "ADDRESS") is what the edit
        // screen later shows as "西湖边".
        tap(publish.findViewById(R.id.layout_activity_time));
        // The first NumberPicker in the date dialog is taken as the year; adding one moves the
        // start one year past the picker's starting value.
        NumberPicker year = inDialog(NumberPicker.class).get(0);
        year.setValue(year.getValue() + 1);
        tapInDialog("确定");
        tap(publish.findViewById(R.id.layout_activity_num));
        // Member count 8 and price 0 go in through input prompts opened by their rows.
        sendInput("8");
        tap(publish.findViewById(R.id.layout_activity_price));
        sendInput("0");
        tap(publish.findViewById(R.id.tv_right_text));
        Backend.waitFor(publish::isFinishing);

        // Argument 2 gives the list the tests use for activities this user published (its rows
        // carry edit, verify and options buttons); argument 3 is used below for activities the
        // user joined.
        FragmentActivity mine = host(MyActivityFragment.newInstance(2));
        tap(activityRow(mine.findViewById(R.id.rcv_page), "城市夜跑").findViewById(R.id.btn_edit));
        PublishPlayActivity edit = Backend.follow(mine, PublishPlayActivity.class);
        // The edit screen opens pre-filled with the stored city and address.
        assertEquals("杭州", text(edit, R.id.tv_activity_city));
        assertEquals("西湖边", text(edit, R.id.tv_activity_address));
        ((EditText) edit.findViewById(R.id.et_title)).setText("城市夜跑改期");
        tap(edit.findViewById(R.id.tv_right_text));
        Backend.waitFor(edit::isFinishing);

        PlayDetailActivity seen = openActivity("13800000002", "城市夜跑改期");
        Backend.waitFor(() -> text(seen, R.id.tv_title).equals("城市夜跑改期"));
        // Only the title was changed, so the details still hold the original content.
        assertEquals("一起跑五公里", text(seen, R.id.tv_details));
    }

    /** Signs up for the activity with this title as this user, through the app's own requests. */
    private static void join(String phone, String title) {
        // Signs in as the joining user before looking up the activity id, so the list is fetched
        // as that user.
        Backend.signIn(phone);
        List<ActivityBean> all = new ArrayList<>();
        // The listener collects the activities from a MyActivityListEntity response and then
        // forwards the call to await's listener l, so await still gets its answer.
        await(l -> InteratorFactory.create(ActivityInteractor.class).getMyActivityList(1, 1, (type, data, status) -> {
            if (data instanceof MyActivityListEntity) {
                all.addAll(((MyActivityListEntity) data).getList());
            }
            l.onResponse(type, data, status);
        }));
        Map<String, Object> params = new HashMap<>();
        // The lookup needs the list already filled, i.e. await must have returned after the
        // response; findFirst().get() throws when no activity has the title.
        params.put("activity_id", all.stream().filter(a -> a.getTitle().equals(title)).findFirst().get().getId());
        // The sign-up uses the user's own phone, a fixed sex and an empty note.
        params.put("mobile", phone);
        params.put("sex", "男");
        params.put("brief", "");
        await(l -> InteratorFactory.create(ActivityInteractor.class).joinActivity(params, l));
    }

    /** The applicants' list of a review screen's tab (0 all, 1 agreed, 2 refused). */
    private static RecyclerView applicants(PlayVerifyListActivity review, int tab) {
        ((TabLayout) review.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Idling the main looper lets the tab selection switch the pager before its page is read.
        // The page is then taken as the pager's child at the same index as the tab.
        shadowOf(getMainLooper()).idle();
        return ((ViewPager) review.findViewById(R.id.viewPager)).getChildAt(tab).findViewById(R.id.rcv_page);
    }

    /**
     * The publisher agrees to an applicant, who then shows on the agreed tab. The applicant signs
     * in to the activity, and the publisher finally deletes it from the options popup.
     */
    @Test
    public void e7ManageMyActivitiesReviewSignInAndDelete() {
        publish("13800000001", "羽毛球", "上海", 1);
        join("13800000002", "羽毛球");

        main("13800000001", 4);
        FragmentActivity mine = host(MyActivityFragment.newInstance(2));
        RecyclerView published = mine.findViewById(R.id.rcv_page);
        // btn_verify on the publisher's row opens the review screen for that activity.
        tap(activityRow(published, "羽毛球").findViewById(R.id.btn_verify));
        PlayVerifyListActivity review = Backend.follow(mine, PlayVerifyListActivity.class);
        RecyclerView pending = applicants(review, 0);
        Backend.waitFor(() -> items(pending).size() == 1);
        assertEquals("阿哲", text(row(pending, 0), R.id.tv_nickname));
        tap(row(pending, 0).findViewById(R.id.btn_agree));
        // After agreeing, the same row's button turns to its agreed text.
        Backend.waitFor(() -> text(row(pending, 0), R.id.btn_agree).equals("已同意"));
        // A rebuilt review screen is read on tab 1 (agreed), so the agreement must have been
        // stored.
        PlayVerifyListActivity again = Robolectric.buildActivity(PlayVerifyListActivity.class, review.getIntent()).setup().get();
        RecyclerView agreed = applicants(again, 1);
        Backend.waitFor(() -> items(agreed).size() == 1);

        Backend.signIn("13800000002");
        // Argument 3 lists activities the user joined; its rows carry the sign-in button.
        FragmentActivity joined = host(MyActivityFragment.newInstance(3));
        tap(activityRow(joined.findViewById(R.id.rcv_page), "羽毛球").findViewById(R.id.btn_sign_in));
        Backend.waitFor(() -> ShadowToast.showedToast("签到成功"));

        Backend.signIn("13800000001");
        FragmentActivity mineAgain = host(MyActivityFragment.newInstance(2));
        RecyclerView list = mineAgain.findViewById(R.id.rcv_page);
        tap(activityRow(list, "羽毛球").findViewById(R.id.btn_opt));
        // btn_opt opens a popup window, which is found through the application shadow's latest
        // popup rather than through the activity.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_delete));
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        // The list must drop the deleted title, not only show the success toast.
        Backend.waitFor(() -> items(list).stream().noneMatch(a -> ((ActivityBean) a).getTitle().equals("羽毛球")));
    }

    /**
     * The official list holds one activity that none of these tests publish. After picking a city,
     * the same-city list keeps only that city's activity, and the official "more" screen opens the
     * official activity.
     */
    @Test
    public void e5OfficialAndSameCityActivities() {
        publish("13800000001", "西湖骑行", "杭州", 4);
        publish("13800000001", "外滩摄影", "上海", 4);
        // Opening the main screen on tab 2 signs in the second user before the recommendation
        // fragment is hosted.
        main("13800000002", 2);
        FragmentActivity host = host(PlayRecomFragment.newInstance());
        RecyclerView official = host.findViewById(R.id.recom_rcv);
        Backend.waitFor(() -> items(official).size() == 1);
        assertEquals("有枝官方单身派对", text(row(official, 0), R.id.tv_activity_name));

        tap(host.findViewById(R.id.btn_change_city));
        pickCity(host, "杭州");
        RecyclerView sameCity = host.findViewById(R.id.same_city_rcv);
        // Two activities were published in different cities; picking 杭州 must leave only the one
        // there.
        Backend.waitFor(() -> items(sameCity).size() == 1);
        assertEquals("西湖骑行", text(row(sameCity, 0), R.id.tv_activity_name));

        tap(host.findViewById(R.id.btn_official_more));
        RecomPlayActivity more = Backend.follow(host, RecomPlayActivity.class);
        RecyclerView all = more.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> items(all).size() == 1);
        tap(row(all, 0));
        PlayDetailActivity detail = Backend.follow(more, PlayDetailActivity.class);
        Backend.waitFor(() -> text(detail, R.id.tv_title).equals("有枝官方单身派对"));
    }

    /**
     * After a second user signs up, the publisher's notice list, loaded through XUtils, shows a
     * row naming the applicant and the activity as unread. Tapping the row opens a WebActivity.
     */
    @Test
    public void e8ActivityNoticesThroughXUtils() {
        publish("13800000001", "陶艺体验", "上海", 5);
        join("13800000002", "陶艺体验");
        MainActivity main = main("13800000001", 0);
        main.startActivity(new Intent(main, EventListActivity.class));
        EventListActivity notices = Backend.follow(main, EventListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("阿哲 报名了你的活动「陶艺体验」", text(row(list, 0), R.id.item_event_title));
        assertEquals("未读", text(row(list, 0), R.id.item_event_status));
        tap(row(list, 0).findViewById(R.id.item_event_layout));
        // getNextStartedActivity removes the started intent from the shadow's queue, so it is read
        // only once.
        assertEquals(WebActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An applicant the publisher refused gets the refusal toast on sign-in, and the success toast
     * never appears.
     */
    @Test
    public void aRefusedApplicantCannotSignIn() {
        publish("13800000001", "插花课", "上海", 2);
        join("13800000002", "插花课");
        main("13800000001", 4);
        FragmentActivity mine = host(MyActivityFragment.newInstance(2));
        tap(activityRow(mine.findViewById(R.id.rcv_page), "插花课").findViewById(R.id.btn_verify));
        RecyclerView pending = applicants(Backend.follow(mine, PlayVerifyListActivity.class), 0);
        Backend.waitFor(() -> items(pending).size() == 1);
        tap(row(pending, 0).findViewById(R.id.btn_refuse));
        Backend.waitFor(() -> text(row(pending, 0), R.id.btn_refuse).equals("已拒绝"));

        Backend.signIn("13800000002");
        FragmentActivity joined = host(MyActivityFragment.newInstance(3));
        tap(activityRow(joined.findViewById(R.id.rcv_page), "插花课").findViewById(R.id.btn_sign_in));
        Backend.waitFor(() -> ShadowToast.showedToast("报名未通过审核，无法签到"));
        // showedToast checks every toast shown so far, so this also rules out an earlier success
        // toast.
        assertFalse(ShadowToast.showedToast("签到成功"));
    }

    /**
     * Signing up for an activity priced at 30 opens the payment-method dialog instead of the
     * pending-review toast. A payment attempt that ends in failure leaves an unpaid order for 30
     * linked to the sign-up, and signing in is then refused as unpaid.
     */
    @Test
    public void aPricedSignUpAsksForItsPaymentStaysUnpaidAndCannotSignIn() {
        publish("13800000001", "品酒会", "上海", 2, 30);
        PlayDetailActivity detail = openActivity("13800000002", "品酒会");
        Backend.waitFor(() -> text(detail, R.id.tv_title).equals("品酒会"));
        tap(detail.findViewById(R.id.tv_enter));
        JoinInPlayActivity join = Backend.follow(detail, JoinInPlayActivity.class);
        tap(join.findViewById(R.id.tv_right_text));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayWayDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.showedToast("报名成功，等待审核"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.open_btn));
        // The failure toast text is matched by prefix only, since anything after "支付失败" is not
        // fixed here.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        // The order's ext field holds the id of the sign-up row, which is how the matching join
        // row is found.
        JSONObject order = JSON.parseArray(server.rows("order")).getJSONObject(0);
        assertEquals(30.0, order.getDoubleValue("amount"), 0.001);
        assertEquals("unpaid", order.getString("status"));
        JSONObject signUp = JSON.parseArray(server.rows("join")).stream().map(JSONObject.class::cast)
                .filter(j -> j.getString("id").equals(order.getString("ext"))).findFirst().get();
        // pay_status 0 on the sign-up goes with the order's "unpaid" status.
        assertEquals(0, signUp.getIntValue("pay_status"));

        FragmentActivity joined = host(MyActivityFragment.newInstance(3));
        tap(activityRow(joined.findViewById(R.id.rcv_page), "品酒会").findViewById(R.id.btn_sign_in));
        Backend.waitFor(() -> ShadowToast.showedToast("报名尚未支付，无法签到"));
    }

    /**
     * Clearing the pre-filled phone and sending must show the phone prompt and store nothing: a
     * rebuilt detail page lists no participant.
     */
    @Test
    public void aSignUpNeedsAPhoneNumber() {
        publish("13800000001", "剧本杀", "上海", 2);
        PlayDetailActivity detail = openActivity("13800000002", "剧本杀");
        Backend.waitFor(() -> text(detail, R.id.tv_title).equals("剧本杀"));
        tap(detail.findViewById(R.id.tv_enter));
        JoinInPlayActivity join = Backend.follow(detail, JoinInPlayActivity.class);
        ((EditText) join.findViewById(R.id.et_phone)).setText("");
        tap(join.findViewById(R.id.tv_right_text));
        // The toast is checked without waiting, so it must come straight from the tap.
        assertEquals("请输入报名手机号", ShadowToast.getTextOfLatestToast());
        PlayDetailActivity again = Robolectric.buildActivity(PlayDetailActivity.class, detail.getIntent()).setup().get();
        Backend.waitFor(() -> text(again, R.id.tv_title).equals("剧本杀"));
        assertEquals(0, items(again.findViewById(R.id.recyclerView)).size());
    }

    /**
     * A diary with content but no title shows the title prompt and keeps the screen open.
     */
    @Test
    public void aDiaryNeedsATitle() {
        MainActivity main = main("13800000001", 4);
        CreateDiaryActivity.start(main);
        CreateDiaryActivity write = Backend.follow(main, CreateDiaryActivity.class);
        ((EditText) write.findViewById(R.id.edt_create_diary_content)).setText("没有标题的日记");
        tap(write.findViewById(R.id.tv_right_text));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // isFinishing false means the send action returned before closing the screen.
        assertFalse(write.isFinishing());
    }
}
