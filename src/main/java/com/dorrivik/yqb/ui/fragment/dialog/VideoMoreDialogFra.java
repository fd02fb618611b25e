/*
 * Shows a bottom sheet of actions for one video: save to the device, collect or uncollect, share
 * to two WEIXIN targets, open JbspFra, or close. The video comes in as a serializable "bean"
 * argument. onCreateView binds the views, and every onResume re-styles the window and refreshes
 * the listeners and the collect icon. A tap in onClick either dismisses the sheet, starts a share
 * or screen switch, posts the collect request, or runs the storage permission flow. That
 * permission flow ends in pmsSuccess, which downloads the video, or in pmsFail.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.system.JbspFra;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.DownloadVideoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ShareUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class VideoMoreDialogFra extends DialogFragment implements View.OnClickListener {


    /**
     * These views are assigned by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.llPyq)
    LinearLayout llPyq;
    @BindView(R.id.imDismiss)
    ImageView imDismiss;
    private String shopId;
    Unbinder unbinder;
    View frView;
    Window window;

    private static final int REQUEST_IMAGE = 2;

    /**
     * The video this sheet acts on. Its isCollect field is changed in place by onClick and by the
     * collect callbacks, so the caller's instance may see those changes.
     */
    DataListBean bean;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which happens
        // after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_video_more, null);
        unbinder = ButterKnife.bind(this, frView);

        // Only the cancel text is wired here. initData, called from onResume, wires every button,
        // including this one again.
        tvCancel.setOnClickListener(this);
        // getArguments() must hold a DataListBean under "bean". Without it, bean is null and the
        // first initData call throws.
        bean = (DataListBean) getArguments().getSerializable("bean");

        return frView;
    }

    /**
     * Runs on every onResume, so the collect icon is redrawn each time the sheet returns to the
     * front, for example after the system permission prompt closes.
     */
    private void initData() {
        llSave.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llShare.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llPyq.setOnClickListener(this);
        imDismiss.setOnClickListener(this);

        // Only the exact string "1" counts as collected. Any other value shows the uncollected
        // icon.
        if (bean.isCollect.equals("1")){
            ivCollect.setImageResource(R.mipmap.ic_video_collected);
        }else {
            ivCollect.setImageResource(R.mipmap.ic_video_collect);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window is ready by onResume. It is anchored to the bottom at full screen
        // width, and the transparent background lets the layout's own background show.
        window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);

        initData();
    }


    /**
     * 收藏/取消收藏视频
     */
    private void collectVideo(String type) {
        // type "1" asks the server to collect the video and "2" asks it to uncollect, matching
        // onClick. uid falls back to an empty string when none is stored.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("type", type);
        params.put("videoId", bean.videoId);

        OkHttpHelper.getInstance().post_json(getContext(), Url.collectVideo, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Worked case: an uncollect request (type "2") fails, so isCollect goes back to
                // "1".
                bean.isCollect = "1".equals(type) ? "0" : "1";
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                bean.isCollect = "1".equals(type) ? "0" : "1";
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding. Unbinding a second time would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both storage permissions are checked. If both are already granted, the download
            // starts at once and PermissionGen is not used.
            case R.id.llSave://保存本地
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                    pmsSuccess();
                } else {
                    // Asks before the system prompt. Only the right button goes on to request the
                    // permissions, and the left button does nothing, so the sheet stays open.
                    new NormalDialog(getContext(), "该功能模块需要申请存储权限，是否申请权限？", "取消", "去申请", true)
                            .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                @Override
                                public void OnRightClick() {
                                    // Request code 1003 must match the codes on pmsSuccess and
                                    // pmsFail, or PermissionGen will not call them.
                                    PermissionGen.with(VideoMoreDialogFra.this)
                                            .addRequestCode(1003)
                                            .permissions(
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                            )
                                            .request();
                                }

                                @Override
                                public void OnLeftClick() {
                                }
                            }).show();
                }

                break;
            case R.id.imDismiss://取消
                dismiss();
            break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.llWechat:
                dismiss();
                // The share fields are static in AppConsts and shared across the app. SHARETITLE
                // is stored there but is not passed to share(), which gets only the URL and
                // description.
                AppConsts.SHAREURL=AppConsts.ShareVideoUrl+bean.videoId;
                AppConsts.SHARETITLE="您的好友分享给您一个视频";
                AppConsts.SHAREDES=bean.title;
                ShareUtil.getInstance().share(getActivity(), AppConsts.SHAREURL,AppConsts.SHAREDES, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.llCollect:
                // The local flag is flipped without waiting for the server reply; a failed request
                // or an error reply flips it back.
                if (bean.isCollect.equals("1")) {
                    // Currently collected, so type "2" is sent.
                    collectVideo("2");
                    bean.isCollect = "0";
                } else {
                    bean.isCollect = "1";
                    collectVideo("1") ;
                }
                // The sheet closes without waiting for the reply. A later rollback changes only
                // bean, not the icon shown on screen.
                dismiss();
                break;

            case R.id.llPyq:
                dismiss();
                AppConsts.SHAREURL=AppConsts.ShareVideoUrl+bean.videoId;
                AppConsts.SHARETITLE="您的好友分享给您一个视频";
                AppConsts.SHAREDES=bean.title;
                // Same as the llWechat case, but shares to the WEIXIN_CIRCLE target.
                ShareUtil.getInstance().share(getActivity(), AppConsts.SHAREURL,AppConsts.SHAREDES, SHARE_MEDIA.WEIXIN_CIRCLE);

                break;
            case R.id.llShare:
                dismiss();
                Bundle bundle=new Bundle();
                bundle.putString("videoId",bean.videoId);
                // Opens JbspFra with the videoId as its only argument.
                ActivitySwitcher.startFragment(getActivity(),JbspFra.class,bundle);
                break;
        }
    }

    /**
     * Called directly from onClick when the permissions are already held, or by PermissionGen
     * after a grant for code 1003.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess(){
        // url2 is used when it is non-empty. Otherwise the download falls back to url.
        if (StringUtil.isNotEmpty(bean.url2)) {
            DownloadVideoUtil.downMp4(requireContext(),bean.url2);
        } else {
            DownloadVideoUtil.downMp4(requireContext(),bean.url);
        }
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail(){
        ToastUtil.show("使用此功能需要存储权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets PermissionGen find and call the annotated methods for
        // code 1003.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
