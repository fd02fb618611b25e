/*
 * Binds shop search results, where each row shows the shop logo, title and score. Below these sits
 * a nested three-column RecyclerView of up to three of the shop's products. Tapping a product
 * starts GoodsDetailActivity with that product's id under the key Id.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ProductListBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

	public ShopSearchAdapter(int layoutResId, List<DataListBean> data) {
		super(layoutResId, data);

	}

	@Override
	protected void convert(BaseViewHolder helper, final DataListBean item) {
		RecyclerView view = helper.getView(R.id.recyclerView);
		// A new layout manager and nested adapter are created on every bind, replacing any left
		// from a recycled row.
		view.setLayoutManager(new GridLayoutManager(mContext, 3));
		// A null productList leaves this empty list, so the nested adapter still gets a non-null
		// list.
		List<ProductListBean> list=new ArrayList<>();
		// 最多显示前3个商品
		if(item.productList!=null){
			// subList is a view of the first three entries, not a copy; for example, five products
			// yield the first three.
			list=item.productList.size()>3?item.productList.subList(0, 3):item.productList;
		}

		ShopSearchGoodsAdapter adapter = new ShopSearchGoodsAdapter(mContext, list);
		view.setAdapter(adapter);
		adapter.setOnItemClickListener(new ShopSearchGoodsAdapter.OnItemClickListener() {
			@Override
			public void OnItemClick(int i) {
				Bundle bundle = new Bundle();
				// Indexing item.productList directly works because the shown list is its leading
				// entries in the same order, so index i is the same product.
				bundle.putString("Id", item.productList.get(i).productId);
				ActivitySwitcher.start(mContext, GoodsDetailActivity.class, bundle);
			}
		});

		PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivLogo));
		helper.setText(R.id.tvTitle, item.title);
		helper.setText(R.id.tvScore, "评分：" + item.score);
	}

}
