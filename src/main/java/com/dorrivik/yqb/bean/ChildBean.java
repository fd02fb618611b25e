/*
 * Serializable child entry holding a string name, id and flags, plus an isSelect boolean that
 * defaults to false.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class ChildBean implements Serializable {

    public String name;
    public String id;
    public String ji;
    public String isFree;
    public String isBuy;
    public boolean isSelect;
}
