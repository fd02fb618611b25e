/*
 * Binds home-menu entries to one item layout through BaseQuickAdapter, which inflates the layout
 * passed to the constructor and calls convert once per item. convert hands the icon to
 * GlideUtil.setImag with the image view, sets the label, and resizes the item so that five fit
 * across the screen.
 */
package com.dorrivik.yqb.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ScreenUtil;

import java.util.List;

public class MenuHomeAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public MenuHomeAdapter(List<DataListBean> items) {
        super(R.layout.item_menu_home, items);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean bean) {
        ImageView ivMenu = baseViewHolder.getView(R.id.ivMenu);
        LinearLayout llItem = baseViewHolder.getView(R.id.llItem);

        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        // The width left after taking off 24 dp is split five ways; a 1080 px screen where 24 dp
        // comes to 72 px gives (1080 - 72) / 5 = 201 px, because integer division drops the .6.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 24)) / 5;
        llItem.setLayoutParams(layoutParams);

        GlideUtil.setImag(mContext, bean.icon, ivMenu);
        baseViewHolder.setText(R.id.tvMenu, bean.name);

    }
}
