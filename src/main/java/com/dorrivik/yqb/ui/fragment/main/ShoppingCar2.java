/*
 * Shows the user's shopping cart as groups of cart items and reloads it from the server on resume,
 * on pull-to-refresh and on a cart-submit event. The total price, item count and select-all icon
 * are kept in step with the per-item selection flags through refreshMoney. The bottom bar either
 * deletes the selected items through delCart, which then reloads the list, or sends the loaded
 * response, with each group's freight filled in, to the order confirmation screen. Edit mode swaps
 * the pay button for the delete button, and EventBus events from elsewhere change quantities or
 * edit mode and trigger a recount.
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
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.DoCarEvent;
import com.dorrivik.yqb.event.ShoppingCarEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.main.adapter.ShoppingCarAdapter;
import com.dorrivik.yqb.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.StringUtil;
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
 * Describe:购物车
 */
public class ShoppingCar2 extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.llSelectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.tvGong)
    TextView tvGong;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Stays the same instance for the fragment's lifetime and is refilled in place by cartList. It
     * holds the very DataListBean objects of bean.dataList, so selection flags set through this
     * list are also seen through bean.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * True shows the delete button in the bottom bar, false shows the pay button.
     */
    private boolean isEdit = false;
    /**
     * Tracks whether every item is selected and is recomputed by refreshMoney, so the select-all
     * tap always flips the state currently shown.
     */
    private boolean isSelectAll = false;
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Last successful cart response, null until the first load succeeds; checkout reads this
     * object and passes it on.
     */
    private ResultBean bean;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shoppingcar2;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CARTSUBMIT);
        // getIdentifier returns 0 when the system dimension is not found, which leaves the spacer
        // at height 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Sizes the top spacer to the status bar height; the cast assumes vitool sits inside a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vitool.setLayoutParams(layoutParams);
        shoppingCarAdapter = new ShoppingCarAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnItemClickListener(new ShoppingCarAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                List<String> cartId = new ArrayList<>();
                for (int i = 0; i < listBeans.get(position).cartList.size(); i++) {
                    if (listBeans.get(position).cartList.get(i).isSelect) {
                        cartId.add(listBeans.get(position).cartList.get(i).cartId);
                    }
                }
                if (cartId.size() == 0) {
                    ToastUtil.show("请选择要删除的商品！");
                    return;
                }
                delCart(cartId);
            }
        });
        // The cart arrives in one request, so only pull-to-refresh is enabled, and it reloads the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cartList();
            }
        });
        tvGoPay.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        llSelectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectAll:
                // Flips from the state refreshMoney last computed and forces every group and item
                // to the new value; refreshMoney then recomputes the totals and the icon.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = true;
                        for (int j = 0; j < listBeans.get(i).cartList.size(); j++) {
                            listBeans.get(i).cartList.get(j).isSelect = true;
                        }
                    }
                } else {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).isSelect = false;
                        for (int j = 0; j < listBeans.get(i).cartList.size(); j++) {
                            listBeans.get(i).cartList.get(j).isSelect = false;
                        }
                    }
                }
                shoppingCarAdapter.notifyDataSetChanged();
                refreshMoney();
                break;
            case R.id.tvGoPay:
                // bean.dataList holds the same objects as listBeans, so the selection flags
                // checked here are the ones set in the list.
                if (bean == null || bean.dataList == null) {
                    ToastUtil.show("请选择要购买的商品！");
                    return;
                }
                boolean isCheck = false;
                for (int i = 0; i < bean.dataList.size(); i++) {
                    for (int j = 0; j < bean.dataList.get(i).cartList.size(); j++) {
                        if (bean.dataList.get(i).cartList.get(j).isSelect) {
                            isCheck = true;
                            // Leaves only the inner loop; the outer loop keeps going, but isCheck
                            // is already true.
                            break;
                        }
                    }
                }
                if (!isCheck) {
                    ToastUtil.show("请选择要购买的商品！");
                    return;
                }
                //运费
                for (int i = 0; i < bean.dataList.size(); i++) {
                    String mon = "0";
                    for (int j = 0; j < bean.dataList.get(i).cartList.size(); j++) {
                        if (j == 0) {
                            mon = bean.dataList.get(i).cartList.get(j).freight;
                        } else {
                            if (BigDecimalUtils.compare(mon, bean.dataList.get(i).cartList.get(j).freight) < 0) {
                                mon = bean.dataList.get(i).cartList.get(j).freight;
                            }
                        }
                    }
                    bean.dataList.get(i).freight = mon;
                }
                //确认订单
                Bundle bundle = new Bundle();
                // The whole response is passed on, unselected items included, with type "1"
                // alongside.
                bundle.putSerializable("bean", bean);
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
                break;
            case R.id.tvDelete:
                // Collects the selected cart ids across all groups; if none are selected it only
                // shows a toast and sends no request.
                List<String> cartId = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).cartList.size(); j++) {
                        if (listBeans.get(i).cartList.get(j).isSelect) {
                            cartId.add(listBeans.get(i).cartList.get(j).cartId);
                        }
                    }
                }
                if (cartId.size() == 0) {
                    ToastUtil.show("请选择要删除的商品！");
                    return;
                }
                delCart(cartId);
                break;
            case R.id.tvEdit:
                // Toggles edit mode and the button label; doEdit sets the same mode from an event
                // but leaves the label unchanged.
                isEdit = !isEdit;
                if (isEdit) {
                    tvEdit.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvGoPay.setVisibility(View.GONE);
                } else {
                    tvEdit.setText("编辑");
                    tvDelete.setVisibility(View.GONE);
                    tvGoPay.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 购物车
     */
    private void cartList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The request body holds only the user id, and the failure, error and success paths each
        // end the pull-to-refresh animation.
        mOkHttpHelper.post_json(getContext(), Url.cartList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ShoppingCar2.this.bean = bean;
                refreshLayout.finishRefresh();
                // Replaces the list contents, leaving the list empty when dataList is null, then
                // shows either the list or the empty-state view depending on its size.
                listBeans.clear();
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
                }
                shoppingCarAdapter.notifyDataSetChanged();
                if (listBeans.size() != 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshMoney();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 购物车删除
     *
     * @param cartList
     */
    private void delCart(List<String> cartList) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // All ids go in a single request.
        map.put("cartIds", cartList);
        map.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.delCart, map, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // On success the full cart is reloaded so the list, totals and empty state match
                // the server; nothing is done here on error.
                cartList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 购物车修改数量
     *
     * @param cartId
     * @param qty
     */
    private void editCart(String cartId, String qty) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cartId", cartId);
        map.put("qty", qty);
        map.put("type", "1");
        // A failed request reloads the list from the server; a success leaves the list as is.
        mOkHttpHelper.post_json(getContext(), Url.editCart, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                cartList();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                cartList();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    //重新刷新金额
    private void refreshMoney() {
        // Starts true and drops to false on any unselected item, or when there are no groups at
        // all.
        isSelectAll = true;
        double money = 0;
        int qty = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            for (int j = 0; j < listBeans.get(i).cartList.size(); j++) {
                if (listBeans.get(i).cartList.get(j).isSelect) {
                    // Adds price times qty for each selected item: for price "2.50" and qty "3",
                    // 7.5 is added to money and 3 to the count. qty must parse as an int, or
                    // parseInt throws.
                    money = BigDecimalUtils.add(money + "", BigDecimalUtils.multiply(listBeans.get(i).cartList.get(j).price, listBeans.get(i).cartList.get(j).qty) + "");
                    qty = qty + Integer.parseInt(listBeans.get(i).cartList.get(j).qty);
                } else {
                    isSelectAll = false;
                }
            }
        }
        if (listBeans.size() == 0) {
            isSelectAll = false;
        }
        if (isSelectAll) {
            ivSelectAll.setImageResource(R.drawable.ic_check_xy);
        } else {
            ivSelectAll.setImageResource(R.drawable.ic_uncheck_xy);
        }
        tvTotalMoney.setText(StringUtil.get2Str(money + ""));
        // The count is shown as 共N件, for example 共3件 for the case above.
        tvGong.setText("共" + qty + "件 ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show up when returning here.
        cartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyword(DoCarEvent event) {
        // Type 1 carries a new quantity for one item, which is sent to the server; every event
        // type then recounts the totals from the local flags and quantities.
        if (event.getType() == 1) {
            editCart(event.getCartId(), event.getQty());
        }
        refreshMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEdit(ShoppingCarEvent event) {
        // Sets edit mode from the event without changing tvEdit's label.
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
                // A cart submission elsewhere triggers a full reload.
                cartList();
                break;
        }
    }
}
