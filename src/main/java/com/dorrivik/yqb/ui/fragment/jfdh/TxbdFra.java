/*
 * Form for filing an exchange claim. onCreateView shows the category name, takes the product list
 * from the "infoBean" argument and preselects its first entry. Tapping the product opens a list
 * dialog that replaces the shown name. Submit checks that product, number and code are filled,
 * then posts them together with the user id and the "productId" argument to Url.submit. On success
 * it shows the server's note and closes the host.
 */
package com.dorrivik.yqb.ui.fragment.jfdh;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.dorrivik.yqb.bean.CategoryBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 填写报单 of an exchange category ("productId", "name", "infoBean"): the product of its list, the
 * number of shares and the exchange code, sent with submit.
 */
public class TxbdFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Set only when infoBean has a non-empty product list. Otherwise it stays null and tvProduct
     * gets no click listener, so the product branch of onClick runs only when a list exists.
     */
    private List<CategoryBean.InfoBean.ProductListBean> products;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_txbd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvName.setText(getArguments().getString("name"));
        CategoryBean.InfoBean infoBean = (CategoryBean.InfoBean) getArguments().getSerializable("infoBean");
        if (infoBean != null && infoBean.getProduct_list() != null && !infoBean.getProduct_list().isEmpty()) {
            products = infoBean.getProduct_list();
            // The first product is preselected, so the product field is never empty at submit time
            // when a list exists.
            tvProduct.setText(products.get(0).getName());
            tvProduct.setOnClickListener(this);
        }
        tvSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvProduct:
                // The names are rebuilt from products on each tap, so index which in the dialog
                // matches the index in the list.
                final String[] names = new String[products.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = products.get(i).getName();
                }
                new AlertDialog.Builder(mContext).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the chosen name is kept, and submit sends this text as the product.
                        tvProduct.setText(names[which]);
                    }
                }).show();
                break;
            case R.id.tvSubmit:
                // The fields are checked in the order product, number, code, and the first empty
                // one shows its own hint as the toast and stops. For example, a filled product
                // with an empty etNum shows etNum's hint. EditText is a TextView, so all three fit
                // the array.
                for (TextView tv : new TextView[]{tvProduct, etNum, etCode}) {
                    if (TextUtils.isEmpty(tv.getText())) {
                        ToastUtil.show(tv.getHint().toString());
                        return;
                    }
                }
                submit();
                break;
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The category id sent to the server comes from the "productId" argument.
        map.put("cat_id", getArguments().getString("productId"));
        map.put("product", tvProduct.getText().toString());
        // Number and code are sent as the raw strings the user typed.
        map.put("num", etNum.getText().toString());
        map.put("exchangeCode", etCode.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.submit, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtil.show(bean.resultNote);
                // On success the host activity is closed, so the form cannot be sent twice from
                // this screen.
                act.finishSelf();
            }

            // Nothing happens here on failure, so the form stays open with its input intact.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the field references are null from here on.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "填写报单";
    }
}
