/*
 * Lists cars for selection, each row showing an image, a name, a spec line and one price. Whether
 * the price is per day or per month depends on the type given to the constructor. Taps on the row
 * and on tvSelect go to the two callbacks of one OnItemClickListener, each with the bound
 * position, and with no listener set the taps do nothing.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

public class SelectCarAdapter extends RecyclerView.Adapter<SelectCarAdapter.ViewHolder> {
    private Context context;
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed in the constructor: 0 selects the daily price money1, and any other value selects the
     * monthly price money2.
     */
    int type;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public SelectCarAdapter(Context context, List<DataListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_select, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.OnSelectClick(position);
                }
            }
        });

        // Joins three fields with bars. For example, displacement "1.6", typename "SUV" and chairs
        // "5" give "1.6|SUV|5".
        holder.tvInfo.setText(list.get(position).displacement + "|" + list.get(position).typename + "|" + list.get(position).chairs);
        holder.tvname.setText(list.get(position).name);
        // With type 1 and money2 "3000", the row shows 3000 plus the yuan unit, followed by the
        // monthly label.
        if (type == 0) {
            holder.tvPrice.setText(list.get(position).money1 + "元");
            holder.tvType.setText("/日均");
        } else {
            holder.tvPrice.setText(list.get(position).money2 + "元");
            holder.tvType.setText("/月均");
        }
        // Only the first image in imagelist is shown. When ListUtil.isEmpty reports the list
        // empty, no load starts and ivImage keeps the image it last displayed.
        if (!ListUtil.isEmpty(list.get(position).imagelist)) {
            PicassoUtil.setImag(context, list.get(position).imagelist.get(0), holder.ivImage);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSelect)
        TextView tvSelect;

        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * OnItemClick handles the whole row and OnSelectClick handles the select button, and an
     * implementer must provide both.
     */
    public interface OnItemClickListener {
        public void OnItemClick(int position);

        public void OnSelectClick(int position);
    }
}
