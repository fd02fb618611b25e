/*
 * Runs the login screen and sends credentials to the server by one of three routes: phone plus SMS
 * code, phone plus MD5-hashed password, or QQ/WeChat authorization through UMShareAPI followed by
 * a server-side third-party login. The type field picks which input row is visible and which
 * request tvLogin sends, while threeLoginType carries the chosen social platform from the click to
 * the server call. A successful login posts EVT_LOGOUT, saves the returned ids in shared
 * preferences, opens MainActivity and finishes the host activity. A social account without a phone
 * is sent to BindPhoneFra instead, and an EVT_LOGIN event from elsewhere also finishes the host.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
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
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.TimerUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.AgreementDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class LoginFra extends TitleFragment implements View.OnClickListener, EventCenter.EventListener {
    Unbinder unbinder;
    @BindView(R.id.tvForgetPsw)
    TextView tvForgetPsw;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.imEye)
    ImageView imEye;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    @BindView(R.id.tvYszc)
    TextView tvYszc;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.viCode)
    View viCode;
    @BindView(R.id.viPassword)
    View viPassword;
    @BindView(R.id.llEditCode)
    LinearLayout llEditCode;
    @BindView(R.id.tvCodeHint)
    TextView tvCodeHint;
    @BindView(R.id.llEditPassword)
    LinearLayout llEditPassword;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.rbCode)
    LinearLayout rbCode;
    @BindView(R.id.rbPsw)
    LinearLayout rbPsw;

    /**
     * The social platform code sent to the server as type: "1" after a WeChat click and "2" after
     * a QQ click. It stays "0" until one of those is tapped.
     */
    private String threeLoginType = "0";
    /**
     * This is a local screen mode only. The login request uses its own numbering, with "1" for
     * password and "2" for code.
     */
    private int type = 0;//0:验证码登录，1：密码登录
    /**
     * True while the password is shown as plain text; the imEye click flips it.
     */
    private boolean isEye = false;
    /**
     * These three are filled from the platform profile in umAuthListener. They are passed to
     * BindPhoneFra when the account has no phone yet.
     */
    private String nickName;
    private String userIcon;
    private String thirdUid;

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_login3, container, false);
        // Binding has to come before initView, which attaches listeners to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    /**
     * Set in initView. umOauthListener uses it to fetch the profile after authorization, which can
     * only start from a click handled after initView has attached the listeners.
     */
    private UMShareAPI mShareAPI;

    public void initView() {
        mShareAPI = UMShareAPI.get(mContext);
        act.hindNaviBar();
        // EVT_BINDPHONE is removed in onDestroy, while EVT_LOGIN and EVT_REGISTER are removed in
        // onDestroyView.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_BINDPHONE);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_REGISTER);
        tvLogin.setOnClickListener(this);
        tvYhxy.setOnClickListener(this);
        tvYszc.setOnClickListener(this);
        tvForgetPsw.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        rbCode.setOnClickListener(this);
        rbPsw.setOnClickListener(this);
        imEye.setOnClickListener(this);
        // These three views have no @BindView field, so they are looked up directly in the
        // inflated root.
        rootView.findViewById(R.id.tvRegister).setOnClickListener(this);
        rootView.findViewById(R.id.ivQQ).setOnClickListener(this);
        rootView.findViewById(R.id.ivWechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made on each click. Only the two agreement cases fill it, with the url
        // and title handed to WebFra.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvRegister: // 注册
                ActivitySwitcher.startFragment(act, RegisterFra.class);
                break;
            case R.id.tvYhxy: // 用户协议
                bundle.putString("url", Url.YHXY);
                bundle.putString("title", "《亿齐播用户条款》");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvYszc:  // 隐私协议
                bundle.putString("url", Url.YSXY);
                bundle.putString("title", "《隐私协议》");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvForgetPsw: // 忘记密码
                ActivitySwitcher.startFragment(act, FindBackPswFra.class);
                break;
            case R.id.tvLogin: // 登录
                // The phone is checked the same way in both modes before the mode-specific field.
                // For example, with type 1 and an empty password, only the toast appears and no
                // request is sent.
                if (TextUtils.isEmpty(etAccount.getText())) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (!StringUtils.isMobile(etAccount.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (type == 0) {//验证码
                    if (TextUtils.isEmpty(etCode.getText())) {
                        ToastUtil.show("请输入验证码");
                        return;
                    }
                    userLoginByCode();
                } else {
                    if (TextUtils.isEmpty(etPsw.getText())) {
                        ToastUtil.show("请输入密码");
                        return;
                    }
                    userLogin();
                }
                break;
            case R.id.tvGetCode://获取验证码
                getCode();
                break;
            // Switching modes changes only the tab styling and which input row is shown. Text
            // already typed in the hidden row stays, and the other login path does not read it.
            case R.id.rbPsw:
                type = 1;
                tvPassword.setTextSize(18f);
                tvCode.setTextSize(15f);
                tvPassword.setTypeface(Typeface.DEFAULT_BOLD);
                tvCode.setTypeface(Typeface.DEFAULT);

                viPassword.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the space of the hidden underline, whereas the input rows below
                // use GONE and collapse.
                viCode.setVisibility(View.INVISIBLE);

                llEditPassword.setVisibility(View.VISIBLE);
                tvForgetPsw.setVisibility(View.VISIBLE);
                llEditCode.setVisibility(View.GONE);
                tvCodeHint.setVisibility(View.GONE);

                tvCode.setTextColor(Color.parseColor("#333333"));
                tvPassword.setTextColor(Color.parseColor("#FF9C01"));
                break;
            case R.id.rbCode:
                type = 0;
                tvCode.setTextSize(18f);
                tvPassword.setTextSize(15f);
                tvCode.setTypeface(Typeface.DEFAULT_BOLD);
                tvPassword.setTypeface(Typeface.DEFAULT);

                viCode.setVisibility(View.VISIBLE);
                viPassword.setVisibility(View.INVISIBLE);

                llEditCode.setVisibility(View.VISIBLE);
                tvCodeHint.setVisibility(View.VISIBLE);
                llEditPassword.setVisibility(View.GONE);
                tvForgetPsw.setVisibility(View.GONE);

                tvCode.setTextColor(Color.parseColor("#FF9C01"));
                tvPassword.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.imEye://是否显示密码
                if (isEye) {
                    isEye = false;
                    imEye.setImageResource(R.mipmap.biyan);
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isEye = true;
                    imEye.setImageResource(R.mipmap.zhengyan);
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the caret to the end of the text, for example after 6 characters for a
                // 6-character password, so typing continues there after the display changes.
                etPsw.setSelection(etPsw.getText().toString().length());
                break;
            case R.id.ivQQ://qq登录
                // Recorded before authorization starts, because the callback chain ending in
                // thirdLogin reads it later.
                threeLoginType = "2";
                ToastUtil.show("正在跳转QQ登录...");
                UMShareAPI.get(mContext).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, umOauthListener);
                break;
            case R.id.ivWechat://微信登录
                threeLoginType = "1";
                // Only the WeChat route checks for an installed client before starting
                // authorization; the QQ route starts at once.
                if (!isWeixinAvilible(mContext)) {
                    ToastUtil.show("请安装微信客户端");
                    return;
                }
                ToastUtil.show("正在跳转微信登录...");
                UMShareAPI.get(mContext).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, umOauthListener);
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void userLogin() {
        // With the agreement unchecked, nothing is sent. The dialog's right button ticks the box
        // and its left button clears it, and in both cases the user must tap login again.
        if (!cbAgree.isChecked()) {
            AgreementDialog dialog = new AgreementDialog(getContext(), new AgreementDialog.onRightClickListener() {
                @Override
                public void onRightClickListener() {
                    cbAgree.setChecked(true);
                }

                @Override
                public void onLeftClickListener() {
                    cbAgree.setChecked(false);
                }
            });
            dialog.show();
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        // The server mode "1" selects password login, and the password is sent only as its MD5
        // hash.
        map.put("type", "1");
        map.put("password", Md5.encode(etPsw.getText().toString()));
        map.put("token", JPushInterface.getRegistrationID(mContext));
        mOkHttpHelper.post_json(mContext, Url.userLogin, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // EVT_LOGOUT is posted first. Then uid, the rongyun value under "token", type and
                // phone replace the stored values.
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                SharePrefUtil.saveString(mContext, "uid", bean.uid);
                SharePrefUtil.saveString(mContext, "token", bean.rongyun);
                SharePrefUtil.saveString(mContext, "type", bean.type);
                // The shop id, saved under the key "shopIp", is kept here only for a non-null type
                // other than "0". The code login keeps it for any non-null type.
                if (bean.type != null && !bean.type.equals("0")) {
                    SharePrefUtil.saveString(mContext, "shopIp", bean.shopId);
                }
                AppConsts.userId = bean.uid;
                SharePrefUtil.saveString(mContext, "phone", etAccount.getText().toString());
                // The host is finished after MainActivity starts, so Back does not return to this
                // screen.
                ActivitySwitcher.start(act, MainActivity.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }

        });
    }

    /**
     * 验证码登录
     */
    private void userLoginByCode() {
        // This is the same agreement gate as in userLogin.
        if (!cbAgree.isChecked()) {
            AgreementDialog dialog = new AgreementDialog(getContext(), new AgreementDialog.onRightClickListener() {
                @Override
                public void onRightClickListener() {
                    cbAgree.setChecked(true);
                }

                @Override
                public void onLeftClickListener() {
                    cbAgree.setChecked(false);
                }
            });
            dialog.show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", etAccount.getText().toString());
        // The server mode "2" selects code login, and the code is sent as typed.
        map.put("type", "2");
        map.put("code", etCode.getText().toString());
        map.put("token", JPushInterface.getRegistrationID(mContext));
        mOkHttpHelper.post_json(mContext, Url.userLogin, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                SharePrefUtil.saveString(mContext, "uid", bean.uid);
                SharePrefUtil.saveString(mContext, "token", bean.rongyun);
                SharePrefUtil.saveString(mContext, "type", bean.type);
                if (bean.type != null) {
                    SharePrefUtil.saveString(mContext, "shopIp", bean.shopId);
                }
                AppConsts.userId = bean.uid;
                SharePrefUtil.saveString(mContext, "phone", etAccount.getText().toString());
                ActivitySwitcher.start(act, MainActivity.class);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }

        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The phone is trimmed here, while the login requests send the field text untrimmed.
        String phone = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!StringUtils.isMobile(phone)) {
            ToastUtil.show("输入的手机号格式不正确");
            return;
        }
        Map map = new HashMap<>();
        // The sign is the MD5 of the millisecond timestamp string with AppConsts.MSGSIGN appended.
        // The timestamp is sent next to it so the two can be matched.
        String timestamp = System.currentTimeMillis() + "";
        map.put("phone", phone);
        map.put("timestamp", timestamp);
        map.put("sign", Md5.encode(timestamp + AppConsts.MSGSIGN));

        mOkHttpHelper.post_json(getContext(), Url.sendSms, map, new SpotsCallBack<ResultBean>(getContext()) {


            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A result of "0" counts as sent and starts the countdown on tvGetCode. Any other
                // result shows the server's note and leaves the button as it is.
                if (bean.getResult().equals("0")) {
                    TimerUtil timer = new TimerUtil(tvGetCode);
                    timer.timers();
                    ToastUtil.show("验证码已发送，请注意查收");
                } else {
                    ToastUtil.show(bean.getResultNote());
                }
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
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_REGISTER);
        // After this, the @BindView fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * 友盟登录
     */
    private UMAuthListener umOauthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("onStart", "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // This first step only authorizes. The profile is then requested with getPlatformInfo,
            // and its result arrives in umAuthListener.
            if (SHARE_MEDIA.QQ.equals(platform)) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("onError", "onError: 授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i("onCancel", "onCancel: 授权取消");
        }
    };
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("onStart", "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The keys "name", "iconurl" and "openid" are read from the profile map. The openid
            // becomes the third-party id sent to the server.
            nickName = data.get("name");
            userIcon = data.get("iconurl");
            thirdUid = data.get("openid");
            thirdLogin(thirdUid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("onError", "onError: 授權失敗");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i("onCancel", "onCancel: 授權取消");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the authorization flow started by doOauthVerify can
        // deliver its callbacks.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return boolean
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package, fetched with flags 0, for an exact match on
        // "com.tencent.mm". A null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 第三方登录
     */
    private void thirdLogin(final String thirdUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("thirdId", thirdUid);
        map.put("type", threeLoginType);
        map.put("token", JPushInterface.getRegistrationID(mContext));
        mOkHttpHelper.post_json(mContext, Url.thirdLogin, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // For isBindPhone "0", only the token is saved, and BindPhoneFra receives the
                // platform type, id, icon and name while this screen stays open.
                if (bean.isBindPhone.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", threeLoginType);
                    bundle.putString("thirdId", thirdUid);
                    bundle.putString("userIcon", userIcon);
                    bundle.putString("nickName", nickName);
                    SharePrefUtil.saveString(mContext, "token", bean.rongyun);
                    ActivitySwitcher.startFragment(act, BindPhoneFra.class, bundle);
                } else {
                    // Otherwise the login completes much like the phone routes, with the phone
                    // number taken from the server reply. type and AppConsts.userId are not set on
                    // this path.
                    eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                    SharePrefUtil.saveString(mContext, "uid", bean.uid);
                    SharePrefUtil.saveString(mContext, "phone", bean.phoneNum);
                    SharePrefUtil.saveString(mContext, "token", bean.rongyun);
                    ActivitySwitcher.start(act, MainActivity.class);
                    act.finishSelf();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show(getString(R.string.httperror));
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window belongs to the activity, so this mode also applies to whatever the activity
        // shows afterwards.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//软键盘弹出时不调整布局
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped only when the fragment itself is destroyed; onEvent has no case for this type.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_BINDPHONE);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        switch (event.type) {
            case EVT_LOGIN:
                // Another screen reporting a login closes the host, and this login screen goes
                // with it.
                act.finishSelf();
                break;
        }
    }

    protected ImmersionBar mImmersionBar;

}
