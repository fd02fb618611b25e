/*
 * Shows one tab and pager page per sub-category of the parent category passed in the arguments.
 * initView reads "parentId" and "categoryName", puts the name in the activity's title view and
 * posts the parent id to the category-list endpoint. On success each returned entry yields a tab
 * title from its categoryName and a ClassifyGoodsListFra that receives its categoryId. init then
 * attaches the pages to the ViewPager and the tab strip. The tabs appear only after that response
 * arrives.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ShoppingClassifyFra extends TitleFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page fragments in the same order as the tab titles built next to them; index i of each
     * belongs to the same category.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page shown once the pager is filled; it is not assigned here, so it stays at the int default
     * of 0, the first tab.
     */
    int position;
    Unbinder unbinder;
    private String type = "1";
    private String parentId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The arguments must be set and must carry both keys; without a Bundle this call throws.
        parentId = getArguments().getString("parentId");
        String categoryName = getArguments().getString("categoryName");
        act.titleTv.setText(categoryName);
        twoClassifyList(parentId);
    }

    private void twoClassifyList(String parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // With a null dataList no adapter is attached, so the pager and tabs stay empty.
                if(resultBean.dataList != null){
                    String[] finalTabArr = new String[resultBean.dataList.size()];
                    // Clearing first keeps a second response from appending a duplicate set of
                    // pages.
                    fragments.clear();
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        // For three entries this yields three titles and three fragments, aligned
                        // by index.
                        finalTabArr[i] = resultBean.dataList.get(i).categoryName;

                        ClassifyGoodsListFra fra = new ClassifyGoodsListFra();
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", resultBean.dataList.get(i).categoryId);
                        fra.setArguments(bundle);
                        fragments.add(fra);
                    }

                    init(finalTabArr);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void init(String[] finalTabArr) {
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, finalTabArr));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "分类";
    }
}
