/*
 * Shows one product's detail page and the buying, sharing, favouriting and chat actions around it.
 * The activity takes a product id and an optional share id from its launch intent and then sends
 * the product-detail and first-page comment requests at the same time. The detail response is
 * stored in bean, picks a layout from the product's type code, fills the banner, badges and
 * favourite state, loads the product's web page, and finally starts the related-products request
 * using the category and shop type it has just saved. Purchase taps open GoodsSkuDialog with bean,
 * productId, a type flag and, when known, shareId and a group id. The web page sizes itself by
 * calling resize on this activity through the JavaScript name "App" once loading ends.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.HcbApp;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.PinTuanAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.MoqListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.dialog.GroupHintDialog;
import com.dorrivik.yqb.dialog.GroupUserDialog;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.dialog.GoodsSkuDialog;
import com.dorrivik.yqb.ui.fragment.dialog.PinTuanDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.ShareFra;
import com.dorrivik.yqb.ui.fragment.goods.GoodsEvaluateFra;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.DynamicImageAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.MediaFile;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ScreenUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.MyGridView;
import com.dorrivik.yqb.view.MyScrollView;
import com.dorrivik.yqb.view.NoScrollWebView;
import com.dorrivik.yqb.view.NormalDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A single onClick handles every view registered in onCreate by switching on the view id, so a new
 * button needs both a listener registration and a case here.
 */
public class GoodsDetailActivity extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.ivShopLogo)
    RoundedImageView ivShopLogo;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.tvGg)
    TextView tvGg;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvComments)
    TextView tvComments;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tvMoreEval)
    TextView tvMoreEval;
    @BindView(R.id.evaluateView)
    View evaluateView;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvGoShop)
    TextView tvGoShop;
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;
    @BindView(R.id.gvMoq)
    GridView gvMoq;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tvAddShopCar)
    TextView tvAddShopCar;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvBuyCommon)
    TextView tvBuyCommon;
    @BindView(R.id.llGuige)
    LinearLayout llGuige;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llPrice2)
    LinearLayout llPrice2;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.llPintuan)
    LinearLayout llPintuan;
    @BindView(R.id.tvPinTuanNum)
    TextView tvPinTuanNum;
    @BindView(R.id.ryPintuan)
    RecyclerView ryPintuan;
    @BindView(R.id.tvMorePinTuan)
    TextView tvMorePinTuan;
    @BindView(R.id.imIcon3)
    ImageView imIcon3;
    @BindView(R.id.imIcon2)
    ImageView imIcon2;
    @BindView(R.id.imIcon1)
    ImageView imIcon1;
    @BindView(R.id.tvBz4)
    TextView tvBz4;
    @BindView(R.id.llCommonInfo)
    LinearLayout llCommonInfo;
    @BindView(R.id.llCommonBuy)
    LinearLayout llCommonBuy;
    @BindView(R.id.ivShopType)
    ImageView ivShopType;
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.pintuanView)
    View pintuanView;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.detailLayout)
    FrameLayout detailLayout;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Read from the launch intent's "Id" extra and sent with every request on this page, so all of
     * them depend on it being present.
     */
    private String productId;
    private List<DataListBean> listBeans;
    private GoodsAdapter goodsAdapter;
    private String categoryId;
    private String shopType;
    /**
     * Null until the product-detail request succeeds. The shop and customer-service cases check
     * for null before using it; the SKU dialogs receive whatever value it has at the time of the
     * tap.
     */
    private ResultBean bean;
    private PinTuanAdapter pinTuanAdapter;
    /**
     * Holds only the product images, never the video, and is appended to on each detail response.
     * Its positions are therefore the banner positions minus one when a video leads the banner.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * The adapter is built on this same list object, so productGroupList clears and refills it in
     * place instead of replacing it; a new list would not reach the adapter.
     */
    private List<DataListBean> pingTuanListBeans = new ArrayList<>();
    /**
     * Null unless the page was opened from a share. When set, it goes to each SKU dialog and stops
     * the second price from being shown for types 0 to 3.
     */
    private String shareId;
    private List<DataListBean> groupUsers;
    /**
     * Local favourite state. It is set from the detail response's collect field and then flipped
     * on each tap, and it decides whether the next request adds ("1") or removes ("2").
     */
    private boolean isCollect = false;
    /**
     * A WebView created in code on the first initWebView call and added to detailLayout. It is
     * separate from the bound webView field, and resize and the page-finished hook work on this
     * one.
     */
    private WebView webview = null;
    /**
     * Overwritten on every banner bindView call, so it ends up holding the player view from the
     * page bound last.
     */
    private JzvdStd videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // The status bar is made transparent so the full-width banner can sit under it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Both extras may be missing; getStringExtra then returns null and that null is sent on as
        // the value.
        shareId = getIntent().getStringExtra("shareId");
        productId = getIntent().getStringExtra("Id");
        tvGg.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvGoShop.setOnClickListener(this);
        tvMoreEval.setOnClickListener(this);
        tvLxkf.setOnClickListener(this);
        llCollect.setOnClickListener(this);

        tvBuy.setOnClickListener(this);
        tvBuyCommon.setOnClickListener(this);
        tvAddShopCar.setOnClickListener(this);
        tvGg.setOnClickListener(this);
        imFinish.setOnClickListener(this);
        tvMorePinTuan.setOnClickListener(this);
        findViewById(R.id.tvShop).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);

        // setFlags replaces the whole flag set, so anti-aliasing is ORed back in next to the
        // strike-through; leaving it out would make the old price render without anti-aliasing.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        ViewGroup.LayoutParams para;
        // The banner is made square to the screen width, e.g. a 1080 px wide screen gives a 1080 x
        // 1080 banner.
        para = banner.getLayoutParams();
        para.width = ScreenUtil.getScreenWidth(this);
        para.height = para.width;
        banner.setLayoutParams(para);

        pinTuanAdapter = new PinTuanAdapter(this, pingTuanListBeans);
        ryPintuan.setLayoutManager(new LinearLayoutManager(this));
        ryPintuan.setAdapter(pinTuanAdapter);
        // A tap on one of the listed open groups opens the spec dialog in the buy mode (type 0)
        // and adds that group's id, so the purchase joins that group.
        pinTuanAdapter.setOnItemClickListener(new PinTuanAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The tapped group's id is passed only to this dialog and is not kept for later
                // taps on the buy, common-buy or spec buttons.
                String groupId = pingTuanListBeans.get(position).groupId;
                GoodsSkuDialog goodsSkuDialog = new GoodsSkuDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putString("productId", productId);
                bundle.putInt("type", 0);
                if (shareId != null) {
                    bundle.putString("shareId", shareId);
                }
                if (groupId != null) {
                    bundle.putString("groupId", groupId);
                }
                goodsSkuDialog.setArguments(bundle);
                goodsSkuDialog.show(getSupportFragmentManager(), "Menu");
            }
        });

        // The two requests are independent and their responses can arrive in either order, since
        // the comments block and the detail fields fill different views.
        getGoodsDetail();
        productCommentList();
    }

    @Override
    public void onClick(View view) {
        // This bundle carries only productId and is used by the shop and more-evaluations cases;
        // the dialogs build their own bundles.
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        switch (view.getId()) {
            case R.id.imFinish:
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCollect:
                // "1" asks the server to add the favourite and "2" to remove it, chosen from the
                // state before the tap.
                if (!isCollect) {
                    collectProduct("1");
                } else {
                    collectProduct("2");
                }
                // The state and icon change as soon as the tap happens. collectProduct's callbacks
                // are empty, so what is shown comes from local state, not from the server's reply.
                isCollect = !isCollect;
                if (isCollect) {
                    ivCollect.setImageResource(R.mipmap.ic_collected_goods);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_goods);
                }
                break;
            case R.id.tvAddShopCar:
                // The add-to-cart path sends type 1, while the buy and spec paths send type 0;
                // this flag is the only difference between their bundles.
                GoodsSkuDialog goodsSkuDialog1 = new GoodsSkuDialog();
                Bundle bu = new Bundle();
                bu.putSerializable("bean", bean);
                bu.putInt("type", 1);
                bu.putString("productId", productId);
                if (shareId != null) {
                    bu.putString("shareId", shareId);
                }
                goodsSkuDialog1.setArguments(bu);
                goodsSkuDialog1.show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvBuy:
            case R.id.tvBuyCommon:
            // The buy paths send type 0 and no groupId, so they start a new group.
            case R.id.tvGg:
                GoodsSkuDialog goodsSkuDialog = new GoodsSkuDialog();
                Bundle b = new Bundle();
                b.putSerializable("bean", bean);
                b.putString("productId", productId);
                b.putInt("type", 0);
                if (shareId != null) {
                    b.putString("shareId", shareId);
                }
                goodsSkuDialog.setArguments(b);
                goodsSkuDialog.show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvGoShop:
            case R.id.tvShop:
                // The shop id comes from the detail response, so a tap before it arrives does
                // nothing.
                if (bean == null) {
                    break;
                }
                bundle.putString("Id", bean.shopId);
                ActivitySwitcher.start(this, ShopDetailAct.class, bundle);
                break;
            case R.id.tvLxkf:
                if (bean == null) {
                    break;
                }
                // Chat starts right away only when all four permissions are already granted.
                // Otherwise an explanatory dialog is shown, and its right button asks for them
                // with request code 1003, which sends the result to pmsSuccess or pmsFail.
                if (!EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new NormalDialog(this, getString(R.string.app_name) + "需要申请文件存储权限、相机、麦克风权限，以便您可以正常使用相册、拍照、语音功能，拒绝或取消授权不影响使用其他服务", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            PermissionGen.with(GoodsDetailActivity.this).addRequestCode(1003).permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
                                    .request();
                        }

                        @Override
                        public void OnLeftClick() {
                        }
                    }).show();
                    // Returning here skips the chat start; it begins later from pmsSuccess once
                    // the permissions are granted.
                    return;
                }
                // Opens a private chat whose target id is the shop id, titled with the shop name
                // already shown in tvShopTitle.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, bean.shopId, tvShopTitle.getText().toString());
                break;
            case R.id.tvMoreEval:
                ActivitySwitcher.startFragment(this, GoodsEvaluateFra.class, bundle);
                break;
            case R.id.tvShare:
                // The share fields are static state in AppConsts that ShareFra reads, so they are
                // set before the dialog is shown.
                AppConsts.SHAREURL = AppConsts.ShareGoodsUrl + productId;
                // The description is taken from the title view, so it is empty if the share button
                // is tapped before the detail response fills it.
                AppConsts.SHAREDES = tvTitle.getText().toString();
                AppConsts.SHARETITLE = "您的好友分享给您一个商品";
                new ShareFra().show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvMorePinTuan:
                // The dialog receives the product id to list its groups, and its callback gives
                // back the chosen group's id, which is then passed to a buy-mode spec dialog in
                // the same way as a tap in the inline list.
                new PinTuanDialogFra().setOnPayClick(productId, new PinTuanDialogFra.OnPayClick() {
                    @Override
                    public void OnPayClick(String pid) {
                        // The group picked in the dialog is passed only to this SKU dialog.
                        String groupId = pid;
                        GoodsSkuDialog goodsSkuDialog = new GoodsSkuDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        bundle.putString("productId", productId);
                        bundle.putInt("type", 0);
                        if (shareId != null) {
                            bundle.putString("shareId", shareId);
                        }
                        if (groupId != null) {
                            bundle.putString("groupId", groupId);
                        }
                        goodsSkuDialog.setArguments(bundle);
                        goodsSkuDialog.show(getSupportFragmentManager(), "Menu");
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.tvMoreUser:
                // The user list dialog leads to a confirmation dialog for the chosen entry, and
                // only after confirming does the spec dialog open.
                if (groupUsers != null) {
                    new GroupUserDialog(this, groupUsers, new GroupUserDialog.OnSelectListener() {
                        @Override
                        public void onSelcet(int positon) {
                            new GroupHintDialog(GoodsDetailActivity.this, groupUsers.get(positon), new GroupHintDialog.OnSelectListener() {
                                @Override
                                public void onSelcet() {
                                    GoodsSkuDialog goodsSkuDialog = new GoodsSkuDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    bundle.putString("productId", productId);
                                    // This bundle carries the selected entry's group id but no
                                    // type or shareId, unlike the other spec-dialog paths.
                                    bundle.putString("groupId", groupUsers.get(positon).groupId);
                                    goodsSkuDialog.setArguments(bundle);
                                    goodsSkuDialog.show(getSupportFragmentManager(), "Menu");
                                }
                            }).show();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Reached only after the permission request in the customer-service case, which is made after
     * bean has been checked for null, so bean.shopId is available here.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, bean.shopId, tvShopTitle.getText().toString());
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请检查权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionGen is what makes it call the methods annotated with
        // request code 1003; without this call neither pmsSuccess nor pmsFail would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void getGoodsDetail() {
        Map<String, Object> map = new HashMap<>();
        // The uid comes from shared preferences and is null when none is stored; it is sent as-is,
        // and the response's collect flag depends on it.
        map.put("uid", SharePrefUtil.getString(this, "uid", null));
        map.put("productId", productId);
        OkHttpHelper.getInstance().post_json(this, Url.productDetail, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Stored before anything else so the dialogs and the shop and chat actions can use
                // the response even if a later line throws.
                bean = resultBean;
                // The deposit badge shows only for a positive numeric amount, e.g. "50" gives
                // "保50元", while empty, "0" or negative values hide it. A non-numeric value makes
                // parseDouble throw.
                if (StringUtil.isEmpty(resultBean.bail)) {
                    tvBz4.setVisibility(View.GONE);
                } else {
                    if (Double.parseDouble(resultBean.bail) <= 0) {
                        tvBz4.setVisibility(View.GONE);
                    } else {
                        tvBz4.setVisibility(View.VISIBLE);
                        tvBz4.setText("保" + resultBean.bail + "元");
                    }
                }

                // Each of the three badges follows the same rule: hidden when the flag is empty or
                // "0", shown for any other value.
                if (StringUtil.isEmpty(resultBean.honestyAuth)) {
                    imIcon1.setVisibility(View.GONE);
                } else {
                    if (resultBean.honestyAuth.equals("0")) {
                        imIcon1.setVisibility(View.GONE);
                    } else {
                        imIcon1.setVisibility(View.VISIBLE);
                    }
                }

                if (StringUtil.isEmpty(resultBean.sysAuth)) {
                    imIcon2.setVisibility(View.GONE);
                } else {
                    if (resultBean.sysAuth.equals("0")) {
                        imIcon2.setVisibility(View.GONE);
                    } else {
                        imIcon2.setVisibility(View.VISIBLE);
                    }
                }

                if (StringUtil.isEmpty(resultBean.realAuth)) {
                    imIcon3.setVisibility(View.GONE);
                } else {
                    if (resultBean.realAuth.equals("0")) {
                        imIcon3.setVisibility(View.GONE);
                    } else {
                        imIcon3.setVisibility(View.VISIBLE);
                    }
                }

                // Type codes 0 to 3 get the ordinary layout with spec selection and the two-button
                // buy bar. Code 4 is group buying, 5 is reservation and 6 is the single buy
                // button, and all three hide spec and favourite. Other codes leave the XML layout
                // as it is, and a null type throws because Java's switch on a String does not
                // accept null.
                switch (resultBean.type) {
                    case "0":
                    case "1":
                    case "2":
                    case "3": {
                        // The second price row appears only when the global AppConsts.type is not
                        // "0" and the page was not opened from a share.
                        if (!AppConsts.type.equals("0") && StringUtil.isEmpty(shareId)) {
                            llPrice2.setVisibility(View.VISIBLE);
                            tvPrice2.setText(resultBean.price2);
                        }

                        llPintuan.setVisibility(View.GONE);
                        tvTitle.setText(resultBean.title);
                        tvFreight.setVisibility(View.VISIBLE);
                        llCommonInfo.setVisibility(View.VISIBLE);
                        llCommonBuy.setVisibility(View.VISIBLE);
                        tvBuy.setVisibility(View.GONE);
                        // A null or zero freight shows "包邮"; any other number is shown as a cost,
                        // e.g. "8" gives "邮费¥8".
                        if (resultBean.freight != null && Double.parseDouble(resultBean.freight) != 0) {
                            tvFreight.setText("邮费¥" + resultBean.freight);
                        } else {
                            tvFreight.setText("包邮");
                        }
                    }
                    break;
                    case "4": {
                        llPintuan.setVisibility(View.VISIBLE);
                        tvTitle.setText(resultBean.title);
                        llGuige.setVisibility(View.GONE);
                        llCollect.setVisibility(View.GONE);

                        if (resultBean.freight != null && Double.parseDouble(resultBean.freight) != 0) {
                            tvFreight.setText("邮费¥" + resultBean.freight);
                        } else {
                            tvFreight.setText("包邮");
                        }

                        llCommonBuy.setVisibility(View.GONE);
                        tvBuy.setVisibility(View.VISIBLE);
                        tvBuy.setText("发起拼团");
                        // The open-group list is requested only for group-buy products; for the
                        // other types llPintuan stays hidden and the list stays empty.
                        productGroupList();
                    }
                    break;
                    case "5": {
                        llPintuan.setVisibility(View.GONE);
                        llGuige.setVisibility(View.GONE);
                        llCollect.setVisibility(View.GONE);

                        tvTitle.setText(resultBean.title);
                        if (resultBean.freight != null && Double.parseDouble(resultBean.freight) != 0) {
                            tvFreight.setText("邮费¥" + resultBean.freight);
                        } else {
                            tvFreight.setText("包邮");
                        }

                        llCommonBuy.setVisibility(View.GONE);
                        tvBuy.setVisibility(View.VISIBLE);
                        tvBuy.setText("立即预定");
                    }
                    break;
                    case "6": {
                        llPintuan.setVisibility(View.GONE);
                        llGuige.setVisibility(View.GONE);
                        llCollect.setVisibility(View.GONE);

                        tvTitle.setText(resultBean.title);
                        if (resultBean.freight != null && Double.parseDouble(resultBean.freight) != 0) {
                            tvFreight.setText("邮费¥" + resultBean.freight);
                        } else {
                            tvFreight.setText("包邮");
                        }

                        llCommonBuy.setVisibility(View.GONE);
                        tvBuy.setVisibility(View.VISIBLE);
                        tvBuy.setText("立即购买");
                    }
                    break;
                }

                tvPrice.setText(resultBean.price);
                tvOldPrice.setText("原价：¥" + resultBean.oldPrice);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                tvSales.setText("已售" + resultBean.sales);
                tvShopTitle.setText(resultBean.shopTitle);
                PicassoUtil.setImag(GoodsDetailActivity.this, resultBean.shopLogo, ivShopLogo);
                // The score is multiplied by 5 to show it on a five-point scale, e.g. a score of
                // 0.9 is shown as 4.5.
                tvScore.setText("评分：" + BigDecimalUtils.multiply(resultBean.score, "5") + "分");
                tvFans.setText("粉丝数：" + resultBean.fans);
                tvComments.setText("商品评价(" + resultBean.comments + ")");

                List<String> images = new ArrayList<>();
                // With no image list the banner is not set up at all, even when a video URL
                // exists.
                if (resultBean.images != null) {
                    if (StringUtil.isNotEmpty(resultBean.video)) {
                        // The video, when present, becomes banner page 0 and looping is turned
                        // off, so the banner does not cycle away from the playing video and back.
                        images.add(resultBean.video);
                        banner.setLoop(false);
                    } else {
                        banner.setLoop(true);
                    }
                    images.addAll(resultBean.images);
                    for (int i = 0; i < resultBean.images.size(); i++) {
                        ImageInfo imageInfo1 = new ImageInfo();
                        imageInfo1.setThumbnailUrl(resultBean.images.get(i));
                        imageInfo1.setBigImageUrl(resultBean.images.get(i));
                        imageInfo.add(imageInfo1);
                    }

                    ((Banner) banner.createView(new CreateViewCallBack() {
                        @Override
                        public View createView(Context context, ViewGroup viewGroup, int i) {

                            return LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
                        }
                    }).bindView(new BindViewCallBack<View, String>() {
                        @Override
                        public void bindView(View view, String path, int position) {
                            ImageView imageView = view.findViewById(R.id.iv_pic);
                            RelativeLayout rlVideo = view.findViewById(R.id.rlVideo);
                            videoplayer = view.findViewById(R.id.ivVideo);
                            // Only page 0 can hold the video, and only when its URL has a video
                            // file type; every other page loads an image.
                            if (position == 0 && MediaFile.isVideoFileType(images.get(0))) {
                                rlVideo.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                // The player is given the URL returned by the app's proxy instead
                                // of the raw path.
                                map.put("高清", HcbApp.getProxy(GoodsDetailActivity.this).getProxyUrl(path));
                                JZDataSource jzDataSource = new JZDataSource(map, "");
                                jzDataSource.looping = true;//循环播放
                                // The poster image comes from the video path with Url.VideoEnd
                                // appended, shown cropped while the video loads.
                                GlideUtil.setImag(GoodsDetailActivity.this, path + Url.VideoEnd, videoplayer.posterImageView);
                                videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                videoplayer.setUp(jzDataSource, Jzvd.SCREEN_FULLSCREEN);
                                videoplayer.fullscreenButton.setVisibility(View.INVISIBLE);
                                videoplayer.startVideo();
                            } else {
                                GlideUtil.setImag(GoodsDetailActivity.this, path, imageView);
                            }
                        }
                    }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
                        @Override
                        public void onClickBanner(View view, String path, int po) {
                            // With a video in front the banner positions run one ahead of
                            // imageInfo, e.g. tapping banner page 2 previews image 1. A tap on the
                            // video page gives -1 and opens nothing.
                            int index = StringUtil.isNotEmpty(resultBean.video) ? po - 1 : po;
                            if (index < 0) {
                                return;
                            }
                            Intent intent = new Intent(GoodsDetailActivity.this, ImagePreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IMAGE_INFO", imageInfo);
                            bundle.putInt("CURRENT_ITEM", index);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    })).execute(images);
                }

                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Moving to any page other than 0 pauses the player, because only page 0
                        // can hold the video.
                        if (position != 0) {
                            JzvdStd.goOnPlayOnPause();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Shop types 1, 2 and 3 each have their own icon; other values and null leave the
                // layout's default image.
                if (resultBean.shopType != null) {
                    switch (resultBean.shopType) {
                        case "1": {
                            ivShopType.setImageResource(R.mipmap.ic_ppsj);
                        }
                        break;
                        case "2": {
                            ivShopType.setImageResource(R.mipmap.ic_slsj);
                        }
                        break;
                        case "3": {
                            ivShopType.setImageResource(R.mipmap.ic_ycdsj);
                        }
                        break;
                    }
                }
                if (resultBean.logs != null) {
                    marqueeView.startWithList(resultBean.logs);
                }

                // The detail HTML is shown in the code-created WebView, which is built on first
                // use.
                if (!StringUtil.isEmpty(resultBean.url)) {
                    Log.e("url", resultBean.url);
                    initWebView(resultBean.url);
                }
                // Only "1" counts as favourited; null or any other value shows the page as not
                // favourited.
                if (resultBean.collect != null) {
                    if (resultBean.collect.equals("1")) {
                        isCollect = true;
                        ivCollect.setImageResource(R.mipmap.ic_collected_goods);
                    } else {
                        isCollect = false;
                        ivCollect.setImageResource(R.mipmap.ic_collect_goods);
                    }
                } else {
                    isCollect = false;
                    ivCollect.setImageResource(R.mipmap.ic_collect_goods);
                }

                // These two fields must be set before productList runs, because it reads them to
                // build its request.
                categoryId = resultBean.categoryId;
                shopType = resultBean.shopType;
                productList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player when the activity leaves the foreground, so the video does not keep
        // playing behind other screens.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so none keeps its resources after the page is closed.
        JzvdStd.releaseAllVideos();
    }

    private void productCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageNo", "1");
        OkHttpHelper.getInstance().post_json(this, Url.productCommentList, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (ListUtil.isEmpty(resultBean.dataList)) {
                    return;
                }
                // At most two reviews are added to the page, e.g. five results add the first two
                // and one result adds one; the rest are reached through the more-evaluations link.
                if (resultBean.dataList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        addEvaluate(resultBean.dataList.get(i));
                    }
                } else {
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        addEvaluate(resultBean.dataList.get(i));
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void productGroupList() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageNo", "1");
        map.put("pageSize", "3");
        OkHttpHelper.getInstance().post_json(this, Url.productGroupList, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The header shows the server's total count even though at most three groups are
                // listed.
                tvPinTuanNum.setText("拼团中（" + resultBean.totalCount + "）");
                // Clearing first keeps a repeated response from stacking duplicates in the shared
                // list.
                pingTuanListBeans.clear();
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    // Caps the list at three, the same limit as the requested pageSize.
                    if (resultBean.dataList.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            pingTuanListBeans.add(resultBean.dataList.get(i));
                        }
                    } else {
                        for (int i = 0; i < resultBean.dataList.size(); i++) {
                            pingTuanListBeans.add(resultBean.dataList.get(i));
                        }
                    }
                }
                pinTuanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void collectProduct(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("uid", SharePrefUtil.getString(this, "uid", null));
        // The type is the add or remove code chosen in onClick; nothing is done with the reply.
        map.put("type", type);
        OkHttpHelper.getInstance().post_json(this, Url.collectProduct, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void productList() {
        Map<String, Object> map = new HashMap<>();
        // Both values were saved from the detail response just before this call, so the related
        // products match the current product's category and shop type.
        map.put("categoryId", categoryId);
        map.put("shopType", shopType);
        map.put("uid", SharePrefUtil.getString(this, "uid", null));
        OkHttpHelper.getInstance().post_json(this, Url.productList, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // 推荐列表与适配器未创建时不处理
                if (!ListUtil.isEmpty(resultBean.dataList) && listBeans != null && goodsAdapter != null) {
                    listBeans.addAll(resultBean.dataList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getLiveAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("device", bean.device);
        OkHttpHelper.getInstance().post_json(this, Url.getLiveAddress, map, new SpotsCallBack<ResultBean>(this) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void sort(List<MoqListBean> moqList) {
        //外层循环，比数组长度少一趟
        for (int i = 0; i < moqList.size() - 1; i++) {
            //内存循环，每一次都让相邻的元素做比较，每一趟都比上一趟少一次比较
            for (int j = 0; j < moqList.size() - 1 - i; j++) {
                if (BigDecimalUtils.compare(moqList.get(j).count, moqList.get(j + 1).count) > 0) {
                    //做交换，保存前一个数值
                    MoqListBean moqListBean = new MoqListBean();
                    moqListBean.price = moqList.get(j).price;
                    moqListBean.count = moqList.get(j).count;

                    moqList.get(j).price = moqList.get(j + 1).price;
                    moqList.get(j).count = moqList.get(j + 1).count;

                    moqList.get(j + 1).price = moqListBean.price;
                    moqList.get(j + 1).count = moqListBean.count;
                }
            }
        }
    }

    private void refreshHtmlContent(String html) {
        webView.loadDataWithBaseURL(null, AppUtil.getHtmlData(html), "text/html", "UTF-8", null);
    }

    private void initWebView(String url) {
        // The WebView is built and set up only once; later calls reuse it and just load the new
        // URL.
        if (webview == null) {       //要等于null才重新new
            webview = new WebView(this);
            WebViewClient wvc = new MyWebViewClient();
            webview.setWebViewClient(wvc);       //为webView设置WebViewClient。
            WebSettings webSetting = webview.getSettings();
            //允许https页面加载http资源
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode exists only from Lollipop onward, so it is set behind the SDK
                // check.
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webSetting.setJavaScriptEnabled(true);     //设置webView能够执行Javascript脚本。
            webSetting.setUseWideViewPort(true);
            webSetting.setBuiltInZoomControls(false);       //设置是否显示缩放工具栏
            webSetting.setSupportZoom(false);           //设置不支持缩放
            webSetting.setDisplayZoomControls(false);       //设置是否隐藏webView中的缩放控件，在支持缩放的情况下隐藏
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSetting.setLoadWithOverviewMode(true);
            // Registers this activity under the JavaScript name "App", which is how the script
            // injected in onPageFinished reaches resize.
            webview.addJavascriptInterface(this, "App");
            detailLayout.addView(webview);
        }
        // Runs on every call, including the first, after any setup above.
        webview.loadUrl(url);
    }

    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            refreshHtmlContent(html);
        }
    }

    @JavascriptInterface
    public void resize(final float height) {
        // JavaScript bridge calls arrive on a WebView background thread, so the layout change is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast works because the WebView's parent is the FrameLayout detailLayout,
                // which gave it FrameLayout parameters when it was added.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webview.getLayoutParams();
                // CSS pixels are turned into device pixels, plus 100 px of margin, e.g. a 1200 px
                // tall body at density 3.0 gives 3700 px.
                layoutParams.height = (int) (height * getResources().getDisplayMetrics().density) + 100;
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                webview.setLayoutParams(layoutParams);
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // 调用resize方法从而调整webView的高度
            webview.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            super.onPageFinished(view, url);
        }
    }

    private interface JsCallJavaObj {
        void showBigImg(String imgUrl);
    }

    // 设置图片可以预览
    private void setWebImageClick() {
        if (webView != null) {
            webView.loadUrl("javascript:(function(){" +
                    "var imgs=document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<imgs.length;i++){" +
                    "imgs[i].onclick=function(){" + // 设置图片被点击事件
                    "window.jsCallJavaObj.showBigImg(this.src);" +  // 执行Java本地对象中的方法
                    "}" +
                    "}})()");
        }
    }

    private void addEvaluate(DataListBean dataListBean) {

        // Each review row is inflated without a parent and appended to llEvaluate, so rows appear
        // in call order.
        View view = LayoutInflater.from(this).inflate(R.layout.item_evaluate_user, null);
        CircleImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvNickName = view.findViewById(R.id.tvNickName);
        MaterialRatingBar ratingBar = view.findViewById(R.id.star);
        TextView tvCreateDate = view.findViewById(R.id.tvCreateDate);
        TextView tvContent = view.findViewById(R.id.tvContent);
        MyGridView gvPic = view.findViewById(R.id.gvPic);
        tvNickName.setText(dataListBean.nickname);
        tvCreateDate.setText(dataListBean.createDate);
        if (!StringUtil.isEmpty(dataListBean.content)) {
            tvContent.setText(dataListBean.content);
        }
        // A null or non-numeric score makes parseFloat throw here, and the row is then never
        // added.
        ratingBar.setRating(Float.parseFloat(dataListBean.score));
        PicassoUtil.setImag(this, dataListBean.icon, ivIcon);
        gvPic.setAdapter(new DynamicImageAdapter(this, dataListBean.images));
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview is given only the tapped picture, so it opens at index 0 and shows
                // just that one image.
                ImagePreview.getInstance()
                        .setContext(GoodsDetailActivity.this)
                        .setIndex(0)
                        .setImage(dataListBean.images.get(position))
                        .start();
            }
        });
        llEvaluate.addView(view);
    }
}
