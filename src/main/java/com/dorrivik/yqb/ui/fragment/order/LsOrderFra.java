/*
 * Shows a user's orders of one type in six tabs, each an OrderListFra filtered by an order state
 * code, inside a ViewPager linked to a sliding tab bar. The type and the starting tab come from
 * the fragment arguments. The fragment subscribes to OrderNumEvent on the main thread. When an
 * event of the same type arrives, it shows or hides a count badge on tabs one to five.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.event.OrderNumEvent;
import com.dorrivik.yqb.ui.fragment.CachableFrg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的订单
public class LsOrderFra extends CachableFrg {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the tab opened first, matching the order of titles and fragments.
     */
    int position;
    /**
     * Order type passed to every tab and used to filter count events.
     */
    private String type;

    @Override
    protected void initView() {
        // Registering here is what lets orderNumEvent receive events.
        EventBus.getDefault().register(this);

        position = getArguments().getInt("position");
        type=getArguments().getString("type");
        // Titles line up by index with the fragments added below.
        String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价", "退款售后"};


        OrderListFra orderListFra0 = new OrderListFra();
        Bundle bundle0 = new Bundle();
        // An empty state is the unfiltered tab; the other tabs use state codes "0", "2", "4", "5"
        // and "8" in tab order.
        bundle0.putString("state", "");
        bundle0.putString("type", type);
        orderListFra0.setArguments(bundle0);

        OrderListFra orderListFra = new OrderListFra();
        Bundle bundle = new Bundle();
        bundle.putString("state", "0");
        bundle.putString("type", type);
        orderListFra.setArguments(bundle);

        OrderListFra orderListFra1 = new OrderListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state", "2");
        bundle1.putString("type", type);
        orderListFra1.setArguments(bundle1);

        OrderListFra orderListFra2 = new OrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "4");
        bundle2.putString("type", type);
        orderListFra2.setArguments(bundle2);

        OrderListFra orderListFra3 = new OrderListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "5");
        bundle3.putString("type", type);
        orderListFra3.setArguments(bundle3);

        OrderListFra orderListFra4 = new OrderListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("state", "8");
        bundle4.putString("type", type);
        orderListFra4.setArguments(bundle4);

        fragments.add(orderListFra0);
        fragments.add(orderListFra);
        fragments.add(orderListFra1);
        fragments.add(orderListFra2);
        fragments.add(orderListFra3);
        fragments.add(orderListFra4);

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);

        // ViewPager clamps an out-of-range position to the first or last page.
        viewPager.setCurrentItem(position);


    }

    /**
     * Only events whose type equals this screen's type update badges. count1 to count5 map to tabs
     * 1 to 5, so tab 0 never gets one. "0" hides a badge; any other value must be a decimal
     * integer, since Integer.parseInt throws otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderNumEvent(OrderNumEvent event) {
        if (event.type.equals(type)) {
            if (event.count1.equals("0")) {
                tabLayout.hideMsg(1);
            } else {
                tabLayout.showMsg(1, Integer.parseInt(event.count1));
            }
            if (event.count2.equals("0")) {
                tabLayout.hideMsg(2);
            } else {
                tabLayout.showMsg(2, Integer.parseInt(event.count2));
            }
            if (event.count3.equals("0")) {
                tabLayout.hideMsg(3);
            } else {
                tabLayout.showMsg(3, Integer.parseInt(event.count3));
            }
            if (event.count4.equals("0")) {
                tabLayout.hideMsg(4);
            } else {
                tabLayout.showMsg(4, Integer.parseInt(event.count4));
            }
            if (event.count5.equals("0")) {
                tabLayout.hideMsg(5);
            } else {
                tabLayout.showMsg(5, Integer.parseInt(event.count5));
            }
        }

    }


    @Override
    protected int rootLayout() {
        return R.layout.fra_order;
    }

}
