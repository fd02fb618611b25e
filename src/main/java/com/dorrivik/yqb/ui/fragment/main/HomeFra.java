/*
 * Hosts the short-video home screen: three feed fragments in a ViewPager, plus a horizontal
 * RecyclerView strip of five tabs kept in step with the pager. The first three strip entries
 * switch pages, and the other two open the live-room and CountryActivity screens. Tab highlighting
 * lives in the isSelect flags of listBeans, which both the strip's click listener and the pager's
 * page listener reset before marking one entry. Creating the view also sets up a transparent
 * status bar with a matching spacer, saves the user's invite code and offers any system coupons in
 * a dialog.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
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
import com.dorrivik.yqb.ui.fragment.TitleFragment;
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
 * Fragment that builds the short-video home screen: the feed pager, the top tab strip, and the
 * buttons for search, publishing and live rooms.
 */
public class HomeFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * A second tab strip alongside tabLayout; its entries come from listBeans through TabAdapter.
     */
    @BindView(R.id.ryTab)
    RecyclerView ryTab;
    private TabAdapter tabAdapter;
    /**
     * Five entries, where indexes 0 to 2 must stay in pager order, because onPageSelected marks
     * listBeans.get(position).
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llSeach)
    LinearLayout llSeach;
    @BindView(R.id.ivLiving)
    ImageView ivLiving;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.ivPush)
    ImageView ivPush;
    /**
     * Kept so that onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;

    private List<Fragment> fragments = new ArrayList<>();
    ImmersionBar mImmersionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_home, container, false);
        unbinder=ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        mImmersionBar=ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // getIdentifier returns 0 when the system dimension is not found, in which case the spacer
        // keeps a height of 0.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        }
        // The cast assumes vitool sits inside a LinearLayout; setting the height to the status
        // bar's keeps content below the now transparent bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)vitool.getLayoutParams();
        layoutParams.height=statusBarHeight;
        vitool.setLayoutParams(layoutParams);
        // Titles are matched to fragments by index, so this array and the fragments list must stay
        // in the same order.
        final String[] tabNames = {"同城", "推荐", "关注"};
        HomeCityFra homeCityFra = new HomeCityFra();
        HomeRecommendFra homeRecommendFra = new HomeRecommendFra();
        HomeFollowFra homeFollowFra = new HomeFollowFra();
        fragments.clear();
        fragments.add(homeCityFra);
        fragments.add(homeRecommendFra);
        fragments.add(homeFollowFra);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, tabNames));
        tabLayout.setViewPager(viewPager);
        // Opens on the middle feed, matching the only strip entry created with isSelect true.
        viewPager.setCurrentItem(1);

        ivPush.setOnClickListener(this);
        ivLiving.setOnClickListener(this);
        llSeach.setOnClickListener(this);
        tvPush.setOnClickListener(this);

        // Both requests are sent every time the view is created, so the coupon dialog can appear
        // again after the view is recreated.
        userInviteInfo();
        sysCouponList();

        tabAdapter = new TabAdapter(getContext(), listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryTab.setLayoutManager(linearLayoutManager);
        ryTab.setAdapter(tabAdapter);
        // Positions 0 to 2 mark the chosen entry and switch the pager, and onPageSelected then
        // calls notifyDataSetChanged; positions 3 and 4 open other screens and leave the highlight
        // as it is.
        tabAdapter.setOnItemClickListener(new TabAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                switch (position) {
                    case 0:
                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).isSelect = false;
                        }
                        listBeans.get(position).isSelect = true;
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).isSelect = false;
                        }
                        listBeans.get(position).isSelect = true;
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        for (int i = 0; i < listBeans.size(); i++) {
                            listBeans.get(i).isSelect = false;
                        }
                        listBeans.get(position).isSelect = true;
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        //直播
                        ActivitySwitcher.startFragment(getActivity(), LivingRoomFra.class);
                        break;
                    case 4:
                        //乡村振兴
                        ActivitySwitcher.start(getActivity(), CountryActivity.class);
                        break;
                }
            }
        });
        // Insertion order fixes the positions that the click listener and onPageSelected rely on.
        listBeans.clear();
        DataListBean tongcheng = new DataListBean();
        tongcheng.title = "同城";
        tongcheng.isSelect = false;
        listBeans.add(tongcheng);

        DataListBean tuijian = new DataListBean();
        tuijian.title = "推荐";
        tuijian.isSelect = true;
        listBeans.add(tuijian);

        DataListBean guanzhu = new DataListBean();
        guanzhu.title = "关注";
        guanzhu.isSelect = false;
        listBeans.add(guanzhu);

        DataListBean zhibo = new DataListBean();
        zhibo.title = "直播";
        zhibo.isSelect = false;
        listBeans.add(zhibo);

        DataListBean xiangcun = new DataListBean();
        xiangcun.title = "乡村振兴";
        xiangcun.isSelect = false;
        listBeans.add(xiangcun);
        tabAdapter.notifyDataSetChanged();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;
                }
                listBeans.get(position).isSelect = true;
                tabAdapter.notifyDataSetChanged();
                if (position == 0 && StringUtil.isEmpty(AppConsts.city)) {
                    eventCenter.sendType(EventCenter.EventType.EVT_Location);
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
        // Reapplied on every resume because it is a static Jzvd setting that all players share.
        Jzvd.setVideoImageDisplayType(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getTitleName() {
        return "短视频";
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.tvPush:
            case R.id.ivPush:
                //发布
                ActivitySwitcher.startFragment(getActivity(), IssueVideoFra.class);
                break;
            case R.id.llSeach:
                //搜索
                bundle.putInt("type",1);
                ActivitySwitcher.startFragment(getActivity(),SearchFra.class,bundle);
                break;
            case R.id.ivLiving:
                ActivitySwitcher.startFragment(getActivity(), LivingRoomFra.class);
                break;
        }
    }

    /**
     * Sends the user id, then hands the returned coupon list to CouponDialog, with false as its
     * third argument. Failures and errors are ignored, so no dialog appears.
     */
    private void sysCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.sysCouponList, map, new BaseCallback<ResultBean>() {
            @Override

            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception exception) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The dialog appears only for a non-empty list. Its bottom button sends one
                // addCoupon request per listed coupon, and only a failed one shows a message.
                if (!ListUtil.isEmpty(resultBean.dataList))
                    new CouponDialog(getContext(), resultBean.dataList, false)
                            .setOnButtonClickListener(new CouponDialog.OnButtonClick() {
                                @Override
                                public void OnBottomClick() {
                                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                                        addCoupon(resultBean.dataList.get(i).couponId);
                                    }
                                }
                            }).show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Claims one coupon for the user. Only a failure or an error gives feedback, through a toast;
     * success stays silent.
     */
    private void addCoupon(String couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("couponId", couponId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.addCoupon, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception exception) {
                ToastUtil.show("领取失败");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show("领取失败");
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Stores the returned invite code in the static AppConsts.inviteCode so other screens can read
     * it; on failure or error the previous value stays.
     */
    private void userInviteInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.userInviteInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                AppConsts.inviteCode=resultBean.inviteCode;
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception exception) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


}
