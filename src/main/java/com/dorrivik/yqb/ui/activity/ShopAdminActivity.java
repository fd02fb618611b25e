/*
 * Shows a shop owner's dashboard: the shop logo, name, rating and fan count, eight figures from
 * the server, four certification rows and a promotion image. onCreate binds the views, sizes a
 * spacer to the status bar and calls userInfo. userInfo posts the stored uid, and when it succeeds
 * it stores shopId and chains into shopData, which fills the views. onResume calls shopData again
 * once shopId is known, so the figures refresh when the user comes back from a pushed screen.
 * onClick passes shopId and the image strings that shopData captured on to the certification and
 * promotion screens.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.auth.ChengxinAuthFra;
import com.dorrivik.yqb.ui.fragment.auth.PingtaiAuthFra;
import com.dorrivik.yqb.ui.fragment.auth.ShidiAuthFra;
import com.dorrivik.yqb.ui.fragment.auth.ShopTuiguangFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShopAdminActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.llBaozheng)
    LinearLayout llBaozheng;
    @BindView(R.id.llPingtai)
    LinearLayout llPingtai;
    @BindView(R.id.llChengxin)
    LinearLayout llChengxin;
    @BindView(R.id.llShidi)
    LinearLayout llShidi;
    @BindView(R.id.riTuiguang)
    RoundedImageView riTuiguang;
    @BindView(R.id.riIcon)
    RoundedImageView riIcon;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvHaoping)
    TextView tvHaoping;
    @BindView(R.id.tvFensi)
    TextView tvFensi;
    @BindView(R.id.tvJrdd)
    TextView tvJrdd;
    @BindView(R.id.tvBydd)
    TextView tvBydd;
    @BindView(R.id.tvBndd)
    TextView tvBndd;
    @BindView(R.id.tvZdd)
    TextView tvZdd;
    @BindView(R.id.tvJrsr)
    TextView tvJrsr;
    @BindView(R.id.tvBysr)
    TextView tvBysr;
    @BindView(R.id.tvBnsr)
    TextView tvBnsr;
    @BindView(R.id.tvQbye)
    TextView tvQbye;
    @BindView(R.id.tvBzjState)
    TextView tvBzjState;
    @BindView(R.id.tvBzjTime)
    TextView tvBzjTime;
    @BindView(R.id.tvPtState)
    TextView tvPtState;
    @BindView(R.id.tvPtTime)
    TextView tvPtTime;
    @BindView(R.id.tvPtDaoqi)
    TextView tvPtDaoqi;
    @BindView(R.id.tvCxState)
    TextView tvCxState;
    @BindView(R.id.tvCxTime)
    TextView tvCxTime;
    @BindView(R.id.tvCxDaoqi)
    TextView tvCxDaoqi;
    @BindView(R.id.tvSdState)
    TextView tvSdState;
    @BindView(R.id.tvSdTime)
    TextView tvSdTime;
    @BindView(R.id.tvSdDaoqi)
    TextView tvSdDaoqi;
    /**
     * Null until the userInfo request succeeds. onResume uses its emptiness to skip refreshing
     * before then, and onClick forwards whatever value it holds at click time.
     */
    private String shopId;
    /**
     * These four are image strings taken from the authList entries of types 2 to 5 in shopData.
     * Each is passed to its matching fragment, and each stays null if no such entry has arrived
     * yet.
     */
    private String PingtaiBg;
    private String ChengxinBg;
    private String ShidiBg;
    private String TuiguangBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_admin);
        // bind has to follow setContentView, because the binding searches the window's decor view
        // and throws for any id it cannot find.
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // Looks up the platform's status_bar_height dimension by name. If it is absent, resourceId
        // is 0 and the spacer gets height 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;//状态栏高度
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast assumes vitool's parent is a LinearLayout. Giving the spacer the status bar
        // height keeps the content below the transparent status bar set just above.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vitool.setLayoutParams(layoutParams);

        imFinish.setOnClickListener(this);
        llBaozheng.setOnClickListener(this);
        llPingtai.setOnClickListener(this);
        llChengxin.setOnClickListener(this);
        llShidi.setOnClickListener(this);
        riTuiguang.setOnClickListener(this);
        // Starts the request chain userInfo, then shopData. The data views stay as the layout
        // defines them until both requests succeed.
        userInfo();


    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle is made for each click; the imFinish case never uses it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imFinish:
                finish();
                break;
            // Each row passes shopId, which is still null if the user taps before userInfo has
            // answered. Rows that shopData disabled receive no clicks, so only uncertified rows
            // open their screens.
            case R.id.llBaozheng:
                bundle.putString("shopId", shopId);
                ActivitySwitcher.start(this, BaozhengActivity.class, bundle);
                break;
            case R.id.llPingtai:
                bundle.putString("PingtaiBg", PingtaiBg);
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(this, PingtaiAuthFra.class, bundle);
                break;
            case R.id.llChengxin:
                bundle.putString("ChengxinBg", ChengxinBg);
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(this, ChengxinAuthFra.class, bundle);
                break;
            case R.id.llShidi:
                bundle.putString("ShidiBg", ShidiBg);
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(this, ShidiAuthFra.class, bundle);
                break;
            case R.id.riTuiguang:
                bundle.putString("TuiguangBg", TuiguangBg);
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(this, ShopTuiguangFra.class, bundle);
                break;
        }
    }

    /**
     * Posts the uid saved in shared preferences as JSON; the uid is null if none was saved. Only
     * onSuccess acts, so after a failure or error shopId stays empty, nothing is loaded, and
     * onResume keeps skipping the refresh.
     */
    private void userInfo() {
        Map<String, Object> params = new HashMap();
        params.put("uid", SharePrefUtil.getString(this, "uid", null));
        OkHttpHelper.getInstance().post_json(this, Url.userInfo, params, new BaseCallback<ResultBean>() {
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
                // shopId is stored before shopData runs, so onClick and onResume can use it from
                // this point on.
                shopId = resultBean.shopId;
                shopData(resultBean.shopId);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The parameter shadows the field. This method is called from userInfo's success and from
     * onResume. Each run rewrites the views from the response, but any view whose type is missing
     * from dataList or authList keeps its earlier content.
     */
    private void shopData(String shopId) {

        Map<String, Object> params = new HashMap();
        params.put("shopId", shopId);
        OkHttpHelper.getInstance().post_json(this, Url.shopData, params, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                //加载logo
                PicassoUtil.setImag(ShopAdminActivity.this, resultBean.logo, riIcon);
                tvShopName.setText(resultBean.title);
                // score is parsed as a double, divided by 100 and truncated. For example, a score
                // of "9650" gives 96.5, which is shown as "好评率 96%". A non-numeric or null score
                // makes parseDouble throw.
                tvHaoping.setText("好评率 " + (int) (Double.parseDouble(resultBean.score) / 100) + "%");
                tvFensi.setText("粉丝数 " + resultBean.fans);
                // Each dataList type from "1" to "8" selects one of the eight figure views. Other
                // types are ignored, and if a type appears twice, the later entry wins.
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    switch (resultBean.dataList.get(i).type) {
                        case "1":
                            tvJrdd.setText(resultBean.dataList.get(i).value);
                            break;
                        case "2":
                            tvBydd.setText(resultBean.dataList.get(i).value);
                            break;
                        case "3":
                            tvBndd.setText(resultBean.dataList.get(i).value);
                            break;
                        case "4":
                            tvZdd.setText(resultBean.dataList.get(i).value);
                            break;
                        case "5":
                            tvJrsr.setText(resultBean.dataList.get(i).value);
                            break;
                        case "6":
                            tvBysr.setText(resultBean.dataList.get(i).value);
                            break;
                        case "7":
                            tvBnsr.setText(resultBean.dataList.get(i).value);
                            break;
                        case "8":
                            tvQbye.setText(resultBean.dataList.get(i).value);
                            break;
                    }
                }

                for (int i = 0; i < resultBean.authList.size(); i++) {
                    switch (resultBean.authList.get(i).type) {
                        case "1"://保证金
                            // For type 1 the row stays enabled in both branches. A non-empty value
                            // is shown as a ¥ amount with the grey 已认证 badge; an empty value hides
                            // the amount and shows the orange 去认证 badge.
                            if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                tvBzjTime.setText("¥" + resultBean.authList.get(i).value);
                                tvBzjTime.setVisibility(View.VISIBLE);
                                tvBzjState.setBackgroundResource(R.drawable.bg_rect_aaaaaa_12dp);
                                tvBzjState.setText("已认证");
                                llBaozheng.setEnabled(true);
                            }else {
                                tvBzjTime.setVisibility(View.GONE);
                                tvBzjTime.setText("¥0");
                                tvBzjState.setBackgroundResource(R.drawable.bg_rect_ff9c01_12dp);
                                tvBzjState.setText("去认证");
                                llBaozheng.setEnabled(true);
                            }
                            break;

                        case "2":
                            PingtaiBg = resultBean.authList.get(i).image;
                            // Types 2, 3 and 4 follow the same rules on their own views. State "0"
                            // enables the row, shows value as a ¥ amount or blank, and hides the
                            // tvPtDaoqi view. Any other state disables the row and shows value
                            // without the ¥ prefix, with tvPtDaoqi visible, or "永久" when value is
                            // empty.
                            if (resultBean.authList.get(i).state.equals("0")) {
                                tvPtState.setBackgroundResource(R.drawable.bg_rect_ff9c01_12dp);
                                tvPtState.setText("去认证");
                                llPingtai.setEnabled(true);
                                if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                    tvPtTime.setText("¥" + resultBean.authList.get(i).value);
                                } else {
                                    tvPtTime.setText("");
                                }
                                tvPtDaoqi.setVisibility(View.GONE);
                            } else {
                                tvPtState.setBackgroundResource(R.drawable.bg_rect_aaaaaa_12dp);
                                tvPtState.setText("已认证");
                                llPingtai.setEnabled(false);
                                if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                    tvPtTime.setText(resultBean.authList.get(i).value);
                                    tvPtDaoqi.setVisibility(View.VISIBLE);
                                } else {
                                    // This branch does not touch tvPtDaoqi's visibility, so it
                                    // keeps whatever the layout or an earlier run set.
                                    tvPtTime.setText("永久");
                                }
                            }
                            break;

                        case "3":
                            // Same rules as type 2, applied to the tvCx views and llChengxin.
                            ChengxinBg = resultBean.authList.get(i).image;
                            if (resultBean.authList.get(i).state.equals("0")) {
                                tvCxState.setBackgroundResource(R.drawable.bg_rect_ff9c01_12dp);
                                tvCxState.setText("去认证");
                                llChengxin.setEnabled(true);
                                if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                    tvCxTime.setText("¥" + resultBean.authList.get(i).value);
                                } else {
                                    tvCxTime.setText("");
                                }
                                tvCxDaoqi.setVisibility(View.GONE);
                            } else {
                                tvCxState.setBackgroundResource(R.drawable.bg_rect_aaaaaa_12dp);
                                tvCxState.setText("已认证");
                                llChengxin.setEnabled(false);
                                if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                    tvCxTime.setText(resultBean.authList.get(i).value);
                                    tvCxDaoqi.setVisibility(View.VISIBLE);
                                } else {
                                    tvCxTime.setText("永久");
                                }
                            }

                            break;

                        case "4":
                            // Same rules as type 2, applied to the tvSd views and llShidi.
                            ShidiBg = resultBean.authList.get(i).image;
                            if (resultBean.authList.get(i).state.equals("0")) {
                                tvSdState.setBackgroundResource(R.drawable.bg_rect_ff9c01_12dp);
                                tvSdState.setText("去认证");
                                llShidi.setEnabled(true);
                                if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                    tvSdTime.setText("¥" + resultBean.authList.get(i).value);
                                } else {
                                    tvSdTime.setText("");
                                }
                                tvSdDaoqi.setVisibility(View.GONE);
                            } else {
                                tvSdState.setBackgroundResource(R.drawable.bg_rect_aaaaaa_12dp);
                                tvSdState.setText("已认证");
                                llShidi.setEnabled(false);
                                if (StringUtil.isNotEmpty(resultBean.authList.get(i).value)) {
                                    tvSdTime.setText(resultBean.authList.get(i).value);
                                    tvSdDaoqi.setVisibility(View.VISIBLE);
                                } else {
                                    tvSdTime.setText("永久");
                                }
                            }

                            break;

                        case "5":
                            // Type 5 only supplies the image forwarded to ShopTuiguangFra; no view
                            // changes.
                            TuiguangBg = resultBean.authList.get(i).image;
                            break;

                    }
                }


            }

            // An error leaves the views as they were. shopId stays set, so the next onResume
            // retries.
            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, shopId is still empty because userInfo has not
        // answered, so the first fetch comes from userInfo alone. Later resumes, such as returning
        // from a certification screen, fetch the shop data again.
        if (StringUtil.isNotEmpty(shopId)) {
            shopData(shopId);
        }
    }
}
