package com.dorrivik.yqb.ui.fragment.user;

import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * 我的评价: the first commit only opens this screen; nothing says what it shows beyond its title.
 */
public class UserEvaluateFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "我的评价";
    }
}
