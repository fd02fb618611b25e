/*
 * A single-choice list of strings in which the row at selectPosition shows a check mark. Tapping a
 * row moves the mark there and redraws the list, then reports the position to the optional
 * listener.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;

import java.util.List;

/**
 * 单选文字列表，选中项打勾
 */
public class PriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected, so no row is checked until a tap or a call to
     * setSelectPosition.
     */
    private int selectPosition = -1;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PriceAdapter(Context context, List<String> list) {
        super(R.layout.item_price, list);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
        helper.getView(R.id.ivCheck).setVisibility(helper.getLayoutPosition() == selectPosition ? View.VISIBLE : View.INVISIBLE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition();
                // The selection is updated before the listener runs, so the callback already sees
                // the new check mark. Tapping the checked row again keeps it selected.
                setSelectPosition(position);
                if (onItemClickListener != null)
                    onItemClickListener.OnItemClick(position);
            }
        });
    }
}
