// Stand-in for JPush's JPushInterface (not served here; the push service can't be had).
// No push registration happens: the device stays unregistered, so its registration id is "",
// as JPush answers before registration.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
