/*
 * Runs a viewer's side of a live room. It loads the anchor's header and follow state, joins the
 * room's chat, and lists text comments while turning JSON notices of type "fudai" into a lucky-bag
 * dialog. The follow button and AnchorInfoDialog's AttentAnchorEvent both lead to attention, which
 * toggles by the label's current text; the event arrives through EventBus, registered in onCreate
 * and unregistered in onDestroy. Closing or pressing back reports the exit to the server before
 * the screen ends, while being kicked from the chat sends the viewer to KickoutFra instead. The
 * static comment, sendComment, NoOperation and NoReply are also used by LiveAct.
 */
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.LiveCommentAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.FuDaiMessageBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.dialog.FuDaiDialog;
import com.dorrivik.yqb.event.AttentAnchorEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.dialog.AnchorInfoDialog;
import com.dorrivik.yqb.ui.fragment.dialog.GiftDialog;
import com.dorrivik.yqb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.yqb.ui.fragment.living.KickoutFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.SnapUpCountDownTimerView;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * A viewer's live room ("anchorId", "roomId", "title" extras): the anchor's header and follow
 * button, the room's goods and gifts, and the comments of the room's chat, where lucky bags arrive too.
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
    /**
     * Kept from the anchorInfo reply for the kicked-out screen, and null until that reply arrives.
     */
    private String anchorIcon, anchorName;
    private List<String> commentList = new ArrayList<>();
    private LiveCommentAdapter commentAdapter;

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
        // Registered here so AnchorInfoDialog's follow event reaches onAttentAnchor while the room
        // is open. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ivUserIcon.setOnClickListener(this);
        tvAtten.setOnClickListener(this);
        ivCar.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivCloseBottom.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        commentAdapter = new LiveCommentAdapter(commentList);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
        anchorInfo();
        // As in LiveAct, the static listener is set here and cleared in onDestroy. Each message is
        // handled on the UI thread by onRoomMessage.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int left) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRoomMessage(message);
                    }
                });
                return false;
            }
        });
        RongIMClient.getInstance().joinChatRoom(roomId, 20, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // a viewer the anchor kicked out may not come back in
                if (errorCode == RongIMClient.ErrorCode.KICKED_FROM_CHATROOM) {
                    Bundle bundle = new Bundle();
                    bundle.putString("anchorIcon", anchorIcon);
                    bundle.putString("anchorName", anchorName);
                    // The anchor's icon and name come from anchorInfo, so they are null in this
                    // bundle if the join fails before that reply.
                    ActivitySwitcher.startFragment(LookLiveAct.this, KickoutFra.class, bundle);
                    // The room screen closes, so leaving the kicked-out page does not lead back
                    // into the room.
                    finish();
                } else {
                    ToastUtil.show("聊天室连接失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made for each click, and each case fills only its own keys.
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
                // The gift dialog gets only roomId.
                bundle.putString("roomId", roomId);
                // the chosen gift is paid for and given in PayGiftFra, which the dialog opens
                GiftDialog giftDialog = new GiftDialog().setOnConfirmClick(new GiftDialog.OnConfirmClick() {
                    @Override
                    public void onConform(DataListBean bean) {
                    }
                });
                giftDialog.setArguments(bundle);
                giftDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ivClose:
            case R.id.ivCloseBottom:
                // The exit is reported without waiting for the reply, and then the screen closes.
                // onBackPressed does the same.
                exitRoom();
                finish();
                break;
            case R.id.tvSend:
                sendComment(roomId, etContent, commentList, commentAdapter);
                break;
        }
    }

    /**
     * A message of the room's chat: a comment, or a lucky bag the anchor sent ("type" "fudai").
     */
    private void onRoomMessage(Message message) {
        // comment returns null for other chats, non-text content and text starting with "{". The
        // else branch therefore only sees this room's text that starts with "{".
        String comment = comment(roomId, message);
        if (comment != null) {
            commentList.add(comment);
            commentAdapter.notifyDataSetChanged();
        } else if (roomId.equals(message.getTargetId()) && message.getContent() instanceof TextMessage) {
            final FuDaiMessageBean bean;
            // Text that starts with "{" but is not valid JSON is dropped without notice.
            try {
                bean = new Gson().fromJson(((TextMessage) message.getContent()).getContent(), FuDaiMessageBean.class);
            } catch (JsonParseException e) {
                return;
            }
            // Any other type, or a notice without data, is ignored. For
            // {"type":"fudai","data":{...}} the dialog opens, and its button joins the bag by
            // data.id.
            if ("fudai".equals(bean.type) && bean.data != null) {
                new FuDaiDialog(this, bean.data).setOnButtonClickListener(new FuDaiDialog.OnButtonClick() {
                    @Override
                    public void OnButtonClick() {
                        canyuFd(bean.data.id);
                    }
                }).show();
            }
        }
    }

    /**
     * The comment line of a text of the room's chat, or null for another chat's message or a JSON
     * notice such as a lucky bag (LiveAct uses it too).
     */
    static String comment(String roomId, Message message) {
        // In order, this rejects messages for another target, non-text content, and text beginning
        // with "{", which is treated as a notice.
        if (!roomId.equals(message.getTargetId()) || !(message.getContent() instanceof TextMessage)
                || ((TextMessage) message.getContent()).getContent().startsWith("{")) {
            return null;
        }
        UserInfo user = message.getContent().getUserInfo();
        // A sender named N who types hi gives "N：hi". With no user info on the message, the line
        // is just "hi".
        return (user == null ? "" : user.getName() + "：") + ((TextMessage) message.getContent()).getContent();
    }

    /**
     * Sends the typed comment to the room's chat and lists it once sent (LiveAct uses it too).
     */
    static void sendComment(String roomId, final EditText etContent, final List<String> comments, final LiveCommentAdapter adapter) {
        // The text is trimmed, so a comment of only spaces counts as empty and nothing is sent.
        final String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.show("请输入评论内容");
            return;
        }
        // The message targets roomId as a chat-room conversation, the same room this screen
        // joined.
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, TextMessage.obtain(content));
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The local line is added only on success and is labelled "我：" rather than the
                // user's name. The input is cleared only then, so a failed send keeps the text for
                // another try.
                comments.add("我：" + content);
                adapter.notifyDataSetChanged();
                etContent.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtil.show("评论发送失败，请检查网络");
            }
        });
    }

    //参与福袋
    private void canyuFd(String fdId) {
        // Joins lucky bag fdId for this user and room, and shows the server's resultNote as it
        // comes.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("roomId", roomId);
        map.put("fdId", fdId);
        OkHttpHelper.getInstance().post_json(this, Url.canyuFd, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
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
        // The label is the only follow state here. "已关注" counts as followed, so type "2"
        // unfollows, and any other text sends "1" to follow.
        final boolean followed = tvAtten.getText().toString().equals("已关注");
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("otherId", anchorId);
        map.put("type", followed ? "2" : "1");
        OkHttpHelper.getInstance().post_json(this, Url.collectUser, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success the label flips, for example from "关注" to "已关注". On error it stays,
                // so the next tap sends the same type again.
                tvAtten.setText(followed ? "关注" : "已关注");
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
                PicassoUtil.setImag(LookLiveAct.this, resultBean.anchorIcon, ivUserIcon);
                tvName.setText(resultBean.anchorName);
                tvSl.setText(resultBean.slNum);
                // An isAtte of "1" sets the followed label, and any other value, null included,
                // shows the follow label.
                tvAtten.setText("1".equals(resultBean.isAtte) ? "已关注" : "关注");
                anchorIcon = resultBean.anchorIcon;
                anchorName = resultBean.anchorName;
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
        // The reply is ignored, so the exit is reported without any check that it arrived.
        OkHttpHelper.getInstance().post_json(this, Url.exitRoom, map, new NoReply());
    }

    @Override
    public void onBackPressed() {
        // This reports the exit just as the close buttons do, before the default back handling
        // ends the screen.
        exitRoom();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. The chat is then left and the static
        // listener cleared, so no later message reaches this screen.
        EventBus.getDefault().unregister(this);
        RongIMClient.getInstance().quitChatRoom(roomId, new NoOperation());
        RongIMClient.setOnReceiveMessageListener(null);
    }

    /**
     * Leaving the room's chat, whose answer the room does not wait for (LiveAct uses it too).
     */
    static class NoOperation extends RongIMClient.OperationCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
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
