/*
 * Bottom share sheet: onCreateView inflates and binds the layout and routes all four rows to this
 * fragment's onClick. onResume pins the dialog window to the bottom at full screen width with a
 * slide animation. onClick maps the tapped row to a SHARE_MEDIA target, hands it to ShareUtil and
 * then dismisses the dialog; Cancel has no case and only dismisses.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom share menu: shares AppConsts.SHAREURL with SHARETITLE and SHAREDES, which the caller sets
 * first, to WeChat, WeChat Moments or QQ.
 */
public class ShareFra extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.llPyq)
    LinearLayout llPyq;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requesting no title has to happen before the dialog gets its content, which is why it is
        // done here rather than in onResume.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_share, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, frView);
        llWx.setOnClickListener(this);
        llPyq.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the bottom gravity, width and animation are applied again
        // whenever the dialog comes back to the foreground.
        Window window = getDialog().getWindow();
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Setting the width to the screen width makes the sheet span the whole bottom edge instead
        // of the default dialog width.
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no click handling may touch them once the
        // view is gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llWx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.llPyq:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.llQQ:
                share(SHARE_MEDIA.QQ);
                break;
        }
        // This runs after every click, so a share always closes the sheet, and so does Cancel,
        // which matches no case above.
        dismiss();
    }

    private void share(SHARE_MEDIA media) {
        // Only the url, the description and the chosen media are passed, and the share starts from
        // the host activity.
        ShareUtil.getInstance().share(getActivity(), AppConsts.SHAREURL, AppConsts.SHAREDES, media);
    }
}
