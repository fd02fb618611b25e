package com.dorrivik.yqb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 横向标签栏：isSelect 的一项高亮并显示下划线
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.MyHolder> {
    protected Context context;
    protected List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TabAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 标签文字
     */
    protected String getTabText(DataListBean bean) {
        return bean.title;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_tab, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        DataListBean bean = list.get(position);
        myHolder.tvTitle.setText(getTabText(bean));
        myHolder.tvTitle.setTextColor(context.getResources().getColor(bean.isSelect ? R.color.main_color : R.color.txt_33));
        myHolder.vLine.setVisibility(bean.isSelect ? View.VISIBLE : View.INVISIBLE);
        myHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.OnItemClickListener(position);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View vLine;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            vLine = itemView.findViewById(R.id.vLine);
        }
    }
}
