/*
 * Serializable reply entry whose nickname, icon, content, ids and date are all strings.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;

public class ReplayBean implements Serializable {

    public String nickname, icon, content, replyName, childCounts;
    public String commentId, createDate, otherId;
}
