package com.dorrivik.yqb;

import com.dorrivik.yqb.http.Url;

/**
 * Constants and the signed-in session's values shared by the screens.
 */
public class AppConsts {
    // session, filled from the server's replies
    public static String userId;
    public static String userIcon;
    public static String userName;
    public static String type;
    public static String anchor;
    public static String anchorId;
    public static String anchorPrice;
    public static String authstate;
    public static String blance;
    public static String city;
    public static String tcCity;
    public static String inviteCode;
    public static String prop;
    // "1" shows the local-city tab in MainActivity and the countryside tab on the home page
    public static String isSj = "1";

    // share texts, set before ShareFra opens; the title starts as the app's name, which the
    // permission prompts begin with
    public static String SHARETITLE = "YQB";
    public static String SHAREURL;
    public static String SHAREDES;

    // prefixes that an id or code is appended to
    public static final String ShareUrl = Url.IP + "/display/invite?code=";
    public static final String ShareGoodsUrl = Url.IP + "/display/goods?id=";
    public static final String ShareVideoUrl = Url.IP + "/display/video?id=";
    public static final String ShareYouhuiUrl = Url.IP + "/display/coupon?uid=";
    // appended to a video URL to get its first frame
    public static final String ViDEOEND = Url.VideoEnd;
    // salt of the SMS request sign: Md5.encode(timestamp + MSGSIGN)
    public static final String MSGSIGN = "yqb";
    // SharedPreferences key of the notification-hint switch
    public static final String DXTS = "dxts";
}
