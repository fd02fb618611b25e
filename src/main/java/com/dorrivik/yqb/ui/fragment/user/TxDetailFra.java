/*
 * Detail screen for one withdrawal record passed as the Serializable "bean" argument. It fills the
 * bank, masked card number, amount and fee labels, shows the time and refusal reason only when
 * present, and sets a status image from checkStatus. The done button finishes the host activity.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.utils.HideDataUtil;
import com.dorrivik.yqb.utils.StringUtil;

public class TxDetailFra extends TitleFragment {
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvActualMoney)
    TextView tvActualMoney;
    @BindView(R.id.tvHandlingFee)
    TextView tvHandlingFee;
    @BindView(R.id.tvCheckTime)
    TextView tvCheckTime;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvDone)
    TextView tvDone;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_tx_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Without a bean every label keeps its layout text and only the done button is wired.
        DataListBean bean = (DataListBean) getArguments().getSerializable("bean");
        if (bean != null) {
            tvBankName.setText("到账银行：" + bean.bankName);
            // The card number is passed through HideDataUtil.hideCardNo before display.
            tvCardNum.setText("到账卡号：" + HideDataUtil.hideCardNo(bean.cardNum));
            tvMoney.setText("提现金额：" + bean.money);
            tvActualMoney.setText("实际到账：" + bean.actualMoney);
            tvHandlingFee.setText("手续费：" + bean.HandlingFee);
            if (!StringUtil.isEmpty(bean.checkTime))
                tvCheckTime.setText("到账时间：" + bean.checkTime);
            else
                tvCheckTime.setVisibility(View.GONE);

            if (!StringUtil.isEmpty(bean.reason))
                tvReason.setText("被拒原因：" + bean.reason);
            else
                tvReason.setVisibility(View.GONE);

            // Values other than "0", "1" and "2" leave the state image as the layout set it.
            switch (bean.checkStatus) {
                case "0"://0申请中1通过2被拒绝）
                    ivState.setImageResource(R.mipmap.daishenhe);
                    break;
                case "1":
                    ivState.setImageResource(R.mipmap.tixianchengg);
                    break;
                case "2":
                    ivState.setImageResource(R.mipmap.yijujue);
                    // A refused record relabels the time as the review time, overwriting the
                    // arrival-time text set above; when checkTime is empty the view was already
                    // hidden.
                    if (!StringUtil.isEmpty(bean.checkTime))
                        tvCheckTime.setText("审核时间：" + bean.checkTime);
                    else
                        tvCheckTime.setVisibility(View.GONE);
                    break;
            }
        }

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finishSelf();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views once the view is gone.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "详情";
    }
}
