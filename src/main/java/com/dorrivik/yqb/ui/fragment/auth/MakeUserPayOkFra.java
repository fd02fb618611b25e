/*
 * Shows the user's status for one type. makerHome fetches the user's records and fills in the end
 * date, or "永久" for a permanent record, and shows the renew button only for a time-limited one.
 * Renewing hands uid and type to MakeUserPayFra in renewal mode and closes this screen; two other
 * buttons open the live record and sales record screens.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.fragment.UserHomeLivingRecordFra;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.UserDhjlFra;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 申请创业结果：到期时间与续费
 */
public class MakeUserPayOkFra extends TitleFragment implements View.OnClickListener {


    Unbinder unbinder;

    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvXufei)
    TextView tvXufei;
    @BindView(R.id.tvZhibo)
    TextView tvZhibo;
    @BindView(R.id.tvDaihuo)
    TextView tvDaihuo;


    /**
     * Type passed in by the caller; it decides which records from makerHome apply and is passed on
     * when renewing.
     */
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_makeuserpayok, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        type = getArguments().getString("type");
        makerHome();
        tvXufei.setOnClickListener(this);
        tvZhibo.setOnClickListener(this);
        tvDaihuo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // isXufei "1" makes MakeUserPayFra load durations and post to the renew endpoint;
            // params already holds uid and type, the base of that order body.
            case R.id.tvXufei:
                Map<String, Object> params = new HashMap<>();
                params.put("uid", userId);
                params.put("type", type);
                bundle.putSerializable("params", (Serializable) params);
                bundle.putString("isXufei", "1");
                bundle.putString("type",type);
                ActivitySwitcher.startFragment(getActivity(), MakeUserPayFra.class, bundle);
                // After the renewal, the result is shown by BecomeShopOkFra, which MakeUserPayFra
                // opens, not by returning here.
                act.finishSelf();
                break;
            case R.id.tvZhibo:
                // The live record screen is keyed by this user's id as the author.
                bundle.putString("authorId", userId);
                ActivitySwitcher.startFragment(getActivity(), UserHomeLivingRecordFra.class, bundle);
                break;
            case R.id.tvDaihuo:
                ActivitySwitcher.startFragment(getActivity(), UserDhjlFra.class);
                break;
        }
    }

    private void makerHome() {

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.makerHome, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                // Only entries whose type equals this screen's type count, and if several match,
                // the last one processed sets the views. Example: category "0" shows its endDate
                // and the renew button; "1" shows 永久 and hides the button; any other category
                // leaves both unchanged.
                for (int i = 0; i < resultBean.dataList.size(); i++) {

                    if (type.equals(resultBean.dataList.get(i).type)) {

                        switch (resultBean.dataList.get(i).category) {
                            case "0":
                                tvEndDate.setText(resultBean.dataList.get(i).endDate);
                                tvXufei.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                tvEndDate.setText("永久");
                                tvXufei.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }


    @Override
    public String getTitleName() {
        return "申请创业";
    }

}
