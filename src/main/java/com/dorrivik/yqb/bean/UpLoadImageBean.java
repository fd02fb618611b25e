/*
 * Extends BaseBean with one string list, left null until assigned.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class UpLoadImageBean extends BaseBean {
    public List<String> dataList;
}
