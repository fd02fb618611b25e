/*
 * Shows a form where the user enters a name and phone number, uploads two card images and picks
 * one of two modes before submitting. makerDetail fills the banner, the tvQuanyi link, the time
 * items in ryShichang and the condition rows in ryTiaojian, and preselects the first time item.
 * Tapping rlZheng or rlFan records cardType, checks permissions and opens the picker;
 * onActivityResult hands the cropped image to uploadImage, whose callback stores the URL by
 * cardType. On submit, cbFufei sends the fields to MakeUserPayFra, otherwise makerApply posts
 * them, and an EVT_AuthPaySuccess event closes the screen.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.TiaojianAdapter;
import com.dorrivik.yqb.adapter.TimeAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.StringUtils;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;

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

import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class MakerUserFra extends TitleFragment implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in onCreateView; its unbind method sets every bound view field
     * back to null.
     */
    Unbinder unbinder;

    @BindView(R.id.cbFufei)
    CheckBox cbFufei;


    @BindView(R.id.cbMianfei)
    CheckBox cbMianfei;

    @BindView(R.id.ryShichang)
    RecyclerView ryShichang;

    @BindView(R.id.cbAgree)
    CheckBox cbAgree;

    @BindView(R.id.tvXy)
    TextView tvXy;

    @BindView(R.id.tvQuanyi)
    TextView tvQuanyi;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.imZheng)
    ImageView imZheng;

    @BindView(R.id.rlZhengHint)
    RelativeLayout rlZhengHint;


    @BindView(R.id.rlZheng)
    RelativeLayout rlZheng;


    @BindView(R.id.imFan)
    ImageView imFan;

    @BindView(R.id.rlFanHint)
    RelativeLayout rlFanHint;


    @BindView(R.id.rlFan)
    RelativeLayout rlFan;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.ryTiaojian)
    RecyclerView ryTiaojian;

    @BindView(R.id.llShichang)
    LinearLayout llShichang;

    @BindView(R.id.llTiaojian)
    LinearLayout llTiaojian;

    @BindView(R.id.imTop)
    ImageView imTop;


    /**
     * Renders listBeans in a four-column grid; the click handler in initView and the success path
     * of makerDetail leave at most one item marked isSelect.
     */
    private TimeAdapter timeAdapter;

    /**
     * Backing list for timeAdapter, cleared and refilled in place by makerDetail and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private List<DataListBean> listBeans = new ArrayList<>();

    /**
     * Condition rows taken from the detail response's freeList; each row's count and qty are
     * numeric strings compared to decide whether submit is enabled.
     */
    private List<DataListBean> tiaojianlistBeans = new ArrayList<>();

    private TiaojianAdapter tiaojianAdapter;

    /**
     * Category of the selected time item, sent by both submit paths; stays "1" if makerDetail
     * fails or returns no items.
     */
    private String category = "1";
    private String type;//类型：1创业馆 2推广馆

    /**
     * Link from the detail response opened by tvQuanyi; null until makerDetail succeeds.
     */
    private String url;


    /**
     * Cropped paths from the latest picker result, cleared and rebuilt on each result.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * Wraps the entries of mSelectPath for uploadImage, which reads back their thumbnail paths.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();

    /**
     * Set before the picker opens and read only when the upload response arrives, so its value at
     * that moment decides which image slot the URL fills.
     */
    private int cardType;//证件类型(0:正面 1:反面)

    /**
     * Server URL returned for an upload made with cardType 0; submit stops with a toast while it
     * is empty.
     */
    private String iconZheng = "";

    /**
     * Server URL returned for an upload made with cardType 1; submit stops with a toast while it
     * is empty.
     */
    private String iconFan = "";

    /**
     * Amount of the selected time item, passed to MakeUserPayFra; empty until an item is selected
     * or preselected.
     */
    private String money="";

    /**
     * Views are bound before initView runs, because initView attaches adapters and listeners to
     * the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_makeuser, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "申请创业";
    }

    /**
     * Expects fragment arguments carrying "type", which every request here sends; registers for
     * EVT_AuthPaySuccess so onEvent can close the screen, wires both lists and clicks, then starts
     * makerDetail to fill them.
     */
    private void initView() {
        type = getArguments().getString("type");
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_AuthPaySuccess);


        timeAdapter = new TimeAdapter(getContext(), listBeans);
        ryShichang.setLayoutManager(new GridLayoutManager(getContext(), 4));

        ryShichang.setAdapter(timeAdapter);

        timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int i) {
                // Clears every selection before marking the tapped one, then copies its category
                // and amount into the fields used on submit; e.g. tapping index 2 makes category
                // equal listBeans.get(2).category.
                for (int j = 0; j < listBeans.size(); j++) {
                    listBeans.get(j).isSelect = false;
                }

                listBeans.get(i).isSelect = true;
                category=listBeans.get(i).category;
                money=listBeans.get(i).amount;

                timeAdapter.notifyDataSetChanged();

            }
        });


        tiaojianAdapter = new TiaojianAdapter(getContext(), tiaojianlistBeans);
        ryTiaojian.setLayoutManager(new LinearLayoutManager(getContext()));

        ryTiaojian.setAdapter(tiaojianAdapter);

        tiaojianAdapter.setOnItemClickListener(new TiaojianAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int i) {

            }
        });


        tvSubmit.setOnClickListener(this);
        cbFufei.setOnClickListener(this);
        cbMianfei.setOnClickListener(this);
        tvQuanyi.setOnClickListener(this);
        rlZheng.setOnClickListener(this);
        rlFan.setOnClickListener(this);
        tvXy.setOnClickListener(this);

        makerDetail();

    }


    /**
     * Handles clicks on the views registered in initView; perms and bundle are built on every
     * click but only read by some branches.
     */
    @Override
    public void onClick(View v) {

        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The two checkboxes act as a pair: checking one unchecks the other and swaps which
            // section is visible, and this branch always enables submit.
            case R.id.cbFufei:
                cbFufei.setChecked(true);
                cbMianfei.setChecked(false);

                llShichang.setVisibility(View.VISIBLE);
                llTiaojian.setVisibility(View.GONE);
                tvSubmit.setBackgroundResource(R.drawable.bg_tijiao);
                tvSubmit.setEnabled(true);
                break;

            case R.id.cbMianfei:
                cbFufei.setChecked(false);
                cbMianfei.setChecked(true);
                llShichang.setVisibility(View.GONE);
                llTiaojian.setVisibility(View.VISIBLE);


                // Submit is enabled only when every row has count at least qty; e.g. count "2"
                // with qty "3" disables it, while an empty list leaves it enabled.
                // Integer.parseInt throws NumberFormatException on a non-numeric string.
                boolean isAll = true;
                for (int i = 0; i < tiaojianlistBeans.size(); i++) {
                    if (Integer.parseInt(tiaojianlistBeans.get(i).count) < Integer.parseInt(tiaojianlistBeans.get(i).qty)) {
                        isAll = false;
                    }
                }

                if (isAll) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_tijiao);
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rect_cccccc_25dp);
                    tvSubmit.setEnabled(false);

                }

                break;

            // cardType is set before the permission check so the later upload fills this slot;
            // without permissions a dialog asks first, and its right button requests them with
            // code 1003, which PermissionGen routes to pmsSuccess or pmsFail.
            case R.id.rlZheng://正面
                cardType = 0;
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {//没有获取到权限 想要申请权限 弹出弹窗
                    NormalDialog normalDialog = new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true);
                    normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            cardType = 0;
                            PermissionGen.with(MakerUserFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }
                    });
                    normalDialog.show();
                }
                break;

            // Same flow as the rlZheng branch, with cardType 1.
            case R.id.rlFan://反面
                cardType = 1;
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    pmsSuccess();
                } else {//没有获取到权限 想要申请权限 弹出弹窗
                    NormalDialog normalDialog = new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true);
                    normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            cardType = 1;
                            PermissionGen.with(MakerUserFra.this).addRequestCode(1003).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                        }
                    });
                    normalDialog.show();
                }
                break;

            // Both links open WebFra with a url and a title; tvQuanyi uses the url from
            // makerDetail, so it passes null if that request has not succeeded.
            case R.id.tvXy:
                bundle.putString("url", Url.Cytk);
                bundle.putString("title", "《亿齐播创业服务条款》");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvQuanyi:
                bundle.putString("url", url);
                bundle.putString("title", "权益详情");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);

                break;

            // Checks run in order and the first failure shows a toast and returns: name, phone
            // present, phone format via StringUtils.isMobile, both image URLs, then the agreement
            // checkbox.
            case R.id.tvSubmit:
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }

                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入11位手机号码");
                    return;
                }

                if (!StringUtils.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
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

                if (!cbAgree.isChecked()) {
                    ToastUtil.show("请阅读并同意《亿齐播创业服务条款》");
                    return;
                }

                // With cbFufei checked nothing is posted here: the fields go with feeType "1",
                // money and isXufei "0" to MakeUserPayFra. Otherwise makerApply posts them with
                // feeType "2".
                if (cbFufei.isChecked()) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("uid", userId);
                    params.put("type", type);
                    params.put("feeType", "1");
                    params.put("username", etName.getText().toString());
                    params.put("phone", etPhone.getText().toString());
                    // Both image URLs joined by "|", e.g. "a.jpg" and "b.jpg" give "a.jpg|b.jpg".
                    params.put("cardImages", iconZheng + "|" + iconFan);
                    params.put("category", category);
                    bundle.putSerializable("params", (Serializable) params);
                    bundle.putString("isXufei", "0");
                    bundle.putString("money", money);
                    bundle.putString("type", type);
                    ActivitySwitcher.startFragment(getActivity(), MakeUserPayFra.class, bundle);
                } else {
                    makerApply();
                }

                break;

            default:
                break;


        }
    }


    /**
     * Posts the form to Url.makerApply; on success it opens BecomeShopOkFra with the same type and
     * finishes the host activity, and on error it does nothing, so the form stays as it was.
     */
    private void makerApply() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("type", type);
        params.put("feeType", "2");
        params.put("username", etName.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("cardImages", iconZheng + "|" + iconFan);
        params.put("category", category);
        mOkHttpHelper.post_json(getContext(), Url.makerApply, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                act.finishSelf();

            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }


    /**
     * Acts only on EVT_AuthPaySuccess, registered in initView, by finishing the host activity.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);

        if (event.type.equals(EventCenter.EventType.EVT_AuthPaySuccess)) {
            act.finishSelf();
        }

    }

    /**
     * Only a CHOOSE_REQUEST result with RESULT_OK is handled; a cancelled pick changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // 图片选择结果回调
                    mSelectPath.clear();

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // getCutPath is read because pmsSuccess enables cropping, so the cropped
                        // file is the one uploaded.
                        mSelectPath.add(selectList.get(i).getCutPath());
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    imagsPath.clear();
                    for (String str : mSelectPath) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setThumbnailPath(str);
                        stringBuilder.append(str);
                        stringBuilder.append("\n");
                        imagsPath.add(imageItem);
                    }

                    // The upload starts at once; the slot it fills is whatever cardType holds when
                    // the response arrives.
                    uploadImage();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 代言人-创业馆(推广馆)-详情接口
     */
    private void makerDetail() {
        // Sends uid and type; until this succeeds tvQuanyi has no url and category and money keep
        // their defaults.
        Map<String, Object> partMap = new HashMap<>();
        partMap.put("uid", userId);
        partMap.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.makerDetail, partMap, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean datas) {
                url = datas.url;
                PicassoUtil.setImag(getContext(), datas.banner, imTop);

                // Each item's isSelect is reset as it is copied in, then the first is preselected
                // so category and money match the grid; with no items both keep their previous
                // values.
                listBeans.clear();
                for (int i = 0; i < datas.itemList.size(); i++) {
                    datas.itemList.get(i).isSelect = false;
                    listBeans.add(datas.itemList.get(i));

                }

                if (listBeans.size() != 0) {
                    listBeans.get(0).isSelect = true;
                    category=listBeans.get(0).category;
                    money=listBeans.get(0).amount;
                }

                timeAdapter.notifyDataSetChanged();


                tiaojianlistBeans.clear();
                tiaojianlistBeans.addAll(datas.freeList);
                tiaojianAdapter.notifyDataSetChanged();

                // Same count-versus-qty rule as the cbMianfei branch of onClick, applied here once
                // the data arrives, whichever checkbox is checked.
                boolean isAll = true;
                for (int i = 0; i < tiaojianlistBeans.size(); i++) {
                    if (Integer.parseInt(tiaojianlistBeans.get(i).count) < Integer.parseInt(tiaojianlistBeans.get(i).qty)) {
                        isAll = false;
                    }
                }

                if (isAll) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_tijiao);
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rect_cccccc_25dp);
                    tvSubmit.setEnabled(false);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * 描述：图片上传
     */
    private void uploadImage() {
        // Luban's get compresses the paths on the calling thread; if it throws IOException the
        // list stays empty and the request goes out with no "file" entry.
        List<File> files = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            paths.add(imagsPath.get(i).getThumbnailPath());
        }
        try {
            files.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(files))
            params.put("file", files);

        mOkHttpHelper.post_file(mContext, Url.uploadFile, params, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean datas) {

                // A null url leaves both slots untouched; otherwise cardType picks which URL is
                // stored, loaded into its ImageView through PicassoUtil and shown in place of its
                // hint layout.
                if (datas.url != null)
                    switch (cardType) {
                        case 0://正面
                            iconZheng = datas.url;
                            PicassoUtil.setImag(mContext, iconZheng, imZheng);
                            rlZhengHint.setVisibility(View.GONE);
                            imZheng.setVisibility(View.VISIBLE);


                            break;
                        case 1://反面
                            iconFan = datas.url;
                            PicassoUtil.setImag(mContext, iconFan, imFan);
                            rlFanHint.setVisibility(View.GONE);
                            imFan.setVisibility(View.VISIBLE);

                            break;

                        default:
                            break;
                    }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * 申请相机权限成功后打开图片选择
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Opens the gallery for exactly one image, with camera capture, free-style cropping and
        // compression, returning to onActivityResult under CHOOSE_REQUEST. onClick also calls it
        // directly when the permissions are already held.
        PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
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

    /**
     * 申请相机权限失败后提示
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请检查权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method whose requestCode matches.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
