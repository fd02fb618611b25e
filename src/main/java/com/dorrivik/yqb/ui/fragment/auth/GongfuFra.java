/*
 * Shows an application form in one of two modes and submits it. In paid mode the user picks a
 * duration item and goes on to a payment screen; in free mode every listed condition must be met
 * and the form is posted directly. initView wires the listeners and subscribes to address and
 * payment-success events, then makerDetail fills the banner, the item grid and the condition list.
 * Each ID-card side goes through the same chain: a permission check, the picker, onActivityResult,
 * then uploadImage. cardType, set when the side is tapped, decides whether the returned URL is
 * stored as iconZheng or iconFan.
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

import androidx.annotation.Nullable;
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
import com.dorrivik.yqb.event.SelectAddressEvent;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.login.SelectProvinceFra;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class GongfuFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.imTop)
    ImageView imTop;
    @BindView(R.id.tvQuanyi)
    TextView tvQuanyi;
    @BindView(R.id.ryShichang)
    RecyclerView ryShichang;
    @BindView(R.id.cbFufei)
    CheckBox cbFufei;
    @BindView(R.id.ryTiaojian)
    RecyclerView ryTiaojian;
    @BindView(R.id.cbMianfei)
    CheckBox cbMianfei;
    @BindView(R.id.llShichang)
    LinearLayout llShichang;
    @BindView(R.id.llTiaojian)
    LinearLayout llTiaojian;
    @BindView(R.id.imZheng)
    ImageView imZheng;
    @BindView(R.id.imFan)
    ImageView imFan;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.llSite)
    LinearLayout llSite;
    @BindView(R.id.rlZhengHint)
    RelativeLayout rlZhengHint;
    @BindView(R.id.rlFanHint)
    RelativeLayout rlFanHint;
    @BindView(R.id.rlZheng)
    RelativeLayout rlZheng;
    @BindView(R.id.rlFan)
    RelativeLayout rlFan;
    @BindView(R.id.tvSite)
    TextView tvSite;
    /**
     * Adapter for the paid-mode grid; it is given listBeans itself, so the list is cleared and
     * refilled in place and then notifyDataSetChanged redraws it.
     */
    private TimeAdapter timeAdapter;
    /**
     * Paid-mode items from makerDetail; at most one entry has isSelect true once loaded.
     */
    private List<DataListBean> listBeans = new ArrayList<>();

    private TiaojianAdapter tiaojianAdapter;
    /**
     * Free-mode conditions, shared with tiaojianAdapter the same way; the cbMianfei click reads
     * each entry's count and qty from here.
     */
    private List<DataListBean> tiaojianlistBeans = new ArrayList<>();
    /**
     * Detail page URL from makerDetail; it stays null until that request succeeds.
     */
    private String url;
    /**
     * Category of the selected paid item, sent as "category" in paid mode; it stays "1" if the
     * loaded item list is empty.
     */
    private String category = "1";
    /**
     * Cropped paths from the last picker result; cleared on every result so only the newest pick
     * is uploaded.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Server URLs of the uploaded ID-card images; an empty value means that side is still missing
     * and submit is refused.
     */
    private String iconZheng = "";
    private String iconFan = "";
    /**
     * Amount of the selected paid item, passed to the payment screen; empty until an item is
     * loaded.
     */
    private String money = "";
    /**
     * Address parts set only by onSelectAddress; a null province is what makes free-mode submit
     * ask for an area.
     */
    private String province;
    private String city;
    private String district;
    // 0: ID card front, 1: ID card back
    private int cardType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_gongfu, container, false);
        // Binding has to happen before initView, because initView sets listeners and adapters on
        // the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    @Override
    public String getTitleName() {
        return "申请软件使用用户";

    }


    @Override
    public void onClick(View v) {
        // The same three permissions are checked for both ID-card sides; the bundle is shared by
        // whichever branch opens another screen.
        String[] permissions = {Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            // Paid mode has no preconditions, so submit is always enabled here.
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
                // Submit stays enabled only if every condition has count >= qty. For example,
                // count "3" and qty "5" disables it. An empty list, such as before makerDetail
                // returns, leaves it enabled.
                boolean isFufei = true;
                for (int i = 0; i < tiaojianlistBeans.size(); i++) {
                    if (Integer.parseInt(tiaojianlistBeans.get(i).count) < Integer.parseInt(tiaojianlistBeans.get(i).qty)) {
                        isFufei = false;
                    }
                }
                if (!isFufei) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rect_cccccc_25dp);
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_tijiao);
                    tvSubmit.setEnabled(true);
                }


                break;
            case R.id.tvSubmit:
                // Checks run in order and stop at the first failure, so only one toast is shown
                // per tap.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("请输入姓名");
                    return;
                } else if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入11位手机号码");
                    return;
                } else if (!StringUtils.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                } else if (StringUtil.isEmpty(iconZheng)) {
                    ToastUtil.show("请上传身份证人像面");
                    return;
                } else if (StringUtil.isEmpty(iconFan)) {
                    ToastUtil.show("请上传身份证国徽面");
                    return;
                } else if (!cbAgree.isChecked()) {
                    ToastUtil.show("请阅读并同意《亿齐播创业服务条款》");
                    return;
                }

                // This branch is entered only when cbFufei is checked, so feeType is always "1"
                // here; area comes from tvSite's text rather than the province fields, so no
                // address check is made.
                if (cbFufei.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", userId);
                    if (cbFufei.isChecked()) {
                        map.put("feeType", "1");
                    } else {
                        map.put("feeType", "2");
                    }
                    map.put("name", etName.getText().toString());
                    map.put("phone", etPhone.getText().toString());
                    map.put("area", tvSite.getText().toString());
                    map.put("type", "2");
                    map.put("card1", iconZheng);
                    map.put("card2", iconFan);
                    map.put("category", category);
                    // HashMap is Serializable, which lets the whole parameter map travel in the
                    // bundle to GongfuPayFra, which receives "0" for isXufei, the selected money
                    // and type "5".
                    bundle.putSerializable("params", (Serializable) map);
                    bundle.putString("isXufei", "0");
                    bundle.putString("money", money);
                    bundle.putString("type", "5");
                    ActivitySwitcher.startFragment(getActivity(), GongfuPayFra.class, bundle);
                } else {
                    // The free path builds area from the province fields, so an address event must
                    // have arrived first.
                    if (province == null) {
                        ToastUtil.show("请选择地区");
                        return;
                    }
                    addPartner();
                }
                break;
            case R.id.tvQuanyi:
                // The URL is passed as it is, including null if makerDetail has not succeeded yet.
                bundle.putString("url", url);
                bundle.putString("title", "权益详情");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.tvXy:
                bundle.putString("url", Url.Cytk);
                bundle.putString("title", "《亿齐播合伙人服务条款》");
                ActivitySwitcher.startFragment(act, WebFra.class, bundle);
                break;
            case R.id.llSite:
                // The chosen address returns by EventBus as a SelectAddressEvent, handled by
                // onSelectAddress.
                ActivitySwitcher.startFragment(act, SelectProvinceFra.class);
                break;
            case R.id.rlZheng:
                // cardType is set before the picker opens, because uploadImage reads it when the
                // upload returns to decide which side the image belongs to.
                cardType = 0;
                if (EasyPermissions.hasPermissions(mContext, permissions)) {
                    pmsSuccess();
                } else {
                    // Cancelling does nothing; confirming requests with code 1003, which routes
                    // the outcome to the methods annotated with that code.
                    NormalDialog dialog = new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true);
                    dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            cardType = 0;
                            PermissionGen.with(GongfuFra.this).addRequestCode(1003).permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA).request();
                        }
                    }).show();
                }
                break;
            case R.id.rlFan:
                // Same flow as the front side, with cardType 1 so the result lands in iconFan.
                cardType = 1;
                if (EasyPermissions.hasPermissions(mContext, permissions)) {
                    pmsSuccess();
                } else {
                    NormalDialog dialog = new NormalDialog(mContext, mContext.getString(R.string.app_name) + "需要申请文件存储权限、相机权限，以便您可以正常使用相册、拍照功能，是否申请权限？", "取消", "去申请", true);
                    dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {
                        }

                        @Override
                        public void OnRightClick() {
                            cardType = 1;
                            PermissionGen.with(GongfuFra.this).addRequestCode(1003).permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA).request();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Free-mode submission: feeType is fixed at "2" and no category is sent. On success it opens
     * the confirmation screen with type "5" and finishes the hosting activity, so going back does
     * not return to this form.
     */
    private void addPartner() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("feeType", "2");
        map.put("name", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        // Java string concatenation turns an unset part into "null", so submit requires an
        // address event to have arrived before this is called.
        map.put("area", province + city + district);
        map.put("type", "2");
        map.put("card1", iconZheng);
        map.put("card2", iconFan);

        mOkHttpHelper.post_json(getContext(), Url.addPartner, map, new SpotsCallBack<ResultBean>(mContext) {


            @Override
            public void onSuccess(Response response, ResultBean result) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "5");
                ActivitySwitcher.startFragment(getActivity(), BecomeShopOkFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });

    }

    /**
     * Runs on the main thread, so tvSite can be updated directly. The display joins the parts with
     * spaces, while addPartner joins them without, so "A", "B", "C" shows as "A B C" but is posted
     * as "ABC".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddress(SelectAddressEvent event) {
        province = event.province;
        city = event.city;
        district = event.area;
        tvSite.setText(province + " " + city + " " + district);
    }


    /**
     * Registered in initView for EVT_AuthPaySuccess only; when the payment flow reports success,
     * this screen's activity is closed too.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        if (event.type.equals(EventCenter.EventType.EVT_AuthPaySuccess)) {
            act.finishSelf();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST is the code passed to forResult in pmsSuccess. A cancelled pick is not
        // RESULT_OK, so it falls through without touching any stored path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            mSelectPath.clear();
            // The picker allows one image, so this list normally has a single entry; getCutPath is
            // used because cropping is enabled in pmsSuccess.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                mSelectPath.add(selectList.get(i).getCutPath());
            }
            StringBuilder sb = new StringBuilder();
            // imagsPath is rebuilt from scratch each time, so uploadImage sends only the current
            // pick.
            imagsPath.clear();
            for (String p : mSelectPath) {
                ImageItem item = new ImageItem();
                item.setThumbnailPath(p);
                sb.append(p);
                sb.append("\n");

                imagsPath.add(item);
            }

            uploadImage();
        }
    }


    private void initView() {
        // The EventBus registration is what lets onSelectAddress receive addresses; the
        // eventCenter registration routes payment success to onEvent.
        EventBus.getDefault().register(this);
        eventCenter.registEvent(this::onEvent, EventCenter.EventType.EVT_AuthPaySuccess);
        timeAdapter = new TimeAdapter(getContext(), listBeans);
        // Paid items are laid out four per row.
        ryShichang.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ryShichang.setAdapter(timeAdapter);
        // Single selection: all flags are cleared, the tapped one is set, and its category and
        // amount become the values used by submit.
        timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isSelect = false;
                }
                listBeans.get(position).isSelect = true;
                category = listBeans.get(position).category;
                money = listBeans.get(position).amount;
                timeAdapter.notifyDataSetChanged();
            }
        });

        tiaojianAdapter = new TiaojianAdapter(getContext(), tiaojianlistBeans);
        ryTiaojian.setLayoutManager(new LinearLayoutManager(getContext()));
        ryTiaojian.setAdapter(tiaojianAdapter);
        // Conditions are display-only; tapping one has no effect.
        tiaojianAdapter.setOnItemClickListener(new TiaojianAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {

            }
        });

        tvSubmit.setOnClickListener(this);
        cbFufei.setOnClickListener(this);
        cbMianfei.setOnClickListener(this);
        tvQuanyi.setOnClickListener(this);
        rlZheng.setOnClickListener(this);
        rlFan.setOnClickListener(this);
        tvXy.setOnClickListener(this);
        llSite.setOnClickListener(this);
        // Called last so that both adapters exist before the response can arrive.
        makerDetail();
    }

    private void makerDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Type "5" matches the type sent to the payment and confirmation screens.
        params.put("type", "5");

        mOkHttpHelper.post_json(getContext(), Url.makerDetail, params, new SpotsCallBack<ResultBean>(getContext()) {


            @Override
            public void onSuccess(Response response, ResultBean result) {
                url = result.url;
                PicassoUtil.setImag(getContext(), result.banner, imTop);
                // Every item's flag is reset before the first is preselected, so exactly one item
                // is selected whenever the list is non-empty.
                listBeans.clear();
                for (int i = 0; i < result.itemList.size(); i++) {
                    result.itemList.get(i).isSelect = false;
                    listBeans.add(result.itemList.get(i));
                }
                if (listBeans.size() != 0) {
                    listBeans.get(0).isSelect = true;
                    category = listBeans.get(0).category;
                    money = listBeans.get(0).amount;
                }
                timeAdapter.notifyDataSetChanged();
                // Replacing the conditions here changes the outcome of the next cbMianfei tap, but
                // the enabled state of submit is not recomputed until that tap.
                tiaojianlistBeans.clear();
                tiaojianlistBeans.addAll(result.freeList);
                tiaojianAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void uploadImage() {
        List<String> paths = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            paths.add(imagsPath.get(i).getThumbnailPath());
        }
        try {
            // Luban's get() compresses synchronously on the calling thread. If it throws, files
            // stays empty and the request is still sent, just without a "file" part.
            files.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> params = new HashMap<>();

        if (!ListUtil.isEmpty(files)) {
            params.put("file", files);
        }

        mOkHttpHelper.post_file(mContext, Url.uploadFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // A null URL stores nothing, so the hint stays visible and submit keeps rejecting
                // that side.
                if (result.url != null) {
                    switch (cardType) {
                        case 0: //正面
                            iconZheng = result.url;
                            PicassoUtil.setImag(mContext, iconZheng, imZheng);
                            rlZhengHint.setVisibility(View.GONE);
                            imZheng.setVisibility(View.VISIBLE);
                            break;
                        case 1: //反面
                            iconFan = result.url;
                            PicassoUtil.setImag(mContext, iconFan, imFan);
                            rlFanHint.setVisibility(View.GONE);
                            imFan.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * This is called directly when the permissions are already held, and by PermissionGen after a
     * grant. Either way it opens a single-image picker whose result returns through
     * onActivityResult with code CHOOSE_REQUEST.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {

        // Cropping is on, which is why onActivityResult takes each item's cut path instead of its
        // original path.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)
                .isSingleDirectReturn(true)
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Only a toast is shown; cardType keeps its value, so a later successful request still targets
     * the same side.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        ToastUtil.show("请检查权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to PermissionGen is what dispatches to pmsSuccess or pmsFail;
        // without it, a grant from the dialog would never open the picker.
        PermissionGen
                .onRequestPermissionsResult(GongfuFra.this, requestCode, permissions, grantResults);
    }

}
