/*
 * Runs the anchor's side of a live room. It reads the anchor and room ids from the intent, loads
 * the anchor's header from the server, and joins the room's chat so viewers' comments appear in
 * the list. Buttons open the goods dialog, the prize-bag dialog, the room-user list and the share
 * sheet, or end the live. A prize-bag picture passes through pickImage, onActivityResult and
 * uploadImage, and the uploaded url goes back to the SendFuDaiDialog held in sendFuDaiDialog.
 * Comment parsing and sending, and the callbacks that ignore replies, are shared with LookLiveAct.
 * onDestroy leaves the chat and drops the message listener.
 */
package com.dorrivik.yqb.ui.activity;

import android.app.Activity;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.LiveCommentAdapter;
import com.dorrivik.yqb.bean.LivingGoodsBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.dialog.RoomUserDialog;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.imageloader.GlideEngine;
import com.dorrivik.yqb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.yqb.ui.fragment.dialog.SendFuDaiDialog;
import com.dorrivik.yqb.ui.fragment.dialog.ShareFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.SnapUpCountDownTimerView;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import okhttp3.Response;

import pl.droidsonroids.gif.GifImageView;

/**
 * The anchor's live room ("anchorId", "roomNum" extras): the header, the room's goods with the one
 * being explained, prize bags, the comments of the room's chat, the room's users, sharing and
 * closing the room.
 */
public class LiveAct extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSl)
    TextView tvSl;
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
    @BindView(R.id.ivOff)
    ImageView ivOff;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.play_view)
    TextureView playView;
    @BindView(R.id.ivUserIconGift)
    CircleImageView ivUserIconGift;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.llGift)
    FrameLayout llGift;
    @BindView(R.id.ivNum)
    ImageView ivNum;
    @BindView(R.id.ivMY)
    ImageView ivMY;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.tvRoomId)
    TextView tvRoomId;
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
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.ivFuDai)
    ImageView ivFuDai;
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerView countDownTimerView;
    @BindView(R.id.flFuDai)
    FrameLayout flFuDai;

    /**
     * This request code ties the gallery result in onActivityResult back to pickImage.
     */
    private static final int REQUEST_IMAGE = 2;
    private String anchorId;
    /**
     * Filled from the "roomNum" extra and used as the chat room id, as the server's roomId, and in
     * the share link.
     */
    private String roomId;
    /**
     * Held so the picture upload, which finishes after the dialog asked for it, can pass the url
     * back to that same dialog. Each prize-bag click replaces it.
     */
    private SendFuDaiDialog sendFuDaiDialog;
    /**
     * These are the comment lines shown by commentAdapter, in arrival order. The shared helpers in
     * LookLiveAct append to this list directly.
     */
    private List<String> commentList = new ArrayList<>();
    private LiveCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        anchorId = getIntent().getStringExtra("anchorId");
        roomId = getIntent().getStringExtra("roomNum");
        // This is the same app-wide AppConsts field that LookLiveAct sets, so the last room opened
        // decides its value.
        AppConsts.anchorId = anchorId;
        tvRoomId.setText("房间号：" + roomId);
        // the anchor does not follow himself
        tvAtten.setVisibility(View.GONE);
        ivCar.setOnClickListener(this);
        ivFuDai.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivOff.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        llPeople.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        commentAdapter = new LiveCommentAdapter(commentList);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
        anchorInfo();
        // The receive listener is set through a static method of the chat client, which is why
        // onDestroy clears it again. The handler posts to the UI thread before touching the list
        // and adapter.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int left) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // comment returns null for other chats' messages, non-text messages and
                        // JSON notices, so only viewers' text lines are listed. Prize-bag notices
                        // are not shown on this side.
                        String comment = LookLiveAct.comment(roomId, message);
                        if (comment != null) {
                            commentList.add(comment);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
                return false;
            }
        });
        // A failed join only shows a toast. The room stays open, just without its chat.
        RongIMClient.getInstance().joinChatRoom(roomId, 20, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.show("聊天室连接失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every dialog opened below gets roomId, and the goods dialog also gets anchorId.
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        switch (v.getId()) {
            case R.id.ivCar:
                bundle.putString("anchorId", anchorId);
                // The goods dialog reports the goods the anchor picks through onJjClick, and
                // showGoods puts that item on the card.
                LivingGoodsDialog goodsDialog = new LivingGoodsDialog().setOnJjClickListener(new LivingGoodsDialog.OnJjClickListener() {
                    @Override
                    public void onJjClick(LivingGoodsBean livingGoodsBean) {
                        showGoods(livingGoodsBean);
                    }
                });
                goodsDialog.setArguments(bundle);
                goodsDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ivFuDai:
                // The dialog calls back into this activity to pick the prize picture, because the
                // picker's result comes back through the activity's onActivityResult.
                sendFuDaiDialog = new SendFuDaiDialog().setOnUpLoadImgListener(new SendFuDaiDialog.OnUpLoadImgListener() {
                    @Override
                    public void onUpLoadImg() {
                        pickImage();
                    }
                });
                sendFuDaiDialog.setArguments(bundle);
                sendFuDaiDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ivClose:
            case R.id.ivOff:
                // The close request is sent without waiting for its reply, so finish runs at once
                // whether or not the server has ended the live.
                closeLive();
                finish();
                break;
            case R.id.ivShare:
                // The share fields are app-wide statics filled just before ShareFra is shown. With
                // roomId 1001 the link ends in /display/live?id=1001.
                AppConsts.SHAREURL = Url.IP + "/display/live?id=" + roomId;
                AppConsts.SHAREDES = tvName.getText().toString() + "的直播间";
                AppConsts.SHARETITLE = "您的好友邀请您观看直播";
                new ShareFra().show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.llPeople:
                new RoomUserDialog(this, roomId).show();
                break;
            case R.id.tvSend:
                // Shared with LookLiveAct. The sent line appears in this list only after the chat
                // confirms the send.
                LookLiveAct.sendComment(roomId, etContent, commentList, commentAdapter);
                break;
        }
    }

    /**
     * Shows the goods the anchor has started explaining.
     */
    private void showGoods(LivingGoodsBean bean) {
        // Once shown, the card stays visible, and each later pick only overwrites its image, title
        // and price.
        llGoods.setVisibility(View.VISIBLE);
        PicassoUtil.setImag(this, bean.image, ivImage);
        tvTitle.setText(bean.title);
        // A price of 59.9 shows as ¥59.9.
        tvPrice.setText("¥" + bean.price);
    }

    /**
     * The prize picture of a prize bag: picked here, uploaded, then handed to the dialog.
     */
    private void pickImage() {
        // Opens the gallery for a single image with compression on. The answer arrives in
        // onActivityResult under REQUEST_IMAGE.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .compress(true)
                .forResult(REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through, so only a confirmed pick is
        // uploaded.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            // The compressed file is sent when the picker produced one, and the original path
            // otherwise.
            uploadImage(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
    }

    private void uploadImage(String path) {
        Map<String, List<File>> fileParams = new HashMap<>();
        // The picture goes under the key "file".
        fileParams.put("file", Collections.singletonList(new File(path)));
        OkHttpHelper.getInstance().post_file(this, Url.uploadFile, fileParams, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // A reply without a url leaves the dialog's picture unchanged, and upload errors
                // are ignored.
                if (result.url != null) {
                    sendFuDaiDialog.setImage(result.url);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void anchorInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(this, Url.anchorInfo, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On error the header keeps whatever the layout shows by default.
                PicassoUtil.setImag(LiveAct.this, resultBean.anchorIcon, ivUserIcon);
                tvName.setText(resultBean.anchorName);
                tvSl.setText(resultBean.slNum);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    //结束直播
    private void closeLive() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("roomId", roomId);
        // NoReply ignores every outcome, so this screen does not learn whether the live was really
        // closed.
        OkHttpHelper.getInstance().post_json(this, Url.closeLive, map, new LookLiveAct.NoReply());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the chat and clearing the static listener stop later messages from reaching this
        // destroyed screen's list.
        RongIMClient.getInstance().quitChatRoom(roomId, new LookLiveAct.NoOperation());
        RongIMClient.setOnReceiveMessageListener(null);
    }
}
