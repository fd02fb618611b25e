/*
 * Shows one video's place and its straight-line distance from the user, a two-column paged grid of
 * videos requested around that video's coordinates, and a menu that hands those coordinates to a
 * map app. onCreateView binds the views, then initView reads the "bean" argument, wires refresh,
 * load-more, item taps and the navigation button, and sends the first getList. getList and the
 * listeners share page, totalPage and dataListBeans. The grid's list is also videoBean's list, and
 * videoBean is what an item tap passes to HomeVideoPlayAct.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.HomeVideoPlayAct;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.main.adapter.HomeVideoAdapter;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.MapNavigationUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.BottomMenuFra;
import com.dorrivik.yqb.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class LocationVideoFra extends TitleFragment {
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
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvPlace)
    TextView tvPlace;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvDaoHang)
    TextView tvDaoHang;

    Unbinder unbinder;

    /**
     * A single list instance shared by the adapter and videoBean.dataList; getList clears and
     * appends to it in place, so both always see the current items.
     */
    List<DataListBean> dataListBeans;
    HomeVideoAdapter adapter;

    /**
     * page is the last page asked for, counted from 1. totalPage stays 1 until a reply sets it, so
     * load-more finds no more data before the first reply arrives.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * videoBean carries the accumulated list to the player screen. video is the item passed in,
     * and its coordinates drive the distance, the list query and navigation.
     */
    private ResultBean videoBean;
    DataListBean video;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_video_location, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Needs a DataListBean stored under "bean"; without it, video.lat on the next line throws
        // a NullPointerException.
        video = (DataListBean) getArguments().getSerializable("bean");
        // With no latitude the method stops here, so no list, listeners or navigation button are
        // set up and no request is sent.
        if (StringUtil.isEmpty(video.lat)) {
            return;
        }

        tvCity.setText(video.address);
        tvPlace.setText(video.place);

        if (!StringUtil.isEmpty(video.lat)) {
            // The start is the video's position and the end is the inherited lat and lng fields.
            // All four strings are parsed as doubles, so an empty or non-numeric value throws
            // here.
            LatLng startLatLng = new LatLng(Double.parseDouble(video.lat), Double.parseDouble(video.lon));
            //结束坐标点
            LatLng endLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            //计算两点之间距离，返回米
            float distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);
            //保留2位小数
            DecimalFormat dFormat = new DecimalFormat("#.00");
            // Over 1000 m the value is shown in kilometres: 2345.6 m is divided by 1000 to 2.3456
            // and shown as 距你2.35km. Exactly 1000 m is not greater, so it stays in metres as
            // 距你1000.00m.
            if (BigDecimalUtils.compare(distance + "", "1000") > 0) {
                //如果距离大于1000米，则显示多少公里
                tvDistance.setText("距你" + dFormat.format(BigDecimalUtils.divide(distance + "", "1000")) + "km");
            } else {
                //显示多少米
                tvDistance.setText("距你" + dFormat.format(distance) + "m");
            }
        }

        videoBean = new ResultBean();
        tvNoData.setText("暂无数据");
        dataListBeans = new ArrayList<>();
        adapter = new HomeVideoAdapter(dataListBeans);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 5));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A further page is fetched only while the last fetched page is below totalPage.
                // With totalPage 3, two pulls fetch pages 2 and 3, and the third pull only marks
                // no more data.
                if (page < totalPage) {
                    page++;
                    getList();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes onSuccess clear the list before
                // appending. It also turns load-more back on after an earlier end of data.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The player gets the tapped position, videoBean whose dataList is the grid's own
                // list, and the current page.
                HomeVideoPlayAct.start(getContext(), position, videoBean, page, 0, "");
            }
        });

        getList();

        tvDaoHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> mapList = new ArrayList<>();
                mapList.add("百度地图");
                mapList.add("高德地图");

                new BottomMenuFra()
                        .setItems(mapList)
                        .setOnItemClick(new BottomMenuFra.OnItemClick() {
                            @Override
                            public void onItemClick(int position) {
                                // Index 0, the first menu entry, calls goToBaiduMap and any other
                                // index calls goToGaodeMap, each with the video's lat, lon and
                                // place.
                                if (position == 0) {
                                    MapNavigationUtil mapNavigationUtil = new MapNavigationUtil(mContext);
                                    mapNavigationUtil.goToBaiduMap(video.lat, video.lon, video.place);
                                } else {
                                    MapNavigationUtil mapNavigationUtil = new MapNavigationUtil(mContext);
                                    mapNavigationUtil.goToGaodeMap(video.lat, video.lon, video.place);
                                }
                            }
                        }).show(getChildFragmentManager(), "");
            }
        });
    }

    private void getList() {
        // The request sends fujin as 1, the video's coordinates, the user id, and a page number
        // from the page field with 20 items per page.
        Map<String, String> map = new HashMap<>();
        map.put("fujin", "1");
        map.put("lat", video.lat);
        map.put("lon", video.lon);
        map.put("uid", userId);
        map.put("pageNo", page + "");
        map.put("pageSize", "20");

        mOkHttpHelper.post_json(getContext(), Url.videoList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure the loading indicators stop and a failed load-more page is stepped
                // back so it is asked for again. The list is left as it was.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the reply leaves it empty; a non-numeric
                // value throws NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a first load or a refresh, so older items are dropped first; later
                // pages append to what is already there.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                    // Points videoBean at the shared list, so the player gets every page loaded so
                    // far and not just this reply.
                    videoBean.dataList = dataListBeans;
                }

                // An empty result hides the grid, and a later non-empty one shows it again.
                if (dataListBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // As in onFailure, the indicators stop, the page steps back and the list is untouched.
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
    public String getTitleName() {
        return "";
    }
}
