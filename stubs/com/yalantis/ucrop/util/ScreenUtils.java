// Stand-in for uCrop's com.yalantis.ucrop.util.ScreenUtils, which the served PictureSelector does not bundle;
// it hands on to PictureSelector's com.luck.picture.lib.tools.ScreenUtils.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return com.luck.picture.lib.tools.ScreenUtils.getScreenWidth(context);
    }
}
