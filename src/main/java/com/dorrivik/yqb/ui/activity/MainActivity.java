/*
 * Main tabbed screen: it builds a bottom tab bar of fragments through a FragmentTabHost, where the
 * list of tabs depends on AppConsts.isSj, and recolours the tab views whenever the selection
 * changes. At creation it connects the RongIM client with a stored token and fires asynchronous
 * requests for the version check, user profile and startup ad image. It clears caches and starts a
 * one-shot AMap location fix, asking for permission first if needed. Taps on the bar go through
 * onClick, and EventCenter events go through onEvent; both share selectIndex to skip re-selecting
 * the current tab. onTabChanged keeps the static curTab and tabIdx in step for highlighting. Views
 * must be bound and the tabs built before the first setTabSelected call.
 */
package com.dorrivik.yqb.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.GlobalBeans;
import com.dorrivik.yqb.HcbApp;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.dialog.VersionDialog;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.login.LoginFra;
import com.dorrivik.yqb.ui.fragment.main.HomeMineFra;
import com.dorrivik.yqb.ui.fragment.main.HomeOldFra;
import com.dorrivik.yqb.ui.fragment.main.HomeVideoFra;
import com.dorrivik.yqb.ui.fragment.main.ShoppingCar2;
import com.dorrivik.yqb.ui.fragment.main.TongChengFra;
import com.dorrivik.yqb.utils.AppUtils;
import com.dorrivik.yqb.utils.DataCleanManager;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.utils.cache.ProxyVideoCacheManager;
import com.dorrivik.yqb.view.NormalDialog;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Registers itself as tab-change listener, event-bus listener and click listener, so all three
 * kinds of callback arrive in this one instance.
 */
public class MainActivity extends BaseFragAct implements TabHost.OnTabChangeListener, EventCenter.EventListener, View.OnClickListener {

    /**
     * Used only by onBackPressed, where SECOND * 2 gives a 2000 ms window for the second press.
     */
    private static final int SECOND = 1000; // 1000 milliseconds

    AnimationDrawable animationDrawable;

    /**
     * Bound by ButterKnife; it is only usable after setup() in initTabHost has attached it to the
     * fragment manager and the realtabcontent container.
     */
    @BindView(R.id.tabhost)
    public FragmentTabHost mTabHost;

    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.llAuth)
    LinearLayout llAuth;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.llMine)
    LinearLayout llMine;
    @BindView(R.id.llCar)
    LinearLayout llCar;
    /**
     * Swapped to the white auth image when an EVT_TOHOME event switches to the home tab.
     */
    @BindView(R.id.imAuth)
    ImageView imAuth;


    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.imMine)
    ImageView imMine;
    @BindView(R.id.imCar)
    ImageView imCar;
    @BindView(R.id.imShop)
    ImageView imShop;
    @BindView(R.id.imHome)
    ImageView imHome;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;

    /**
     * Static, so it is shared by every instance and outlives the activity; it holds the tab index
     * last read in onTabChanged or forced by onEvent.
     */
    public static int tabIdx;
    private Context mContext;
    /**
     * Written only by onClick and onEvent, which compare against it to ignore a request for the
     * tab they last chose; it starts at 0, so a first tap on home does nothing.
     */
    private int selectIndex = 0;
    /**
     * Created by initLocation; any previous client is destroyed there before a new one is made,
     * and the current one is destroyed again in onDestroy.
     */
    AMapLocationClient mLocationClient = null;
    /**
     * Acts only on a non-null fix whose error code is 0; any other result is dropped without a
     * callback. On success it stores the city in two AppConsts fields and saves the coordinates,
     * city and address to preferences, then broadcasts EVT_LocationSuccess.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("onLocationChanged", aMapLocation.getCity());
                    AppConsts.city = aMapLocation.getCity();
                    AppConsts.tcCity = aMapLocation.getCity();
                    // Coordinates are stored as strings by concatenating with "", so a latitude of
                    // 30.25 is saved as "30.25".
                    SharePrefUtil.saveString(mContext, "lat", aMapLocation.getLatitude() + "");
                    SharePrefUtil.saveString(mContext, "lng", aMapLocation.getLongitude() + "");
                    SharePrefUtil.saveString(mContext, "city", aMapLocation.getCity());
                    SharePrefUtil.saveString(mContext, "address", aMapLocation.getAddress());
                    eventCenter.sendType(EventCenter.EventType.EVT_LocationSuccess);
                }
            }
        }
    };
    AMapLocationClientOption mLocationOption = null;
    /**
     * Kept parallel to tabs: entry i is the indicator view of tab i, filled in initTabHost and
     * read by setTabSelected.
     */
    List<View> tabViews = new ArrayList<View>();

    /**
     * Built in an instance initializer, so AppConsts.isSj is read when the activity object is
     * constructed. With isSj "1" the five tabs are home 0, auth 1, shop 2, tg 3 and mine 4.
     * Otherwise four remain, and tg and mine move to 2 and 3.
     */
    private final List<TabDesc> tabs = new ArrayList<TabDesc>() {{
        add(TabDesc.make("home", R.string.home, R.mipmap.ic_home, R.mipmap.ic_home_choose, HomeOldFra.class));
        add(TabDesc.make("auth", R.string.video, R.mipmap.ic_tab_video_unselect, R.mipmap.ic_tab_video_selected, HomeVideoFra.class));
        if (AppConsts.isSj.equals("1")) {
            add(TabDesc.make("shop", R.string.bdtc, R.mipmap.ic_tab_tc_unselect, R.mipmap.ic_tab_tc_selected, TongChengFra.class));
        }
        add(TabDesc.make("tg", R.string.car, R.mipmap.ic_car, R.mipmap.ic_car_choose, ShoppingCar2.class));
        add(TabDesc.make("mine", R.string.mine, R.mipmap.ic_mine, R.mipmap.ic_mine_choose, HomeMineFra.class));
    }};

    /**
     * Index of the tab currently drawn as highlighted; onTabChanged compares the new tab with it
     * and repaints only on a change.
     */
    public static int curTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the global beans exist by the time the base class's
        // onCreate runs.
        if (GlobalBeans.getSelf() == null) {
            GlobalBeans.initForMainUI(this.getApplication());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Reads the stored user id; it is an empty string when nobody has logged in.
        AppConsts.userId = SharePrefUtil.getString(this, "uid", "");

        // Must precede initTabHost and the listener setup below, because both dereference the
        // bound views.
        ButterKnife.bind(this);
        mContext = this;


        // Fills tabViews; setTabSelected below loops over that list, so it would recolour nothing
        // if called first.
        initTabHost();

        // Selecting index 0 takes the dark branch of setTabSelected: black background, white
        // labels and the highlight on home.
        MainActivity.curTab = 0;
        setTabSelected(MainActivity.curTab, true);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_TOHOME);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_TOSHOPPING);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGOUT);
        eventCenter.registEvent(this, EventCenter.EventType.EVT_Location);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        // Defaults to null, and the IM connection is attempted only when a non-empty token was
        // saved.
        String token = SharePrefUtil.getString(this, "token", null);
        if (StringUtils.isNotEmpty(token)) {
            connect(token);
        }
        // Starts an asynchronous lookup and returns null at once. The name and logo reach RongIM
        // later, when setUserInfo calls refreshUserInfoCache; the true flag lets the SDK keep that
        // cached info.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                MainActivity.this.getUserInfo(s);
                return null;
            }
        }, true);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {

            }
        }, Conversation.ConversationType.PRIVATE);
        // These requests are asynchronous and run independently, so their callbacks may finish in
        // any order.
        getversion();
        getUserInfo();
        ProxyVideoCacheManager.clearAllCache(this);
        DataCleanManager.clearAllCache(this);
        getStartupImage();
        // Each bottom-bar container forwards its taps to onClick.
        llHome.setOnClickListener(this);
        llAuth.setOnClickListener(this);
        llShop.setOnClickListener(this);
        llCar.setOnClickListener(this);
        llMine.setOnClickListener(this);
        startLocation();
    }

    @Override
    public void onClick(View view) {
        // Each case returns early when its tab is already the one recorded in selectIndex.
        // Otherwise it records the index and switches the tab host, which in turn calls
        // onTabChanged.
        switch (view.getId()) {
            case R.id.llHome://首页
                if (selectIndex == 0) {
                    return;
                } else {
                    selectIndex = 0;
                }
                mTabHost.setCurrentTab(0);
                break;
            case R.id.llAuth:
                if (selectIndex == 1) {
                    return;
                } else {
                    selectIndex = 1;
                }
                mTabHost.setCurrentTab(1);
                break;

            case R.id.llShop://购物
                if (selectIndex == 2) {
                    return;
                } else {
                    selectIndex = 2;
                }
                mTabHost.setCurrentTab(2);
                break;

            case R.id.llCar://购物车
                // Car and mine are counted from the end of the list so they hit the right tab
                // whether or not the optional third tab exists. With 5 tabs car is 3 and mine is
                // 4; with 4 tabs they are 2 and 3.
                if (selectIndex == tabs.size() - 2) {
                    return;
                } else {
                    selectIndex = tabs.size() - 2;
                }
                mTabHost.setCurrentTab(tabs.size() - 2);
                break;
            case R.id.llMine://我的
                if (selectIndex == tabs.size() - 1) {
                    return;
                } else {
                    selectIndex = tabs.size() - 1;
                }
                mTabHost.setCurrentTab(tabs.size() - 1);
                break;
        }
    }

    private void connect(String token) {
        // Connects only when the current process name equals the package name, that is, in the
        // app's main process.
        if (getApplicationInfo().packageName.equals(HcbApp.getCurProcessName(this))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    Log.e("RongIM", "onSuccess");
                    // After a successful connection the RongPush service and push channel are
                    // stopped.
                    RongPushClient.stopService(MainActivity.this);
                    RongPushClient.stopRongPush(MainActivity.this);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("RongIM", "onError" + errorCode);
                }
            });
            RongIM.getInstance();
            // Only KICKED_OFFLINE_BY_OTHER_CLIENT does anything. It opens the login screen and
            // broadcasts EVT_LOGOUT, which this activity also receives, leading to onExit. It then
            // clears the stored uid, logs out of RongIM and finishes.
            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    switch (connectionStatus) {
                        case CONNECTED://连接成功。
                            break;
                        case DISCONNECTED://断开连接。
                            break;
                        case CONNECTING://连接中。
                            break;
                        case NETWORK_UNAVAILABLE://网络不可用。
                            break;
                        case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                            ToastUtil.show("该账号在别处登录！");
                            ActivitySwitcher.startFragment(MainActivity.this, LoginFra.class);
                            eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                            SharePrefUtil.saveString(MainActivity.this, "uid", null);
                            RongIM.getInstance().logout();
                            finish();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Called from the RongIM provider; id "1" is skipped, and any other id triggers the shop-info
     * request in setUserInfo; the return value is always null.
     */
    public UserInfo getUserInfo(String userId) {
        if (!userId.equals("1"))
            setUserInfo(userId);
        return null;
    }

    /**
     * Destroying the old client first means repeated calls, for example from EVT_Location, leave
     * only one active client. Battery-saving mode with setOnceLocation(true) asks for a single
     * fix, delivered to mLocationListener.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Posts an empty body. The update dialog appears only when the server's number, parsed as an
     * int, is greater than the installed version code: "12" against 11 shows it, while "11"
     * against 11 does not.
     */
    private void getversion() {
        HashMap<String, Object> map = new HashMap<>();
        OkHttpHelper.getInstance().post_json(this, Url.versionUpdate, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                if (resultBean.number != null) {
                    //升级
                    if (Integer.parseInt(resultBean.number) > AppUtils.getVersionCode(MainActivity.this)) {
                        new VersionDialog(MainActivity.this, resultBean.content, resultBean.version, false)
                                .setOnButtonClickListener(new VersionDialog.OnButtonClick() {
                                    @Override
                                    public void OnLeftClick() {

                                    }

                                    @Override
                                    public void OnRightClick() {
                                        // Built in advance but shown only when the updater reports
                                        // onStart. It is not cancelable and its scale runs to 100
                                        // so it matches the percent computed below.
                                        final ProgressDialog progress = new ProgressDialog(MainActivity.this);
                                        progress.setTitle(resultBean.content);
                                        progress.setMessage(resultBean.version);
                                        progress.setIcon(R.mipmap.ic_logo);
                                        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
                                        progress.setIndeterminate(false);// 设置进度条是否不明确
                                        progress.setMax(100);// 设置最大进度
                                        progress.setCancelable(false);
                                        progress.setProgressDrawable(getResources().getDrawable(R.drawable.load_msg_progress));
                                        UpdateConfig config = new UpdateConfig();
                                        config.setUrl(resultBean.url);
                                        AppUpdater appUpdater = new AppUpdater(MainActivity.this, config);
                                        // The download uses the library's OkHttp-backed manager; a
                                        // repeat start while downloading only produces the toast
                                        // in onDownloading.
                                        appUpdater.setHttpManager(OkHttpManager.getInstance())
                                                .setUpdateCallback(new UpdateCallback() {
                                                    @Override
                                                    public void onDownloading(boolean isDownloading) {
                                                        if (isDownloading) {
                                                            ToastUtil.show("已经在下载中,请勿重复下载。");
                                                        }

                                                    }

                                                    @Override
                                                    public void onStart(String url) {
                                                        progress.show();
                                                    }

                                                    @Override
                                                    public void onProgress(long progressW, long total, boolean isChange) {
                                                        if (isChange) {
                                                            // Multiplying by 1.0f makes the division floating
                                                            // point instead of integer. For 512 of 2048 bytes
                                                            // this gives 0.25 * 100 = 25.
                                                            int percent = Math.round(progressW * 1.0f / total * 100);
                                                            progress.setProgress(percent);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFinish(File file) {
                                                        // The dialog is dismissed on finish, error and
                                                        // cancel alike, so no outcome leaves it on screen.
                                                        progress.dismiss();
                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                        progress.dismiss();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        progress.dismiss();
                                                    }
                                                })
                                                .start();
                                    }

                                }).show();
                    }
                }
            }
        });
    }

    /**
     * Sends the single id as a one-element shopIds list. The first returned entry's name and logo
     * are pushed into RongIM's user cache under that id; an empty list changes nothing.
     */
    private void setUserInfo(final String userId) {
        List<String> shopIds = new ArrayList<>();
        shopIds.add(userId);
        Map<String, Object> map = new HashMap<>();
        map.put("shopIds", shopIds);
        OkHttpHelper.getInstance().post_json(MainActivity.this, Url.shopInfos, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (!ListUtil.isEmpty(bean.dataList)) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, bean.dataList.get(0).name, Uri.parse(bean.dataList.get(0).logo)));

                }
            }
        });
    }


    /**
     * Sends the stored uid, or "" when absent. On success it copies profile fields into AppConsts
     * statics and saves shopType under the key "type" and shopId under the key "shopIp".
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(this, "uid", ""));
        OkHttpHelper.getInstance().post_json(this, Url.userInfo, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onSuccess(Response response, final ResultBean bean) {
                AppConsts.userIcon = bean.icon;
                AppConsts.userName = bean.nickname;
                AppConsts.anchor = bean.anchor;
                AppConsts.anchorPrice = bean.anchorPrice;
                AppConsts.type = bean.type;
                SharePrefUtil.saveString(MainActivity.this, "type", bean.shopType);
                SharePrefUtil.saveString(MainActivity.this, "shopIp", bean.shopId);
            }
        });
    }

    /**
     * 获取开屏广告
     */
    private void getStartupImage() {
        // Picasso's fetch() downloads the image into its cache without displaying it. When the
        // server sends no image, both ad keys are reset to "", so a previously saved ad is not
        // reused.
        HashMap<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().post_json(this, Url.getStartupImage, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (StringUtil.isNotEmpty(bean.image)) {
                    SharePrefUtil.saveString(MainActivity.this, "adimage", bean.image);
                    Picasso.with(MainActivity.this).load(bean.image).fetch();
                    SharePrefUtil.saveString(MainActivity.this, "adproductId", bean.productId);
                } else {
                    SharePrefUtil.saveString(MainActivity.this, "adimage", "");
                    SharePrefUtil.saveString(MainActivity.this, "adproductId", "");
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initTabHost() {
        // Fragments are placed in the realtabcontent container; each tab's tag is also its
        // fragment tag, which onActivityResult relies on with "home".
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0; i < tabs.size(); i++) {
            TabDesc tabDesc = tabs.get(i);
            View tabView = makeTabView();
            tabViews.add(tabView);
            TextView txt = (TextView) tabView.findViewById(R.id.tab_label);
            // name holds a string resource id, so setText resolves it through the resources.
            txt.setText(tabDesc.name);
            // Always sets the unselected icon; selection is shown by the colour filters in
            // setTabSelected rather than by swapping icons.
            refreshTab(tabView, tabDesc, false);
            mTabHost.addTab(mTabHost.newTabSpec(tabDesc.tag).setIndicator(tabView), tabDesc.frgClass, null);
        }

        // Removes the dividers between indicators; the tab-change listener is set last, after
        // every tab has been added.
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);
    }

    /**
     * Chooses a colour scheme by the index and flag together. Selecting tab 0 gives the dark
     * scheme: black background, white labels, highlighted home. Every other call gives the light
     * scheme: white background, #333333 labels, and a highlight only for idx when selected is
     * true. onTabChanged calls it twice: for example, moving from 0 to 3 first paints everything
     * grey, then highlights tab 3. Moving back from 3 to 0 ends in the dark scheme.
     */
    private void setTabSelected(int idx, boolean selected) {
        if (idx == 0 && selected) {
            for (int i = 0; i < tabViews.size(); i++) {
                View tabView = tabViews.get(i);
                TextView txt = tabView.findViewById(R.id.tab_label);
                ImageView iconView = tabView.findViewById(R.id.tab_image);


                if (i != idx) {
                    txt.setTextColor(getResources().getColor(R.color.white));
                    iconView.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    txt.setTextColor(Color.parseColor("#FF9C01"));
                    iconView.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_select), android.graphics.PorterDuff.Mode.SRC_IN);
                }


            }
            mTabHost.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            for (int i = 0; i < tabViews.size(); i++) {
                View tabView = tabViews.get(i);
                TextView txt = (TextView) tabView.findViewById(R.id.tab_label);
                ImageView iconView = (ImageView) tabView.findViewById(R.id.tab_image);
                if (i == idx && selected) {
                    txt.setTextColor(Color.parseColor("#FF9C01"));
                    iconView.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_select), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    txt.setTextColor(Color.parseColor("#333333"));
                    iconView.setColorFilter(ContextCompat.getColor(mContext, R.color.txt_33), android.graphics.PorterDuff.Mode.SRC_IN);
                }

            }
            mTabHost.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    private View makeTabView() {
        // Inflated against the tab widget for layout params but not attached, since addTab
        // attaches it as the indicator.
        View view = getLayoutInflater().inflate(R.layout.maintab, mTabHost.getTabWidget(), false);
        return view;
    }

    private void refreshTab(View tabView, TabDesc tabDesc, boolean selected) {
        ImageView iconView = (ImageView) tabView.findViewById(R.id.tab_image);
        // Chooses between the two icon ids held in the tab's TabDesc.
        int resid = selected ? tabDesc.icSelect : tabDesc.icNormal;
        iconView.setImageResource(resid);
    }

    /**
     * Describes one tab: tag is the tab-host and fragment tag, name and the two icons are resource
     * ids, and frgClass is instantiated by FragmentTabHost when the tab is first shown.
     */
    private static class TabDesc {
        public String tag;
        public int name;
        public int icNormal;
        public int icSelect;
        Class<? extends Fragment> frgClass;

        static TabDesc make(String tag, int name, int icNormal, int icSelect, Class<? extends Fragment> frgClass) {
            TabDesc inf = new TabDesc();
            inf.tag = tag;
            inf.name = name;
            inf.icNormal = icNormal;
            inf.icSelect = icSelect;
            inf.frgClass = frgClass;
            return inf;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Forwards every result to the fragment tagged "home", that is, the home tab's fragment.
        Fragment fragment = fragmentManager.findFragmentByTag("home");
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Caches are cleared here as well as at startup.
        DataCleanManager.clearAllCache(this);
        // 取消订阅,防止内存泄露

        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_TOHOME);
        // Unregisters the same five event types registered in onCreate, then destroys the location
        // client if one was created.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGIN);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_TOSHOPPING);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGOUT);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_Location);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {

        // EVT_LOGIN has no case, so it is ignored here even though it is registered.
        switch (event.type) {
            case EVT_TOHOME://切换首页
                // tabIdx is written before the selectIndex check, so it changes even when the
                // switch itself is skipped.
                MainActivity.tabIdx = 0;
                if (selectIndex == 0) {
                    return;
                } else {
                    selectIndex = 0;
                }
                imAuth.setImageResource(R.mipmap.ic_auth_white);

                mTabHost.setCurrentTab(0);
                break;
            case EVT_TOSHOPPING://切换门店页面
                MainActivity.tabIdx = 2;
                if (selectIndex == 2) {
                    return;
                } else {
                    selectIndex = 2;
                }
                mTabHost.setCurrentTab(2);
                break;

            case EVT_LOGOUT:
                // Logout from anywhere ends this activity through the same path as a confirmed
                // back press.
                onExit();
                break;
            case EVT_Location:
                startLocation();
                break;
        }
    }

    private void startLocation() {
        // When permission is missing and the stored "isDenied" flag is not "yes", a dialog asks
        // before requesting. Once the user denies permanently, the flag is saved and later calls
        // stay silent. With permission already granted, location starts at once.
        if (!AndPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            if (SharePrefUtil.getString(this, "isDenied", "no").equals("yes")) {
            } else {
                NormalDialog normalDialog = new NormalDialog(this, "根据您的位置信息为您推荐周边的生活服务？", "取消", "去申请", false);
                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {
                    }

                    @Override
                    public void OnRightClick() {
                        AndPermission.with(MainActivity.this)
                                .runtime()
                                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                                .rationale((context, permissions, executor) -> {
                                    // The rationale continues straight to the system request
                                    // without extra UI.
                                    executor.execute();
                                })
                                .onGranted(permissions -> {
                                    initLocation();
                                })
                                .onDenied(permissions -> {
                                    // Only a permanent denial is remembered; an ordinary denial
                                    // lets the dialog appear again on the next call.
                                    if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                                        SharePrefUtil.saveString(MainActivity.this, "isDenied", "yes");
                                    }
                                })
                                .start();
                    }
                }).show();
            }
        } else {
            initLocation();
        }
    }

    /**
     * 切换tab回调
     *
     * @param s
     */
    @Override
    public void onTabChanged(String s) {
        // Opening the mine tab without a stored uid launches the login screen, but the tab switch
        // still goes ahead.
        if (s.equals("mine") && StringUtil.isEmpty(SharePrefUtil.getString(this, "uid", ""))) {
            ActivitySwitcher.startFragment(this, LoginFra.class);
        }
        MainActivity.tabIdx = mTabHost.getCurrentTab();
        // Repeat notifications for the tab already highlighted skip the repaint.
        if (MainActivity.tabIdx == MainActivity.curTab) {
            return;
        }

        // The old tab is cleared before curTab moves, and then the new tab is highlighted; see
        // setTabSelected for how the two calls combine.
        setTabSelected(MainActivity.curTab, false);
        MainActivity.curTab = MainActivity.tabIdx;
        setTabSelected(MainActivity.curTab, true);

    }


    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press show
     * the toast.
     */
    private long backPressTime = 0;

    @Override
    public void onBackPressed() {
        // uptimeMillis is not affected by wall-clock changes. Presses at 10000 and 11500 differ by
        // 1500 ms and exit. Presses at 10000 and 12500 differ by 2500 ms, so the toast shows again
        // and the window restarts.
        long ct = SystemClock.uptimeMillis();
        if (ct - backPressTime > SECOND * 2) {
            backPressTime = ct;
            ToastUtil.show(getString(R.string.press_again_to_leave));
        } else {
            ToastUtil.cancel();
            onExit();
        }
    }

    private void onExit() {
        // Releases any playing videos before finishing; beans.onTerminate runs only when beans is
        // set.
        JzvdStd.releaseAllVideos();
        MainActivity.this.finish();
        if (beans != null) {
            beans.onTerminate();
        }
    }
}
