package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.dorrivik.yqb.bean.ResultBean;

/**
 * The home feeds' player: plays the given list from index, as VideoPlayOnlyAct does. The feeds pass
 * 0 and "" as the last two arguments, which nothing reads.
 */
public class HomeVideoPlayAct extends VideoPlayOnlyAct {

    public static void start(Context context, int index, ResultBean bean, int page, int unused, String unusedToo) {
        Intent intent = new Intent(context, HomeVideoPlayAct.class);
        intent.putExtra("index", index);
        intent.putExtra("bean", bean);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }
}
