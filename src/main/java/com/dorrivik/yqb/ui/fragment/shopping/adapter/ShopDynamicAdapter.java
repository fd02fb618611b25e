/*
 * Binds shop posts, where each row shows the creation date, the text, and a grid of the post's
 * images through DynamicImageAdapter. Tapping a grid picture opens ImagePreview on the activity
 * passed to the constructor.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

public class ShopDynamicAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

	Activity act;

	public ShopDynamicAdapter(int layoutResId, List<DataListBean> data, Activity act) {
		super(layoutResId, data);
		this.act = act;
	}

	@Override
	protected void convert(BaseViewHolder helper, final DataListBean item) {
		GridView view = helper.getView(R.id.gvPic);
		// A new grid adapter and click listener are attached on every bind, so a recycled row
		// shows the current item's images.
		view.setAdapter(new DynamicImageAdapter(mContext, item.images));
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Only the tapped URL is passed to the preview, so index 0 points at that one
				// image.
				ImagePreview
						.getInstance()
						.setContext(act)
						// 设置从第几张开始看（索引从0开始）
						.setIndex(0)
						// 传入被点击的图片url
						.setImage(item.images.get(i))
						// 开启预览
						.start();

			}
		});

		helper.setText(R.id.tvCreateDate, item.createDate);
		helper.setText(R.id.tvContent, item.content);
	}

}
