/*
 * Shows an anchor's profile. onCreate inflates the layout, binds views with ButterKnife and calls
 * initView. initView sets up a transparent status bar with dark icons and the title, then posts
 * anchorInfo with the current userId and the anchorId extra. The reply fills in the icon, the
 * nickname and the fan count; mImmersionBar and userId come from BaseFragAct.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 主播主页: the anchor given by the "anchorId" extra, as anchorInfo reports it.
 */
public class AnchorHomeAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvFans)
    TextView tvFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_anchor_home);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        titleTv.setText("主播主页");
        ivBack.setOnClickListener(this);
        // getStringExtra returns null when the extra is absent, and that value goes into the
        // request as is.
        anchorInfo(getIntent().getStringExtra("anchorId"));
    }

    @Override
    public void onClick(View v) {
        // Only ivBack has this activity as its click listener, so only that id is handled.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void anchorInfo(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(this, Url.anchorInfo, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // AnchorHomeAct.this is needed as the Context, because this here is the callback.
                PicassoUtil.setImag(AnchorHomeAct.this, resultBean.anchorIcon, ivIcon);
                tvNickName.setText(resultBean.anchorName);
                // fanNum is joined to the label by string concatenation, so a null value shows as
                // the text null.
                tvFans.setText("粉丝：" + resultBean.fanNum);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
