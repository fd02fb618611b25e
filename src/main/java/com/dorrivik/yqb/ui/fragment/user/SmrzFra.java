/*
 * Collects four identity and bank fields for real-name verification and submits them with the user
 * id. onCreateView inflates and binds the layout and registers the click on tvAdd. onClick routes
 * that click to addAuthentication. addAuthentication checks each field in a fixed order and posts
 * the form to perfectInfo. On success it shows the server's note, sets AppConsts.authstate to "1"
 * and closes the page. The bindings are released in onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.user;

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
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class SmrzFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.etun)
    EditText etun;
    @BindView(R.id.etIdno)
    EditText etIdno;
    Unbinder unbinder;
    @BindView(R.id.etno)
    EditText etno;
    @BindView(R.id.etcmb)
    EditText etcmb;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    private String idcardtime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_smrz, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // tvAdd is the only view registered with this listener, so onClick sees no other id.
        tvAdd.setOnClickListener(this);
    }

    /**
     * 实名认证
     */
    private void addAuthentication() {
        // Checks run in order and stop at the first empty field. Example: name filled and ID empty
        // shows only the ID prompt. Only emptiness is checked here, not format.
        if (TextUtils.isEmpty(etun.getText().toString())) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdno.getText().toString())) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etno.getText().toString())) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etcmb.getText().toString())) {
            ToastUtil.show("请输入银行预留手机号");
            return;
        }
        // Values are read from the fields again at send time, after all four checks have passed.
        Map<String, Object> map = new HashMap<>();
        map.put("un", etun.getText().toString());
        map.put("idno", etIdno.getText().toString());
        map.put("no", etno.getText().toString());
        map.put("cmb", etcmb.getText().toString());
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.perfectInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
                // The static flag is set before the page closes, so it already reads "1" when this
                // screen is left.
                AppConsts.authstate = "1";
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the superclass runs. unbinder is set in onCreateView, which
        // has to run first.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "实名认证";
    }

    @Override
    public void onClick(View view) {
        // Only tvAdd triggers submission, and any other id is ignored.
        switch (view.getId()) {
            case R.id.tvAdd:
                addAuthentication();
                break;
        }
    }
}
