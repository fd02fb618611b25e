/*
 * Shows a course teacher's avatar, name and introduction, all read from the DataBean passed as the
 * "bean" argument.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.utils.GlideUtil;

/**
 * 教师详情 page of a course: the teacher of the course "bean" argument.
 */
public class JsxqFra extends CachableFrg {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @Override
    protected int rootLayout() {
        return R.layout.fra_jsxq;
    }

    @Override
    protected void initView() {
        // Requires a "bean" argument holding a DataBean; the cast fails for any other type.
        DataBean bean = (DataBean) getArguments().getSerializable("bean");
        GlideUtil.setImag(getContext(), bean.teaIcon, ivIcon);
        tvName.setText(bean.teaName);
        tvInfo.setText(bean.jianjie);
    }
}
