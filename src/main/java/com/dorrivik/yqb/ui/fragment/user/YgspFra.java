package com.dorrivik.yqb.ui.fragment.user;

import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * 已购视频: the first commit only opens this screen; nothing says what it shows beyond its title.
 */
public class YgspFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "已购视频";
    }
}
