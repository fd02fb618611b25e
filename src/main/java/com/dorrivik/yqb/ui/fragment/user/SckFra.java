/*
 * Shows a tabbed pager of material categories that are fetched from the server when the view is
 * created. onCreateView inflates and binds the layout, then requests the category list. A
 * successful reply goes to setFragments, which builds one SckListFra per category, each carrying
 * its categoryId, and wires them into the ViewPager and SlidingTabLayout. A page listener and an
 * initial call to setSelectText keep the selected tab's title larger than the others. The
 * fragments list is shared by setFragments and setSelectText.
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
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class SckFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    Unbinder unbinder;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Its size tells setSelectText how many tab titles to resize, so it must hold exactly one
     * entry per tab.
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
        articleCategoryList();
    }

    /**
     * 文章类型列表
     */
    private void articleCategoryList() {
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty body. If dataList comes back empty, no pages or tabs are built and the
        // pager stays without an adapter. Errors are ignored here.
        mOkHttpHelper.post_json(mContext, Url.articleCategoryList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    setFragments(resultBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void setFragments(ResultBean resultBean) {
        // Titles and fragments are filled at the same index, so tab i shows category i's name
        // above the page for category i.
        String[] titles = new String[resultBean.dataList.size()];
        // Clearing first means a repeated reply replaces the pages instead of appending duplicates
        // after the old ones.
        fragments.clear();
        for (int i = 0; i < resultBean.dataList.size(); i++) {
            titles[i] = resultBean.dataList.get(i).categoryName;
            SckListFra sckListFra = new SckListFra();
            Bundle bundle = new Bundle();
            // Each page receives its category only through this argument, which SckListFra reads
            // in initView.
            bundle.putString("categoryId", resultBean.dataList.get(i).categoryId);
            sckListFra.setArguments(bundle);
            fragments.add(sckListFra);
        }

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The tab strip builds its titles from the pager's adapter, so the adapter has to be set
        // before this call.
        tabLayout.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int itemPosition) {
                setSelectText(itemPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager does not report the initial page through onPageSelected, so the first tab is
        // enlarged explicitly here.
        setSelectText(0);
    }

    /**
     * Example with 3 tabs and position 1: tab 1 is set to 16 and tabs 0 and 2 are set to 14. Loop
     * bounds come from fragments, so the tab count has to match.
     */
    private void setSelectText(int position) {
        //改变文字
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                tabLayout.getTitleView(i).setTextSize(16);
            } else {
                tabLayout.getTitleView(i).setTextSize(14);
            }
        }
    }

    @Override
    public String getTitleName() {
        return "素材库";
    }
}
