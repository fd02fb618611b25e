/*
 * Shows a single-choice list in which each row's label comes from whichever of title, name or
 * content is set. Only the row at selectPoi shows its choose marker. setSelectPoi stores the index
 * and refreshes every row, so the old marker disappears.
 */
package com.dorrivik.yqb.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.StringUtil;

import java.util.List;

public class SingleChooseAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    /**
     * -1 means nothing is chosen, since a row being bound never has a negative position.
     */
    private int selectPoi = -1;


    public SingleChooseAdapter(List<DataListBean> items) {
        super(R.layout.item_single_select, items);
    }

    public void setSelectPoi(int selectPoi) {
        this.selectPoi = selectPoi;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataListBean bean) {
        // The checks run in order and each later one overwrites the label, so title beats name and
        // name beats content. Title "Gold" with price 9 gives "Gold  ¥9". If all three are empty,
        // the recycled view keeps its previous label.
        if (StringUtil.isNotEmpty(bean.content))
            baseViewHolder.setText(R.id.tvName, bean.content);
        if (StringUtil.isNotEmpty(bean.name))
            baseViewHolder.setText(R.id.tvName, bean.name);
        if (StringUtil.isNotEmpty(bean.title)){
            if (bean.price!=null){
                baseViewHolder.setText(R.id.tvName, bean.title+"  ¥"+bean.price);
            }else {
                baseViewHolder.setText(R.id.tvName, bean.title);
            }

        }

        ImageView ivChoose = baseViewHolder.getView(R.id.ivChoose);
        // selectPoi must be given in the same positions that the holder reports.
        if (baseViewHolder.getPosition() == selectPoi) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
    }
}
