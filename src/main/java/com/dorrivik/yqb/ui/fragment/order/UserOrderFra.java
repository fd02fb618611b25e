/*
 * Shows the user's orders as eight swipeable tabs, each an OrderListFra given its own "state"
 * argument and the type "1". onCreateView inflates fra_order and binds the tab strip and pager.
 * initView then registers for EventBus, builds the tab fragments, attaches them through
 * MFragmentStatePagerAdapter and opens the tab named by the "position" argument. While registered,
 * orderNumEvent turns per-state counts into badges on tabs 1 to 7, and tab 0 never gets one.
 * onDestroyView undoes both the EventBus registration and the view binding.
 */
package com.dorrivik.yqb.ui.fragment.order;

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
import com.dorrivik.yqb.event.OrderNumEvent;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */

public class UserOrderFra extends TitleFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Index of the tab to open first, read from the "position" argument; 0 is "全部" and 7 is
     * "退款售后".
     */
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order, container, false);
        // Binding must come before initView, which uses tabLayout and viewPager; unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // Registered once per created view and unregistered in onDestroyView; EventBus rejects a
        // second register of the same subscriber, so the two must stay paired.
        EventBus.getDefault().register(this);

        // Needs arguments to be set; a Bundle without "position" yields 0, the first tab.
        position = getArguments().getInt("position");

        // Titles line up by index with the fragments added below. For example, index 2 "待发货" gets
        // state "2", index 3 "待收货" gets state "4", and "全部" gets the empty state.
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


        // fragments is a field that outlives the view, so clearing it keeps a rebuilt view at
        // eight tabs instead of appending eight more.
        fragments.clear();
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
        // Selects the starting tab once both adapter and tab strip are attached.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Initialised at construction, so it already holds "1" when initView runs, even though it is
     * declared further down; events of any other type are ignored.
     */
    private String type = "1";

    /**
     * Delivered on the main thread because it changes tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderNumEvent(OrderNumEvent event) {
        // Each count is a string: "0" hides the badge, and any other value is parsed as an integer
        // and shown, so a non-numeric value makes parseInt throw.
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
            // From here the fields are out of numeric order: tab 5 "待成团" shows count6, tab 6 "已取消"
            // shows count7, and tab 7 "退款售后" shows count5.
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

    @Override
    public String getTitleName() {
        return "我的订单";
    }

    private List<Fragment> fragments = new ArrayList<>();
}
