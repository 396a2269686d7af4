/*
 * Holds a static application context and runs third-party setup only once the stored privacy
 * agreement is true. onCreate checks SpUtil and calls init, which sets the default
 * SmartRefreshLayout footer and registers the app with the WeChat SDK.
 */
package com.talneren.comrehabilitationknowledge;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talneren.comrehabilitationknowledge.utils.Constants;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class KonwledgeApplication extends Application {

    /**
     * Set in onCreate; the activities use it for toasts and SpUtil calls.
     */
    public static Context mContext;

    private boolean mInited;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 用户已同意隐私政策时才初始化第三方SDK
        if (SpUtil.getAgreeProtect(this)) {
            init();
        }
    }

    /**
     * 同意隐私政策后才做的初始化，重复调用只执行一次
     */
    public void init() {
        // mInited makes a second call do nothing.
        if (mInited) {
            return;
        }
        mInited = true;
        // 上拉加载更多的默认footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // 注册微信
        WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true).registerApp(Constants.WX_APP_ID);
    }
}
