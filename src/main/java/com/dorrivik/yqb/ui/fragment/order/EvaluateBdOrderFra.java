/*
 * Shows a screen for rating an order: a star score and text for the shop and for the product, plus
 * up to three photos, which are then posted together. onCreateView binds the views and calls
 * initView. initView reads orderId, sets up the photo grid, the rating listeners and the submit
 * button, and loads the order detail. Adding a photo asks for storage and camera permissions; once
 * they are granted, the picker opens. Each picker result replaces the whole selection and starts
 * one upload per image, and every upload response adds a URL to imageList. Deleting from the grid
 * removes the path and its URL, and orderevaluate checks the four inputs before posting
 * everything.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.GridImgAdapter;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ListUtil;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

import top.zibin.luban.Luban;

public class EvaluateBdOrderFra extends TitleFragment {

    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.ivShopImage)
    RoundedImageView ivShopImage;
    @BindView(R.id.shopScore)
    MaterialRatingBar shopScore;
    @BindView(R.id.etContentSj)
    EditText etContentSj;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.productScore)
    MaterialRatingBar productScore;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvPic)
    FeedBackGridView gvPic;
    @BindView(R.id.submitTv)
    TextView submitTv;

    Unbinder unbinder;

    private String orderId;
    private String star;
    private String star2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_evaluate_bd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "评价";
    }

    private void initView() {
        // Arguments must be present and carry orderId; with no arguments this line throws a
        // NullPointerException before any view is set up.
        orderId = getArguments().getString("orderId");
        // reasonSelectPath is the list the grid displays, so every change to it below is followed
        // by notifyDataSetChanged.
        reasonAdapter = new GridImgAdapter(act, reasonSelectPath, -1);
        gvPic.setAdapter(reasonAdapter);
        reasonAdapter.setMaxSize(3);
        reasonAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // Request code 1003 ties this request to pmsSuccess and pmsFail below, which are
                // reached through onRequestPermissionsResult.
                PermissionGen.with(EvaluateBdOrderFra.this).addRequestCode(1003)
                        .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA).request();
            }
        });
        reasonAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int image_position, GridImgAdapter adapter) {
                // Each list is size-checked on its own. The URL is found by the thumbnail's path,
                // because uploads can finish out of order or fail.
                if (reasonSelectPath.size() > image_position) {
                    reasonSelectPath.remove(image_position);
                }
                if (mSelectPath.size() > image_position) {
                    // mSelectPath.remove(int) returns the path, and uploadedUrls.remove(path)
                    // returns its URL, or null if that upload never succeeded. Because the result
                    // is a String, imageList.remove(Object) is chosen, not remove(int). For
                    // example, paths [a, b] where b finished first give imageList [urlB, urlA];
                    // deleting index 0 removes a and then urlA.
                    imageList.remove(uploadedUrls.remove(mSelectPath.remove(image_position)));
                }
                adapter.notifyDataSetChanged();
            }
        });
        productScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The rating is cut to a whole number and kept as text, so 3.5 becomes "3". It
                // stays null until the bar is first changed, which orderevaluate treats as no
                // rating.
                star2 = (int) rating + "";
            }
        });
        shopScore.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                star = (int) rating + "";
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderevaluate();
            }
        });
        // The detail request runs once, when the view is created.
        myorderdetail();
    }

    private void myorderdetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        param.put("uid", userId);
        // On success, the goods and shop titles and images are filled from data. onError does
        // nothing, so on failure the views keep their layout contents.
        mOkHttpHelper.post_json(getContext(), Url.bdOrderInfo, param, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvTitle.setText(resultBean.data.goodsName);
                GlideUtil.setImag(getContext(), resultBean.data.goodsImg, ivImage);
                tvShopTitle.setText(resultBean.data.shopTitle);
                GlideUtil.setImag(getContext(), resultBean.data.shopIcon, ivShopImage);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void orderevaluate() {
        // The checks run in order: shop rating, shop text, product rating, product text. The first
        // one that fails shows a toast and stops submission.
        if (star == null) {
            ToastUtil.show("请选择店铺评分");
            return;
        }
        if (TextUtils.isEmpty(etContentSj.getText())) {
            ToastUtil.show("请输入店铺评价");
            return;
        }
        if (star2 == null) {
            ToastUtil.show("请选择商品评分");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show("请输入商品评价");
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("uid", userId);
        param.put("id", orderId);
        param.put("star", star);
        param.put("info", etContentSj.getText().toString());
        param.put("star2", star2);
        param.put("info2", etContent.getText().toString());
        // URLs are joined with "|" in the order their uploads finished, not the order the images
        // were picked.
        param.put("imgs", ListUtil.separateList(imageList, "|"));
        mOkHttpHelper.post_json(getContext(), Url.bdOrderComm, param, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success, EVT_DOORDER is sent to listeners and then the host activity is
                // closed.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Must match the code passed to forResult, because onActivityResult only handles results
     * carrying this code.
     */
    private static final int REQUEST_IMAGE = 2;

    private ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();
    GridImgAdapter reasonAdapter;
    /**
     * Holds the cropped file paths, index-aligned with reasonSelectPath so one position deletes
     * the same image from both.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        // The picker limit is 3 minus the URLs already uploaded, for example 3 - 1 = 2. The result
        // comes back through onActivityResult with REQUEST_IMAGE.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())//全部PictureMimeType.ofAll() 图片PictureMimeType.ofImage()  视频PictureMimeType.ofVideo()  音频PictureMimeType.ofAudio()
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .maxSelectNum(3 - imageList.size())//最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)//是否显示拍照按钮
                .sizeMultiplier(0.5f)//glide 加载图片大小 0~1之间
                .compress(true)//是否压缩
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .showCropFrame(true)//是否显示裁剪矩形边框
                .synOrAsy(true)//设置true为异步，false为同步
                .forResult(REQUEST_IMAGE);//结果回调onActivityResult requestCode
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail() {
        // Shown when any of the three requested permissions is refused.
        ToastUtil.show("请打开文件权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionGen is what calls the pmsSuccess or pmsFail method
        // tagged with the same request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // A new pick replaces the old selection entirely, so all four lists and maps are
            // emptied before the new paths go in.
            mSelectPath.clear();
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            for (int i1 = 0; i1 < mSelectList.size(); i1++) {
                // getCutPath is the crop output, which is the file that gets shown and uploaded.
                mSelectPath.add(mSelectList.get(i1).getCutPath());
            }
            StringBuilder sb = new StringBuilder();
            reasonSelectPath.clear();
            imageList.clear();
            uploadedUrls.clear();
            for (String p : mSelectPath) {
                //更新UI 添加图片
                ImageItem imageitem = new ImageItem();
                imageitem.setThumbnailPath(p);
                sb.append(p).append("\n");
                reasonSelectPath.add(imageitem);
            }
            reasonAdapter.notifyDataSetChanged();
            // One request per path, all started at once; their responses can arrive in any order.
            for (int i = 0; i < mSelectPath.size(); i++) {//提交多张图片
                uploadImage(mSelectPath.get(i));
            }
        }
    }

    /**
     * imageList holds the uploaded URLs that go into imgs. uploadedUrls maps each local path to
     * its URL so a delete by position can find the matching URL.
     */
    private List<String> imageList = new ArrayList<>();
    private Map<String, String> uploadedUrls = new HashMap<>();

    /**
     * Sends one image per request under the key "file", compressing it first and falling back to
     * the original file if compression fails.
     */
    private void uploadImage(final String imgPath) {
        List<String> paths = new ArrayList<>();
        List<File> files = new ArrayList<>();
        paths.add(imgPath);

        try {
            // get() compresses before it returns. On IOException the original, uncompressed file
            // is posted instead.
            files.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
            files.clear();
            files.add(new File(imgPath));
        }

        Map<String, List<File>> fileMap = new HashMap<>();

        // If files is empty, the post is still made, but without a "file" entry.
        if (!ListUtil.isEmpty(files)) {
            fileMap.put("file", files);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, fileMap, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A response without a url, or for an image no longer shown, adds nothing, so that
                // image is left out of imgs.
                if (resultBean.url != null && mSelectPath.contains(imgPath)) {
                    uploadedUrls.put(imgPath, resultBean.url);
                    imageList.add(resultBean.url);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if this runs twice for the same view.
        unbinder.unbind();
    }
}
