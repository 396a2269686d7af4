/*
 * Shows a book-type retrieved document (title, author, publish line, abstract, cover image and
 * page count) and lets the user toggle its collected state. onCreate assigns the views, then the
 * click handlers, then fills the views from the RetrievalBeen passed in the intent, so each step
 * finds what the one before set. artCollection sends the opposite of the current isCollected to
 * the server. It flips the field and icon only on a code 200 reply, then posts the updated object
 * on the EventBus for other screens.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.utils.widget.ImageFilterView;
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
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookActivity extends BaseActivity {
    private LinearLayout mLl_back;
    private ImageView mIv_heart;
    private TextView mTv_title;
    private TextView mTv_author;
    private TextView mTv_publish;
    private TextView mTv_doc_abstract;
    private ImageFilterView mIv_pic;
    private TextView mTv_num;
    private RetrievalBeen mRetrievalBeen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_book);
        // Pads the root by the system bar insets, since edge-to-edge drawing lets content sit
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // Expects a RetrievalBeen under the "data" intent key; every view below and the toggle
        // request read from it.
        mRetrievalBeen = (RetrievalBeen) getIntent().getSerializableExtra("data");
        // The filled heart appears only for isCollected 1; 0 or any other value shows the empty
        // heart.
        if (mRetrievalBeen.isCollected == 1){
            mIv_heart.setImageResource(R.mipmap.heart);
        }else {
            mIv_heart.setImageResource(R.mipmap.unheart);

        }
        mTv_title.setText(mRetrievalBeen.docTopic);
        mTv_author.setText(mRetrievalBeen.docAuthor);
        // Joins the publish date, the year string resource and the publisher with no separator
        // between them.
        mTv_publish.setText(mRetrievalBeen.docPublishDate+getString(R.string.year)+ mRetrievalBeen.docPublisher);
        mTv_doc_abstract.setText(mRetrievalBeen.docAbstract);
        // Glide loads docUrl into the cover view, so on this screen docUrl is used as the image
        // address.
        Glide.with(this).load(mRetrievalBeen.docUrl).into(mIv_pic);
        // page_num is a format string resource filled with docPage.
        mTv_num.setText(getString(R.string.page_num, mRetrievalBeen.docPage));
    }

    private void initView() {
        mLl_back = (LinearLayout) findViewById(R.id.ll_back);
        mIv_heart = (ImageView) findViewById(R.id.iv_heart);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_author = (TextView) findViewById(R.id.tv_author);
        mTv_publish = (TextView) findViewById(R.id.tv_publish);
        mTv_doc_abstract = (TextView) findViewById(R.id.tv_doc_abstract);
        mIv_pic = (ImageFilterView) findViewById(R.id.iv_pic);
        mTv_num = (TextView) findViewById(R.id.tv_num);
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A tap sends the toggle request; the heart changes only after the server confirms.
        mIv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCollection();
            }
        });
    }
    /**
     * Requests that the server invert the collected state of mRetrievalBeen's chuckId. With
     * isCollected 1 it sends action 0, and with any other value action 1. The progress dialog
     * shown first is dismissed in both the response and the failure callback.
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
            // The stored token, with "Bearer " in front, goes in as the first argument of the API
            // call.
            String deepSeekToken = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
            HttpManager.init(this).getApiRequest().artCollection(deepSeekToken,requestBody.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    String body = response.body();
                    Log.d("deleteChat", "body:" + body);
                    // Retrofit returns a null body for non-success responses; that and an empty
                    // body skip parsing, leaving state untouched.
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject object = new JSONObject(body);
                            // A missing "code" reads as 0, which leaves everything unchanged.
                            int code = object.optInt("code");
                            if (code == 200) {
                                // Mirrors the action just sent: 0 turns into 1 with the filled
                                // heart, and 1 into 0 with the empty heart.
                                if (mRetrievalBeen.isCollected == 0){
                                    mRetrievalBeen.isCollected = 1;
                                    mIv_heart.setImageResource(R.mipmap.heart);
                                }else {
                                    mRetrievalBeen.isCollected = 0;
                                    mIv_heart.setImageResource(R.mipmap.unheart);
                                }
                                ArticleUpdateEvent event = new ArticleUpdateEvent();
                                event.mRetrievalBeen = mRetrievalBeen;
                                // The posted event holds this same object, so subscribers see the
                                // new isCollected.
                                EventBus.getDefault().post(event);
                            } else if (code == 100008) {
                                // With code 100008 the token is blanked, the login screen starts,
                                // and this screen finishes.
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                startActivity(new Intent(BookActivity.this, LoginActivity.class));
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
            // Errors while building the body are rethrown unchecked, so no request goes out.
            throw new RuntimeException(e);
        }
    }
}
