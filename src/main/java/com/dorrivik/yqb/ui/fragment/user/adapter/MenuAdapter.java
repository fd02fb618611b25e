/*
 * Shows a list of MenuBean entries as item_menu_mine rows, each with a label and an icon drawable.
 * onBindViewHolder sets both and wires the row container, llItem, to report taps. A tap reaches
 * the listener set through setOnItemClickListener with the row position. If no listener is
 * registered, taps do nothing.
 */
package com.dorrivik.yqb.ui.fragment.user.adapter;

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
import com.dorrivik.yqb.bean.MenuBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private Context context;
    private List<MenuBean> list;
    private OnItemClickListener onItemClickListener;

    public MenuAdapter(Context context, List<MenuBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener is read when a click happens, so it can be set or replaced after the rows are
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMenu)
        ImageView ivMenu;
        @BindView(R.id.tvMenu)
        TextView tvMenu;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType/* 视图的类型*/) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_mine, parent, false/*是否立即加载到Parent上*/);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, int position) {
        holder.tvMenu.setText(list.get(position).menu);
        // resId is used directly as a drawable resource id.
        holder.ivMenu.setImageResource(list.get(position).resId);

        // The click handler is re-attached on every bind. It forwards the position it was bound
        // with.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be clicked before any listener is set without failing.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
