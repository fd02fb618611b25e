package com.dorrivik.yqb.ui.fragment.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 拼团成员头像横排
 */
public class GroupUserHintAdapter extends RecyclerView.Adapter<GroupUserHintAdapter.MyHolder> {
    private Context context;
    private List<String> list;

    public GroupUserHintAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_group_user_hint, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        PicassoUtil.setImag(context, list.get(position), myHolder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView ivIcon;

        public MyHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
