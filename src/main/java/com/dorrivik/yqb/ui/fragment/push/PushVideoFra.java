/*
 * Lets a user pick or record a short video, compress it when large, and publish it as a post with
 * a title, content, an optional product, an optional location and an optional paid "hot"
 * promotion. A chosen file path always ends up as a message on mHandler. The handler makes a
 * thumbnail and starts two independent uploads: the cover image to the file server, and the video
 * to the VOD service through credentials from createUploadVideo. Publishing through addVideo is
 * allowed once both videoId and videoImageUrl are set. When a hot option is chosen, the server's
 * reply drives an Alipay or WeChat payment, and each success path ends in the same review dialog.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.iceteck.silicompressorr.SiliCompressor;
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
import com.dorrivik.yqb.view.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.utilities.videocompressor.VideoCompress;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推视频
 */
public class PushVideoFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etTitle)
    EditText etTitle;// 标题

    @BindView(R.id.etContent)
    EditText etContent;// 内容

    @BindView(R.id.tvSelectVideo)
    TextView tvSelectVideo;// 选择视频

    @BindView(R.id.tvPush)
    TextView tvPush;// 发布

    @BindView(R.id.iv_vedio)
    ImageView ivVedio;// 视频

    @BindView(R.id.fl_vedio)
    FrameLayout flVedio;

    @BindView(R.id.iv_delete_vedio)
    ImageView ivDeleteVedio;

    @BindView(R.id.llLocation)
    LinearLayout llLocation;

    @BindView(R.id.ivMoreLocation)
    ImageView ivMoreLocation;

    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.tvHot)
    TextView tvHot;

    @BindView(R.id.tvHotName)
    TextView tvHotName;

    @BindView(R.id.llHot)
    LinearLayout llHot;

    @BindView(R.id.tvProduct)
    TextView tvProduct;//选择商品

    Unbinder unbinder;

    /**
     * Local path of the currently selected video, set by the picker, the recorder or compression,
     * and cleared when the video is deleted.
     */
    private String video;

    /**
     * Local file path of the thumbnail saved from the selected video; upLoad sends this file as
     * the cover.
     */
    private String videoImage;
    /**
     * Server URL of the uploaded cover. Publishing is refused while this is null.
     */
    private String videoImageUrl;
    /**
     * VOD video id returned by createUploadVideo. It is cleared on upload failure or deletion,
     * which blocks publishing.
     */
    private String videoId;

    private String image;
    /**
     * Results of the direct upload in upLoadVideo, kept separate from the VOD path.
     */
    private String videoUrl;
    private String videoUrl2;

    /**
     * Product chosen in SelectGoodsFra (request code 1) and sent with the post.
     */
    private String productId;

    /**
     * Point-of-interest text from the last AddressEvent. Null means no place is sent.
     */
    private String place;

    /**
     * Promotion option picked from hots, and its price shown in the payment dialog. A non-null
     * optionId switches publishing to the paid flow.
     */
    private String optionId;
    private String price;

    /**
     * Inflates the layout and binds views before initView, because initView uses the bound views
     * straight away.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_push_video, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        // Registration is needed for addressEvent to receive location picks.
        EventBus.getDefault().register(this);

        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);

        tvSelectVideo.setOnClickListener(this);
        tvProduct.setOnClickListener(this::onClick);
        tvPush.setOnClickListener(this::onClick);
        ivDeleteVedio.setOnClickListener(this::onClick);
        llHot.setOnClickListener(this::onClick);
        tvHot.setOnClickListener(this::onClick);
        llLocation.setOnClickListener(this::onClick);
        ivDelete.setOnClickListener(this::onClick);

        // Fills hots in the background; the promotion dialog shows whatever has arrived by the
        // time it opens.
        getHotOptionList();

        // The first call may find no filters yet; copyAssets calls it again after the copy
        // finishes.
        initAssetPath();
        copyAssets();
    }

    /**
     * Destination directory for compressed videos produced by executeScaleVideo.
     */
    private String outputDir = Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();

    /**
     * Created with the looper of the thread that builds the fragment, so the compression thread
     * and library callbacks can hand a finished path back here. Message what 1 with a "path"
     * string is the only case handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                video = msg.getData().getString("path");

                loadingDialog.dismiss();
                Bitmap bitmap = VideoUtil.getVideoThumb(video);
                ivVedio.setImageBitmap(bitmap);
                // The saved thumbnail path becomes the file that upLoad sends as the cover.
                videoImage = BitmapUtil.saveBitmap(mContext, bitmap);

                tvSelectVideo.setText("已选择");
                flVedio.setVisibility(View.VISIBLE);
                // Starts the VOD upload; videoId is set only after the server returns credentials.
                createUploadVideo();
                // The two uploads finish independently. Publishing waits until the cover upload
                // has set videoImageUrl.
                videoImageUrl = null;
                upLoad();
            }

            return true;
        }
    });

    private ProgressDialog loadingDialog;

    /**
     * Filter directories passed to the recorder. Slot 0 is reserved, and the array stays null
     * until at least one filter exists on disk.
     */
    String[] effectDirs;

    /**
     * Recorder settings read by pmsSuccess when it builds AliyunSnapVideoParam.
     */
    private int resolutionMode = 1;

    private int ratioMode = 2;

    private VideoQuality videoQuality = VideoQuality.SD;

    /**
     * Minimum and maximum recording duration and the GOP value handed unchanged to the recorder
     * builder.
     */
    int min = 2000;
    int max = 35000;
    int gop = 5;

    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;

    /**
     * Rebuilds effectDirs from the filter folder under the app cache directory. A missing or empty
     * folder returns early and leaves the previous array in place.
     */
    private void initAssetPath() {
        String cacheDirFilePath = StorageUtils.getCacheDirectory(mContext).getAbsolutePath() + File.separator
                + "yqb" + File.separator;

        File rootDir = new File(cacheDirFilePath);
        File effectDir = new File(rootDir, "filter");
        String[] list = effectDir.list();
        if (list == null || list.length == 0) {
            return;
        }
        // 第一项留空，表示不使用滤镜
        effectDirs = new String[list.length + 1];
        effectDirs[0] = null;
        // Entries shift by one to keep slot 0 free. For example, three filter folders give an
        // array of four, with indexes 1 to 3 holding "<dir>/<name>".
        for (int i = 0; i < list.length; i++) {
            effectDirs[i + 1] = effectDir.getPath() + "/" + list[i];
        }

    }

    /**
     * Copies bundled assets on the thread pool so the main thread does not block. Completion both
     * enables publishing and refreshes the filter list.
     */
    private void copyAssets() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                SnapCommon.copyAll(mContext);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // tvPush becomes enabled only after the asset copy has finished.
                tvPush.setEnabled(true);
                // Picks up filters that the copy has just written, which the first initAssetPath
                // call in initView may have missed.
                initAssetPath();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Request code used to launch the recorder and to recognise its result in onActivityResult.
     */
    private static final int REQUEST_RECORD = 2001;

    /**
     * Called by PermissionGen when every permission requested under code 1003 in onClick is
     * granted. It builds the recorder configuration from the fields above and opens the recorder.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                .setResolutionMode(resolutionMode)
                .setRatioMode(ratioMode)
                .setRecordMode(2)
                .setFilterList(effectDirs)
                .setBeautyLevel(80)
                .setBeautyStatus(true)
                .setCameraType(CameraType.FRONT)
                .setFlashType(FlashType.ON)
                .setNeedClip(true)
                .setMaxDuration(max)
                .setMinDuration(min)
                .setVideoQuality(videoQuality)
                .setGop(gop)
                .setVideoCodec(mVideoCodec)
                .setFrameRate(25)
                .setCropMode(VideoDisplayMode.FILL)
                .setSortMode(0)// 设置视频排序方式
                .build();

        // Skips the launch when the recorder was opened too recently, so a double tap does not
        // open two recorders.
        if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorder.class.getSimpleName())) {
            AliyunVideoRecorder.startRecordForResult(act, REQUEST_RECORD,
                    recordParam);
        }
    }

    /**
     * A denied permission leaves the screen unchanged.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {

    }

    /**
     * Forwards results to PermissionGen, which calls pmsSuccess or pmsFail according to the
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Handles three request codes: 0 for the media picker, REQUEST_RECORD for the recorder, and 1
     * for the product picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning early on null data means a cancel that carries no Intent shows no toast.
        if (data == null) {
            return;
        }

        if (requestCode == 0) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Accepts only a single non-image item with a non-empty path; anything else is ignored
            // silently.
            if (localMedia.size() == 1 && !StringUtil.isEmpty(localMedia.get(0).getPath())
                    && !localMedia.get(0).getMimeType().contains("image/")) {
                if (!StringUtil.isEmpty(localMedia.get(0).getAndroidQToPath())) {
                    video = localMedia.get(0).getAndroidQToPath();
                }
                // The real path wins when it is non-empty; otherwise the plain path is used.
                if (!StringUtil.isEmpty(localMedia.get(0).getRealPath())) {
                    video = localMedia.get(0).getRealPath();
                } else {
                    video = localMedia.get(0).getPath();
                }

                // 大于 7MB 的视频先压缩
                if (FileSizeUtil.getFileOrFilesSize(video, 3) > 7) {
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
                // Only result_type 4001 (crop_path) and 4002 (output_path) produce a video; other
                // types are ignored.
                int type = data.getIntExtra("result_type", 0);
                if (type == 4001) {
                    video = data.getStringExtra("crop_path");

                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", video);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                } else if (type == 4002) {
                    video = data.getStringExtra("output_path");

                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", video);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel arriving with data shows the crop-cancelled string.
                ToastUtil.show(getResources().getString(R.string.alivc_snap_crop_cancel));
            }
        }
        // Result of SelectGoodsFra started from onClick; the "bean" extra must be a DataListBean.
        if (requestCode == 1) {
            DataListBean dataListBean = (DataListBean) data.getSerializableExtra("bean");
            tvProduct.setText(dataListBean.title);
            productId = dataListBean.productId;
        }
    }

    // 压缩视频
    private void compcompressVideo(final String videoPath) {
        // Compresses on a plain thread into a fixed directory that it creates if missing. The
        // resulting path goes to mHandler, which dismisses the dialog shown here.
        String outPutPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.dorrivik.bbs/video/";
        final File file = new File(outPutPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        loadingDialog.show();
        // The compressor runs off the main thread, so its result must travel through mHandler
        // before the views can be touched.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String path = SiliCompressor.with(getActivity()).compressVideo(videoPath, outPutPath);
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", path);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                    Log.e("path", path);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    // 压缩视频
    private void executeScaleVideo(final String videoPath) {
        // The dialog stays up until onSuccess or onFail, and onProgress rewrites its message as
        // work proceeds.
        loadingDialog.show();
        // The output file is named from the current time down to the second and placed under
        // outputDir.
        final String destPath = outputDir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", StringUtil.getLocale(getContext())).format(new Date()) + ".mp4";
        VideoCompress.compressVideo(videoPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.e(">>>", "开始");
            }

            @Override
            public void onSuccess() {
                // Passes destPath, not the source path, so the uploads use the compressed file.
                loadingDialog.dismiss();
                Message message = mHandler.obtainMessage();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("path", destPath);
                message.setData(bundle);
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
     * Returns the "movie" folder in the app cache, creating it if needed; the result of mkdirs is
     * not checked.
     */
    private File getTempMovieDir() {
        File movieDir = new File(act.getCacheDir(), "movie");
        movieDir.mkdirs();
        return movieDir;
    }

    /**
     * Promotion options for the hot dialog. When loaded, the last entry is always the "暂不需要"
     * placeholder, and llHot relies on that position.
     */
    List<DataListBean> hots = new ArrayList<>();

    /**
     * Requests type 1 hot options once, when the view is created. A null dataList leaves hots
     * empty, and an error leaves it unchanged.
     */
    private void getHotOptionList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");

        mOkHttpHelper.post_json(getContext(), Url.getHotOptionList, map, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    hots.addAll(resultBean.dataList);
                    // The placeholder has no optionId or price; choosing it clears the selection
                    // in onClick.
                    DataListBean noHot = new DataListBean();
                    noHot.title = "暂不需要";
                    hots.add(noHot);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 添加视频
     */
    public void addVideo(String payType) {
        // Posts the finished post to the server. It is reached only from tvPush after videoId and
        // videoImageUrl are both non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("image", videoImageUrl);
        map.put("title", etTitle.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("productId", productId);
        map.put("videoId", videoId);
        // payType and optionId are sent only when present, so a free post carries neither key.
        if (payType != null) {
            map.put("payType", payType);
        }
        if (optionId != null) {
            map.put("optionId", optionId);
        }
        // Stored coordinates replace any lat and lng set by addressEvent, with fixed fallback
        // strings when nothing is stored.
        lat = SharePrefUtil.getString(getContext(), "lat", "30.659462");
        lng = SharePrefUtil.getString(getContext(), "lng", "104.065735");
        // Address and coordinates go out only when a city has been saved; otherwise the post
        // carries no position apart from place.
        if (StringUtil.isNotEmpty(SharePrefUtil.getString(getContext(), "city", ""))) {
            map.put("address", SharePrefUtil.getString(getContext(), "city", ""));
            map.put("lon", lng);
            map.put("lat", lat);
        }
        if (place != null) {
            map.put("place", place);
        }
        mOkHttpHelper.post_json(getContext(), Url.addVideo, map, new SpotsCallBack<String>(getContext()) {

            @Override
            public void onSuccess(Response response, String resultBean) {
                // The raw body is parsed twice, first as BaseBean for the status and later as a
                // payment bean, so a String callback type is used.
                BaseBean baseBean = new Gson().fromJson(resultBean, BaseBean.class);
                // "0" marks acceptance; any other result shows the server's resultNote.
                if (baseBean.result.equals("0")) {
                    if (optionId != null) {
                        // "1" starts Alipay and "2" starts WeChat. Any other payType does nothing
                        // after the post is accepted.
                        switch (payType) {
                            case "1":
                                zhifubaopay(resultBean);
                                break;
                            case "2":
                                weChatPay(resultBean);
                                break;
                        }
                    } else {
                        // Free posts finish here. VideoEvent "3" is posted before the screen
                        // closes.
                        new HintDialog(mContext, "视频需要后台审核，请耐心等待。",
                                "温馨提示", "确定", false).setOnButtonClickListener(new HintDialog.OnButtonClick() {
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
     * 支付宝支付
     */
    private void zhifubaopay(String resultBean) {
        // The Alipay order string is the body field of the same response that addVideo received.
        final ResultBean ali = new Gson().fromJson(resultBean, ResultBean.class);
        // This dialog stays visible while the payment app is in front; onResume dismisses it on
        // return.
        loadingDialog.show();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                // payV2 blocks until payment ends, which is why it runs on its own thread. The
                // result map is posted to mPayHandler under SDK_PAY_FLAG.
                Map<String, String> result = alipay.payV2(ali.body, true);
                Message msg = new Message();
                msg.obj = result;
                msg.what = SDK_PAY_FLAG;
                mPayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void weChatPay(String resultBean) {
        // Builds the WeChat request from the body of the addVideo response and hands it to the
        // WeChat app.
        WxPayBean wxPayBean = new Gson().fromJson(resultBean, WxPayBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        PayReq request = new PayReq();
        request.appId = wxPayBean.getBody().getAppid();
        request.partnerId = wxPayBean.getBody().getPartnerid();
        request.prepayId = wxPayBean.getBody().getPrepayid();
        // A fixed package value is sent together with the server-signed fields.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getBody().getNoncestr();
        request.timeStamp = wxPayBean.getBody().getTimestamp();
        request.sign = wxPayBean.getBody().getSign();
        // Nothing is awaited here; success is handled when an EVT_WxPay event reaches onEvent.
        api.sendReq(request);
    }

    /**
     * Message code that links the Alipay thread to mPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result on the looper of the thread that built the fragment, so dialogs
     * and toasts can be shown.
     */
    private Handler mPayHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Log.e("handleMessage", msg.what + "");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Only the status string decides the outcome; resultInfo is read but not used
                    // further.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        new HintDialog(mContext, "视频需要后台审核，请耐心等待。",
                                "温馨提示", "确定", false).setOnButtonClickListener(new HintDialog.OnButtonClick() {
                            @Override
                            public void OnBottomClick() {
                                EventBus.getDefault().post(new VideoEvent("3", ""));
                                act.finishSelf();
                            }
                        }).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ToastUtil.show("支付失败！");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Closes the processing dialog left open by zhifubaopay or an unfinished compression when the
     * user comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The WeChat counterpart of the Alipay success branch; it shows the same review dialog and
     * posts the same event.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        if (event.type.equals(EventCenter.EventType.EVT_WxPay)) {
            new HintDialog(mContext, "视频需要后台审核，请耐心等待。",
                    "温馨提示", "确定", false).setOnButtonClickListener(new HintDialog.OnButtonClick() {
                @Override
                public void OnBottomClick() {
                    EventBus.getDefault().post(new VideoEvent("3", ""));
                    act.finishSelf();
                }
            }).show();
        }
    }

    /**
     * Uploads the thumbnail saved in mHandler as the "file" part. On success videoImageUrl is set,
     * which lets tvPush go ahead.
     */
    private void upLoad() {
        Map<String, List<File>> filesMap = new HashMap<>();
        // The cover is attached only while a video is selected; otherwise the request goes out
        // with no file.
        if (video != null) {//上传视频封面
            List<File> imageList = new ArrayList<>();
            imageList.add(new File(videoImage));
            if (!ListUtil.isEmpty(imageList)) {
                filesMap.put("file", imageList);
            }
        }

        Map<String, Object> params = new HashMap<>();

        mOkHttpHelper.post_json_file(getContext(), Url.uploadFile, params, filesMap, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An empty URL or an error leaves videoImageUrl null, so publishing keeps showing
                // the cover-uploading toast.
                if (!StringUtil.isEmpty(resultBean.url)) {
                    if (video != null) {
                        videoImageUrl = resultBean.url;
                    }
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Asks the server for VOD upload credentials using the local file name. The reply supplies
     * videoId plus the auth and address that upLoadAliYun needs.
     */
    private void createUploadVideo() {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", new File(video).getName());

        mOkHttpHelper.post_json(getContext(), Url.createUploadVideo, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // videoId is stored before the file transfer finishes. A later upload failure
                // resets it to null.
                videoId = resultBean.data.VideoId;
                upLoadAliYun(resultBean.data.UploadAuth, resultBean.data.UploadAddress);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends the video file directly to the file server and keeps the returned url and url2. It
     * also marks the video as selected in the UI.
     */
    private void upLoadVideo() {
        Map<String, List<File>> filesMap = new HashMap<>();
        if (video != null) {//上传视频
            List<File> imageList = new ArrayList<>();
            imageList.add(new File(video));
            if (!ListUtil.isEmpty(imageList)) {
                filesMap.put("file", imageList);
            }
        }

        Map<String, Object> params = new HashMap<>();

        mOkHttpHelper.post_json_file(getContext(), Url.uploadVideo, params, filesMap, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.url)) {
                    if (video != null) {
                        videoUrl = resultBean.url;
                        videoUrl2 = resultBean.url2;

                        tvSelectVideo.setText("已选择");
                        flVedio.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    VODUploadClientImpl uploader;
    private LoadingDialog mDialog;

    /**
     * Uploads video to VOD using the credentials from createUploadVideo. The client must be
     * initialised with the callback, given the file, and then started, in that order.
     */
    private void upLoadAliYun(String uploadAuth, String uploadAddress) {
        // One LoadingDialog is created lazily and reused across uploads.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
        mDialog.show();
        uploader = new VODUploadClientImpl(mContext);
        VODUploadClient vodUploadClient = new VODUploadClientImpl(mContext);
//创建上传回调
        VODUploadCallback callback = new VODUploadCallback() {
            //上传成功
            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo, VodUploadResult fileInfo) {
                OSSLog.logDebug("onsucceed ------------------" + uploadFileInfo.getFilePath());
                // Success only closes the dialog, because videoId was already stored.
                mDialog.dismiss();
            }

            //上传失败
            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                OSSLog.logError("onfailed ------------------ " + uploadFileInfo.getFilePath() + " " + code + " " + message);
                ToastUtil.show("上传失败！");
                // Clearing videoId and resetting the UI makes tvPush report that no video is
                // uploaded.
                videoId = null;
                flVedio.setVisibility(View.GONE);
                tvSelectVideo.setText("请上传");
                mDialog.dismiss();
            }

            //上传进度回调
            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onProgress ------------------ " + uploadFileInfo.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            //上传凭证过期
            @Override
            public void onUploadTokenExpired() {
                OSSLog.logError("onExpired ------------- ");
                // Resumes with the same auth string captured when the upload began.
                vodUploadClient.resumeWithAuth(uploadAuth);
            }

            //上传重试
            @Override
            public void onUploadRetry(String code, String message) {
                OSSLog.logError("onUploadRetry ------------- ");
            }

            //重试后恢复上传
            @Override
            public void onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ");
            }

            //上传开始回调，在此设置上传凭证和地址
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                OSSLog.logError("onUploadStarted ------------- ");
                // The VOD client needs the auth and address attached to each file as it starts;
                // without this the upload cannot proceed.
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            }

        };
//初始化上传
        vodUploadClient.init(callback);
//添加上传文件
        final String filePath = video;
        // Metadata is left blank with category 0; the post's own title and content go to addVideo
        // instead.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("");
        vodInfo.setDesc("");
        vodInfo.setCateId(0);
        vodInfo.setTags(new ArrayList<>());

        vodUploadClient.addFile(filePath, vodInfo);
//开始上传
        vodUploadClient.start();
    }


    @Override
    public String getTitleName() {
        return "发布视频";
    }

    /**
     * Dispatches every click registered in initView by view id.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tvProduct:
                // Request code 1 matches the product branch in onActivityResult.
                ActivitySwitcher.startFrgForResult(act, SelectGoodsFra.class,1);
                break;

            case R.id.iv_delete_vedio:
                // The cover URL is kept, but the null videoId alone blocks publishing until a new
                // video is chosen.
                video = null;
                videoId = null;
                flVedio.setVisibility(View.GONE);
                tvSelectVideo.setText("请上传");
                break;
            case R.id.tvSelectVideo:
                // Granting all five permissions calls pmsSuccess under the same code 1003, which
                // opens the recorder.
                PermissionGen.with(this)
                        .addRequestCode(1003)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                Manifest.permission.CAMERA)
                        .request();
                break;
            case R.id.tvPush:
                // A non-null videoId and cover URL are the only checks before publishing. Title
                // and content may be empty.
                if (videoId == null) {
                    ToastUtil.show("请上传视频");
                } else if (videoImageUrl == null) {
                    ToastUtil.show("封面上传中，请稍候");
                } else {
                    // A selected promotion goes through the payment type dialog with its price;
                    // otherwise the post is free and sent straight away.
                    if (optionId != null) {
                        new PayTypeDialogFra().setOnPayClick(price, new PayTypeDialogFra.OnPayClick() {
                            @Override
                            public void OnPayClick(String payType) {
                                addVideo(payType);
                            }
                        }).show(getChildFragmentManager(), "");
                    } else {
                        addVideo(null);
                    }
                }
                break;
            // The chosen location returns as an AddressEvent handled by addressEvent.
            case R.id.llLocation:
                ActivitySwitcher.startFragment(act, SelectPositionFra.class);
                break;
            // Clears the place and restores the arrow icon, the reverse of addressEvent.
            case R.id.ivDelete:
                place = null;
                tvLocation.setText("");
                ivDelete.setVisibility(View.GONE);
                ivMoreLocation.setVisibility(View.VISIBLE);
                break;
            case R.id.llHot:
                // Opens the option list built by getHotOptionList. For example, three options plus
                // the placeholder make four items, and choosing position 3 clears optionId.
                new SingleSelectDialogFra().setData("上热门", hots, new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // 最后一项为"暂不需要"
                        if (position < hots.size() - 1) {
                            // price is taken with optionId and shown later in PayTypeDialogFra.
                            optionId = hots.get(position).optionId;
                            price = hots.get(position).price;
                        } else {
                            // price keeps its old value, but a null optionId keeps the free flow,
                            // so it is not read.
                            optionId = null;
                        }
                        tvHotName.setText(hots.get(position).title);
                    }
                }, -1).show(getFragmentManager(), "");
                break;
            case R.id.tvHot:
                bundle = new Bundle();
                bundle.putString("title", "上热门服务介绍");
                bundle.putString("url", Url.HOT);
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
        }
    }

    /**
     * Delivered on the main thread by EventBus after SelectPositionFra reports a place, so views
     * can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        ivDelete.setVisibility(View.VISIBLE);
        ivMoreLocation.setVisibility(View.GONE);
        // Writes the city into a shared static in AppConsts, so it applies beyond this screen.
        AppConsts.city = addressEvent.city;
        place = addressEvent.poi;
        // These coordinates are replaced by stored values when addVideo builds its request.
        lng = addressEvent.lon;
        lat = addressEvent.lat;
        tvLocation.setText(place);
    }
}
