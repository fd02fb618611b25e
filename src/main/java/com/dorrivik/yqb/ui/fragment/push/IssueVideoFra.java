/*
 * Builds and publishes a video post. The user records or picks a video, the video goes to the
 * cloud VOD service and its thumbnail goes to the app server as a cover, and then the post is
 * submitted with title, text, location, product and an optional paid promotion option. Every
 * chosen video reaches mHandler with what == 1, which saves a thumbnail, calls createUploadVideo
 * to get a videoId plus upload credentials for upLoadAliYun, and calls upLoad to fill
 * videoImageUrl. The publish button checks videoId and videoImageUrl before calling addVideo. With
 * a promotion option chosen, the server reply is handed to WeChat or Alipay payment, and success
 * comes back through mPayHandler or onEvent; AddressEvent posts fill place, lat and lng.
 */
package com.dorrivik.yqb.ui.fragment.push;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.alipay.sdk.app.PayTask;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.aliyun.AliyunVideoRecorder;
import com.dorrivik.yqb.aliyun.SnapCommon;
import com.dorrivik.yqb.aliyun.util.FastClickUtil;
import com.dorrivik.yqb.bean.BaseBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WxPayBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.AddressEvent;
import com.dorrivik.yqb.event.VideoEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.PayTypeDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra;
import com.dorrivik.yqb.ui.fragment.map.SelectPositionFra;
import com.dorrivik.yqb.ui.fragment.order.PayResult;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.BitmapUtil;
import com.dorrivik.yqb.utils.FileSizeUtil;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.utils.VideoUtil;
import com.dorrivik.yqb.view.HintDialog;
import com.dorrivik.yqb.view.HintDialog2;
import com.dorrivik.yqb.view.LoadingDialog;
import com.dorrivik.yqb.view.NormalDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.utilities.videocompressor.VideoCompress;

import java.io.File;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen for publishing a video. It registers with EventBus in initView so that addressEvent
 * receives location picks and VideoEvent is posted to other screens once publishing finishes.
 */
public class IssueVideoFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.llDaihuo)
    LinearLayout llDaihuo;
    @BindView(R.id.llHotName)
    LinearLayout llHotName;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvHotName)
    TextView tvHotName;
    @BindView(R.id.iv_vedio)
    ImageView ivVedio;
    @BindView(R.id.iv_delete_vedio)
    ImageView ivDeleteVedio;
    @BindView(R.id.fl_vedio)
    FrameLayout flVedio;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.tvYhxy)
    TextView tvYhxy;
    /**
     * Holds the ButterKnife binding made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ivMoreLocation)
    ImageView ivMoreLocation;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * Set from the goods selection result (request code 1); sent as is, so it is null in the
     * request when no product was chosen.
     */
    private String productId;
    /**
     * Local path of the chosen video; null means no video, which upLoad and its callback check.
     */
    private String video;
    /**
     * Local path of the thumbnail saved in mHandler; this file, not the video, is what upLoad
     * sends.
     */
    private String videoImage;
    private String videoUrl;
    private String videoUrl2;
    private String image;
    /**
     * POI text from AddressEvent, cleared by ivDelete; addVideo sends it as "place" only when
     * non-null.
     */
    private String place;
    /**
     * Id of the chosen promotion option; non-null switches tvPush and addVideo to the paid path.
     */
    private String optionId;
    /**
     * Price of the chosen option, passed to the payment type dialog.
     */
    private String price;
    /**
     * Created on the main thread, so Alipay results posted from the payment thread are handled
     * there and dialogs can be shown.
     */
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in zhifubaopay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Same ending as the free path in addVideo and the WeChat path in onEvent:
                        // post VideoEvent("3", "") and close the activity.
                        new HintDialog(mContext, "视频需要后台审核，请耐心等待。", "温馨提示", "确定", false)
                                .setOnButtonClickListener(new HintDialog.OnButtonClick() {
                                    @Override
                                    public void OnBottomClick() {
                                        EventBus.getDefault().post(new VideoEvent("3", ""));
                                        act.finishSelf();
                                    }

                                }).show();
                    } else {
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Tags Alipay result messages for mPayHandler; it is separate from mHandler's what == 1.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created once on first use in upLoadAliYun, shown during the VOD upload, dismissed on success
     * or failure.
     */
    private LoadingDialog mDialog;
    /**
     * VOD id from createUploadVideo. It is null until that reply arrives and is reset by deleting
     * the video or by a failed upload; tvPush refuses to publish while it is null.
     */
    private String videoId;
    private VODUploadClientImpl uploader;
    /**
     * Server URL of the uploaded cover; empty means the cover is not there yet, which blocks
     * publishing.
     */
    private String videoImageUrl = "";
    /**
     * Callback handler on the creating thread's looper; returning true marks every message as
     * handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Every way of choosing a video ends here with what == 1. The thumbnail is taken and
            // saved locally, the preview replaces the add button, then the server upload slot is
            // requested and the thumbnail is uploaded as the cover.
            if (msg.what == 1) {
                video = msg.getData().getString("path");
                // Closes the compression progress dialog if executeScaleVideo showed it.
                loadingDialog.dismiss();
                Bitmap videoThumb = VideoUtil.getVideoThumb(video);
                ivVedio.setImageBitmap(videoThumb);
                videoImage = BitmapUtil.saveBitmap(mContext, videoThumb);
                rlVideo.setVisibility(View.GONE);
                flVedio.setVisibility(View.VISIBLE);
                // The upload-slot request and the cover upload run independently; tvPush waits
                // until both replies have set their fields.
                createUploadVideo();
                // Cleared before the new cover upload so a cover from an earlier video cannot be
                // published with this one.
                videoImageUrl = "";
                upLoad();
            }
            return true;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_issue_video, container, false);
        // Binding must happen before initView, which touches the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private ProgressDialog loadingDialog;
    private int resolutionMode = 1;

    /**
     * Compressed videos are written into the public Downloads folder under a timestamped name.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Values from here down to mVideoCodec feed the recorder parameters built in pmsSuccess.
     */
    private int ratioMode = 2;
    private VideoQuality videoQuality = VideoQuality.SD;
    /**
     * Recording length limits in milliseconds, so clips run between 2 and 35 seconds.
     */
    private int min = 2000;
    private int max = 35000;
    private int gop = 5;
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;
    /**
     * Filter folders for the recorder. Index 0 is null, and the whole array stays null until at
     * least one filter folder exists.
     */
    private String[] effectDirs;
    /**
     * Request code for the recorder screen, matched in onActivityResult.
     */
    private static final int REQUEST_RECORD = 2001;

    /**
     * Filter paths are read here and again after copyAssets finishes, because the first read may
     * run before the assets have been copied.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        rlVideo.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llDaihuo.setOnClickListener(this);
        llHotName.setOnClickListener(this);
        tvPush.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        ivDeleteVedio.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // The two server calls fill the promotion list and decide whether the product row is
        // shown.
        getHotOptionList();
        makerHome();
        initAssetPath();
        copyAssets();// 从assets目录拷贝资源。
        // Shows this notice each time the view is created.
        new HintDialog2(mContext, "交易过程中，请勿私下联系客户，避免产生不必要的损失", "提示", "我知道了", true).show();
    }

    /**
     * Promotion options from getHotOptionList plus a trailing "暂不需要" entry added locally; the
     * selection handler treats that last index as no promotion.
     */
    private List<DataListBean> hots = new ArrayList<>();

    /**
     * Runs on the main thread. The city goes into the shared AppConsts.city, which addVideo later
     * sends as "address"; the delete icon replaces the arrow while a place is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        ivDelete.setVisibility(View.VISIBLE);
        ivMoreLocation.setVisibility(View.GONE);

        AppConsts.city = event.city;
        place = event.poi;
        lng = event.lon;
        lat = event.lat;
        tvLocation.setText(place);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // When permissions are missing, the user is asked first. PermissionGen then requests
            // them with code 1003, and its annotated callbacks call pmsSuccess or pmsFail; when
            // permissions are already granted, pmsSuccess is called directly.
            case R.id.rlVideo://视频
                String[] permissions = {Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                    new NormalDialog(mContext, "该功能模块需要申请存储、相机、录音权限，是否申请权限？", "取消", "去申请", true)
                            .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                @Override
                                public void OnRightClick() {
                                    PermissionGen.with(IssueVideoFra.this)
                                            .addRequestCode(1003)
                                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                                    Manifest.permission.CAMERA)
                                            .request();
                                }

                                @Override
                                public void OnLeftClick() {

                                }
                            }).show();
                } else {
                    pmsSuccess();
                }
                break;
            case R.id.llLocation:
                ActivitySwitcher.startFragment(act, SelectPositionFra.class);
                break;
            case R.id.llDaihuo:
                // Request code 1 is read back in onActivityResult to set productId.
                ActivitySwitcher.startFrgForResult(act, SelectGoodsFra.class, 1);
                break;
            case R.id.llHotName:
                new SingleSelectDialogFra()
                        .setData("上热门", hots, new SingleSelectDialogFra.OnItemClick() {
                            @Override
                            public void onItemClick(int pos) {
                                // With three server options, hots holds four entries: picking 0 to
                                // 2 stores that option's id and price, and picking 3 (the added
                                // entry) clears optionId.
                                if (pos < hots.size() - 1) {
                                    optionId = hots.get(pos).optionId;
                                    price = hots.get(pos).price;
                                } else {
                                    optionId = null;
                                }
                                tvHotName.setText(hots.get(pos).title);
                            }
                        }, -1)
                        .show(getFragmentManager(), "");
                break;
            case R.id.tvPush:
                // videoId is set as soon as the upload slot is created, not when the VOD upload
                // completes; a failed upload resets it.
                if (videoId == null) {
                    ToastUtil.show("请上传视频");
                    return;
                }
                // Empty until upLoad's reply stores the cover URL.
                if (StringUtil.isEmpty(videoImageUrl)) {
                    ToastUtil.show("封面上传中，请稍候");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    ToastUtil.show("请阅读并同意《亿齐播主播带货服务条款》");
                    return;
                }
                if (optionId != null) {
                    // The pay type string returned here is matched in addVideo's success handler,
                    // where "2" means WeChat and "1" means Alipay.
                    new PayTypeDialogFra()
                            .setOnPayClick(price, new PayTypeDialogFra.OnPayClick() {

                                @Override
                                public void OnPayClick(String payType) {
                                    addVideo(payType);
                                }
                            }).show(getChildFragmentManager(), "");
                } else {
                    addVideo(null);
                }
                break;
            case R.id.tvHot:
                Bundle bundle = new Bundle();
                bundle.putString("title", "上热门服务介绍");
                bundle.putString("url", Url.HOT);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.iv_delete_vedio:
                //删除视频
                video = null;
                videoId = null;
                flVedio.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDelete:
                // With the location text empty, addVideo falls back to the stored coordinates;
                // lat, lng and AppConsts.city keep their last values.
                place = null;
                tvLocation.setText("");
                ivDelete.setVisibility(View.GONE);
                ivMoreLocation.setVisibility(View.VISIBLE);
                break;


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            // Accepts exactly one item with a non-empty path whose MIME type is not an image.
            if (selectMedia.size() == 1 && !StringUtil.isEmpty(selectMedia.get(0).getPath())
                    && !selectMedia.get(0).getMimeType().contains("image/")) {

                if (!StringUtil.isEmpty(selectMedia.get(0).getAndroidQToPath())) {
                    video = selectMedia.get(0).getAndroidQToPath();
                }
                // The real file path is used when present; otherwise getPath() is used.
                if (!StringUtil.isEmpty(selectMedia.get(0).getRealPath())) {
                    video = selectMedia.get(0).getRealPath();
                } else {
                    video = selectMedia.get(0).getPath();
                }
                // 大小单位为MB
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(video, 3);
                // Large files are compressed first: a 12 MB file goes through executeScaleVideo,
                // which posts the compressed path to mHandler, while a 5 MB file is posted
                // directly.
                if (fileOrFilesSize > 7) {
                    executeScaleVideo(video);
                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", video);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            }
        }
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Both recorder result types post their path to mHandler; they differ only in
                // which extra holds the path.
                int resultType = data.getIntExtra("result_type", 0);
                switch (resultType) {
                    case 4001:
                        video = data.getStringExtra("crop_path");
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        Bundle b = new Bundle();
                        b.putString("path", video);
                        message.setData(b);
                        mHandler.sendMessage(message);

                        break;
                    case 4002:
                        video = data.getStringExtra("output_path");
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        Bundle bud = new Bundle();
                        bud.putString("path", video);
                        msg.setData(bud);
                        mHandler.sendMessage(msg);


                        break;

                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtil.show(getResources().getString(R.string.alivc_snap_crop_cancel));
            }
        }
        if (requestCode == 1) {
            // The goods screen returns the chosen item as a serializable "bean"; its title is
            // shown and its productId kept for addVideo.
            DataListBean productBean = (DataListBean) data.getSerializableExtra("bean");
            tvProduct.setText(productBean.title);
            productId = productBean.productId;
        }
    }

    /**
     * Fetches the promotion options with type "1". The placeholder entry is appended only when
     * dataList is non-null, so on a missing list or an error hots stays empty.
     */
    private void getHotOptionList() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.getHotOptionList, param, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    hots.addAll(resultBean.dataList);
                    DataListBean bean = new DataListBean();
                    bean.title = "暂不需要";
                    hots.add(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Shows the product row only if at least one returned entry has state "1"; otherwise it is
     * hidden. Failures leave the layout's default visibility.
     */
    private void makerHome() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.makerHome, param, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                boolean isHuo = false;
                for (int i = 0; i < resultBean.dataList.size(); i++) {
                    if (resultBean.dataList.get(i).state.equals("1")) {
                        isHuo = true;
                    }
                }
                if (isHuo) {
                    llDaihuo.setVisibility(View.VISIBLE);
                } else {
                    llDaihuo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Submits the post. payType and optionId are added only when set. For location, the picked
     * city and coordinates are used while the location text is non-empty; otherwise the stored
     * city and coordinates are sent, and only if a stored city exists. The raw reply string is
     * reused as the payment payload.
     */
    public void addVideo(String payType) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", userId);
        param.put("image", videoImageUrl);
        param.put("title", etTitle.getText().toString());
        param.put("content", etContent.getText().toString());
        param.put("productId", productId);
        param.put("videoId", videoId);
        if (payType != null) {
            param.put("payType", payType);
        }
        if (optionId != null) {
            param.put("optionId", optionId);
        }
        if (StringUtil.isNotEmpty(tvLocation.getText().toString())) {
            param.put("address", AppConsts.city);
            param.put("lon", lng);
            param.put("lat", lat);
        } else {
            // Stored coordinates overwrite lat and lng, with fixed defaults when none are stored.
            lat = SharePrefUtil.getString(getContext(), "lat", "30.659462");
            lng = SharePrefUtil.getString(getContext(), "lng", "104.065735");
            if (StringUtil.isNotEmpty(SharePrefUtil.getString(getContext(), "city", ""))) {
                param.put("address", SharePrefUtil.getString(getContext(), "city", ""));
                param.put("lon", lng);
                param.put("lat", lat);
            }
        }
        if (place != null) {
            param.put("place", place);
        }
        mOkHttpHelper.post_json(getContext(), Url.addVideo, param, new SpotsCallBack<String>(getContext()) {

            @Override
            public void onSuccess(Response response, String s) {
                BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                // A result of "0" means the post was accepted; any other value shows the server's
                // resultNote.
                if (baseBean.result.equals("0")) {
                    if (optionId != null) {
                        // In the flow from tvPush, payType is non-null whenever optionId is,
                        // because addVideo(null) is only called when optionId is null.
                        switch (payType) {
                            case "2":
                                weChatPay(s);
                                break;
                            case "1":
                                zhifubaopay(s);
                                break;
                        }
                    } else {
                        new HintDialog(mContext, "视频需要后台审核，请耐心等待。", "温馨提示", "确定", false)
                                .setOnButtonClickListener(new HintDialog.OnButtonClick() {
                                    @Override
                                    public void OnBottomClick() {
                                        EventBus.getDefault().post(new VideoEvent("3", ""));
                                        act.finishSelf();
                                    }

                                }).show();
                    }
                } else {
                    ToastUtil.show(baseBean.resultNote);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * The reply's body field is passed to payV2 as the order string. payV2 blocks, so it runs on a
     * new thread and hands its result map to mPayHandler. The loading dialog shown here is
     * dismissed in onResume when the user comes back.
     */
    private void zhifubaopay(String s) {

        //用服务端返回的签名串发起支付宝支付
        final ResultBean resultBean = new Gson().fromJson(s, ResultBean.class);
        loadingDialog.show();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(resultBean.body, true);
                Message msg = new Message();
                msg.obj = result;
                msg.what = SDK_PAY_FLAG;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the prepay fields from the reply body into a PayReq with the fixed package value
     * "Sign=WXPay" and sends it. Completion is handled in onEvent when an EVT_WxPay event arrives.
     */
    private void weChatPay(String s) {
        WxPayBean wxPayBean = new Gson().fromJson(s, WxPayBean.class);
        IWXAPI Api = WXAPIFactory.createWXAPI(mContext, null);
        PayReq request = new PayReq();
        request.appId = wxPayBean.getBody().getAppid();
        request.partnerId = wxPayBean.getBody().getPartnerid();
        request.prepayId = wxPayBean.getBody().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getBody().getNoncestr();
        request.timeStamp = wxPayBean.getBody().getTimestamp();
        request.sign = wxPayBean.getBody().getSign();
        Api.sendReq(request);
    }

    /**
     * Also closes the dialog left open by zhifubaopay or by compression when the screen returns to
     * the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断Dialog是否在显示
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only EVT_WxPay is handled here; it ends the flow the same way as the free and Alipay paths.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            new HintDialog(mContext, "视频需要后台审核，请耐心等待。", "温馨提示", "确定", false)
                    .setOnButtonClickListener(new HintDialog.OnButtonClick() {
                        @Override
                        public void OnBottomClick() {
                            EventBus.getDefault().post(new VideoEvent("3", ""));
                            act.finishSelf();
                        }

                    }).show();
        }
    }

    /**
     * Uploads the thumbnail file under the form field "file" with no other parameters. When video
     * is null, no file is attached.
     */
    private void upLoad() {
        Map<String, List<File>> fileListMap = new HashMap<>();
        if (video != null) {
            List<File> list = new ArrayList<File>();
            list.add(new File(videoImage));
            if (!ListUtil.isEmpty(list)) {
                fileListMap.put("file", list);
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        mOkHttpHelper.post_json_file(getContext(), Url.uploadFile, map, fileListMap, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The URL is kept only if non-empty and a video is still chosen, so deleting the
                // video before the reply leaves the cover unset.
                if (!StringUtil.isEmpty(resultBean.url) && video != null) {
                    videoImageUrl = resultBean.url;
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Asks the server for an upload slot named after the video's file name. The reply gives
     * VideoId, UploadAuth and UploadAddress; videoId is stored before the actual upload starts.
     */
    private void createUploadVideo() {
        Map<String, Object> param = new HashMap<>();
        param.put("fileName", new File(video).getName());
        mOkHttpHelper.post_json(getContext(), Url.createUploadVideo, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                videoId = resultBean.data.VideoId;

                upLoadAliYun(resultBean.data.UploadAuth, resultBean.data.UploadAddress);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Uploads the file at video with the credentials from createUploadVideo. The upload can end
     * two ways: success closes the dialog, and failure also resets videoId and brings back the add
     * button so the user must choose again.
     */
    private void upLoadAliYun(String UploadAuth, String UploadAddress) {
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
        mDialog.show();
        uploader = new VODUploadClientImpl(mContext);
        VODUploadClient vodUploadClient = new VODUploadClientImpl(mContext);
        vodUploadClient.init(new VODUploadCallback() {


            // Only closes the dialog; videoId was already set by createUploadVideo.
            public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
                OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());

                mDialog.dismiss();

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // video and videoImageUrl are not reset here, but with videoId null publishing
                // stays blocked.
                OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                ToastUtil.show("上传失败！");
                videoId = null;
                flVedio.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                mDialog.dismiss();
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                OSSLog.logError("onExpired ------------- ");
                // Resumes with the same UploadAuth received from the server, since no new
                // credentials are requested.
                vodUploadClient.resumeWithAuth(UploadAuth);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                OSSLog.logError("onUploadRetry ------------- ");
            }

            @Override
            public void onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                OSSLog.logError("onUploadStarted ------------- ");
                // Credentials are attached to each file when its upload starts, using the values
                // from createUploadVideo.
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, UploadAuth, UploadAddress);
            }
        });
        // The VOD entry gets an empty title and description, category 0 and no tags; the post's
        // title and text are sent separately in addVideo.
        String videoPath = video;
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("");
        vodInfo.setDesc("");
        vodInfo.setCateId(0);
        vodInfo.setTags(new ArrayList<>());
        vodUploadClient.addFile(videoPath, vodInfo);
        vodUploadClient.start();
    }


    /**
     * Lists the folders under the "yqb/filter" cache directory. For example, three filter folders
     * give four entries: null first, then each folder's full path. When no folders exist, the
     * method returns and leaves effectDirs unchanged.
     */
    private void initAssetPath() {
        String cacheDir = StorageUtils.getCacheDirectory(mContext).getAbsolutePath() + File.separator + "yqb" + File.separator;
        File filterDir = new File(new File(cacheDir), "filter");
        String[] filterNames = filterDir.list();
        if (filterNames == null || filterNames.length == 0) {
            return;
        }
        effectDirs = new String[filterNames.length + 1];
        effectDirs[0] = null;
        for (int i = 0; i < filterNames.length; ++i) {
            effectDirs[i + 1] = filterDir.getPath() + "/" + filterNames[i];
        }
    }

    /**
     * Copies the recorder assets on the thread pool. Afterwards it enables the publish button,
     * skipping that step if the view is already unbound, and reloads the filter paths so the
     * recorder sees the copied filters.
     */
    private void copyAssets() {
        AsyncTask task = new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                SnapCommon.copyAll(mContext);
                return null;
            }

            @Override
            protected void onPostExecute(Object aVoid) {
                if (tvPush != null) {
                    tvPush.setEnabled(true);
                }
                initAssetPath();
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Compresses the video to a file named "VID_" plus a yyyyMMdd_HHmmss timestamp and ".mp4" in
     * outputDir. On success the new path goes to mHandler like any other video; on failure only a
     * toast is shown.
     */
    private void executeScaleVideo(String path) {

        /**
         * 要压缩的视频所在的文件路径
         * 压缩视频生成的目标路径
         */

        loadingDialog.show();
        final String destPath = outputDir + File.separator + "VID_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss", StringUtil.getLocale(getContext())).format(new Date()) + ".mp4";
        VideoCompress.compressVideo(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.e(">>>", "开始");
            }

            @Override
            public void onSuccess() {

                // mHandler dismisses the dialog again, which has no further effect.
                loadingDialog.dismiss();
                Message message = mHandler.obtainMessage();
                message.what = 1;
                Bundle b = new Bundle();
                b.putString("path", destPath);
                message.setData(b);
                mHandler.sendMessage(message);
            }

            @Override
            public void onFail() {
                Log.e(">>>", "失败");
                loadingDialog.dismiss();
                ToastUtil.show("视频处理失败！");
            }

            @Override
            public void onProgress(float percent) {
                // The percentage is truncated, so 42.7 is shown as 42.
                loadingDialog.setMessage("视频处理中" + (int) percent + "%，请稍候...");
            }
        });
    }

    /**
     * A denied request does nothing; the user can tap the video area again to retry.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Parameters come from the fields set at construction. Results return to onActivityResult
        // under REQUEST_RECORD with a result type of 4001 or 4002.
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                //设置视频分辨率
                .setResolutionMode(resolutionMode)
                //设置需要的视频比例
                .setRatioMode(ratioMode)
                //设置录制模式
                .setRecordMode(2)
                //设置滤镜目录
                .setFilterList(effectDirs)
                //设置美颜等级
                .setBeautyLevel(80)
                //设置美颜是否开启
                .setBeautyStatus(true)
                //设置摄像头方向 前置或后置
                .setCameraType(CameraType.FRONT)
                //设置闪光灯模式
                .setFlashType(FlashType.ON)
                //设置是否开启裁剪功能
                .setNeedClip(true)
                //设置拍摄视频最大时长（单位毫秒）
                .setMaxDuration(max)
                //设置拍摄视频最小时长（单位毫秒）
                .setMinDuration(min)
                //设置压缩码率
                .setVideoQuality(videoQuality)
                //设置关键帧间隔
                .setGop(gop)
                //录制硬编还是软编
                .setVideoCodec(mVideoCodec)
                //帧率
                .setFrameRate(25)
                //取景框填充模式
                .setCropMode(VideoDisplayMode.FILL)
                //设置排序模式
                .setSortMode(0)
                .build();
        // Skips the launch when the recorder was just started, so a double tap does not open it
        // twice.
        if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorder.class.getSimpleName())) {
            AliyunVideoRecorder.startRecordForResult(act, REQUEST_RECORD, recordParam);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what triggers the annotated pmsSuccess and pmsFail
        // methods for request code 1003.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding; copyAssets checks tvPush for null because of this.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "发布视频";
    }
}
