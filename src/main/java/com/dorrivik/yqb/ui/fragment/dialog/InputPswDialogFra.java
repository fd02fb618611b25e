package com.dorrivik.yqb.ui.fragment.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.yqb.view.ActivationCodeBox;

/**
 * Pay password entry: the views InputPswDialogFra_ViewBinding fills. No screen opens it.
 */
public class InputPswDialogFra {
    ImageView ivBack;
    ActivationCodeBox activationCode;
    TextView tvDone;
}
