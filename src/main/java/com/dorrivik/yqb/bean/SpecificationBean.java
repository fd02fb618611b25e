/*
 * Holds one id and value pair as two public strings.
 */
package com.dorrivik.yqb.bean;

public class SpecificationBean {
    public String id;
    public String value;
}
