/*
 * Lets an anchor fill in and submit a new live room: a cover picked from the gallery or camera, a
 * title, a category, topic text, a recording switch and an optional paid promotion option.
 * initView wires the views and starts two requests, one filling the category lists and one filling
 * the promotion list. The cover goes through the permission check, the picker, onActivityResult
 * and uploadImage, and only the url the server returns is kept in image. Pressing create either
 * calls addRoom at once or, when a promotion option is chosen, first opens a pay type dialog. A
 * successful addRoom opens LiveAct and closes this screen.
 */
package com.dorrivik.yqb.ui.fragment.living;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.activity.LiveAct;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.PayTypeDialogFra;
import com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.dorrivik.yqb.view.SingleChooseDialog;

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

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

/*
 * 创建直播间
 */
public class CreateRoomFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSelectImage)
    TextView tvSelectImage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvCategoryId)
    TextView tvCategoryId;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.tvXy)
    TextView tvXy;
    /**
     * Picked image paths wrapped as ImageItem; rebuilt on each picker result and read by
     * uploadImage for compression.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Crop output paths from the last picker result; cleared before each refill so only the newest
     * pick is uploaded.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * image stays null until uploadImage gets a url back, and categoryId stays null until a
     * category is picked; addRoom refuses to submit while either is null.
     */
    private String image, categoryId;//房间图片，房间分类
    /**
     * Kept in step with switchBtn by its listener and sent unchanged as the record field.
     */
    private String record = "0";//是否直播回放 0不录 1录制
    /**
     * Parallel to categoryList: entry i is categoryList.get(i).categoryName, so a position chosen
     * in the category dialog indexes both lists.
     */
    private List<String> categorys;//分类
    private List<DataListBean> categoryList;//直播间分类

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_create_room, container, false);
        // Binding must follow inflation because the views are looked up in rootView, and initView
        // needs the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();
        return rootView;
    }

    private void initView() {
        // Both lists are created fresh here, so the category request below appends to empty lists
        // each time the view is built.
        categorys = new ArrayList<>();
        categoryList = new ArrayList<>();
        act.hindNaviBar();
        ivClose.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        tvSelectImage.setOnClickListener(this);
        tvCategoryId.setOnClickListener(this);
        llHot.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    record = "1";
                } else {
                    record = "0";
                }
            }
        });
        tvCreate.setOnClickListener(this);
        tvXy.setOnClickListener(this);
        // Both requests are asynchronous; until they answer, the category and promotion dialogs
        // show empty lists.
        roomCategoryList();
        getHotOptionList();
    }


    /**
     * 添加直播房间
     */
    private void addRoom(String payType) {
        // Checks run in this order and stop at the first gap with a toast: cover, title, category,
        // topic text.
        if (image == null) {
            ToastUtil.show("请上传封面");
            return;
        }
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.show("请填写标题");
            return;
        }
        if (categoryId == null) {
            ToastUtil.show("请选择直播分类");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show("请输入话题标签");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("image", image);
        map.put("categoryId", categoryId);
        map.put("title", etTitle.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("record", record);
        // payType and optionId are sent only when set, so a room without promotion carries neither
        // key.
        if (payType != null) {
            map.put("payType", payType);
        }
        if (optionId != null) {
            map.put("optionId", optionId);
        }
        mOkHttpHelper.post_json(mContext, Url.addRoom, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultObBean) {
                // The returned roomId is passed to LiveAct as roomNum, with the current userId as
                // anchorId, and act.finishSelf() is called after the start.
                Bundle bundle = new Bundle();
                bundle.putString("roomNum", resultObBean.roomId);
                bundle.putString("anchorId", userId);
                ActivitySwitcher.start(act, LiveAct.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 图片上传
     */
    private void uploadImage() {
        // Collects the picked paths, compresses them synchronously with Luban through get(), and
        // posts the compressed files under the key file.
        List<String> listStr = new ArrayList<>();
        List<File> listFile = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            listStr.add(imagsPath.get(i).getThumbnailPath());
        }
        try {
            listFile.addAll(Luban.with(getContext()).load(listStr).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, List<File>> fileParams = new HashMap<>();
        if (!ListUtil.isEmpty(listFile)) {
            fileParams.put("file", listFile);//上传压缩后的图片
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, fileParams, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // Only a non-null url replaces image; the preview then shows the uploaded picture
                // and the select prompt is hidden, while a failed upload leaves the previous cover
                // and views as they were.
                if (result.url != null) {
                    image = result.url;
                    PicassoUtil.setImag(mContext, image, ivImage);
                    ivImage.setVisibility(View.VISIBLE);
                    tvSelectImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 直播间分类
     */
    private void roomCategoryList() {
        HashMap<String, Object> map = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.roomCategoryList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Fills categoryList and categorys in the same order, so index i of one matches
                // index i of the other; an empty or null dataList leaves both empty.
                if (!ListUtil.isEmpty(resultBean.dataList)) {
                    categoryList.addAll(resultBean.dataList);
                    for (int i = 0; i < categoryList.size(); i++) {
                        categorys.add(categoryList.get(i).categoryName);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Promotion options for the hot dialog; after a successful load, the last entry is a local
     * placeholder with no optionId.
     */
    List<DataListBean> hots = new ArrayList<>();

    private void getHotOptionList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        mOkHttpHelper.post_json(getContext(), Url.getHotOptionList, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean t) {
                // The placeholder is appended only when dataList is non-null. Example: three
                // options from the server give a size of 4, and position 3 is the placeholder.
                if (t.dataList != null) {
                    hots.addAll(t.dataList);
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
     * optionId decides whether create goes through the pay dialog; price is the amount handed to
     * that dialog.
     */
    private String price, optionId;

    @Override
    public void onClick(View view) {
        // Bundle used only by the two web page cases.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.ivClose:
                act.finishSelf();
                break;
            case R.id.ivImage:
            case R.id.tvSelectImage:
                // When all three permissions are already held, the picker opens at once; otherwise
                // a dialog asks first, and only its right button starts the request with code
                // 1003.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {
                    NormalDialog normalDialog = new NormalDialog(mContext, AppConsts.SHARETITLE + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true);
                    normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {//申请权限
                            // PermissionGen reports the outcome through onRequestPermissionsResult
                            // to whichever method carries the same code, pmsSuccess or pmsFail.
                            PermissionGen.with(CreateRoomFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }

                        @Override
                        public void OnLeftClick() {

                        }
                    }).show();
                }
                break;
            case R.id.llHot:
                com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra singleSelectDialogFra = new com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra();
                singleSelectDialogFra.setData("上热门", hots, new com.dorrivik.yqb.ui.fragment.dialog.SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Any position before the last picks a real option; the last one is the
                        // placeholder and clears optionId, while price keeps its old value but is
                        // read only when optionId is non-null.
                        if (position < hots.size() - 1) {
                            optionId = hots.get(position).optionId;
                            price = hots.get(position).price;
                        } else {
                            optionId = null;
                        }
                        tvHotName.setText(hots.get(position).title);
                    }
                }, -1).show(getFragmentManager(), "");
                break;
            case R.id.tvHot:
                b.putString("title", "上热门服务介绍");
                b.putString("url", Url.HOT);
                ActivitySwitcher.startFragment(act, WebFra.class, b);
                break;
            case R.id.tvCategoryId:
                // categorys is shown as the list, so the picked position also indexes categoryList
                // to get the id.
                new SingleChooseDialog(mContext, "直播分类", categorys, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvCategoryId.setText(categorys.get(position));
                        categoryId = categoryList.get(position).categoryId;
                    }
                }).show();
                break;
            case R.id.tvCreate:
                // With a promotion chosen, the pay dialog shows price and addRoom runs only from
                // its pay callback, with the chosen pay type; otherwise the room is created
                // without a payType.
                if (optionId != null) {
                    PayTypeDialogFra fra = new PayTypeDialogFra().setOnPayClick(price, new PayTypeDialogFra.OnPayClick() {
                        @Override
                        public void OnPayClick(String payType) {
                            addRoom(payType);
                        }
                    });
                    fra.show(getChildFragmentManager(), "");
                } else {
                    addRoom(null);
                }
                break;
            case R.id.tvXy:
                b.putString("title", "平台协议");
                b.putString("url", Url.PTXY);
                ActivitySwitcher.startFragment(act, WebFra.class, b);
                break;
        }
    }

    /**
     * Runs directly when the permissions were already held, or through PermissionGen after a
     * grant. Opens a single-image picker with camera, crop and compression; request code 2 matches
     * REQUEST_IMAGE in onActivityResult.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        PictureSelector.create(act).openGallery(PictureMimeType.ofImage())//图片
                .theme(R.style.picture_default_style)//主题样式设置
                .loadImageEngine(GlideEngine.createGlideEngine())//加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)//是否可拖动裁剪框
                .showCropFrame(true)//是否显示裁剪矩形边框
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(2);//结果回调onActivityResult requestCode
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        // A denial only logs, so the cover stays unset and addRoom keeps rejecting the form.
        Log.e("PermissionGen", "权限被拒绝");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen lets it call the methods annotated with request code 1003.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private static final int REQUEST_IMAGE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // getCutPath is read because cropping is enabled in pmsSuccess, so the cropped
                // file is what gets uploaded.
                mSelectPath.add(selectList.get(i).getCutPath());
            }
            StringBuilder sb = new StringBuilder();
            imagsPath.clear();
            for (String p : mSelectPath) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                sb.append(p).append("\n");
                imagsPath.add(imageItem);
            }
            // The upload starts right after the paths are collected; image is set only when its
            // response arrives.
            uploadImage();
        }
    }

    @Override
    public String getTitleName() {
        return "";
    }

    /**
     * Bound like the fields above through CreateRoomFra_ViewBinding; initView attaches click
     * handlers to llHot and tvHot, and the hot dialog writes the chosen title into tvHotName.
     */
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.tvHotName)
    TextView tvHotName;
}
