/*
 * A bottom-anchored dialog that lists one shop's coupons and lets the user claim one. onCreateView
 * inflates the layout, binds the views and reads the shop id from the arguments. onResume places
 * the window at the bottom at full screen width, then calls initData, which builds the adapter,
 * wires the claim button and fetches the list. Fetched items are appended to listBeans, the list
 * the adapter was built on, so notifyDataSetChanged shows them. A claim posts the stored user id
 * with the tapped coupon's id.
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.adapter.ShopCouponAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopCouponFra extends DialogFragment implements View.OnClickListener{

    View frView;
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    MaxHeightRecyclerView rv;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    Window window;

    /**
     * The adapter's backing list. initData replaces it with a new empty list each time it runs.
     */
    List<DataListBean> listBeans;

    ShopCouponAdapter adapter;
    /**
     * Read from the "shopId" argument, so the dialog must be created with an arguments Bundle;
     * otherwise getArguments() returns null and onCreateView fails.
     */
    private String shopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is shown; without it the platform may reserve a
        // title row above the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_coupon, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, frView);

        ivClose.setOnClickListener(this);

        shopId = getArguments().getString("shopId");

        return frView;
    }

    /**
     * Creates a fresh list and adapter, attaches them to the RecyclerView and starts the fetch. It
     * runs from onResume, so every resume rebuilds the adapter and requests the list again.
     */
    private void initData() {
        listBeans = new ArrayList<>();
        adapter = new ShopCouponAdapter(R.layout.item_coupon_shop,listBeans);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tvLq child start a claim. The position indexes listBeans, which
                // is the adapter's data.
                if(view.getId() == R.id.tvLq){
                    addCoupon(listBeans.get(position).couponId);
                }
            }
        });

        shopCouponList();
    }

    /**
     * Posts the shop id as a JSON body to the shop coupon endpoint. Of the callbacks, only
     * onSuccess does anything.
     */
    private void shopCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId",shopId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.shopCouponList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When dataList is null the list is left as it is. Otherwise the items are
                // appended after any already present, not swapped in.
                if(resultBean.dataList!=null){
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Claims a single coupon for the current user, whose uid is read from shared preferences under
     * the key "uid".
     */
    private void addCoupon(String couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("couponId",couponId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.addCoupon, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // This is the only feedback for a claim; the other callbacks are empty.
                ToastUtil.show("领取成功！");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The transparent background lets the layout's own shape show. Bottom gravity plus full
        // screen width make the dialog a bottom sheet that uses the ani_bottom animation.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);

        // Runs after onCreateView has bound the views, so rv is non-null here.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only ivClose is registered with this listener.
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
