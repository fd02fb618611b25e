/*
 * Adds a list of strings to BaseBean, null until assigned.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class SaleOptionBean extends BaseBean {

    public List<String> dataList;

}
