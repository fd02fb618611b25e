/*
 * Shows a parcel's tracking history. The carrier name and tracking number come from the fragment's
 * arguments and are displayed at once. A JSON POST to Url.deliveryInfo with the carrier code and
 * number then fetches the trace entries into a RecyclerView. The list handed to WuLiuAdapter is
 * the same one the request appends to before notifying the adapter.
 */
package com.dorrivik.yqb.ui.fragment.order;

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
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.adapter.WuLiuAdapter;
import com.dorrivik.yqb.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 物流信息
 */
public class WuLiuInfoFra extends TitleFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.tvExpressName)
    TextView tvExpressName;
    @BindView(R.id.tvExpressNo)
    TextView tvExpressNo;
    private WuLiuAdapter adapter;
    private List<DataListBean> list;
    private String expressCode;
    private String expressNo;
    private String expressName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wuliu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // A missing key reads as null, and string concatenation then shows the text "null" after
        // the 物流单号 prefix.
        expressCode = getArguments().getString("expressCode");
        expressNo = getArguments().getString("expressNo");
        expressName = getArguments().getString("expressName");

        tvExpressName.setText(expressName);
        tvExpressNo.setText("物流单号："+expressNo);

        list = new ArrayList<>();
        adapter = new WuLiuAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Called last, after the adapter is attached, so results that arrive later only need a
        // notify.
        getOrderTracesByJson();
    }

    public void getOrderTracesByJson() {

        Map<String, Object> map = new HashMap<>();
        map.put("expressCode", expressCode);
        map.put("expressNo", expressNo);
        // expressCode and expressNo are the only request fields; expressName is used only for
        // display.
        mOkHttpHelper.post_json(mContext, Url.deliveryInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Entries are appended, not replaced, so each further call of this public method
                // adds to what is already shown.
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    list.addAll(resultBean.dataList);
                }
                // Notifies even when nothing was added.
                adapter.notifyDataSetChanged();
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
        return "物流信息";
    }
}
