/*
 * Shows one wide image per item, stretched to the screen width less 24dp, with a height of 0.43
 * times that width.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ScreenUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public ImageAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // For a 1080px screen where dp2px(24) returns 72, the width is 1008px.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 24);
        // The cast truncates, so 1008 * 0.43 = 433.44 becomes 433px.
        layoutParams.height = (int) (layoutParams.width * 0.43);
        ivImage.setLayoutParams(layoutParams);

        PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
    }

}
