/*
 * Builds a home screen with an image banner and two switchable tabbed pagers: one of VideoListFra
 * pages and one of DjListFra pages, each filled from its own category request. initView sizes a
 * spacer to the status bar height, wires the banner and click listeners, registers for events, and
 * then fires the banner request and both category requests. Each response callback fills its own
 * list and builds its pager and tab strip. Only one pager pair is visible at a time, and onClick
 * and the sticky NormalEvent subscriber switch them the same way, so those two paths must stay in
 * step.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MyPagerAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.NormalEvent;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.ui.fragment.video.DjListFra;
import com.dorrivik.yqb.ui.fragment.video.VideoListFra;
import com.dorrivik.yqb.ui.fragment.video.VideoSearchFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.view.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.flKc)
    FrameLayout flKc;
    @BindView(R.id.flDj)
    FrameLayout flDj;

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicatorDj)
    MagicIndicator magicIndicatorDj;
    @BindView(R.id.viewPagerDj)
    ViewPager viewPagerDj;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivKc)
    ImageView ivKc;
    @BindView(R.id.ivDj)
    ImageView ivDj;

    /**
     * Holds one VideoListFra per course category, filled by initMagicIndicator, so list index i is
     * tab index i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds one DjListFra per category from djuCateList, in the same order as the Dj tabs.
     */
    private ArrayList<Fragment> fragmentsDj = new ArrayList<>();
    CommonNavigator commonNavigator;
    CommonNavigator commonNavigatorDj;
    /**
     * Holds the banner models; the banner reads this list, and both the click delegate and the
     * adapter cast each model back to DataListBean.
     */
    List<DataListBean> bannerList = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_video;
    }

    @Override
    protected void initView() {

        // Stays 0 if the platform defines no status_bar_height dimension, because getIdentifier
        // then returns 0, which leaves the spacer collapsed.
        int statusHeight = 0;//状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires vitool's parent to be a LinearLayout; any other parent type makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        layoutParams.height = statusHeight;
        vitool.setLayoutParams(layoutParams);


        // Because refreshMessage is a sticky subscriber, registering delivers the last posted
        // NormalEvent at once; the views are already bound, so it can switch pagers before any
        // data arrives.
        EventBus.getDefault().register(this);
        banner.setAdapter(bannerAdapter);
        // A click on a banner item opens WebFra, passing the model's info string as its url
        // argument.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ((DataListBean) model).info);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });

        flKc.setOnClickListener(this);
        flDj.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // The three requests run independently and each callback touches only its own views, so
        // the order in which they complete does not matter.
        yxBannerList();
        kcCateList();
        djuCateList();
    }

    /**
     * Posts a banner request with type "2", appends any returned items to bannerList and hands the
     * list to the banner. When dataList is null, the banner still receives the current list, and
     * on error nothing changes.
     */
    private void yxBannerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        OkHttpHelper.getInstance().post_json(getContext(), Url.yxBannerList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                if (rb.dataList != null) {
                    bannerList.addAll(rb.dataList);
                }
                // The second argument is the tips list; null shows no caption text for the items.
                banner.setData(bannerList, null);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Loads each model's img into the item view, which must be an ImageView for the cast to
     * succeed.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).img, (ImageView) itemView);
        }
    };

    /**
     * Fetches course categories with an empty body. Tabs are built only when dataList is non-null,
     * so a null list leaves the course pager empty.
     */
    private void kcCateList() {
        HashMap<String, Object> map = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url.kcCateList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                if (rb.dataList != null) {
                    initMagicIndicator(rb.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Fetches the Dj categories the same way; a null dataList leaves viewPagerDj without an
     * adapter.
     */
    private void djuCateList() {
        HashMap<String, Object> map = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url.djuCateList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                if (rb.dataList != null) {
                    initMagicIndicatorDj(rb.dataList);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Creates one VideoListFra per category, passing its id under "id", and builds a tab strip
     * over the same list, so category i is both tab i and page i. For example, three categories
     * give three pages, getCount returns 3, and tapping the title at index 2 calls
     * setCurrentItem(2).
     */
    private void initMagicIndicator(List<DataListBean> dataList) {

        for (int i = 0; i < dataList.size(); i++) {
            VideoListFra fra = new VideoListFra();
            Bundle bundle = new Bundle();
            bundle.putString("id", dataList.get(i).id);
            fra.setArguments(bundle);
            fragments.add(fra);
        }

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(dataList.get(index).name);
                // Normal and selected colors are identical, so the title color does not show which
                // tab is selected; the underline indicator does.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF9C01"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF9C01"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 19dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // Separate start and end interpolators move the line's two edges at different
                // rates while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF9C01"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding feeds the pager's scroll and selection into the indicator, so the underline
        // follows swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Same construction as initMagicIndicator but with DjListFra pages, viewPagerDj and
     * magicIndicatorDj; a style change in one method has to be repeated in the other to keep the
     * two strips matching.
     */
    private void initMagicIndicatorDj(List<DataListBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            DjListFra fra = new DjListFra();
            Bundle bundle = new Bundle();
            bundle.putString("id", dataList.get(i).id);
            fra.setArguments(bundle);
            fragmentsDj.add(fra);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentsDj);
        viewPagerDj.setAdapter(adapter);

        commonNavigatorDj = new CommonNavigator(getContext());
        commonNavigatorDj.setScrollPivotX(0.65f);
        commonNavigatorDj.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(dataList.get(index).name);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF9C01"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF9C01"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagerDj.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF9C01"));
                return indicator;
            }
        });
        magicIndicatorDj.setNavigator(commonNavigatorDj);
        ViewPagerHelper.bind(magicIndicatorDj, viewPagerDj);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * flKc and flDj switch between the two pager pairs, swapping the selected icon and hiding the
     * other pair so exactly one strip and pager are visible; tvSearch opens VideoSearchFra. Clicks
     * from any other view fall through the switch with no effect.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.flKc:
                ivKc.setImageResource(R.mipmap.ic_pxkc_selected);
                ivDj.setImageResource(R.mipmap.ic_dj_unselect);
                magicIndicatorDj.setVisibility(View.GONE);
                viewPagerDj.setVisibility(View.GONE);

                magicIndicator.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                break;
            case R.id.flDj:
                ivKc.setImageResource(R.mipmap.ic_pxke_unselect);
                ivDj.setImageResource(R.mipmap.ic_dj_selected);
                magicIndicatorDj.setVisibility(View.VISIBLE);
                viewPagerDj.setVisibility(View.VISIBLE);

                magicIndicator.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                break;
            case R.id.tvSearch:
                ActivitySwitcher.startFragment(getActivity(), VideoSearchFra.class);
                break;
        }

    }


    /**
     * Runs on the main thread because it changes view visibility. Event 0 gives the same state as
     * tapping flKc and event 1 the same as tapping flDj; any other value leaves the views as they
     * are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshMessage(NormalEvent event) {
        if (event.getEvent() == 0) {
            ivKc.setImageResource(R.mipmap.ic_pxkc_selected);
            ivDj.setImageResource(R.mipmap.ic_dj_unselect);
            magicIndicatorDj.setVisibility(View.GONE);
            viewPagerDj.setVisibility(View.GONE);

            magicIndicator.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else if (event.getEvent() == 1) {
            ivKc.setImageResource(R.mipmap.ic_pxke_unselect);
            ivDj.setImageResource(R.mipmap.ic_dj_selected);
            magicIndicatorDj.setVisibility(View.VISIBLE);
            viewPagerDj.setVisibility(View.VISIBLE);

            magicIndicator.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }

    }

}
