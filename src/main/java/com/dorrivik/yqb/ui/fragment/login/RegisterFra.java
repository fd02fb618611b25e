/*
 * Registration screen driven by two server calls. getCode checks the phone format, posts a signed
 * SMS request and starts a countdown on the code button once the server accepts it. register
 * checks that phone and code are present and that the password passes the format rule, then posts
 * phone, code and the MD5 of the password. On success it notifies listeners and closes the host,
 * while a failed call leaves the form as it is.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.Md5;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.TimerUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 注册: phone, SMS code and password. A successful registration sends EVT_REGISTER and closes.
 */
public class RegisterFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_register, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Both buttons go to the same onClick, which tells them apart by view id.
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvConfirm:
                register();
                break;
        }
    }

    private void getCode() {
        // The phone is trimmed for the SMS request, while register sends the account text as
        // typed.
        String phone = etAccount.getText().toString().trim();
        // A phone that fails StringUtils.isMobile stops here with a toast, and no request is sent.
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The timestamp is the current time in milliseconds as a decimal string, and the sign is
        // the MD5 of that string followed by AppConsts.MSGSIGN, so both values must be sent
        // together from the same timestamp.
        String timestamp = System.currentTimeMillis() + "";
        map.put("phone", phone);
        map.put("timestamp", timestamp);
        map.put("sign", Md5.encode(timestamp + AppConsts.MSGSIGN));
        mOkHttpHelper.post_json(getContext(), Url.sendSms, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button ready for another try.
                new TimerUtil(tvGetCode).timers();
                ToastUtil.show("验证码已发送，请注意查收");
            }

            // Nothing is done here on failure, so no countdown runs.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void register() {
        // The checks run in order phone, code, password, and the first one that fails shows its
        // toast and stops the request.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // The password must pass StringUtils.isPwd, not just be non-empty.
        if (!StringUtils.isPwd(etPsw.getText().toString())) {
            ToastUtil.show("密码格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        map.put("code", etCode.getText().toString());
        // Only the MD5 hash of the password is sent, never the typed text.
        map.put("password", Md5.encode(etPsw.getText().toString()));
        mOkHttpHelper.post_json(getContext(), Url.register, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("注册成功");
                // The event goes out before the activity closes, so screens that listen for
                // EVT_REGISTER hear of the new account first.
                eventCenter.sendType(EventCenter.EventType.EVT_REGISTER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        // Title text shown by the base fragment's title bar.
        return "注册";
    }
}
