/*
 * Shows a titled screen opened from a URI. The title comes from the URI's "title" query parameter,
 * and the back icon finishes the activity. A white status bar with dark icons is applied only when
 * the intent carries data.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;

public class ConversationActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        context = this;
        ivBack.setOnClickListener(this);
        // 开始解析
        Uri uri = getIntent().getData();
        if (uri != null) {
            String title = uri.getQueryParameter("title");
            // With no title parameter, tvTitle keeps the text the layout gives it.
            if (title != null) {
                tvTitle.setText(title);
            }
        }
        // 显示黑色图标
        Intent intent = getIntent();
        // Without a data URI the method returns here, leaving the status bar unstyled.
        if(intent == null || intent.getData() == null){
            return;
        }
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Dark icons stay visible on the white bar; init applies both settings.
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
