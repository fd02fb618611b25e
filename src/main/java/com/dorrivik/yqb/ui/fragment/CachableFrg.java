package com.dorrivik.yqb.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.yqb.GlobalBeans;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.utils.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the tab and pager fragments: inflates rootLayout(), binds its views, then calls initView().
 * The view is made once and kept, so a tab that comes back shows the same view without a second initView().
 */
public abstract class CachableFrg extends Fragment implements EventCenter.EventListener {
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    protected String userId;
    protected EventCenter eventCenter;
    protected String lat;
    protected String lng;
    protected String city;
    private View cachedView;

    protected abstract int rootLayout();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userId = SharePrefUtil.getString(context, "uid", "");
        lat = SharePrefUtil.getString(context, "lat", "");
        lng = SharePrefUtil.getString(context, "lng", "");
        eventCenter = GlobalBeans.getSelf().getEventCenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, cachedView);
            initView();
        } else if (cachedView.getParent() != null) {
            ((ViewGroup) cachedView.getParent()).removeView(cachedView);
        }
        return cachedView;
    }

    @Override
    public void onEvent(EventCenter.HcbEvent e) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (EventCenter.EventType t : EventCenter.EventType.values()) {
            eventCenter.unregistEvent(this, t);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Screens that register on EventBus without unregistering themselves are released here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
