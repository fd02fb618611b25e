/*
 * Builds the paid-group tabs. After tcGroupCateList replies, it makes an FfjqListFra for each
 * category plus a leading "all" tab and pairs each page with its title. It then hands both lists
 * to a state pager adapter, which the tab layout follows. Until the reply arrives the pager has no
 * adapter, and on error it stays empty.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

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
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 付费进群: one FfjqListFra tab for all groups and one per group category (tcGroupCateList).
 */
public class FfjqFra extends TitleFragment {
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
        tcGroupCateList();
    }

    private void tcGroupCateList() {
        mOkHttpHelper.post_json(getContext(), Url.tcGroupCateList, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // fragments and titles are filled in step, so index n of one matches index n of
                // the other; the "全部" tab is index 0 with an empty cateId.
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                fragments.add(listFra(""));
                titles.add("全部");
                // With no categories returned, the pager still gets the single "全部" tab.
                if (resultBean.dataList != null) {
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        fragments.add(listFra(resultBean.dataList.get(i).id));
                        titles.add(resultBean.dataList.get(i).name);
                    }
                }
                // The child fragment manager is used because the pages live inside this fragment.
                // The tab layout is attached only after the adapter is set, since setViewPager
                // needs the pager's adapter in place.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[0])));
                tabLayout.setViewPager(viewPager);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Wraps a category id as the "cateId" argument of a new FfjqListFra; the "全部" tab passes "".
     */
    private Fragment listFra(String cateId) {
        FfjqListFra fra = new FfjqListFra();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public String getTitleName() {
        return "付费进群";
    }
}
