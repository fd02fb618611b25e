/*
 * Lists followed shops with logo, name and score, and reports a row tap to the listener by the
 * row's layout position at tap time.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 收藏的店铺：店铺标志、名称、评分
 */
public class UserAttendShopAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * While this is null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserAttendShopAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_user_attend_shop, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.shopLogo, (ImageView) helper.getView(R.id.ivLogo));
        helper.setText(R.id.tvTitle, item.shopTitle);
        // The score is shown as the raw value after the label, with no rounding.
        helper.setText(R.id.tvScore, "评分：" + item.score);
        // Each bind replaces the click listener, so a recycled row never reports its previous
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
