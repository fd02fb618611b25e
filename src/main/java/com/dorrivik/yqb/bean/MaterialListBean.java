/*
 * Serializable material entry holding maid, name and stocks, all kept as strings.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class MaterialListBean implements Serializable {

    public String maid;
    public String name;
    public String stocks;
}
