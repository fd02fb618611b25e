package com.dorrivik.yqb.bean;

import java.io.Serializable;

/**
 * Element type of DataobjectBean.configuresList; no field of it is read.
 */
public class ConfiguresListBean implements Serializable {
}
