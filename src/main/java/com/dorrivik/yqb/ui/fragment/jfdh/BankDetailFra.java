/*
 * Shows one bank's detail: it reads bankId from the fragment arguments, posts it to the bank
 * detail endpoint, shows the returned chaxun text and fills a list of categories. The list object
 * is shared with BankDetailAdapter, so the response is appended to it and the adapter is told to
 * refresh; tapping a row opens DhDetailFra with that category's id.
 */
package com.dorrivik.yqb.ui.fragment.jfdh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.BankDetailBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.jfdh.adapter.BankDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class BankDetailFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvChaXun)
    TextView tvChaXun;
    BankDetailAdapter adapter;
    /**
     * This is the same list instance the adapter reads; change its contents, not the reference, or
     * the adapter keeps showing the old list.
     */
    List<BankDetailBean.InfoBean.CatListBean> listBeans;
    private String bankId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bank_detial, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The caller must set arguments; without them this throws NullPointerException.
        bankId = getArguments().getString("bankId");

        listBeans = new ArrayList<>();
        adapter = new BankDetailAdapter(mContext, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BankDetailAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                // DhDetailFra reads this id under the same "catId" key.
                bundle.putString("catId", listBeans.get(position).getId());
                ActivitySwitcher.startFragment(act, DhDetailFra.class, bundle);
            }
        });

        // Called after the adapter is attached, so the response always has a list and adapter to
        // fill.
        getBankDetail();
    }

    private void getBankDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("bank_id", bankId);

        mOkHttpHelper.post_json(getContext(), Url.bankDetail, map, new SpotsCallBack<BankDetailBean>(mContext) {
            @Override
            public void onSuccess(Response response, BankDetailBean bean) {
                // A null view means onDestroyView already unbound the fields, so a late response
                // is dropped.
                if (tvChaXun == null) {
                    return;
                }
                if (bean.getInfo() != null) {
                    tvChaXun.setText(bean.getInfo().getChaxun());
                }

                if (bean.getInfo() != null && bean.getInfo().getCat_list() != null) {
                    BankDetailBean.InfoBean infoBean = bean.getInfo();
                    if(infoBean.getCat_list()!=null){
                        // Appends rather than replacing, so each successful call adds its
                        // categories after any already shown.
                        listBeans.addAll(infoBean.getCat_list());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "详情";
    }
}
