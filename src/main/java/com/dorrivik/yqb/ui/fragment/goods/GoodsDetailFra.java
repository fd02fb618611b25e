/*
 * Shows one product's detail screen and lets the user buy it, add it to the cart, collect it,
 * share it, open its shop or chat with the shop. On creation it reads the product id and an
 * optional share id from the fragment arguments, then sends the detail request and the comment
 * request side by side. The detail reply is kept in bean and fills badges, banner, prices, shop
 * info, collect state and the HTML detail page; it also starts the related-product request and,
 * when the product has a device, the live-address request. The detail page is a WebView made once
 * in code: when a page finishes, JavaScript reports the body height back through the "App" bridge
 * to resize, which sets the view's height. A pay-success event closes the screen.
 */
package com.dorrivik.yqb.ui.fragment.goods;

import android.Manifest;
import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import cn.ymex.widget.banner.Banner;
import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.actlink.NaviRightListener;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.MoqListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.dialog.GroupHintDialog;
import com.dorrivik.yqb.dialog.GroupUserDialog;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.ShopDetailAct;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.GoodsSkuDialog;
import com.dorrivik.yqb.ui.fragment.dialog.ShareFra;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.DynamicImageAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ScreenUtil;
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
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商品详情
 */
public class GoodsDetailFra extends TitleFragment implements View.OnClickListener, NaviRightListener {
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvBz4)
    TextView tvBz4;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.gvMoq)
    GridView gvMoq;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.ivShopLogo)
    RoundedImageView ivShopLogo;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvComments)
    TextView tvComments;
    @BindView(R.id.ivShopType)
    ImageView ivShopType;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.imIcon1)
    ImageView imIcon1;
    @BindView(R.id.imIcon2)
    ImageView imIcon2;
    @BindView(R.id.imIcon3)
    ImageView imIcon3;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.llCommonInfo)
    LinearLayout llCommonInfo;
    @BindView(R.id.llCommonBuy)
    LinearLayout llCommonBuy;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.detailLayout)
    FrameLayout detailLayout;
    @BindView(R.id.evaluateView)
    View evaluateView;
    @BindView(R.id.llPrice2)
    LinearLayout llPrice2;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvAddShopCar)
    TextView tvAddShopCar;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvBuyCommon)
    TextView tvBuyCommon;
    @BindView(R.id.tvGg)
    TextView tvGg;
    @BindView(R.id.tvGoShop)
    TextView tvGoShop;
    @BindView(R.id.tvLxkf)
    TextView tvLxkf;
    @BindView(R.id.tvMoreEval)
    TextView tvMoreEval;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Detail reply from getGoodsDetail; it stays null until that request succeeds. The shop-page
     * and chat handlers read bean.shopId, and the sku dialogs receive it under "bean" as it stands
     * at the time of the tap.
     */
    private ResultBean bean;
    Unbinder unbinder;
    private List<DataListBean> listBeans;
    private GoodsAdapter goodsAdapter;
    private List<DataListBean> groupUsers;

    /**
     * One entry per banner image, filled in setGoodsData with the same address as both thumbnail
     * and big image; the whole list goes to the preview screen with the tapped index. Entries are
     * appended, never cleared.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();
    /**
     * Mirrors whether the user has collected the product: set from bean.collect, flipped on each
     * tap, and flipped back by collectProduct when its request fails.
     */
    private boolean isCollect = false;
    /**
     * Read from the "Id" argument and sent with every product-scoped request and dialog.
     */
    private String productId;

    /**
     * Not the bound webView field above: this WebView is created in initWebView, added to
     * detailLayout, and is the one resize adjusts.
     */
    private WebView webview = null;
    private String categoryId;//商品分类id
    /**
     * Filled by getLiveAddress from the reply's url field.
     */
    private String livingUrl;
    private String shopType;
    /**
     * Read from the "shareId" argument; when present it is forwarded to the sku dialogs and keeps
     * the llPrice2 row hidden.
     */
    private String shareId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated and bound before initView runs, because initView sets listeners
        // and sizes on the bound views.
        rootView = inflater.inflate(R.layout.fra_goods_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Keeps the title bar's right action hidden; setGoodsData shows it only for products with
        // a device.
        act.right.setVisibility(View.GONE);
        // Registers for the pay-success event that onEvent handles by closing this screen.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);
        // Fragment arguments must be set by the caller; a missing key gives null for that id.
        shareId = getArguments().getString("shareId");
        productId = getArguments().getString("Id");
        tvGg.setOnClickListener(this::onClick);
        tvShare.setOnClickListener(this::onClick);
        tvGoShop.setOnClickListener(this::onClick);
        tvMoreEval.setOnClickListener(this::onClick);
        tvLxkf.setOnClickListener(this::onClick);
        llCollect.setOnClickListener(this::onClick);
        tvBuy.setOnClickListener(this::onClick);
        tvBuyCommon.setOnClickListener(this::onClick);
        tvAddShopCar.setOnClickListener(this::onClick);

        tvGg.setOnClickListener(this);
        // The same strike-through flags are set again in setGoodsData after the old price text
        // arrives.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //原价加删除线

        // Makes the banner square at full screen width, so a 1080-pixel-wide screen gives a 1080
        // by 1080 banner.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width;
        banner.setLayoutParams(layoutParams);

        // Both requests go out at once; the comment list does not wait for the detail reply.
        getGoodsDetail();
        productCommentList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                act.finishSelf();
                break;

            // Sends "1" to collect or "2" to cancel, based on the state before the tap. The flag
            // and icon flip right away without waiting for the reply; a failed request flips them
            // back.
            case R.id.llCollect://商品收藏
                if (!isCollect) {
                    //收藏商品
                    collectProduct("1");
                } else {
                    //取消收藏商品
                    collectProduct("2");
                }
                isCollect = !isCollect;
                if (isCollect) {
                    ivCollect.setImageResource(R.mipmap.ic_collected_goods);
                } else {
                    ivCollect.setImageResource(R.mipmap.ic_collect_goods);
                }
                break;

            // Opens the sku dialog with type 1 for adding to the cart, while the buy buttons below
            // use type 0 with the same other arguments.
            case R.id.tvAddShopCar://加入购物车
                GoodsSkuDialog Dialog1 = new GoodsSkuDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("bean", bean);
                bundle1.putInt("type", 1);
                bundle1.putString("productId", productId);
                if (shareId != null) {
                    bundle1.putString("shareId", shareId);
                }
                Dialog1.setArguments(bundle1);
                Dialog1.show(act.getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvGoShop:
            case R.id.tvShop:
                Bundle bundle = new Bundle();
                bundle.putString("productId", productId);
                // bean.shopId requires the detail request to have succeeded before the tap. If it
                // has not, the tap is ignored.
                if (bean == null) {
                    break;
                }
                bundle.putString("Id", bean.shopId);
                ActivitySwitcher.start(act, ShopDetailAct.class, bundle);
                break;

            // The comment screen receives only the product id and loads its own pages.
            case R.id.tvMoreEval://查看更多评论
                bundle = new Bundle();
                bundle.putString("productId", productId);
                ActivitySwitcher.startFragment(act, GoodsEvaluateFra.class, bundle);

                break;
            // The spec text and both buy buttons all open the sku dialog in type 0.
            case R.id.tvGg:
            case R.id.tvBuyCommon:
            case R.id.tvBuy://直接购买
                GoodsSkuDialog goodsSkuDialog = new GoodsSkuDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("bean", bean);
                bundle2.putString("productId", productId);
                bundle2.putInt("type", 0);
                if (shareId != null) {
                    bundle2.putString("shareId", shareId);
                }
                goodsSkuDialog.setArguments(bundle2);
                goodsSkuDialog.show(act.getSupportFragmentManager(), "Menu");
                break;
            // A chain of three dialogs: pick a group user, confirm in the hint dialog, then open
            // the sku dialog with that user's groupId. This path puts no type key and no shareId
            // into the bundle.
            case R.id.tvMoreUser://选择参团用户
                if (groupUsers != null) {
                    new GroupUserDialog(mContext, groupUsers, new GroupUserDialog.OnSelectListener() {
                        @Override
                        public void onSelcet(int position) {
                            new GroupHintDialog(mContext, groupUsers.get(position), new GroupHintDialog.OnSelectListener() {
                                @Override
                                public void onSelcet() {
                                    GoodsSkuDialog groupDialog = new GoodsSkuDialog();
                                    Bundle groupBundle = new Bundle();
                                    groupBundle.putSerializable("bean", bean);
                                    groupBundle.putString("productId", productId);
                                    groupBundle.putString("groupId", groupUsers.get(position).groupId);
                                    groupDialog.setArguments(groupBundle);
                                    groupDialog.show(act.getSupportFragmentManager(), "Menu");
                                }
                            }).show();
                        }
                    }).show();
                }
                break;
            // Shared values are set on AppConsts before ShareFra is shown: the URL is
            // ShareGoodsUrl followed by productId, and the description is the title text currently
            // on screen.
            case R.id.tvShare://分享
                AppConsts.SHAREURL = AppConsts.ShareGoodsUrl + productId;
                AppConsts.SHAREDES = tvTitle.getText().toString();
                AppConsts.SHARETITLE = "您的好友分享给您一个商品";
                ShareFra shareFra = new ShareFra();
                shareFra.show(getFragmentManager(), "Menu");
                break;
            case R.id.tvLxkf:
                //联系客服
                String[] perms = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // With all three permissions held, chat opens at once with the shop id as target
                // and the shop title text as name, but only after the detail has loaded. Otherwise
                // a dialog explains the need and its right button asks for the permissions under
                // request code 1003.
                if (EasyPermissions.hasPermissions(mContext, perms)) {// 已获得文件存储权限、相机权限
                    if (bean != null) {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, bean.shopId, tvShopTitle.getText().toString());
                    }
                } else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，拒绝或取消授权不影响使用其他服务", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            PermissionGen.with(GoodsDetailFra.this)
                                    .addRequestCode(1003)
                                    .permissions(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA)
                                    .request();
                        }
                    }).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Run by PermissionGen when request 1003 is granted; it opens the private chat with the shop,
     * using bean.shopId and the displayed shop title.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, bean.shopId, tvShopTitle.getText().toString());
    }

    /**
     * Run by PermissionGen when any permission in request 1003 is refused.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请检查权限");
    }

    /**
     * Passing the result on to PermissionGen is what makes the annotated success and failure
     * methods run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Posts the user id and product id; the reply fills bean and drives the rest of the screen
     * through setGoodsData.
     */
    private void getGoodsDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("productId", productId);
        mOkHttpHelper.post_json(mContext, Url.productDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                bean = resultBean;
                // The bail line shows only for a non-empty value that parses above zero: "500"
                // shows "500", while "0", "-2" or an empty value hide it. The empty check comes
                // first, so parsing only sees non-empty text.
                if (StringUtil.isEmpty(resultBean.bail)) {
                    tvBz4.setVisibility(View.GONE);
                } else {
                    if (Double.parseDouble(resultBean.bail) <= 0) {
                        tvBz4.setVisibility(View.GONE);
                    } else {
                        tvBz4.setVisibility(View.VISIBLE);
                        tvBz4.setText(resultBean.bail);
                    }
                }
                // Each of the three badge icons is shown for any non-empty value except "0", and
                // hidden for empty or "0".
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
                // categoryId and shopType are stored before productList runs, because that request
                // sends them; setGoodsData then fills the views from the same reply.
                categoryId = resultBean.categoryId;
                shopType = resultBean.shopType;
                productList();
                setGoodsData(bean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Asks for the first page of comments and shows at most two of them: five results add two
     * rows, one result adds one, an empty list adds none.
     */
    private void productCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageNo", "1");
        mOkHttpHelper.post_json(mContext, Url.productCommentList, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    int size = resultBean.dataList.size();
                    if (size > 2) {
                        for (int i = 0; i < 2; i++) {
                            //只显示两条评论
                            addEvaluate(resultBean.dataList.get(i));
                        }
                    } else {
                        for (int i = 0; i < resultBean.dataList.size(); i++) {
                            addEvaluate(resultBean.dataList.get(i));
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * type "1" collects the product and "2" removes it; onClick has already flipped isCollect and
     * the icon before this request is sent.
     */
    private void collectProduct(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("uid", userId);
        map.put("type", type);
        mOkHttpHelper.post_json(mContext, Url.collectProduct, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {


            }

            // A network failure is routed into onError, so both failure paths undo the flip in the
            // same way.
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                onError(null, 0, e);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Flips the flag back to its state before the tap. The null check covers a reply
                // that arrives after the views were unbound.
                isCollect = !isCollect;
                if (ivCollect != null) {
                    ivCollect.setImageResource(isCollect ? R.mipmap.ic_collected_goods : R.mipmap.ic_collect_goods);
                }
            }
        });
    }

    /**
     * Sends the stored category id, shop type and user id, and adds any non-empty result to the
     * related-product list.
     */
    private void productList() {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("shopType", shopType);
        map.put("uid", userId);
        mOkHttpHelper.post_json(mContext, Url.productList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    // Results are appended, not replaced, and only when listBeans and goodsAdapter
                    // exist.
                    if (listBeans != null && goodsAdapter != null) {
                        listBeans.addAll(resultBean.dataList);
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Sends bean.device; it is called only from setGoodsData after the device was found non-empty,
     * so bean is set by then.
     */
    private void getLiveAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("device", bean.device);
        mOkHttpHelper.post_json(mContext, Url.getLiveAddress, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                livingUrl = resultBean.url;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Fills every product view from the detail reply. The bean parameter is the same object as the
     * field, since getGoodsDetail assigns the field before calling.
     */
    private void setGoodsData(ResultBean bean) {
        // Types "0" to "3" show the freight line and the common info and buy bar and hide tvBuy;
        // any other type, "4" included, leaves these views as the layout sets them.
        switch (bean.type) {
            case "0"://商品
            case "1"://竞拍
            case "2"://拼团
            case "3"://秒杀
                tvFreight.setVisibility(View.VISIBLE);
                llCommonInfo.setVisibility(View.VISIBLE);
                llCommonBuy.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.GONE);
                // A null or numerically zero freight shows "包邮": "0.00" counts as zero, while "8"
                // shows "邮费¥8".
                if (bean.freight != null && Double.parseDouble(bean.freight) != 0) {
                    tvFreight.setText("邮费¥" + bean.freight);
                } else {
                    tvFreight.setText("包邮");
                }
                break;
        }

        // With images present, each address becomes an ImageInfo for the preview, and the banner
        // gets one custom page per address, loaded through Picasso.
        if (bean.images != null) {
            for (int i = 0; i < bean.images.size(); i++) {
                ImageInfo imageInfo1 = new ImageInfo();
                imageInfo1.setThumbnailUrl(bean.images.get(i));
                imageInfo1.setBigImageUrl(bean.images.get(i));
                imageInfo.add(imageInfo1);
            }
            banner.createView(new CreateViewCallBack() {
                @Override
                public View createView(Context context, ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(context).inflate(R.layout.custom_banner_page, null);
                    return view;
                }
            }).bindView(new BindViewCallBack<View, String>() {
                @Override
                public void bindView(View view, String model, int position) {
                    ImageView imageView = view.findViewById(R.id.iv_pic);
                    PicassoUtil.setImag(mContext, model, imageView);
                }
            }).setOnClickBannerListener(new OnClickBannerListener<View, String>() {
                @Override
                public void onClickBanner(View v, String model, int p) {
                    // A banner tap opens the preview of all images starting at the tapped position
                    // p; mContext is cast to Activity to switch off the transition animation.
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", imageInfo);
                    bundle.putInt("CURRENT_ITEM", p);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            }).execute(bean.images);
        }

        // Plain products show the bare title; types "1" to "4" get the 【活动】 prefix; any other type
        // leaves the title text unchanged.
        switch (bean.type) {
            case "0"://商品
                tvTitle.setText(bean.title);
                break;
            case "1"://竞拍
            case "2"://拼团
            case "3"://秒杀
            case "4"://活动
                tvTitle.setText("【活动】" + bean.title);
                break;
        }

        tvPrice.setText(bean.price);
        tvOldPrice.setText("原价：¥" + bean.oldPrice);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //原价加删除线

        tvSales.setText("已售" + bean.sales);
        tvShopTitle.setText(bean.shopTitle);
        PicassoUtil.setImag(mContext, bean.shopLogo, ivShopLogo);
        // The score is multiplied by 5 for display, so a score of 0.9 shows as 4.5.
        tvScore.setText("评分：" + BigDecimalUtils.multiply(bean.score, "5") + "分");//评星
        tvFans.setText("粉丝数：" + bean.fans);
        tvComments.setText("商品评价(" + bean.comments + ")");
        //3种店铺类型
        if (bean.shopType != null) {
            // Picks the badge image for shop types "1", "2" and "3"; any other value keeps the
            // layout's image.
            switch (bean.shopType) {
                case "1"://品牌商
                    ivShopType.setImageResource(R.mipmap.ic_ppsj);
                    break;
                case "2"://商联商
                    ivShopType.setImageResource(R.mipmap.ic_slsj);
                    break;
                case "3"://云仓商
                    ivShopType.setImageResource(R.mipmap.ic_ycdsj);
                    break;
            }
        }

        if (bean.logs != null) {
            marqueeView.startWithList(bean.logs);
        }

        // The second price row shows only when AppConsts.type is not "0" and the screen was not
        // opened with a share id.
        if (!AppConsts.type.equals("0")) {//不是用户显示快捷商品
            if (StringUtil.isEmpty(shareId)) {
                llPrice2.setVisibility(View.VISIBLE);
                tvPrice2.setText(bean.price2);
            }
        }

        // A non-empty detail URL creates the WebView if needed and loads that URL into it.
        if (!StringUtil.isEmpty(bean.url)) {//图文详情
            Log.e("url", bean.url);
            initWebView(bean.url);
        }

        // Only a collect value of "1" counts as collected; any other value or null shows the
        // not-collected icon.
        if (bean.collect != null) {
            if (bean.collect.equals("1")) {
                isCollect = true;
                ivCollect.setImageResource(R.mipmap.ic_collected_goods);
            } else {
                isCollect = false;
                ivCollect.setImageResource(R.mipmap.ic_collect_goods);//未收藏
            }
        } else {
            isCollect = false;
            ivCollect.setImageResource(R.mipmap.ic_collect_goods);//未收藏
        }

        // A non-empty device shows the right title action with the 查看监控 text and fetches the live
        // address.
        if (StringUtil.isNotEmpty(bean.device)) {//是机器人展示实时画面
            act.right.setVisibility(View.VISIBLE);
            act.right.setText("查看监控");
            getLiveAddress();
        }

    }

    private void sort(List<MoqListBean> lists) {
        for (int j = 0; j < lists.size() - 1; j++) {
            for (int i = 0; i < lists.size() - 1 - j; i++) {
                if (BigDecimalUtils.compare(lists.get(i).count, lists.get(i + 1).count) > 0) {
                    MoqListBean moqListBean = new MoqListBean();
                    moqListBean.price = lists.get(i).price;
                    moqListBean.count = lists.get(i).count;

                    lists.get(i).price = lists.get(i + 1).price;
                    lists.get(i).count = lists.get(i + 1).count;


                    lists.get(i + 1).price = moqListBean.price;
                    lists.get(i + 1).count = moqListBean.count;
                }
            }

        }
    }

    /**
     * After each page finishes, runs JavaScript that passes the body height in CSS pixels to
     * App.resize, which is this fragment's resize through the bridge added in initWebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            webview.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            super.onPageFinished(view, url);
        }
    }

    /**
     * webView 图片点击事件处理
     */
    private void setWebImageClick() {
        if (webView != null) {
            webView.loadUrl("javascript:(function(){" +
                    "var imgs=document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<imgs.length;i++){" +
                    "imgs[i].onclick=function(){" +
                    "window.jsCallJavaObj.showBigImg(this.src);" +
                    "}" +
                    "}" +
                    "})()");
        }
    }

    private interface JsCallJavaObj {
        void showBigImg(String url);
    }

    /**
     * The WebView is built, set up and added to detailLayout only on the first call; later calls
     * reuse it and just load the new URL.
     */
    private void initWebView(String url) {
        if (webview == null) {
            webview = new WebView(mContext);
            webview.setWebViewClient(new MyWebViewClient());
            // 获得webview的设置
            WebSettings settings = webview.getSettings();
            // Mixed-content mode is set only on API 21 and above, the first level where this
            // setting exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0以上开启混合模式加载
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // JavaScript must be on for the height script in MyWebViewClient to run and call back
            // into resize.
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setLoadWithOverviewMode(true);
            // Registers this fragment as "App" in page JavaScript; from API 17 on, only methods
            // annotated @JavascriptInterface, such as resize, can be called through it.
            webview.addJavascriptInterface(this, "App");
            detailLayout.addView(webview);
        }
        webview.loadUrl(url);
    }


    /**
     * Bridge calls arrive on a WebView background thread, so the layout change is posted to the UI
     * thread. The height is CSS pixels times screen density plus 100 pixels: 1200 at density 3.0
     * gives 3700. The width is set to the full screen width.
     */
    @JavascriptInterface
    public void resize(final float height) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webview.getLayoutParams();
                params.height = (int) (height * getResources().getDisplayMetrics().density) + 100;
                params.width = getResources().getDisplayMetrics().widthPixels;
                webview.setLayoutParams(params);
            }
        });
    }

    /**
     * Inflates one comment row per call and appends it to llEvaluate below any rows already there.
     */
    private void addEvaluate(DataListBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_user, null);
        CircleImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvNickName = view.findViewById(R.id.tvNickName);
        MaterialRatingBar star = view.findViewById(R.id.star);
        TextView tvCreateDate = view.findViewById(R.id.tvCreateDate);
        TextView tvContent = view.findViewById(R.id.tvContent);
        MyGridView gvPic = view.findViewById(R.id.gvPic);

        tvNickName.setText(bean.nickname);
        tvCreateDate.setText(bean.createDate);
        // Empty content keeps whatever text the row layout sets.
        if (!StringUtil.isEmpty(bean.content)) {
            tvContent.setText(bean.content);
        }

        // The score must be numeric text: Float.parseFloat throws on null or on non-numeric input.
        star.setRating(Float.parseFloat(bean.score));
        PicassoUtil.setImag(mContext, bean.icon, ivIcon);
        gvPic.setAdapter(new DynamicImageAdapter(mContext, bean.images));
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a comment picture opens a preview of that one image alone, so the index
                // is always 0.
                ImagePreview.getInstance().
                        //上下文
                                setContext(mContext).
                        //显示图片的index
                                setIndex(0).
                        //点击的图片地址
                                setImage(bean.images.get(position)).
                        //开启预览
                                start();
            }
        });
        llEvaluate.addView(view);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent hcbEvent) {
        // Only pay success is handled here: it closes the screen, and other event types get only
        // the base handling.
        super.onEvent(hcbEvent);
        switch (hcbEvent.type) {
            case EVT_PaySuccess:
                act.finishSelf();
                break;
        }
    }

    /**
     * 加载html内容
     *
     * @param bodyHTML
     */
    private void refreshHtmlContent(String bodyHTML) {
        webView.loadDataWithBaseURL(null, AppUtil.getHtmlData(bodyHTML), "text/html", "UTF-8", null);
    }

    public final class InJavaScriptLocalObj {


        @JavascriptInterface
        public void showSource(String html) {
            refreshHtmlContent(html);
        }
    }

    @Override
    public void onDestroyView() {
        // ButterKnife clears the bound view fields once unbind runs, so replies arriving later
        // find those fields null.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        // Title text for the title bar, which means product detail.
        return "商品详情";
    }

    @Override
    public int rightText() {
        // String resource for the title bar's right action, which setGoodsData makes visible for
        // products with a device.
        return R.string.ckjk;
    }

    @Override
    public void onRightClicked(View v) {

    }
}
