/*
 * Shows a shop's deposit page. onCreate sizes the status-bar spacer and wires the amount grid and
 * its selection handler. Every onResume calls shopData, which posts the shopId and refills the
 * balance text, the HTML notes and the amount list. Tapping an amount records its id and amount in
 * itemId and money, and submit passes these with shopId and the stored uid to PingtaiAuthPayFra.
 * The refund button opens a dialog whose reply goes to refundDeposit, which calls shopData again
 * on success, so the balance shown follows the server after each step.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.BzjMoenyAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.auth.BaozhengjinJiluFra;
import com.dorrivik.yqb.ui.fragment.auth.BaozhengjinTHDialogFra;
import com.dorrivik.yqb.ui.fragment.auth.PingtaiAuthPayFra;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class BaozhengActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.ryMoney)
    RecyclerView ryMoney;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTuihuan)
    TextView tvTuihuan;
    @BindView(R.id.tvJilu)
    TextView tvJilu;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Adapter over listBeans. Both refer to the same list object, so changes to listBeans show
     * only after notifyDataSetChanged.
     */
    private BzjMoenyAdapter bzjMoenyAdapter;
    /**
     * Filled only by shopData. The item click handler flips isSelect on these beans in place.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    /**
     * money and itemId hold the tapped amount's values. Both are null until a tap and are reset to
     * null each time shopData rebuilds the list, so submit then asks for a new choice.
     */
    private String money;
    private String itemId;
    /**
     * Read once from the intent's "shopId" extra and sent with every request and fragment started
     * here.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baozheng);
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Looks up the platform's status_bar_height dimension. If the lookup returns 0, the spacer
        // gets zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }

        // The cast requires vitool's parent to be a LinearLayout. The spacer fills the area under
        // the transparent status bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        lp.height = statusBarHeight;
        vitool.setLayoutParams(lp);

        shopId =  getIntent().getStringExtra("shopId");

        bzjMoenyAdapter = new BzjMoenyAdapter(this, listBeans);
        // Three columns, so for example five amounts fill two rows, three then two.
        ryMoney.setLayoutManager(new GridLayoutManager(this, 3));
        ryMoney.setAdapter(bzjMoenyAdapter);
        bzjMoenyAdapter.setOnItemClickListener(new BzjMoenyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int pos) {
                // Single choice: every bean is cleared, then only the tapped one is set. With
                // three items and pos 1 the flags become false, true, false, and itemId takes item
                // 1's id.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;

                }
                listBeans.get(pos).isSelect = true;
                itemId = listBeans.get(pos).id;
                money = listBeans.get(pos).amount;

                // The whole grid is redrawn so the previously selected cell loses its highlight.
                bzjMoenyAdapter.notifyDataSetChanged();
            }
        });

        imFinish.setOnClickListener(this);
        tvTuihuan.setOnClickListener(this);
        tvJilu.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One Bundle per click; each case fills only the keys its target reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imFinish:
                finish();
                break;
            case R.id.tvJilu://保证金记录
                bundle.putString("shopId",shopId);
                ActivitySwitcher.startFragment(this, BaozhengjinJiluFra.class,bundle);
                break;
            case R.id.tvSubmit://提交
                // itemId is null before any tap and after each shopData reload, so submit is
                // refused until an amount is chosen.
                if (StringUtil.isEmpty(itemId)) {
                    ToastUtil.show("请选择缴纳金额");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                // uid comes from shared preferences with a null default, so the map may carry a
                // null uid.
                map.put("uid", SharePrefUtil.getString(this, "uid", null));
                map.put("shopId", shopId);
                map.put("itemId", itemId);
                // The map goes through as a Serializable value, together with intentType "1", the
                // chosen amount and the shop id.
                bundle.putSerializable("params", (Serializable) map);
                bundle.putString("intentType", "1");
                bundle.putString("money", money);
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(this, PingtaiAuthPayFra.class, bundle);
                break;
            case R.id.tvTuihuan://保证金退还
                // This local money hides the field of the same name within this case. The balance
                // is read back from tvMoney, which shopData sets to "0.00" when the server sends
                // no value; that value, or any value at or below zero, only shows a toast.
                double money = Double.parseDouble(tvMoney.getText().toString());
                if(money<=0){
                    ToastUtil.show("暂无可退还的保证金");
                   return;
                }
                // The dialog is shown the displayed balance. It reports name, card number and bank
                // name; refundDeposit takes username, bank and card.
                new BaozhengjinTHDialogFra().setData(tvMoney.getText().toString(), new BaozhengjinTHDialogFra.OnDismissClick() {
                    @Override
                    public void onDismissClick(String text1, String text2, String text3) {

                        refundDeposit(text1,text3,text2);
                    }
                }).show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Posts shopId and walks authList, and only entries of type "1" change the screen. Their
     * content goes into the WebView as HTML, their value into tvMoney, and their itemList replaces
     * listBeans. If several entries have type "1", the last one's data remains.
     */
    private void shopData() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);

        OkHttpHelper.getInstance().post_json(this, Url.shopData, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                for (int i = 0; i < resultBean.authList.size(); i++) {
                    switch (resultBean.authList.get(i).type) {
                        case "1":
                            // With a null base URL the WebView uses about:blank as the page
                            // address for this HTML string.
                            webView.loadDataWithBaseURL(null, resultBean.authList.get(i).content, "text/html", "UTF-8", null);
                            if(StringUtil.isEmpty(resultBean.authList.get(i).value)){
                                tvMoney.setText("0.00");
                            }else{
                                tvMoney.setText(resultBean.authList.get(i).value);
                            }

                            // Clearing the list also drops the selection, so itemId and money are
                            // reset with it and submit cannot send an id no longer shown.
                            listBeans.clear();
                            itemId = null;
                            money = null;
                            for (int j = 0; j < resultBean.authList.get(i).itemList.size(); j++) {
                                // Each server item is copied into a fresh bean with isSelect
                                // false, so no amount starts selected.
                                DataListBean dataListBean = new DataListBean();
                                dataListBean.id = resultBean.authList.get(i).itemList.get(j).id;
                                dataListBean.amount = resultBean.authList.get(i).itemList.get(j).amount;
                                dataListBean.category = resultBean.authList.get(i).itemList.get(j).category;
                                dataListBean.days = resultBean.authList.get(i).itemList.get(j).days;
                                dataListBean.isSelect = false;
                                listBeans.add(dataListBean);
                            }
                            bzjMoenyAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            }

            // A failed load leaves the current balance, list and selection as they were.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 保证金退还
     */
    private void refundDeposit(String username,String bank,String card) {
        // Sends the refund with the details from the dialog. On success shopData reloads, so
        // tvMoney shows the new balance.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("username", username);
        map.put("bank", bank);
        map.put("card", card);

        OkHttpHelper.getInstance().post_json(this, Url.refundDeposit, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                shopData();
            }

            // On failure nothing is reloaded and the screen keeps its old balance.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate and each return from the pay or
        // record screens, so the page is fetched again each time.
        shopData();
    }
}
