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

import okhttp3.Response;

/**
 * Goods search: recommended keywords, then GoodsSearchResultFra for the typed ones. Later searches
 * reach the shown results through a SearchEvent.
 */
public class SearchFra extends TitleFragment {
    private EditText etSearch;
    private FlowLayout flKeywords;
    private GoodsSearchResultFra resultFra;
    private String shopType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_search, container, false);
        etSearch = rootView.findViewById(R.id.etSearch);
        flKeywords = rootView.findViewById(R.id.flKeywords);
        shopType = getArguments().getString("shopType");
        rootView.findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        getKeywords();
        return rootView;
    }

    private void getKeywords() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopType", shopType);
        mOkHttpHelper.post_json(getContext(), Url.keywords, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList == null) {
                    return;
                }
                for (DataListBean bean : resultBean.dataList) {
                    TextView tv = new TextView(mContext);
                    tv.setText(bean.title);
                    tv.setPadding(20, 10, 20, 10);
                    tv.setOnClickListener(v -> {
                        etSearch.setText(bean.title);
                        search();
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
            getChildFragmentManager().beginTransaction().add(R.id.flResult, resultFra).commit();
            flKeywords.setVisibility(View.GONE);
        } else {
            EventBus.getDefault().post(new SearchEvent(keywords));
        }
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }
}
