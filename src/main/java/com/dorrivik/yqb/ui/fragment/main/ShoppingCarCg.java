/*
 * Shows the user's cart as shops, each holding products that group one or more cart lines, and
 * keeps a selected total and a checkout gate in step with it. A pull-to-refresh runs cartList,
 * which sums line quantities, sorts each product's tier list and fills listBeans. The refresh is
 * started in initView, on resume, after deletes, after failed edits and on the cart-submit event.
 * refreshMoney then reprices every product from its tiers, sums price times quantity over selected
 * products, and sets isSelectAll and isCanOrder. The pay button flattens the loaded response into
 * per-shop lines and opens the order screen, while the delete button sends the selected cart ids
 * and reloads.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.MoqListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.DoJhdEvent;
import com.dorrivik.yqb.event.ShoppingCarEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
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
 * 描述：购物车
 */
public class ShoppingCarCg extends CachableFrg implements View.OnClickListener {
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

    JhdAdapter jhdAdapter;
    /**
     * Shops shown on screen; cartList clears and refills it, and refreshMoney, the select-all
     * click and the delete button read it.
     */
    List<DataListBean> listBeans;
    /**
     * Set and read only in doEdit, where it decides whether delete or pay is visible.
     */
    private boolean isEdit = false;
    /**
     * The select-all click flips it to choose which way to set every flag, but refreshMoney then
     * recomputes it as true only when every product is selected, which also holds for an empty
     * cart.
     */
    private boolean isSelectAll = false;
    /**
     * Cleared by refreshMoney when any selected product's summed quantity is below its lowest tier
     * count; the pay button checks it.
     */
    private boolean isCanOrder = true;

    /**
     * Last successful cart response, null until the first load succeeds; its dataList holds the
     * same shop objects that are added to listBeans, so selection and prices set through the list
     * are seen here.
     */
    private ResultBean bean;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shopping_cg;
    }

    @Override
    protected void initView() {
        // Subscribes to DoJhdEvent and ShoppingCarEvent through EventBus and to the cart-submit
        // event through eventCenter.
        EventBus.getDefault().register(this);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CARTSUBMIT);

        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = true;
                        for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                            listBeans.get(i).productList.get(j).isSelect = true;
                        }
                    }
                } else {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = false;
                        for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                            listBeans.get(i).productList.get(j).isSelect = false;
                        }
                    }
                }
                // After setting the flags, the totals and the select-all icon are recomputed from
                // them.
                jhdAdapter.notifyDataSetChanged();
                refreshMoney();
            }
        });
        tvGoPay.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        listBeans = new ArrayList<>();
        jhdAdapter = new JhdAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(jhdAdapter);
        // Load-more is disabled, so only onRefresh does any work.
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
        // Starts the first load, which reaches cartList through onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Posts the uid to the cart list endpoint. Every outcome ends the refresh indicator, but only
     * onSuccess touches the list, so a failure or error leaves the previous list on screen.
     */
    private void cartList() {
        Map<String, Object> m = new HashMap<>();
        m.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.shopCartList, m, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Stored even when dataList is null; the pay button checks that case before use.
                bean = result;
                refreshLayout.finishRefresh();
                // Cleared before the null check, so a response without dataList empties the list.
                listBeans.clear();
                if (result.dataList != null) {
                    for (int i = 0; i < result.dataList.size(); i++) {
                        //先计算每个商品总数量
                        for (int j = 0; j < result.dataList.get(i).productList.size(); j++) {
                            // Each line's qty must be an integer string, or parseInt throws inside
                            // the callback; lines with 3 and 4 give totalQty 7.
                            int qty = 0;
                            for (int k = 0; k < result.dataList.get(i).productList.get(j).cartList.size(); k++) {
                                qty = qty + Integer.parseInt(result.dataList.get(i).productList.get(j).cartList.get(k).qty);
                            }
                            result.dataList.get(i).productList.get(j).totalQty = qty;
                        }
                        //再判断起购价
                        for (int j = 0; j < result.dataList.get(i).productList.size(); j++) {
                            String price = "0";
                            // Sorts tiers ascending by count in place, so index 0 is the lowest
                            // count; refreshMoney relies on this order because the same tier lists
                            // end up in listBeans.
                            sort(result.dataList.get(i).productList.get(j).moqList);

                            // Starts from the first tier's price and switches to tier k's price
                            // when totalQty lies strictly between counts k-1 and k; with counts
                            // 10, 50, 100 and totalQty 30, k=1 matches and the tier at index 1
                            // gives the price.
                            for (int k = 0; k < result.dataList.get(i).productList.get(j).moqList.size(); k++) {
                                if (k == 0) {
                                    price = result.dataList.get(i).productList.get(j).moqList.get(k).price;
                                } else {
                                    if (result.dataList.get(i).productList.get(j).totalQty > Integer.parseInt(result.dataList.get(i).productList.get(j).moqList.get(k - 1).count) &&
                                            result.dataList.get(i).productList.get(j).totalQty < Integer.parseInt(result.dataList.get(i).productList.get(j).moqList.get(k).count)) {
                                        price = result.dataList.get(i).productList.get(j).moqList.get(k).price;
                                    }
                                }
                            }
                            result.dataList.get(i).productList.get(j).price = price;
                            // minQty is the lowest tier count; get(0) requires at least one tier.
                            result.dataList.get(i).productList.get(j).minQty = Integer.parseInt(result.dataList.get(i).productList.get(j).moqList.get(0).count);
                        }
                    }
                    listBeans.addAll(result.dataList);
                }
                // refreshMoney runs right after, replacing price with its own tier choice and
                // recomputing the total.
                jhdAdapter.notifyDataSetChanged();
                refreshMoney();
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /*
     * 冒泡排序
     * */
    private void sort(List<MoqListBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                if (BigDecimalUtils.compare(list.get(j).count, list.get(j + 1).count) > 0) {
                    MoqListBean d = new MoqListBean();
                    d.price = list.get(j).price;
                    d.count = list.get(j).count;
                    list.get(j).price = list.get(j + 1).price;
                    list.get(j).count = list.get(j + 1).count;

                    list.get(j + 1).price = d.price;
                    list.get(j + 1).count = d.count;
                }
            }
        }
    }

    /*
     * 删除购物车
     * */
    private void delCart(List<String> cartArr) {
        Map<String, Object> m = new HashMap<>();
        m.put("uid", userId);
        m.put("cartIds", cartArr);
        m.put("type", "2");
        mOkHttpHelper.post_json(getContext(), Url.delCart, m, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean result) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Sends one line's new qty. A success is ignored and the list keeps the qty it already holds.
     * A failure or error reloads the cart, so the list shows the qty the server holds.
     */
    private void editCart(String cartId, String qty) {
        Map<String, Object> m = new HashMap<>();
        m.put("uid", userId);
        m.put("cartId", cartId);
        m.put("qty", qty);
        m.put("type", "2");
        mOkHttpHelper.post_json(getContext(), Url.editCart, m, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made to the cart elsewhere appear.
        refreshLayout.autoRefresh();
    }

    /**
     * Type 1 sends the line's new qty to the server; for any type the totals are recomputed from
     * listBeans at once, so the screen shows the local values before the server replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyword(DoJhdEvent event) {
        if (event.getType() == 1) {
            editCart(event.getCartId(), event.getQty());
        }
        refreshMoney();
    }

    /**
     * Swaps the delete and pay buttons for edit mode and recomputes the totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEdit(ShoppingCarEvent event) {
        isEdit = event.isEdit();
        if (isEdit) {
            tvDelete.setVisibility(View.VISIBLE);
            tvGoPay.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvGoPay.setVisibility(View.VISIBLE);
        }
        refreshMoney();
    }


    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_CARTSUBMIT:
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Recomputes, from listBeans alone and without a request, each product's totalQty, price and
     * minQty, the checkout gate, the select-all icon and the shown total. It expects each tier
     * list to be sorted ascending by cartList and to hold at least one tier.
     */
    private void refreshMoney() {
        // Both flags start true and are cleared by any product that fails; with no products they
        // stay true.
        isSelectAll = true;
        isCanOrder = true;
        for (int i = 0; i < listBeans.size(); i++) {
            //先计算每个商品总数量
            for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                int qty = 0;
                for (int k = 0; k < listBeans.get(i).productList.get(j).cartList.size(); k++) {
                    qty = qty + Integer.parseInt(listBeans.get(i).productList.get(j).cartList.get(k).qty);
                }
                listBeans.get(i).productList.get(j).totalQty = qty;
            }
            //再判断起购价
            for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                // A selected product below its lowest tier count blocks checkout: lowest count 10
                // and totalQty 8 compare positive, so isCanOrder becomes false. Unselected
                // products never block.
                if (BigDecimalUtils.compare(listBeans.get(i).productList.get(j).moqList.get(0).count, listBeans.get(i).productList.get(j).totalQty + "") > 0) {
                    if (listBeans.get(i).productList.get(j).isSelect) {
                        isCanOrder = false;
                    }
                }
                String price = "0";
                // Takes the price of the highest tier whose count totalQty reaches: with counts
                // 10, 50, 100, totalQty 120 takes the 100 tier, 30 takes the 10 tier through k=1,
                // and 5 keeps the first tier's price set at k=0.
                if (listBeans.get(i).productList.get(j).moqList.size() == 1) {
                    price = listBeans.get(i).productList.get(j).moqList.get(0).price;
                } else {
                    if (listBeans.get(i).productList.get(j).totalQty >= Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(listBeans.get(i).productList.get(j).moqList.size() - 1).count)) {
                        price = listBeans.get(i).productList.get(j).moqList.get(listBeans.get(i).productList.get(j).moqList.size() - 1).price;
                    } else {
                        for (int k = 0; k < listBeans.get(i).productList.get(j).moqList.size(); k++) {
                            if (k == 0) {
                                price = listBeans.get(i).productList.get(j).moqList.get(k).price;
                            } else {
                                if (listBeans.get(i).productList.get(j).totalQty >= Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(k - 1).count) &&
                                        listBeans.get(i).productList.get(j).totalQty < Integer.parseInt(listBeans.get(i).productList.get(j).moqList.get(k).count)) {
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

        // Sums price times totalQty over selected products with BigDecimalUtils string arithmetic
        // and keeps the result as a double: price 2.5 and totalQty 4 add 10, shown through
        // Double's string form as 10.0. Any unselected product clears isSelectAll.
        double money = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                if (listBeans.get(i).productList.get(j).isSelect) {
                    money = BigDecimalUtils.add(money + "", BigDecimalUtils.multiply(listBeans.get(i).productList.get(j).price, listBeans.get(i).productList.get(j).totalQty + "") + "");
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
        tvTotalMoney.setText(money + "");
    }

    /**
     * Rebuilds each shop's cartList from bean as flat order lines. Each cart line becomes one
     * CartListBean, carrying its own cart id, sku, qty and stock plus its product's title, image,
     * price, freight, weight, weight pricing and selection. Unselected products are included with
     * isSelect false. bean and its dataList must be non-null, which the pay button checks first.
     */
    private void confirmData() {
        for (int i = 0; i < bean.dataList.size(); i++) {
            // A fresh list per shop replaces the earlier one, so pressing pay again does not
            // duplicate lines.
            List<CartListBean> ls = new ArrayList<>();
            for (int j = 0; j < bean.dataList.get(i).productList.size(); j++) {
                for (int k = 0; k < bean.dataList.get(i).productList.get(j).cartList.size(); k++) {
                    CartListBean bean2 = new CartListBean();
                    bean2.cartId = bean.dataList.get(i).productList.get(j).cartList.get(k).cartId;
                    bean2.productId = bean.dataList.get(i).productList.get(j).productId;
                    bean2.title = bean.dataList.get(i).productList.get(j).productTitle;
                    bean2.image = bean.dataList.get(i).productList.get(j).productLogo;
                    bean2.skuName = bean.dataList.get(i).productList.get(j).cartList.get(k).skuTitle;
                    bean2.skuId = bean.dataList.get(i).productList.get(j).cartList.get(k).skuId;
                    bean2.price = bean.dataList.get(i).productList.get(j).price;
                    bean2.qty = bean.dataList.get(i).productList.get(j).cartList.get(k).qty;
                    bean2.stock = bean.dataList.get(i).productList.get(j).cartList.get(k).stock;
                    bean2.freight = bean.dataList.get(i).productList.get(j).freight;
                    bean2.weight = bean.dataList.get(i).productList.get(j).weight;
                    bean2.isSelect = bean.dataList.get(i).productList.get(j).isSelect;
                    bean2.firstKg = bean.dataList.get(i).productList.get(j).firstKg;
                    bean2.firstPrice = bean.dataList.get(i).productList.get(j).firstPrice;
                    bean2.addKg = bean.dataList.get(i).productList.get(j).addKg;
                    bean2.addPrice = bean.dataList.get(i).productList.get(j).addPrice;
                    ls.add(bean2);
                }
            }
            bean.dataList.get(i).cartList = ls;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoPay:
                // When a selected product is under its minimum, a toast is shown instead and
                // nothing is opened.
                if (isCanOrder) {
                    // cart not loaded yet or empty
                    if (bean == null || bean.dataList == null) {
                        return;
                    }
                    confirmData();
                    // Each shop's freight becomes the largest freight among its lines, compared as
                    // decimals: lines with 5 and 8 give 8, and a shop with no lines keeps 0.
                    for (int i=0;i<bean.dataList.size();i++){
                        String maxFreight = "0";
                        for (int j=0;j<bean.dataList.get(i).cartList.size();j++){
                            if (j == 0 ){
                                maxFreight = bean.dataList.get(i).cartList.get(j).freight;
                            }else {
                                if(BigDecimalUtils.compare(maxFreight,bean.dataList.get(i).cartList.get(j).freight)<0){
                                    maxFreight = bean.dataList.get(i).cartList.get(j).freight;
                                }
                            }
                        }
                        bean.dataList.get(i).freight = maxFreight;
                    }
                    Bundle bundle = new Bundle();
                    // The whole response, selected and unselected lines alike, goes to the order
                    // screen along with type "2".
                    bundle.putSerializable("bean", bean);
                    bundle.putString("type", "2");
                    ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
                } else {
                    ToastUtil.show("选择中包含不满足起订的商品");
                }
                break;
            case R.id.tvDelete:
                // Collects every cart id under each selected product, because selection is kept
                // per product, not per line; with nothing selected a toast is shown and no request
                // is sent.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).productList.size(); j++) {
                        if (listBeans.get(i).productList.get(j).isSelect) {
                            for (int k = 0; k < listBeans.get(i).productList.get(j).cartList.size(); k++) {
                                list.add(listBeans.get(i).productList.get(j).cartList.get(k).cartId);
                            }
                        }
                    }
                }
                if (list.size() == 0) {
                    ToastUtil.show("请选择要删除的商品！");
                    return;
                }
                delCart(list);
                break;
        }
    }
}
