/*
 * Completes a third-party sign-in by binding a phone number to it. The third-party details
 * (thirdId, userIcon, type, nickName) come in as fragment arguments, and the user types a phone
 * number, an SMS code and an invite code. The get-code button checks the number and asks for an
 * SMS through getCode. The confirm button checks the code and the agreement flag, then calls
 * thirdLogin. That method posts everything to Url.bindPhone and, on success, stores uid and phone
 * and opens MainActivity. Views are bound in onCreateView before initView reads them, and they are
 * released in onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.Md5;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.TimerUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BindPhoneFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Copied from the arguments in initView and sent unchanged with the bind request.
     */
    private String thirdId;
    private String userIcon;
    private String type;
    private String nickName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_bind_phone, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be non-null here. A missing key gives null, which is then put into
        // the request map as null.
        thirdId = getArguments().getString("thirdId");
        userIcon = getArguments().getString("userIcon");
        type = getArguments().getString("type");
        nickName = getArguments().getString("nickName");
        tvGetCode.setOnClickListener(this);
        // All three clickable views go to the same onClick, which dispatches on the view id.
        tvConfirm.setOnClickListener(this::onClick);
        tvXy.setOnClickListener(this::onClick);
        // isAgree follows the checkbox only through change events, so it keeps its initial value
        // until the box is first toggled.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
    }

    private void thirdLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("thirdId", thirdId);
        map.put("userIcon", userIcon);
        map.put("nickName", nickName);
        map.put("code", etCode.getText().toString());
        map.put("phone", etAccount.getText().toString());
        map.put("inviteCode", etInviteCode.getText().toString());
        // The JPush registration id is sent under the key "token".
        map.put("token", JPushInterface.getRegistrationID(mContext));

        mOkHttpHelper.post_json(mContext, Url.bindPhone, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The logout and login events are sent before uid and phone are written to
                // preferences and before MainActivity starts.
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                eventCenter.sendType(EventCenter.EventType.EVT_LOGIN);
                SharePrefUtil.saveString(mContext, "uid", resultBean.uid);
                // The phone is read from the field when the reply arrives and is saved untrimmed.
                SharePrefUtil.saveString(mContext, "phone", etAccount.getText().toString());
                ActivitySwitcher.start(act, MainActivity.class);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });
    }


    private void phoneRegister() {

        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.checkPhone, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A state of "0" counts as not yet registered, and only then is an SMS code
                // requested; any other state shows the already-registered message.
                if (resultBean.state.equals("0")) {
                    getCode();//获取验证码
                } else {
                    ToastUtil.show("该手机号已注册");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }
        });


    }

    private void getCode() {
        // getCode repeats the phone checks, so it stands on its own when phoneRegister reaches it
        // without going through onClick.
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
        // The sign is the MD5 of the millisecond timestamp string followed by AppConsts.MSGSIGN.
        // For a timestamp string t the request carries phone, t and Md5.encode(t + MSGSIGN), so t
        // must be the same value in both places.
        String timestamp = System.currentTimeMillis() + "";
        map.put("phone", phone);
        map.put("timestamp", timestamp);
        map.put("sign", Md5.encode(timestamp + AppConsts.MSGSIGN));
        mOkHttpHelper.post_json(getContext(), Url.sendSms, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A result of "0" means the SMS was accepted, and TimerUtil is started on
                // tvGetCode. Any other result shows the server's resultNote instead.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a binding may only be unbound once.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "完善信息";
    }

    /**
     * Starts true, so confirm is not blocked by the agreement check until the checkbox is
     * unchecked.
     */
    boolean isAgree = true;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGetCode:
                // The phone is trimmed before the checks, so a field holding only spaces gets the
                // enter-phone prompt.
                String phone = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (!StringUtils.isMobile(phone)) {
                    ToastUtil.show("输入的手机号格式不正确");
                    return;
                }
                getCode();
                break;
            case R.id.tvConfirm:

                // Confirm needs only a non-blank code and agreement. The phone and invite code are
                // sent as typed.
                if (StringUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (!isAgree){
                ToastUtil.show("请同意用户协议");
                    return;
                }
                thirdLogin();
                break;
            case R.id.tvXy:
                // WebFra receives the page title and URL under the keys "title" and "url".
                Bundle bundle1 = new Bundle();
                bundle1.putString("title","用户协议");
                bundle1.putString("url", Url.YHXY);
                ActivitySwitcher.startFragment(act,WebFra.class,bundle1);
                break;
        }
    }
}
