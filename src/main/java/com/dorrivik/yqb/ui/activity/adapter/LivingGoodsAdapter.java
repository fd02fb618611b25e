/*
 * Binds a product row: the image, the title and the price prefixed with ¥. It also shows the two
 * action buttons tvJj and tvXj, but only while isAnchor is true. One listener per row sends each
 * click to one of three callbacks by view id, passing the row's position at click time. setAnchor
 * does not rebind rows, so the buttons on rows already on screen change only when convert runs
 * again.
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
 * 直播间商品：主播可讲解、下架，观众只看商品
 */
public class LivingGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * Starts as true, so rows show both buttons until setAnchor(false) is called.
     */
    private boolean isAnchor = true;

    /**
     * May stay null; every click is then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnJjClick(int position);

        void OnXjClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LivingGoodsAdapter(Context context, List<DataListBean> list) {
        // The row layout is fixed here, and the list passed in becomes the adapter's data.
        super(R.layout.item_living_goods, list);
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        PicassoUtil.setImag(mContext, item.image, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        // For example, price "12.50" shows as "¥12.50"; string concatenation turns a null price
        // into "¥null".
        helper.setText(R.id.tvPrice, "¥" + item.price);
        // Visibility is set both ways on every bind because rows are recycled; a reused row would
        // otherwise keep the previous state.
        helper.getView(R.id.tvJj).setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvXj).setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still receives clicks.
                if (onItemClickListener == null)
                    return;
                switch (v.getId()) {
                    case R.id.tvJj:
                        // The position is read when the click happens, not captured at bind time,
                        // so it follows the row's current place in the list.
                        onItemClickListener.OnJjClick(helper.getLayoutPosition());
                        break;
                    case R.id.tvXj:
                        onItemClickListener.OnXjClick(helper.getLayoutPosition());
                        break;
                    // Only itemView reaches this branch, since the two buttons are matched above.
                    default:
                        onItemClickListener.OnItemClick(helper.getLayoutPosition());
                        break;
                }
            }
        };
        // Each button has its own listener and consumes its tap, so tapping a button never also
        // fires the row click.
        helper.itemView.setOnClickListener(listener);
        helper.getView(R.id.tvJj).setOnClickListener(listener);
        helper.getView(R.id.tvXj).setOnClickListener(listener);
    }
}
