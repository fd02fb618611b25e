/*
 * Binds nearby-shop rows showing the logo, title, main category and address, each label after a
 * fixed prefix, plus a distance label.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

	public ShopAdapter(int layoutResId, List<DataListBean> data) {
		super(layoutResId, data);

	}

	@Override
	protected void convert(BaseViewHolder helper, DataListBean item) {
		PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivLogo));
		helper.setText(R.id.tvTitle, item.title);
		helper.setText(R.id.tvCategoryName, "主营：" + item.categoryName);
		helper.setText(R.id.tvAddress, "地址：" + item.address);
		// distance is treated as metres and compared as a number. Values above 1000 are divided by
		// 1000 and shown with km, so "2500" gives 2500 / 1000 plus km. Values of 1000 or less are
		// shown unchanged with m.
		helper.setText(R.id.tvDistance, BigDecimalUtils.compare(item.distance, "1000") > 0 ? BigDecimalUtils.divide(item.distance, "1000") + "km" : item.distance + "m");
	}

}
