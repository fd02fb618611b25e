/*
 * Shows the profile of the anchor whose id is held in AppConsts.anchorId, in a full-width dialog
 * that slides in at the bottom of the screen. Each onResume restyles the window, then posts uid
 * (from shared preferences) and that id to Url.anchorInfo. A successful reply fills the icon, the
 * name, two counters and the follow label. The follow button only posts an AttentAnchorEvent for
 * another subscriber to act on, and the home button opens AnchorHomeAct with the same id; both
 * buttons then close the dialog.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.AttentAnchorEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.AnchorHomeAct;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AnchorInfoDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Root view returned by onCreateView; the ButterKnife fields below are bound against it and
     * cleared again through unbinder in onDestroyView.
     */
    View frView;
    Unbinder unbinder;
    @BindView(R.id.tvAtten)
    TextView tvAtten;
    @BindView(R.id.tvUserHome)
    TextView tvUserHome;
    @BindView(R.id.tvAnchorName)
    TextView tvAnchorName;
    @BindView(R.id.tvFanNum)
    TextView tvFanNum;
    @BindView(R.id.tvSlNum)
    TextView tvSlNum;
    @BindView(R.id.ivAnchorIcon)
    CircleImageView ivAnchorIcon;

    Window window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A window feature can only be requested before the dialog's content is set, and that
        // happens after onCreateView returns; this drops the title bar so only the inflated layout
        // shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_anchor_info, null);
        unbinder = ButterKnife.bind(this, frView);
        tvUserHome.setOnClickListener(this);
        tvAtten.setOnClickListener(this);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Styling is redone on every resume: the transparent background removes the default dialog
        // frame, and the window is pinned to the bottom with its width forced to the full screen
        // width.
        window = getDialog().getWindow();//获取window对象
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);

        // The profile is fetched again each time the dialog resumes, so coming back to it
        // refreshes the follow label.
        anchorInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Following is not done here; the event passes it on to whatever subscriber is
            // registered on the default EventBus.
            case R.id.tvAtten:
                EventBus.getDefault().post(new AttentAnchorEvent());
                dismiss();
                break;
            case R.id.tvUserHome:
                bundle.putString("anchorId", AppConsts.anchorId);
                ActivitySwitcher.start(getActivity(), AnchorHomeAct.class, bundle);
                dismiss();
                break;
        }
    }

    //主播信息
    private void anchorInfo() {
        // Both values come from shared state: uid falls back to an empty string when none is
        // stored, and AppConsts.anchorId must already be set before the dialog is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("anchorId", AppConsts.anchorId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.anchorInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The reply can arrive after onDestroyView has unbound the views and set them to
                // null; checking one field stops the callback from writing into a torn-down
                // layout.
                if (ivAnchorIcon == null) {
                    return;
                }
                PicassoUtil.setImag(getContext(), resultBean.anchorIcon, ivAnchorIcon);
                tvAnchorName.setText(resultBean.anchorName);
                tvFanNum.setText(resultBean.fanNum);
                tvSlNum.setText(resultBean.slNum);
                // Only the exact string "1" shows the followed label; any other value shows the
                // plain follow label.
                if (resultBean.isAtte.equals("1")) {
                    tvAtten.setText("已关注");
                } else {
                    tvAtten.setText("关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

}
