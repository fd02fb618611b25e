/*
 * Inflates the fra_video_list layout and does no further setup in initView.
 */
package com.dorrivik.yqb.ui.fragment.video;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.CachableFrg;

public class PxkcFra extends CachableFrg {
    @Override
    protected int rootLayout() {
        return R.layout.fra_video_list;
    }

    @Override
    protected void initView() {

    }
}
