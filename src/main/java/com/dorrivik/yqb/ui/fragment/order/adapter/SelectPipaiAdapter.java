/*
 * Shows brand groups as RecyclerView rows, each holding a GridView of that group's DataListBean
 * items. A tap on a grid cell flips that item's isSelect flag in place, then calls
 * OnCheckListener.onCheck. Selection state therefore lives in the shared beans, not in the
 * adapter.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.PinpaiBean;
import com.dorrivik.yqb.ui.fragment.system.adapter.PinpaiItemAdapter;

import java.util.List;

public class SelectPipaiAdapter extends RecyclerView.Adapter<SelectPipaiAdapter.ViewHolder>{
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<PinpaiBean> mDatas;

    /**
     * Takes a raw List and assigns it to the PinpaiBean list with no check. Its elements must be
     * PinpaiBean, or reading them in onBindViewHolder fails on the cast.
     */
    public SelectPipaiAdapter(Context context, List datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }
    /**
     * Optional: when it is null, taps still toggle isSelect but nothing is notified.
     */
    OnCheckListener onCheckListener;
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public List getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list without any notify call, so rows change only after the caller triggers
     * one. Returns this so calls can be chained.
     */
    public SelectPipaiAdapter setDatas(List mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public SelectPipaiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectPipaiAdapter.ViewHolder(mInflater.inflate(R.layout.item_pinpai_choose, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PinpaiBean cityBean = mDatas.get(position);
        // A fresh PinpaiItemAdapter is built on each bind from the group at this position.
        PinpaiItemAdapter adapter = new PinpaiItemAdapter(mContext, cityBean.getDataListBeans());
        holder.gv.setAdapter(adapter);
        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                // onCheck carries no position, so the listener has to re-read the flags from the data.
                DataListBean item = cityBean.getDataListBeans().get(index);
                // Flips the flag, so two taps on the same cell leave the item as it was.
                item.isSelect = !item.isSelect;
                if (onCheckListener != null) {
                    onCheckListener.onCheck();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an error.
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface OnCheckListener {
        void onCheck();
    }

    /**
     * Declared static, so a holder keeps no reference to the adapter. The id gv must exist in
     * item_pinpai_choose.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        GridView gv;

        public ViewHolder(View itemView) {
            super(itemView);
            gv = (GridView) itemView.findViewById(R.id.gv);
        }
    }
}
