/*
 * Dialog that shows a given amount and collects three bank-related text fields. setData supplies
 * the amount and a callback and should be called before the dialog is shown, because onCreateView
 * writes the amount into tvJine and submitting calls the callback. The submit button checks the
 * three fields in order, and the first empty one stops it with a toast. Once all are filled, it
 * passes the three strings to the callback and dismisses the dialog. onResume centers the window
 * and sets it to screen width on a transparent background.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;

public class BaozhengjinTHDialogFra extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imDissmiss)
    ImageView imDissmiss;
    @BindView(R.id.tvJine)
    TextView tvJine;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etBankCode)
    EditText etBankCode;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.llBank)
    LinearLayout llBank;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    private Window window;
    private String moeny;
    private OnDismissClick onDismissClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Window features have to be requested before the dialog's content is set, so this runs
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout size is not applied here; the width is set
        // on the window in onResume.
        View rootView = inflater.inflate(R.layout.dialog_fra_bangzhengjinth, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        tvJine.setText(moeny);

        btSubmit.setOnClickListener(this);
        imDissmiss.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imDissmiss:
                dismiss();
                break;

            case R.id.btSubmit:
                // Checks go in the order name, card number, bank name, and only the first empty
                // field's message is shown.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入开户人姓名");
                    return;
                }
                if (StringUtil.isEmpty(etBankCode.getText().toString())) {
                    ToastUtil.show("请输入银行卡号");
                    return;
                }
                if (StringUtil.isEmpty(etBankName.getText().toString())) {
                    ToastUtil.show("请输入开户行名称");
                    return;
                }
                // Sends the text exactly as typed; it is not trimmed.
                onDismissClick.onDismissClick(etName.getText().toString(), etBankCode.getText().toString(), etBankName.getText().toString());
                dismiss();

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done in onResume, when getDialog() returns a dialog whose window can be changed.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        // Full screen width makes the dialog span the whole screen horizontally, while
        // Gravity.CENTER places it vertically.
        params.width = (AppUtil.getScreenWidth(getContext()));
        window.setAttributes(params);
    }

    /**
     * Returns this so the setup can be chained with the show call.
     */
    public BaozhengjinTHDialogFra setData(String moeny, OnDismissClick onDismissClick) {
        this.onDismissClick = onDismissClick;
        this.moeny = moeny;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this runs, all fields bound with BindView are null.
        unbinder.unbind();
    }

    /**
     * Gets the three values entered, in the order name, card number, bank name, only after all
     * three are non-empty.
     */
    public interface OnDismissClick {
        void onDismissClick(String name, String code, String bankName);
    }
}
