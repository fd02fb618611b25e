package com.dorrivik.yqb.ui.fragment.shopping;

import java.util.Map;

/**
 * 平台自营: the platform's own goods (productList with ziying "1").
 */
public class PtzyGoodsFra extends PtzqGoodsFra {

    @Override
    protected void putParams(Map<String, Object> map) {
        map.put("ziying", "1");
    }

    @Override
    public String getTitleName() {
        return "平台自营";
    }
}
