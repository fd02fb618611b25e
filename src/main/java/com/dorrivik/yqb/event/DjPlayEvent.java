package com.dorrivik.yqb.event;

import com.dorrivik.yqb.bean.DataBean;

/**
 * A chapter picked in a course's chapter list, to be played.
 */
public class DjPlayEvent {
    public DataBean videoBean;
}
