/*
 * Builds the live-room browser: a sliding tab bar over a ViewPager, with one room-list page per
 * tab. initView wires the start-live and close buttons and then requests the room categories. When
 * that request returns a non-empty list, setFragments creates two fixed tabs and then one tab per
 * category. Each page is a LivingRoomListFra told which category to load. The fragments list is
 * shared with setSelectText, which enlarges the selected tab title.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.ApplyZbFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.view.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 直播间列表
 */
public class LivingRoomFra extends TitleFragment {

    Unbinder unbinder;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvLiving)
    TextView tvLiving;
    @BindView(R.id.imFinish)
    ImageView imFinish;

    /**
     * Holds the pages in tab order, so index i here is also tab title i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_sck, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        act.hindNaviBar();
        tvLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-anchor gets a dialog leading to the anchor application page, and an anchor
                // goes straight to room creation.
                if (AppConsts.anchor.equals("0")) {//判断是否是主播，显示申请开通页面
                    HintDialog hintDialog = new HintDialog(getContext(), "您还不是主播，请先去申请开通！", "提示", "去申请", true);
                    hintDialog.setOnButtonClickListener(new HintDialog.OnButtonClick() {
                        @Override
                        public void OnBottomClick() {
                            Bundle bundle = new Bundle();
                            // The application page receives the anchor fee under the "price" key.
                            bundle.putString("price", AppConsts.anchorPrice);
                            ActivitySwitcher.startFragment(getActivity(), ApplyZbFra.class, bundle);
                        }
                    }).show();
                } else {
                    ActivitySwitcher.startFragment(getActivity(), CreateRoomFra.class);
                }
            }
        });
        imFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });

        articleCategoryList();
    }

    private void articleCategoryList() {
        HashMap<String, Object> params = new HashMap<>();
        // The category request sends an empty body. If the request errors, nothing is built and
        // the pager stays without an adapter.
        mOkHttpHelper.post_json(mContext, Url.roomCategoryList, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // An empty or missing category list also leaves the tabs unbuilt, including the
                // two fixed ones.
                if (!ListUtil.isEmpty(result.dataList)) {
                    setFragments(result);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setFragments(ResultBean msgTypeBean) {
        // Makes two fixed slots plus one per category. With 3 categories the array has 5 titles,
        // and indexes 2 to 4 read dataList entries 0 to 2 through i - 2.
        String[] mTitles = new String[msgTypeBean.dataList.size() + 2];
        // Clearing first keeps the list in step with the new title array if this runs again.
        fragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            LivingRoomListFra mainFra1 = new LivingRoomListFra();
            if (i == 0) {
                mTitles[i] = "关注";
                Bundle bundle = new Bundle();
                // The follow tab passes an empty category id to its list page.
                bundle.putString("categoryId", "");
                mainFra1.setArguments(bundle);
            } else if (i == 1) {
                mTitles[i] = "综合";
                Bundle bundle = new Bundle();
                // The general tab passes category id "0".
                bundle.putString("categoryId", "0");
                mainFra1.setArguments(bundle);
            } else {
                mTitles[i] = msgTypeBean.dataList.get(i - 2).categoryName;
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", msgTypeBean.dataList.get(i - 2).categoryId);
                mainFra1.setArguments(bundle);
            }
            fragments.add(mainFra1);
        }
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        MFragmentStatePagerAdapter mAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, mTitles);

        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);//必须在viewpager设置适配器后调用
        // Each page change resizes the tab titles through setSelectText.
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

        // The listener is already set at this point, so moving from index 0 to 1 goes through
        // onPageSelected and enlarges the second title.
        viewPager.setCurrentItem(1);//默认显示Viewpager的第二个标签
    }

    private void setSelectText(int position) {
        // Walks every tab and sets the chosen one to 16 and the rest to 14; with 5 tabs and
        // position 1, only title 1 becomes 16. The loop bound assumes the fragments list size
        // equals the tab count.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                tabLayout.getTitleView(i).setTextSize(16);
            } else {
                tabLayout.getTitleView(i).setTextSize(14);
            }
        }
    }
}
