/*
 * Shows a maker hub screen: an image banner and a two-column grid of maker entries, where a tap
 * opens a screen chosen by the entry's type and state codes. initView sets up the transparent
 * status bar, adapters and click handlers, then requests the banner data once. makerHome refills
 * the grid from the server on every onResume, so an entry's state is current after returning from
 * a screen it opened. The network callbacks write into lists shared with the adapters (bannerList,
 * listBeans), and the ButterKnife-bound views are set to null in onDestroyView, which is why the
 * banner callback checks for null.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.AuthAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.ShopAdminActivity;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.auth.BecomeShopFra;
import com.dorrivik.yqb.ui.fragment.auth.BecomeShopOkFra;
import com.dorrivik.yqb.ui.fragment.auth.GongfuFra;
import com.dorrivik.yqb.ui.fragment.auth.GongfuYFra;
import com.dorrivik.yqb.ui.fragment.auth.MakeUserPayOkFra;
import com.dorrivik.yqb.ui.fragment.auth.MakerUserFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 创客厅
 */
public class ChuangKeTingFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    ImmersionBar mImmersionBar;
    @BindView(R.id.ryAuth)
    RecyclerView ryAuth;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tvGuize)
    TextView tvGuize;
    //创客
    private String userstate = "0";
    //内容创客
    private String contentstate = "0";
    //数据创客
    private String datastate = "0";
    //商家创客
    private String shopstate = "0";
    //工夫创客
    private String gongfustate = "0";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_auth, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private AuthAdapter authAdapter;
    private List<DataListBean> listBeans = new ArrayList<>();

    private void initView() {
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        // 通过Immersion-bar使用状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is not found, in which case the height stays 0 and the placeholder collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // 占位视图高度设为状态栏高度
        LinearLayout.LayoutParams vitoolparam = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        vitoolparam.height = statusBarHeight;
        vitool.setLayoutParams(vitoolparam);

        authAdapter = new AuthAdapter(getContext(), listBeans);
        // Two columns fill row by row, e.g. the entry at index 3 sits in the second row, second
        // column.
        ryAuth.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ryAuth.setAdapter(authAdapter);
        authAdapter.setOnItemClickListener(new AuthAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                Bundle bundle = new Bundle();
                // Routes by type code, then state code: for types "1" to "3", state "0" opens
                // MakerUserFra, "1" MakeUserPayOkFra and "2" BecomeShopOkFra, each receiving the
                // same type code under "type". A type or state not listed here makes the tap do
                // nothing.
                switch (listBeans.get(position).type) {
                    // 用户创客
                    case "1":
                        switch (listBeans.get(position).state) {
                            case "0":
                                bundle.putString("type", "1");
                                ActivitySwitcher.startFragment(getActivity(), MakerUserFra.class, bundle);
                                break;
                            case "1":
                                bundle.putString("type", "1");
                                ActivitySwitcher.startFragment(getActivity(), MakeUserPayOkFra.class, bundle);
                                break;
                            case "2":
                                bundle.putString("type", "1");
                                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                                break;
                        }
                        break;
                    case "2":
                        switch (listBeans.get(position).state) {
                            case "0":
                                bundle.putString("type", "2");
                                ActivitySwitcher.startFragment(getActivity(), MakerUserFra.class, bundle);
                                break;
                            case "1":
                                bundle.putString("type", "2");
                                ActivitySwitcher.startFragment(getActivity(), MakeUserPayOkFra.class, bundle);
                                break;
                            case "2":
                                bundle.putString("type", "2");
                                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                                break;
                        }
                        break;
                    case "3":
                        switch (listBeans.get(position).state) {
                            case "0":
                                bundle.putString("type", "3");
                                ActivitySwitcher.startFragment(getActivity(), MakerUserFra.class, bundle);
                                break;
                            case "1":
                                bundle.putString("type", "3");
                                ActivitySwitcher.startFragment(getActivity(), MakeUserPayOkFra.class, bundle);
                                break;
                            case "2":
                                bundle.putString("type", "3");
                                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                                break;
                        }
                        break;
                    // 商家创客
                    case "4":
                    // Types "4", "6" and "7" share one route, and state "2" forwards all three as
                    // type "4", e.g. an entry with type "7" and state "2" opens BecomeShopOkFra
                    // with "type" = "4". State "1" starts ShopAdminActivity as a whole activity
                    // instead of a fragment.
                    case "6":
                    case "7":
                        switch (listBeans.get(position).state) {
                            case "0":
                                ActivitySwitcher.startFragment(getActivity(), BecomeShopFra.class);
                                break;
                            case "1":
                                ActivitySwitcher.start(getActivity(), ShopAdminActivity.class);
                                break;
                            case "2":
                                bundle.putString("type", "4");
                                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                                break;
                        }
                        break;

                    // 功夫创客
                    case "5":
                        // Type "5" opens its own screens for states "0" and "1" with no bundle;
                        // only state "2" passes a type code.
                        switch (listBeans.get(position).state) {
                            case "0":
                                ActivitySwitcher.startFragment(getActivity(), GongfuFra.class);
                                break;
                            case "1":
                                ActivitySwitcher.startFragment(getActivity(), GongfuYFra.class);
                                break;
                            case "2":
                                bundle.putString("type", "5");
                                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                                break;
                        }
                        break;
                }
            }
        });

        // bannerAdapter is assigned by a field initializer when the fragment is constructed, so it
        // already exists when the view is built here.
        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle bundle = new Bundle();
                // The models are the DataListBean items given to setData, and each item's info
                // field is opened as the page URL in WebFra.
                bundle.putString("url", ((DataListBean) model).info);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });

        tvGuize.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Requested once per view creation; unlike the grid, the banner is not reloaded in
        // onResume.
        yxBannerList();
    }

    List<DataListBean> bannerList = new ArrayList<>();

    private void yxBannerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "3");
        OkHttpHelper.getInstance().post_json(getContext(), Url.yxBannerList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response can arrive after onDestroyView, when unbind has set banner to null;
                // returning early keeps the callback off a released view.
                if (banner == null) {
                    return;
                }
                // A null dataList adds nothing, but setData still runs with whatever bannerList
                // already holds; the second argument passes no list.
                if (resultBean.dataList != null) {
                    bannerList.addAll(resultBean.dataList);
                }
                banner.setData(bannerList, null);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // ivBack calls act.finishSelf rather than going back one fragment; tvGuize opens the rules
        // page, the only WebFra launch here that also sets a title.
        switch (v.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;
            case R.id.tvGuize:
                bundle.putString("url", Url.Ckgz);
                bundle.putString("title", "创客规则");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                break;
        }
    }

    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {

        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            // model is an item of bannerList, and itemView is cast to ImageView, so the banner's
            // item views must be ImageViews or this throws a ClassCastException.
            DataListBean dataListBean = (DataListBean) model;
            PicassoUtil.setImag(getContext(), dataListBean.img, (ImageView) itemView);
        }
    };

    /**
     * Fetches the grid entries for userId; every BaseCallback hook except onSuccess is empty, so a
     * failed or rejected request leaves the grid as it was.
     */
    private void makerHome() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.makerHome, map, new BaseCallback<ResultBean>() {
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
                // Clearing first means each response replaces the grid, e.g. three entries from
                // the server give exactly three cells however often onResume runs; a null dataList
                // leaves the grid empty.
                listBeans.clear();
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // listBeans is the same list object that was handed to AuthAdapter, so changing it
                // in place and notifying is enough; giving the field a new list would leave the
                // adapter showing the old one.
                authAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, so state changes made on screens
        // opened from the grid show up on return; authAdapter already exists because onCreateView
        // runs before onResume.
        makerHome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so callbacks that finish later have to check them,
        // as the banner callback does.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "创客厅";
    }
}
