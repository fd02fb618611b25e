/*
 * Shows the retail shopping cart as groups that each hold a nested cartList of items, and keeps
 * the total price and the select-all icon in step with the items' isSelect flags. Every reload
 * goes through autoRefresh to onRefresh to cartList. That happens on resume, on pull-down, after a
 * delete and after an EVT_CARTSUBMIT event, and it refills listBeans in place because the adapter
 * holds that same list. Quantity changes arrive as DoCarEvent and edit-mode switches arrive as
 * ShoppingCarEvent, and each of them ends in refreshMoney. Pay sets each group's freight to its
 * largest item freight, then hands the last loaded ResultBean to ConfirmOrderFra with type "1".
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
import butterknife.Unbinder;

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
 * 零售
 */
public class ShoppingCarLs extends CachableFrg implements View.OnClickListener{
    /**
     * These view fields are assigned by ShoppingCarLs_ViewBinding from the fragment's layout, so
     * they stay null until that binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llSelectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;

    /**
     * The adapter gets this exact list object, so it must be cleared and refilled in place and
     * never replaced, or the adapter would keep showing the old list.
     */
    List<DataListBean> listBeans;
    ShoppingCarAdapter shoppingCarAdapter;
    Unbinder unbinder;
    private boolean isEdit=false;
    /**
     * The select-all row flips this flag, but refreshMoney overwrites it with whether every item
     * is selected, so a tap always flips the state the icon shows.
     */
    private boolean isSelectAll=false;
    /**
     * Holds the last successful cart response and is null until the first load succeeds; the pay
     * button reads it, not listBeans.
     */
    private ResultBean bean;



    @Override
    protected int rootLayout() {
        return R.layout.fra_shoppingcar_ls;
    }

    @Override
    protected void initView() {
        // Both buses are needed: EventBus delivers DoCarEvent and ShoppingCarEvent to the
        // @Subscribe methods, and eventCenter delivers EVT_CARTSUBMIT to onEvent.
        EventBus.getDefault().register(this);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_CARTSUBMIT);

        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if refreshMoney found every item selected, isSelectAll is true, so this
                // tap makes it false and the loops below clear the flags on every group and item.
                isSelectAll=!isSelectAll;
                if (isSelectAll){
                    for (int i=0;i<listBeans.size();i++){
                        listBeans.get(i).isSelect=true;
                        for (int j=0;j<listBeans.get(i).cartList.size();j++){
                            listBeans.get(i).cartList.get(j).isSelect=true;
                        }
                    }
                }else {
                    for (int i=0;i<listBeans.size();i++){
                        listBeans.get(i).isSelect=false;
                        for (int j=0;j<listBeans.get(i).cartList.size();j++){
                            listBeans.get(i).cartList.get(j).isSelect=false;
                        }
                    }
                }
                // The adapter is told to redraw first, and then the total and the icon are
                // recomputed from the new flags.
                shoppingCarAdapter.notifyDataSetChanged();

                refreshMoney();

            }
        });

        // Both buttons route to the shared onClick, which tells them apart by view id.
        tvGoPay.setOnClickListener(this::onClick);
        tvDelete.setOnClickListener(this::onClick);

        listBeans = new ArrayList<>();
        shoppingCarAdapter=new ShoppingCarAdapter(getContext(),listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shoppingCarAdapter);
        // Only pull-down is used, so onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every autoRefresh call in this class ends up here, so this is the single path
                // that reloads the cart.
                cartList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

    }
    private void cartList() {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.cartList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // listBeans receives the same group objects as resultBean.dataList, so selection
                // changes made through the adapter also show up in bean when paying.
                bean=resultBean;
                // finishRefresh is called on success, failure and error alike, so the refresh
                // indicator stops whatever the outcome.
                refreshLayout.finishRefresh();
                listBeans.clear();
                // A null dataList leaves the cart empty rather than failing on addAll.
                if (resultBean.dataList!=null){
                    listBeans.addAll(resultBean.dataList);
                }
                shoppingCarAdapter.notifyDataSetChanged();

                // The total is recomputed from the isSelect flags of the items that just arrived.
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
    private void delCart(List<String> list) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // cartIds holds the id of every selected item across all groups, and type "1" is the same
        // value sent by editCart and passed to the order screen.
        map.put("cartIds",list);
        map.put("type","1");

        mOkHttpHelper.post_json(getContext(), Url.delCart, map, new SpotsCallBack<ResultBean>(getContext()) {


            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // After a successful delete the whole list reloads; on error nothing is refreshed,
                // so the list keeps showing the items that were to be deleted.
                refreshLayout.autoRefresh();
            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {


            }
        });
    }

    /**
     * Sends a quantity change. On success the list is not reloaded, so the total comes from local
     * item state. On failure or error autoRefresh reloads the list from the server.
     */
    private void editCart(String cartId,String qty) {

        // The quantity is sent as a string, exactly as the DoCarEvent carried it.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cartId", cartId);
        map.put("qty", qty);
        map.put("type","1");
        mOkHttpHelper.post_json(getContext(), Url.editCart, map, new BaseCallback<ResultBean>() {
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
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshLayout.autoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeyword(DoCarEvent msgEvent) {

        // Only type 1 sends a change to the server, but every DoCarEvent, whatever its type,
        // recomputes the total from local item state.
        if (msgEvent.getType()==1){
            editCart(msgEvent.getCartId(),msgEvent.getQty());
        }
        refreshMoney();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEdit(ShoppingCarEvent msgEvent) {

        // Edit mode shows Delete in place of Pay, and leaving edit mode reverses that swap.
        isEdit=msgEvent.isEdit();
        if (isEdit){
            tvDelete.setVisibility(View.VISIBLE);
            tvGoPay.setVisibility(View.GONE);
        }else {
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
                // A cart-submit event reloads the list so that it reflects the server's state.
                refreshLayout.autoRefresh();
                break;

        }
    }
    private void refreshMoney() {
        // The flag starts as true, and any unselected item clears it; an empty cart therefore
        // shows the checked icon with a total of "0.0".
        isSelectAll=true;
        double total=0;
        for (int i=0;i<listBeans.size();i++){

            for (int j=0;j<listBeans.get(i).cartList.size();j++){
                if (listBeans.get(i).cartList.get(j).isSelect){
                    // Each selected item adds price times qty through BigDecimalUtils on string
                    // forms. Example: items (2.5 × 2) and (1 × 3), both selected, give 5.0 + 3.0,
                    // and the label shows "8.0". Group-level isSelect is not read here.
                    total= BigDecimalUtils.add(""+total,
                            ""+BigDecimalUtils.multiply(
                            listBeans.get(i).cartList.get(j).price,
                            listBeans.get(i).cartList.get(j).qty));
                }else {
                    isSelectAll=false;
                }
            }
        }

        if (isSelectAll){
            ivSelectAll.setImageResource(R.drawable.ic_checked);
        }else {
            ivSelectAll.setImageResource(R.drawable.ic_uncheck);
        }

        tvTotalMoney.setText(""+total);

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.tvDelete:

                // Collects the cartId of each selected item across all groups.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    for (int j = 0; j < listBeans.get(i).cartList.size(); j++) {

                        if (listBeans.get(i).cartList.get(j).isSelect)
                            list.add(listBeans.get(i).cartList.get(j).cartId);
                    }
                }

                // With nothing selected, a toast asks the user to pick items to delete and no
                // request is sent.
                if (list.size() == 0) {

                    ToastUtil.show("请选择要删除的商品！");
                    return;
                }
                delCart(list);
                break;
            case R.id.tvGoPay:

                // cart not loaded yet or empty
                if (bean == null || bean.dataList == null) {
                    break;
                }
                //下单
                for (int i=0;i<bean.dataList.size();i++){
                    // Freight is the largest value over every item in the group, selected or not.
                    // Example: freights "5", "8", "3" give "8". A group with an empty cartList
                    // keeps "0".
                    String maxFreight="0";
                    for (int j=0;j<bean.dataList.get(i).cartList.size();j++){
                        if (j==0){
                            maxFreight=bean.dataList.get(i).cartList.get(j).freight;
                        }else{
                            if (BigDecimalUtils.compare(maxFreight,bean.dataList.get(i).cartList.get(j).freight)<0){
                                maxFreight=bean.dataList.get(i).cartList.get(j).freight;
                            }
                        }
                    }
                    // This writes onto the group inside bean, and that bean is what gets
                    // serialized to the next screen.
                    bean.dataList.get(i).freight=maxFreight;
                }

                Bundle bundle = new Bundle();
                // The whole response is passed on, unselected items included, along with type "1".
                bundle.putSerializable("bean", bean);
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
                break;
        }
    }

}
