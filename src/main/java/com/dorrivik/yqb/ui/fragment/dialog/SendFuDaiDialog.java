/*
 * Shows a bottom-anchored, screen-wide form for sending a prize in a room: prize name, prize
 * image, duration and participation condition, posted to Url.addDudai. initData, run from
 * onResume, reads roomId from the arguments and fetches duration and gift options. Each set of
 * options is kept as two index-aligned lists: display labels for SingleChooseDialog and beans for
 * the values sent. Uploading the image is left to the host: tapping the image calls
 * OnUpLoadImgListener, and the host passes the result back through setImage.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.SingleChooseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SendFuDaiDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.llMin)
    LinearLayout llMin;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.llGift)
    LinearLayout llGift;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    View frView;
    Unbinder unbinder;
    Window window;
    /**
     * Must be set before the image is tapped, since onClick calls it directly.
     */
    OnUpLoadImgListener onUpLoadImgListener;
    private String roomId;

    /**
     * Labels at index i describe minList at index i, so a chooser position indexes both lists.
     */
    private List<String> minNameList;
    private List<DataListBean> minList;


    /**
     * Holds a fixed first label followed by gift titles, so label i > 0 matches giftList at i - 1.
     */
    private List<String> giftNameList;
    /**
     * prizeImg, min and type stay null until chosen; addDudai refuses to send while any of them,
     * or the name, is missing.
     */
    private String prizeImg;
    private String min;
    private String type;
    private List<DataListBean> giftList;
    /**
     * Null when the fixed first condition is chosen, otherwise the selected gift's id.
     */
    private String giftId;

    public interface OnConfirmClick {
        void onConform(DataListBean dataBean);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_sendfd, null);
        unbinder = ButterKnife.bind(this, frView);
        // Listeners and data are set up in onResume via initData, after the window is configured.
        return frView;
    }

    public interface OnUpLoadImgListener {
        void onUpLoadImg();
    }

    public SendFuDaiDialog setOnUpLoadImgListener(OnUpLoadImgListener onUpLoadImgListener) {
        this.onUpLoadImgListener = onUpLoadImgListener;
        return this;
    }

    /**
     * Stores the value sent as prizeImg and loads it into ivImg, so it must be called while the
     * view is bound.
     */
    public void setImage(String prizeImg) {
        this.prizeImg = prizeImg;
        GlideUtil.setImag(getContext(), prizeImg, ivImg);
    }


    private void initData() {
        // The caller must supply a "roomId" string in the fragment arguments.
        roomId = getArguments().getString("roomId");
        tvConfirm.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llMin.setOnClickListener(this);
        llGift.setOnClickListener(this);
        giftNameList = new ArrayList<>();
        minNameList = new ArrayList<>();
        // Added before giftList() appends titles, which keeps the one-position offset used in the
        // gift chooser.
        giftNameList.add("免费");
        // Both requests are asynchronous; a chooser opened before they return shows only what has
        // loaded so far.
        giftList();
        fudaiMin();
    }

    private void addDudai() {
        // Checks run in order (name, image, duration, condition); the first one missing shows a
        // prompt and stops the send.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入奖品名称");
            return;
        }
        if (prizeImg == null) {
            ToastUtil.show("请上传奖品图片");
            return;
        }
        if (min == null) {
            ToastUtil.show("请选择福袋持续时长");
            return;
        }
        if (type == null) {
            ToastUtil.show("请选择参与条件");
            return;
        }


        Map<String, Object> map = new HashMap<>();
        // The uid comes from shared preferences and defaults to an empty string.
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("roomId", roomId);
        map.put("prizeName", etName.getText().toString());
        map.put("prizeImg", prizeImg);
        map.put("min", min);
        map.put("type", type);
        map.put("giftId", giftId);

        // On success it shows a confirmation toast and closes the dialog.
        OkHttpHelper.getInstance().post_json(getContext(), Url.addDudai, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("发送成功！");
                dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Posts an empty body; each returned row's min becomes a label with a minutes suffix, e.g. min
     * "5" gives "5分钟". A failure leaves both lists as they were.
     */
    private void fudaiMin() {

        HashMap<String, Object> map = new HashMap<>();

        OkHttpHelper.getInstance().post_json(getContext(), Url.fudaiMin, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    minList = resultBean.dataList;
                    for (int i = 0; i < minList.size(); i++) {
                        minNameList.add(minList.get(i).min + "分钟");
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Posts an empty body and appends each gift's title after the fixed first label; failures
     * leave the list unchanged.
     */
    private void giftList() {

        HashMap<String, Object> map = new HashMap<>();

        OkHttpHelper.getInstance().post_json(getContext(), Url.giftList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    giftList = resultBean.dataList;
                    for (int i = 0; i < giftList.size(); i++) {
                        giftNameList.add(giftList.get(i).title);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    //设置宽高和动画
    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored to the bottom edge and stretched to the screen width.
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());

        window.setAttributes(params);
        // initData needs the bound views, which exist by onResume.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivImg:
                onUpLoadImgListener.onUpLoadImg();
                break;
            case R.id.llMin:
                // The chosen position picks both the label shown and minList's value at the same
                // index, e.g. position 1 sets min to minList.get(1).min.
                SingleChooseDialog singleChooseDialog = new SingleChooseDialog(getContext(), "持续时长", minNameList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        min = minList.get(position).min;
                        tvMin.setText(minNameList.get(position));
                    }
                });
                singleChooseDialog.show();
                break;
            case R.id.llGift:
                SingleChooseDialog singleChooseDialog2 = new SingleChooseDialog(getContext(), "礼物", giftNameList, new SingleChooseDialog.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        tvGiftName.setText(giftNameList.get(position));
                        // Position 0 is the fixed label, giving type "1" and no gift; position 2
                        // gives type "2" with giftList.get(1).giftId.
                        if (position != 0) {
                            type = "2";
                            giftId = giftList.get(position - 1).giftId;
                        } else {
                            type = "1";
                            giftId = null;
                        }
                    }
                });
                singleChooseDialog2.show();
                break;
            case R.id.tvConfirm:
                // Validation happens inside addDudai before anything is sent.
                addDudai();
                break;
        }
    }
}
