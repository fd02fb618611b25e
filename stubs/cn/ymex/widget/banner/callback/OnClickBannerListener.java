// Stand-in for cn.ymex banner's OnClickBannerListener (not served by any registry here): a tap on a page.
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface OnClickBannerListener<V extends View, T> {
    void onClickBanner(V view, T data, int position);
}
