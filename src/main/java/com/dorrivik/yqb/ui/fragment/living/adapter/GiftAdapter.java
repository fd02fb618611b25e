/*
 * Grid adapter for gifts built on BaseAdapter: getView inflates an item_gift cell only when no
 * recycled view is given, keeps a BaseViewHolder in the view's tag and fills in the gift's image,
 * title and price for each position.
 */
package com.dorrivik.yqb.ui.fragment.living.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 礼物宫格：图片、名称、价格
 */
public class GiftAdapter extends BaseAdapter {
    private Context context;
    private List<DataListBean> list;

    public GiftAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid simply shows nothing and getItem and
        // getView are not asked for positions.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but without attaching gives the cell the grid's layout
            // params while the grid adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
            // Storing the holder in the tag lets later binds of a recycled cell reuse it instead
            // of creating a new one.
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder helper = (BaseViewHolder) convertView.getTag();
        PicassoUtil.setImag(context, list.get(position).image, (ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, list.get(position).title);
        // The price is set as the bean holds it, with no currency sign added here.
        helper.setText(R.id.tvPrice, list.get(position).price);
        return convertView;
    }
}
