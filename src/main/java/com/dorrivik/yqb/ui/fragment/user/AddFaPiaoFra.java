/*
 * Edits one invoice header. A type choice (rbPtfp gives "1", rbZyfp gives "2") and a category
 * choice (rbGr gives "1", rbDw gives "2") decide which field groups are visible, and only visible
 * fields are required on submit. An "invoiceId" argument puts the screen in edit mode: tvDelete is
 * shown, invoiceInfo loads the stored header into the form, and saveInvoice includes the id.
 * Submit and delete both go through onClick, and each successful request ends with a toast and
 * act.finishSelf().
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AddFaPiaoFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.rbPtfp)
    RadioButton rbPtfp;
    @BindView(R.id.rbZyfp)
    RadioButton rbZyfp;
    @BindView(R.id.rgFpType)
    RadioGroup rgFpType;
    @BindView(R.id.rbGr)
    RadioButton rbGr;
    @BindView(R.id.rbDw)
    RadioButton rbDw;
    @BindView(R.id.rgTtType)
    RadioGroup rgTtType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.llZp)
    LinearLayout llZp;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * These are the request values for "type" and "category". They start at "1" and change only
     * through the two radio-group listeners.
     */
    private String type = "1";
    private String category = "1";
    @BindView(R.id.etEmile)
    EditText etEmile;
    @BindView(R.id.etSpdz)
    EditText etSpdz;
    /**
     * Null when adding a header, set from the arguments when editing one. delInvoice is reachable
     * only when it is set, because tvDelete is hidden otherwise.
     */
    private String invoiceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_add_fp, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be created with an arguments Bundle. If the "invoiceId" key is absent,
        // the result is null and add mode is selected.
        invoiceId = getArguments().getString("invoiceId");
        if (invoiceId != null) {
            tvDelete.setVisibility(View.VISIBLE);
            invoiceInfo();
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        rgFpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Switching to rbPtfp hides llZp and empties its fields unless rbDw is checked,
                    // so values from the other type are sent as empty strings, not as stale text.
                    case R.id.rbPtfp:
                        type = "1";
                        llType.setVisibility(View.VISIBLE);
                        if (rbDw.isChecked()) {
                            llZp.setVisibility(View.VISIBLE);
                            break;
                        }
                        llZp.setVisibility(View.GONE);
                        etAccount.setText("");
                        etNum.setText("");
                        etAddress.setText("");
                        etBank.setText("");
                        etPhone.setText("");
                        break;
                    // The llZp fields are always needed for rbZyfp, so the category row llType is
                    // hidden and llZp is shown. category keeps its last value and is still sent.
                    case R.id.rbZyfp:
                        type = "2";
                        llType.setVisibility(View.GONE);
                        llZp.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        rgTtType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Unlike the rbPtfp case, this does not consult the type group, so it hides
                    // and empties llZp even while rbZyfp is checked.
                    case R.id.rbGr:
                        category = "1";
                        llZp.setVisibility(View.GONE);
                        etAccount.setText("");
                        etNum.setText("");
                        etAddress.setText("");
                        etBank.setText("");
                        etPhone.setText("");
                        break;
                    // Only shows llZp; text typed earlier stays in place.
                    case R.id.rbDw:
                        category = "2";
                        llZp.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        tvSubmit.setOnClickListener(this);
        // this::onClick reaches the same handler as passing this; both buttons are told apart by
        // view id in onClick.
        tvDelete.setOnClickListener(this::onClick);
    }

    /**
     * The five llZp fields are validated only while on screen, because isShown() is false when the
     * field or any ancestor such as llZp is not visible. Example: with rbPtfp and rbGr checked,
     * llZp is gone, the checks pass, and num, address, phone, bank and account are sent as
     * whatever text they hold, which is empty after a listener cleared them. Title, email and
     * location are never checked.
     */
    private void saveInvoice() {

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // This key is the only difference in the request between editing an existing header and
        // adding a new one.
        if (invoiceId != null) {
            params.put("invoiceId", invoiceId);
        }

        params.put("type", type);
        params.put("category", category);
        params.put("email", etEmile.getText().toString());
        params.put("location", etSpdz.getText().toString());
        params.put("title", etTitle.getText().toString());
        // A missing value shows the field's own hint as the message. The params map filled so far
        // is simply dropped on return.
        if (etNum.isShown() && TextUtils.isEmpty(etNum.getText())) {
            ToastUtil.show(etNum.getHint().toString());
            return;
        }
        if (etAddress.isShown() && TextUtils.isEmpty(etAddress.getText())) {
            ToastUtil.show(etAddress.getHint().toString());
            return;
        }
        if (etPhone.isShown() && TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.show(etPhone.getHint().toString());
            return;
        }
        if (etBank.isShown() && TextUtils.isEmpty(etBank.getText())) {
            ToastUtil.show(etBank.getHint().toString());
            return;
        }
        if (etAccount.isShown() && TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.show(etAccount.getHint().toString());
            return;
        }

        params.put("num", etNum.getText().toString());
        params.put("address", etAddress.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("bank", etBank.getText().toString());
        params.put("account", etAccount.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.saveInvoice, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends only uid and invoiceId, and is reached only from tvDelete.
     */
    private void delInvoice() {

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("invoiceId", invoiceId);
        mOkHttpHelper.post_json(getContext(), Url.delInvoice, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("删除成功！");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void invoiceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("invoiceId", invoiceId);
        mOkHttpHelper.post_json(getContext(), Url.invoiceInfo, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // "1" checks rbPtfp and any other type checks rbZyfp, and the category picks rbGr
                // or rbDw the same way. The radio buttons are set before any text because checking
                // rbGr, or rbPtfp while rbDw is unchecked, runs a listener that empties the llZp
                // fields. Filling the fields first would lose the loaded values.
                if (resultBean.type.equals("1")) {
                    rbPtfp.setChecked(true);
                } else {
                    rbZyfp.setChecked(true);
                }
                if (resultBean.category.equals("1")) {
                    rbGr.setChecked(true);
                } else {
                    rbDw.setChecked(true);
                }
                // A stored value that StringUtil.isNotEmpty rejects leaves the field's current
                // text untouched rather than overwriting it.
                if (StringUtil.isNotEmpty(resultBean.account)) {
                    etAccount.setText(resultBean.account);
                }
                if (StringUtil.isNotEmpty(resultBean.title)) {
                    etTitle.setText(resultBean.title);
                }
                if (StringUtil.isNotEmpty(resultBean.num)) {
                    etNum.setText(resultBean.num);
                }
                if (StringUtil.isNotEmpty(resultBean.address)) {
                    etAddress.setText(resultBean.address);
                }
                if (StringUtil.isNotEmpty(resultBean.phone)) {
                    etPhone.setText(resultBean.phone);
                }
                if (StringUtil.isNotEmpty(resultBean.bank)) {
                    etBank.setText(resultBean.bank);
                }
                if (StringUtil.isNotEmpty(resultBean.email)) {
                    etEmile.setText(resultBean.email);
                }
                if (StringUtil.isNotEmpty(resultBean.location)) {
                    etSpdz.setText(resultBean.location);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                saveInvoice();
                break;
            case R.id.tvDelete:
                delInvoice();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "添加发票抬头";
    }
}
