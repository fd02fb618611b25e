package com.dorrivik.yqb.ui.fragment.user;

import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * 主播续费: the first commit only opens this screen; nothing says what it shows beyond its title.
 */
public class XfZhuBoFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "主播续费";
    }
}
