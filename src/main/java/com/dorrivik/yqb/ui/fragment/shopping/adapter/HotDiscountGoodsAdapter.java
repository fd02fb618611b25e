/*
 * Binds hot discount goods into square image cells sized so three fit across the screen. It then
 * loads the picture and shows the title, price and old price each after a yuan sign, and the sales
 * count.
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
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

public class HotDiscountGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HotDiscountGoodsAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();

        // The width is the screen width minus 40dp, split in three by integer division. For
        // example, a 1080px screen where dp2px(40) returns 120 gives (1080 - 120) / 3 = 320px. The
        // height copies the width, so the image is square.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 40)) / 3;
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);

        if(!StringUtil.isEmpty(item.image)){
            PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        }

        // When both image and logo are set, both loads target ivImage and the logo request is
        // issued second.
        if(!StringUtil.isEmpty(item.logo)){
            PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivImage));
        }

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, "¥" + item.price);
        helper.setText(R.id.tvOldPrice, "¥" + item.oldPrice);
        helper.setText(R.id.tvSales, "已售" + item.sales);
    }

}
