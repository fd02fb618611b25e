/*
 * Runs the settings screen. It binds its views, sends all row clicks to one onClick switch, and
 * persists the SMS-tip switch to shared preferences. It shows the cache size and starts a version
 * check as soon as the view is built. The check's result is kept in updataAddress and
 * versionChecked, which the version row reads later. Logout and account cancellation both ask for
 * confirmation first. Each then clears the stored "uid", sends EVT_LOGOUT, opens the login
 * fragment and finishes the host activity; logout does this at once, while cancellation waits for
 * a successful server reply.
 */
package com.dorrivik.yqb.ui.fragment.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.login.LoginFra;
import com.dorrivik.yqb.ui.fragment.user.ChangePswFra;
import com.dorrivik.yqb.utils.AppUtils;
import com.dorrivik.yqb.utils.DataCleanManager;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SettingFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvChangeLoginPsw)
    TextView tvChangeLoginPsw;//更改登录密码
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;//投诉反馈
    @BindView(R.id.tvVersionCheck)
    TextView tvVersionCheck;//检查更新
    @BindView(R.id.tvLogout)
    TextView tvLogout;//退出登录
    @BindView(R.id.tvQuestions)
    TextView tvQuestions;//常见问题
    @BindView(R.id.tvZxzz)
    TextView tvZxzz;//注销账号
    @BindView(R.id.tvCacheData)
    TextView tvCacheData;//缓存数据
    @BindView(R.id.llClearCache)
    LinearLayout llClearCache;//清除缓存
    @BindView(R.id.switchBtn)
    Switch switchBtn;//短信提示
    @BindView(R.id.tvXyzx)
    TextView tvXyzx;//协议中心
    Unbinder unbinder;

    /**
     * Holds the download URL only when the server reports a higher version number. While it is
     * null or empty, the version row treats the app as up to date or the check as unfinished.
     */
    private String updataAddress;

    /**
     * Becomes true only in the success callback, even when no newer version exists. It lets
     * onClick tell "no update" apart from "check failed or still pending".
     */
    private boolean versionChecked;

    @Override
    public String getTitleName() {
        return "设置";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        // Binding has to happen before initView, which dereferences the bound fields. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvChangeLoginPsw.setOnClickListener(this);
        tvFeedback.setOnClickListener(this::onClick);
        tvXyzx.setOnClickListener(this::onClick);
        tvVersionCheck.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        tvZxzz.setOnClickListener(this::onClick);
        tvLogout.setOnClickListener(this);
        tvQuestions.setOnClickListener(this::onClick);

        // Defaults to true, so the switch shows as on when no value has ever been saved.
        boolean switchFlag = SharePrefUtil.getBoolean(mContext, AppConsts.DXTS, true);
        switchBtn.setChecked(switchFlag);
        // The listener is attached after setChecked, so the initial state is not written back to
        // preferences. Each later toggle saves immediately.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharePrefUtil.saveBoolean(mContext, AppConsts.DXTS, isChecked);
            }
        });

        // If the size cannot be read, the error is only logged and the label keeps its layout
        // text.
        try {
            tvCacheData.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        getversion();

    }

    private void getversion() {
        Map<String, Object> params = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.versionUpdate, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The server's number is compared as an int against the installed version code.
                // For example, "12" against 10 stores the URL, while "10" against 10 does not; in
                // both cases versionChecked is set.
                if (resultBean.number != null && Integer.parseInt(resultBean.number) > AppUtils.getVersionCode(mContext)) {
                    updataAddress = resultBean.url;
                }
                versionChecked = true;
            }

            // Failures are ignored, so versionChecked stays false and the next tap on the version
            // row shows a message and retries.
            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });
    }

    /**
     * Cancels the account on the server. Local login state is cleared only inside onSuccess, so a
     * failed request leaves the user signed in.
     */
    private void logoff() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.logoff, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                SharePrefUtil.saveString(mContext, "uid", "");
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                ActivitySwitcher.startFragment(act, LoginFra.class);
                act.finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Tells the server about the logout. All callbacks are empty, so neither the result nor any
     * failure has an effect; the caller clears local state without waiting.
     */
    private void logout() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.logout, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep the destroyed view tree.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the two agreement-list cases fill and pass this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvChangeLoginPsw://修改密码
                ActivitySwitcher.startFragment(act, ChangePswFra.class);
                break;
            case R.id.tvFeedback://反馈
                ActivitySwitcher.startFragment(act, FeedBackFra.class);
                break;
            case R.id.tvVersionCheck://版本更新
                // A known URL starts the download. Otherwise an unfinished check is retried, and a
                // finished check means no newer version.
                if (!TextUtils.isEmpty(updataAddress)) {
                    // The dialog asks before downloading, and progress is reported through the
                    // notification built here.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(updataAddress).setTitle("提示")
                                            .setContent("是否立即更新"))
                            .setNotificationBuilder(
                                    NotificationBuilder.create()
                                            .setRingtone(true)
                                            .setIcon(R.mipmap.ic_logo)
                                            .setTicker("版本更新")
                                            .setContentTitle("版本更新").setContentText("正在下载....")
                            ).setShowDownloadingDialog(false)// 设置false，展示在通知栏。
                            .executeMission(mContext);
                } else if (!versionChecked) {
                    // The toast is shown and the request is reissued. The user has to tap again
                    // after it succeeds.
                    ToastUtil.show("检查更新失败，请稍后重试");
                    getversion();
                } else {
                    ToastUtil.show("当前已是最新版本！");
                }
                break;
            case R.id.llClearCache://清除缓存
                // The label is set to a fixed zero size instead of being recomputed after
                // clearing.
                ToastUtil.show("清空缓存成功！");
                DataCleanManager.clearAllCache(mContext);
                tvCacheData.setText("0.0KB");
                break;
            case R.id.tvZxzz://注销账号
                // Only the right button triggers logoff; the left button just closes the dialog.
                NormalDialog normalDialog = new NormalDialog(mContext, "您确定要注销此账号吗？", "取消", "确定", true);
                normalDialog.show();
                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        logoff();
                    }
                });
                break;
            case R.id.tvLogout://退出登录
                NormalDialog normalDialog2 = new NormalDialog(mContext, "您确定要退出登录吗？", "取消", "确定", true);
                normalDialog2.show();
                normalDialog2.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // Local logout does not wait for the request. The stored uid is emptied
                        // and the activity finishes even if the server call fails.
                        logout();
                        SharePrefUtil.saveString(mContext, "uid", "");
                        eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                        ActivitySwitcher.startFragment(act, LoginFra.class);
                        act.finish();
                    }
                });
                break;
            case R.id.tvQuestions://常见问题
                // The same AgreementListFra serves both rows; only this "type" value ("1" here,
                // "0" for the agreement center) differs.
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(act, AgreementListFra.class, bundle);
                break;
            case R.id.tvXyzx:// 协议中心
                bundle.putString("type", "0");
                ActivitySwitcher.startFragment(act, AgreementListFra.class, bundle);
                break;
        }
    }
}
