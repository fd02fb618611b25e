/*
 * Shows a centered, screen-wide dialog with a pull-to-refresh, paged list of entries fetched for
 * one product id, and hands the tapped entry's groupId back to the caller. setOnPayClick has to
 * run before the view is created, because onCreateView immediately requests page 1 with productId
 * and row taps call onPayClick. The page and totalPage counters are shared by the refresh
 * listener, productGroupList and its callbacks. A successful response replaces or extends the list
 * that the adapter also holds. A failed response steps the page back so the next load-more asks
 * for the same page again.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.PinTuanAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.AppUtil;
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

public class PinTuanDialogFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PinTuanAdapter pinTuanAdapter;
    private String productId;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<DataListBean> pingTuanListBeans = new ArrayList<>();
    /**
     * 1-based number of the page last requested: reset to 1 on refresh, raised before a load-more
     * request, lowered by onPageFailed.
     */
    private int page = 1;
    /**
     * Starts at 1, so a load-more before the first response arrives just reports no more data.
     */
    private int totalPage = 1;
    private OnPayClick onPayClick;
    private View frView;
    Unbinder unbinder;
    private Window window;
    @BindView(R.id.imDismiss)
    ImageView imDismiss;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before the dialog's content is attached, so it
        // comes first.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // Inflated without a parent, so the root's layout size is ignored; onResume sets the
        // window size instead.
        frView = inflater.inflate(R.layout.dialog_fra_pintuan, null);
        unbinder = ButterKnife.bind(this, frView);
        pinTuanAdapter = new PinTuanAdapter(getContext(), pingTuanListBeans);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(pinTuanAdapter);
        pinTuanAdapter.setOnItemClickListener(new PinTuanAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int index) {
                // index is the row position in pingTuanListBeans, which the adapter renders in the
                // same order.
                onPayClick.OnPayClick(pingTuanListBeans.get(index).groupId);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, page 3 stops paging, while page 2 becomes 3 and that
                // page is requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    productGroupList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old rows before adding the new ones;
                // setNoMoreData(false) below re-enables load-more after an earlier stop.
                page = 1;
                productGroupList();
                refreshLayout.setNoMoreData(false);
            }
        });
        // First load, page 1.
        productGroupList();
        imDismiss.setOnClickListener(this);
        return frView;
    }

    /**
     * Returns this so a caller can chain it between construction and show.
     */
    public PinTuanDialogFra setOnPayClick(String productId, OnPayClick onPayClick) {
        this.productId = productId;
        this.onPayClick = onPayClick;
        return this;
    }

    /**
     * Sends pageNo and pageSize as strings, with 20 rows per page. The failure and error callbacks
     * step the page back and finish the refresh and load-more indicators.
     */
    private void productGroupList() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        // The page number and size are sent as strings.
        map.put("pageNo", page + "");
        map.put("pageSize", "20");
        OkHttpHelper.getInstance().post_json(getContext(), Url.productGroupList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                onPageFailed();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response can arrive after onDestroyView has unbound the views, which nulls
                // refreshLayout; returning here avoids touching them.
                if (refreshLayout == null) return;
                // An empty totalPage keeps the previous value; a non-numeric one makes parseInt
                // throw.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append to it, e.g. page 2 adds up to 20
                // more rows after the first 20.
                if (page == 1) {
                    pingTuanListBeans.clear();
                }
                if (resultBean.dataList != null) {
                    pingTuanListBeans.addAll(resultBean.dataList);
                }
                pinTuanAdapter.notifyDataSetChanged();
                // Shows the list when it has rows, otherwise the no-data block.
                if (pingTuanListBeans.size() != 0) {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    xRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                onPageFailed();
            }
        });
    }

    /**
     * Example: a failed request for page 3 sets page back to 2, so the next load-more asks for 3
     * again; page 1 never drops below 1. The counter is rolled back even when the view is already
     * gone.
     */
    private void onPageFailed() {
        if (page > 1) page--;
        if (refreshLayout == null) return;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    //设置宽高和动画
    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by onResume, so the transparent background, bottom animation
        // style, centered gravity and full screen width are applied here on each resume.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the network callbacks check refreshLayout for null because of
        // this.
        unbinder.unbind();
    }

    public interface OnPayClick {
        void OnPayClick(String groupId);
    }

    @Override
    public void onClick(View v) {
        // imDismiss is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.imDismiss:
                this.dismiss();
                break;
        }
    }
}
