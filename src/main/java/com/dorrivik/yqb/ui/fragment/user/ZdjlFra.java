/*
 * Shows the account-record page by hosting one SyListFra, given an empty "type" argument, in the
 * flContent container of its own layout.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * 账单记录: every balance change, the "全部" list of SyListFra (type "") with its paging.
 */
public class ZdjlFra extends TitleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zdjl, container, false);
        // Adds the list only on first creation. After a restore the child fragment manager brings
        // back the earlier SyListFra, so adding it again would stack a second list.
        if (savedInstanceState == null) {
            SyListFra fra = new SyListFra();
            Bundle bundle = new Bundle();
            bundle.putString("type", "");
            fra.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.flContent, fra).commit();
        }
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "账单记录";
    }
}
