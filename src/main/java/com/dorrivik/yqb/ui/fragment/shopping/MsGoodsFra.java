/*
 * Shows a tab strip of sale time slots over a pager, with one product list per slot. The
 * saleOption request returns entries, and each entry's hour becomes a label such as "10:00" in
 * times. Then initData builds one MsGoodsListFra per entry and gives it the category, the shop
 * type, the hour and the state. Next it links the tabs to the pager, styles each tab from its
 * state and opens the first slot whose state is "2". times and dataListBeans are parallel lists
 * that are read by the same index throughout.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MyPagerAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class MsGoodsFra extends TitleFragment {

    /**
     * Both values are read from the arguments and may be null. They are passed on to each slot
     * page only when they are non-null.
     */
    private String categoryId, shopType;
    /**
     * Label i in this list belongs to entry i of dataListBeans. The list is rebuilt on each
     * successful response.
     */
    List<String> times = new ArrayList<>();
    List<DataListBean> dataListBeans;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = inflater.inflate(R.layout.fra_ms_goods, viewGroup, false);
        // The views must be bound before the saleOption response reaches initData, because
        // initData uses viewPager and tabLayout.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The caller must set arguments on this fragment. Otherwise getArguments() returns null
        // and this line throws.
        categoryId = getArguments().getString("categoryId");
        shopType = getArguments().getString("shopType");
        saleOption();
    }

    private void saleOption() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.saleOption, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // unbind sets viewPager to null in onDestroyView. A response that arrives after
                // the view is gone is therefore dropped, and so is a response without a list.
                if (resultBean.dataList != null && viewPager != null) {
                    dataListBeans = resultBean.dataList;
                    // The list is cleared first so that a repeated success replaces the labels
                    // instead of adding to them.
                    times.clear();
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        times.add(resultBean.dataList.get(i).hour + ":00");
                    }
                    initData();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void initData() {
        ArrayList<Fragment> fragments = new ArrayList();
        for (int i = 0; i < times.size(); i++) {
            MsGoodsListFra msGoodsListFra = new MsGoodsListFra();
            Bundle bundle = new Bundle();
            if (categoryId != null)
                bundle.putString("categoryId", categoryId);
            if (shopType != null)
                bundle.putString("shopType", shopType);
            // This takes the hour back out of the label, so "10:00" gives "10" for the slot's
            // request.
            bundle.putString("hour", times.get(i).split(":")[0]);
            bundle.putString("state", dataListBeans.get(i).state);
            msGoodsListFra.setArguments(bundle);
            fragments.add(msGoodsListFra);
        }

        // The child fragment manager makes the slot pages belong to this fragment's lifecycle.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager adapter. The loop below relies on getTabAt(i) finding
        // a tab for every index of times.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < times.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The custom tab view replaces the default title. Its time text and tag text are
            // filled in below.
            tab.setCustomView(R.layout.item_tab_xsqg);
            // The first tab is styled as selected here because the listener is only registered
            // after this loop.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_time).setSelected(true);
                tab.getCustomView().findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
            }
            TextView tvTime = tab.getCustomView().findViewById(R.id.tv_time);
            TextView tvTag = tab.getCustomView().findViewById(R.id.tv_tag);
            tvTime.setText(times.get(i));
            int hour = Integer.parseInt(TimeUtil.getDateString("HH:mm:ss").split(":")[0]);
            int finalI = Integer.parseInt(times.get(i).split(":")[0]);
            // States "1", "2" and "3" each pick their own tag text. Any other value leaves the tag
            // as the layout defines it.
            switch (dataListBeans.get(i).state) {
                //即将开始
                case "1":
                    tvTag.setText("即将开始");
                    break;
                case "2":
                    tvTag.setText("正在抢购");
                    break;
                case "3":
                    tvTag.setText("已结束");
                    break;
            }


        }

        // A selected tab turns its time and tag text white, shows its background and moves the
        // pager to its position. An unselected tab goes back to the txt_lv6 color and hides its
        // background.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTime = tab.getCustomView().findViewById(R.id.tv_time);
                TextView tvTag = tab.getCustomView().findViewById(R.id.tv_tag);

                tvTime.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTag.setTextColor(mContext.getResources().getColor(R.color.white));

                viewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTime = tab.getCustomView().findViewById(R.id.tv_time);
                TextView tvTag = tab.getCustomView().findViewById(R.id.tv_tag);
                tvTime.setTextColor(mContext.getResources().getColor(R.color.txt_lv6));
                tvTag.setTextColor(mContext.getResources().getColor(R.color.txt_lv6));

                tab.getCustomView().findViewById(R.id.iv_bg).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The offscreen limit equals the number of slots, so every slot page stays alive and does
        // not load again when the user swipes back.
        viewPager.setOffscreenPageLimit(times.size());

        //默认选中第一个正在抢购的场次
        for (int i = 0; i < dataListBeans.size(); i++) {
            if (dataListBeans.get(i).state.equals("2")) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView never ran, so unbind is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getTitleName() {
        return "限时秒杀";
    }
}
