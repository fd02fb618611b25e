/*
 * Confirmation screen shown after a submission or application succeeds. The int "type" argument
 * picks the title, main hint and second hint, and the confirm button finishes the host activity.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

// 申请成功
public class SuccessFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    Unbinder unbinder;

    //    0、提交成功 1、申请成功
    private int type = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // Bundle.getInt yields 0 when the key is absent, so a missing type shows the
        // submission-success texts; values other than 0 and 1 leave the layout's own texts.
        type = getArguments().getInt("type");
        switch (type) {
            case 0:
                act.titleTv.setText("提交成功");
                tvHint1.setText("恭喜您资料提交成功");
                tvHint2.setVisibility(View.VISIBLE);
                tvHint2.setText("审核通过会以短信告知");
                break;
            case 1:
                act.titleTv.setText("申请成功");
                tvHint1.setText("您的资料已提交成功,请耐心等待管理员审核");
                tvHint2.setVisibility(View.VISIBLE);
                tvHint2.setText("审核通过会以短信告知");
                // Only type 1 relabels the confirm button; type 0 keeps the label from the layout.
                tvConfirm.setText("确定");
                break;
        }
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Closing the host activity is the only action, for either type.
                act.finishSelf();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "申请成功";
    }
}
