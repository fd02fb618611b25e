/*
 * Collects a reason for cancelling an order in a full-width dialog anchored to the bottom of the
 * screen, and hands that reason to the caller. Five radio options each store a fixed reason
 * string, while the sixth clears it and reveals a text field. On submit, typed text wins over the
 * stored choice; if both are empty, a toast is shown and the dialog stays open. The listener must
 * be set with setOnConfirmClick before the user can submit.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.ToastUtil;

//取消订单
public class CancelOrderFra extends DialogFragment implements View.OnClickListener {
    View frView;
    Unbinder unbinder;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    Window window;

    /**
     * Current choice from the radio group; it is null until an option is picked and again after
     * the free-text option is chosen.
     */
    String reason;

    OnConfirmClick onConfirmClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_cancelorder, null);
        unbinder = ButterKnife.bind(this, frView);
        tvSubmit.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every change first hides and empties the text field, so text typed under the
                // last option never carries over into a preset choice; rBtn5 then shows the field
                // again.
                etReason.setVisibility(View.GONE);
                etReason.setText("");
                switch (checkedId) {
                    case R.id.rBtn0:
                        reason = "商品无货";
                        break;
                    case R.id.rBtn1:
                        reason = "不想要了";
                        break;
                    case R.id.rBtn2:
                        reason = "商品信息填写错误";
                        break;
                    case R.id.rBtn3:
                        reason = "地址信息填写错误";
                        break;
                    case R.id.rBtn4:
                        reason = "商品降价";
                        break;
                    case R.id.rBtn5:
                        // Clearing the stored reason means only typed text can pass the submit
                        // check for this option.
                        reason = null;
                        etReason.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        return frView;
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    public void onResume() {
        super.onResume();

        window = getDialog().getWindow();//获取window对象
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvSubmit:
                // Typed text overrides the stored choice. For example, picking rBtn5 and typing
                // nothing leaves reason null, so submit only shows the toast.
                if (!TextUtils.isEmpty(etReason.getText())) {
                    reason = etReason.getText().toString();
                }
                if (!TextUtils.isEmpty(reason)) {
                    // The dialog closes first, then the stored listener receives the reason; the
                    // listener must have been set.
                    dismiss();
                    onConfirmClick.onConform(reason);
                } else {
                    ToastUtil.show("请选择或输入取消原因");
                }
                break;
        }
    }

    /**
     * Implemented by the caller to receive the chosen or typed reason once submit succeeds.
     */
    public interface OnConfirmClick {
        void onConform(String reason);
    }

}
