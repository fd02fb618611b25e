/*
 * A titled search screen: the view is inflated from fra_video_search and bound, and a tap on
 * tvSearch runs search. A blank query shows the field's hint as a toast. Any other query is
 * trimmed and passed as the "keywords" argument of a results fragment, which takes the place of
 * whatever sits in the flResult container. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.dorrivik.yqb.ui.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.ToastUtil;

/**
 * Search of the video tab: each search shows its results in a new DjSearchResultFra.
 */
public class VideoSearchFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_video_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onCreateView has already set unbinder, and it must run only once per view.
        unbinder.unbind();
    }

    private void initView() {
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                search();
                break;
        }
    }

    private void search() {
        String keywords = etSearch.getText().toString().trim();
        // Input made only of spaces is trimmed to empty and counts as blank.
        if (keywords.isEmpty()) {
            ToastUtil.show(etSearch.getHint());
            return;
        }
        DjSearchResultFra resultFra = new DjSearchResultFra();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        resultFra.setArguments(bundle);
        // The child fragment manager keeps the results inside this fragment, and replace discards
        // the previous results.
        getChildFragmentManager().beginTransaction().replace(R.id.flResult, resultFra).commit();
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }
}
