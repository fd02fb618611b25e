/*
 * Loads the profile once per view with userInfo and fills the rows, then turns each row click into
 * a dialog, a permission check or a jump to another screen. Every change ends in editUser, which
 * adds uid and posts the changed keys. On success it writes the new text into the given row or,
 * when no row is given, loads that text as the avatar image. The avatar runs through four steps in
 * order: permission check, photo picker under REQUEST_IMAGE, onActivityResult collecting the
 * cropped paths, then uploadImage. Area changes arrive as a SelectAddressEvent, hence the EventBus
 * registration while the view exists.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.event.SelectAddressEvent;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.address.AddressListFra;
import com.dorrivik.yqb.ui.fragment.login.SelectProvinceFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/**
 * 个人信息: shows userInfo; name, sex, age, WeChat, area and signature are changed through editUser,
 * after which EVT_EDITINFO tells the Me tab to reload; the avatar is a picked photo, uploaded, saved
 * as "icon". Invoices and addresses open their screens.
 */
public class UserInfoFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.ivIcon)
    RoundedImageView ivIcon;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.llAge)
    LinearLayout llAge;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.llWechat)
    LinearLayout llWechat;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.llFapiao)
    LinearLayout llFapiao;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llSign)
    LinearLayout llSign;
    Unbinder unbinder;
    /**
     * Request code given to the picker and checked in onActivityResult to recognise its result.
     */
    private static final int REQUEST_IMAGE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_user_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so a posted SelectAddressEvent
        // reaches onSelectAddress only while the bound views exist.
        EventBus.getDefault().register(this);
        llHead.setOnClickListener(this);
        llName.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llAge.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llArea.setOnClickListener(this);
        llSign.setOnClickListener(this);
        llFapiao.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        // The profile is fetched each time the view is created, so the rows start from the
        // server's values.
        userInfo();
        return rootView;
    }

    private void userInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.userInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The views may already be unbound when the reply arrives. tvNickName stands in
                // for all of them, since unbind nulls every field together.
                if (tvNickName == null) {
                    return;
                }
                PicassoUtil.setImag(mContext, bean.icon, ivIcon);
                tvNickName.setText(bean.nickname);
                tvPhone.setText(bean.phone);
                tvSex.setText(bean.sex);
                tvAge.setText(bean.age);
                tvWx.setText(bean.wx);
                tvArea.setText(bean.area);
                tvContent.setText(bean.content);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head:
                // Camera and both storage permissions are needed for the picker with its camera
                // option. If any is missing, PermissionGen asks, and a grant under code 1003 calls
                // pmsSuccess.
                String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, permission)) {
                    pmsSuccess();
                } else {
                    PermissionGen.with(UserInfoFra.this).addRequestCode(1003).permissions(permission).request();
                }
                break;
            case R.id.ll_name:
                input("昵称", "nickname", tvNickName);
                break;
            case R.id.llSex:
                String[] sexes = {"男", "女"};
                // A plain list dialog: the tapped index picks 男 or 女, which is both sent as sex
                // and shown in tvSex. For example, tapping the second item sends 女.
                new AlertDialog.Builder(mContext).setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("sex", sexes[which]);
                        editUser(map, tvSex, sexes[which]);
                    }
                }).show();
                break;
            case R.id.llAge:
                input("年龄", "age", tvAge);
                break;
            case R.id.llWechat:
                input("微信", "wx", tvWx);
                break;
            case R.id.llSign:
                input("个性签名", "content", tvContent);
                break;
            case R.id.llArea:
                ActivitySwitcher.startFragment(act, SelectProvinceFra.class);
                break;
            case R.id.llFapiao:
                ActivitySwitcher.startFragment(act, UserFaPiaoFra.class, new Bundle());
                break;
            case R.id.llAddress:
                ActivitySwitcher.startFragment(act, AddressListFra.class, new Bundle());
                break;
        }
    }

    /**
     * Asks for one text value and saves it under key.
     */
    private void input(String title, String key, TextView tv) {
        // The field starts with the row's current text. On 确定 the typed text is sent under key
        // and, after success, shown in the same row; 取消 has no listener and just closes. For
        // example, input("年龄", "age", tvAge) sends age and uid and then rewrites tvAge.
        EditText et = new EditText(mContext);
        et.setText(tv.getText());
        new AlertDialog.Builder(mContext).setTitle(title).setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(key, et.getText().toString());
                        editUser(map, tv, et.getText().toString());
                    }
                }).show();
    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Opens the gallery for one image, with the camera offered and compression and cropping
        // on. The pick is reported back with request code REQUEST_IMAGE.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCamera(true)
                .compress(true)
                .enableCrop(true)
                .forResult(REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to PermissionGen, which calls the @PermissionSuccess method for code
        // 1003 when the grant succeeded.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> list = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The cropped path is used, since cropping is enabled for the pick.
                list.add(media.getCutPath());
            }
            uploadImage(list);
        }
    }

    /**
     * Compresses and uploads the picked photo; its address is then saved as the user's "icon".
     */
    private void uploadImage(List<String> list) {
        List<File> files = new ArrayList<>();
        try {
            // Luban's get() compresses the images on the calling thread. If it throws, files stays
            // empty and the upload is sent with no file part.
            files.addAll(Luban.with(getContext()).load(list).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> map = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            map.put("file", files);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean b) {
                Map<String, Object> params = new HashMap<>();
                // The returned url becomes the new icon. Passing null as the row tells editUser to
                // load it into the avatar view instead.
                params.put("icon", b.url);
                editUser(params, null, b.url);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddress(SelectAddressEvent event) {
        Map<String, Object> map = new HashMap<>();
        map.put("province", event.province);
        map.put("city", event.city);
        map.put("area", event.area);
        // The row shows province, city and area joined with no separator, while the three parts
        // are sent as separate keys. For example, parts A, B and C are shown as ABC.
        editUser(map, tvArea, event.province + event.city + event.area);
    }

    private void editUser(Map<String, Object> map, TextView tv, String text) {
        // uid is added to every edit, so callers pass only the changed keys; the caller's map is
        // changed in place.
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.editUser, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Without a text row the saved value is the new avatar's address.
                if (tv == null) {
                    if (ivIcon != null) {
                        // ivIcon is checked because the reply may come after the views were
                        // unbound.
                        PicassoUtil.setImag(mContext, text, ivIcon);
                    }
                } else {
                    // The row shows the value that was sent, not one read back from the response.
                    tv.setText(text);
                }
                ToastUtil.show("修改成功");
                // Broadcasting the edit lets other screens reload their copy of the profile.
                eventCenter.sendType(EventCenter.EventType.EVT_EDITINFO);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView; EventBus holds a reference to this fragment
        // until it is unregistered.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "个人信息";
    }
}
