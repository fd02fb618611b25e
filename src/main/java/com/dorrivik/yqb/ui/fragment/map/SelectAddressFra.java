/*
 * Collects province, city, district and street address from four text fields. On a tvConfirm tap,
 * confirm checks each field in turn and stops at the first blank one by toasting its hint;
 * otherwise it posts an AddressEvent with the four texts and the lat and lng values, then asks act
 * to close the screen. rootView, act, lat and lng are not declared here and come from the
 * superclass.
 */
package com.dorrivik.yqb.ui.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.event.AddressEvent;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Place picker, a plain address form: the typed place, with the device's last saved position
 * (lat/lng), is posted as an AddressEvent and the screen closes.
 */
public class SelectAddressFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etProvince)
    EditText etProvince;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etDistrict)
    EditText etDistrict;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_address, container, false);
        // Binding must come before initView, which sets the listener on tvConfirm.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        for (EditText et : new EditText[]{etProvince, etCity, etDistrict, etAddress}) {
            // Whitespace-only input counts as empty. Checks run in the order province, city,
            // district, address, so only the first blank field's hint is shown.
            if (et.getText().toString().trim().isEmpty()) {
                ToastUtil.show(et.getHint());
                return;
            }
        }
        AddressEvent event = new AddressEvent();
        // The stored texts are untrimmed, as typed.
        event.province = etProvince.getText().toString();
        event.city = etCity.getText().toString();
        event.district = etDistrict.getText().toString();
        event.address = etAddress.getText().toString();
        // poi receives the same text as address.
        event.poi = event.address;
        event.lat = lat;
        event.lon = lng;
        // Posting happens before finishSelf, so subscribers get the event while this screen is
        // still open.
        EventBus.getDefault().post(event);
        act.finishSelf();
    }

    @Override
    public String getTitleName() {
        return "选择地址";
    }
}
