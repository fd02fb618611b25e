/*
 * Builds the home screen: a pager of three child feeds (city, recommended, following) driven by
 * two tab bars, a sliding tab strip bound to the pager and a horizontal RecyclerView of
 * DataListBean tabs that also holds shortcuts to the live room and, when AppConsts.isSj is "1", to
 * CountryActivity. initView sizes a spacer to the status bar, builds the pages and tabs, and fires
 * two background requests: one caches the user's invite code in AppConsts, the other fetches
 * coupons and offers them in a dialog whose button claims each one through addCoupon. The
 * RecyclerView tabs and the pager keep their selection in step through the isSelect flags of
 * listBeans, which the tab click handler and the page listener both rewrite.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.adapter.TabAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.CountryActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.living.LivingRoomFra;
import com.dorrivik.yqb.ui.fragment.push.IssueVideoFra;
import com.dorrivik.yqb.ui.fragment.search.SearchFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.CouponDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 首页
 */
public class HomeOldFra extends CachableFrg implements View.OnClickListener {


    //视频列表
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ivLiving)
    ImageView ivLiving;
    @BindView(R.id.ivPush)
    ImageView ivPush;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.ryTab)
    RecyclerView ryTab;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llSeach)
    LinearLayout llSeach;
    private TabAdapter tabAdapter;
    /**
     * Pages in pager order. Indexes 0-2 must line up with the titles array and with the first
     * three entries of listBeans, because tab clicks and page changes use one index for both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab entries shown by ryTab. The list is held by reference in tabAdapter, so edits here
     * appear once notifyDataSetChanged is called.
     */
    private List<DataListBean> listBeans = new ArrayList<>();


    @Override
    protected int rootLayout() {
        return R.layout.fra_home;
    }

    @Override
    protected void initView() {

        // Looks up the platform's status bar height dimension. If the lookup returns 0, the spacer
        // keeps a height of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires vitool's parent to be a LinearLayout; any other parent type makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        mLayoutParams.height = height;
        vitool.setLayoutParams(mLayoutParams);


        // 视频列表
        String[] titles = {"同城", "推荐", "关注"};


        HomeCityFra homeCityFra = new HomeCityFra();
        HomeRecommendFra homeRecommendFra = new HomeRecommendFra();
        HomeFollowFra homeFollowFra = new HomeFollowFra();


        fragments.add(homeCityFra);
        fragments.add(homeRecommendFra);
        fragments.add(homeFollowFra);


        // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
        MFragmentStatePagerAdapter mAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);

        tabLayout.setViewPager(viewPager);


        // Opens on the recommended page. This runs before the page listener is attached, so the
        // matching highlight comes from listBeans entry 1 being created with isSelect true.
        viewPager.setCurrentItem(1);

        ivPush.setOnClickListener(this);
        ivLiving.setOnClickListener(this);
        llSeach.setOnClickListener(this);
        tvPush.setOnClickListener(this);

        // Both requests are asynchronous and finish after initView returns. Their callbacks do not
        // touch the tab views.
        userInviteInfo();

        sysCouponList();


        tabAdapter = new TabAdapter(getContext(), listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryTab.setLayoutManager(linearLayoutManager);
        ryTab.setAdapter(tabAdapter);

        // Positions 0-2 mark a single tab selected and move the pager, and the pager's listener
        // then redraws the tabs. Positions 3 and 4 open other screens and leave the selection
        // unchanged. Example: tapping position 2 clears every flag, sets entry 2, and shows
        // HomeFollowFra.
        tabAdapter.setOnItemClickListener(new TabAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {

                switch (postion) {
                    case 0:
                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).isSelect = false;
                        }
                        listBeans.get(postion).isSelect = true;
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).isSelect = false;
                        }
                        listBeans.get(postion).isSelect = true;
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:

                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).isSelect = false;
                        }
                        listBeans.get(postion).isSelect = true;
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        ActivitySwitcher.startFragment(getActivity(), LivingRoomFra.class);


                        break;
                    // Reachable only when the fifth tab exists, which happens when AppConsts.isSj
                    // equals "1".
                    case 4:


                        ActivitySwitcher.start(getActivity(), CountryActivity.class);
                        break;
                }
            }
        });


        // Entries are added in pager order. 同城, 推荐 and 关注 match pages 0-2, then 直播 sits at 3 and
        // the optional tab at 4.
        listBeans.clear();

        DataListBean dataListBeana = new DataListBean();
        dataListBeana.title = "同城";
        dataListBeana.isSelect = false;
        listBeans.add(dataListBeana);


        DataListBean dataListBean1 = new DataListBean();
        dataListBean1.title = "推荐";
        dataListBean1.isSelect = true;
        listBeans.add(dataListBean1);

        DataListBean dataListBean2 = new DataListBean();
        dataListBean2.title = "关注";
        dataListBean2.isSelect = false;
        listBeans.add(dataListBean2);


        DataListBean dataListBean3 = new DataListBean();
        dataListBean3.title = "直播";
        dataListBean3.isSelect = false;
        listBeans.add(dataListBean3);

        // Calls equals on AppConsts.isSj, so that value must be non-null here.
        if (AppConsts.isSj.equals("1")) {
            DataListBean dataListBean4 = new DataListBean();
            dataListBean4.title = "乡村振兴";
            dataListBean4.isSelect = false;
            listBeans.add(dataListBean4);
        }


        tabAdapter.notifyDataSetChanged();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position is 0-2 and listBeans holds at least four entries, so get(position)
                // stays in range.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;
                }
                listBeans.get(position).isSelect = true;
                tabAdapter.notifyDataSetChanged();


                // Entering the city page while AppConsts.city is empty asks, through the event
                // center, for a location update. Visits made while the city is non-empty skip this
                // step.
                if (position == 0) {
                    if (StringUtil.isEmpty(AppConsts.city)) {
                        eventCenter.sendType(EventCenter.EventType.EVT_Location);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the video player library's static image display type to 0 on every resume. The
        // setting is global, so it applies to every player.
        Jzvd.setVideoImageDisplayType(0);
    }

    @Override
    public void onClick(View v) {

        // A bundle is built on every click, but only the search branch fills it, with type 1.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivLiving://直播间
                ActivitySwitcher.startFragment(getActivity(), LivingRoomFra.class);
                break;
            // The icon and its label open the same publish screen.
            case R.id.ivPush:
            case R.id.tvPush:
                ActivitySwitcher.startFragment(getActivity(), IssueVideoFra.class);

                break;
            case R.id.llSeach:
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class, bundle);

                break;

        }
    }


    /**
     * 优惠券列表
     */
    private void sysCouponList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.sysCouponList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            // Network failures and error responses are ignored. The home screen then shows no
            // coupon dialog.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When ListUtil.isEmpty reports the list empty, no dialog appears. The dialog's
                // bottom button sends one addCoupon request per coupon, so three coupons mean
                // three separate requests and up to three failure toasts.
                if (!ListUtil.isEmpty(resultBean.dataList))
                    new CouponDialog(getContext(), resultBean.dataList, false).setOnButtonClickListener(new CouponDialog.OnButtonClick() {
                        @Override
                        public void OnBottomClick() {
                            for (int i = 0; i < resultBean.dataList.size(); i++) {
                                addCoupon(resultBean.dataList.get(i).couponId);
                            }
                        }
                    }).show();


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    /**
     * 领取优惠券
     */
    private void addCoupon(String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("couponId", couponId);
        // Nothing is shown when a claim succeeds; a short message is shown when it fails.
        OkHttpHelper.getInstance().post_json(getContext(), Url.addCoupon, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("领取失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show("领取失败");
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 查询好友邀请码
     */
    private void userInviteInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);

        OkHttpHelper.getInstance().post_json(getContext(), Url.userInviteInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The code is stored globally in AppConsts. On a failure or error response the
                // previous value stays.
                AppConsts.inviteCode = resultBean.inviteCode;

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


}
