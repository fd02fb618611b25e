package com.dorrivik.yqb.ui.fragment.jfdh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * 填写报单 of an exchange product ("productId", "name", "infoBean"). The first commit says nothing of
 * the form itself, so it shows the product's name under its title.
 */
public class TxbdFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_txbd, container, false);
        ((TextView) rootView.findViewById(R.id.tvName)).setText(getArguments().getString("name"));
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "填写报单";
    }
}
