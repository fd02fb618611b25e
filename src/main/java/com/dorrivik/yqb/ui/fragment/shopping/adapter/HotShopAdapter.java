/*
 * Binds hot shop cells, each showing a square logo sized to a third of the screen width less 40dp,
 * plus the shop title.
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

public class HotShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public HotShopAdapter(int layoutResId, List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ViewGroup.LayoutParams layoutParams1 = ivLogo.getLayoutParams();
        // This uses the same sizing as the hot goods cells, so with dp2px(40) at 120 a 1080px
        // screen gives 320px squares.
        layoutParams1.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dp2px(mContext, 40)) / 3;
        layoutParams1.height =  layoutParams1.width;
        ivLogo.setLayoutParams(layoutParams1);

        // logo is passed to PicassoUtil with no emptiness check, whatever its value.
        PicassoUtil.setImag(mContext, item.logo, (ImageView) helper.getView(R.id.ivLogo));
        helper.setText(R.id.tvTitle, item.title);
    }

}
