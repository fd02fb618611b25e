/*
 * Displays shopping-cart rows with a check mark, product image, name, price and quantity. It turns
 * taps on the row, check mark, minus, plus and delete controls into calls on one
 * OnItemClickListener. Each handler checks for a null listener, so taps do nothing until
 * setOnItemClickListener is called. The adapter never edits the list or a row's isSelect, so
 * changes to selection, quantity or deletion show only after the owner updates the list and
 * refreshes the adapter.
 */
package com.dorrivik.yqb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 购物车适配器
 */
public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {

    private Context context;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private List<DataListBean> list;

    public ShoppingCarAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ShoppingCarAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives the position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnCheckClick(int pos);

        void OnDeleteClick(int pos);

        void OnReduceClick(int pos);

        void OnAddClick(int pos);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        //点击了选中按钮
        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnCheckClick(position);
                }
            }
        });

        viewHolder.tvGoodsName.setText(list.get(position).goodsname);
        viewHolder.tvGoodsNum.setText(list.get(position).count);
        viewHolder.tvGoodsPrice.setText("\u00A5" + list.get(position).goodsprice);
        PicassoUtil.setImag(context, list.get(position).goodsimage, viewHolder.ivGoodsImage);

        //判断是否选中
        if (list.get(position).isSelect) {
            // Both branches set an image, so a recycled row never shows another item's selection.
            viewHolder.ivCheck.setImageResource(R.drawable.xuanzhong);
        } else {
            viewHolder.ivCheck.setImageResource(R.drawable.weixuanzhong);
        }

        //点击了删除
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnDeleteClick(position);
                }
            }
        });

        //点击了加号
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //点击了减号
        viewHolder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnReduceClick(position);
                }
            }
        });

        // The plus button reports OnAddClick; the quantity text changes only after the list is
        // updated and the row is bound again.
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnAddClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so that the binding class in the same package can assign and
     * clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCheck)
        ImageView ivCheck; //选中状态
        @BindView(R.id.ivGoodsImage)
        RoundedImageView ivGoodsImage; //商品图片
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName; //商品名称
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice; //商品价格
        @BindView(R.id.ivReduce)
        ImageView ivReduce;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum; //商品数量
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.btnDelete)
        Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view, so a missing or mistyped view fails
            // as soon as the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
