package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * 充值: sends the typed amount to the recharge endpoint and says the result.
 */
public class ChongZhiFra extends TitleFragment {
    private EditText etMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_chongzhi, container, false);
        etMoney = rootView.findViewById(R.id.etMoney);
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> recharge());
        return rootView;
    }

    private void recharge() {
        if (etMoney.getText().toString().trim().isEmpty()) {
            ToastUtil.show(etMoney.getHint());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("money", etMoney.getText().toString().trim());
        mOkHttpHelper.post_json(getContext(), Url.recharge, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "充值";
    }
}
