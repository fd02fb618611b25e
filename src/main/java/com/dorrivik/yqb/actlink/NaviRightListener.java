package com.dorrivik.yqb.actlink;

import android.view.View;

/**
 * A hosted fragment that wants the title bar's right button.
 */
public interface NaviRightListener {
    /**
     * String resource id of the button's text.
     */
    int rightText();

    void onRightClicked(View v);
}
