/*
 * Shows one order item from the "bean" argument and builds a refund request for it, posted
 * together with the "orderId" argument. The request holds a quantity, a reason and a description,
 * plus up to three photos. Photos go add click, then permission request 1003, then pmsSuccess
 * opening the gallery. onActivityResult with REQUEST_IMAGE appends the picked paths and uploads
 * each new one. Each successful upload records its URL in images and uploadedUrls. The reason
 * comes back in onActivityResult with request code 0. refundOrder validates the input, joins the
 * URLs and posts. Dismissing the success dialog sends an EVT_DOORDER event and finishes the
 * activity.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.GridImgAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.CustomHintDialog;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.FeedBackGridView;
import com.makeramen.roundedimageview.RoundedImageView;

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

import top.zibin.luban.Luban;

/**
 * 退款申请
 */
public class RefundOrderFra extends TitleFragment implements View.OnClickListener {
    /**
     * Request code for the gallery picker, kept apart from the 0 used for the reason screen so
     * onActivityResult can tell them apart.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Read from the "bean" argument; may be null, in which case no item details are shown.
     */
    private DataListBean goods;   //商品
    private String orderId, itemId;
    /**
     * qty is the quantity sent with the request; maxQty caps it at the ordered quantity, e.g.
     * ordered 3 lets qty move between 1 and 3.
     */
    private int qty, maxQty;
    private String discount;
    /**
     * Stays null until the reason screen returns one, and refundOrder refuses to submit while it
     * is null.
     */
    private String reason;
    /**
     * Server URLs in the order their uploads finished, not the order the photos were picked;
     * joined with "|" on submit.
     */
    private List<String> images;
    /**
     * Maps a local path to its uploaded URL, so deleting a photo can also drop the matching entry
     * from images.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Display items for the grid, always rebuilt from mSelectPath or removed at the same index, so
     * both lists stay index-aligned.
     */
    private ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();
    private GridImgAdapter reasonAdapter;
    private ArrayList<String> mSelectPath = new ArrayList<>();//提交的图片
    private String backimage;
    /**
     * Last value read from adapter.getNumber(); -1 marks a delete action.
     */
    private int currentImage = -2;
    private String productId;

    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSkuName)
    TextView tvSkuName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.tvQty)
    TextView tvQty;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.submitTv)
    TextView submitTv;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_refund_order, container, false);
        // Views must be bound before initView, which writes to them immediately.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Arguments must be set; getArguments() returning null would throw here.
        goods = (DataListBean) getArguments().getSerializable("bean");

        if (goods != null) {
            itemId = goods.itemId;
            // Throws NumberFormatException if the bean's qty is not an integer string.
            qty = Integer.parseInt(goods.qty);
            maxQty = qty;
            tvPrice.setText("¥" + goods.price);
            PicassoUtil.setImag(mContext, goods.image, ivLogo);
            tvQty.setText(goods.qty);
            tvTitle.setText(goods.title);
            tvSkuName.setText(goods.skuName);
            // The initial refund amount is the full quantity times the unit price, e.g. qty "2"
            // and price "9.90" give their product from BigDecimalUtils.multiply.
            tvRefundMoney.setText("¥" + BigDecimalUtils.multiply(goods.qty, goods.price));
        }

        orderId = getArguments().getString("orderId");

        images = new ArrayList<>();

        //初始化图片空间
        reasonAdapter = new GridImgAdapter(act, reasonSelectPath, -1);
        gvImage.setAdapter(reasonAdapter);
        // Matches the 3 used by pmsSuccess, so the grid and the picker enforce the same limit.
        reasonAdapter.setMaxSize(3);
        reasonAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {//添加
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // Request code 1003 links this request to the @PermissionSuccess and
                // @PermissionFail methods; it only resolves because onRequestPermissionsResult
                // forwards results to PermissionGen.
                PermissionGen.with(RefundOrderFra.this)
                        .addRequestCode(1003)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .request();
            }
        });
        reasonAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {    //删除
            @Override
            public void delImageAtPostion(int position, GridImgAdapter adapter) {
                // The adapter reports through getNumber whether this callback is a delete; other
                // values are ignored.
                currentImage = adapter.getNumber();
                if (currentImage == -1) {//-1 delete
                    // The same position is removed from the submit paths and the display items,
                    // and that image's uploaded URL, if any, is removed from images.
                    String removedPath = mSelectPath.remove(position);//要提交的照片remove
                    // If the upload has not finished or failed, uploadedUrls.remove returns null,
                    // and images.remove(null) removes nothing because only non-null URLs are ever
                    // added.
                    images.remove(uploadedUrls.remove(removedPath));
                    reasonSelectPath.remove(position);//展示的图片removePosition
                    reasonAdapter.notifyDataSetChanged();//更新图片选择器
                }
            }
        });

        submitTv.setOnClickListener(this);
        // The method reference routes these clicks to the same switch in onClick as submitTv.
        ivAdd.setOnClickListener(this::onClick);
        ivReduce.setOnClickListener(this::onClick);
        tvReason.setOnClickListener(this::onClick);
    }

    /**
     * 申请退款
     */
    private void refundOrder() {
        if (reason == null) {
            ToastUtil.show("请选择退款原因");
            return;
        }
        // Builds "a|b|" from URLs a and b, then trims the last separator to give "a|b"; with no
        // URLs Images stays empty and the "images" key is omitted.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            stringBuffer.append(images.get(i) + "|");
        }
        String Images = "";
        if (stringBuffer.length() > 0) {
            Images = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        // Checked after the reason, so a missing reason is reported first.
        if (StringUtil.isEmpty(etContent.getText().toString())) {
            ToastUtil.show("请输入详细描述");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", orderId);
        if (!StringUtil.isEmpty(Images)) {
            params.put("images", Images);
        }
        params.put("itemId", itemId);
        // Sends the current adjusted quantity, not the ordered one.
        params.put("qty", qty);
        params.put("reason", reason);
        params.put("content", etContent.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.addOrderRefund, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                CustomHintDialog dialog = new CustomHintDialog(mContext, "提交成功", "请耐心等待服务商处理", "我知道了");
                dialog.show();
                // The event and the finish run only when the dialog closes, so the user sees the
                // confirmation first.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                        act.finishSelf();
                    }
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //权限
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // Only the remaining slots can be picked, e.g. with 1 selected image, 2 more.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3 - mSelectPath.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .synOrAsy(true)//开启异步压缩
                .forResult(REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionGen, which calls pmsSuccess or pmsFail for request 1003.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_IMAGE comes from the gallery; 0 comes from the reason screen started in onClick.
        switch (requestCode) {
            case REQUEST_IMAGE:// 添加图片返回
                if (resultCode == Activity.RESULT_OK) {
                    // A new pick is appended to the previously displayed selection.
                    int start = mSelectPath.size();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        if (!StringUtil.isEmpty(selectList.get(0).getAndroidQToPath()))
                            mSelectPath.add(selectList.get(i).getAndroidQToPath());
                        else
                            mSelectPath.add(selectList.get(i).getPath());
                    }
                    final StringBuilder builderRes = new StringBuilder();
                    // Rebuilt from the whole path list, e.g. 1 earlier photo plus 2 new picks
                    // gives 3 grid items.
                    reasonSelectPath.clear();
                    for (String path : mSelectPath) {
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setThumbnailPath(path);
                        builderRes.append(path).append("\n");
                        reasonSelectPath.add(takePhoto);
                    }
                    reasonAdapter.notifyDataSetChanged();
                    // Uploads only the paths appended by this pick, e.g. start 1 and size 3
                    // uploads indices 1 and 2, so earlier photos are not sent twice.
                    for (int i = start; i < mSelectPath.size(); i++) {
                        uploadImage(mSelectPath.get(i));
                    }
                }
                break;
            // Returning from the reason screen without data leaves the previous reason in place.
            case 0://退款原因
                if (data != null) {
                    reason = data.getStringExtra("reason");
                    tvReason.setText(reason);
                }
                break;
        }
    }

    //上传图片
    private void uploadImage(String path) {
        // Luban takes a list, so the single path is wrapped.
        List<String> paths = new ArrayList<>();
        List<File> files = new ArrayList<>();
        paths.add(path);
        try {
            // Luban compresses synchronously here. On IOException, the original file is
            // uploaded instead.
            files.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
            files.add(new File(path));
        }

        Map<String, List<File>> params1 = new HashMap<>();
        if (!ListUtil.isEmpty(files))
            params1.put("file", files);
        // Sends the compressed file, or the fallback original, under the multipart key "file".
        mOkHttpHelper.post_file(mContext, Url.uploadFile, params1, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only a non-null URL of an image still selected is recorded for submission.
                if (resultBean.url != null && mSelectPath.contains(path)) {
                    // images and uploadedUrls are written together so a later delete can find the
                    // URL by its path.
                    images.add(resultBean.url);
                    uploadedUrls.put(path, resultBean.url);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * Does nothing, so denying the permission leaves the current selection unchanged and no picker
     * opens.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any callback touching views after this sees null fields.
        unbinder.unbind();
    }

    /**
     * 按钮点击
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd://加
                // Pressing add at the cap leaves qty unchanged but still refreshes the display.
                if (qty < maxQty) {
                    qty++;
                }
                refreshMoney();
                break;
            case R.id.ivReduce://减
                // The quantity never goes below 1.
                if (qty > 1) {
                    qty--;
                }
                refreshMoney();
                break;
            case R.id.tvReason://原因
                Bundle bundle = new Bundle();
                // Passes type "2" to CancelOrderFra; its chosen reason comes back under the
                // "reason" extra.
                bundle.putString("type", "2");
                // Request code 0 is the case handled in onActivityResult for the reason.
                ActivitySwitcher.startFrgForResult(act, CancelOrderFra.class, bundle, 0);
                break;
            case R.id.submitTv:
                refundOrder();
                break;
        }
    }

    /**
     * 刷新钱
     */
    private void refreshMoney() {
        tvQty.setText("" + qty);
        // Recomputes the amount from the current quantity, e.g. qty 2 and price "5.00" give their
        // product.
        tvRefundMoney.setText("¥" + BigDecimalUtils.multiply("" + qty, goods.price));
    }

    @Override
    public String getTitleName() {
        return "退款/售后";
    }
}
