/*
 * Takes the text from etContent and posts it with the user id when tvSubmit is tapped. On success
 * it shows a toast and finishes the host screen. onCreateView binds the views and registers the
 * fragment itself as the click listener, so clicks arrive in onClick.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 意见反馈: sends the typed text to the feedback endpoint.
 */
public class FeedBackFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_feedback, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvSubmit is registered, so the switch has a single case.
        switch (v.getId()) {
            case R.id.tvSubmit:
                feedback();
                break;
        }
    }

    private void feedback() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            // The field's hint is shown as the prompt for empty input, and no request is sent.
            ToastUtil.show(etContent.getHint());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("content", content);
        mOkHttpHelper.post_json(getContext(), Url.feedback, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("提交成功");
                // The host closes only after the server accepts the text. onError adds no handling
                // of its own, so the screen and the typed text stay.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "意见反馈";
    }
}
