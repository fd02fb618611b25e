/*
 * Shows another user's profile page. The author id comes from the "uid" intent extra. With that
 * id, the profile header is fetched once, and the author's videos are paged into a two-column
 * staggered grid that the pull-to-refresh layout drives. The fields page and totalPage are shared
 * between the refresh listener and the videoList callbacks, which move page back when a request
 * fails. The grid's list and videoBean.dataList are filled in the same order, so a tapped position
 * lines up with the list handed to the player. The follow button flips its label before
 * collectUser replies and flips it back if the request fails.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.adapter.UserHomeVideoAdapter;
import com.dorrivik.yqb.ui.fragment.user.FansListFra;
import com.dorrivik.yqb.utils.ImageFilter;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人主页
 */
public class UserHomeAct extends BaseFragAct implements View.OnClickListener {
    /**
     * Every bound view is null until ButterKnife.bind runs in onCreate, so nothing below may touch
     * these fields earlier.
     */
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.tvZp)
    TextView tvZp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.ivAnchorBj)
    ImageView ivAnchorBj;
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;

    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.tvHz)
    TextView tvHz;
    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvAtten)
    TextView tvAtten;
    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.tvsex)
    TextView tvsex;
    @BindView(R.id.tvage)
    TextView tvage;
    @BindView(R.id.tvaddress)
    TextView tvaddress;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.tvfans)
    TextView tvfans;

    private Context mContext;
    /**
     * The 1-based number of the last page requested. It moves forward before each load-more
     * request and back by one if that request fails.
     */
    private int page = 1;
    /**
     * Starts at 1, so load-more reports no more data until a response supplies a larger page
     * count.
     */
    private int totalPage = 1;


    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<DataListBean> listBeans;
    private UserHomeVideoAdapter adapter;

    /**
     * When this is null, userData is skipped, but the grid still refreshes with a null author_id
     * in the request.
     */
    private String author_id;

    /**
     * Set only when the profile has a non-empty icon. Tapping the avatar previews an image only
     * once this is set.
     */
    private String icon;

    /**
     * Its dataList mirrors listBeans item for item and is handed to VideoPlayAct together with the
     * current page.
     */
    ResultBean videoBean;//视频播放用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_home);
        // Binding must follow setContentView, so the views exist, and must precede initView, which
        // uses them at once.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }


    private void initView() {
        // The status bar is made transparent so the blurred header image shows behind it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        author_id = getIntent().getStringExtra("uid");
        if (author_id != null) {
            userData();
        }


        tvAtten.setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", author_id);
                ActivitySwitcher.startFragment(mContext, FansListFra.class, bundle);
            }
        });


        listBeans = new ArrayList<>();
        adapter = new UserHomeVideoAdapter(UserHomeAct.this, listBeans);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // Each side of every item gets 5 pixels, so two neighbouring items are 10 pixels apart and
        // the outer edge is 5 pixels.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(adapter);

        // This must exist before autoRefresh below, because the videoList callbacks clear and
        // append to its dataList.
        videoBean = new ResultBean();
        videoBean.dataList = new ArrayList<>();
        adapter.setOnItemClickListener(new UserHomeVideoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                VideoPlayAct.start(UserHomeAct.this, position, videoBean, page);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //上拉加载更多
                // For example, with totalPage 3 and page 3 the footer shows no more data. With
                // page 2, page becomes 3 and that page is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    videoList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) { //下拉刷新
                // Resetting to page 1 makes videoList clear both lists. Clearing no-more-data lets
                // load-more work again after an earlier end.
                page = 1;
                videoList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // This fires onRefresh, which is how the first page of videos is loaded. Nothing else
        // starts that first load.
        refreshLayout.autoRefresh();

    }

    /**
     * 用户数据
     */
    private void userData() {
        // The viewer's own uid is read from shared preferences, or an empty string if none is
        // stored, and sent with the author being viewed.
        Map map = new HashMap();
        map.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        map.put("author_id", author_id);
        OkHttpHelper.getInstance().post_json(mContext, Url.userData, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {

                // An empty address or age hides its view. The counts and content below keep their
                // layout text when empty.
                if (!StringUtil.isEmpty(result.address)) {
                    tvaddress.setText(result.address);
                    tvaddress.setVisibility(View.VISIBLE);
                } else {
                    tvaddress.setVisibility(View.GONE);
                }

                if (!StringUtil.isEmpty(result.age)) {
                    tvage.setText(result.age);
                    tvage.setVisibility(View.VISIBLE);
                } else {
                    tvage.setVisibility(View.GONE);
                }

                if (!StringUtil.isEmpty(result.collects)) {
                    tvGz.setText(result.collects);
                }

                if (!StringUtil.isEmpty(result.hits)) {
                    tvHz.setText(result.hits);
                }

                if (!StringUtil.isEmpty(result.content)) {
                    tvcontent.setText(result.content);
                }

                tvfans.setText(result.fans);

                // The same icon is loaded twice: once into the round avatar, and once as a bitmap
                // that is blurred with radius 20 and used as the header background.
                if (!StringUtil.isEmpty(result.icon)) {
                    icon = result.icon;
                    PicassoUtil.setImag(mContext, result.icon, ivIcon);
                    Glide.with(UserHomeAct.this.mContext).asBitmap().load(result.icon).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Bitmap bitmap = ImageFilter.blurBitmap(mContext, resource, 20f);
                            ivAnchorBj.setImageBitmap(bitmap);
                        }
                    });
                }
                tvnickname.setText(result.nickname);
                // Only "0" and "1" change the text. Any other value leaves tvsex as it was.
                if (result.sex != null) {
                    switch (result.sex) {
                        case "0":
                            tvsex.setText("女");
                            break;
                        case "1":
                            tvsex.setText("男");
                            break;
                        default:
                            break;
                    }

                }

                // Only "1" shows the followed label. onClick compares the label text against this
                // exact string.
                if ("1".equals(result.collect)) {
                    tvAtten.setText("已关注");
                } else {
                    tvAtten.setText("关注");
                }
            }


            // On error the header keeps its layout defaults.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 获取视频列表
     */
    private void videoList() {
        Map map = new HashMap();
        map.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        map.put("author_id", author_id);
        // The page number is sent as a string.
        map.put("pageNo", "" + page);
        OkHttpHelper.getInstance().post_json(this, Url.videoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The failed page is undone so the next load-more asks for it again. For example,
                // if the request for page 3 fails, page goes back to 2. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // When the response has no totalPage, the previous value is kept.
                if (!StringUtil.isEmpty(result.totalPage)) {
                    totalPage = Integer.parseInt(result.totalPage);
                }
                // Both animations are stopped because this callback serves both refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a refresh, so both lists are emptied before the new items are
                // appended.
                if (page == 1) {
                    listBeans.clear();
                    videoBean.dataList.clear();
                    adapter.notifyDataSetChanged();
                }

                // Both lists get the same items in the same order, which keeps grid positions
                // valid for VideoPlayAct.
                if (result.dataList != null) {
                    videoBean.dataList.addAll(result.dataList);
                    listBeans.addAll(result.dataList);
                }

                // The empty placeholder replaces the grid when nothing has been loaded.
                if (listBeans.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // This rolls back the same way as onFailure, so both failure paths leave page
                // unchanged.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }

        });
    }

    @Override
    public void onClick(View view) {
        // Only ivIcon and tvAtten are given this listener.
        switch (view.getId()) {
            case R.id.ivIcon:
                if (icon != null) {
                    // The preview opens a single image at index 0.
                    ImagePreview
                            .getInstance()
                            .setContext(this)
                            .setIndex(0)
                            .setImage(icon)
                            .start();
                }
                break;
            case R.id.tvAtten:
                // The follow state is read back from the label text, so these strings must match
                // the ones set in userData exactly. Type "2" unfollows and "1" follows. The label
                // flips at once, before the server replies, and flips back if the request fails.
                if (tvAtten.getText().toString().equals("已关注")) {
                    collectUser(author_id, "2");
                    tvAtten.setText("关注");
                } else {
                    collectUser(author_id, "1");
                    tvAtten.setText("已关注");
                }
                break;
        }
    }


    /**
     * 关注/取消关注用户
     */
    private void collectUser(String otherId, String type) {
        // Type "1" follows and "2" unfollows, as chosen by onClick from the current label.
        Map map = new HashMap();
        map.put("uid", SharePrefUtil.getString(mContext, "uid", ""));
        map.put("otherId", otherId);
        map.put("type", type);

        OkHttpHelper.getInstance().post_json(mContext, Url.collectUser, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // This restores the label from before the tap. A failed unfollow ("2") shows the
                // followed label again, and a failed follow shows the follow label.
                tvAtten.setText("2".equals(type) ? "已关注" : "关注");
            }

            // On success the label already shows the new state, so nothing is done.
            @Override
            public void onSuccess(Response response, ResultBean result) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                tvAtten.setText("2".equals(type) ? "已关注" : "关注");
            }

            @Override
            public void onResponse(Response response) {
            }

        });
    }

    //自定义间隔
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The gap in pixels applied to each of the four sides of every item.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space;
        }
    }

}
