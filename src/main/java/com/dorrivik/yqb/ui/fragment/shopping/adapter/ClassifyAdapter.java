/*
 * Fills a category grid from DataListBean items by putting each item's categoryIcon and
 * categoryName into the cell. The exception is the cell at holder position 9, which shows a fixed
 * local icon and a fixed label in place of its item's data.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ClassifyAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // Position 9 is the tenth cell as counted by the holder. The tenth item's own icon and
        // name are never shown there, and any later items bind normally.
        if (helper.getPosition() == 9) {
            ((ImageView) helper.getView(R.id.ivCategoryIcon)).setImageResource(R.mipmap.ic_classify_more);
            helper.setText(R.id.tvCategoryName, "更多分类");
        } else {
            PicassoUtil.setImag(mContext, item.categoryIcon, (ImageView) helper.getView(R.id.ivCategoryIcon));
            helper.setText(R.id.tvCategoryName, item.categoryName);
        }
    }

}
