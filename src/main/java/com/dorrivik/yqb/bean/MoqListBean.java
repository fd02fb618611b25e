/*
 * Serializable tier of two values kept as text, so callers must parse them before comparing or
 * computing.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class MoqListBean implements Serializable {

    public String count; // 起批量
    public String price; // 价格


}
