/*
 * Entry for the indexlib index-bar list. getTarget hands the base class the name to index, and the
 * top flag decides whether that name is converted to pinyin and whether a suspension header is
 * shown.
 */
package com.dorrivik.yqb.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class PinpaiBean extends BaseIndexPinyinBean {

    /**
     * 标题
     */
    private String name;

    // 是否置顶
    private boolean isTop;

    List<DataListBean> dataListBeans;

    public List<DataListBean> getDataListBeans() {
        return dataListBeans;
    }

    public void setDataListBeans(List<DataListBean> dataListBeans) {
        this.dataListBeans = dataListBeans;
    }

    public PinpaiBean() {
    }

    public PinpaiBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this so setters can be chained, for example new
     * PinpaiBean().setName(n).setTop(true).
     */
    public PinpaiBean setName(String name) {
        this.name = name;
        return this;
    }
    public boolean isTop() {
        return isTop;
    }
    public PinpaiBean setTop(boolean top) {
        isTop = top;
        return this;
    }
    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
