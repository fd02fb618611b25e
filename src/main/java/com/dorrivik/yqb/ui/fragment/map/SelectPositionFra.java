package com.dorrivik.yqb.ui.fragment.map;

/**
 * Location picker of the video publishing screens: the same AddressEvent form as SelectAddressFra.
 */
public class SelectPositionFra extends SelectAddressFra {

    @Override
    public String getTitleName() {
        return "所在位置";
    }
}
