/*
 * Binds DataListBean items into rows of a BaseQuickAdapter list, whose convert runs once per item
 * being shown. Each row gets the shop title, a rating and fans line, the content and the product
 * title. The shop logo is loaded through PicassoUtil. A video frame with a Glide-loaded thumbnail
 * appears only when the item has a videoUrl. An image grid backed by SckImageAdapter opens a
 * full-screen preview of the tapped picture.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SckAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * The Activity is kept for ImagePreview, which is given it as context instead of mContext.
     */
    Activity act;

    /**
     * layoutResId must contain every view id that convert looks up, or getView returns nothing for
     * it.
     */
    public SckAdapter(int layoutResId, List<DataListBean> data, Activity activity) {
        super(layoutResId, data);
        this.act = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataListBean item) {
        // Registering these ids lets taps on the product title and the video frame reach the
        // adapter's child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tvProductTitle, R.id.tvProductTitle, R.id.flVedio);
        GridView gvPic = helper.getView(R.id.gvPic);
        FrameLayout flVedio = helper.getView(R.id.flVedio);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        helper.setText(R.id.tvShopTitle, item.shopTitle);
        // Score and fans are joined into one text, separated by three spaces.
        helper.setText(R.id.tvInfo, "好评率：" + item.score + "   粉丝数：" + item.fans);
        helper.setText(R.id.tvContent, item.content);
        helper.setText(R.id.tvProductTitle, item.productTitle);
        RoundedImageView ivShopLogo = helper.getView(R.id.ivShopLogo);
        PicassoUtil.setImag(mContext, item.shopLogo, ivShopLogo);
        // The video frame shows only for a non-empty videoUrl, and its thumbnail comes from
        // videoLogo rather than the video itself.
        if (!StringUtil.isEmpty(item.videoUrl)) {
            flVedio.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.videoLogo).into(ivVideo);
        } else {
            flVedio.setVisibility(View.GONE);
        }

        // A non-empty image list gets a fresh grid adapter on each bind. Otherwise the adapter and
        // click listener are set to null so a reused row shows no earlier pictures.
        if (!ListUtil.isEmpty(item.images)) {
            gvPic.setAdapter(new SckImageAdapter(mContext, item.images));
            gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only the tapped image is passed to the preview, so index 0 is that image.
                    ImagePreview.getInstance().setContext(act).setIndex(0).setImage(item.images.get(i)).start();
                }
            });
        } else {
            gvPic.setAdapter(null);
            gvPic.setOnItemClickListener(null);
        }
    }


}
