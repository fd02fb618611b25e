/*
 * Shows the report reasons fetched from reportOption and, when tvConfirm is tapped, posts the
 * chosen reason with the user id and the "videoId" argument. initView sets up the list, registers
 * the click listener and starts the option request. Tapping an item stores its text in reason,
 * which reportVideo reads later. A successful report shows a toast and finishes the host screen.
 */
package com.dorrivik.yqb.ui.fragment.system;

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
import com.dorrivik.yqb.bean.ReportOptionBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.adapter.ReasonAdapter;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 举报视频: the report reasons (reportOption); the chosen one is sent for "videoId" (reportVideo).
 */
public class JbspFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;
    /**
     * Reason texts shared with ReasonAdapter and filled once from the response.
     */
    private List<String> options = new ArrayList<>();
    private ReasonAdapter adapter;
    /**
     * The last tapped reason. It is null until the user taps one, and while it is null nothing is
     * sent.
     */
    private String reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_jbsp, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ReasonAdapter(mContext, options);
        adapter.setOnItemClickListener(new ReasonAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Reads from options, the list the adapter shows, so the position matches. Tapping
                // again replaces the earlier choice.
                reason = options.get(position);
            }
        });
        recyclerView.setAdapter(adapter);
        tvConfirm.setOnClickListener(this);
        // Options are requested after the adapter is attached, so the response only has to notify
        // it.
        reportOption();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                reportVideo();
                break;
        }
    }

    private void reportOption() {
        mOkHttpHelper.post_json(getContext(), Url.reportOption, new HashMap<String, Object>(), new SpotsCallBack<ReportOptionBean>(mContext) {
            @Override
            public void onSuccess(Response response, ReportOptionBean bean) {
                // A null dataList leaves the list empty. No reason can then be chosen, and confirm
                // only shows the prompt.
                if (bean.dataList != null) {
                    options.addAll(bean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void reportVideo() {
        if (reason == null) {
            ToastUtil.show("请选择举报原因");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The arguments must supply "videoId" for the report to name its video.
        map.put("videoId", getArguments().getString("videoId"));
        map.put("reason", reason);
        mOkHttpHelper.post_json(getContext(), Url.reportVideo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("举报成功");
                // The host closes only on success. onError adds no handling of its own, so the
                // choice stays for another try.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "举报";
    }
}
