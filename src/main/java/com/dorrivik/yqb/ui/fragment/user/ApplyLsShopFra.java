/*
 * Drives a shop or manufacturer sign-up form, whose wording comes from the "type" argument. The
 * form gathers text fields, a category, a region, several single images and up to three
 * qualification images, then takes a shop type and a payment method and posts everything to
 * Url.addShop. Each image pick runs in a fixed order: a click sets selectType, then the permission
 * request, then pmsSuccess opens the picker, and onActivityResult uploads the cropped files. The
 * uploaded URLs are kept in fields until submit. The addShop response is handed to the WeChat or
 * Alipay SDK, and either payment path ends by opening SuccessFra and finishing the activity.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.GridImgAdapter;
import com.dorrivik.yqb.bean.BaseBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.AddressEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.PayTypeDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra;
import com.dorrivik.yqb.ui.fragment.map.SelectAddressFra;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.FeedBackGridView;
import com.dorrivik.yqb.view.SingleChooseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * 厂家注册
 */
public class ApplyLsShopFra extends TitleFragment implements View.OnClickListener {
    /**
     * Agreement checkbox; its listener mirrors the checked state into isAgree, which submit
     * requires to be true.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    Unbinder unbinder;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivCardZ)
    ImageView ivCardZ;
    @BindView(R.id.ivCardF)
    ImageView ivCardF;
    @BindView(R.id.ivCardSc)
    ImageView ivCardSc;
    @BindView(R.id.ivLicense)
    ImageView ivLicense;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Server URL of the uploaded logo, set by uploadImage when selectType is 0; submit is refused
     * while it is empty.
     */
    private String logo, address;
    /**
     * cardImages is rebuilt in addShop from the three ID-card URLs; price is copied from the
     * chosen shop type and passed to the payment dialog.
     */
    private String cardImages, price;
    /**
     * Region parts and coordinates come from addressEvent; the card and license fields hold
     * uploaded URLs; categoryId comes from the category dialog; type is the "type" argument and is
     * also sent as shopType when loading categories.
     */
    private String province, city, district, cardZ, cardF, cardSc, license, lon, lat, categoryId, type;

    /**
     * Starts true, so submit passes the agreement check unless the user unticks the box.
     */
    private boolean isAgree = true;
    /**
     * Tells the picker and the upload callback which slot the next image fills: 0 logo, 1 ID
     * front, 2 ID back, 3 handheld ID, 4 license, 5 qualification grid.
     */
    private int selectType = 0;

    /**
     * Items for the latest single-image pick; cleared and refilled on every picker result, then
     * read by uploadImage.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Cropped paths from the latest picker result; cleared before each fill.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Uploaded qualification URLs, in upload-completion order, joined with "|" when the shop is
     * added.
     */
    private List<String> certificates;//资质图片
    /**
     * Maps a local qualification path to its uploaded URL, so that deleting a grid image can also
     * drop its URL from certificates.
     */
    private Map<String, String> certificateUrls = new HashMap<>();
    /**
     * Local items shown in the qualification grid; reasonAdapter reads this list directly.
     */
    private ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();//资质图片
    private GridImgAdapter reasonAdapter;

    private static final int REQUEST_IMAGE = 2;
    /**
     * categorys and categoryList are parallel: index i of the name list is the category at index
     * i, and the category dialog's position relies on this.
     */
    private List<DataListBean> categorys;
    private List<String> categoryList;
    /**
     * Overwritten with adapter.getNumber() on each delete request; a delete goes ahead only when
     * it equals -1.
     */
    private int currentImage = -2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation, so initView can use the @BindView fields.
        rootView = inflater.inflate(R.layout.fra_cwlss, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Price source read from the "bean" argument; when it is absent, shopTypes stays empty and the
     * type dialog offers nothing to pick.
     */
    ResultBean bean;

    private List<DataListBean> shopTypes = new ArrayList<>();
    /**
     * Index into shopTypes; -1 means none chosen, and submit stops at the type check until a
     * choice is made.
     */
    private int shopTypePoi = -1;

    /**
     * Builds the three shop types with their prices, sets title and labels by type, registers for
     * the WeChat-pay event and EventBus, wires the click listeners and the qualification grid,
     * then starts the category load.
     */
    private void initView() {
        // Each entry's type code "1", "2" or "3" is what addShop sends as "type", and its price is
        // shown and passed to the payment dialog.
        bean = (ResultBean) getArguments().getSerializable("bean");
        if (bean != null) {
            DataListBean flagshipShop = new DataListBean();
            flagshipShop.type = "1";
            flagshipShop.price = bean.shopPrice;
            flagshipShop.name = "品牌商家";
            shopTypes.add(flagshipShop);

            DataListBean qualityShop = new DataListBean();
            qualityShop.type = "2";
            qualityShop.price = bean.shopPrice2;
            qualityShop.name = "实力商家";
            shopTypes.add(qualityShop);

            DataListBean hotShop = new DataListBean();
            hotShop.type = "3";
            hotShop.price = bean.shopPrice3;
            hotShop.name = "原产地商家";
            shopTypes.add(hotShop);
        }

        // Lets onEvent receive EVT_WxPay, the only signal this screen acts on to finish after a
        // WeChat payment.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_WxPay);

        // Must be set before productCategoryList runs, because it is sent as the shopType filter.
        type = getArguments().getString("type");
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        // "1" shows the shop title, and "2" swaps in manufacturer wording for the title, name
        // label and hint; any other value leaves the layout's own text.
        switch (type) {
            case "1":
                act.titleTv.setText("店铺注册");
                break;
            case "2":
                act.titleTv.setText("厂家注册");
                tvName.setText("厂家名称");
                etTitle.setHint("请输入您的厂名");
                break;
        }
        categorys = new ArrayList<>();
        categoryList = new ArrayList<>();
        // Registered here and unregistered in onDestroy; needed so that addressEvent receives the
        // region picked on the address screen.
        EventBus.getDefault().register(this);
        ivLogo.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        ivCardZ.setOnClickListener(this);
        ivCardF.setOnClickListener(this);
        ivCardSc.setOnClickListener(this);
        ivLicense.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llType.setOnClickListener(this);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
        certificates = new ArrayList<>();
        // The grid is capped at three, the same number pmsSuccess uses when it computes how many
        // more images may be picked.
        reasonAdapter = new GridImgAdapter(act, reasonSelectPath, -1);
        gvImage.setAdapter(reasonAdapter);
        reasonAdapter.setMaxSize(3);
        reasonAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // Marks the pick as qualification images, so the picker allows several and
                // onActivityResult appends them to the grid.
                selectType = 5;
                PermissionGen.with(ApplyLsShopFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
            }
        });
        reasonAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int position, GridImgAdapter adapter) {
                // currentImage is stored here for the check below; it is not read anywhere else in
                // this class.
                currentImage = adapter.getNumber();
                if (currentImage == -1) {
                    // The uploaded URL recorded for the image shown at this position is dropped
                    // along with it.
                    String url = certificateUrls.remove(reasonSelectPath.get(position).getThumbnailPath());
                    if (url != null) {
                        certificates.remove(url);
                    }
                    // Removed from the list only after its path is read for the URL lookup;
                    // reversing the order would look up the wrong item or run past the end.
                    reasonSelectPath.remove(position);
                    reasonAdapter.notifyDataSetChanged();
                }
            }
        });

        // Asynchronous; until it succeeds, the category dialog shows an empty list.
        productCategoryList();
    }

    /**
     * 店铺分类列表
     */
    private void productCategoryList() {
        // Only the shopType filter is sent; failures are ignored, so the lists simply stay empty.
        Map<String, Object> param = new HashMap<>();

        param.put("shopType", type);
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, param, new BaseCallback<ResultBean>() {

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
                // Names are appended in the same order as the beans to keep both lists aligned; a
                // null dataList leaves both unchanged.
                if (resultBean.dataList != null) {
                    categorys.addAll(resultBean.dataList);
                    for (int i = 0; i < categorys.size(); i++) {
                        categoryList.add(categorys.get(i).categoryName);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private ProgressDialog loadingDialog;

    /**
     * 添加店铺
     */
    private void addShop(final String payType) {
        StringBuffer buffer = new StringBuffer();
        // Joins qualification URLs with "|": ["a","b"] first builds "a|b|", and the substring
        // below trims it to "a|b".
        for (int i = 0; i < certificates.size(); i++) {
            buffer.append(certificates.get(i) + "|");
        }
        // Stays empty when no qualification was uploaded, and then the "certificate" key is left
        // out.
        String cert = "";
        if (buffer.length() > 0) {
            cert = buffer.substring(0, buffer.length() - 1);
        }

        // Always three parts in front, back, handheld order, e.g. "u1|u2|u3"; submit has already
        // checked that none is empty.
        cardImages = cardZ + "|" + cardF + "|" + cardSc;
        Map<String, Object> param = new HashMap<>();

        param.put("uid", userId);
        param.put("logo", logo);
        param.put("title", etTitle.getText().toString());
        param.put("categoryId", categoryId);
        param.put("username", etUserName.getText().toString());
        param.put("province", province);
        param.put("city", city);
        param.put("district", district);
        param.put("address", etAddress.getText().toString());
        param.put("lon", lon);
        param.put("lat", lat);
        param.put("phone", etPhone.getText().toString());
        // Certificate and invite code are optional and are sent only when non-empty; every other
        // field is always included.
        if (!StringUtil.isEmpty(cert)) {
            param.put("certificate", cert);
        }
        if (!TextUtils.isEmpty(etInviteCode.getText())) {
            param.put("inviteCode", etInviteCode.getText().toString());
        }
        param.put("cardImages", cardImages);
        param.put("license", license);
        // Safe to index here because submit blocks while shopTypePoi is -1.
        param.put("type", shopTypes.get(shopTypePoi).type);
        // "1" and "2" pick the payment route below.
        param.put("payType", payType);

        mOkHttpHelper.post_json(getContext(), Url.addShop, param, new SpotsCallBack<String>(mContext) {


            @Override
            public void onSuccess(Response response, String s) {
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                // Any result other than "0" shows the server's note and stops, so no payment
                // starts.
                if (!baseBean.result.equals("0")) {
                    ToastUtil.show(baseBean.resultNote);
                    return;
                }
                String json = s;
                // The raw response is reused as the payment payload; "2" goes to WeChat, "1" to
                // Alipay, and any other value does nothing after the shop is added.
                switch (payType) {
                    case "2":
                        weChatPay(json);
                        break;
                    case "1":
                        zhifubaopay(json);
                        break;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // 微信支付
    private void weChatPay(String json) {
        // Copies the server-signed order fields from the response body into a PayReq; this method
        // computes no signature.
        WxPayBean bean = new Gson().fromJson(json, WxPayBean.class);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
        PayReq request = new PayReq();
        request.appId = bean.getBody().getAppid();
        request.partnerId = bean.getBody().getPartnerid();
        request.prepayId = bean.getBody().getPrepayid();
        // Fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getBody().getNoncestr();
        request.timeStamp = bean.getBody().getTimestamp();
        request.sign = bean.getBody().getSign();
        // Only opens WeChat; the outcome arrives later as EVT_WxPay through onEvent.
        wxapi.sendReq(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the spinner that zhifubaopay showed before the Alipay screen took over, once
        // this screen is visible again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_WxPay is taken as paid: SuccessFra opens with type 0 and the activity closes,
        // the same ending as a successful Alipay payment.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            ActivitySwitcher.startFragment(act, SuccessFra.class, bundle);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; the EventCenter registration is not undone
        // here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Message code that marks an Alipay result posted from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 支付宝支付结果回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            // The handler is created with the fragment, so its UI work runs on that thread and not
            // on the pay thread.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                // The code treats only status "9000" as success; any other status shows a failure
                // toast and leaves the form open.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    ActivitySwitcher.startFragment(act, SuccessFra.class, bundle);
                    act.finishSelf();
                } else {
                    ToastUtil.show("支付失败！");
                }
            }
        }
    };

    /**
     * 调用支付宝支付
     */
    private void zhifubaopay(String json) {
        // The server's signed order string is in resultBean.body and is passed to payV2 unchanged.
        final ResultBean resultBean = new Gson().fromJson(json, ResultBean.class);
        // Shown before the pay thread starts; onResume hides it when the user comes back.
        loadingDialog.show();

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                // payV2 blocks until the user leaves the Alipay screen and returns the result map,
                // which is forwarded to mHandler with the SDK_PAY_FLAG code.
                Map<String, String> result = alipay.payV2(resultBean.body, true);

                Message msg = new Message();
                msg.obj = result;
                msg.what = SDK_PAY_FLAG;
                mHandler.sendMessage(msg);
            }
        };


        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Qualification picks allow 3 minus the uploaded count, e.g. one URL stored gives up to 2
        // more; every other slot allows exactly one image. Both modes crop and compress.
        if (selectType == 5)
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(3 - certificates.size())
                    .imageSpanCount(3)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .synOrAsy(true)
                    .forResult(REQUEST_IMAGE);
        else
            PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .imageSpanCount(3)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .minimumCompressSize(100)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)//剪裁是否可拖动
                    .showCropFrame(true)//是否显示裁剪矩形边框,圆形裁剪时建议设为false
                    .synOrAsy(true)
                    .forResult(REQUEST_IMAGE);


    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image picker are handled, and a cancelled pick changes nothing.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == act.RESULT_OK) {
                // 图片选择结果回调
                mSelectPath.clear();
                // Crop is enabled, so the cropped path is what gets shown and uploaded.
                List<LocalMedia> imagePaths = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < imagePaths.size(); i++) {
                    mSelectPath.add(imagePaths.get(i).getCutPath());
                }

                StringBuilder sb = new StringBuilder();
                // Refilled on every result, so uploadImage only ever sees the latest pick.
                imagsPath.clear();
                for (String p : mSelectPath) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setThumbnailPath(p);
                    sb.append(p);
                    sb.append("\n");
                    imagsPath.add(imageItem);
                }
                // Qualification images go into the grid first and are then uploaded one request
                // each; the other slots take a single upload whose callback uses selectType.
                if (selectType == 5) {
                    for (String p : mSelectPath) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setThumbnailPath(p);
                        sb.append(p);
                        sb.append("\n");
                        reasonSelectPath.add(imageItem);
                    }
                    reasonAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        uploadImages(mSelectPath.get(i));
                    }
                } else
                    uploadImage();
            }
        }
    }

    /**
     * Fills the region fields and the detailed address from the address screen; the region text is
     * the three parts joined with no separator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 注意没有Sticky
    public void addressEvent(AddressEvent event) {
        province = event.province;
        city = event.city;
        district = event.district;
        lon = event.lon;
        lat = event.lat;
        tvCity.setText(province + city + district);
        etAddress.setText(event.address);
    }

    /**
     * 单张图片上传
     */
    private void uploadImage() {
        // Compresses the picked images with Luban and uploads them in one request; if compression
        // throws, the trace is printed and no "file" entry is added.
        List<String> selectedCaptureImagesPath = new ArrayList<>();
        List<File> photos = new ArrayList<File>();

        for (int i = 0; i < imagsPath.size(); i++) {
            selectedCaptureImagesPath.add(imagsPath.get(i).getThumbnailPath());
        }

        try {
            photos.addAll(Luban.with(getContext()).load(selectedCaptureImagesPath)
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(photos)) {
            params.put("file", photos);
        }

        // The value of selectType when the response arrives chooses which URL field and preview
        // get the result; 5 and unknown values change nothing here.
        mOkHttpHelper.post_file(mContext, Url.uploadFile, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {//上传图片
                switch (selectType) {
                    case 0:
                        logo = resultBean.url;
                        PicassoUtil.setImag(mContext, logo, ivLogo);
                        break;
                    case 1:
                        cardZ = resultBean.url;
                        PicassoUtil.setImag(mContext, cardZ, ivCardZ);
                        break;
                    case 2:
                        cardF = resultBean.url;
                        PicassoUtil.setImag(mContext, cardF, ivCardF);
                        break;
                    case 3:
                        cardSc = resultBean.url;
                        PicassoUtil.setImag(mContext, cardSc, ivCardSc);
                        break;
                    case 4:
                        license = resultBean.url;
                        PicassoUtil.setImag(mContext, license, ivLicense);
                        break;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

        });

    }

    /**
     * 多张图片上传
     */
    private void uploadImages(final String photo) {
        // Uploads one qualification image; the callback keeps the URL only while that path is
        // still in the grid, so an image deleted during the upload adds nothing.
        List<String> selectedCaptureImagesPath = new ArrayList<>();
        List<File> photos = new ArrayList<File>();
        selectedCaptureImagesPath.add(photo);
        try {
            photos.addAll(Luban.with(getContext()).load(selectedCaptureImagesPath)
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(photos)) {
            params.put("file", photos);
        }

        mOkHttpHelper.post_file(mContext, Url.uploadFile, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                //上传图片
                if (resultBean.url != null && isCertificateShown(photo)) {
                    // The path-to-URL entry is what lets the delete listener remove this URL
                    // later.
                    certificates.add(resultBean.url);
                    certificateUrls.put(photo, resultBean.url);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });

    }

    /**
     * Matches on the local path string; with duplicate paths any match counts.
     */
    private boolean isCertificateShown(String path) {
        for (ImageItem item : reasonSelectPath) {
            if (TextUtils.equals(item.getThumbnailPath(), path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The five image views each set their own selectType and then send the same permission
        // request, so all picks go through pmsSuccess.
        switch (view.getId()) {
            case R.id.ivLogo:
                selectType = 0;
                PermissionGen.with(this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                break;
            case R.id.ivCardZ:
                selectType = 1;
                PermissionGen.with(this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                break;
            case R.id.ivCardF:
                selectType = 2;
                PermissionGen.with(this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();

                break;
            case R.id.ivCardSc:
                selectType = 3;
                PermissionGen.with(this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();

                break;
            case R.id.ivLicense:
                selectType = 4;
                PermissionGen.with(this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();

                break;
            case R.id.tvCategory://主营目录
                // Shows whatever names have loaded so far; the chosen position indexes both
                // parallel lists.
                new SingleChooseDialog(mContext, "主营类目", categoryList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int pos) {
                        tvCategory.setText(categoryList.get(pos));
                        categoryId = categorys.get(pos).categoryId;
                    }
                }).show();
                break;
            case R.id.llType:
                // Choosing a type updates the label, the yearly price text (e.g. price "598" shows
                // "¥598/年") and the price passed to the payment dialog.
                new SingleSelectDialogFra().setData("店铺类型", shopTypes, new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        shopTypePoi = position;
                        tvType.setText(shopTypes.get(shopTypePoi).name);
                        tvPrice.setText("¥" + shopTypes.get(shopTypePoi).price + "/年");
                        price = shopTypes.get(shopTypePoi).price;
                    }
                }, -1).show(getFragmentManager(), "");

                break;
            case R.id.tvCity:
                // The result comes back through EventBus into addressEvent, not through a return
                // value.
                ActivitySwitcher.startFragment(act, SelectAddressFra.class);
                break;
            case R.id.tvAgreement://商家入驻协议
                Bundle bundle = new Bundle();
                bundle.putString("url", Url.RZXY);
                bundle.putString("title", "商家入驻协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            // Checks run in form order, and the first failure shows its toast and stops; invite
            // code and qualification images are not required.
            case R.id.tvSubmit:
                if (StringUtil.isEmpty(logo)) {
                    ToastUtil.show("请上传店铺Logo");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText())) {
                    ToastUtil.show("请输入您的店名");
                    return;
                }
                if (StringUtil.isEmpty(categoryId)) {
                    ToastUtil.show("请选择主营类目");
                    return;
                }
                if (TextUtils.isEmpty(etUserName.getText())) {
                    ToastUtil.show("请输入法人的姓名");
                    return;
                }
                if (StringUtil.isEmpty(province)) {
                    ToastUtil.show("请选择所属区域");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText())) {
                    ToastUtil.show("请输入您的店铺详细地址");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtil.show("请输入负责人联系电话");
                    return;
                }
                // After the empty check, the number must also pass StringUtils.isMobile.
                if (!StringUtils.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("输入的手机号格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(cardZ)) {
                    ToastUtil.show("请上传身份证正面照");
                    return;
                }
                if (StringUtil.isEmpty(cardF)) {
                    ToastUtil.show("请上传身份证反面照");
                    return;
                }
                if (StringUtil.isEmpty(cardSc)) {
                    ToastUtil.show("请上传手持身份证照");
                    return;
                }
                if (StringUtil.isEmpty(license)) {
                    ToastUtil.show("请上传营业执照");
                    return;
                }

                if (shopTypePoi == -1) {
                    ToastUtil.show("请选择店铺类型");
                    return;
                }

                // The last check before payment; unticking the agreement box blocks submit.
                if (!isAgree) {
                    ToastUtil.show("请同意入驻协议");
                    return;
                }

                // The shop is added only after a payment method is chosen in this dialog, and that
                // payType decides the payment route in addShop.
                new PayTypeDialogFra().setOnPayClick(price, new PayTypeDialogFra.OnPayClick() {
                    @Override
                    public void OnPayClick(String payType) {
                        addShop(payType);
                    }
                }).show(getChildFragmentManager(), "");
                break;
        }
    }

    @Override
    public String getTitleName() {
        // Fixed title; initView overwrites the visible title to match type.
        return "厂家注册";
    }

}
