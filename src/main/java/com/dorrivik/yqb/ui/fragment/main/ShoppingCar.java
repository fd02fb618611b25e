/*
 * Hosts two child pages in a pager, with ShoppingCarLs at index 0 and ShoppingCarCg at index 1,
 * switched by the tvLs and tvCg tabs. A tab tap moves the pager, and the pager's page-selected
 * callback stores the index in position so setShow can restyle the tabs. tvEdit toggles an edit
 * mode and posts it over EventBus as a ShoppingCarEvent. rootLayout supplies the layout and
 * initView wires the views.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MyPagerAdapter;
import com.dorrivik.yqb.event.ShoppingCarEvent;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.view.NoTouchViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCar extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.tvLs)
    TextView tvLs;
    @BindView(R.id.tvCg)
    TextView tvCg;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;

    /**
     * Starts false and flips on each tvEdit tap; each new value is posted in a ShoppingCarEvent.
     */
    private boolean isEdit = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The selected page index, written only by onPageSelected and read by setShow.
     */
    private int position = 0;

    @Override
    protected void initView() {
        tvLs.setOnClickListener(this);
        tvCg.setOnClickListener(this);
        tvEdit.setOnClickListener(this::onClick);

        ShoppingCarLs shoppingCarLs = new ShoppingCarLs();
        ShoppingCarCg shoppingCarCg = new ShoppingCarCg();
        fragments.add(shoppingCarLs);
        fragments.add(shoppingCarCg);

        // The order of the fragments list fixes the page indices that onClick and setShow rely on.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getFragmentManager());
        myPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(myPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab styling follows the pager rather than the tap, so it also updates after
                // setCurrentItem; it does not run before the first page change.
                ShoppingCar.this.position = position;
                setShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setShow() {
        // The selected tab gets white text on the red rounded background, and the other tab gets
        // main_color text with no background.
        if (position == 0) {//零售
            tvLs.setTextColor(getContext().getResources().getColor(R.color.white));
            tvCg.setTextColor(getContext().getResources().getColor(R.color.main_color));
            tvLs.setBackgroundResource(R.drawable.bg_rect_red_50dp);
            tvCg.setBackground(null);
        } else {
            tvLs.setTextColor(getContext().getResources().getColor(R.color.main_color));
            tvCg.setTextColor(getContext().getResources().getColor(R.color.white));
            tvCg.setBackgroundResource(R.drawable.bg_rect_red_50dp);
            tvLs.setBackground(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLs:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvCg:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tvEdit:
                // Each tap flips the mode, sets the label to 完成 in edit mode or 编辑 otherwise, and
                // posts the new state. The child pages are not called directly.
                isEdit = !isEdit;
                if (isEdit) {
                    tvEdit.setText("完成");
                } else {
                    tvEdit.setText("编辑");
                }
                EventBus.getDefault().post(new ShoppingCarEvent(isEdit));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int rootLayout() {
        return R.layout.fra_shoppingcar;
    }
}
