package com.dorrivik.yqb.ui.fragment.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Adds an address, or edits the one passed under "bean", through saveAddress.
 */
public class AddressEditFra extends TitleFragment {
    private EditText etName, etPhone, etProvince, etCity, etDistrict, etContent;
    private CheckBox cbDefault;
    private DataListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_address_edit, container, false);
        etName = rootView.findViewById(R.id.etName);
        etPhone = rootView.findViewById(R.id.etPhone);
        etProvince = rootView.findViewById(R.id.etProvince);
        etCity = rootView.findViewById(R.id.etCity);
        etDistrict = rootView.findViewById(R.id.etDistrict);
        etContent = rootView.findViewById(R.id.etContent);
        cbDefault = rootView.findViewById(R.id.cbDefault);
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
            cbDefault.setChecked("1".equals(bean.state));
        }
        rootView.findViewById(R.id.tvSave).setOnClickListener(v -> saveAddress());
        return rootView;
    }

    private void saveAddress() {
        for (EditText et : new EditText[]{etName, etPhone, etProvince, etCity, etDistrict, etContent}) {
            if (et.getText().toString().trim().isEmpty()) {
                ToastUtil.show(et.getHint());
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        if (bean != null) {
            map.put("addressId", bean.addressId);
        }
        map.put("username", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        map.put("province", etProvince.getText().toString());
        map.put("city", etCity.getText().toString());
        map.put("district", etDistrict.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("state", cbDefault.isChecked() ? "1" : "0");
        mOkHttpHelper.post_json(getContext(), Url.saveAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("保存成功");
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public String getTitleName() {
        return "编辑收货地址";
    }
}
