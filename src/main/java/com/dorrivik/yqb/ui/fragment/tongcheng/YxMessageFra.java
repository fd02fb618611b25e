/*
 * Shows a titled message list with pull-to-refresh in a RecyclerView. onCreateView inflates the
 * layout, binds the views through ButterKnife and runs initView. initView fills the adapter's list
 * and registers the refresh and load-more listener; onDestroyView releases the bindings. As in the
 * goods-review list, page and totalPage decide whether load-more calls getList.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.tongcheng.adapter.YxMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class YxMessageFra extends TitleFragment {


    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    YxMessageAdapter adapter;
    List<DataListBean> listBeans;


    private int page = 1;
    private int totalPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // The returned Unbinder is kept so onDestroyView can set the bound fields back to null.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        listBeans = new ArrayList<>();
        // The list starts with twelve default-constructed beans, so the adapter has twelve rows
        // before any refresh happens.
        for (int i=0;i<12;i++){
            listBeans.add(new DataListBean());
        }

// 线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new YxMessageAdapter(mContext,listBeans);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // totalPage is never assigned after its declaration, so every load-more takes this
                // branch and only marks the footer as having no more data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets page to 1 and turns load-more back on.
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
    }


    /**
     * Title text this screen returns through the TitleFragment override.
     */
    @Override
    public String getTitleName() {
        return "消息";
    }


    @Override
    public void onDestroyView() {
        // The bound fields are set to null after the base class tears down the view.
        super.onDestroyView();
        unbinder.unbind();
    }
}
