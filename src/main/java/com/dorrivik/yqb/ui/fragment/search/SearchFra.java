/*
 * Runs a goods search screen. On start it reads the shop type from the arguments and loads
 * suggested keywords into a flow layout as tappable text views. The first search, from a chip or
 * the search button, adds a GoodsSearchResultFra into flResult with the keywords and shop type,
 * and hides the chips. Each later search keeps that child and posts a SearchEvent on the default
 * EventBus instead. resultFra is the state that decides between the two paths.
 */
package com.dorrivik.yqb.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.event.SearchEvent;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Response;

/**
 * Goods search: recommended keywords, then GoodsSearchResultFra for the typed ones. Later searches
 * reach the shown results through a SearchEvent.
 */
public class SearchFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.flKeywords)
    FlowLayout flKeywords;
    Unbinder unbinder;
    /**
     * Null until the first search passes the empty check; after that, search takes the event path.
     */
    private GoodsSearchResultFra resultFra;
    private String shopType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The home tabs pass the shop type as the int "type", the shop screens as the string "shopType".
        shopType = getArguments().containsKey("type") ? getArguments().getInt("type") + "" : getArguments().getString("shopType");
        tvSearch.setOnClickListener(this);
        getKeywords();
    }

    private void getKeywords() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopType", shopType);
        mOkHttpHelper.post_json(getContext(), Url.keywords, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The response can arrive after onDestroyView has unbound the views, which leaves
                // flKeywords null.
                if (flKeywords == null) {
                    return;
                }
                if (resultBean.dataList == null) {
                    return;
                }
                // Each chip puts its title into the box and then searches, so it goes through the
                // same empty check and first-or-later branch as the button.
                for (final DataListBean bean : resultBean.dataList) {
                    TextView tv = new TextView(mContext);
                    tv.setText(bean.title);
                    tv.setPadding(20, 10, 20, 10);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etSearch.setText(bean.title);
                            search();
                        }
                    });
                    flKeywords.addView(tv);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void search() {
        String keywords = etSearch.getText().toString().trim();
        // An empty or all-space box shows the input's hint as a toast and sends nothing.
        if (keywords.isEmpty()) {
            ToastUtil.show(etSearch.getHint());
            return;
        }
        if (resultFra == null) {
            resultFra = new GoodsSearchResultFra();
            Bundle bundle = new Bundle();
            bundle.putString("keywords", keywords);
            bundle.putString("shopType", shopType);
            resultFra.setArguments(bundle);
            // Keywords reach the child through its arguments only this once. The chips stay
            // hidden, since nothing in this class shows them again.
            getChildFragmentManager().beginTransaction().add(R.id.flResult, resultFra).commit();
            flKeywords.setVisibility(View.GONE);
        } else {
            EventBus.getDefault().post(new SearchEvent(keywords));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                search();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks that finish later see null fields.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }
}
