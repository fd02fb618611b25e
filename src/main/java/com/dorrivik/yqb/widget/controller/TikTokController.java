package com.dorrivik.yqb.widget.controller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The swipe feed's player controller: it has no controls of its own, only each page's
 * TikTokView, added as a control component when that page plays.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }
}
