package com.dorrivik.yqb.view;

import android.content.Context;

/**
 * The same notice as HintDialog (content, then title), used where the text is a rule to
 * acknowledge; shown without a listener the button just closes it.
 */
public class HintDialog2 extends HintDialog {

    public HintDialog2(Context context, String content, String title, String buttonText, boolean isCancel) {
        super(context, content, title, buttonText, isCancel);
    }
}
