/*
 * Builds a two-tab coupon screen. initView creates the two list fragments and hands them, with
 * their tab titles, to a state pager adapter on the child fragment manager. It then links the tab
 * strip to that pager.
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

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券: two tabs, the coupons of the shop (ShoppingCouponListFra) and of the 单据 (BdCouponListFra).
 */
public class UserCouponListFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_collect, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShoppingCouponListFra());
        fragments.add(new BdCouponListFra());
        // The fragment list and the title array are matched by index: the first tab, titled 商城优惠券,
        // shows ShoppingCouponListFra, and the second shows BdCouponListFra, so both must keep the
        // same length. Using the child manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, new String[]{"商城优惠券", "单据优惠券"}));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public String getTitleName() {
        return "优惠券";
    }
}
