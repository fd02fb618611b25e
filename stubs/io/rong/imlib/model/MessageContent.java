// Stand-in for RongCloud IMLib's MessageContent (not served here; the IM service can't be had).
package io.rong.imlib.model;

public abstract class MessageContent {

    /** The sender's info attached to a received message; none is ever received here. */
    public UserInfo getUserInfo() {
        return null;
    }
}
