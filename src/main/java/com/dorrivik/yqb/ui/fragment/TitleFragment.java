package com.dorrivik.yqb.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.yqb.GlobalBeans;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.ui.activity.FrgHostAct;
import com.dorrivik.yqb.utils.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the screens. Each subclass inflates its own layout into rootView in onCreateView; the host
 * activity shows getTitleName() in its title bar.
 */
public class TitleFragment extends Fragment implements EventCenter.EventListener {
    protected View rootView;
    // the host activity; null when the fragment sits in another activity
    protected FrgHostAct act;
    protected Context mContext;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    protected String userId;
    protected EventCenter eventCenter;
    protected String lat;
    protected String lng;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof FrgHostAct) {
            act = (FrgHostAct) context;
        }
        userId = SharePrefUtil.getString(context, "uid", "");
        lat = SharePrefUtil.getString(context, "lat", "");
        lng = SharePrefUtil.getString(context, "lng", "");
        eventCenter = GlobalBeans.getSelf().getEventCenter();
    }

    public String getTitleName() {
        return "";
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
