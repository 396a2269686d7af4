/*
 * Shows one article received as a serialized RetrievalBeen under the "data" extra. The user can
 * toggle the article's collected state on the server and open its docUrl in another app. The heart
 * icon mirrors isCollected, filled when the value is 1. artCollection asks the server for the
 * opposite state. Only after a code 200 reply does it flip the local flag and icon and post an
 * ArticleUpdateEvent carrying the same object. Code 100008 clears the token, opens login and
 * finishes this screen.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ArticleActivity extends BaseActivity {

    private TextView mTv_title;
    private TextView mTv_doc_file_source;
    private TextView mTv_doc_keywords;
    private TextView mTv_abs;
    private LinearLayout mLl_link;
    /**
     * Read by initData, the link handler and artCollection. A successful toggle mutates this
     * object in place, and the same instance is what the event carries.
     */
    private RetrievalBeen mRetrievalBeen;
    private ImageView mIv_heart;
    private LinearLayout mLl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_article);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initView must run before initData, which writes into the bound views. initData sets
        // mRetrievalBeen before any click can arrive.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // The caller must supply a RetrievalBeen under "data"; the next line dereferences it
        // without a check.
        mRetrievalBeen = (RetrievalBeen) getIntent().getSerializableExtra("data");
        // Any value other than 1 shows the empty heart.
        if (mRetrievalBeen.isCollected == 1) {
            mIv_heart.setImageResource(R.mipmap.heart);
        }
        else {
            mIv_heart.setImageResource(R.mipmap.unheart);
        }
        mTv_title.setText(mRetrievalBeen.docTopic);
        // The source is passed as a format argument to the doc_file_source string rather than
        // concatenated.
        mTv_doc_file_source.setText(getString(R.string.doc_file_source, mRetrievalBeen.docFileSource));
        mTv_doc_keywords.setText(mRetrievalBeen.docKeywords);
        mTv_abs.setText(mRetrievalBeen.docAbstract);
    }

    private void initView() {
        mLl_back = (LinearLayout) findViewById(R.id.ll_back);
        mIv_heart = (ImageView) findViewById(R.id.iv_heart);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_doc_file_source = (TextView) findViewById(R.id.tv_doc_file_source);
        mTv_doc_keywords = (TextView) findViewById(R.id.tv_doc_keywords);
        mTv_abs = (TextView) findViewById(R.id.tv_abs);
        mLl_link = (LinearLayout) findViewById(R.id.ll_link);
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artCollection();
            }
        });
        mLl_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an implicit VIEW intent so that whichever installed app handles the URI
                // opens the document.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mRetrievalBeen.docUrl);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a collect or uncollect request for the current article. The local state changes only
     * when the server confirms.
     */
    public void artCollection() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The indicator is shown before the body is built, and both callbacks dismiss it.
            ProgrssUtil.show(ArticleActivity.this);
            jsonObject.put("chuck_id", mRetrievalBeen.chuckId);
            // Requests the opposite of the current state: isCollected 1 sends action 0, and any
            // other value sends action 1.
            if (mRetrievalBeen.isCollected == 1) {
                jsonObject.put("action", 0);
            }
            else {
                jsonObject.put("action", 1);
            }
            Log.d("renameChat", "requestBody:" + jsonObject.toString());
            String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
            HttpManager.init(ArticleActivity.this)
                    .getApiRequest()
                    .artCollection(token, jsonObject.toString())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Dismissing first means every response path, including an empty body,
                            // clears the indicator.
                            ProgrssUtil.dismass();
                            String body = response.body();
                            Log.d("deleteChat", "body:" + body);
                            if (!TextUtils.isEmpty(body)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    int code = jsonObject.optInt("code");
                                    if (code == 200) {

                                        // Flips from the local value rather than from the reply.
                                        // For example, isCollected 0 sends action 1, and on 200
                                        // the flag becomes 1 and the heart is filled. Codes other
                                        // than 200 and 100008 change nothing and show nothing.
                                        if (mRetrievalBeen.isCollected == 0) {
                                            mRetrievalBeen.isCollected = 1;
                                            mIv_heart.setImageResource(R.mipmap.heart);
                                        }
                                        else {
                                            mRetrievalBeen.isCollected = 0;
                                            mIv_heart.setImageResource(R.mipmap.unheart);
                                        }
                                        // Listeners receive the same mutable instance, so they see
                                        // the updated isCollected value directly.
                                        ArticleUpdateEvent articleUpdateEvent = new ArticleUpdateEvent();
                                        articleUpdateEvent.mRetrievalBeen = mRetrievalBeen;
                                        EventBus.getDefault().post(articleUpdateEvent);
                                    }
                                    else if (code == 100008) {
                                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                                        startActivity(new Intent(ArticleActivity.this, LoginActivity.class));
                                        ActiivtyStack.getScreenManager().exitLoginActivity();
                                        // Unlike AllCourseActivity, this screen also finishes
                                        // itself after starting login.
                                        ArticleActivity.this.finish();
                                    }
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                            ProgrssUtil.dismass();
                        }
                    });
        } catch (JSONException e) {
            // A failure while building the request body is rethrown unchecked rather than
            // swallowed.
            throw new RuntimeException(e);
        }
    }

}
