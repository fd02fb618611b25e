/*
 * Wraps a list of ProvinceBean in one package-private field, with no accessors.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class JsonProvinceBean {
    List<ProvinceBean> provinceBeans;
}
