/*
 * Shows a two-level category browser: a vertical list of top-level categories beside a
 * three-column grid of the subcategories of the selected one. initView builds both adapters over
 * the first and second lists and requests the top level. When that arrives, the first entry is
 * taken as selected and its children are requested. Tapping a top-level item marks it selected and
 * reloads the grid; tapping a grid item opens ClassifyGoodsFra for that subcategory. Both requests
 * go to productCategoryList, without a parentId for the top level and with one for children.
 */
package com.dorrivik.yqb.ui.fragment.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.classify.adapter.FirstClassifyAdapter;
import com.dorrivik.yqb.ui.fragment.classify.adapter.SecondClassifyAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.ClassifyGoodsFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ClassifyFra extends TitleFragment {
	Unbinder unbinder;
	@BindView(R.id.rvFirstClassify)
	RecyclerView rvFirstClassify;
	@BindView(R.id.rvClassify)
	RecyclerView rvClassify;
    /**
     * Id of the selected top-level category. It is set on first load and on each top-level tap.
     */
    private String categoryId;
    /**
     * Top-level categories. The same instance backs firstClassifyAdapter.
     */
    List<DataListBean> first;
    /**
     * Subcategories of the selected category. The same instance backs secondClassifyAdapter and is
     * cleared and refilled on each load.
     */
    List<DataListBean> second;
    FirstClassifyAdapter firstClassifyAdapter;
    SecondClassifyAdapter secondClassifyAdapter;
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fra_classify, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	private void initView() {

        first=new ArrayList<>();
        second=new ArrayList<>();
        firstClassifyAdapter = new FirstClassifyAdapter(getContext(),first);
        secondClassifyAdapter = new SecondClassifyAdapter(getContext(),second);
		rvFirstClassify.setLayoutManager(new LinearLayoutManager(getContext()));
		rvClassify.setLayoutManager(new GridLayoutManager(getContext(),3));
		rvFirstClassify.setAdapter(firstClassifyAdapter);
		rvClassify.setAdapter(secondClassifyAdapter);
		firstClassifyAdapter.setOnItemClickListener(new FirstClassifyAdapter.OnItemClickListener() {
			@Override
			public void onItemClickListener(int position) {
				// The adapter is told the selection first, so the highlight changes at once while
				// the children load.
				firstClassifyAdapter.setSelectPosition(position);
				categoryId=first.get(position).categoryId;
				twoClassifyList(categoryId);
			}
		});
		secondClassifyAdapter.setOnItemClickListener(new SecondClassifyAdapter.OnItemClickListener() {
			@Override
			public void onItemClickListener(int position) {
				// ClassifyGoodsFra receives the tapped subcategory's "categoryId" and
				// "categoryName".
				Bundle bundle=new Bundle();
				bundle.putString("categoryId",second.get(position).categoryId);
				bundle.putString("categoryName",second.get(position).categoryName);
				ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class,bundle);
			}
		});
        oneClassifyList();
	}

    /**
     * 一级分类
     */
    private void oneClassifyList() {
        // No parentId is sent, which is how this request differs from the subcategory request to
        // the same endpoint.
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // Results are appended without clearing. The only caller is initView, which
                    // recreates the list just before the call.
                    first.addAll(resultBean.dataList);
					// Selecting the first category fills the grid without a tap. With an empty
					// result nothing further is requested and the grid stays empty.
					if (!first.isEmpty()) {
						categoryId = first.get(0).categoryId;
						twoClassifyList(categoryId);
					}
                }
                firstClassifyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

	/**
	 * 二级分类
	 */
	private void twoClassifyList(String parentId){
		Map<String,Object> params=new HashMap<>();
		params.put("parentId",parentId);
		mOkHttpHelper.post_json(getContext(), Url.productCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {

			@Override
			public void onSuccess(Response response, ResultBean resultBean) {
				// Because second is cleared first, a reply with no dataList empties the grid
				// rather than leaving the previous category's children.
				second.clear();
				if (resultBean.dataList != null) {
					second.addAll(resultBean.dataList);
				}
				secondClassifyAdapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Response response, int code, Exception e) {

			}
		});
	}

	@Override
	public String getTitleName() {
		return "分类";
	}
}
