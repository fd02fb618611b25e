/*
 * Shows the user's cart as groups of products and lets the user select, change quantities, delete
 * and check out while a running total is kept. A pull-to-refresh calls cartList, which refills
 * listBeans from the server, sorts each product's price tiers by count and ends in refreshMoney.
 * The refresh runs at start, after a delete, after a failed quantity edit and on the
 * cart-submitted event. refreshMoney recomputes each product's quantity, tier price and minimum,
 * the order-allowed flag, the select-all icon and the total; the select-all click, quantity events
 * and each load all finish with it. The response kept in bean shares its group objects with
 * listBeans, so selections made in the list are what confirmData reads for the checkout bundle.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.actlink.NaviRightListener;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.MoqListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.DoJhdEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.yqb.ui.fragment.user.adapter.JhdAdapter;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.ToastUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the title bar's right-button listener for edit mode and as the click listener for
 * the pay and delete buttons.
 */
public class JhdFra extends TitleFragment implements NaviRightListener, View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.llSelectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Groups shown by the adapter; only assigned in initView and afterwards cleared and refilled
     * in place, so it keeps pointing at the same group objects as bean.dataList after a load.
     */
    List<DataListBean> listBeans;
    JhdAdapter jhdAdapter;
    private boolean isEdit = false;//是否处于编辑状态
    private boolean isSelectAll = false;//是否全选
    private boolean isCanOrder = true;//当前选择是否都满足起订量

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_jhd, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        // DoJhdEvent posts arrive in searchKeyword on the main thread, while EVT_CARTSUBMIT
        // arrives through onEvent.
        EventBus.getDefault().register(this);//注册修改购买数量监听
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CARTSUBMIT);//注册提交成功监听
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the value refreshMoney last computed and forces every group and product to
                // it; refreshMoney then recomputes isSelectAll from the products, so it matches
                // the flipped value unless there are no products at all.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = true;
                        for (int j = 0; j <listBeans.get(i).productList.size() ; j++) {
                            listBeans.get(i).productList.get(j).isSelect = true;
                        }
                    }
                } else {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = false;
                        for (int j = 0; j <listBeans.get(i).productList.size() ; j++) {
                            listBeans.get(i).productList.get(j).isSelect = false;
                        }
                    }
                }
                jhdAdapter.notifyDataSetChanged();
                refreshMoney();
            }
        });
        tvGoPay.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        // Created before autoRefresh, because the first load and the list listeners all read it.
        listBeans = new ArrayList<>();
        jhdAdapter = new JhdAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(jhdAdapter);

        // Only pull-to-refresh is used; loading more stays off, so onLoadMore has nothing to do.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cartList();
            }
        });
        // Starts the first load through onRefresh and cartList.
        refreshLayout.autoRefresh();

    }

    /**
     * Last successful cart response; null until a load succeeds, which is why the pay button
     * checks it before confirmData.
     */
    private ResultBean bean;

    /**
     * Posts the user id to the cart-list endpoint; on failure or an error response only the
     * refresh indicator stops, so the list keeps its previous content.
     */
    private void cartList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.shopCartList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                bean = resultBean;
                refreshLayout.finishRefresh();
                // Cleared even when dataList is null, so an empty response shows an empty cart and
                // a zero total.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        // totalQty is the sum of qty over every SKU line of a product, e.g. lines
                        // of 20 and 40 give 60; Integer.parseInt throws on a non-numeric qty.
                        for (int j = 0; j < resultBean.dataList.get(i).productList.size(); j++) {
                            int qty = 0;
                            for (int k = 0; k < resultBean.dataList.get(i).productList.get(j).cartList.size(); k++) {
                                qty += Integer.parseInt(resultBean.dataList.get(i).productList.get(j).cartList.get(k).qty);
                            }
                            resultBean.dataList.get(i).productList.get(j).totalQty = qty;
                        }
                        //获取阶梯价
                        for (int j = 0; j < resultBean.dataList.get(i).productList.size(); j++) {
                            // Sorting here is what lets refreshMoney treat moqList.get(0) as the
                            // lowest tier and the last entry as the highest.
                            sort(resultBean.dataList.get(i).productList.get(j).moqList);
                            // The price and minQty set in this loop are overwritten by
                            // refreshMoney at the end of onSuccess, because listBeans holds these
                            // same product objects.
                            String price = "0";
                            for (int k = 0; k < resultBean.dataList.get(i).productList.get(j).moqList.size(); k++) {
                                if (k == 0) {//最小起订量
                                    price = resultBean.dataList.get(i).productList.get(j).moqList.get(k).price;

                                } else {
                                    if (resultBean.dataList.get(i).productList.get(j).totalQty > Integer.parseInt(resultBean.dataList.get(i).productList.get(j).moqList.get(k - 1).count)
                                            && resultBean.dataList.get(i).productList.get(j).totalQty < Integer.parseInt(resultBean.dataList.get(i).productList.get(j).moqList.get(k).count)) {
                                        price = resultBean.dataList.get(i).productList.get(j).moqList.get(k).price;
                                    }
                                }
                            }
                            resultBean.dataList.get(i).productList.get(j).price = price;
                            // moqList.get(0) throws on a product with no tiers, so each product
                            // needs at least one.
                            resultBean.dataList.get(i).productList.get(j).minQty = Integer.parseInt(resultBean.dataList.get(i).productList.get(j).moqList.get(0).count);
                        }
                    }
                    // addAll adds references, so bean.dataList and listBeans share the same group
                    // and product objects.
                    listBeans.addAll(resultBean.dataList);
                }
                jhdAdapter.notifyDataSetChanged();
                refreshMoney();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    //冒泡
    private void sort(List<MoqListBean> moqLists) {
        // Bubble sort ascending by count, compared as decimals through BigDecimalUtils; e.g.
        // counts 50, 10, 100 become 10, 50, 100 after the first pass. Only the count and price
        // fields move between the existing objects, so each list keeps its own element instances.
        for (int i = 0; i < moqLists.size() - 1; i++) {
            for (int j = 0; j < moqLists.size() - 1 - i; j++) {
                if (BigDecimalUtils.compare(moqLists.get(j).count, moqLists.get(j + 1).count) > 0) {
                    MoqListBean proMoq = new MoqListBean();
                    proMoq.count = moqLists.get(j).count;
                    proMoq.price = moqLists.get(j).price;
                    moqLists.get(j).count = moqLists.get(j + 1).count;
                    moqLists.get(j).price = moqLists.get(j + 1).price;
                    moqLists.get(j + 1).count = proMoq.count;
                    moqLists.get(j + 1).price = proMoq.price;
                }
            }
        }
    }

    /**
     * Sends all ids to remove in one request; on success autoRefresh reloads the list, so rows
     * disappear only after the server answers. Error responses are ignored and the list stays as
     * it is.
     */
    private void delCart(List<String> strings) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cartIds", strings);
        params.put("type", "2");
        mOkHttpHelper.post_json(getContext(), Url.delCart, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //更新购买数量
    private void editCart(String cartId, String qty) {
        // Sends the new quantity. On failure or error the whole list is reloaded from the server.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("cartId", cartId);
        params.put("qty", qty);
        params.put("type", "2");
        mOkHttpHelper.post_json(getContext(), Url.editCart, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Type 1 sends the new quantity to the server; every event, whatever its type, then recomputes
     * prices and the total from the current local quantities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyword(DoJhdEvent event) {
        if (event.getType() == 1) {//更新购买数量
            editCart(event.getCartId(), event.getQty());
        }
        refreshMoney();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            // Reloads so the list matches the server after an order is submitted.
            case EVT_CARTSUBMIT://提交订单成功，刷新列表
                refreshLayout.autoRefresh();
                break;
        }
    }

    private void refreshMoney() {
        // Both flags start true and are cleared by any product that breaks them, so with no
        // products the cart shows as fully selected and orderable.
        isSelectAll = true;
        isCanOrder = true;
        //先刷新单个商品总数
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                int qty = 0;
                for (int k = 0; k < listBeans.get(i).productList.get(j).cartList.size(); k++) {
                    qty += Integer.parseInt(listBeans.get(i).productList.get(j).cartList.get(k).qty);
                }
                listBeans.get(i).productList.get(j).totalQty = qty;
            }
            //刷新阶梯价
            for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                // A selected product whose total is below its lowest tier count blocks checkout,
                // e.g. a minimum of 10 with a total of 5 sets isCanOrder false; an unselected one
                // never does.
                if (BigDecimalUtils.compare(listBeans.get(i).productList.get(j).moqList.get(0).count, listBeans.get(i).productList.get(j).totalQty + "") > 0) {//不满足起订量
                    if (listBeans.get(i).productList.get(j).isSelect) isCanOrder = false;
                }
                String price = "0";
                // Relies on moqList being sorted ascending by sort(). With counts 10, 50, 100 and
                // prices 5, 4, 3: a total of 120 reaches the last tier and costs 3; a total of 60
                // lies between 50 and 100, so k=2 picks the price of tier 50, which is 4; a total
                // of 5 matches no range and keeps the k=0 price of 5.
                if (listBeans.get(i).productList.get(j).moqList.size() == 1) {//只有一档价格
                    price = listBeans.get(i).productList.get(j).moqList.get(0).price;
                } else {
                    if(listBeans.get(i).productList.get(j).totalQty >= Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(listBeans.get(i).productList.get(j).moqList.size() - 1).count)){
                        price = listBeans.get(i).productList.get(j).moqList.get(listBeans.get(i).productList.get(j).moqList.size() - 1).price;
                    }else{
                        for (int k = 0; k < listBeans.get(i).productList.get(j).moqList.size(); k++) {
                            if (k == 0) {//最小起订量
                                price = listBeans.get(i).productList.get(j).moqList.get(k).price;

                            } else {
                                if (listBeans.get(i).productList.get(j).totalQty >= Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(k - 1).count)
                                        && listBeans.get(i).productList.get(j).totalQty < Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(k).count)) {
                                    price = listBeans.get(i).productList.get(j).moqList.get(k - 1).price;
                                }
                            }
                        }
                    }
                }
                listBeans.get(i).productList.get(j).price = price;
                listBeans.get(i).productList.get(j).minQty = Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(0).count);
            }
        }
        // Sums price times totalQty over selected products only, with BigDecimalUtils working on
        // string operands; e.g. 60 at 4 adds 240. Any unselected product clears isSelectAll.
        double totalMoney = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                if (listBeans.get(i).productList.get(j).isSelect) {
                    totalMoney = BigDecimalUtils.add(totalMoney + "", BigDecimalUtils.multiply(listBeans.get(i).productList.get(j).price, listBeans.get(i).productList.get(j).totalQty + "") + "");
                } else {
                    isSelectAll = false;
                }
            }
        }
        if (isSelectAll) {
            ivSelectAll.setImageResource(R.drawable.ic_checked);
        } else {
            ivSelectAll.setImageResource(R.drawable.ic_uncheck);
        }
        // Shown as plain double text without rounding or formatting, e.g. 240 appears as 240.0.
        tvTotalMoney.setText(totalMoney + "");
    }

    /**
     * Flattens each group into a cartList with one CartListBean per SKU line, copying
     * product-level fields such as price, freight, weight, shipping rates and selection onto every
     * line of that product. Unselected lines are included with isSelect false. It reads bean, so
     * it must run only after a successful load; onClick checks that first.
     */
    private void confirmData() {
        for (int i = 0; i < bean.dataList.size(); i++) {
            List<CartListBean> cartListBeans = new ArrayList<>();
            for (int j = 0; j < bean.dataList.get(i).productList.size(); j++) {
                for (int k = 0; k < bean.dataList.get(i).productList.get(j).cartList.size(); k++) {
                    CartListBean cartListBean = new CartListBean();
                    cartListBean.cartId = bean.dataList.get(i).productList.get(j).cartList.get(k).cartId;
                    cartListBean.productId = bean.dataList.get(i).productList.get(j).productId;
                    cartListBean.title = bean.dataList.get(i).productList.get(j).productTitle;
                    cartListBean.image = bean.dataList.get(i).productList.get(j).productLogo;
                    cartListBean.skuName = bean.dataList.get(i).productList.get(j).cartList.get(k).skuTitle;
                    cartListBean.skuId = bean.dataList.get(i).productList.get(j).cartList.get(k).skuId;
                    cartListBean.price = bean.dataList.get(i).productList.get(j).price;
                    cartListBean.qty = bean.dataList.get(i).productList.get(j).cartList.get(k).qty;
                    cartListBean.stock = bean.dataList.get(i).productList.get(j).cartList.get(k).stock;
                    cartListBean.freight = bean.dataList.get(i).productList.get(j).freight;
                    cartListBean.weight = bean.dataList.get(i).productList.get(j).weight;
                    cartListBean.isSelect = bean.dataList.get(i).productList.get(j).isSelect;
                    cartListBean.firstKg = bean.dataList.get(i).productList.get(j).firstKg;
                    cartListBean.firstPrice = bean.dataList.get(i).productList.get(j).firstPrice;
                    cartListBean.addKg = bean.dataList.get(i).productList.get(j).addKg;
                    cartListBean.addPrice = bean.dataList.get(i).productList.get(j).addPrice;
                    cartListBeans.add(cartListBean);
                }
            }
            // Replaces any cartList from an earlier checkout, so pressing pay twice does not
            // duplicate lines.
            bean.dataList.get(i).cartList = cartListBeans;
        }
    }

    @Override
    public String getTitleName() {
        return "进货单";
    }

    @Override
    public void onRightClicked(View v) {
        // In edit mode the delete button takes the place of the pay button; leaving it swaps them
        // back.
        isEdit = !isEdit;
        if (isEdit) {
            act.right.setText("完成");
            tvDelete.setVisibility(View.VISIBLE);
            tvGoPay.setVisibility(View.GONE);
        } else {
            act.right.setText("编辑");
            tvDelete.setVisibility(View.GONE);
            tvGoPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int rightText() {
        return R.string.edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoPay:
                // isCanOrder holds the result of the last refreshMoney call.
                if (!isCanOrder) {
                    ToastUtil.show("选择中包含不满足起订的商品");
                    return;
                }
                if (bean == null || bean.dataList == null) {
                    return;
                }
                confirmData();
                // Each group's freight becomes the largest freight among all its lines, selected
                // or not; e.g. 5, 8 and 3 give 8, and a group with no lines keeps 0.
                for (int i = 0; i < bean.dataList.size(); i++) {
                    String freight = "0";
                    for (int j = 0; j < bean.dataList.get(i).cartList.size(); j++) {
                        if (j == 0) {
                            freight = bean.dataList.get(i).cartList.get(j).freight;
                        } else {
                            if (BigDecimalUtils.compare(freight, bean.dataList.get(i).cartList.get(j).freight) < 0) {
                                freight = bean.dataList.get(i).cartList.get(j).freight;
                            }
                        }
                    }
                    bean.dataList.get(i).freight = freight;
                }
                Bundle bundle = new Bundle();
                // The whole response, with every group, goes to the confirm screen together with
                // type 2.
                bundle.putSerializable("bean", bean);
                bundle.putString("type", "2");
                ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
                break;
            case R.id.tvDelete:
                // Collects the cart id of every SKU line under each selected product; group-level
                // selection flags are not consulted.
                List<String> cartIds = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                        if (listBeans.get(i).productList.get(j).isSelect) {
                            for (int k = 0; k < listBeans.get(i).productList.get(j).cartList.size(); k++) {
                                cartIds.add(listBeans.get(i).productList.get(j).cartList.get(k).cartId);
                            }
                        }
                    }
                }
                if (cartIds.size() == 0) {
                    ToastUtil.show("请选择要删除的商品！");
                    return;
                }
                delCart(cartIds);
                break;
        }
    }
}
