/*
 * Resets a forgotten password by phone number. The get-code button checks the number and posts a
 * signed SMS request to Url.sendSms. Confirm checks, in order, that phone, code and new password
 * are filled, that the password passes StringUtils.isPwd, and that it matches the repeat. It then
 * calls forgetPwd, which posts phone, code and the password's MD5 to Url.resetPassword and closes
 * the screen on success. Two eye icons switch each password field between masked and plain text.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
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
 * Description：找回密码
 */
public class FindBackPswFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.imEye1)
    ImageView imEye1;
    @BindView(R.id.etPswAgain)
    EditText etPswAgain;
    @BindView(R.id.imEye2)
    ImageView imEye2;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fra_findback_psw, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView(){

        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        imEye1.setOnClickListener(this);
        imEye2.setOnClickListener(this);
        // The back button is not a bound field, so it is looked up directly in the root view.
        rootView.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    /**
     * One flag per password field; false means masked. Each click flips the flag together with the
     * icon and the transformation.
     */
    private boolean isEye1 = false;
    private boolean isEye2 = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imEye1:
                if (isEye1) {
                    isEye1 = false;
                    imEye1.setImageResource(R.mipmap.biyan);
                    //隐藏密码
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye1 = true;
                    imEye1.setImageResource(R.mipmap.zhengyan);
                    //显示密码
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                etPsw.setSelection(etPsw.getText().toString().length());
                break;
            case R.id.imEye2:
                if (isEye2) {
                    isEye2 = false;
                    imEye2.setImageResource(R.mipmap.biyan);
                    //隐藏密码
                    etPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye2 = true;
                    imEye2.setImageResource(R.mipmap.zhengyan);
                    //显示密码
                    etPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etPswAgain.setSelection(etPswAgain.getText().toString().length());
                break;
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvConfirm:

                // The first failing check shows its message and stops. For example, a filled phone
                // with an empty code shows the code prompt and never reaches the password checks.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(etPsw.getText().toString())) {
                    ToastUtil.show("请输入新密码");
                    return;
                }

                if (!StringUtils.isPwd(etPsw.getText().toString())) {
                    ToastUtil.show("密码格式不正确");
                    return;
                }

                // The repeat is compared only with equals, after the format check, so an empty
                // repeat fails here as a mismatch.
                if (!etPsw.getText().toString().equals(etPswAgain.getText().toString())) {
                    ToastUtil.show("两次输入的密码不一致");
                    return;
                }
                forgetPwd();
                break;
            case R.id.ivBack:
                act.finishSelf();
                break;
        }
    }

    /**
     * Unlike the confirm path, get-code trims the phone and also checks its format with
     * StringUtils.isMobile.
     */
    private void getCode() {
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        String timestamp = System.currentTimeMillis() + "";
        map.put("phone", phone);
        map.put("timestamp", timestamp);
        // The sign is the MD5 of the same timestamp string followed by AppConsts.MSGSIGN, so both
        // values must come from the one timestamp variable.
        map.put("sign", Md5.encode(timestamp + AppConsts.MSGSIGN));
        mOkHttpHelper.post_json(getContext(), Url.sendSms, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A result of "0" starts TimerUtil on tvGetCode and confirms the SMS; otherwise
                // the server's resultNote is shown.
                if (resultBean.getResult().equals("0")) {
                    TimerUtil timerUtil = new TimerUtil(tvGetCode);
                    timerUtil.timers();
                    ToastUtil.show("验证码已发送，请注意查收");
                } else {
                    ToastUtil.show(resultBean.getResultNote());
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    /***
     * 忘记密码
     */

    private void forgetPwd() {
        String phone = etAccount.getText().toString();
        String psw = etPsw.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", etCode.getText().toString());
        // Only the MD5 of the new password is sent, never the plain text.
        map.put("password", Md5.encode(psw));

        mOkHttpHelper.post_json(getContext(), Url.resetPassword, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The reply's result field is not read here; any reply that reaches onSuccess
                // shows the toast and closes the screen.
                ToastUtil.show("成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; this must run once per onCreateView binding.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "找回密码";
    }
}
