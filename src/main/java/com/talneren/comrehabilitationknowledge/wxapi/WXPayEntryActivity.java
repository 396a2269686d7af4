/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. When a pay response has errCode 0, the
 * activity posts WeixinSuccessEvent on the default EventBus, and it finishes after every response.
 */
package com.talneren.comrehabilitationknowledge.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talneren.comrehabilitationknowledge.event.WeixinSuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("Demo_pay","WXPayEntryActivity");
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent() return the newest delivery when the
		// activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);


	}

	@Override
	public void onReq(BaseReq req) {

		Log.d("Demo_pay","baseReq.openId:"+req.openId);
	}

	@Override
	public void onResp(BaseResp resp) {

		if (resp.getType() == 5){//ConstantsAPI.COMMAND_PAY_BY_WX
			PayResp baseResp = (PayResp) resp;
			Log.d("Demo_pay","resp.errCode:"+baseResp.errCode);
			Log.d("Demo_pay","baseResp.errStr:"+baseResp.errStr);
			// Only success posts an event; codes -1 and -2, and any other code, leave nothing but
			// the log lines above.
			if (baseResp.errCode == 0){
				EventBus.getDefault().post(new WeixinSuccessEvent());
			}else if(baseResp.errCode == -1){
			}else if(baseResp.errCode == -2){
			}
		}
		// The activity closes for every response type, not only pay responses.
		finish();
	}
}
