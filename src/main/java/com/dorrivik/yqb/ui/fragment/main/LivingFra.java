/*
 * Shows live rooms in a swipeable tab strip. After a category request succeeds, setFragments
 * builds two fixed tabs followed by one tab per returned category, each backed by a
 * LivingRoomListFra that receives a categoryId argument. tvLiving opens CreateRoomFra, or, when
 * AppConsts.anchor is "0", shows a dialog that leads to ApplyZbFra with the anchor price; ivSearch
 * opens SearchLivingFra. The selected tab's title is set to size 16 and the others to 14 through
 * setSelectText.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.living.CreateRoomFra;
import com.dorrivik.yqb.ui.fragment.living.LivingRoomListFra;
import com.dorrivik.yqb.ui.fragment.search.SearchLivingFra;
import com.dorrivik.yqb.ui.fragment.user.ApplyZbFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.view.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 直播Fra
 */
public class LivingFra extends CachableFrg {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvLiving)
    TextView tvLiving;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_living;
    }

    @Override
    protected void initView() {
        articleCategoryList();
        tvLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact value "0" leads to the apply dialog; any other value goes
                // straight to CreateRoomFra.
                if (AppConsts.anchor.equals("0")) {
                    HintDialog hintDialog = new HintDialog(getContext(), "您还不是主播，请先去申请开通！", "提示", "去申请", true);
                    hintDialog.setOnButtonClickListener(new HintDialog.OnButtonClick() {
                        @Override
                        public void OnBottomClick() {
                            Bundle bundle = new Bundle();
                            bundle.putString("price", AppConsts.anchorPrice);
                            ActivitySwitcher.startFragment(getActivity(), ApplyZbFra.class, bundle);
                        }
                    });
                    hintDialog.show();
                } else {
                    ActivitySwitcher.startFragment(getActivity(), CreateRoomFra.class);
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(getActivity(), SearchLivingFra.class);
            }
        });


    }

    /**
     * 分类列表
     */
    private void articleCategoryList() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the inherited mOkHttpHelper. setFragments runs only for a non-empty dataList, so an
        // empty or failed response leaves the pager without tabs.
        mOkHttpHelper.post_json(getContext(), Url.roomCategoryList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean rb) {
                if (!ListUtil.isEmpty(rb.dataList)) {
                    setFragments(rb);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The title array has room for the categories plus two. For three categories, s has 5 entries:
     * index 0 gets an empty categoryId, index 1 gets "0", and indices 2 to 4 take categories 0 to
     * 2 through i - 2. The same loop adds each fragment, so fragments and titles stay
     * index-aligned.
     */
    private void setFragments(ResultBean rb) {
        String[] s = new String[rb.dataList.size() + 2];
        for (int i = 0; i < s.length; i++) {
            LivingRoomListFra fragment = new LivingRoomListFra();
            if (i == 0) {
                s[i] = "关注";
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "");
                fragment.setArguments(bundle);
            } else if (i == 1) {
                s[i] = "推荐";
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", "0");
                fragment.setArguments(bundle);
            } else {
                s[i] = rb.dataList.get(i - 2).categoryName;
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", rb.dataList.get(i - 2).categoryId);
                fragment.setArguments(bundle);
            }

            fragments.add(fragment);
        }

        // The adapter must be set before setViewPager, because the tab layout reads the pager's
        // adapter to build its titles.
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, s);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setSelectText(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is already installed, so moving from page 0 to page 1 fires onPageSelected
        // and enlarges the second tab's title at startup.
        viewPager.setCurrentItem(1);
    }

    /**
     * Loops over fragments.size(), which equals the tab count because setFragments adds one
     * fragment per title; an index outside that range leaves every title at 14.
     */
    private void setSelectText(int i) {
        for (int j = 0; j < fragments.size(); j++) {
            if (j == i) {
                tabLayout.getTitleView(j).setTextSize(16);
            } else {
                tabLayout.getTitleView(j).setTextSize(14);
            }
        }
    }

}
