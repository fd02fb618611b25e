// Stand-in for RongCloud IMKit's unread-count observer (not served here; the IM service can't be had).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
