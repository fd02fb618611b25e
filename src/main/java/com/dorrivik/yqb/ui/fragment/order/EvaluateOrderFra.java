/*
 * Lets a user rate and review each goods line of one order, attach up to three images per line,
 * and submit all reviews at once. On creation it loads the order's lines into goodsListBeans for
 * the adapter. It also builds a parallel list, items, with one GoodsEvaluateBean per line in the
 * same order, so one row index addresses both lists. Adapter callbacks write text, score and image
 * edits into both lists. Picking images goes through a permission request, the picture selector
 * and onActivityResult; each chosen image is then compressed and uploaded on its own, and its
 * returned URL lands in items.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.GoodsEvaluateBean;
import com.dorrivik.yqb.bean.ImageItem;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.order.adapter.EvaluateGoodsAdapter;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;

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
 * Fields rootView, act, mContext, mOkHttpHelper, userId and eventCenter are not declared here and
 * come from the superclass chain.
 */
public class EvaluateOrderFra extends TitleFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitTv)
    TextView submitTv;

    /**
     * Rows shown by the adapter, one per order line; each row also keeps its shown images
     * (reasonSelectPath), text and score for display.
     */
    List<DataListBean> goodsListBeans;
    EvaluateGoodsAdapter orderGoodsAdapter;


    /**
     * Must equal the code passed to forResult in pmsSuccess, which is 2, or onActivityResult
     * ignores the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Scratch list for one picker result; it is cleared and refilled on each result, then copied
     * into the chosen row.
     */
    private ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();
    /**
     * Cropped file paths of the latest picker result, rebuilt on each result.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Row whose add-image button was pressed last; the picker's count limit, the picked images and
     * each upload's URL all go to this row.
     */
    private int doPosition;

    Unbinder unbinder;

    private String orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "评价";
    }


    private void initView() {

        // Requires the fragment arguments to be set; getArguments() returns null otherwise and
        // this line throws.
        orderId = getArguments().getString("orderId");

        goodsListBeans = new ArrayList<>();
        orderGoodsAdapter = new EvaluateGoodsAdapter(act, goodsListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setOnItemClickListener(new EvaluateGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }

            @Override
            public void onAddImageListencer(int position) {
                doPosition = position;
                // Request code 1003 routes the outcome to pmsSuccess or pmsFail through
                // PermissionGen in onRequestPermissionsResult; the row is saved first so
                // pmsSuccess can apply that row's image limit.
                PermissionGen.with(EvaluateOrderFra.this.getActivity())
                        .addRequestCode(1003)
                        .permissions(
                                permission.WRITE_EXTERNAL_STORAGE,
                                permission.READ_EXTERNAL_STORAGE,
                                permission.CAMERA)
                        .request();
            }

            @Override
            public void onDeleteImageListener(int position, int imagePosition) {
                // Removes the row's image at imagePosition from the shown list, and its uploaded
                // URL, if any, from the one sent.
                if (goodsListBeans.get(position).reasonSelectPath.size() > imagePosition) {
                    ImageItem removed = goodsListBeans.get(position).reasonSelectPath.remove(imagePosition);
                    items.get(position).imageList.remove(removed.getUrl());
                }

                // Refreshes every row whether or not an image was removed.
                orderGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onInputTextListener(int position, String inputText) {
                // Text is kept in both lists: items for submission, goodsListBeans so the row can
                // show it again.
                items.get(position).content = inputText;
                goodsListBeans.get(position).content = inputText;
            }

            @Override
            public void onProductScoreListener(int position, String score) {
                items.get(position).productScore = score;
                // Kept as text in items and as a float in the row; Float.parseFloat throws on a
                // non-numeric score.
                goodsListBeans.get(position).productScore = Float.parseFloat(score);
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderevaluate();
            }
        });


        myorderdetail();

    }

    /**
     * 订单详情
     */
    private void myorderdetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // With no itemList both lists stay empty, so a later submission posts an empty
                // items list.
                if (resultBean.itemList == null) {
                    return;
                }
                goodsListBeans.addAll(resultBean.itemList);
                orderGoodsAdapter.notifyDataSetChanged();

                // One GoodsEvaluateBean per loaded row, in the same order and with the same
                // itemId, keeps index i in items matching row i; the callbacks and uploads rely on
                // this.
                for (int i = 0; i < goodsListBeans.size(); i++) {
                    GoodsEvaluateBean goodsEvaluateBean = new GoodsEvaluateBean();
                    goodsEvaluateBean.itemId = goodsListBeans.get(i).itemId;
                    items.add(goodsEvaluateBean);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Checks every entry of items, normalises the score and images, then posts them all in one
     * request.
     */
    private void orderevaluate() {
        for (int i = 0; i < items.size(); i++) {
            // Empty text gets a fixed placeholder; this happens before the score check, so entries
            // ahead of an unscored one keep the placeholder even when submission stops.
            if (StringUtil.isEmpty(items.get(i).content)) {
                items.get(i).content = "此用户没有评价";
            }
            // Any entry without a score stops the whole submission with a toast, and nothing is
            // sent.
            if (StringUtil.isEmpty(items.get(i).productScore)) {
                ToastUtil.show("请对商品进行评分");
                return;
            }

        }

        for (int i = 0; i < items.size(); i++) {
            // Scores are cut to whole numbers kept as text: "4.5" parses to 4.5, (int) gives 4,
            // and "4" is stored.
            double v = Double.parseDouble(items.get(i).productScore);
            items.get(i).productScore = (int) v + "";
            if (items.get(i).imageList.size() > 0) {
                // URLs are joined with '|' and the trailing bar is dropped, so ["u1","u2"] becomes
                // "u1|u2"; with no URLs images is left unchanged.
                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < items.get(i).imageList.size(); j++) {
                    buffer.append(items.get(i).imageList.get(j) + "|");
                }
                items.get(i).images = buffer.substring(0, buffer.length() - 1);
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("orderId", orderId);
        params.put("items", items);
        mOkHttpHelper.post_json(getContext(), Url.addOrderComment, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Announces EVT_DOORDER through the event center, then closes the host activity.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    List<GoodsEvaluateBean> items = new ArrayList<>();

    /**
     * Runs once all three permissions are granted. The picker allows only as many images as keep
     * the row at three: with one image already, maxSelectNum is 3 - 1 = 2. Cropping is on, so
     * onActivityResult reads each item's cut path.
     */
    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())

                .maxSelectNum(3 - goodsListBeans.get(doPosition).reasonSelectPath.size())
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)
                .forResult(2);
    }

    /**
     * Denial does nothing, so the picker is not opened.
     */
    @PermissionFail(requestCode = 1003)
    public void pmsFail() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionGen, which calls the method annotated for the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // Paths from earlier results are discarded; only this batch is processed.
                mSelectPath.clear();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    // The cut path is read because crop is enabled in pmsSuccess.
                    mSelectPath.add(selectList.get(i).getCutPath());
                }
                StringBuilder sb = new StringBuilder();
                reasonSelectPath.clear();
                for (String p : mSelectPath) {
                    ImageItem item = new ImageItem();
                    item.setThumbnailPath(p);
                    sb.append(p);
                    sb.append("\n");
                    reasonSelectPath.add(item);
                }
                // Local thumbnails are shown at once. URLs reach items only when each upload
                // succeeds, so the two lists can differ in length; each image keeps its own URL.
                goodsListBeans.get(doPosition).reasonSelectPath.addAll(reasonSelectPath);
                orderGoodsAdapter.notifyDataSetChanged();

                // One upload per new image, each given its own ImageItem so the returned URL is
                // set on the right item.
                for (int i = 0; i < mSelectPath.size(); i++) {
                    uploadImage(reasonSelectPath.get(i));
                }

            }
        }
    }

    /**
     * Compresses one image and posts it as the "file" part; on success the returned URL is stored
     * on the ImageItem and appended to items at doPosition, where a later delete finds it.
     */
    private void uploadImage(final ImageItem image) {
        String path = image.getThumbnailPath();
        List<String> photos = new ArrayList<>();
        List<File> files = new ArrayList<>();
        photos.add(path);
        try {
            // Compresses synchronously. On IOException the original, uncompressed file is sent
            // instead.
            files.addAll(Luban.with(getContext()).load(photos).get());
        } catch (IOException e) {
            e.printStackTrace();
            files.clear();
            files.add(new File(path));
        }
        Map<String, List<File>> params = new HashMap<>();
        // If compression returns no files, the request is sent without a file part.
        if (!ListUtil.isEmpty(files)) {
            params.put("file", files);
        }
        mOkHttpHelper.post_file(mContext, Url.uploadFile, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A reply without url leaves the image without a URL, so it is shown but not
                // submitted.
                if (resultBean.url != null) {
                    image.setUrl(resultBean.url);
                    items.get(doPosition).imageList.add(resultBean.url);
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
        // Releases the bindings made in onCreateView; a second unbind throws, as
        // EvaluateOrderFra_ViewBinding shows.
        unbinder.unbind();
    }

}
