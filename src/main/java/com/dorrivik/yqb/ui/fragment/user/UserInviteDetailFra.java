/*
 * Shows two tabbed pages, a list of invited friends and a list of promoted shops, under a sliding
 * tab bar whose titles carry counts passed in through the fragment arguments. onCreateView
 * inflates and binds the layout, then initView reads the counts, builds the two pages and links
 * the pager to the tab bar.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class UserInviteDetailFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Both counts come from the "userNum" and "shopNum" arguments and are only used in the tab
     * titles.
     */
    String userNum,shopNum;

    /**
     * The order of pages in this list sets the tab order and must match the order of the titles in
     * mTitles.
     */
    private List<Fragment> fragments=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fra_invite_detail,container,false);
        unbinder= ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must not be null or this throws. A missing key gives null, which string
        // concatenation renders as "null" in the title; with userNum "3" the first title reads
        // "我的好友(3)".
        userNum=getArguments().getString("userNum");
        shopNum=getArguments().getString("shopNum");
        String[] mTitles={"我的好友("+userNum+")","推广店铺("+shopNum+")"};
        InviteUserListFra userListFra=new InviteUserListFra();
        InviteShopListFra shopListFra=new InviteShopListFra();
        // The list is a field that outlives the view, so it is cleared in case the view is
        // recreated; otherwise a second onCreateView would add duplicate pages.
        fragments.clear();
        fragments.add(userListFra);
        fragments.add(shopListFra);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(),fragments,mTitles));
        // The adapter is set first because the tab bar builds its tabs and titles from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }





    @Override
    public String getTitleName() {
        return "我的邀请";
    }

}
