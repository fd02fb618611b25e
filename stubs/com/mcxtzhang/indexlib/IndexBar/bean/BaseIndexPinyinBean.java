// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (com.mcxtzhang.indexlib), not served by any registry here.
// Written from the app's subclass (PinpaiBean): an item indexed by the text getTarget() returns, which says
// whether that text is to be turned into pinyin and whether the item shows a floating group header.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }
}
