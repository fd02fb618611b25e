/*
 * Shows the shop promotion page, with a right-hand title action. It reads the "TuiguangBg" image
 * URL and the shop id from its arguments and shows the image. Tapping tvAuth opens
 * ShopTuiguangPayFra with the stored uid and the shop id, then calls finishSelf. The right-hand
 * action, labelled by R.string.tgjl, opens TuiguangListFra for the same shop and leaves this page
 * open.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.actlink.NaviRightListener;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 店铺推广
 */
public class ShopTuiguangFra extends TitleFragment implements View.OnClickListener, NaviRightListener {
    @BindView(R.id.imBg)
    ImageView imBg;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    Unbinder unbinder;

    private String shopId;
    private String TuiguangBg;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_shoptuiguang, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The colour of act.right is changed before the arguments are read, every time the view is
        // created.
        act.right.setTextColor(Color.parseColor("#333333"));
        TuiguangBg = getArguments().getString("TuiguangBg");
        shopId = getArguments().getString("shopId");

        PicassoUtil.setImag(getContext(), TuiguangBg, imBg);

        tvAuth.setOnClickListener(this);
    }


    @Override
    public String getTitleName() {
        return "店铺推广";
    }

    @Override
    public int rightText() {
        // Returning a resource id here supplies the label for the right-hand title text; its click
        // is delivered to onRightClicked.
        return R.string.tgjl;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.tvAuth:
                Map<String, Object> map = new HashMap<>();
                map.put("uid", SharePrefUtil.getString(getContext(), "uid", null));
                map.put("shopId", shopId);
                // Unlike the two auth pages, no intentType is added; only params and shopId go to
                // the promotion payment screen.
                bundle.putSerializable("params", (Serializable) map);
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(getActivity(), ShopTuiguangPayFra.class, bundle);
                // Called after the new screen is started, so back from payment does not return
                // here.
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onRightClicked(View v) {
        // Only shopId is passed, and this page is not finished, so pressing back from the list
        // returns to it.
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        ActivitySwitcher.startFragment(getActivity(), TuiguangListFra.class, bundle);
    }
}
