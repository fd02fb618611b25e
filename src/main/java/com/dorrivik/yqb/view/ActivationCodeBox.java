package com.dorrivik.yqb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The pay password's entry box, the type of InputPswDialogFra's activationCode.
 */
public class ActivationCodeBox extends AppCompatEditText {
    public ActivationCodeBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
