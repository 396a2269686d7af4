/*
 * Shows a chapter's web material. The ChapterBeen passed in the "data" extra supplies the header
 * title, and its materials text is parsed by CourseUtils into a list whose first entry's url is
 * loaded into a JavaScript-enabled WebView. A progress bar tracks loading: it shows while progress
 * is below 100 and hides at 100 or when the page finishes. onCreate calls initView and initWeb
 * before initData, because initData writes to the title view and the WebView they look up.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;

import java.util.List;

/**
 * 图文课程跳转的网页
 * */
public class NewImageTextActivity extends AppCompatActivity {

    private ChapterBeen mChapterBeen;
    private TextView mTv_header_name;
    private LinearLayout mLlBack;
    private WebView mWb;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_image_text_html);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        
        initView();
        initWeb();
        initData();
    }

    private void initData() {
        // The launching Intent must put a ChapterBeen under "data"; the title and the materials
        // text are both read from it.
        mChapterBeen = (ChapterBeen) getIntent().getSerializableExtra("data");
        mTv_header_name.setText(mChapterBeen.name);
        List<MaterialBeen> materialBeen = CourseUtils.getMaterialBeen(mChapterBeen.materials);
        Log.d("Robin_materials", "mChapterBeen.materials:"+mChapterBeen.materials);
        // Needs at least one parsed material; only the first one's url is loaded.
        MaterialBeen beenMaterial = materialBeen.get(0);
        mWb.loadUrl(beenMaterial.url);
    }

    private void initView() {
        mLlBack = findViewById(R.id.ll_back);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTv_header_name = findViewById(R.id.tv_header_name);
        mProgressBar = findViewById(R.id.progressBar);
    }

    private void initWeb() {
        mWb = findViewById(R.id.wb);
        mWb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress arrives as 0 to 100. For example, 40 sets the bar to 40 and keeps it
                // visible, while 100 hides it.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100){
                    mProgressBar.setVisibility(View.GONE);
                }else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mWb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar on page finish as well, whatever progress value was reported last.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWb.getSettings().setJavaScriptEnabled(true);
    }
}
