package com.dorrivik.yqb.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

/**
 * Search of the video tab: each search shows its results in a new DjSearchResultFra.
 */
public class VideoSearchFra extends TitleFragment {
    private EditText etSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_video_search, container, false);
        etSearch = rootView.findViewById(R.id.etSearch);
        rootView.findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        return rootView;
    }

    private void search() {
        String keywords = etSearch.getText().toString().trim();
        if (keywords.isEmpty()) {
            ToastUtil.show(etSearch.getHint());
            return;
        }
        DjSearchResultFra resultFra = new DjSearchResultFra();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        resultFra.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.flResult, resultFra).commit();
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }
}
