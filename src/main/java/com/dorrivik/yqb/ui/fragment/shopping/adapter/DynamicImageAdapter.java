/*
 * Grid adapter that shows one image per address in the list, loaded by Glide into each item's
 * ivImage.
 */
package com.dorrivik.yqb.ui.fragment.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;

import java.util.List;

/**
 * 图片宫格（GridView），按地址加载每张图片
 */
public class DynamicImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public DynamicImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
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
        // Row views are recycled. A BaseViewHolder is stored in the tag once, and a reused view
        // only gets a new image load.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_image, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder helper = (BaseViewHolder) convertView.getTag();
        // Loading into a reused ImageView through Glide replaces the earlier request for that
        // view, so a recycled cell does not show the previous image once the new one loads.
        Glide.with(context).load(list.get(position)).into((ImageView) helper.getView(R.id.ivImage));
        return convertView;
    }
}
