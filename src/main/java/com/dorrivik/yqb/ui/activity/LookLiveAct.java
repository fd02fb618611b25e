package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.event.AttentAnchorEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.dialog.AnchorInfoDialog;
import com.dorrivik.yqb.ui.fragment.dialog.GiftDialog;
import com.dorrivik.yqb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.view.SnapUpCountDownTimerView;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * A viewer's live room ("anchorId", "roomId", "title" extras): the anchor's header and follow
 * button, the room's goods and gifts. The stream itself and the chat need the live and IM services,
 * which have only stand-ins here.
 */
public class LookLiveAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAtten)
    TextView tvAtten;
    @BindView(R.id.ivHead1)
    CircleImageView ivHead1;
    @BindView(R.id.ivHead2)
    CircleImageView ivHead2;
    @BindView(R.id.ivHead3)
    CircleImageView ivHead3;
    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rvComment)
    MaxHeightRecyclerView rvComment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.ivCloseBottom)
    ImageView ivCloseBottom;
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.preview)
    TextureView playView;
    @BindView(R.id.tvSl)
    TextView tvSl;
    @BindView(R.id.ivUserIconGift)
    CircleImageView ivUserIconGift;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.llGift)
    FrameLayout llGift;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivNum)
    ImageView ivNum;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.ivUserGift)
    GifImageView ivUserGift;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llGoods)
    LinearLayout llGoods;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView countDownTimerView;
    @BindView(R.id.flFuDai)
    FrameLayout flFuDai;

    private String anchorId;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_look_live);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        anchorId = getIntent().getStringExtra("anchorId");
        roomId = getIntent().getStringExtra("roomId");
        // AnchorInfoDialog shows the anchor kept here
        AppConsts.anchorId = anchorId;
        EventBus.getDefault().register(this);
        ivUserIcon.setOnClickListener(this);
        tvAtten.setOnClickListener(this);
        ivCar.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivCloseBottom.setOnClickListener(this);
        anchorInfo();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivUserIcon:
                new AnchorInfoDialog().show(getSupportFragmentManager(), "");
                break;
            case R.id.tvAtten:
                attention();
                break;
            case R.id.ivCar:
                // a "tag" opens the goods list in viewer mode
                bundle.putString("tag", "look");
                bundle.putString("anchorId", anchorId);
                bundle.putString("roomId", roomId);
                LivingGoodsDialog goodsDialog = new LivingGoodsDialog();
                goodsDialog.setArguments(bundle);
                goodsDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ivGift:
                bundle.putString("roomId", roomId);
                // the chosen gift is paid for and given in PayGiftFra, which the dialog opens
                GiftDialog giftDialog = new GiftDialog().setOnConfirmClick(bean -> {
                });
                giftDialog.setArguments(bundle);
                giftDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ivClose:
            case R.id.ivCloseBottom:
                exitRoom();
                finish();
                break;
        }
    }

    /**
     * Posted by AnchorInfoDialog's follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentAnchor(AttentAnchorEvent event) {
        attention();
    }

    /**
     * Follows or unfollows the anchor as the label says ("1" follows, "2" unfollows).
     */
    private void attention() {
        boolean followed = tvAtten.getText().toString().equals("已关注");
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("otherId", anchorId);
        map.put("type", followed ? "2" : "1");
        OkHttpHelper.getInstance().post_json(this, Url.collectUser, map, new NoReply());
        tvAtten.setText(followed ? "关注" : "已关注");
    }

    private void anchorInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(this, Url.anchorInfo, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                PicassoUtil.setImag(LookLiveAct.this, resultBean.anchorIcon, ivUserIcon);
                tvName.setText(resultBean.anchorName);
                tvSl.setText(resultBean.slNum);
                tvAtten.setText("1".equals(resultBean.isAtte) ? "已关注" : "关注");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //退出直播间
    private void exitRoom() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("roomId", roomId);
        OkHttpHelper.getInstance().post_json(this, Url.exitRoom, map, new NoReply());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A request whose reply the room does not wait for (LiveAct uses it too).
     */
    static class NoReply extends BaseCallback<ResultBean> {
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
        }

        @Override
        public void onError(Response response, int code, Exception e) {
        }
    }
}
