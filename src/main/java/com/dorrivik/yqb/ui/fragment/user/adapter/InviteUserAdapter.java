/*
 * Renders user rows with avatar, nickname and date, and passes a row tap to one listener as the
 * row's position at tap time. WdyhAdapter reuses this class unchanged.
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
 * 用户列表：头像、昵称、时间
 */
public class InviteUserAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * Null until set; any tap before then is ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InviteUserAdapter(Context context, List<DataListBean> list) {
        super(R.layout.item_invite_user, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        // The avatar URL item.icon goes through PicassoUtil into ivIcon, using the library's
        // mContext.
        PicassoUtil.setImag(mContext, item.icon, (ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvNickName, item.nickname);
        helper.setText(R.id.tvCreateDate, item.createDate);
        // A new listener is set on each bind, replacing the one a recycled row had.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
    }
}
