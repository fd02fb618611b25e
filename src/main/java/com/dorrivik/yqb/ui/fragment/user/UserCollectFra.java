/*
 * Hosts two child fragments, collected goods and videos, in a ViewPager with a sliding tab strip
 * above it, and enlarges the title of the selected tab. initView fills the fragments list, gives
 * it together with the titles to MFragmentStatePagerAdapter through the child fragment manager,
 * links the tab layout to the pager, and calls setSelectText whenever a page is selected.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.List;

public class UserCollectFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * The list is created once per fragment instance, so it outlives a destroyed and recreated
     * view.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_collect, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        String[] titles = new String[]{"商品", "视频"};

        // Clearing first keeps the list at two entries when onCreateView runs again for the same
        // fragment.
        fragments.clear();
        fragments.add(new CollectGoodsFra());
        fragments.add(new VideoFra());

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // Styles the first tab directly instead of relying on onPageSelected to fire for the
        // initial page.
        setSelectText(0);
    }

    /**
     * Sets the selected tab's title to text size 16 and every other tab's to 14; for example, p =
     * 1 gives tab 0 size 14 and tab 1 size 16. One tab title is read per entry in fragments.
     */
    private void setSelectText(int p) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == p) {
                tabLayout.getTitleView(i).setTextSize(16);
            } else {
                tabLayout.getTitleView(i).setTextSize(14);
            }
        }
    }

    @Override
    public String getTitleName() {
        return "收藏夹";
    }
}
