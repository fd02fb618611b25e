/*
 * Grid adapter for brand entries. Each cell shows the entry's name, in main_color when its
 * isSelect is set and in txt_33 otherwise.
 */
package com.dorrivik.yqb.ui.fragment.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;

import java.util.List;

/**
 * 品牌宫格：品牌名，isSelect 的项高亮
 */
public class PinpaiItemAdapter extends BaseAdapter {
    private Context context;
    private List<DataListBean> list;

    public PinpaiItemAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are recycled. A BaseViewHolder is stored in the tag once and reused
        // afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pinpai_item, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder helper = (BaseViewHolder) convertView.getTag();
        helper.setText(R.id.tvName, list.get(position).name);
        // The color is set on every bind, so a recycled cell switches back to txt_33 when its item
        // is not selected. A change to isSelect shows only after the adapter is notified.
        helper.setTextColor(R.id.tvName, context.getResources().getColor(list.get(position).isSelect ? R.color.main_color : R.color.txt_33));
        return convertView;
    }
}
