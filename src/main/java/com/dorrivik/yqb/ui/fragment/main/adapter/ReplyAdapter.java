/*
 * Classic ListView adapter over an untyped list. getView inflates a row only when none is
 * recycled, keeps a BaseViewHolder in the row's tag, and on every call writes the name line and
 * the content of the ReplayBean at that position.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ReplayBean;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

/**
 * 评论下的回复：回复人（▶ 被回复人）和内容。条目为 ReplayBean
 */
public class ReplyAdapter extends BaseAdapter {
    private Context context;
    private List<?> list;

    public ReplyAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing.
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
        // Recycled rows already carry their holder in the tag, so only new rows inflate and attach
        // one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        BaseViewHolder helper = (BaseViewHolder) convertView.getTag();
        // The list is typed List<?>, so every item must be a ReplayBean or this cast throws
        // ClassCastException.
        ReplayBean bean = (ReplayBean) list.get(position);
        String name = bean.nickname;
        // With nickname "A" and replyName "B" the line reads "A ▶ B"; an empty replyName leaves
        // just "A".
        if (StringUtil.isNotEmpty(bean.replyName))
            name = name + " ▶ " + bean.replyName;
        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvContent, bean.content);
        return convertView;
    }
}
