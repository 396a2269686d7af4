// Stands in for UMeng share's (com.umeng.umsdk:share-wx) WXCallbackActivity: the WeChat share/sign-in callback page, with no share service behind it.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no share service to hand the intent to: the page closes at once
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Drops the response; UMeng's class hands it to its WeChat handler.
     */
    @Override
    public void onResp(BaseResp baseResp) {
    }
}
