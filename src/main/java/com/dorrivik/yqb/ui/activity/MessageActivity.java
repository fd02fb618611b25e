/*
 * Builds a messages screen with a title bar and back button, the IM library's conversation list in
 * flConversation and MessageFra in flMsg. onCreate must call setContentView, then
 * ButterKnife.bind, and only then touch ivBack or titleTv, because the bound fields stay null
 * until bind finds them in that layout.
 */
package com.dorrivik.yqb.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.system.MessageFra;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息: the chat conversations of the IM service above the system messages (msgList).
 */
public class MessageActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        titleTv.setText("消息");
        ivBack.setOnClickListener(this);

        ConversationListFragment conversationList = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build();
        conversationList.setUri(uri);
        // Both fragments go in through one transaction, and replace discards anything already held
        // in either container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flConversation, conversationList)
                .replace(R.id.flMsg, new MessageFra())
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, so clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
