/*
 * Binds each DataListBean in a BaseQuickAdapter list to a row built from the layout id passed in,
 * loading item.image into ivImage through PicassoUtil and putting item.content into tvContent.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

public class CgVideoAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

	public CgVideoAdapter(int layoutResId, List<DataListBean> data) {
		super(layoutResId, data);

	}

	@Override
	protected void convert(BaseViewHolder helper, DataListBean item) {
		PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));

		helper.setText(R.id.tvContent, item.content);
	}

}
