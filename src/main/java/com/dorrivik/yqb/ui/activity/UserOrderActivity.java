/*
 * Shows the user's orders as two pages in a ViewPager, local-life orders first and mall orders
 * second, with two text tabs above them. The intent's "type" decides which page's fragment
 * receives the "position" argument and which page opens first. The intent's "position" is passed
 * through to that fragment. The page-change listener recolours the tabs, and tapping a tab only
 * moves the pager, so all recolouring goes through that listener.
 */
package com.dorrivik.yqb.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.ui.fragment.order.UserBdOrderFra;
import com.dorrivik.yqb.ui.fragment.order.UserScOrderFra;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class UserOrderActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.tvBdOrder)
    TextView tvBdOrder;
    @BindView(R.id.tvScOrder)
    TextView tvScOrder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The order here, local first and mall second, must match the order of titles below.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * When type is 1, the local page gets position. When type is 0, the default, the mall page
     * gets it and the pager opens on it. Any other value also gives position to the mall page but
     * leaves the pager on page 0.
     */
    private int type;//区别开启的界面
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // The status bar height is read from the system dimension resource. It stays 0 if that
        // resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires vitool's parent to be a LinearLayout. Its height is set to the status
        // bar height so content sits below the transparent status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vitool.getLayoutParams(); //取控件vitool当前的布局参数
        linearParams.height = height;// 控件的高设成状态栏高度
        vitool.setLayoutParams(linearParams);

        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);

        String[] titles = new String[]{"本地生活订单", "商城订单"};
        UserBdOrderFra userBdOrderFra = new UserBdOrderFra();
        UserScOrderFra userScOrderFra = new UserScOrderFra();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);//来指定界面
        // Whichever fragment does not get position still receives an empty Bundle, so both have
        // arguments.
        if (type == 1) {
            userBdOrderFra.setArguments(bundle);
            userScOrderFra.setArguments(new Bundle());
        } else {
            userScOrderFra.setArguments(bundle);
            userBdOrderFra.setArguments(new Bundle());
        }
        fragments.add(userBdOrderFra);
        fragments.add(userScOrderFra);
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The listener is registered before the setCurrentItem call below, so the initial jump to
        // the mall page also recolours the tabs.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {//0 本地生活  1 商城
                // The selected tab gets white text on the main-colour background, and the other
                // tab gets dark text on white.
                if (i == 0) {
                    tvBdOrder.setTextColor(Color.parseColor("#FFFFFF"));
                    tvScOrder.setTextColor(Color.parseColor("#333333"));
                    tvBdOrder.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                    tvScOrder.setBackgroundResource(R.drawable.bg_rect_white_50dp);
                } else {
                    tvBdOrder.setTextColor(Color.parseColor("#333333"));
                    tvScOrder.setTextColor(Color.parseColor("#FFFFFF"));
                    tvBdOrder.setBackgroundResource(R.drawable.bg_rect_white_50dp);
                    tvScOrder.setBackgroundResource(R.drawable.bg_rect_main_50dp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        imFinish.setOnClickListener(this);
        tvBdOrder.setOnClickListener(this);
        tvScOrder.setOnClickListener(this);

        // Only type 0 opens on the mall page. Every other type starts on the local page.
        if (type == 0) {
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();

        // The two tabs only change the pager's page, and the tab colours follow through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.imFinish:
                finish();
                break;
            case R.id.tvBdOrder:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvScOrder:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
