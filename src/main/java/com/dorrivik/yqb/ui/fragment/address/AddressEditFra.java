/*
 * Form that adds a new shipping address or updates an existing one. onCreateView binds the views
 * and then calls initView. initView takes the optional serialized DataListBean from the "bean"
 * argument and fills the six text fields and the default box from it. A tap on save runs
 * saveAddress, which checks the input, builds a JSON map and posts it. On success it shows a toast
 * and closes the host activity. Whether a bean was passed is the only thing that separates editing
 * from adding.
 */
package com.dorrivik.yqb.ui.fragment.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Response;

/**
 * Adds an address, or edits the one passed under "bean", through saveAddress.
 */
public class AddressEditFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etProvince)
    EditText etProvince;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etDistrict)
    EditText etDistrict;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;
    @BindView(R.id.tvSave)
    TextView tvSave;
    Unbinder unbinder;
    /**
     * The address being edited, or null when adding. initView sets it once, and saveAddress reads
     * it to decide whether to send addressId.
     */
    private DataListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_edit, container, false);
        // Binding must come before initView, because it fills the view fields that initView writes
        // to. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            bean = (DataListBean) getArguments().getSerializable("bean");
        }
        if (bean != null) {
            etName.setText(bean.username);
            etPhone.setText(bean.phone);
            etProvince.setText(bean.province);
            etCity.setText(bean.city);
            etDistrict.setText(bean.district);
            etContent.setText(bean.content);
            // A state of "1" marks the default address; any other value, including null, leaves
            // the box unchecked.
            cbDefault.setChecked("1".equals(bean.state));
        }
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // Checks the fields in on-screen order and stops at the first blank one, showing that
        // field's hint in the toast. Whitespace counts as blank, so "  " fails.
        for (EditText et : new EditText[]{etName, etPhone, etProvince, etCity, etDistrict, etContent}) {
            if (et.getText().toString().trim().isEmpty()) {
                ToastUtil.show("请输入" + et.getHint());
                return;
            }
        }
        // The phone format is checked only after every field is non-empty, so a blank phone gets
        // the hint message rather than this one.
        if (!StringUtils.isMobile(etPhone.getText().toString())) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // addressId is added only when a bean was passed; it is the only difference between an
        // edit request and an add request.
        if (bean != null) {
            map.put("addressId", bean.addressId);
        }
        // The values are sent untrimmed, even though the blank check trimmed them.
        map.put("username", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("province", etProvince.getText().toString());
        map.put("city", etCity.getText().toString());
        map.put("district", etDistrict.getText().toString());
        map.put("content", etContent.getText().toString());
        // Writes the checkbox back using the same "1"/"0" convention that initView and
        // AddressListFra read.
        map.put("state", cbDefault.isChecked() ? "1" : "0");
        mOkHttpHelper.post_json(getContext(), Url.saveAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功");
                // Closing the host brings back the list screen, whose onResume reloads the
                // addresses.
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
        // Nulls every bound view field; nothing may touch those fields after this.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "编辑收货地址";
    }
}
