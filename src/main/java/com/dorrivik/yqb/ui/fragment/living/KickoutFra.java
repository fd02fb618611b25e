/*
 * Shows the page that appears when the viewer is kicked out of a live room, with the anchor's
 * avatar and nickname. onCreateView inflates the layout, binds the views and then fills them from
 * the fragment arguments. Tapping the home text broadcasts a go-home event and closes the hosting
 * activity. The unbinder is released in onDestroyView.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 踢出来时的页面
 */
public class KickoutFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvToHome)
    TextView tvToHome;

    /**
     * Filled from the "anchorIcon" and "anchorName" arguments in initView.
     */
    private String anchorIcon, anchorName;

    Unbinder unbinder;
    String anchorId, roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_living_kickout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The caller must supply arguments; a missing key yields null, which leaves the name empty
        // and passes null to the image loader.
        anchorIcon = getArguments().getString("anchorIcon");
        anchorName = getArguments().getString("anchorName");
        PicassoUtil.setImag(mContext, anchorIcon, ivIcon);
        tvNickName.setText(anchorName);
        tvToHome.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they must not be used after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvToHome:
                // The event is sent before the activity finishes, so listeners learn of the move
                // home while this screen still exists.
                eventCenter.sendType(EventCenter.EventType.EVT_TOHOME);
                act.finishSelf();
                break;
        }
    }

    @Override
    public String getTitleName() {
        // An empty title is returned because this page shows no title text.
        return "";
    }
}
