/*
 * Collects a merchant sign-up form and hands it to a payment screen. The form holds a logo, shop
 * name, main category, contact name and phone, region and street address, both sides of an ID
 * card, a business license and a priced shop type. On creation the fragment subscribes to EventBus
 * address events and to the EventCenter pay-success event, then sends two requests: one fills the
 * category lists, and the other builds three shop types priced from the user-info response. All
 * four image slots share one flow: a click sets imageIndex and checks permissions, the picker's
 * cropped result is compressed and uploaded, and the returned URL is stored in the slot imageIndex
 * names. Submitting validates every field and opens BecomeShopPayFra with the parameters, and the
 * pay-success event later finishes the host.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.actlink.NaviRightListener;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.AddressEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra;
import com.dorrivik.yqb.ui.fragment.map.SelectAddressFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.dorrivik.yqb.view.SingleChooseDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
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

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class BecomeShopFra extends TitleFragment implements View.OnClickListener, NaviRightListener {

    @BindView(R.id.riLogo)
    RoundedImageView riLogo;
    @BindView(R.id.etShopName)
    EditText etShopName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.imZheng)
    ImageView imZheng;
    @BindView(R.id.rlZheng)
    RelativeLayout rlZheng;
    @BindView(R.id.imSite)
    ImageView imSite;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.imYingye)
    ImageView imYingye;
    @BindView(R.id.imFan)
    ImageView imFan;
    @BindView(R.id.rlFan)
    RelativeLayout rlFan;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.rlZhengHint)
    RelativeLayout rlZhengHint;
    @BindView(R.id.rlFanHint)
    RelativeLayout rlFanHint;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvLeimu)
    TextView tvLeimu;
    @BindView(R.id.llLeimu)
    LinearLayout llLeimu;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.llSite)
    LinearLayout llSite;
    Unbinder unbinder;

    /**
     * Cropped file paths from the latest picker result; cleared each time a result arrives, so it
     * never mixes picks.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * ImageItem wrappers built from mSelectPath; uploadImage reads their thumbnail paths as the
     * files to compress.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Location fields below are set only by addressEvent and copied into the submit map as they
     * are.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String lon;
    private String lat;
    /**
     * Uploaded logo URL; starts null, unlike the other upload URLs, which start as empty strings.
     */
    private String logo;
    /**
     * Which slot the next upload fills: 0 logo, 1 ID portrait side, 2 ID emblem side, 3 license. A
     * click sets it and the async upload callback reads it, so it must still name the slot of the
     * pick in flight.
     */
    private int imageIndex;
    private String iconZheng = "";
    private String iconFan = "";
    private String license = "";
    private String categoryId = "";
    /**
     * Index into shopTypes chosen in the type dialog; it defaults to 0, so submit relies on the
     * non-empty tvType check to know a choice was made.
     */
    private int shopTypePoi;
    /**
     * Filled by userInfo in the order type 1, 2, 3; an index from the dialog maps straight to an
     * entry here.
     */
    private List<DataListBean> shopTypes = new ArrayList<>();
    /**
     * categorys and categoryList are parallel: entry i of categoryList is the name of categorys
     * entry i, so one dialog position indexes both.
     */
    private List<DataListBean> categorys = new ArrayList<>();
    private List<String> categoryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, because initView attaches listeners to them.
        rootView = inflater.inflate(R.layout.fra_becomeshop, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Needed so addressEvent receives the region picked on the address screen.
        EventBus.getDefault().register(this);
        // Pay success is delivered through EventCenter rather than EventBus and lands in onEvent.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_ShopPaySuccess);
        tvSubmit.setOnClickListener(this);
        riLogo.setOnClickListener(this);
        tvSite.setOnClickListener(this);
        imSite.setOnClickListener(this);
        rlZheng.setOnClickListener(this);
        imYingye.setOnClickListener(this);
        rlFan.setOnClickListener(this);
        llType.setOnClickListener(this);
        llLeimu.setOnClickListener(this);
        tvXy.setOnClickListener(this);

        // Both requests are async; until they return, the type and category dialogs have empty
        // lists.
        userInfo();
        productCategoryList();
    }

    @Override
    public void onClick(View v) {
        //申请权限
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Bundle bundle;
        switch (v.getId()) {
            // Both site views open the address picker; its choice comes back as an AddressEvent,
            // not as a result here.
            case R.id.tvSite:
            case R.id.imSite:
                ActivitySwitcher.startFragment(act, SelectAddressFra.class);
                break;
            case R.id.riLogo:
                // Set before the permission check so that both the direct pmsSuccess path and the
                // later grant path upload into the logo slot.
                imageIndex = 0;
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {
                    // Without the permissions an explanation dialog appears; the left button does
                    // nothing, and only the right button starts the system request.
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            imageIndex = 0;
                            PermissionGen.with(BecomeShopFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }
                    }).show();
                }

                break;
            case R.id.rlZheng:
                // Same flow as the logo, routed to the ID portrait slot.
                imageIndex = 1;
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            PermissionGen.with(BecomeShopFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }
                    }).show();
                }
                break;
            case R.id.imYingye:
                // Index 3 is the license slot, even though this case comes before the emblem
                // side's index 2.
                imageIndex = 3;
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            PermissionGen.with(BecomeShopFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }
                    }).show();
                }
                break;
            case R.id.rlFan:
                // Same flow, routed to the ID emblem slot.
                imageIndex = 2;
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            PermissionGen.with(BecomeShopFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }
                    }).show();
                }
                break;
            case R.id.llType:
                // Selecting position p records it and shows that entry's name and price; for
                // example, p = 1 shows the second type and "¥" followed by the userInfo shopPrice2
                // value.
                new SingleSelectDialogFra().setData("店铺类型", shopTypes, new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        shopTypePoi = position;
                        tvType.setText(shopTypes.get(position).name);
                        tvPrice.setText("¥" + shopTypes.get(position).price);
                    }
                }, -1).show(getFragmentManager(), "");
                break;
            case R.id.llLeimu:
                // The position indexes categoryList for the label and categorys for the id, which
                // works because both were appended together.
                new SingleChooseDialog(mContext, "主营类目", categoryList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvLeimu.setText(categoryList.get(position));
                        categoryId = categorys.get(position).categoryId;
                    }
                }).show();
                break;
            // Checks run in order and the first failing one shows its toast and returns, so
            // nothing is sent until every field passes.
            case R.id.tvSubmit:
                if (StringUtil.isEmpty(logo)) {
                    ToastUtil.show("请设置你的店铺logo");
                    return;
                }
                if (StringUtil.isEmpty(etShopName.getText().toString())) {
                    ToastUtil.show("请输入店铺名称");
                    return;
                }
                if (StringUtil.isEmpty(categoryId)) {
                    ToastUtil.show("请选择主营类目");
                    return;
                }
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                // Phone is checked twice: first for emptiness, then for format with
                // StringUtils.isMobile.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入11位手机号");
                    return;
                }
                if (!StringUtils.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // The region check reads tvSite's displayed text, which only addressEvent sets.
                if (StringUtil.isEmpty(tvSite.getText().toString())) {
                    ToastUtil.show("请选择所在地区");
                    return;
                }
                if (StringUtil.isEmpty(etDetail.getText().toString())) {
                    ToastUtil.show("请输入详细地址");
                    return;
                }
                if (StringUtil.isEmpty(iconZheng)) {
                    ToastUtil.show("请上传身份证人像面");
                    return;
                }
                if (StringUtil.isEmpty(iconFan)) {
                    ToastUtil.show("请上传身份证国徽面");
                    return;
                }
                if (StringUtil.isEmpty(license)) {
                    ToastUtil.show("请上传营业执照");
                    return;
                }
                if (StringUtil.isEmpty(tvType.getText().toString())) {
                    ToastUtil.show("请选择商家类型");
                    return;
                }
                // The agreement checkbox is checked last, after every field has passed.
                if (!cbAgree.isChecked()) {
                    ToastUtil.show("请阅读并同意《星河优选商家入驻服务条款》");
                    return;
                }
                // Keys are the payment step's request parameters; the map is not sent from here.
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userId);
                map.put("logo", logo);
                map.put("title", etShopName.getText().toString());
                map.put("categoryId", categoryId);//主营类目id
                map.put("username", etName.getText().toString());
                map.put("province", province);
                map.put("city", city);
                map.put("district", district);
                map.put("address", etDetail.getText().toString());
                map.put("lon", lon);
                map.put("lat", lat);
                map.put("phone", etPhone.getText().toString());
                // certificate and inviteCode are always sent as empty strings.
                map.put("certificate", "");
                map.put("inviteCode", "");
                // Both ID image URLs are joined into one value with a pipe, for example
                // "a.jpg|b.jpg".
                map.put("cardImages", iconZheng+"|"+iconFan);
                map.put("license", license);
                // shopTypePoi picks the type code; for example, position 0 sends "1".
                map.put("type", shopTypes.get(shopTypePoi).type);//1品牌商家，2实力商家，3原产地商家

                bundle = new Bundle();
                // HashMap implements Serializable, which is what makes this cast succeed.
                bundle.putSerializable("params", (Serializable) map);
                // money passes tvPrice's displayed text, including the "¥" prefix, not a bare
                // number.
                bundle.putString("money", tvPrice.getText().toString());
                // This fragment stays open behind the payment screen and closes only on the
                // pay-success event.
                ActivitySwitcher.startFragment(getActivity(), BecomeShopPayFra.class, bundle);

                break;
            case R.id.tvXy:
                bundle = new Bundle();
                // The agreement link opens the RZXY page in a web fragment.
                bundle.putString("url", Url.RZXY);
                bundle.putString("title", "商家入驻协议");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Pay success finishes the host activity, removing this form once the payment screen
        // reports success.
        if (event.type.equals(EventCenter.EventType.EVT_ShopPaySuccess)) {
            act.finishSelf();
        }
    }

    private void productCategoryList() {
        Map<String, Object> map = new HashMap<>();
        // Categories are always requested for shop type "1", whichever shop type is later chosen.
        map.put("shopType", "1");
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Results are appended without clearing first; a null dataList leaves both lists
                // unchanged. Failures and errors are ignored silently.
                if (resultBean.dataList != null) {
                    categorys.addAll(resultBean.dataList);
                    // Names are added in the same order as categorys, which keeps the two lists
                    // index-aligned.
                    for (int i = 0; i < categorys.size(); i++) {
                        categoryList.add(categorys.get(i).categoryName);
                    }
                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void userInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.userInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Three fixed types are built on any successful response, each taking its price
                // from shopPrice, shopPrice2 or shopPrice3 in turn.
                DataListBean dataListBean = new DataListBean();
                dataListBean.type = "1";
                dataListBean.price = resultBean.shopPrice;
                dataListBean.name = "品牌商家";
                shopTypes.add(dataListBean);

                dataListBean = new DataListBean();
                dataListBean.type = "2";
                dataListBean.price = resultBean.shopPrice2;
                dataListBean.name = "实力商家";
                shopTypes.add(dataListBean);

                dataListBean = new DataListBean();
                dataListBean.type = "3";
                dataListBean.price = resultBean.shopPrice3;
                dataListBean.name = "原产地商家";
                shopTypes.add(dataListBean);
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        province = event.province;
        city = event.city;
        district = event.district;
        lon = event.lon;
        lat = event.lat;
        // Parts are concatenated with no separator, so province "A", city "B" and district "C"
        // display as "ABC".
        tvSite.setText(province + city + district);
        // Overwrites whatever the user had typed in the detail field with the picked address.
        etDetail.setText(event.address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; a cancelled pick leaves the current slot
        // untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // The cropped path is used because pmsSuccess enables cropping.
                mSelectPath.add(selectList.get(i).getCutPath());
            }

            StringBuilder pathBuilder = new StringBuilder();
            imagsPath.clear();
            for (String imgaePath : mSelectPath) {
                ImageItem item = new ImageItem();
                item.setThumbnailPath(imgaePath);
                pathBuilder.append(imgaePath).append("\n");
                imagsPath.add(item);
            }
            // Uploads at once; which slot receives the URL is decided later by imageIndex.
            uploadImage();
        }
    }

    private void uploadImage() {
        List<String> paths = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            paths.add(imagsPath.get(i).getThumbnailPath());
        }

        try {
            // Luban's get() compresses synchronously on the calling thread. On IOException, a
            // message is shown and no request is sent.
            files.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败，请重试");
            return;
        }

        // With no compressed files the map has no "file" entry, yet the request is still sent.
        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            params.put("file", files);
        }

        mOkHttpHelper.post_file(mContext, Url.uploadFile, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A response without a url changes nothing, so the slot keeps its previous image
                // and value.
                if (resultBean.url != null) {
                    switch (imageIndex) {
                        case 0:
                            logo = resultBean.url;
                            PicassoUtil.setImag(mContext, logo, riLogo);
                            break;
                        case 1:
                            iconZheng = resultBean.url;
                            PicassoUtil.setImag(mContext, iconZheng, imZheng);

                            // The ID slots swap their hint layout for the loaded image; the logo
                            // and license slots only load the image.
                            rlZhengHint.setVisibility(View.GONE);
                            imZheng.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            iconFan = resultBean.url;
                            PicassoUtil.setImag(mContext, iconFan, imFan);

                            rlFanHint.setVisibility(View.GONE);
                            imFan.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            license = resultBean.url;
                            PicassoUtil.setImag(mContext, license, imYingye);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Opens a gallery with a camera option, limited to exactly one image, with free-style crop
        // and compression. The result returns through onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .isSingleDirectReturn(true)
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        // Runs when request 1003 is denied; no picker opens and imageIndex keeps its value.
        ToastUtil.show("请检查权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what makes the annotated pmsSuccess and pmsFail run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRightClicked(View v) {
        // The title bar's right button, labeled by rightText, opens the SjXy page in a web
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("url", Url.SjXy);
        bundle.putString("title", "商家权益");
        ActivitySwitcher.startFragment(act, WebFra.class, bundle);
    }

    @Override
    public String getTitleName() {
        return "商家入驻";
    }

    @Override
    public int rightText() {
        return R.string.sjqy;
    }
}
