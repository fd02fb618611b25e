/*
 * Lists child SKUs with a price, a stock label and a quantity that can be typed or stepped with
 * add and reduce buttons. Every accepted change writes num straight into the shared ChildSkuBean
 * list and then calls OnItemClickListener with the row position, so the owner reads quantities
 * back from that list. Typed values and the add button cannot push a quantity above the row's
 * stock, which is parsed from a string on each check, and the reduce button stops at 0.
 */
package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ChildSkuBean;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.List;

public class Sku2Adapter extends RecyclerView.Adapter<Sku2Adapter.ViewHolder> {
    private Context context;
    private List<ChildSkuBean> list;
    /**
     * Public as well as settable; it is called after every quantity change, not only on clicks.
     */
    public OnItemClickListener onItemClickListener;

    public Sku2Adapter(Context context, List<ChildSkuBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder is kept out of the recycle pool, so the listeners added below, which capture
        // this position, stay with this row's views.
        holder.setIsRecyclable(false);
        holder.tvSkuName.setText(list.get(position).skuName);
        holder.tvNum.setText("" + list.get(position).num);
        // The watcher also fires for the setText calls made inside it, which re-enter it with the
        // restored value.
        holder.tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Multi-digit input with a leading zero, e.g. "05", is replaced by the stored
                // quantity and reported without being parsed.
                if (!TextUtils.isEmpty(s) && s.length() > 1 && s.toString().startsWith("0")) {
                    holder.tvNum.setText("" + list.get(position).num);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position);
                    }
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    int input = Integer.parseInt(s.toString());
                    // With stock "10", typing 8 stores 8; typing 12 restores the previous num and
                    // shows a toast instead.
                    if (input <= Integer.parseInt(list.get(position).stock)) {
                        list.get(position).num=input;
                    } else {
                        holder.tvNum.setText("" + list.get(position).num);
                        ToastUtil.show("库存不足");
                    }

                    // Reported for both accepted and rejected input; empty text skips this block,
                    // so clearing the field keeps the old num.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position);
                    }
                }
            }
        });

        holder.tvPrice.setText("¥" + list.get(position).price);
        holder.tvStock.setText("库存：" + list.get(position).stock);

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments only while num is below stock, e.g. 9 of "10" becomes 10 and a
                // further tap only shows the toast.
                if (list.get(position).num < Integer.parseInt(list.get(position).stock)) {
                    list.get(position).num++;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position);
                    }
                } else {
                    ToastUtil.show("库存不足");
                }
                // Redraws all rows, which resets the quantity text from num.
                notifyDataSetChanged();
            }
        });
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 0; the listener is only called when a decrement happened.
                if (list.get(position).num > 0) {
                    list.get(position).num--;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(position);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSkuName)
        TextView tvSkuName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvReduce)
        TextView tvReduce;
        @BindView(R.id.tvNum)
        EditText tvNum;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.tvStock)
        TextView tvStock;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
