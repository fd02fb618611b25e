/*
 * Withdrawal request screen: it reads the available balance from the fragment arguments and shows
 * it with a fee hint derived from AppConsts.prop. It validates the account, name and amount fields
 * before posting them with the user id to Url.addUserCash. Clicking tvAllMoney copies the balance
 * into the amount field. Clicking tvSubmit first rejects a balance of zero or less, then runs the
 * field checks in order and stops at the first failure with a toast. A successful post starts
 * TxSuccessFra and finishes the current activity.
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
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

// 申请提现
public class SqtxFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvHint)
    TextView tvHint;
    Unbinder unbinder;

    /**
     * Balance string passed in the arguments under "balance"; it is used for display, the fill-all
     * button and both balance comparisons.
     */
    private String balance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_sqtx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        balance = getArguments().getString("balance");
        tvMoney.setText("可提现余额￥" + balance + ",");
        tvAllMoney.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        if(AppConsts.prop!= null){
            // The fee ratio is shifted two decimal places and truncated toward zero, e.g. "0.05"
            // gives 5 and "0.125" gives 12.5, shown as 12.
            double v = new BigDecimal(AppConsts.prop.trim()).movePointRight(2).doubleValue();
            int i = (int) v;
            tvHint.setText("本次提现将扣除" + i + "%费用");
        }else{
            tvHint.setText("");
        }
    }

    private void applyWithdraw() {//申请提现
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show("请输入提现支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(etUserName.getText())) {
            ToastUtil.show("请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        if (Double.valueOf(etMoney.getText().toString()) <= 0) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        // Any amount with a remainder fails, e.g. 250 leaves 50 and 100.5 leaves 0.5, while 300
        // passes.
        if ( Double.valueOf(etMoney.getText().toString())%100!=0) { //是否为100倍数
            ToastUtil.show("提现金额需为100的倍数");
            return;
        }
        // A negative result means the balance is smaller than the amount, e.g. balance "150"
        // against "200".
        if (BigDecimalUtils.compare(balance, etMoney.getText().toString()) < 0) {
            ToastUtil.show("可提现金额不足");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("account", etAccount.getText().toString());
        params.put("username", etUserName.getText().toString());
        params.put("money", etMoney.getText().toString());
        // On success TxSuccessFra is started and the current activity is finished; on error this
        // callback does nothing.
        OkHttpHelper.getInstance().post_json(mContext, Url.addUserCash, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ActivitySwitcher.startFragment(act, TxSuccessFra.class);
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
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllMoney://全部提现
                etMoney.setText(balance);
                break;
            case R.id.tvSubmit:
                // Checked before any field validation, so a zero or negative balance blocks
                // submission whatever amount was entered.
                if (BigDecimalUtils.compare(balance, "0") <= 0) {
                    ToastUtil.show("暂无可提现金额");
                    return;
                }
                applyWithdraw();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "提现";
    }
}
