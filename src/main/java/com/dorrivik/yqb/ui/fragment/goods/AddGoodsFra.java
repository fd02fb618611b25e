/*
 * Lists products that can be put on sale in a room, pages through them with pull-to-refresh and
 * load-more, and lets the user place one on the room's shelf. Search input, refresh and load-more
 * all lead to getList, which posts the current page and keyword and merges the result into
 * dataListBeans, the list the adapter renders. Tapping an item opens a position dialog and then a
 * shelf-time dialog, and the two choices go to updateIsShelf; a successful add bumps sorts and
 * posts the product on EventBus. page and totalPage are shared by the listener and the callbacks,
 * and the callbacks return early once the views are unbound.
 */
package com.dorrivik.yqb.ui.fragment.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.LivingGoodsBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.event.LivingAddGoodsEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.goods.adapter.UpGoodsAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.SingleChooseDialog;
import com.dorrivik.yqb.view.UpGoodsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddGoodsFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * 1-based page currently requested; load-more raises it before the request and the failure
     * callbacks lower it again.
     */
    private int page = 1;
    /**
     * Page count last reported by the server; it starts at 1, so load-more requests nothing until
     * a response says there are more pages.
     */
    private int totalPage = 1;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    List<DataListBean> dataListBeans;
    UpGoodsAdapter adapter;
    private String roomId;
    private int sorts;//在推商品数量
    /**
     * Shelf-time labels; the index picked from this list is what gets sent as xjtime.
     */
    private List<String> timeList = new ArrayList<>();

    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_add, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires arguments carrying roomId and sorts; a missing sorts reads as 0 through
        // Bundle.getInt, which leaves a single position to offer.
        roomId = getArguments().getString("roomId");
        sorts = getArguments().getInt("sorts");
        tvNoData.setText("没有可上架商品");

        // Index 0 is the no-limit entry and index N is N hours, so an entry's index equals its
        // hour count, e.g. picking 3小时 sends 3.
        timeList.add("不限制");
        for (int i = 1; i <= 24; i++) {
            timeList.add(i + "小时");
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                        // autoRefresh goes through onRefresh, which resets to page 1 so the
                        // keyword applies to a fresh list.
                        refreshLayout.autoRefresh();
                    } else {
                        ToastUtil.show("搜索内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    refreshLayout.autoRefresh();
                } else {
                    ToastUtil.show("搜索内容不能为空");
                }
            }
        });

        dataListBeans = new ArrayList<>();
        adapter = new UpGoodsAdapter(getContext(), dataListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // At the last known page no request is made; the footer just switches to
                // no-more-data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    ++page;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and turns load-more back on after an earlier
                // end-of-list turned it off.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
        adapter.setOnItemClickListener(new UpGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Offers sorts + 1 positions, one past the products already on air; with sorts = 2
                // the entries run from 第1位 to 第3位.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < sorts + 1; i++) {
                    list.add("第" + (i + 1) + "位");
                }
                UpGoodsDialog dialog = new UpGoodsDialog(mContext, list, true);
                dialog.show();
                dialog.setOnButtonClickListener(new UpGoodsDialog.OnButtonClick() {
                    @Override
                    public void OnConfirmClick(String s) {
                        // The time dialog opens only after the position is confirmed, so the
                        // confirmed string s and the picked time index reach updateIsShelf
                        // together.
                        SingleChooseDialog singleChooseDialog = new SingleChooseDialog(getContext(), "上架时间", timeList, new SingleChooseDialog.OnItemClick() {
                            @Override
                            public void onItemClick(int position1) {
                                // The product is read from the list by the tapped position when
                                // the time is picked, and the time index is sent as its decimal
                                // string.
                                updateIsShelf(dataListBeans.get(position).productId, s, position1 + "");
                            }
                        });
                        singleChooseDialog.show();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
        getList();
    }

    private void getList() {
        // Builds the request from current state: user, page and search text; keywords is sent as
        // typed, untrimmed, and left out when the field is empty.
        Map map = new HashMap();
        map.put("uid", userId);
        map.put("pageNo", page + "");
        map.put("promote", "1");
        if (!TextUtils.isEmpty(etSearch.getText())) {
            map.put("keywords", etSearch.getText().toString());
        }
        map.put("type", "0");
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Rolls back the page that load-more advanced, so the next load-more retries it;
                // page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Unbinding in onDestroyView nulls refreshLayout, so a callback that arrives after
                // the view is gone stops here.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (refreshLayout == null) {
                    return;
                }
                // A blank totalPage keeps the previous count; a non-numeric value would make
                // parseInt throw.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, and later pages are appended to it.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }
                // When there are no items at all, the list is hidden.
                if (dataListBeans.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Registers productId in roomId at position sort with shelf-time index xjtime. Errors show a
     * toast, and the product is announced only after a successful add.
     */
    private void updateIsShelf(String productId, String sort, String xjtime) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("roomId", roomId);
        map.put("productId", productId);
        map.put("sort", sort);
        map.put("xjtime", xjtime);
        mOkHttpHelper.post_json(getContext(), Url.addRoomProduct, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("上架失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("上架成功！");
                // Counts the new on-air product, so the next position dialog offers one more slot.
                sorts = sorts + 1;
                // Looks up the full item by productId to announce it; if the list no longer holds
                // it, nothing is posted.
                for (DataListBean bean : dataListBeans) {
                    if (TextUtils.equals(productId, bean.productId)) {
                        sendGoods(bean);
                        break;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show("上架失败");
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void sendGoods(DataListBean dataListBean) {
        // Copies only title, image, price and productId, marks the copy as type 1 and broadcasts
        // it on the default EventBus.
        LivingGoodsBean livingGoodsBean = new LivingGoodsBean();
        livingGoodsBean.title = dataListBean.title;
        livingGoodsBean.image = dataListBean.image;
        livingGoodsBean.price = dataListBean.price;
        livingGoodsBean.productId = dataListBean.productId;
        livingGoodsBean.type = "1";
        EventBus.getDefault().post(new LivingAddGoodsEvent(livingGoodsBean));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the network callbacks check refreshLayout for exactly this case.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "上架商品";
    }
}
