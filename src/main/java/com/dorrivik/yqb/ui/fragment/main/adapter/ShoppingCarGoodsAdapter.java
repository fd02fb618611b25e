/*
 * Shows each cart entry as a row with a check mark, image, title, SKU name, price and an editable
 * quantity, and keeps each bean's qty string in step with user edits. Quantity changes from
 * typing, the plus button or the minus button are written into the bean and posted on the default
 * EventBus as a DoCarEvent carrying 1, the cart id and the new quantity. Check-mark taps only go
 * to the OnItemClickListener given to the constructor, which owns the isSelect state that this
 * adapter reads. Row taps open the goods detail screen for the entry's product id.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.DoCarEvent;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车商品适配器
 */
@SuppressLint("SetTextI18n")
public class ShoppingCarGoodsAdapter extends RecyclerView.Adapter<ShoppingCarGoodsAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<CartListBean> list;

    public ShoppingCarGoodsAdapter(Context context, List<CartListBean> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_shoppingcar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder is kept out of RecyclerView's reuse pool, so a holder is not handed to
        // another position along with the listeners attached below.
        holder.setIsRecyclable(false);
        if (list.get(position).isSelect) {
            holder.ivCheck.setImageResource(R.drawable.ic_check_xy);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_uncheck_xy);
        }
        holder.tvTitle.setText(list.get(position).title);
        holder.tvSkuName.setText(list.get(position).skuName);
        //类型不为0时显示price2
        if (!AppConsts.type.equals("0")) {
            list.get(position).price = list.get(position).price2;
        }
        holder.tvPrice.setText(list.get(position).price);
        holder.tvQty.setText(list.get(position).qty);
        holder.tvQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is replaced by "1". That setText runs this watcher again with "1",
                // which falls to the last branch and is stored and posted if stock allows.
                if (!TextUtils.isEmpty(s) && s.length() == 1 && s.toString().startsWith("0")) {
                    holder.tvQty.setText("1");
                } else if (!TextUtils.isEmpty(s) && s.length() > 1 && s.toString().startsWith("0")) {
                    if (BigDecimalUtils.compare(s.toString(), list.get(position).stock) <= 0) {
                        list.get(position).qty = s.toString();
                        EventBus.getDefault().post(new DoCarEvent(1, list.get(position).cartId,
                                list.get(position).qty));
                    } else {
                        // On too large a value, for example "12" with stock "10", the text is
                        // reset to the stored qty. That reset runs the watcher again and re-posts
                        // the stored qty. Empty text matches no branch, so the stored qty stays
                        // unchanged.
                        ToastUtil.show("库存不足");
                        holder.tvQty.setText(list.get(position).qty);
                    }
                } else if (!TextUtils.isEmpty(s)) {
                    if (BigDecimalUtils.compare(s.toString(), list.get(position).stock) <= 0) {
                        list.get(position).qty = s.toString();
                        EventBus.getDefault().post(new DoCarEvent(1, list.get(position).cartId,
                                list.get(position).qty));
                    } else {
                        ToastUtil.show("库存不足");
                        holder.tvQty.setText(list.get(position).qty);
                    }
                }
            }
        });
        PicassoUtil.setImag(context, list.get(position).image, holder.ivImage);
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is raised only while it is below stock. With qty "3" and stock "3"
                // the toast shows and nothing changes. With stock "5" it becomes "4", then all
                // rows are redrawn and the event is posted.
                int qty = Integer.parseInt(list.get(position).qty);
                if (BigDecimalUtils.compare(list.get(position).qty, list.get(position).stock) < 0) {
                    list.get(position).qty = (qty + 1) + "";
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new DoCarEvent(1, list.get(position).cartId,
                            list.get(position).qty));
                } else {
                    ToastUtil.show("库存不足");
                }
            }
        });

        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = Integer.parseInt(list.get(position).qty);
                // The minus button stops at 1, so a quantity is never lowered to 0 here.
                if (qty > 1) {
                    qty--;
                    list.get(position).qty = qty + "";
                    EventBus.getDefault().post(new DoCarEvent(1, list.get(position).cartId, list.get(position).qty));
                    notifyDataSetChanged();
                }
            }
        });

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound.
                onItemClickListener.OnItemClick(position);
            }
        });

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen reads the product id under the key "Id".
                bundle.putString("Id", list.get(position).productId);
                ActivitySwitcher.start(context, GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.ivImage)
        RoundedImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSkuName)
        TextView tvSkuName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivReduce)
        ImageView ivReduce;
        @BindView(R.id.tvQty)
        EditText tvQty;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

}
