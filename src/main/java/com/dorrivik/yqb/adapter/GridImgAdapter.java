/*
 * Backs a GridView for picking pictures. Each picked ImageItem shows its thumbnail and a delete
 * button, and one add cell follows while fewer than maxSize pictures are listed. Taps on the add
 * cell and on delete buttons go to listeners as callbacks that carry this adapter. The adapter
 * never changes the list itself, so the caller edits its list and then calls notifyDataSetChanged.
 */
package com.dorrivik.yqb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ImageItem;

import java.util.ArrayList;

/**
 * 图片选择宫格：已选图片（带删除）加一个"添加"格，图片数到 maxSize 后不再显示添加格
 */
public class GridImgAdapter extends BaseAdapter {
    private Activity act;
    private ArrayList<ImageItem> list;
    /**
     * Stored as given and only read back through getNumber. Since every callback passes the
     * adapter, a handler can read this value from it.
     */
    private int number;
    /**
     * Stays zero until setMaxSize is called, and with zero no add cell shows.
     */
    private int maxSize;
    private AddImageListencer addImageListencer;
    private DelImageListencer delImageListencer;

    public interface AddImageListencer {
        void addImageClicked(GridImgAdapter adapter);
    }

    public interface DelImageListencer {
        void delImageAtPostion(int position, GridImgAdapter adapter);
    }

    public GridImgAdapter(Activity act, ArrayList<ImageItem> list, int number) {
        this.act = act;
        this.list = list;
        this.number = number;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getNumber() {
        return number;
    }

    public void setAddImageListencer(AddImageListencer addImageListencer) {
        this.addImageListencer = addImageListencer;
    }

    public void setDelImageListencer(DelImageListencer delImageListencer) {
        this.delImageListencer = delImageListencer;
    }

    @Override
    public int getCount() {
        // With maxSize 9, three pictures give 4 cells, the last one being the add cell, while nine
        // pictures give 9 cells and no add cell.
        return list.size() < maxSize ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.item_grid_img, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder helper = (BaseViewHolder) convertView.getTag();
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        // The add cell sits right after the last picture, at index list.size(). A recycled view
        // may still have a Glide load pending, so that load is cleared before the add icon is set;
        // otherwise a late thumbnail could overwrite the icon.
        if (position == list.size()) {
            // 添加格
            Glide.with(act).clear(ivImage);
            ivImage.setImageResource(R.mipmap.ic_add_icon);
            ivDelete.setVisibility(View.GONE);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addImageListencer != null)
                        addImageListencer.addImageClicked(GridImgAdapter.this);
                }
            });
        } else {
            Glide.with(act).load(list.get(position).getThumbnailPath()).into(ivImage);
            ivDelete.setVisibility(View.VISIBLE);
            // Removes the add-cell listener that a recycled view may still carry, so tapping a
            // thumbnail does nothing.
            ivImage.setOnClickListener(null);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delImageListencer != null)
                        delImageListencer.delImageAtPostion(position, GridImgAdapter.this);
                }
            });
        }
        return convertView;
    }
}
