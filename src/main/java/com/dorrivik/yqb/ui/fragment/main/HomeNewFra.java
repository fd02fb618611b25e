/*
 * Builds a home screen from a status-bar spacer, an image banner, a scrolling notice marquee,
 * eight shortcut text buttons and a five-page ViewPager with a tab indicator. initView does the
 * setup in a fixed order: it sizes the spacer, attaches the banner and marquee click handlers and
 * the shared click listener, and adds five empty placeholders to classifyList so the indicator
 * gets five tabs. It then builds the pager and sends two POST requests. The banner request fills
 * bannerList, and the notice request fills noticeList and the marquee text; the marquee click
 * handler reads noticeList by position, so it depends on that request having succeeded.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.living.HomeLivingRoomListFra;
import com.dorrivik.yqb.ui.fragment.living.LivingRoomFra;
import com.dorrivik.yqb.ui.fragment.shopping.NoticeListFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.HomeShoppingListFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.HomeTcShopListFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.HomeVideoListFra;
import com.dorrivik.yqb.ui.fragment.video.HomeDjListFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.view.ColorFlipPagerTitleView;
import com.sunfusheng.marqueeview.MarqueeView;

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

/**
 * Description:首页(新)
 */
public class HomeNewFra extends CachableFrg implements View.OnClickListener {


    /**
     * Spacer whose height is set to the status bar height in initView; its parent must be a
     * LinearLayout, because its layout params are cast to that type.
     */
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tvMoreKb)
    TextView tvMoreKb;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvDsp)
    TextView tvDsp;
    @BindView(R.id.tvKc)
    TextView tvKc;
    @BindView(R.id.tvWdj)
    TextView tvWdj;
    @BindView(R.id.tvZb)
    TextView tvZb;
    @BindView(R.id.tvSc)
    TextView tvSc;
    @BindView(R.id.tvTc)
    TextView tvTc;
    @BindView(R.id.tvCkt)
    TextView tvCkt;

    /**
     * Page fragments in tab order; position i here must match the title chosen for case i in
     * getTitleView.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Only the size of this list is read, as the tab count; initView fills it with five empty
     * beans.
     */
    private List<DataListBean> classifyList = new ArrayList<>();
    CommonNavigator commonNavigator;
    /**
     * Notices from the last successful shopIndex response; stays null until then.
     */
    private List<DataListBean> noticeList;

    @Override
    protected int rootLayout() {
        return R.layout.fra_home_new;
    }

    /**
     * Sets up the views, then starts the two network requests only after the pager and indicator
     * are built.
     */
    @Override
    protected void initView() {

        // getIdentifier returns 0 when the platform dimension is not found; in that case the
        // height stays 0 and the spacer takes no space.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        params.height = statusBarHeight;
        vitool.setLayoutParams(params);
        /** BGABanner */
        banner.setAdapter(bannerAdapter);
        // model is the DataListBean passed in through banner.setData, so its info field is sent to
        // WebFra as the url.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ((DataListBean) model).info);
                ActivitySwitcher.startFragment(getActivity(),WebFra.class,bundle);
            }
        });
        // position indexes noticeList directly, which works because shopIndex builds the marquee
        // titles in the same order as noticeList; before a successful response noticeList is null.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle bundle = new Bundle();
                bundle.putString("url", noticeList.get(position).url);
                bundle.putString("title", noticeList.get(position).title);
                ActivitySwitcher.startFragment(getActivity(),WebFra.class,bundle);
            }
        });
        // All eight shortcut views share onClick, which dispatches on the view id.
        tvDsp.setOnClickListener(this);
        tvKc.setOnClickListener(this);
        tvWdj.setOnClickListener(this);
        tvZb.setOnClickListener(this);
        tvSc.setOnClickListener(this);
        tvTc.setOnClickListener(this);
        tvCkt.setOnClickListener(this);
        tvMoreKb.setOnClickListener(this);
        // Five placeholders give the navigator five tabs, matching the five fragments and the
        // title cases 0 to 4; changing one count without the others misaligns tabs and pages.
        for (int i = 0; i < 5; i++) {
            classifyList.add(new DataListBean());
        }
        initMagicIndicator(classifyList);
        yxBannerList();
        shopIndex();
    }

    /**
     * Requests the shop index with type 1 and feeds its notice titles to the marquee; errors are
     * ignored, so the marquee stays empty on failure.
     */
    private void shopIndex() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.shopIndex, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // When noticeList is missing from the response, neither the field nor the marquee
                // changes.
                if (resultBean.noticeList != null) {
                    noticeList = resultBean.noticeList;
                    List<String> list = new ArrayList<>();
                    // Titles are collected in list order, so marquee position i corresponds to
                    // noticeList.get(i).
                    for (int i = 0; i < noticeList.size(); i++) {
                        list.add(noticeList.get(i).title);
                    }
                    marqueeView.startWithList(list);
                }
            }

            // Left empty, so a failed request shows nothing and leaves noticeList as it was.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * banner列表
     */
    List<DataListBean> bannerList = new ArrayList<>();

    /**
     * Requests the banner list with type 4 and shows it; a failed request leaves the banner
     * without data.
     */
    private void yxBannerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "4");
        OkHttpHelper.getInstance().post_json(getContext(), Url.yxBannerList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // Entries are appended, so each successful call adds to what bannerList
                    // already holds rather than replacing it.
                    bannerList.addAll(resultBean.dataList);
                }
                // The banner is refreshed even when dataList is null, using whatever bannerList
                // contains, which on the first load is an empty list.
                banner.setData(bannerList, null);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Builds the pager and its tab strip; mDataList supplies only the tab count, while the titles
     * come from a fixed switch on the index.
     */
    private void initMagicIndicator(final List<DataListBean> mDataList) {

        // The order of these adds fixes the page at each tab index, so it must follow the title
        // order in getTitleView.
        fragments.add(new HomeVideoListFra());
        fragments.add(new HomeDjListFra());
        fragments.add(new HomeLivingRoomListFra());
        fragments.add(new HomeTcShopListFra());
        fragments.add(new HomeShoppingListFra());
        //获取FragmentManager对象
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        //调用setFragments()方法
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        commonNavigator = new CommonNavigator(getContext());
        //滚动时的偏移量 0-1
        commonNavigator.setScrollPivotX(0.65f);
        // The library calls this adapter to build one title view per tab and a single indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // Any index above 4 gets no text, so a longer mDataList would show blank tabs.
                switch (index) {
                    case 0:
                        colorFlipPagerTitleView.setText("短视频");
                        break;
                    case 1:
                        colorFlipPagerTitleView.setText("微短剧");
                        break;
                    case 2:
                        colorFlipPagerTitleView.setText("直播");
                        break;
                    case 3:
                        colorFlipPagerTitleView.setText("同城");
                        break;
                    case 4:
                        colorFlipPagerTitleView.setText("商城");
                        break;
                }
                // Normal and selected colors are identical, so the titles do not change color with
                // selection; only the indicator line marks the current tab.
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#FF9C01"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#FF9C01"));
                //标题加粗
                colorFlipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Clicking a title moves the pager to that index; the indicator then follows
                // through the ViewPagerHelper binding below.
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 19dp width set below rather than sizing
                // it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线条高度
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                //线条宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                //圆滑度
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                //设置加速器插值器，从无到有，从慢到快
                indicator.setStartInterpolator(new AccelerateInterpolator());
                //设置减速器插值器，从有到无，从快到慢
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF9C01"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        /**
         * 将MagicIndicator绑定到ViewPager，使指示器随ViewPager的滑动而联动
         */
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Binds each banner item by loading the model's img into the item view; the item view is cast
     * to ImageView, so banner items must be ImageViews.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).img, ((ImageView) itemView));
        }
    };

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only for tvMoreKb; the other branches start their screen without
        // arguments.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvDsp:
                ActivitySwitcher.startFragment(getActivity(), HomeFra.class);
                break;
            // Switches the hosting MainActivity to tab 1 and posts a sticky NormalEvent(0), which
            // a subscriber that registers later still receives; tvWdj does the same with 1. The
            // cast requires the host activity to be MainActivity.
            case R.id.tvKc:
                ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                EventBus.getDefault().postSticky(new NormalEvent(0));
                break;
            case R.id.tvWdj:
                ((MainActivity) getActivity()).mTabHost.setCurrentTab(1);
                EventBus.getDefault().postSticky(new NormalEvent(1));
                break;
            case R.id.tvZb:
                ActivitySwitcher.startFragment(getActivity(), LivingRoomFra.class);
                break;
            case R.id.tvSc:
                ActivitySwitcher.startFragment(getActivity(), YanXuanFra.class);
                break;
            // Only switches to tab 2; no event is posted.
            case R.id.tvTc:
                ((MainActivity) getActivity()).mTabHost.setCurrentTab(2);
                break;
            case R.id.tvCkt:
                ActivitySwitcher.startFragment(getActivity(), ChuangKeTingFra.class);
                break;
            // type 1 is passed to NoticeListFra, the same value shopIndex sends when loading
            // notices.
            case R.id.tvMoreKb:
                //跳转商城公告
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), NoticeListFra.class, bundle);
                break;
        }
    }
}
