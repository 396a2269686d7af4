/*
 * Receives WeChat callbacks through the Umeng WXCallbackActivity base class, which does the real
 * handling of requests and responses; each override here only adds a debug log after calling the
 * base.
 */
package com.talneren.comrehabilitationknowledge.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    /**Receive requests from WeChat*/
    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        Log.d("Demo_pay","onReq");
    }

    /**Response results initiated by this app*/
    @Override public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        Log.d("Demo_pay","onResp");
    }

}
