package com.dorrivik.yqb.ui.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MenuHomeAdapter;
import com.dorrivik.yqb.adapter.MyPagerAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ProvinceBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.ChangeCityEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.MessageActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.tongcheng.ClassifyShopListFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.FfjqFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.TcSearchFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.TcShopListFra;
import com.dorrivik.yqb.ui.fragment.user.UserCouponListFra;
import com.dorrivik.yqb.utils.DisplayUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.ColorFlipPagerTitleView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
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

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TongChengFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvYx)
    TextView tvYx;
    @BindView(R.id.flMessage)
    FrameLayout flMessage;
    @BindView(R.id.isNewView)
    View isNewView;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.tvHdzq)
    TextView tvHdzq;
    @BindView(R.id.tvYhzq)
    TextView tvYhzq;
    @BindView(R.id.tvYhq)
    TextView tvYhq;
    @BindView(R.id.bannerClassify)
    BGABanner bannerClassify;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvFfjq)
    TextView tvFfjq;
    CommonNavigator commonNavigator;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<DataListBean> classifyList = new ArrayList<>();
    private int page = 1;
    private int totalPage = 1;
    private BGABanner.Adapter calssifyAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            if (position == page - 1 && page == 1) {
                MenuHomeAdapter adapter = new MenuHomeAdapter(classifyList);
                RecyclerView rvClassify = view.findViewById(R.id.rvClassify);
                rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 4));
                rvClassify.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cateId", ((DataListBean) adapter.getData().get(position)).id);
                        bundle.putString("name", ((DataListBean) adapter.getData().get(position)).name);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyShopListFra.class, bundle);

                    }
                });
            } else if (position == page - 1 && page > 1) {
                MenuHomeAdapter adapter = new MenuHomeAdapter(classifyList.subList(position * 8, classifyList.size()));
                RecyclerView rvClassify = view.findViewById(R.id.rvClassify);
                rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 4));
                rvClassify.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cateId", ((DataListBean) adapter.getData().get(position)).id);
                        bundle.putString("name", ((DataListBean) adapter.getData().get(position)).name);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyShopListFra.class, bundle);

                    }
                });
            } else {
                MenuHomeAdapter adapter;
                if (position == 0) {
                    adapter = new MenuHomeAdapter(classifyList.subList(0, (position + 1) * 8));
                } else {
                    adapter = new MenuHomeAdapter(classifyList.subList(position * 8, (position + 1) * 8));
                }

                RecyclerView rvClassify = view.findViewById(R.id.rvClassify);
                rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 4));
                rvClassify.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cateId", ((DataListBean) adapter.getData().get(position)).id);
                        bundle.putString("name", ((DataListBean) adapter.getData().get(position)).name);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyShopListFra.class, bundle);

                    }
                });
            }


        }
    };
    private List<ProvinceBean> cityList = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_tongcheng;
    }

    @Override
    protected void initView() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        params.height = statusBarHeight;
        vitool.setLayoutParams(params);

        String cityJson = getJsons(getContext());
        Gson gson = new Gson();
        cityList = gson.fromJson(cityJson, new TypeToken<List<ProvinceBean>>() {
        }.getType());

        tvYx.setOnClickListener(this);
        flMessage.setOnClickListener(this);
        tvFfjq.setOnClickListener(this);
        tvHdzq.setOnClickListener(this);
        tvYhzq.setOnClickListener(this);
        tvYhq.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvCity.setOnClickListener(this);

        tvCity.setText(AppConsts.city);

        tcCateList();

    }

    private void tcCateList() {
        HashMap<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.tcCateList, params, new BaseCallback<ResultBean>() {


            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                classifyList.addAll(resultBean.dataList);
                initClassify();
                initMagicIndicator(classifyList);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void msgCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.msgCount, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.count != null && !resultBean.count.equals("0")) {
                    isNewView.setVisibility(View.VISIBLE);
                } else {
                    isNewView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {


            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    private void initClassify() {
        if (classifyList != null) {
            if (classifyList.size() < 8) {
                page = 1;
            } else if (classifyList.size() % 8 == 0) {
                page = classifyList.size() / 8;
            } else {
                page = classifyList.size() / 8 + 1;
            }

            List<View> list = new ArrayList<>();
            for (int i = 0; i < page; i++) {
                list.add(View.inflate(getContext(), R.layout.layout_banner_classify2, null));
            }


            bannerClassify.setData(list);

            if (classifyList.size() <= 4) {
                ViewGroup.LayoutParams params = bannerClassify.getLayoutParams();
                params.height = DisplayUtil.dip2px(getContext(), 100);
                bannerClassify.setLayoutParams(params);
            }

            bannerClassify.setAdapter(calssifyAdapter);
        }

    }

    private void initMagicIndicator(List<DataListBean> mDataList) {
        TcShopListFra shopListFra1 = new TcShopListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("cateId", "");
        shopListFra1.setArguments(bundle1);
        fragments.add(shopListFra1);

        for (int i = 0; i < mDataList.size(); i++) {
            TcShopListFra shopListFra = new TcShopListFra();
            Bundle bundle = new Bundle();
            bundle.putString("cateId", mDataList.get(i).id);
            shopListFra.setArguments(bundle);
            fragments.add(shopListFra);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);


        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // one extra tab for "all" in front of the categories
                return mDataList.size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                if (index == 0) {
                    simplePagerTitleView.setText("全部");
                } else {
                    simplePagerTitleView.setText(mDataList.get(index - 1).name);
                }

                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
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
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!StringUtil.isEmpty(userId)) {
            msgCount();
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tvYx:
                ActivitySwitcher.startFragment(getActivity(), YanXuanFra.class);
                break;
            case R.id.flMessage:
                ActivitySwitcher.start(getActivity(), MessageActivity.class);
                break;
            case R.id.tvSearch:
                ActivitySwitcher.startFragment(getActivity(), TcSearchFra.class);
                break;
            case R.id.tvFfjq:
                ActivitySwitcher.startFragment(getActivity(), FfjqFra.class);
                break;
            case R.id.tvHdzq:
                bundle.putString("cateId", "2");
                bundle.putString("name", "活动专区");
                ActivitySwitcher.startFragment(getActivity(), ClassifyShopListFra.class, bundle);
                break;
            case R.id.tvYhzq:
                bundle.putString("cateId", "1");
                bundle.putString("name", "优惠专区");
                ActivitySwitcher.startFragment(getActivity(), ClassifyShopListFra.class, bundle);
                break;
            case R.id.tvYhq:
                ActivitySwitcher.startFragment(getActivity(), UserCouponListFra.class);
                break;
            case R.id.tvCity:
                final List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));

                CityPicker.from(getActivity()) //activity或者fragment
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity(SharePrefUtil.getString(getContext(), "city", "郑州"), "河南", "101210101"))
                        .setHotCities(hotCities)

                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                city = getCity(data.getName());

                                tvCity.setText(city);

                                AppConsts.tcCity = city;
                                EventBus.getDefault().post(new ChangeCityEvent(city));
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {

                            }
                        })
                        .show();
                break;
        }
    }

    private String getCity(String city) {
        for (int i = 0; i < cityList.size(); i++) {
            ProvinceBean provinceBean = cityList.get(i);
            for (int j = 0; j < provinceBean.cityList.size(); j++) {
                if (provinceBean.cityList.get(j).getCity().contains(city)) {
                    return provinceBean.cityList.get(j).getCity();
                }
                for (int k = 0; k < provinceBean.cityList.get(j).getDistrictList().size(); k++) {
                    if (provinceBean.cityList.get(j).getDistrictList().get(k).getDistrict().contains(city)) {
                        return provinceBean.cityList.get(j).getCity();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 读取 raw 资源中的省市区 json 文件
     *
     * @param context
     * @return
     */
    public static String getJsons(Context context) {
        String json = null;
        try (InputStream is = context.getResources().openRawResource(R.raw.province)) {
            json = readTextFromSDcard(is);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return json;
    }

    private static String readTextFromSDcard(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }

        return buffer.toString();
    }
}
