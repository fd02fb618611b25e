/*
 * Shows a live-record row with a cover image loaded by PicassoUtil and a title. It passes row
 * clicks to one optional callback with the row's position at click time.
 */
package com.dorrivik.yqb.ui.activity.adapter;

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
 * 主页直播记录：封面和标题
 */
public class UserHomeLivingRecordAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Null means row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserHomeLivingRecordAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_user_home_living_record, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        // Each bind sets a new listener on the recycled row, which replaces the one from its
        // previous item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it matches the row's current
                // place after items move.
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
