/*
 * Shows the exchange detail for one category id passed in the arguments. initView sets up the web
 * view and posts to the category endpoint; the response fills the product rows, the address
 * button's visibility, the HTML body and the customer-service URL, which a second request then
 * replaces with a server-provided one. The stored infoBean, name and kefuUrl are read later by the
 * click handler, so the buttons act on that data only after those responses arrive.
 */
package com.dorrivik.yqb.ui.fragment.jfdh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CategoryBean;
import com.dorrivik.yqb.bean.JfAddressBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.system.JfdhWebFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.AddressDialog;
import com.dorrivik.yqb.view.MyWebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class DhDetailFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvBd)
    TextView tvBd;
    @BindView(R.id.tvKf)
    TextView tvKf;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    /**
     * Wrapper view; the WebView inside it is taken in initView and kept in webView.
     */
    @BindView(R.id.webView)
    MyWebView myWebView;
    private String catId;
    WebView webView;
    private String kefuUrl;//客服
    CategoryBean.InfoBean infoBean;
    private String name;//产品名字

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_detail_dh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Must be present in the arguments; BankDetailFra supplies it under this key.
        catId = getArguments().getString("catId");

        // All three buttons go to onClick in this class, which dispatches by view id.
        tvBd.setOnClickListener(this);
        tvKf.setOnClickListener(this);
        tvAddress.setOnClickListener(this);

        webView = myWebView.getWebView();
        final WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        // JavaScript is needed for the image-resizing script prefixed to the content.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 8 MB (1024 * 1024 * 8 bytes) of application cache, stored in the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // Runs last so webView is configured before the response loads content into it.
        getBankDetail();
    }

    private void getBankDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("cat_id", catId);

        mOkHttpHelper.post_json(getContext(), Url.category, map, new SpotsCallBack<CategoryBean>(mContext) {
            @Override
            public void onSuccess(Response response, CategoryBean bean) {
                // Any exception while applying the response, including a null sign_type in the
                // switch, becomes a toast; steps already done stay applied.
                try {
                    if (bean.getInfo() != null) {
                        infoBean = bean.getInfo();
                        kefuUrl = infoBean.getKefu_url();
                        // Must follow the assignment above, since the request sends kefuUrl; until
                        // its reply arrives, taps open the category's URL.
                        getKefuUrl();//刷新客服
                        name = infoBean.getName();

                        if (infoBean.getProduct_list() != null) {
                            // Clearing first keeps a repeated load from duplicating rows.
                            llItem.removeAllViews();
                            for (int i = 0; i < infoBean.getProduct_list().size(); i++) {
                                addItem(infoBean.getProduct_list().get(i));
                            }
                        }

                        // Only "3" shows the address button; "1" and "2" hide it, and other values
                        // leave the layout's visibility unchanged.
                        switch (infoBean.getSign_type()) {
                            case "1":
                                tvAddress.setVisibility(View.GONE);
                                break;
                            case "2":
                                tvAddress.setVisibility(View.GONE);
                                break;
                            case "3":
                                tvAddress.setVisibility(View.VISIBLE);
                                break;
                        }

                        String Html = infoBean.getContent();
                        // The prepended script sets every img to full width with automatic height
                        // once the page loads, so images fit the screen.
                        String HtmlHead = "<script type='text/javascript'> \n" +
                                "window.onload = function()\n" +
                                "{var $img = document.getElementsByTagName('img');" +
                                "for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}" +
                                "</script>";

                        String finalHtml = HtmlHead + Html;
                        // With a null base URL, relative links in the content have nothing to
                        // resolve against.
                        webView.loadDataWithBaseURL(null, finalHtml, "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    ToastUtil.show("暂无数据");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getKefuUrl() {
        Map<String, Object> map = new HashMap<>();
        // Sends the URL from the category response along with the user id.
        map.put("kefuUrl", kefuUrl);
        map.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.getKefuUrl, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultBean bean) {
                // Overwrites the category's URL with the server's value; onClick ignores taps
                // while it is null.
                kefuUrl = bean.kefuUrl;
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("cat_id", catId);
        map.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.getAddress, map, new SpotsCallBack<JfAddressBean>(mContext) {
            @Override
            public void onSuccess(Response response, final JfAddressBean bean) {
                JfAddressBean.AddressBean addressBean = bean.getAddress();
                // The dialog appears only when the reply contains an address; otherwise the tap
                // shows nothing.
                if (addressBean != null) {
                    new AddressDialog(mContext, addressBean.getConsignee(), addressBean.getAddress(), addressBean.getTel(), addressBean.getZipcode(), true).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void addItem(CategoryBean.InfoBean.ProductListBean bean) {
        // Inflated without a parent, so the row's root layout params from XML are dropped and
        // llItem gives it default ones when it is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dh_detail, null);

        TextView tvUnit = view.findViewById(R.id.tvUnit);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvNum = view.findViewById(R.id.tvLimits);

        tvNum.setText(bean.getLimits());
        tvName.setText(bean.getName());
        tvUnit.setText(bean.getUnit());
        // The shown price is 0.9 times the product price, e.g. a price of "100" yields 90.
        String price = BigDecimalUtils.multiply(bean.getPrice(), "0.9").toString();
        tvPrice.setText(price);

        llItem.addView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view goes away.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // One bundle serves every branch; only the branch taken fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvAddress:
                getAddress();
                break;
            case R.id.tvBd:
                // The category id is passed under the key productId; name and infoBean are null if
                // the button is tapped before the detail loads.
                bundle.putString("productId", catId);
                bundle.putString("name", name);
                bundle.putSerializable("infoBean", infoBean);
                ActivitySwitcher.startFragment(act, TxbdFra.class, bundle);
                break;
            case R.id.tvKf:
                // Taps are ignored until a URL has arrived from the category or service-URL
                // response.
                if (kefuUrl == null)
                    return;
                bundle.putString("url", kefuUrl);
                ActivitySwitcher.startFragment(act, JfdhWebFra.class, bundle);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "兑换详情";
    }
}
