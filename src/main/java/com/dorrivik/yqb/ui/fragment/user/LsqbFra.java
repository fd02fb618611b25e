/*
 * Shows the retail wallet: balance and bonus text, a two-column grid of recharge options and a
 * paged list of transaction records. A refresh, started by autoRefresh in initView, by a pull or
 * by an EVT_PaySuccess event, sends three independent requests: the first page of shopBalanceLog,
 * the whole rechargeOptionList and shopBalance. Only shopBalanceLog ends the refresh and load-more
 * spinners and uses page and totalPage, so load-more pages the record list alone. The other two
 * requests ignore failures and leave their views showing the previous values.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayCzFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.ui.fragment.user.adapter.CztcAdapter;
import com.dorrivik.yqb.ui.fragment.user.adapter.ZdmxAdapter;
import com.dorrivik.yqb.utils.SharePrefUtil;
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

/**
 * 零售钱包
 */
public class LsqbFra extends TitleFragment {

    Unbinder unbinder;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvBonus)
    TextView tvBonus;
    @BindView(R.id.tvJljxz)
    TextView tvJljxz;
    @BindView(R.id.recyclerViewTc)
    RecyclerView recyclerViewTc;
    @BindView(R.id.recyclerViewMx)
    RecyclerView recyclerViewMx;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * czList holds the recharge options shown by cztcAdapter; mxList holds the transaction records
     * shown by zdmxAdapter.
     */
    List<DataListBean> czList;
    List<DataListBean> mxList;

    ZdmxAdapter zdmxAdapter;
    CztcAdapter cztcAdapter;

    /**
     * page and totalPage apply only to the transaction record list; recharge options and balance
     * are not paged.
     */
    private int page = 1;
    private int totalPage = 1;  //总页数

    @Override
    public String getTitleName() {
        return "零售钱包";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_lsqb, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registering here lets onEvent reload the screen after a recharge purchase succeeds on
        // another screen.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);//购买充值成功

        mxList = new ArrayList<>();
        czList = new ArrayList<>();
        zdmxAdapter = new ZdmxAdapter(mContext, mxList);
        cztcAdapter = new CztcAdapter(mContext, czList);

        recyclerViewTc.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewMx.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTc.setAdapter(cztcAdapter);
        recyclerViewMx.setAdapter(zdmxAdapter);
        cztcAdapter.setOnItemClickListener(new CztcAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                //购买充值
                Bundle bundle = new Bundle();
                // The selected option object itself is passed to PayCzFra under key "bean", not an
                // id.
                bundle.putSerializable("bean", czList.get(position));
                ActivitySwitcher.startFragment(act, PayCzFra.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more only fetches further transaction pages; with totalPage 2, one pull fetches
            // page 2 and the next only marks that there is no more data.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if (page >= totalPage)
                    refreshLayout.setNoMoreData(true);//设置没有更多数据
                else {
                    page++;
                    shopBalanceLog();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging, reloads all three sources, then clears any no-more-data
                // state so load-more works again.
                page = 1;
                shopBalanceLog();
                rechargeOptionList();
                shopBalance();
                refreshLayout.setNoMoreData(false);//刷新后重置没有更多数据
            }
        });

        tvJljxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //奖励金使用须知
                Bundle bundle = new Bundle();
                // The notice page opens in WebFra with a fixed title and the address from Url.JLJ.
                bundle.putString("title", "奖励金使用须知");
                bundle.putString("url", Url.JLJ);

                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }
        });

        // Fires onRefresh without a user gesture, so the first load of all three sources uses the
        // refresh path.
        refreshLayout.autoRefresh();

    }

    //交易明细
    private void shopBalanceLog() {
        Map map = new HashMap();
        // The shop id comes from shared preferences under key "shopIp"; shopBalance reads the same
        // key.
        map.put("shopId", SharePrefUtil.getString(mContext, "shopIp", ""));
        map.put("pageNo", "" + page);

        mOkHttpHelper.post_json(getContext(), Url.shopBalanceLog, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed load-more undoes the increment from onLoadMore, so a failed request for
                // page 2 puts page back to 1 and the next pull retries page 2.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage changes only when the response carries a non-empty value.
                if (!StringUtil.isEmpty(resultBean.totalPage))
                    totalPage = Integer.parseInt(resultBean.totalPage);
                // These are the only finish calls a refresh reaches, so the refresh spinner ends
                // when this request completes, whatever the other two requests do.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the records instead of appending them, so repeated refreshes do
                // not duplicate entries.
                if (page == 1) {
                    mxList.clear();
                    zdmxAdapter.notifyDataSetChanged();
                }

                if (resultBean.dataList != null) {
                    mxList.addAll(resultBean.dataList);
                    zdmxAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Error responses get the same page rollback and spinner handling as onFailure.
                if (page > 1)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    //零售钱包界面
    private void shopBalance() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", SharePrefUtil.getString(mContext, "shopIp", ""));

        // Not paged: each success overwrites both texts.
        mOkHttpHelper.post_json(getContext(), Url.shopBalance, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            // On failure the previously shown balance and bonus stay on screen.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Shows the balance and bonus strings as the server sends them, with no
                // formatting.
                tvBalance.setText(resultBean.balance);
                tvBonus.setText(resultBean.bonus);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    //充值选项
    private void rechargeOptionList() {
        // Sends an empty body, so the options request carries neither a user nor a shop id.
        HashMap<String, Object> map = new HashMap<>();

        mOkHttpHelper.post_json(getContext(), Url.rechargeOptionList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Each success replaces the whole options list rather than adding to it.
                czList.clear();
                cztcAdapter.notifyDataSetChanged();

                if (resultBean.dataList != null) {
                    czList.addAll(resultBean.dataList);
                    cztcAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        // Base handling runs first; only EVT_PaySuccess is acted on here, and other event types
        // fall through.
        super.onEvent(event);
        switch (event.type) {
            // A payment success reloads the whole screen through onRefresh: balance, options and
            // the first page of records.
            case EVT_PaySuccess:
                //购买充值
                refreshLayout.autoRefresh();
                break;
        }
    }

}
