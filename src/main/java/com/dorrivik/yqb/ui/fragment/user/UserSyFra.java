/*
 * Shows the user's earnings summary above a four-tab pager of SyListFra lists. onCreateView
 * inflates and binds the views, then initView registers for the pay-success event, wires the click
 * listeners, builds the tabs and calls getList. getList posts the user id and page 1 to
 * Url.moneyMingxiList. Its success callback saves balance, extraFee, sxfScale and minMoney in
 * fields and fills the summary text views. onClick reads those saved fields when it opens SqtxFra,
 * and a pay-success event closes the hosting activity.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户--我的收益 Fragment
 */
public class UserSyFra extends TitleFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets every bound view field
     * back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvYesterdayMoney)
    TextView tvYesterdayMoney;
    @BindView(R.id.tvTodayMoney)
    TextView tvTodayMoney;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvCz)
    TextView tvCz;
    @BindView(R.id.tvTx)
    TextView tvTx;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSyfx)
    TextView tvSyfx;

    /**
     * The field outlives the view, and initView runs again each time the view is recreated, so it
     * is cleared before being refilled.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * These four hold the last values from getList and are passed on when tvTx is tapped; until a
     * request succeeds they stay null and are passed as null.
     */
    private String balance;
    private String extraFee;
    private String sxfScale;
    private String minMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_sy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registration makes onEvent receive EVT_PaySuccess.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);
        tvCz.setOnClickListener(this);
        tvTx.setOnClickListener(this);


        // Titles pair with the fragments by index, so their order must match the order the
        // fragments are added below.
        String[] titles = {"全部", "提成收益", "补贴收益", "活动奖励"};

        // Each page gets its own "type" argument: the first page gets an empty type, and the next
        // three get "0", "1" and "2", in title order.
        SyListFra fra1 = new SyListFra();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "");
        fra1.setArguments(bundle1);

        SyListFra fra2 = new SyListFra();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "0");
        fra2.setArguments(bundle2);

        SyListFra fra3 = new SyListFra();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "1");
        fra3.setArguments(bundle3);

        SyListFra fra4 = new SyListFra();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "2");
        fra4.setArguments(bundle4);
        fragments.clear();
        fragments.add(fra1);
        fragments.add(fra2);
        fragments.add(fra3);
        fragments.add(fra4);

        // The child fragment manager is used because the pages live inside this fragment.
        MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The adapter must be set first, because the tab layout reads the pages and their titles
        // from the pager's adapter.
        tabLayout.setViewPager(viewPager);

        tvSyfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(act, Syfx.class);
            }
        });

        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Only the first page is requested; this call is used for the summary and balance fields,
        // not for the tab lists.
        params.put("pageNo", "1");
        mOkHttpHelper.post_json(getContext(), Url.moneyMingxiList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The values are saved before the view check so the withdraw screen still gets
                // them after the view has been destroyed.
                balance = resultBean.balance;
                extraFee = resultBean.extraFee;
                sxfScale = resultBean.sxfScale;
                minMoney = resultBean.minMoney;
                // A null view means onDestroyView has already unbound the fields; returning here
                // avoids setting text on views that are gone.
                if (tvTotalMoney == null) {
                    return;
                }

                tvTotalMoney.setText(resultBean.totalMoney);
                tvYesterdayMoney.setText(resultBean.yesterdayMoney);
                tvTodayMoney.setText(resultBean.todayMoney);

                // The same balance string is shown here and stored above for SqtxFra.
                tvBalance.setText(resultBean.balance);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the callback in getList checks for that null; a
        // second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            //{支付成功}
            case EVT_PaySuccess:
                // Any pay-success event closes the whole hosting activity, not only this screen.
                act.finishSelf();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //{跳转到充值界面}
            case R.id.tvCz:
                ActivitySwitcher.startFragment(act, ChongZhiFra.class);
                break;
            // Forwards the four values saved by getList under matching keys.
            case R.id.tvTx:
                Bundle bundle = new Bundle();
                bundle.putString("sxfScale", sxfScale);
                bundle.putString("balance", balance);
                bundle.putString("extraFee", extraFee);
                bundle.putString("minMoney", minMoney);
                ActivitySwitcher.startFragment(act, SqtxFra.class, bundle);
                break;
            default:

                break;
        }
    }

    @Override
    public String getTitleName() {
        // Text shown as the title for this screen.
        return "我的副业吧收益";
    }
}
