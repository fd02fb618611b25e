/*
 * Builds the same eight order tabs as UserOrderFra, but inside a CachableFrg that gets the
 * fra_order layout from rootLayout and does its setup in initView. initView registers on EventBus,
 * creates one OrderListFra per state with type "1", wires them to the pager and tab strip, and
 * selects the tab given by "position". orderNumEvent then keeps badge counts on tabs 1 to 7 in
 * step with matching events. onDestroy ends the registration.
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

/**
 * 订单列表
 */

public class UserScOrderFra extends CachableFrg {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The tab to open, from the "position" argument; 0 is "全部".
     */
    private int position;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; EventBus rejects registering the same object
        // twice, so initView must not run again before onDestroy.
        EventBus.getDefault().register(this);
        // The explicit default applies when the arguments carry no "position"; the arguments
        // themselves must still be set.
        position = getArguments().getInt("position", 0);

        // Index i of titles names the fragment added i-th below. The states run "", "0", "2", "4",
        // "5", "6", "7", "8", so tab 4 "待评价" lists state "5".
        String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价", "待成团", "已取消", "退款售后"};
        OrderListFra orderListFra0 = new OrderListFra();
        Bundle bundle0 = new Bundle();
        bundle0.putString("state", "");
        bundle0.putString("type", type);
        orderListFra0.setArguments(bundle0);

        OrderListFra orderListFra = new OrderListFra();
        Bundle bundle = new Bundle();
        bundle.putString("state", "0");
        bundle.putString("type", type);
        orderListFra.setArguments(bundle);

        OrderListFra orderListFra2 = new OrderListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "2");
        bundle2.putString("type", type);
        orderListFra2.setArguments(bundle2);

        OrderListFra orderListFra4 = new OrderListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("state", "4");
        bundle4.putString("type", type);
        orderListFra4.setArguments(bundle4);

        OrderListFra orderListFra5 = new OrderListFra();
        Bundle bundle5 = new Bundle();
        bundle5.putString("state", "5");
        bundle5.putString("type", type);
        orderListFra5.setArguments(bundle5);

        OrderListFra orderListFra6 = new OrderListFra();
        Bundle bundle6 = new Bundle();
        bundle6.putString("state", "6");
        bundle6.putString("type", type);
        orderListFra6.setArguments(bundle6);

        OrderListFra orderListFra7 = new OrderListFra();
        Bundle bundle7 = new Bundle();
        bundle7.putString("state", "7");
        bundle7.putString("type", type);
        orderListFra7.setArguments(bundle7);

        OrderListFra orderListFra8 = new OrderListFra();
        Bundle bundle8 = new Bundle();
        bundle8.putString("state", "8");
        bundle8.putString("type", type);
        orderListFra8.setArguments(bundle8);


        // Appended without clearing first, so the list holds exactly these eight only when it
        // starts empty.
        fragments.add(orderListFra0);
        fragments.add(orderListFra);
        fragments.add(orderListFra2);
        fragments.add(orderListFra4);
        fragments.add(orderListFra5);
        fragments.add(orderListFra6);
        fragments.add(orderListFra7);
        fragments.add(orderListFra8);

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);

    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_order;
    }

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Set at construction, before initView runs; both the tab arguments and the event filter
     * compare against it.
     */
    private String type = "1";


    /**
     * Runs on the main thread since it updates tab badges. A count of "0" hides the badge, and any
     * other count is parsed with parseInt and shown.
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
            // Tabs 5, 6 and 7 read count6, count7 and count5 in that order, not by the next field
            // number.
            if (event.count6.equals("0")) {
                tabLayout.hideMsg(5);
            } else {
                tabLayout.showMsg(5, Integer.parseInt(event.count6));
            }
            if (event.count7.equals("0")) {
                tabLayout.hideMsg(6);
            } else {
                tabLayout.showMsg(6, Integer.parseInt(event.count7));
            }
            if (event.count5.equals("0")) {
                tabLayout.hideMsg(7);
            } else {
                tabLayout.showMsg(7, Integer.parseInt(event.count5));
            }
        }
    }

    /**
     * Ends the EventBus subscription started in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
