/*
 * Shows the share details for one coupon: a rules text and a four-column grid of member icons,
 * padded with blank entries up to the number of shares required. The button label is chosen from
 * the uid argument and then decides what a tap does. With a uid, the tap calls joinCouponShare and
 * then reloads the details; without one, the tap sets the share fields and opens ShareFra.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.ShareFra;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.FxlqIconAdapter;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 分享领取详情
 */
public class FxlqDetailFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.ryIcon)
    RecyclerView ryIcon;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvGuize)
    TextView tvGuize;
    /**
     * couponId and uid come from the arguments; a non-empty uid marks the page as opened from
     * another user's share.
     */
    private String couponId, uid;
    private FxlqIconAdapter fxlqIconAdapter;
    private List<DataListBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fra_fxlqdetail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        couponId = getArguments().getString("couponId");
        uid = getArguments().getString("uid");

        // Member icons are laid out four per row.
        ryIcon.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fxlqIconAdapter = new FxlqIconAdapter(getContext(), listBeans);
        ryIcon.setAdapter(fxlqIconAdapter);
        // Tapping an icon does nothing.
        fxlqIconAdapter.setOnItemClickListener(new FxlqIconAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

            }
        });

        tvShare.setOnClickListener(this);

        // The label set here is what onClick checks later, so changing this text also changes
        // which action runs.
        if (!StringUtil.isEmpty(uid)) {
            tvShare.setText("助力");
            tvShare.setBackgroundResource(R.drawable.bg_button);
            tvShare.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvShare.setText("分享好友");
            tvShare.setBackgroundResource(R.drawable.bg_rect_cccccc_25dp);
            tvShare.setTextColor(Color.parseColor("#FFFFFF"));
        }


        couponShareDetail();

    }

    @Override
    public String getTitleName() {
        return "领券中心";
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvShare:
                if (tvShare.getText().toString().equals("助力")) {
                    joinCouponShare();
                } else {
                    // The share link is built from the current user's id and the coupon id, and is
                    // stored in static AppConsts fields before the dialog is shown.
                    AppConsts.SHAREURL = AppConsts.ShareYouhuiUrl + userId + "&couponId=" + couponId;
                    AppConsts.SHAREDES = "";
                    AppConsts.SHARETITLE = "您的好友邀请您助力领取优惠券";
                    new ShareFra().show(getFragmentManager(), "Menu");

                }
                break;
        }
    }

    /**
     * Sends the current user, the coupon and the sharer's id; on success it reloads the details so
     * the new member shows up.
     */
    private void joinCouponShare() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("couponId", couponId);
        map.put("shareId", uid);

        mOkHttpHelper.post_json(getContext(), Url.joinCouponShare, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                couponShareDetail();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void couponShareDetail() {
        Map<String, Object> map = new HashMap<>();
        // Details are requested for the sharer when a uid was given, and for the current user
        // otherwise.
        if (StringUtil.isNotEmpty(uid)) {
            map.put("uid", uid);
        } else {
            map.put("uid", userId);
        }
        map.put("couponId", couponId);

        mOkHttpHelper.post_json(getContext(), Url.couponShareDetail, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvGuize.setText(resultBean.content);
                // Clearing first stops repeated loads from piling up duplicate entries.
                listBeans.clear();
                listBeans.addAll(resultBean.memberList);
                // Example: with shares "5" and 3 members, 2 entries with an empty icon are added,
                // so the grid shows 5 slots.
                if (Integer.parseInt(resultBean.shares) > resultBean.memberList.size()) {
                    for (int i = 0; i < Integer.parseInt(resultBean.shares) - resultBean.memberList.size(); i++) {
                        DataListBean bean = new DataListBean();
                        bean.icon = "";
                        listBeans.add(bean);
                    }
                }
                fxlqIconAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
