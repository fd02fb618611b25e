/*
 * A plain RecyclerView adapter that inflates item_fxlqicon for each DataListBean in the held list,
 * which is kept by reference and not copied. Each row shows the item's icon in a rounded image, or
 * a local add-icon drawable when the icon string is empty. Row clicks pass the bound position to
 * the single listener stored by setOnItemClickListener. The click handler calls that listener
 * without checking it, so it must be set before any row is tapped. A null list gives zero rows.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FxlqIconAdapter extends RecyclerView.Adapter<FxlqIconAdapter.MyHolder> {

    private Context context;
    private List<DataListBean> list;

    public FxlqIconAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fxlqicon, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Reads list.get(position) directly, so the list must still hold that index at bind time.
        if (!StringUtil.isEmpty(list.get(position).icon)) {
            PicassoUtil.setImag(context, list.get(position).icon, holder.riIcon);
        } else {
            PicassoUtil.setImag(context, R.mipmap.ic_add_icon, holder.riIcon);
        }

        // The click handler captures the final position from this bind, not the holder's current
        // adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RoundedImageView riIcon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            riIcon = itemView.findViewById(R.id.riIcon);
        }
    }

    /**
     * The single click target, set after construction through setOnItemClickListener and read in
     * every row's click handler.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
