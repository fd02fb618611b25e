/*
 * Shows the app's links as a simple vertical list and opens a tapped link in WebFra. initView sets
 * up an inline adapter and sends a single request with no parameters. There is no paging or
 * refresh, so the list holds whatever that one response returned.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.system.WebFra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 友情链接: the app's links (appLinkList); a link opens in WebFra.
 */
public class YouqingFra extends TitleFragment {
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private List<DataListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<DataListBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<DataListBean, BaseViewHolder>(R.layout.item_notice, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DataListBean item) {
                // Each row shows the link's title, with the raw url as its content line.
                helper.setText(R.id.tvTitle, item.title);
                helper.setText(R.id.tvContent, item.url);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The url and title are read at the tapped position, since listBeans backs the
                // adapter.
                bundle.putString("url", listBeans.get(position).url);
                bundle.putString("title", listBeans.get(position).title);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        // The body is an empty map, so the request carries no user and no page.
        mOkHttpHelper.post_json(getContext(), Url.appLinkList, new HashMap<String, Object>(), new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list unchanged and skips the redraw.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "友情链接";
    }
}
