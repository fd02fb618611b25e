/*
 * Collects an applicant's name, phone number and front and back ID card photos, uploads the
 * photos, then submits the application and starts an Alipay or WeChat payment for it. Tapping a
 * photo tile records the slot in selectType, checks permissions and opens the picture selector;
 * onActivityResult collects the cropped path and uploadImage compresses and posts it, and the
 * returned URL lands in cardZ or cardF. Submit validates the form, shows PayTypeDialogFra, and the
 * chosen type drives addAnchor, whose response goes to zhifubaopay or weChatPay. Alipay's result
 * returns through mHandler and WeChat's arrives as an EVT_WxPay event in onEvent; both success
 * paths open SuccessFra with type 1 and finish the activity.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.BaseBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.PayTypeDialogFra;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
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

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * 申请主播
 */

public class ApplyZbFra extends TitleFragment implements View.OnClickListener {
    /**
     * Tags the Message carrying the Alipay result map; mHandler acts only on messages with this
     * what value.
     */
    private final static int SDK_PAY_FLAG = 1;
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.ivZheng)
    ImageView ivZheng;
    @BindView(R.id.ivFan)
    ImageView ivFan;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;

    /**
     * Mirrors the agreement checkbox through its listener; submit stops with a toast while this is
     * false.
     */
    private boolean isAgree = false;
    /**
     * Stays 0 until a photo tile is tapped, and an upload result arriving with 0 matches neither
     * case, so its URL is not stored.
     */
    private int selectType = 0;//1 正面 2 反面
    /**
     * Request code handed to the picture selector's forResult and matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Rebuilt from mSelectPath on every picker result, so only the latest selection is uploaded.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private ProgressDialog loadingDialog;
    /**
     * Server URLs of the front and back ID photos; both must be non-empty before submit, and they
     * are sent as card1 and card2.
     */
    private String cardZ, cardF;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView reads and configures them.
        rootView = inflater.inflate(R.layout.fra_apply_zb, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Read from the "price" argument, so the fragment must be created with arguments holding that
     * key; a value of "99" displays as "¥99" and is also handed to the payment dialog.
     */
    private String price;

    private void initView() {
        // Lets a WeChat payment completion, which returns outside this fragment's call chain,
        // reach onEvent.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);
        price = getArguments().getString("price");
        tvPrice.setText("¥" + price);

        // Created here, before onResume can run, so onResume may read it without a null check.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        ivZheng.setOnClickListener(this);
        ivFan.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvXy.setOnClickListener(this);

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
    }

    /**
     * Posts the form fields, both card URLs and the payment type as JSON. The raw response string
     * is parsed once as BaseBean to check result, and the same string is parsed again by the pay
     * method as ResultBean or WxPayBean. A result of "0" with payType "1" starts Alipay and "2"
     * starts WeChat; any other result shows resultNote and starts no payment.
     */
    private void addAnchor(String payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("phone", etPhone.getText().toString());
        params.put("name", etName.getText().toString());
        params.put("card1", cardZ);
        params.put("card2", cardF);
        params.put("payType", payType);

        mOkHttpHelper.post_json(getContext(), Url.addAnchor, params, new SpotsCallBack<String>(mContext) {
            @Override
            public void onSuccess(Response response, String s) {
                BaseBean b = new Gson().fromJson(s, BaseBean.class);
                if (b.result.equals("0")) {
                    switch (payType) {
                        case "1":
                            zhifubaopay(s);
                            break;
                        case "2":
                            weChatPay(s);
                            break;
                    }
                } else {
                    ToastUtil.show(b.resultNote);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show("提交失败，请稍后重试");
            }
        });
    }

    /**
     * Reached directly when the permissions are already held, or through PermissionGen for request
     * code 1003 once they are granted. It opens a single-image gallery with a camera entry and
     * cropping, and the pick comes back in onActivityResult under REQUEST_IMAGE.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎 必传项
                .maxSelectNum(1)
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
    }

    /**
     * A refusal leaves the form as it was; selectType keeps the value set by the tap.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets PermissionGen call the @PermissionSuccess or @PermissionFail
        // method for code 1003.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the stored paths and card URLs
        // untouched.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Cropping is enabled, so the cropped file's path, not the original, is the one
                // compressed and uploaded.
                mSelectPath.add(selectList.get(i).getCutPath());
            }
            StringBuilder sb = new StringBuilder();
            imagsPath.clear();
            for (String p : mSelectPath) {
                ImageItem item = new ImageItem();
                item.setThumbnailPath(p);
                sb.append(p).append("\n");
                imagsPath.add(item);
            }

            // Runs right after the pick, so a photo is uploaded as soon as it is chosen rather
            // than at submit.
            uploadImage();
        }
    }

    /**
     * Luban's get() returns the compressed files synchronously, so the upload starts only after
     * compression ends. If compression throws, the user is told and no request is sent.
     */
    private void uploadImage() {//压缩并上传图片
        List<String> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            list.add(imagsPath.get(i).getThumbnailPath());
        }
        try {
            files.addAll(Luban.with(getContext()).load(list).get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败，请重试");
            return;
        }

        // The upload is posted even when compression yields no files, with an empty map and no
        // "file" part.
        Map<String, List<File>> map = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            map.put("file", files);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean b) {
                // selectType is read when the response arrives, not when the photo was picked; a
                // front pick (1) stores the URL in cardZ and shows it in ivZheng.
                switch (selectType) {
                    case 1:
                        cardZ = b.url;
                        PicassoUtil.setImag(mContext, cardZ, ivZheng);
                        break;
                    case 2:
                        cardF = b.url;
                        PicassoUtil.setImag(mContext, cardF, ivFan);
                        break;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.show("图片上传失败，请重试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in this order: name, phone present, phone format, front photo, back
            // photo, agreement; the first failing check toasts and returns. Empty name or phone
            // shows that field's hint as the message.
            case R.id.tvSubmit:
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.show(etName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtil.show(etPhone.getHint().toString());
                    return;
                }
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
                if (!isAgree) {
                    ToastUtil.show("请阅读并同意亿齐播共创会员服务条款");
                    return;
                }
                //跳支付
                new PayTypeDialogFra().setOnPayClick(price, new PayTypeDialogFra.OnPayClick() {
                    @Override
                    public void OnPayClick(String payType) {
                        // The application is sent only after a payment type is chosen in the
                        // dialog, so addAnchor always carries a payType.
                        addAnchor(payType);
                    }
                }).show(getChildFragmentManager(), "");
                break;
            case R.id.ivZheng:
                // Set before the permission check so the later upload result knows which slot it
                // fills.
                selectType = 1;
                String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // With permissions held the gallery opens at once; otherwise an explanation dialog
                // is shown and only its right button requests them under code 1003.
                if (EasyPermissions.hasPermissions(mContext, permission)) {
                    pmsSuccess();
                } else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？",
                            "取消", "去申请", true)
                            .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                // Cancel does nothing, so no permission request is made and the
                                // gallery stays closed.
                                @Override
                                public void OnLeftClick() {

                                }

                                @Override
                                public void OnRightClick() {
                                    PermissionGen.with(ApplyZbFra.this).addRequestCode(1003)
                                            .permissions(
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.CAMERA
                                            ).request();
                                }
                            }).show();
                }
                break;
            case R.id.ivFan:
                // Same flow as the front tile, with the upload result routed to cardF and ivFan.
                selectType = 2;
                String[] permission1 = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, permission1)) {
                    pmsSuccess();
                } else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？",
                            "取消", "去申请", true)
                            .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                @Override
                                public void OnLeftClick() {

                                }

                                @Override
                                public void OnRightClick() {
                                    PermissionGen.with(ApplyZbFra.this).addRequestCode(1003)
                                            .permissions(
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.CAMERA
                                            ).request();
                                }
                            }).show();
                }
                break;
            // Opens the service terms in WebFra using the url and title keys.
            case R.id.tvXy:
                Bundle bundle = new Bundle();
                bundle.putString("url", Url.ZBDHXY);
                bundle.putString("title", "主播带货服务条款");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }

    /**
     * The response is parsed as ResultBean, and its body is the order string passed to
     * PayTask.payV2. payV2 blocks until the payment ends, so it runs on a new thread and its
     * result map is posted to mHandler on the main thread. The loading dialog shown meanwhile is
     * dismissed in onResume.
     */
    private void zhifubaopay(String string) {
        ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
        loadingDialog.show();
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(resultBean.body, true);
                Message msg = new Message();
                msg.obj = result;
                msg.what = SDK_PAY_FLAG;
                mHandler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    /**
     * Copies the server's payment fields into a PayReq, with packageValue fixed to "Sign=WXPay",
     * and hands it to WeChat through sendReq. No result returns here; completion reaches this
     * fragment as an EVT_WxPay event in onEvent.
     */
    private void weChatPay(String string) {
        WxPayBean wxPayBean = new Gson().fromJson(string, WxPayBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        PayReq request = new PayReq();
        request.appId = wxPayBean.getBody().getAppid();
        request.partnerId = wxPayBean.getBody().getPartnerid();
        request.prepayId = wxPayBean.getBody().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getBody().getNoncestr();
        request.timeStamp = wxPayBean.getBody().getTimestamp();
        request.sign = wxPayBean.getBody().getSign();
        api.sendReq(request);
    }

    /**
     * Built without an explicit Looper, so it uses the Looper of the thread that constructs the
     * fragment, which is where handleMessage then runs.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", "" + msg.what);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // A status of "9000" opens the success page and finishes the activity; any other
                // status, including a cancelled payment, only shows a failure toast.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Bundle bundle = new Bundle();
                    // Both payment routes open SuccessFra with type 1.
                    bundle.putInt("type", 1);
                    ActivitySwitcher.startFragment(act, SuccessFra.class, bundle);
                    act.finishSelf();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.show("支付失败！");
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The Alipay screen pauses this fragment, so returning from it dismisses the loading
        // dialog shown in zhifubaopay.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_WxPay event counts as success here; no payment status is read from it, and other
        // event types reach only the superclass.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySwitcher.startFragment(act, SuccessFra.class, bundle);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "申请主播";
    }
}
