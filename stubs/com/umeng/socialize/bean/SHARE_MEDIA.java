// Stand-in for Umeng share's platform enum (not served here; the share/sign-in service can't be had).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
