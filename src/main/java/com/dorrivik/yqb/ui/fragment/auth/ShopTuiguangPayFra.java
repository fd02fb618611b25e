/*
 * Lets the user pick a duration item, attach one image or video, choose Alipay or WeChat Pay, and
 * place a paid order for a shop. initView reads the shop id and a base parameter map from the
 * arguments, loads the items through shopData and wires the clicks. Media goes through a
 * permission check, the picker, onActivityResult and an upload that stores the returned URL in
 * icon or video. Submitting needs an uploaded URL and a chosen itemId, then posts the order with
 * those values merged into params. Alipay results come back through mHandler and WeChat results
 * through onEvent; each success path broadcasts EVT_AuthPaySuccess and finishes the activity.
 */
package com.dorrivik.yqb.ui.fragment.auth;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.ShopTuiguangPayAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.utilities.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class ShopTuiguangPayFra extends TitleFragment implements View.OnClickListener {

    /**
     * Grid of selectable items, four columns, backed by listBeans through shopTuiguangPayAdapter.
     */
    @BindView(R.id.ryShichang)
    RecyclerView ryShichang;
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * The adapter holds this same list instance, so shopData and the click listener change it in
     * place and then call notifyDataSetChanged.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private ShopTuiguangPayAdapter shopTuiguangPayAdapter;

    /**
     * Replaced in initView by the map passed in the arguments; both pay methods write itemId,
     * type, video and image into it before posting the order.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Id of the tapped item; it stays null until the user taps one, and submitting is refused
     * while it is empty.
     */
    private String itemId;
    private ProgressDialog loadingDialog;
    /**
     * Message code that marks an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Sent as the order type: "1" for Alipay, "2" for WeChat; it starts as "2", and the click
     * handlers only ever set "1" or "2".
     */
    private String payMethod = "2";
    private String shopId;
    /**
     * Uploaded image and video URLs, empty until an upload succeeds; at least one must be set to
     * submit, and both are sent with the order.
     */
    private String icon = "";
    private String video = "";
    Unbinder unbinder;
    /**
     * Public downloads directory where compressed videos are written; resolved once, when the
     * fragment object is built.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.llAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.imImage)
    ImageView imImage;

    @Override
    public String getTitleName() {
        return "支付方式";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be bound before initView runs, since it uses them right away.
        rootView = inflater.inflate(R.layout.fra_shoptuiguangpay, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Swaps the default map for the caller's map, so the order carries whatever the caller put
        // there plus the fields added at submit time.
        params = (Map) getArguments().getSerializable("params");
        shopId = getArguments().getString("shopId");
        // WeChat Pay completes outside this fragment, so its result comes back as an EVT_WxPay
        // event that onEvent handles.
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_WxPay);

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        // Cancelable, so the user can close it by hand; onResume and the upload callbacks also
        // close it.
        loadingDialog.setCancelable(true);

        shopTuiguangPayAdapter = new ShopTuiguangPayAdapter(getContext(), listBeans);
        ryShichang.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ryShichang.setAdapter(shopTuiguangPayAdapter);
        shopTuiguangPayAdapter.setOnItemClickListener(new ShopTuiguangPayAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Single selection: every flag is cleared, then only the tapped item is marked and
                // its id kept. For example, tapping position 2 in a list of four leaves just item
                // 2 selected and sets itemId to its id.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;
                }
                listBeans.get(position).isSelect = true;
                itemId = listBeans.get(position).id;
                shopTuiguangPayAdapter.notifyDataSetChanged();
            }
        });

        // Loads the items in the background; the grid starts empty and fills when the response
        // arrives.
        shopData();

        tvSubmit.setOnClickListener(this);
        imImage.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        cbAlipay.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        cbWeChat.setOnClickListener(this);
    }

    /**
     * Items chosen in the picker, replaced on each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        if (clickId == R.id.imImage) {
            // Picking needs camera and storage access. If it is already granted the picker opens
            // now; otherwise a dialog explains why, and only on the right button is request 1003
            // made, whose outcome PermissionGen routes to pmsSuccess or pmsFail.
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(
                    mContext, perms)) {
                pmsSuccess();
            } else {
                new NormalDialog(mContext,
                        mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        PermissionGen.with(ShopTuiguangPayFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                    }

                    @Override
                    public void OnLeftClick() {
                    }
                }).show();
            }
        } else if (clickId == R.id.tvSubmit) {//支付
            // Checks run in order: media, then item, then pay method; the first failure shows a
            // toast and stops the submit.
            if (StringUtil.isEmpty(icon) && StringUtil.isEmpty(video)) {
                ToastUtil.show("请上传图片或视频");
                return;
            }
            if (StringUtil.isEmpty(itemId)) {
                ToastUtil.show("请选择时长");
                return;
            }

            if (payMethod == null) {
                ToastUtil.show("请选择支付方式！");
                return;
            } else {
                // Since payMethod only ever holds "1" or "2", one of these branches always runs.
                switch (payMethod) {//1：支付宝， 2：微信
                    case "1":
                        zhifubaopay();
                        break;
                    case "2":
                        weChatPay();
                        break;
                }
            }
        } else if (clickId == R.id.llWechat || clickId == R.id.cbWeChat) {
            payMethod = "2";
            cbAlipay.setChecked(false);
            cbWeChat.setChecked(true);
        } else if (clickId == R.id.llAlipay || clickId == R.id.cbAlipay) {
            payMethod = "1";
            cbAlipay.setChecked(true);
            cbWeChat.setChecked(false);
        }
    }

    /**
     * Loads the shop's options and fills listBeans from the entry whose type is "5", copying id,
     * amount, category and days with nothing selected. The list is cleared only inside a match, so
     * a response with no such entry leaves it unchanged, and if several entries match the last one
     * wins.
     */
    private void shopData() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.shopData, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                for (int i = 0; i < bean.authList.size(); i++) {
                    if ("5".equals(bean.authList.get(i).type)) {
                        listBeans.clear();
                        for (int s = 0; s < bean.authList.get(i).itemList.size(); s++) {
                            DataListBean bean1 = new DataListBean();
                            bean1.id = bean.authList.get(i).itemList.get(s).id;
                            bean1.amount = bean.authList.get(i).itemList.get(s).amount;
                            bean1.category = bean.authList.get(i).itemList.get(s).category;
                            bean1.days = bean.authList.get(i).itemList.get(s).days;
                            bean1.isSelect = false;
                            listBeans.add(bean1);
                        }
                        shopTuiguangPayAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {

            }
        });
    }

    /**
     * Creates the order with the Alipay type, then runs the Alipay SDK on a new thread because
     * payV2 does not return until the payment screen finishes; the result map goes back through
     * mHandler.
     */
    private void zhifubaopay() {
        params.put("itemId", itemId);
        params.put("type", payMethod);
        params.put("video", video);
        params.put("image", icon);
        mOkHttpHelper.post_json(getContext(), Url.addAuthOrder, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, final ResultBean resultBean) {
                // Nothing in the Alipay result path closes this dialog; onResume does when the
                // user returns from the payment screen.
                loadingDialog.show();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(act);
                        // resultBean.body is the order string from the server; true asks the SDK
                        // to show its own loading view.
                        Map<String, String> result = alipay.payV2(resultBean.body, true);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Posts the same order as the Alipay path but parses the reply as WxPayBean and fills a PayReq
     * from it for the WeChat app. Nothing here waits for the payment; its outcome arrives later as
     * EVT_WxPay.
     */
    private void weChatPay() {
        params.put("itemId", itemId);
        params.put("type", payMethod);
        params.put("video", video);
        params.put("image", icon);
        mOkHttpHelper.post_json(getContext(), Url.addAuthOrder, params, new BaseCallback<WxPayBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show("网络请求失败，请重试");
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, WxPayBean bean) {
                // Created with no app id; the request carries the appId returned by the server.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
                PayReq request = new PayReq();
                request.appId = bean.getBody().getAppid();
                request.partnerId = bean.getBody().getPartnerid();
                request.prepayId = bean.getBody().getPrepayid();
                // Fixed package value expected by the WeChat Pay request.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getBody().getNoncestr();
                request.timeStamp = bean.getBody().getTimestamp();
                request.sign = bean.getBody().getSign();
                wxapi.sendReq(request);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Bound to the looper of the thread that builds the fragment, so results posted from the
     * Alipay thread run there, where toasts and finishing the activity happen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功！");
                        // Broadcasts success before finishing the host activity, the same two
                        // steps onEvent takes for WeChat.
                        eventCenter.sendType(EventCenter.EventType.EVT_AuthPaySuccess);
                        act.finishSelf();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches forResult in pmsSuccess.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> paths = new ArrayList<>();
                // For each item the first non-empty of compressed, real, Android Q copy and plain
                // path is collected; only the first collected path is checked to exist before
                // going on.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    if (StringUtil.isNotEmpty(selectList.get(i).getCompressPath())) {
                        paths.add(selectList.get(i).getCompressPath());
                    } else if (StringUtil.isNotEmpty(selectList.get(i).getRealPath())) {
                        paths.add(selectList.get(i).getRealPath());
                    } else if (StringUtil.isNotEmpty(selectList.get(i).getAndroidQToPath())) {
                        paths.add(selectList.get(i).getAndroidQToPath());
                    } else if (StringUtil.isNotEmpty(selectList.get(i).getPath())) {
                        paths.add(selectList.get(i).getPath());
                    }
                }

                if (paths.isEmpty())
                    return;
                File file = new File(paths.get(0));
                if (!file.exists()) {
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                // PictureSelector type code for the first item; 2 goes to the video branch and any
                // other code to the image upload.
                int type = PictureMimeType.getMimeType(localMedia.getMimeType());
                String path = null;
                // The path sent for upload comes from the first item: real path, then Android Q
                // copy, then plain path, without the compressed path.
                for (int i = 0; i < selectList.size(); i++) {
                    if (StringUtil.isNotEmpty(selectList.get(i).getRealPath())) {
                        path = localMedia.getRealPath();
                    } else if (StringUtil.isNotEmpty(selectList.get(i).getAndroidQToPath())) {
                        path = localMedia.getAndroidQToPath();
                    } else if (StringUtil.isNotEmpty(selectList.get(i).getPath())) {
                        path = localMedia.getPath();
                    }
                }
                // 2：视频
                if (type == 2) {
                    // Size in MB is bytes divided by 1024 twice. For example, 12,582,912 bytes is
                    // 12 MB, above 5, so it is compressed first; a 3 MB video is uploaded as it
                    // is.
                    boolean isVideoCompress = new File(path).length() / 1024f / 1024f > 5;
                    if (isVideoCompress) {
                        videoCompress(path);
                    } else {
                        uploadVideo(path);
                    }
                } else {
                    uploadImage(path);
                }
            }
        }
        // Checked for any request code; it only shows a camera-permission toast.
        if (resultCode == 103) {
            ToastUtil.show("请检查相机权限~");
        }
    }

    /**
     * Writes a compressed copy into outputDir named VID_ plus a yyyyMMdd_HHmmss timestamp and
     * .mp4, so two compressions in the same second share a name. The loading dialog shown here
     * stays up through compression and the upload, and uploadVideo closes it.
     */
    private void videoCompress(String path) {
        loadingDialog.show();
        String destPath = outputDir + File.separator + "VID_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", StringUtil.getLocale(getContext())).format(new Date()) + ".mp4";
        VideoCompress.compressVideo(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.e(">>>", "开始");
            }

            @Override
            public void onSuccess() {
                // The copy at destPath, not the source, is what gets uploaded.
                loadingDialog.setMessage("正在上传，请稍等...");
                List<File> fileList = new ArrayList<>();
                fileList.add(new File(destPath));
                uploadVideo(destPath);
            }

            @Override
            public void onFail() {
                Log.e(">>>", "失败");
                loadingDialog.dismiss();
                ToastUtil.show("视频处理失败，请重试");
            }

            @Override
            public void onProgress(float percent) {
                Log.e(">>>", "压缩中" + percent);
                // percent is cast to int, so 42.7 shows as 42%.
                loadingDialog.setMessage("视频处理中" + (int) percent + "%，请稍候...");
            }
        });
    }

    /**
     * Posts the file under the key "file"; on success the returned URL becomes video and is shown
     * in imImage. Both outcomes close the loading dialog.
     */
    private void uploadVideo(String path) {
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(path));
        Map<String, List<File>> map = new HashMap<>();
        if (!ListUtil.isEmpty(fileList)) {
            map.put("file", fileList);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                loadingDialog.dismiss();
                // A reply without a url leaves video as it was, so an earlier upload still counts
                // for submitting.
                if (resultBean.url != null) {
                    video = resultBean.url;
                    PicassoUtil.setImag(mContext, video, imImage);
                }
            }
        });
    }

    /**
     * Luban's get() compresses on the calling thread before anything is posted; the resulting
     * files go up under "file", and the returned URL becomes icon and is shown in imImage.
     */
    private void uploadImage(String path) {
        List<String> fileList = new ArrayList<>();
        List<File> ids = new ArrayList<>();
        fileList.add(path);
        // Luban compresses the image and returns the result files. On IOException, the user is
        // told and nothing is uploaded.
        try {
            ids.addAll(Luban.with(getContext())
                    .load(fileList)                                   //传人要压缩的图片列表
                    .get());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片处理失败，请重试");
            return;
        }
        Map<String, List<File>> map = new HashMap<>();
        // If compression returns no files, the request is still posted with an empty map.
        if (!ListUtil.isEmpty(ids)) {
            map.put("file", ids);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.url != null) {
                    icon = resultBean.url;
                    PicassoUtil.setImag(mContext, icon, imImage);
                }
            }
        });
    }

    /**
     * Called directly when the permissions are already held, and by PermissionGen once request
     * 1003 is granted.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Allows one image or video, with camera capture. Images above 100 KB are compressed. The
        // result returns to onActivityResult with code CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxVideoSelectNum(1)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Reached through PermissionGen when request 1003 is denied.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请检查相机权限~");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionGen is what triggers the annotated pmsSuccess or pmsFail
        // methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the loading dialog whenever the fragment resumes, which covers returning from the
        // Alipay screen, where no other step closes it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Any EVT_WxPay received is handled as a successful payment, with the same broadcast and
        // finish as the Alipay path.
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            eventCenter.sendType(EventCenter.EventType.EVT_AuthPaySuccess);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; other fields such as listBeans, icon and video keep their
        // values.
        unbinder.unbind();
    }
}
