package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.dorrivik.yqb.bean.ResultBean;

/**
 * Plays a user's or a shop's video list from index, as VideoPlayOnlyAct does.
 */
public class VideoPlayAct extends VideoPlayOnlyAct {

    public static void start(Context context, int index, ResultBean bean, int page) {
        Intent intent = new Intent(context, VideoPlayAct.class);
        intent.putExtra("index", index);
        intent.putExtra("bean", bean);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }
}
