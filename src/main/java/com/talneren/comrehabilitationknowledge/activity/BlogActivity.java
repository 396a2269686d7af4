/*
 * Opens a retrieved document's docUrl in a WebView with a load progress bar, and lets the user
 * toggle the document's collected state. onCreate runs initView, initWeb, initEvent and initData
 * in that order. initWeb must come before initData, because initData calls loadUrl on the WebView
 * that initWeb looks up. The RetrievalBeen from the intent is shared by initData and
 * artCollection. artCollection changes isCollected only after a code 200 reply, then posts the
 * object on the EventBus.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.talneren.comrehabilitationknowledge.event.ArticleUpdateEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogActivity extends BaseActivity {
    private LinearLayout mLl_back;
    private ImageView mIv_heart;
    private RetrievalBeen mRetrievalBeen;
    private WebView mWb;
    private ProgressBar mMPb_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_blog);
        // Pads the root by the system bar insets so edge-to-edge content stays clear of the status
        // and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        initWeb();
        initEvent();
        initData();
    }

    private void initData() {
        // Expects the launching intent to carry a RetrievalBeen under the "data" key; the heart
        // icon, the loaded page and the toggle request all read it.
        mRetrievalBeen = (RetrievalBeen) getIntent().getSerializableExtra("data");
        // Only an isCollected of 1 gives the filled heart; 0 or any other value gives the empty
        // one.
        if (mRetrievalBeen.isCollected == 1){
            mIv_heart.setImageResource(R.mipmap.heart);
        }else {
            mIv_heart.setImageResource(R.mipmap.unheart);

        }
        // Loads docUrl as given; the progress bar then follows the load through the clients
        // installed in initWeb.
        mWb.loadUrl(mRetrievalBeen.docUrl);
        Log.d("Sam_docUrl", "mRetrievalBeen.docUrl:" + mRetrievalBeen.docUrl);
    }

    private void initView() {
        mLl_back = (LinearLayout) findViewById(R.id.ll_back);
        mIv_heart = (ImageView) findViewById(R.id.iv_heart);
        // The WebView itself is looked up in initWeb rather than here.
        mMPb_progress = (ProgressBar) findViewById(R.id.progressBar);
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCollection();
            }
        });
    }

    /**
     * Sends a request to invert the collected state of mRetrievalBeen's chuckId. With isCollected
     * 1 it sends action 0, and otherwise action 1. The progress dialog opened here is closed in
     * both callbacks.
     */
    public void artCollection() {
        JSONObject requestBody = new JSONObject();
        try {
            ProgrssUtil.show(this);
            requestBody.put("chuck_id", mRetrievalBeen.chuckId);
            if (mRetrievalBeen.isCollected == 1){
                requestBody.put("action",0);
            }else {
                requestBody.put("action",1);
            }
            Log.d("renameChat", "requestBody:" + requestBody.toString());
            // The saved token, prefixed with "Bearer ", is passed as the first argument of the
            // request.
            String deepSeekToken = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
            HttpManager.init(this).getApiRequest().artCollection(deepSeekToken,requestBody.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    String body = response.body();
                    Log.d("deleteChat", "body:" + body);
                    // A null body, which Retrofit returns for non-success responses, or an empty
                    // body skips parsing, so only the dialog is closed.
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject object = new JSONObject(body);
                            // optInt returns 0 when "code" is absent, and 0 triggers neither
                            // branch below.
                            int code = object.optInt("code");
                            if (code == 200) {
                                // The local field and icon are flipped only after the server
                                // confirms, so they stay in step with what was sent.
                                if (mRetrievalBeen.isCollected == 0){
                                    mRetrievalBeen.isCollected = 1;
                                    mIv_heart.setImageResource(R.mipmap.heart);
                                }else {
                                    mRetrievalBeen.isCollected = 0;
                                    mIv_heart.setImageResource(R.mipmap.unheart);
                                }
                                ArticleUpdateEvent event = new ArticleUpdateEvent();
                                event.mRetrievalBeen = mRetrievalBeen;
                                // Subscribers receive this same object, now holding the updated
                                // isCollected.
                                EventBus.getDefault().post(event);
                            } else if (code == 100008) {
                                // For code 100008 the saved token is cleared, the login screen
                                // opens, and this activity finishes.
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                startActivity(new Intent(BlogActivity.this, LoginActivity.class));
                                ActiivtyStack.getScreenManager().exitLoginActivity();
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                    ProgrssUtil.dismass();
                }
            });
        } catch (JSONException e) {
            // JSON errors while building the body become an unchecked exception, and the request
            // is never enqueued.
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up the WebView and attaches two clients: a chrome client that drives the progress bar,
     * and a view client that hides the bar when a page finishes.
     */
    private void initWeb() {
        mWb = (WebView) findViewById(R.id.wb);
        mWb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mMPb_progress.setProgress(newProgress);
                // Progress runs from 0 to 100. A value of 45 shows the bar partly filled, and only
                // exactly 100 hides it.
                if (newProgress == 100) {
                    mMPb_progress.setVisibility(View.GONE);
                }else {
                    mMPb_progress.setVisibility(View.VISIBLE);
                }
            }
        });
        mWb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar when the page finishes, whatever progress value was reported last.
                mMPb_progress.setVisibility(View.GONE);
            }
        });
        WebSettings settings = mWb.getSettings();
        // JavaScript is switched on, so pages that build their content with scripts can render.
        settings.setJavaScriptEnabled(true);
    }
}
