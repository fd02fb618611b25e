/*
 * Shows the user's partner details and links to renewal, benefit details, wallet and product
 * screens. initView registers click handlers on four views and starts two independent requests:
 * getPartnerDetail fills the expiry, name, phone, area and the monthly and total figures, and
 * makerDetail stores the benefit-details link in url. onClick routes each of the four views to a
 * screen, passing a bundle where one is needed, and tvQuanyi opens WebFra only once url is set.
 * onDestroyView unbinds the views and nulls unbinder, which the partner-detail callback checks
 * before touching any view.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.ui.fragment.user.WdqbFra;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//共富首页
public class GongfuYFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.imTop)
    ImageView imTop;
    @BindView(R.id.tvQuanyi)
    TextView tvQuanyi;
    @BindView(R.id.tvDaoqiTime)
    TextView tvDaoqiTime;
    @BindView(R.id.tvXufei)
    TextView tvXufei;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvZhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tvShoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.tvBenyue)
    TextView tvBenyue;
    @BindView(R.id.tvLeiji)
    TextView tvLeiji;
    @BindView(R.id.tvQuyu)
    TextView tvQuyu;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.riBottom)
    RoundedImageView riBottom;


    /**
     * Non-null only while views are bound; its null value tells late callbacks the views are gone.
     */
    Unbinder unbinder;
    /**
     * Set only when makerDetail succeeds. It stays null until then, so tapping tvQuanyi earlier
     * requests it again instead of opening WebFra.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_gongfuy, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps unbind to one call; a second call on the binding would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        tvXufei.setOnClickListener(this);
        tvQuanyi.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        riBottom.setOnClickListener(this);
        getPartnerDetail();
        makerDetail();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvXufei:
                // Only the uid goes in the map; HashMap is Serializable, so the cast holds when
                // the bundle stores it.
                Map<String, String> map = new HashMap<>();
                map.put("uid", userId);
                bundle.putSerializable("params", (Serializable) map);
                // GongfuPayFra receives isXufei "1" and type "5" with the params map.
                bundle.putString("isXufei", "1");
                bundle.putString("type", "5");
                ActivitySwitcher.startFragment(getActivity(), GongfuPayFra.class, bundle);
                break;
            case R.id.tvQuanyi:
                // A null or empty url starts makerDetail again instead of opening anything; the
                // user must tap again after it succeeds.
                if (!StringUtil.isNotEmpty(url)) {
                    makerDetail();
                    break;
                }
                bundle.putString("url", url);
                bundle.putString("title", "权益详情");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvDetail:
                ActivitySwitcher.startFragment(getActivity(), WdqbFra.class);
                break;
            case R.id.riBottom:
                ActivitySwitcher.startFragment(getActivity(),GongfuProductFra.class);
                break;
        }
    }

    //云代理信息
    private void getPartnerDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.getPartnerDetail, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A response may arrive after onDestroyView; unbinder is then null and the
                // released views are not touched.
                if (unbinder == null) {
                    return;
                }
                // A blank endDate is shown as a permanent, non-expiring term rather than an empty
                // date.
                if (StringUtil.isNotEmpty(resultBean.endDate)) {
                    tvDaoqiTime.setText("到期时间："+resultBean.endDate);
                }else {
                    tvDaoqiTime.setText("到期时间：永久");
                }

                tvName.setText(resultBean.name);
                tvShoujihao.setText(resultBean.phone);
                tvSite.setText(resultBean.area);
                tvBenyue.setText(resultBean.monthData);//本月共富
                tvLeiji.setText(resultBean.amount);//累计共富


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    //权益详情链接
    private void makerDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Same type value "5" that the renewal button passes to GongfuPayFra.
        params.put("type", "5");
        mOkHttpHelper.post_json(getContext(), Url.makerDetail, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only the field is written here, so no view guard is needed; each success
                // replaces the previous link.
                url = resultBean.url;
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }


        });
    }

    @Override
    public String getTitleName() {
        return "软件使用用户";
    }

}
