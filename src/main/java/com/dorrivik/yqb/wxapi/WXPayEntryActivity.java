package com.dorrivik.yqb.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.ui.activity.BaseFragAct;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat reports the end of a payment here. Only a paid result (errCode 0) is passed on to the pay
 * screens, as EVT_WxPay; the activity then closes.
 */
public class WXPayEntryActivity extends BaseFragAct implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            eventCenter.sendType(EventCenter.EventType.EVT_WxPay);
        }
        finish();
    }
}
