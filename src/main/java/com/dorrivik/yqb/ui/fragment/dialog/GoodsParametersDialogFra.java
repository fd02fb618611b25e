package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.ui.fragment.goods.adapter.GoodsParametersAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

import java.util.List;

/**
 * Bottom list of a product's parameters (title and content of each).
 */
public class GoodsParametersDialogFra extends DialogFragment {
    @BindView(R.id.recyclerView)
    MaxHeightRecyclerView rv;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    Unbinder unbinder;
    private List<DataListBean> parameters;

    /**
     * Returns this so it can be chained before show().
     */
    public GoodsParametersDialogFra setData(List<DataListBean> parameters) {
        this.parameters = parameters;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_goods_parameters, null);
        unbinder = ButterKnife.bind(this, frView);
        ivClose.setOnClickListener(v -> dismiss());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new GoodsParametersAdapter(R.layout.item_goods_parameters, parameters));
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
