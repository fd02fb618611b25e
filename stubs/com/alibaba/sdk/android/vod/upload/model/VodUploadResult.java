// Stand-in for Aliyun VOD upload's result (not served here; the VOD upload service can't be had).
// The app reads nothing from it.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
}
