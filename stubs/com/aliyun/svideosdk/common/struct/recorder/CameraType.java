// Stand-in for the Aliyun short-video SDK's CameraType (not served here; the SDK can't be had).
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    FRONT
}
