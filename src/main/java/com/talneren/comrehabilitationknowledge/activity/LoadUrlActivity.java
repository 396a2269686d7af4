package com.talneren.comrehabilitationknowledge.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.silent.ui.base.BaseActivity;

/**
 * 协议网页：type 0隐私权政策，1用户协议，2个人信息收集清单，3第三方SDK清单
 */
public class LoadUrlActivity extends BaseActivity {

    private LinearLayout mLl_back;
    private TextView mTv_header_name;
    private ProgressBar mProgressBar;
    private WebView mWb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_load_url);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        // initWeb must run before initData, because mWb is only looked up in initWeb and initData
        // calls loadUrl on it.
        initWeb();
        initData();
    }

    private void initView() {
        mLl_back = findViewById(R.id.ll_back);
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTv_header_name = findViewById(R.id.tv_header_name);
        mProgressBar = findViewById(R.id.progressBar);
    }

    private void initData() {
        // 页面随app打包在assets里
        switch (getIntent().getIntExtra("type", 0)) {
            // A missing extra reads as 0, and any value other than 1, 2 or 3 falls to default, so
            // both show the privacy page.
            case 1:
                mTv_header_name.setText(R.string.user_protect);
                mWb.loadUrl("file:///android_asset/user_agreement.html");
                break;
            case 2:
                mTv_header_name.setText(R.string.person_menu);
                mWb.loadUrl("file:///android_asset/personal_info.html");
                break;
            case 3:
                mTv_header_name.setText(R.string.third_sdk);
                mWb.loadUrl("file:///android_asset/third_sdk.html");
                break;
            default:
                mTv_header_name.setText(R.string.pri);
                mWb.loadUrl("file:///android_asset/privacy.html");
                break;
        }
    }

    private void initWeb() {
        mWb = findViewById(R.id.wb);
        mWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // Below 100 the bar stays visible and shows the value; for example, 40 fills it to
                // 40, and 100 hides it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mWb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page finish also hides the bar, even if the last progress value seen was below
                // 100.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
