/*
 * Collects a bank name, a cardholder name and a card number, checks that each is non-empty, and
 * posts them as JSON to Url.saveCard along with the inherited userId. onCreateView inflates the
 * layout, binds the views and wires the add button to saveCard. On a successful request saveCard
 * shows a toast and closes the host through act.finishSelf(). onDestroyView releases the bindings
 * made in onCreateView.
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

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

//添加银行卡
public class AddCardFra extends TitleFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it only refers to
     * views of the current layout.
     */
    Unbinder unbinder;
    @BindView(R.id.etBankName)
    EditText etBankName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_addcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {


        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
    }

    private void saveCard() {

        // The checks run in the order bank name, holder name, card number. The first empty field
        // shows its toast and returns, so nothing is sent until all three have text.
        if (TextUtils.isEmpty(etBankName.getText())) {
            ToastUtil.show("请输入您的银行卡名称");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardNum.getText())) {
            ToastUtil.show("请输入银行卡账号");
            return;
        }
        // Values are sent exactly as typed, with no trimming or format check on the card number.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("bankName", etBankName.getText().toString());
        params.put("name", etName.getText().toString());
        params.put("cardNum", etCardNum.getText().toString());
        // Only onSuccess acts: it shows a toast, then act.finishSelf() leaves this screen.
        mOkHttpHelper.post_json(getContext(), Url.saveCard, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("添加成功！");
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
    public String getTitleName() {
        return "添加储蓄卡";
    }
}
