/*
 * Displays one refund item's detail: it reads item, shop and order ids from the arguments,
 * requests the refund detail by itemId, and fills the bound views from the returned ResultBean.
 * The state code in the response picks the status label, and only state "2" makes tvSqJr visible.
 * A tap on tvSqJr posts uid, orderId and itemId to a second endpoint and closes the screen on
 * success, while submitTv opens a private RongIM conversation keyed by shopId. View fields are
 * bound in onCreateView and cleared in onDestroyView, so a response that arrives after that must
 * check for null views.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.adapter.RefundOrderImageAdapter;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Response;

public class RefundOrderDetailFra extends TitleFragment {
    Unbinder unbinder;

    @BindView(R.id.ivImage)
    RoundedImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvSkuName)
    TextView tvSkuName;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvQty)
    TextView tvQty;

    @BindView(R.id.tvReason)
    TextView tvReason;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.gvImages)
    GridView gvImages;

    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;

    @BindView(R.id.submitTv)
    TextView submitTv;


    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvSqJr)
    TextView tvSqJr;

    @BindView(R.id.tvAmount)
    TextView tvAmount;

    private String itemId;
    private String shopId;
    private String orderId;

    RefundOrderImageAdapter imageAdapter;

    /**
     * Starts empty and only backs the placeholder adapter set in initView; loaded images go to a
     * fresh adapter instead.
     */
    List<String> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initView, which uses gvImages, submitTv and tvSqJr directly.
        rootView = inflater.inflate(R.layout.fra_order_detail_refund, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        itemId = getArguments().getString("itemId");
        shopId = getArguments().getString("shopId");
        orderId = getArguments().getString("orderId");

        imageAdapter = new RefundOrderImageAdapter(mContext, images);
        gvImages.setAdapter(imageAdapter);

        orderDetail();

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses shopId as the conversation target and the current tvTitle text as its
                // title, which is the layout's own text until orderDetail's response fills it in.
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, shopId, tvTitle.getText().toString());
            }
        });

        tvSqJr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editOrderRefundState();
            }
        });
    }

    private void orderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);

        mOkHttpHelper.post_json(getContext(), Url.orderRefundDetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // unbind sets every bound field to null, so a null tvTitle means the view was
                // destroyed before the response came back and no view may be touched.
                if (tvTitle == null) {
                    return;
                }
                tvTitle.setText(resultBean.title);

                PicassoUtil.setImag(mContext, resultBean.image, ivImage);
                tvSkuName.setText(resultBean.skuName);
                // For example, qty 2 shows as "X 2" and price 99 as "¥99".
                tvQty.setText("X " + resultBean.qty);
                tvPrice.setText("¥" + resultBean.price);
                tvAmount.setText("¥" + resultBean.amount);

                tvReason.setText(resultBean.reason);
                tvContent.setText(resultBean.content);
                tvCreateDate.setText(resultBean.createDate);

                // Replaces the adapter instead of refilling the images list, so the images field
                // and imageAdapter stay empty.
                RefundOrderImageAdapter adapter = new RefundOrderImageAdapter(mContext, resultBean.images);
                gvImages.setAdapter(adapter);

                // Codes outside "1" to "5" leave tvState with its layout text, and tvSqJr is made
                // visible only for "2".
                switch (resultBean.state) {
                    case "1":
                        tvState.setText("退款中");
                        break;
                    case "2":
                        tvState.setText("商家拒绝");
                        tvSqJr.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvState.setText("平台介入");
                        break;
                    case "4":
                        tvState.setText("退款成功");
                        break;
                    case "5":
                        tvState.setText("退款失败");
                        break;
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * userId is not declared here and comes from the parent fragment; all three values are sent
     * together.
     */
    private void editOrderRefundState() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", orderId);
        params.put("itemId", itemId);

        mOkHttpHelper.post_json(getContext(), Url.editOrderRefundState, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("申请成功！");
                // On success the hosting screen is closed, so the detail is not reloaded here.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen passes the result to the methods below that are annotated with the
        // matching request code, 1003.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {

    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; a second call to unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "退款详情";
    }
}
