// Stand-in for the Aliyun short-video SDK's VideoDisplayMode (not served here; the SDK can't be had).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    FILL
}
