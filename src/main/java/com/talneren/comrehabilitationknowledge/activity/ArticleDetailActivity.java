/*
 * Shows one retrieved document's type label and short content, and lets the user toggle whether it
 * is collected. onCreate sets up the views, then the click handlers, then the data, so the
 * handlers and initData find their views already assigned. The RetrievalBeen taken from the intent
 * is the state both screens and server agree on. initData draws the heart from its isCollected
 * field. artCollection flips that field only after the server replies with code 200, then posts
 * the same object on the EventBus so other screens can mirror the change.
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

public class ArticleDetailActivity extends BaseActivity {
    private LinearLayout mLl_back;
    private ImageView mIv_heart;
    private TextView mTv_type;
    private TextView mTv_content;
    private RetrievalBeen mRetrievalBeen;
    private boolean heartState = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_article_detail);
        // Pads the root by the system bar insets, because edge-to-edge drawing otherwise lets
        // content run under the status and navigation bars.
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
        // Expects the launching intent to carry a RetrievalBeen under the "data" key;
        // artCollection later reads and mutates this same object.
        mRetrievalBeen = (RetrievalBeen) getIntent().getSerializableExtra("data");
        // Only "article", "book" and "blog" set a label; any other or a null docType leaves the type
        // view as laid out.
        switch (mRetrievalBeen.docType == null ? "" : mRetrievalBeen.docType){
            case "article":
                mTv_type.setText("学术论文");
                break;
            case "book":
                mTv_type.setText("书籍");
                break;
            case "blog":
                mTv_type.setText("专业博客");
                break;
        }
        mTv_content.setText(mRetrievalBeen.shortContent);
        // An isCollected of 1 draws the filled heart; any other value, including 0, draws the
        // empty one.
        if (mRetrievalBeen.isCollected == 1){
            mIv_heart.setImageResource(R.mipmap.heart);
        }else {
            mIv_heart.setImageResource(R.mipmap.unheart);

        }

    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each tap sends one toggle request; the icon changes only when that request comes back
        // with code 200, not on the tap itself.
        mIv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCollection();
            }
        });
    }

    private void initView() {
        mLl_back = (LinearLayout) findViewById(R.id.ll_back);
        mIv_heart = (ImageView) findViewById(R.id.iv_heart);
        mTv_type = (TextView) findViewById(R.id.tv_type);
        mTv_content = (TextView) findViewById(R.id.tv_content);
    }
    /**
     * Asks the server to flip the collected state of mRetrievalBeen's chuckId by sending the
     * opposite of the current state. With isCollected 1 it sends action 0, and with any other
     * value it sends action 1. The progress dialog shown here is dismissed in both the response
     * and the failure callback.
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
            // The stored token is prefixed with "Bearer " and passed as the first argument of the
            // API call.
            String deepSeekToken = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
            HttpManager.init(this).getApiRequest().artCollection(deepSeekToken,requestBody.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    // Retrofit gives a null body for non-success responses, and TextUtils.isEmpty
                    // treats null like "". Such replies therefore only close the dialog.
                    String body = response.body();
                    Log.d("deleteChat", "body:" + body);
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject object = new JSONObject(body);
                            // optInt yields 0 when "code" is missing, which matches neither
                            // branch, so the state stays as it was.
                            int code = object.optInt("code");
                            if (code == 200) {
                                // Flips local state to match what was sent: 0 becomes 1 with the
                                // filled heart, and 1 becomes 0 with the empty one.
                                if (mRetrievalBeen.isCollected == 0){
                                    mRetrievalBeen.isCollected = 1;
                                    mIv_heart.setImageResource(R.mipmap.heart);
                                }else {
                                    mRetrievalBeen.isCollected = 0;
                                    mIv_heart.setImageResource(R.mipmap.unheart);
                                }
                                ArticleUpdateEvent event = new ArticleUpdateEvent();
                                event.mRetrievalBeen = mRetrievalBeen;
                                // The event carries this same object, so subscribers see the
                                // isCollected value just written.
                                EventBus.getDefault().post(event);
                            } else if (code == 100008) {
                                // On code 100008 the stored token is blanked, the login screen is
                                // started, and this activity is closed.
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                startActivity(new Intent(ArticleDetailActivity.this, LoginActivity.class));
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
            // A failure while building the request body is rethrown unchecked, and no request is
            // sent.
            throw new RuntimeException(e);
        }
    }

}
