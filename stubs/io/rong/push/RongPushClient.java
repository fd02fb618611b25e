// Stand-in for RongCloud's push client (not served here; the push service can't be had).
// No push service is ever started here, so there is nothing to stop.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public static void stopService(Context context) {
    }

    public static void stopRongPush(Context context) {
    }
}
