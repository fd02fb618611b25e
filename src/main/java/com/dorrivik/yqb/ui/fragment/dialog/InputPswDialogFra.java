package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.view.ActivationCodeBox;

/**
 * Asks for the six-digit pay password; "done" hands it to the listener and closes the dialog.
 */
public class InputPswDialogFra extends DialogFragment {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.activationCode)
    ActivationCodeBox activationCode;
    @BindView(R.id.tvDone)
    TextView tvDone;
    Unbinder unbinder;
    private OnInputDone onInputDone;

    /**
     * Returns this so it can be chained before show().
     */
    public InputPswDialogFra setOnInputDone(OnInputDone onInputDone) {
        this.onInputDone = onInputDone;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View frView = inflater.inflate(R.layout.dialog_fra_input_psw, null);
        unbinder = ButterKnife.bind(this, frView);
        ivBack.setOnClickListener(v -> dismiss());
        tvDone.setOnClickListener(v -> {
            dismiss();
            onInputDone.onInputDone(activationCode.getText().toString());
        });
        return frView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnInputDone {
        void onInputDone(String psw);
    }
}
