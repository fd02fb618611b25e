/*
 * Shows the user's profile page and turns taps on it into navigation to other screens. The header
 * holds counts, nickname, avatar, badge counts and a role label, and below it sits a grid of menu
 * entries. initView sizes a spacer to the status bar, sends every tappable header and order view
 * to onClick, and sets up an empty four-column menu grid. Each onResume with a non-empty userId
 * sends two JSON posts: msgCount toggles the new-message dot, and getUserInfo fills the header and
 * rebuilds the menu list. The stored response, userBean, is later read by the 主播入驻 entry, and an
 * EVT_EDITINFO event re-reads the uid and reloads the profile.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.MenuBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.JifenActivity;
import com.dorrivik.yqb.ui.activity.MessageActivity;
import com.dorrivik.yqb.ui.activity.UserOrderActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.system.AboutUsFra;
import com.dorrivik.yqb.ui.fragment.system.FeedBackFra;
import com.dorrivik.yqb.ui.fragment.system.SettingFra;
import com.dorrivik.yqb.ui.fragment.tongcheng.MyFfjqListFra;
import com.dorrivik.yqb.ui.fragment.user.ApplyZbFra;
import com.dorrivik.yqb.ui.fragment.user.CollectGoodsFra;
import com.dorrivik.yqb.ui.fragment.user.FansListFra;
import com.dorrivik.yqb.ui.fragment.user.UserAttendFra;
import com.dorrivik.yqb.ui.fragment.user.UserCouponListFra;
import com.dorrivik.yqb.ui.fragment.user.UserEvaluateFra;
import com.dorrivik.yqb.ui.fragment.user.UserFaPiaoFra;
import com.dorrivik.yqb.ui.fragment.user.UserGzdpFra;
import com.dorrivik.yqb.ui.fragment.user.UserInfoFra;
import com.dorrivik.yqb.ui.fragment.user.UserInviteInfoFra;
import com.dorrivik.yqb.ui.fragment.user.UserVideoFra;
import com.dorrivik.yqb.ui.fragment.user.VideoFra;
import com.dorrivik.yqb.ui.fragment.user.WdqbFra;
import com.dorrivik.yqb.ui.fragment.user.XfZhuBoFra;
import com.dorrivik.yqb.ui.fragment.user.YgspFra;
import com.dorrivik.yqb.ui.fragment.user.YouqingFra;
import com.dorrivik.yqb.ui.fragment.user.adapter.MenuAdapter;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements View.OnClickListener itself, so one switch on view id in onClick handles every header
 * and order-shortcut tap, while grid taps go through the adapter's own listener set in initView.
 */
public class HomeMineFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.flMessage)
    FrameLayout flMessage;        //消息
    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;    //个人信息
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.tvCount4)
    TextView tvCount4;
    @BindView(R.id.tvCount5)
    TextView tvCount5;
    @BindView(R.id.tvVideoNum)
    TextView tvVideoNum;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.tvAttendNum)
    TextView tvAttendNum;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.isNewView)
    View isNewView;
    @BindView(R.id.llZan)
    LinearLayout llZan;
    @BindView(R.id.llAttend)
    LinearLayout llAttend;
    @BindView(R.id.llFans)
    LinearLayout llFans;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvDfk)
    TextView tvDfk;
    @BindView(R.id.tvDfh)
    TextView tvDfh;
    @BindView(R.id.tvDsh)
    TextView tvDsh;
    @BindView(R.id.tvDpj)
    TextView tvDpj;
    @BindView(R.id.tvSh)
    TextView tvSh;

    @BindView(R.id.llYhq)
    LinearLayout llYhq;
    @BindView(R.id.llTgsy)
    LinearLayout llTgsy;
    @BindView(R.id.llWdjf)
    LinearLayout llWdjf;
    @BindView(R.id.llFxpt)
    LinearLayout llFxpt;
    @BindView(R.id.tvCkt)
    TextView tvCkt;
    @BindView(R.id.rvBottom)
    RecyclerView rvBottom;   //底部菜单列表

    /**
     * getUserInfo refills menuBeans in place and then calls notifyDataSetChanged, and grid
     * positions reported by the adapter are used as indexes into this same list.
     */
    private MenuAdapter menuAdapter;
    private List<MenuBean> menuBeans;
    /**
     * Spacer whose height initView sets to the status bar height.
     */
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.tvAllOrderBd)
    TextView tvAllOrderBd;
    @BindView(R.id.tvDhx)
    TextView tvDhx;
    @BindView(R.id.tvYhx)
    TextView tvYhx;
    /**
     * Last successful user-info response; null until the first onSuccess of getUserInfo, and read
     * by the 主播入驻 grid entry.
     */
    private ResultBean userBean;
    /**
     * Overwritten only when a response carries a non-null anchor, so it otherwise keeps its last
     * value, starting from "0".
     */
    private String anchor = "0";//是否已经是主播
    /**
     * Like anchor, replaced only by a non-null shopType from the response.
     */
    private String shopType = "0";
    private String userType = "0"; //1团长，2共创，3区域负责人

    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;


    /**
     * Layout resource handed to the base fragment; the ids bound above are looked up in the view
     * onCreateView receives from super.
     */
    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    @Override
    protected void initView() {
        // Looks up the platform dimension status_bar_height by name; getIdentifier returns 0 when
        // it is not found, which leaves the height at 0 and collapses the spacer.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // The cast requires vitool's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        params.height = statusBarHeight;
        vitool.setLayoutParams(params);

        // Registers for EVT_EDITINFO so onEvent reloads the profile after an edit; onDestroy
        // unregisters it.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_EDITINFO);
        // All twenty of these views route to this fragment's onClick, which dispatches on the view
        // id.
        llUserInfo.setOnClickListener(this);
        flMessage.setOnClickListener(this);
        llZan.setOnClickListener(this);
        llAttend.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);
        tvDfk.setOnClickListener(this);
        tvDfh.setOnClickListener(this);
        tvDsh.setOnClickListener(this);
        tvDpj.setOnClickListener(this);
        tvSh.setOnClickListener(this);
        llYhq.setOnClickListener(this);
        llTgsy.setOnClickListener(this);
        llWdjf.setOnClickListener(this);
        llFxpt.setOnClickListener(this);
        tvCkt.setOnClickListener(this);
        tvAllOrderBd.setOnClickListener(this);
        tvDhx.setOnClickListener(this);
        tvYhx.setOnClickListener(this);


        // The grid starts empty and is filled only when getUserInfo succeeds.
        menuBeans = new ArrayList<>();
        menuAdapter = new MenuAdapter(getContext(), menuBeans);
        // Four columns, so the twelve entries added in getUserInfo form three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvBottom.setLayoutManager(gridLayoutManager);
        rvBottom.setAdapter(menuAdapter);
        // Dispatch is by the entry's label text, not its position, so reordering the list in
        // getUserInfo does not change behaviour, but a label renamed there must be renamed in this
        // switch too or its tap matches no case and does nothing.
        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int p) {
                Bundle bundle = new Bundle();
                // p indexes menuBeans; with the order set in getUserInfo, p = 2 is 发票管理 and opens
                // UserFaPiaoFra.
                MenuBean menuBean = menuBeans.get(p);
                switch (menuBean.menu) {
                    case "商品收藏":
                        ActivitySwitcher.startFragment(getActivity(), CollectGoodsFra.class, bundle);
                        break;
                    case "店铺收藏":
                        ActivitySwitcher.startFragment(getActivity(), UserGzdpFra.class, bundle);
                        break;
                    case "我的评价":
                        ActivitySwitcher.startFragment(getActivity(), UserEvaluateFra.class);
                        break;
                    case "友情链接":
                        ActivitySwitcher.startFragment(getActivity(), YouqingFra.class);
                        break;
                    case "邀请好友":
                        ActivitySwitcher.startFragment(getActivity(), UserInviteInfoFra.class);
                        break;
                    case "付费进群":
                        ActivitySwitcher.startFragment(getActivity(), MyFfjqListFra.class);
                        break;
                    case "已购视频":
                        ActivitySwitcher.startFragment(getActivity(), YgspFra.class);
                        break;
                    case "意见反馈":
                        ActivitySwitcher.startFragment(getActivity(), FeedBackFra.class);
                        break;
                    case "发票管理":
                        ActivitySwitcher.startFragment(getActivity(), UserFaPiaoFra.class);
                        break;
                    case "关于我们":
                        ActivitySwitcher.startFragment(getActivity(), AboutUsFra.class, bundle);
                        break;
                    case "设置":
                        ActivitySwitcher.startFragment(getActivity(), SettingFra.class);
                        break;
                    case "主播入驻":
                        // Reads anchor from the last getUserInfo response: "1" opens XfZhuBoFra,
                        // and any other value opens ApplyZbFra with that response's anchorPrice
                        // under the key "price".
                        if ("1".equals(userBean.anchor)) {
                            ActivitySwitcher.startFragment(getActivity(), XfZhuBoFra.class, bundle);
                        } else {
                            bundle.putString("price", userBean.anchorPrice);
                            ActivitySwitcher.startFragment(getActivity(), ApplyZbFra.class, bundle);
                        }
                        break;

                }
            }
        });

    }


    /**
     * A fresh Bundle is made per tap; only the cases that pass arguments fill it, and the rest
     * start their target without it.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llFxpt:    //分销平台
                ActivitySwitcher.startFragment(getActivity(), UserInviteInfoFra.class);
                break;
            case R.id.llWdjf:   //我的积分
                ActivitySwitcher.start(getActivity(), JifenActivity.class);
                break;
            case R.id.llTgsy:  //推广收益
                ActivitySwitcher.startFragment(getActivity(), WdqbFra.class);
                break;
            case R.id.llYhq:  //优惠券
                ActivitySwitcher.startFragment(getActivity(), UserCouponListFra.class);
                break;
            case R.id.flMessage:  //消息
                ActivitySwitcher.start(getActivity(), MessageActivity.class);
                break;
            case R.id.llUserInfo:  //个人信息
                ActivitySwitcher.startFragment(getActivity(), UserInfoFra.class);
                break;
            case R.id.llFans:    //粉丝
                // Passes the inherited userId as "uid" so the fans list is loaded for this user.
                bundle.putString("uid", userId);
                ActivitySwitcher.startFragment(getActivity(), FansListFra.class, bundle);
                break;
            case R.id.llVideo:    //视频
                ActivitySwitcher.startFragment(getActivity(), UserVideoFra.class);
                break;
            case R.id.llAttend:   //关注
                ActivitySwitcher.startFragment(getActivity(), UserAttendFra.class);
                break;
            case R.id.llZan:      //赞
                ActivitySwitcher.startFragment(getActivity(), VideoFra.class);
                break;
            // "position" is the starting tab index in UserOrderActivity: 0 all, 1 待付款, 2 待发货, 3
            // 待收货, 4 待评价, 7 退款售后.
            case R.id.tvAllOrder:  //全部订单
                bundle.putInt("position", 0);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvDfk:      //待付款
                bundle.putInt("position", 1);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvDfh:      //待发货
                bundle.putInt("position", 2);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvDsh:      //待收货
                bundle.putInt("position", 3);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvDpj:      //待评价
                bundle.putInt("position", 4);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            // These three cases add type = 1 alongside position; by their labels, position 2 here
            // is 待核销 and 3 is 已核销, not 待发货 and 待收货 as in the cases without type.
            case R.id.tvDhx:      //待核销
                bundle.putInt("position", 2);
                bundle.putInt("type", 1);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvAllOrderBd:      //全部订单
                bundle.putInt("position", 0);
                bundle.putInt("type", 1);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvYhx:      //已核销
                bundle.putInt("position", 3);
                bundle.putInt("type", 1);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvSh:      //售后
                // Position 7 skips 5 and 6, which no shortcut in this fragment opens.
                bundle.putInt("position", 7);
                ActivitySwitcher.start(getActivity(), UserOrderActivity.class, bundle);
                break;
            case R.id.tvCkt:      //创客厅
                ActivitySwitcher.startFragment(getActivity(), ChuangKeTingFra.class);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Posts the uid to Url.userInfo; the failure, error and raw-response callbacks are empty,
        // so after a failed request the header keeps its previous values and the grid stays as it
        // was, empty on first load.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.userInfo, params, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean resultBean) {
                // Keeps the whole response for the 主播入驻 entry, and copies anchor, anchorPrice,
                // prop and the nickname into static fields on AppConsts, where code outside this
                // fragment can read them without another request.
                userBean = resultBean;
                AppConsts.anchor = resultBean.anchor;
                AppConsts.anchorPrice = resultBean.anchorPrice;
                AppConsts.prop=resultBean.prop;
                tvZanNum.setText(userBean.collects);
                tvAttendNum.setText(userBean.focus);
                tvFansNum.setText(userBean.fans);
                tvVideoNum.setText(userBean.videos);
                PicassoUtil.setImag(getContext(), userBean.icon, ivIcon);
                // Refreshes the RongIM user-info cache with this user's id, nickname and icon URI,
                // so chat views pick up the current profile.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, resultBean.nickname, Uri.parse(resultBean.icon)));
                AppConsts.userName = userBean.nickname;
                tvNickName.setText(userBean.nickname);
                // A null anchor leaves the field at its previous value instead of clearing it.
                if (resultBean.anchor != null) {
                    anchor = resultBean.anchor;
                }
                // Each of the five badges is shown only when its count is non-empty and not the
                // literal "0"; for example "3" shows the badge with 3, while "0" or an empty
                // string hides it.
                if (!StringUtil.isEmpty(userBean.count1) && !userBean.count1.equals("0")) {
                    tvCount1.setVisibility(View.VISIBLE);
                    tvCount1.setText(userBean.count1);
                } else {
                    tvCount1.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(userBean.count2) && !userBean.count2.equals("0")) {
                    tvCount2.setVisibility(View.VISIBLE);
                    tvCount2.setText(userBean.count2);
                } else {
                    tvCount2.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(userBean.count3) && !userBean.count3.equals("0")) {
                    tvCount3.setVisibility(View.VISIBLE);
                    tvCount3.setText(userBean.count3);
                } else {
                    tvCount3.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(userBean.count4) && !userBean.count4.equals("0")) {
                    tvCount4.setVisibility(View.VISIBLE);
                    tvCount4.setText(userBean.count4);
                } else {
                    tvCount4.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(userBean.count5) && !userBean.count5.equals("0")) {
                    tvCount5.setVisibility(View.VISIBLE);
                    tvCount5.setText(userBean.count5);
                } else {
                    tvCount5.setVisibility(View.GONE);
                }
                // The label is first hidden, then shown only for type "1", "2" or "3" with the
                // matching text; any other value leaves it hidden.
                userType = resultBean.type;
                tvUserType.setVisibility(View.GONE);
                switch (userType) {
                    case "1":
                        tvUserType.setText("团长");
                        tvUserType.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tvUserType.setText("共创");
                        tvUserType.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvUserType.setText("区域负责人");
                        tvUserType.setVisibility(View.VISIBLE);
                        break;
                }

                if (resultBean.shopType != null) {
                    shopType = resultBean.shopType;
                }
                // Rebuilds the menu from scratch on every success, so repeated onResume calls do
                // not append duplicate entries; the first notify tells the adapter the list is
                // empty before it is refilled.
                menuBeans.clear();
                menuAdapter.notifyDataSetChanged();
                menuBeans.add(new MenuBean("店铺收藏", R.mipmap.ic_dpsc));
                menuBeans.add(new MenuBean("商品收藏", R.mipmap.ic_spsc));
                menuBeans.add(new MenuBean("发票管理", R.mipmap.ic_fpgl));
                menuBeans.add(new MenuBean("我的评价", R.mipmap.ic_wodepingjia));
                menuBeans.add(new MenuBean("友情链接", R.mipmap.ic_yqlj));
                menuBeans.add(new MenuBean("邀请好友", R.mipmap.ic_yqhy));
                menuBeans.add(new MenuBean("主播入驻", R.mipmap.ic_zbrz));
                menuBeans.add(new MenuBean("意见反馈", R.mipmap.ic_yijianfankui));
                menuBeans.add(new MenuBean("关于我们", R.mipmap.ic_ming_gywm));
                menuBeans.add(new MenuBean("付费进群", R.mipmap.ic_ffjq));
                menuBeans.add(new MenuBean("已购视频", R.mipmap.ic_spsc));
                menuBeans.add(new MenuBean("设置", R.mipmap.ic_sz));
                // A single notify after all twelve adds redraws the whole grid at once.
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }


        });
    }


    /**
     * Runs on every return to this fragment, so counts and badges refresh after visiting any
     * screen opened from here; both requests are skipped while userId is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(userId)) {
            msgCount();
            getUserInfo();
        }

    }

    /**
     * 是否有新消息
     */
    private void msgCount() {
        // Posts the uid to Url.msgCount; the dot isNewView shows for any count other than null or
        // "0", so "5" shows it and "0" hides it, and failed requests leave it unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.msgCount, params, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.count != null && !resultBean.count.equals("0")) {
                    isNewView.setVisibility(View.VISIBLE);
                } else {
                    isNewView.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }


        });
    }


    /**
     * Unregisters the EVT_EDITINFO registration made in initView; the two calls are paired so
     * eventCenter stops delivering events to this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
    }

    /**
     * Handler for permission request code 1003, reached through PermissionGen from
     * onRequestPermissionsResult below; a grant needs no action here.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {

    }

    /**
     * A denied request for code 1003 only shows a toast asking the user to set the phone
     * permission.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Calls super first so the base fragment also handles the event. On EVT_EDITINFO it re-reads
     * "uid" from shared preferences, defaulting to an empty string, before reloading, so
     * getUserInfo posts the current id.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_EDITINFO:
                userId = SharePrefUtil.getString(getContext(), "uid", "");
                getUserInfo();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class; the fields stay null
        // until this runs.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateView once the view is gone.
        super.onDestroyView();
        unbinder.unbind();
    }
}
