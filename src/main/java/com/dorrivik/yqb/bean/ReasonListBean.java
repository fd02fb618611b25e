/*
 * Extends BaseBean with one public list of strings named dataList.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class ReasonListBean extends BaseBean {
   public List<String> dataList;
}
