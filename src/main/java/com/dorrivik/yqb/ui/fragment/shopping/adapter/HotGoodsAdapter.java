/*
 * Binds hot goods into cells whose ivLogo is forced square at a third of the screen width less
 * 40dp. It then loads the picture and shows the title, the price after a yuan sign, and the sales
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

public class HotGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HotGoodsAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ViewGroup.LayoutParams layoutParams1 = ivLogo.getLayoutParams();
        // Integer division drops any remainder. For example, a 1080px screen with dp2px(40) at 120
        // gives 960 / 3 = 320px, which is used for both sides.
        layoutParams1.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 40)) / 3;
        layoutParams1.height = layoutParams1.width;
        ivLogo.setLayoutParams(layoutParams1);

        // image and logo both load into ivLogo; the logo request is issued last when both exist.
        if(!StringUtil.isEmpty(item.image)){
            PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivLogo));
        }

        if(!StringUtil.isEmpty(item.logo)){
            PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivLogo));
        }

        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, "¥" + item.price);
        helper.setText(R.id.tvSales, "已售" + item.sales);
    }

}
