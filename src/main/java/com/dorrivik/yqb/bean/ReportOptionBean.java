/*
 * Same shape as ReasonListBean: BaseBean plus a dataList of strings.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class ReportOptionBean extends BaseBean {
   public List<String> dataList;
}
