/*
 * Shows a paged, two-column grid of products from the product-list endpoint, requested with type
 * "3" and an optional sort. Pull-to-refresh resets to page 1, and load-more moves up one page
 * until totalPage is reached. The listBeans list is the adapter's backing list, so each response
 * changes it in place and then notifies the adapter. The three sort controls set sortBy and
 * sortType, and refreshShow recolours the headers and calls autoRefresh, which fires onRefresh and
 * reloads from page 1 with the new sort. A failed request steps page back by one, so the next
 * load-more asks for the same page again.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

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
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.DiscountGoodsAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ZnzqGoodsFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvXl)
    TextView tvXl;
    @BindView(R.id.ivXl)
    ImageView ivXl;
    @BindView(R.id.llXl)
    LinearLayout llXl;
    @BindView(R.id.tvJg)
    TextView tvJg;
    @BindView(R.id.ivJg)
    ImageView ivJg;
    @BindView(R.id.llJg)
    LinearLayout llJg;
    Unbinder unbinder;
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned
     * once the adapter exists.
     */
    List<DataListBean> listBeans;
    private int page = 1;
    /**
     * Starts at 1, so a load-more before the first response arrives is treated as already on the
     * last page.
     */
    private int totalPage = 1;
    DiscountGoodsAdapter adapter;
    /**
     * Null means no sort is sent. "1" belongs to the llXl control and "2" to the llJg control.
     */
    private String sortBy;
    /**
     * Only meaningful while sortBy is set. "1" shows the down arrow and "2" the up arrow on the
     * active control.
     */
    private String sortType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_classify, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new DiscountGoodsAdapter(R.layout.item_goods_discount, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's productId is passed to the detail screen under the key "Id".
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3 and page 3, no request is made and the footer switches to its
                // no-more-data state.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                productList();
                // Reopens load-more after a previous refresh or load-more had marked the list as
                // finished.
                refreshlayout.setNoMoreData(false);
            }
        });

        tvZh.setOnClickListener(this);
        // The method references route to the same onClick as tvZh, where the view id selects the
        // branch.
        llJg.setOnClickListener(this::onClick);
        llXl.setOnClickListener(this::onClick);

        productList();
    }


    private void productList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("type", "3");
        // sortType is sent only together with sortBy. After tvZh clears both, neither key is sent.
        if (sortBy != null) {
            map.put("sortBy", sortBy);
            map.put("sortType", sortType);
        }
        // The page number is sent as a string, for example "2" on the first load-more.
        map.put("pageNo", page + "");

        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty totalPage keeps the previous count. A non-numeric value makes parseInt
                // throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, while later pages append to it, so a refresh does not
                // stack onto old results.
                if (page == 1) {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // The empty view is chosen from the merged list, so a later page with no items
                // still shows the grid when earlier pages have items.
                if (listBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure the indicators stop and a load-more page is stepped back. The list is
                // left as it is.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Error responses are handled the same way as failures. If a page 3 request fails,
                // page returns to 2 and the next load-more retries page 3.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llJg:
                // When llJg is tapped from no sort or from the llXl sort, the sort switches to "2"
                // with type "1". Later taps toggle the type, so the sequence runs 1, 2, 1.
                if (sortBy == null || sortBy.equals("1")) {
                    sortBy = "2";
                    sortType = "1";
                } else if (sortBy.equals("2")) {
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
            case R.id.llXl:
                // This mirrors the llJg branch for sortBy "1". For example, llJg then llXl gives
                // sortBy "1" with sortType "1".
                if (sortBy == null || sortBy.equals("2")) {
                    sortBy = "1";
                    sortType = "1";
                } else if (sortBy.equals("1")) {
                    if (sortType.equals("1")) {
                        sortType = "2";
                    } else {
                        sortType = "1";
                    }
                }
                refreshShow();
                break;
            case R.id.tvZh:
                sortBy = null;
                sortType = null;
                refreshShow();
                break;

        }
    }

    /**
     * The active control is coloured main_color and shows a direction arrow, while the inactive
     * ones use txt_66 and the neutral ic_px icon. The method relies on sortType being non-null
     * whenever sortBy is set, which onClick guarantees.
     */
    private void refreshShow() {
        if (sortBy != null) {
            tvZh.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            switch (sortBy) {
                case "1":
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivJg.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivXl.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivXl.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
                case "2":
                    tvJg.setTextColor(getContext().getResources().getColor(R.color.main_color));
                    tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
                    ivXl.setImageResource(R.mipmap.ic_px);
                    if (sortType.equals("1")) {
                        ivJg.setImageResource(R.mipmap.ic_px_down);
                    } else {
                        ivJg.setImageResource(R.mipmap.ic_px_up);
                    }
                    break;
            }
        } else {
            tvJg.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivJg.setImageResource(R.mipmap.ic_px);
            tvXl.setTextColor(getContext().getResources().getColor(R.color.txt_66));
            ivXl.setImageResource(R.mipmap.ic_px);
            tvZh.setTextColor(getContext().getResources().getColor(R.color.main_color));
        }
        // This reload is what applies the new sort, because it triggers onRefresh, which resets
        // page to 1 and calls productList.
        refreshLayout.autoRefresh();
    }

    @Override
    public String getTitleName() {
        return "助农专区";
    }
}
