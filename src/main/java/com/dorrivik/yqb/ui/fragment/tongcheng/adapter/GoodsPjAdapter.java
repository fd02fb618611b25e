/*
 * Renders one review row per DataListBean: avatar, name, star rating, date, text, an optional
 * merchant reply and an optional three-column image grid. Each bind sets every conditional view in
 * both branches, because BaseQuickAdapter recycles row views and a row would otherwise keep the
 * previous item's rating, reply or images. Tapping a grid image hands the whole image list and the
 * tapped index to ImagePreview.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.SpacingItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsPjAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    public GoodsPjAdapter(List<DataListBean> dataList) {
        super(R.layout.item_evaluate_goods_yx, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        RecyclerView rvImage = helper.getView(R.id.rvImage);
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        MaterialRatingBar star = helper.getView(R.id.star);
        TextView tvCreateDate = helper.getView(R.id.tvCreateDate);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        TextView tvHuifu = helper.getView(R.id.tvHuifu);
        GlideUtil.setImag(mContext, item.icon, ivIcon);
        tvName.setText(item.name);
        // A non-empty star string is parsed as a float, so "4.5" sets a rating of 4.5; otherwise
        // the bar is reset to 0 instead of keeping a recycled value.
        if (StringUtil.isNotEmpty(item.star)) {
            star.setRating(Float.parseFloat(item.star));
        } else {
            star.setRating(0);
        }
        tvCreateDate.setText(item.createDate);
        tvInfo.setText(item.info);

        // The reply prefix is added here, so "谢谢" shows as "商家回复：谢谢"; with no reply the view is
        // GONE and takes no space.
        if (StringUtil.isNotEmpty(item.huifu)) {
            tvHuifu.setVisibility(View.VISIBLE);
            tvHuifu.setText("商家回复：" + item.huifu);
        } else {
            tvHuifu.setVisibility(View.GONE);
        }

        //图片
        if (!ListUtil.isEmpty(item.imgs)) {
            rvImage.setVisibility(View.VISIBLE);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            rvImage.setLayoutManager(staggeredGridLayoutManager);
            // recycled holders already carry the spacing decoration
            if (rvImage.getItemDecorationCount() == 0) {
                rvImage.addItemDecoration(new SpacingItemDecoration(3, AppUtil.dip2px(mContext, 5), true));
            }
            // A fresh ImageAdapter per bind gets 91 dp and 3 columns, which it turns into a square
            // cell width of (screen width − 91 dp − 20 dp) / 3.
            ImageAdapter imageAdapter = new ImageAdapter(mContext, item.imgs, 91, 3);
            rvImage.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    ImagePreview.getInstance().setContext(mContext).setIndex(position).setImageList(item.imgs).start();
                }
            });
        } else {
            rvImage.setVisibility(View.GONE);
        }
    }
}
