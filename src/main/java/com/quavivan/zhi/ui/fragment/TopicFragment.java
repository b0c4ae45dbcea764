/*
 * Runs a feed screen that mixes friends' posts with random ("rand") topics and one "today" topic,
 * with pull-to-refresh and load-more. initView creates the presenter that initData uses, so
 * initView must run first. Each load asks for rand topics first, then asks for friends' posts from
 * that request's onDone, and merges the two: page 1 rebuilds a fixed head layout, later pages
 * append. Today's topic comes on its own request and is either put into the built list or held for
 * the next rebuild. Like and comment requests change the tapped entity in place and redraw.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.net.listener.HttpResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.mvp.contract.MakeFriendsContract;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.MakeFriendsPresenter;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.FriendCircleAdapter;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TopicFragment extends BaseFragment<MakeFriendsPresenter> implements MakeFriendsContract.View {
    String TAG = TopicFragment.class.getSimpleName();
    @BindView(R.id.swipe_layout_page)
    SmartRefreshLayout smart;

    RecyclerView recyclerViewTab;
    @BindView(R.id.rv_friend_circle)
    RecyclerView rvFriendCircle;
    private FriendCircleAdapter friendCircleAdapter;
    /**
     * Rows handed to the adapter on page 1, rebuilt from empty by setAdapterNewData on each page-1
     * answer.
     */
    private List<TopicBean> topicAllBeanList;
    /**
     * Stays null until a "today" request succeeds with a non-empty list; until then
     * setAdapterNewData puts a blank placeholder in its row.
     */
    private TopicBean everyTopicEntity;
    /**
     * While this is null, getIndexHost drops its answer, so no rows appear until a rand request
     * has succeeded. mergeTopic removes each rand it uses from the list it is given.
     */
    private TopicList randTopicList;
    private TopicList friendList;
    private UserInteractor interactor;
    private MakeFriendsPresenter makeFriendsPresenter;
    TextView tvSearch;

    public TopicFragment() {
        interactor = InteratorFactory.create(UserInteractor.class);
    }

    public static TopicFragment newInstance(MakeFriendsType type) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {
        topicAllBeanList = new ArrayList<>();
        makeFriendsPresenter = initPresenter();
        smart.setRefreshHeader(new ClassicsHeader(mContext));
        smart.setRefreshFooter(new ClassicsFooter(mContext));

        friendCircleAdapter = new FriendCircleAdapter();
        rvFriendCircle.setLayoutManager(new LinearLayoutManager(mContext));
        rvFriendCircle.setAdapter(friendCircleAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_head, null);
        recyclerViewTab = view.findViewById(R.id.recyclerView_tab);
        tvSearch = view.findViewById(R.id.search_et);
        // Both callbacks close their animation after 500 ms whether or not data has arrived; the
        // rows come later through getIndexHost.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the page counter on and asks for 8 friends and 4 rands; with
                // page above 1, getIndexHost appends instead of rebuilding.
                page++;
                initTopListData(page,8,4);
                smart.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 sends the answer through setAdapterNewData, which replaces
                // every row.
                page = 1;
                initTopListData(1,8,2);
                smart.finishRefresh(500);
            }
        });
        friendCircleAdapter.setGoLikeListener(new FriendCircleAdapter.GoLikeListener() {
            @Override
            public void goLike(String topicId, String likeState, TopicBean mEntity) {
                // A likeState of "1" sends an unlike; any other value, null included, sends a
                // like.
                like(topicId, !"1".equals(likeState), mEntity);
            }
        });
        friendCircleAdapter.setGoCommentListener(new FriendCircleAdapter.GoCommentListener() {
            @Override
            public void goComment(String record_id, TopicBean mEntity) {
                // The record id comes from the entity, not from the callback's record_id argument.
                showCommentDialog(mEntity.getExt().getRecord().getId(), mEntity);
            }
        });
        friendCircleAdapter.setGoOtherHomepageListener(new FriendCircleAdapter.GoOtherHomepageListener() {
            @Override
            public void goOtherHomepage(Context context, String user_id) {
                OtherUserPageNewActivity.start(context, user_id);
            }
        });
        friendCircleAdapter.setGoTopicPageListener(new FriendCircleAdapter.GoTopicPageListener() {
            @Override
            public void goTopicPage(Context context, String topicName,String topicId) {
                TopicListActivity.start(context, topicName,topicId);
            }
        });


    }

    /**
     * Asks for one "today" topic. If the list is already built (more than two rows), the topic
     * replaces row 2 at once; otherwise it waits in everyTopicEntity for setAdapterNewData. An
     * empty answer changes nothing, and a null list makes requireNonNull throw.
     */
    private void getEveryAllHost() {
        topicAllBeanList.add(new TopicBean());
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", "today");
        map.put("limit", 1);
        interactor.getTopicAllHost(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof TopicList) {
                    TopicList everyDayEntity=(TopicList) o;
                    if (Objects.requireNonNull(everyDayEntity.getList()).size()>0) {
                        everyTopicEntity=everyDayEntity.getList().get(0);
                        if (topicAllBeanList.size() > 2) {
                            // The list is already shown: today's topic takes its placeholder row.
                            topicAllBeanList.set(2, everyTopicEntity);
                            friendCircleAdapter.notifyDataSetChanged();
                        }
                        Log.e("everyTopicEntity", everyTopicEntity.toString());
                    }
                }
            }
        });
    }
    /**
     * The page == 1 test reads the parameter, not the field, to choose between rebuilding and
     * appending. Results reach the adapter only through the callback; the returned list is a new,
     * empty one.
     */
    private List<TopicBean> getIndexHost(int page ,int limit) {
        interactor.getIndexHost(page,limit, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof  TopicList && randTopicList != null) {
                    // Merges with what randTopicList holds: getTopicAllHost's answer, which this
                    // request waits for.
                    friendList = (TopicList) o;
                   Log.e("friend randTopicList", randTopicList.getList().toString());
                   Log.e("friendRandTopicListSize", randTopicList.getList().size()+"");
                   Log.e("friendList data", friendList.getList().size()+"");
                   Log.e("friendListBean", friendList.getList().toString());
                   if (page==1) {
                        setAdapterNewData(randTopicList.getList(),friendList.getList());
                   } else {
                        addAdapterListData(randTopicList.getList(),friendList.getList());

                   }
                }
            }
        });
        return new ArrayList<>();
    }

    /**
     * Stores the rand answer in randTopicList and runs then from onDone, so the friends' request
     * starts only after this one finishes. If no TopicList was stored, getIndexHost uses the
     * previous randTopicList, or drops its answer when none exists yet.
     */
    private List<TopicBean> getTopicAllHost(int page , int limit, Runnable then) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", "rand");
        map.put("limit", limit);


        interactor.getTopicAllHost(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof  TopicList) {
                    // randList
                    randTopicList = (TopicList) o;
                   Log.e("randTopicList", randTopicList.getList().toString());
                   Log.e("randTopicList size", randTopicList.getList().size()+"");
                }
            }

            @Override
            public void onDone() {
                super.onDone();
                then.run();
            }
        });
        return new ArrayList<>();
    }
    /**
     * TextUtils.isEmpty catches both null and empty text, so only non-empty text is sent.
     */
    private void showCommentDialog(String id, TopicBean mEntity) {
        CommentDialog dialog = new CommentDialog(mContext);
        dialog.setOnCommentListener((dialog1, comment) -> {
            if (TextUtils.isEmpty(comment)) {
                return;
            }
            comment(id, comment, mEntity);
        });
        dialog.show();
    }

    /**
     * On success, and only while isSafe() is true, the entity is marked commented and its local
     * count goes up by one, for example from 4 to 5.
     */
    private void comment(String id, String comment, TopicBean mEntity) {
        InteratorFactory.create(TopicInteractor.class).addComment(id, comment, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (TopicFragment.this.isSafe()) {
                    mEntity.getExt().getRecord().getExt().setIf_comm("1");
                    int comment = mEntity.getExt().getRecord().getComment()+1;
                    mEntity.getExt().getRecord().setComment(comment);
                    friendCircleAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * On success, if_like becomes "1" or "0" and the like count moves one step in that direction,
     * for example 10 becomes 11 on like and 9 on unlike.
     */
    private void like(String id,boolean isLike, TopicBean mEntity) {
        InteratorFactory.create(TopicInteractor.class).like(id, isLike, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mEntity.getExt().getRecord().getExt().setIf_like(isLike?"1":"0");
                int likeCount = mEntity.getExt().getRecord().getLike();
                if (isLike) {
                    likeCount++;
                } else {
                    likeCount--;
                }
                mEntity.getExt().getRecord().setLike(likeCount);
                friendCircleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected MakeFriendsPresenter initPresenter() {
        return new MakeFriendsPresenter(this);
    }

    /**
     * Only the rand and friends requests are chained. Today's topic can land before or after the
     * list is built, so both getEveryAllHost and setAdapterNewData handle it.
     */
    @Override
    protected void initData() {
        makeFriendsPresenter.getCircleData();
        getEveryAllHost();
        initTopListData(1,8,2);
    }

    /**
     * The friends' request starts once the rand topics have answered, as it merges them in. The
     * first load and refresh take 8 friends and 2 rands; load-more takes 8 friends and 4 rands.
     */
    private void initTopListData(int page,int friendLimit,int randLimit) {
        getTopicAllHost(page,randLimit, () -> getIndexHost(page,friendLimit));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void showHostTypeData(List<HostTypeBean> list) {

    }

    @Override
    public void showTagList(List<RecommendTagBean> list) {

    }

    @Override
    public void showRecoDataForYou(List<UserRecoBean> topicLists) {


    }

    /**
     * Builds page 1 in this order: a placeholder, a friend, today's topic, two friends, a
     * placeholder, then the remaining friends merged with the rands. With 7 friends and 2 rands
     * that is 6 head rows plus 6 merged rows. If there are fewer than 3 friends, allListAdd skips
     * the missing ones and the head is shorter.
     */
    private void setAdapterNewData(List<TopicBean> randTopicBeanList, List<TopicBean> friendTopicBeanList) {
        // subList is a view, so the removals and inserts below also change the answer's own list.
        if (friendTopicBeanList.size()>7) {
            friendTopicBeanList = friendTopicBeanList.subList(0, 7);//keep at most the first 7
        }
        topicAllBeanList.clear();
        topicAllBeanList.add(new TopicBean());
        allListAdd(friendTopicBeanList);
        // Rows are typed by position, so a placeholder holds today's row until the topic arrives.
        topicAllBeanList.add(everyTopicEntity != null ? everyTopicEntity : new TopicBean());
        allListAdd(friendTopicBeanList);
        allListAdd(friendTopicBeanList);
        topicAllBeanList.add(new TopicBean());

        Log.e("randTopicBeanList", randTopicBeanList.size() + "");
        Log.e("friendTopicBeanList", friendTopicBeanList.size() + "");

            topicAllBeanList.addAll(mergeTopic(friendTopicBeanList, randTopicBeanList));
        Log.e("topicAllBeanList", topicAllBeanList.size() + "");
        friendCircleAdapter.setNewData(topicAllBeanList);

    }
    /*
     *   merge friendList and randList: a rand topic goes into every third slot
     */
    private List<TopicBean> mergeTopic(List<TopicBean> friendTopicBeanList, List<TopicBean> randTopicBeanList) {
        Log.e("topicAllBeanList", topicAllBeanList.size() + "");
        // The bound is read again on each pass, and the + 1 lets one rand go at the very end. With
        // 8 friends and 4 rands, rands go in at 2, 5, 8 and 11, giving 12 rows; with 4 friends and
        // 2 rands, they go in at 2 and 5, giving 6.
        for (int i = 0; i < friendTopicBeanList.size() + 1; i++) {
            if ((i + 1) % 3 == 0) {
                // When the rands run out, the remaining friends keep their order. Rands left after
                // the last slot stay in randTopicBeanList.
                if (randTopicBeanList.size() < 1) {
                    break;
                }
                friendTopicBeanList.add(i, randTopicBeanList.get(0));
                randTopicBeanList.remove(0);
            }
        }
        Log.e("mergeTopicSubList", friendTopicBeanList.size() + "");
        Log.e("mergeTopiclistadat", friendTopicBeanList.toString() + "");
        return friendTopicBeanList;
    }

    /**
     * Moves the first friend across, taking it out of the source list; an empty list adds nothing,
     * so no row is filled.
     */
    private void allListAdd(List<TopicBean> friendTopicBeanList) {
        if (friendTopicBeanList.isEmpty()) {
            return;
        }
        topicAllBeanList.add(friendTopicBeanList.get(0));
        friendTopicBeanList.remove(0);
    }
    /**
     * Later pages get no head rows; the merged list is appended after the adapter's existing rows.
     */
    private void addAdapterListData( List<TopicBean> randTopicBeanList, List<TopicBean> friendTopicBeanList) {
        List<TopicBean> listTopic = mergeTopic(friendTopicBeanList, randTopicBeanList);
        friendCircleAdapter.addData(listTopic);
    }

    @Override
    public void showRecoNearByForYou(List<TopicBean> dataList) {

    }

    @Override
    public void showRecoNewForYou(List<TopicBean> dataList) {

    }

    @Override
    public void showRecoRankList(List<UserTopBean> list) {

    }

    @Override
    public void showCircleData(List<CircleData.CircleBean> circleDataList) {
        friendCircleAdapter.setCircleBeans(circleDataList);
    }
}
