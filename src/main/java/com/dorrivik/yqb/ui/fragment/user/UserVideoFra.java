/*
 * Shows the current user's own videos in a two-column grid with pull-to-refresh and paged
 * load-more, and lets the user delete or play a video. page and totalPage drive the paging:
 * refresh resets page to 1, load-more increments it until totalPage, and videoList posts uid,
 * author_id and pageNo to Url.videoList. Each result is added to two lists. listBeans feeds the
 * adapter, and videoBean.dataList is passed to VideoPlayAct together with the tapped index and the
 * current page. Both lists must stay index-aligned, so each clear, append and delete is applied to
 * both. On failure the page number is rolled back, so the next load-more asks for the same page
 * again.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.VideoPlayAct;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.UserVideoAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户——我的视频  Fragment
 */
public class UserVideoFra extends TitleFragment{
    Unbinder unbinder;

    /**
     * The page is 1-based; it is only incremented before a load-more request and is decremented
     * again if that request fails.
     */
    private int page = 1;//页码
    /**
     * Starts at 1 so load-more does nothing until a response supplies the real total.
     */
    private int totalPage = 1;//总页码
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backs the adapter and is kept parallel to videoBean.dataList.
     */
    List<DataListBean> listBeans;
    UserVideoAdapter adapter;
    /**
     * Wrapper whose dataList mirrors listBeans; it is the object handed to VideoPlayAct.
     */
    ResultBean videoBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview_5dp, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {

        listBeans=new ArrayList<>();
        videoBean=new ResultBean();
        // dataList is created here because the callbacks call clear, addAll and remove on it
        // without checking for null.
        videoBean.dataList=new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new UserVideoAdapter(R.layout.item_video_user, listBeans);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3 and page 3, no request is sent; the layout is marked as having
                // no more data instead.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                videoList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes onSuccess replace the lists; setNoMoreData(false)
                // turns load-more back on after an earlier end of data.
                page = 1;
                videoList();
                refreshlayout.setNoMoreData(false);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        NormalDialog dialog = new NormalDialog(mContext, "确定要删除该视频吗？", "取消", "确定", true);
                        dialog.show();
                        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {
                            }
                            @Override
                            public void OnRightClick() {
                                // The right-hand button confirms, and only then is the delete
                                // request sent.
                                deleteVideo(position);
                            }
                        });
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The index i works for videoBean because its dataList holds the same items as
                // listBeans in the same order.
                VideoPlayAct.start(mContext,i,videoBean,page);
            }
        });

        // The first load goes through onRefresh, so it uses the same page-1 path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void videoList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("author_id", userId);
        params.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.videoList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // If a load-more from page 2 to 3 fails, page goes back to 2; page 1 is never
                // decremented, so page stays at 1 or higher.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the field is empty; Integer.parseInt throws
                // on text that is not a number.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }

                // Both indicators are finished because this single callback serves both refresh
                // and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the contents of both lists; later pages append to them.
                if (page == 1) {
                    videoBean.dataList.clear();
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing, so an empty first page leaves both lists empty and
                // shows the no-data view.
                if (resultBean.dataList != null) {
                    videoBean.dataList.addAll(resultBean.dataList);
                    listBeans.addAll(resultBean.dataList);
                }

                // The grid and the no-data view are toggled so that only one of them is shown at a
                // time.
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

    private void deleteVideo(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The id is read from listBeans at the position captured when the delete icon was tapped.
        params.put("videoId", listBeans.get(position).videoId);
        mOkHttpHelper.post_json(getContext(), Url.deleteVideo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The list changes only after the server reports success; the same index is
                // removed from both lists to keep them aligned.
                listBeans.remove(position);
                // keep the playback list in step with the displayed list
                videoBean.dataList.remove(position);
                adapter.notifyDataSetChanged();
                // Only the empty case needs handling, because removing an item cannot make a
                // hidden grid need to be shown again.
                if (listBeans.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Clears any refresh or load-more indicator still running; both lists are left
                // unchanged on error.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public String getTitleName() {
        // Text shown as the title for this screen.
        return "我的视频";
    }
}
