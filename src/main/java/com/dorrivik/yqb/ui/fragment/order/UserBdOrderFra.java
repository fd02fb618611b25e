/*
 * Shows local orders as tabs, one BdOrderListFra per order state, in a ViewPager driven by a
 * SlidingTabLayout. Each page receives its state code through the "state" argument. The pager
 * opens on the tab given by the "position" argument.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.ui.fragment.CachableFrg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地订单列表
 */
public class UserBdOrderFra extends CachableFrg {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index of the tab to show first, read from the arguments.
     */
    private int position;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int rootLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initView() {
        // Defaults to the first tab, "全部", when no position is given.
        position = getArguments().getInt("position", 0);
        // Titles are matched to pages by index, e.g. index 1 "待付款" labels the page with state "1".
        String[] title = new String[]{"全部", "待付款", "待核销", "已核销", "已完成", "已过期", "已退款", null};

        BdOrderListFra fraAll = new BdOrderListFra();
        Bundle bundleAll = new Bundle();
        // An empty state is passed for the page that lists all orders.
        bundleAll.putString("state", "");
        fraAll.setArguments(bundleAll);

        BdOrderListFra fra1 = new BdOrderListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "1");
        fra1.setArguments(bundle1);

        BdOrderListFra fra2 = new BdOrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        fra2.setArguments(bundle2);

        BdOrderListFra fra3 = new BdOrderListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "3");
        fra3.setArguments(bundle3);

        BdOrderListFra fra4 = new BdOrderListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("state", "4");
        fra4.setArguments(bundle4);

        BdOrderListFra fra5 = new BdOrderListFra();
        Bundle bundle5 = new Bundle();
        bundle5.putString("state", "5");
        fra5.setArguments(bundle5);

        BdOrderListFra fra6 = new BdOrderListFra();
        Bundle bundle6 = new Bundle();
        // The page at index 6 passes state "7", so its index and state code differ.
        bundle6.putString("state", "7");
        fra6.setArguments(bundle6);

        fragments.add(fraAll);
        fragments.add(fra1);
        fragments.add(fra2);
        fragments.add(fra3);
        fragments.add(fra4);
        fragments.add(fra5);
        fragments.add(fra6);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, title));
        tabLayout.setViewPager(viewPager);
        // Called after the adapter is set, so the requested index refers to existing pages.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
