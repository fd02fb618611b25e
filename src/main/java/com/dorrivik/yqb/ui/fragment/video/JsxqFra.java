package com.dorrivik.yqb.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.utils.GlideUtil;

/**
 * 教师详情 page of a course: the teacher of the course "bean" argument.
 */
public class JsxqFra extends CachableFrg {

    @Override
    protected int rootLayout() {
        return R.layout.fra_jsxq;
    }

    @Override
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        DataBean bean = (DataBean) getArguments().getSerializable("bean");
        GlideUtil.setImag(getContext(), bean.teaIcon, (ImageView) view.findViewById(R.id.ivIcon));
        ((TextView) view.findViewById(R.id.tvName)).setText(bean.teaName);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(bean.jianjie);
        return view;
    }
}
