/*
 * Lets the signed-in user change the login password. A tap on the confirm view validates both
 * fields, hashes them and posts them with the user id, and a success closes the hosting activity.
 * ButterKnife fills the view fields in onCreateView before initView attaches the click listener,
 * and that order must hold.
 */
package com.dorrivik.yqb.ui.fragment.user;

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
import com.dorrivik.yqb.utils.Md5;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 修改密码: the old and the new login password, sent as Md5 to editPassword.
 */
public class ChangePswFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etOldPsw)
    EditText etOldPsw;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_change_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                editPassword();
                break;
        }
    }

    private void editPassword() {
        // The old password is only checked for being non-empty, with the field's hint shown as the
        // message; the new one must also pass StringUtils.isPwd.
        if (etOldPsw.getText().toString().isEmpty()) {
            ToastUtil.show(etOldPsw.getHint());
            return;
        }
        if (!StringUtils.isPwd(etPsw.getText().toString())) {
            ToastUtil.show("密码格式不正确");
            return;
        }
        // Both passwords pass through Md5.encode before sending, so the request carries digests
        // rather than the typed text.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("oldPassword", Md5.encode(etOldPsw.getText().toString()));
        map.put("password", Md5.encode(etPsw.getText().toString()));
        mOkHttpHelper.post_json(getContext(), Url.editPassword, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("修改成功");
                // The activity closes only after the server accepts the change; onError leaves the
                // form as it is.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "修改密码";
    }
}
