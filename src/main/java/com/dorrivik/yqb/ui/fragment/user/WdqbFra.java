/*
 * Shows the user's wallet: a balance and a fee fetched on every resume, a list of balance change
 * records loaded once when the view is created, and three links to other screens. onCreateView
 * inflates and binds the views before initView wires the list and starts the record request, so
 * the callback can rely on the adapter existing. The balance from the last successful fetch is
 * kept in a field and passed to the withdrawal screen when that link is tapped.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.SyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class WdqbFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvDhjl)
    TextView tvDhjl;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvTx)
    TextView tvTx;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.tvAll)
    TextView tvAll;
    /**
     * Last balance string from getMyBalance. It is null until that request succeeds, and it is
     * passed unchanged to the withdrawal screen.
     */
    private String balance;

    SyAdapter adapter;
    /**
     * Backing list shared with the adapter. Records are appended to it in place, and the adapter
     * shows them after notifyDataSetChanged.
     */
    List<DataListBean> listBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wdqb, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvAll.setOnClickListener(this);
        tvDhjl.setOnClickListener(this);
        tvTx.setOnClickListener(this);
        listBeans = new ArrayList<>();
        adapter = new SyAdapter(getContext(), listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Records are requested only here, once per view creation, and no further pages are
        // requested.
        getBalanceLog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, so coming back from another screen
        // refreshes it.
        getMyBalance();
    }

    //获取金额变动记录
    private void getBalanceLog() {
        // Asks for page size 10. Failures and errors are ignored, which leaves the list as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("pageSize", "10");
        mOkHttpHelper.post_json(getContext(), Url.balanceLog, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                // Called even when dataList is null, in which case it just redraws the unchanged
                // list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取我的余额
     */
    private void getMyBalance() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.myBalance, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Stored before the null check, so the withdrawal link still gets the value after
                // the views are unbound.
                balance = resultBean.balance;
                // tvBalance is null after onDestroyView unbinds, so a late response skips the text
                // updates.
                if (tvBalance == null) {
                    return;
                }
                tvBalance.setText(resultBean.balance);
                tvFee.setText(resultBean.fee);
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
        return "我的钱包";
    }

    @Override
    public void onClick(View v) {
        // One Bundle is made for every click. Only the withdrawal case fills it, putting balance
        // under the key "balance".
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvDhjl:
                ActivitySwitcher.startFragment(act, UserDhjlFra.class);
                break;
            case R.id.tvTx://提现
                bundle.putString("balance", balance);
                ActivitySwitcher.startFragment(act, SqtxFra.class, bundle);
                break;
            case R.id.tvAll:
                ActivitySwitcher.startFragment(act, ZdjlFra.class);
                break;
        }
    }
}
