/*
 * Lists the reference articles for one chat history, passed as a ChatBeen in the "data" extra. It
 * first shows whatever list ArticleUtils returns for the history id, then posts that id to the
 * chat-details endpoint. On success it stores the returned article data through SpUtil under that
 * id and rebuilds the list. Tapping an item opens an article, blog or book screen by docType.
 * While registered on EventBus, each ArticleUpdateEvent copies a changed collected flag into the
 * matching list items. mRetrievalList is shared between showArticle, which replaces it, and the
 * event handler, which edits its items.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.adapter.ArticleAdapter;
import com.talneren.comrehabilitationknowledge.data.ChatBeen;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.talneren.comrehabilitationknowledge.event.ArticleUpdateEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.ArticleUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 相关文章activity
 * */
public class ReferenceArticleActivity extends BaseActivity {

    private LinearLayout mLl_back;
    private TextView mTv_header_name;
    private RecyclerView mRecycle_article;
    private ArticleAdapter mArticleAdapter;
    /**
     * Replaced wholesale by each showArticle call; the event handler edits the items of whichever
     * list is current.
     */
    private List<RetrievalBeen> mRetrievalList;
    private ChatBeen mChatBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_collection_article);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        initEvent();
        initData();
        // Registered after initData has set mRetrievalList through showArticle, so the handler
        // never sees an unset list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleUpdateEvent articleUpdateEvent) {
        // Matches on chuckId and copies isCollected into every item with that id; no items are
        // added or removed.
        for (RetrievalBeen retrievalBeen : mRetrievalList) {
            if (retrievalBeen.chuckId.equals(articleUpdateEvent.mRetrievalBeen.chuckId)) {
                retrievalBeen.isCollected = articleUpdateEvent.mRetrievalBeen.isCollected;
            }
        }
    }

    private void initData() {
        Serializable data = getIntent().getSerializableExtra("data");
        mChatBeen = (ChatBeen) data;
        // Shows the list that is already available, then getChatDos refreshes it once the response
        // arrives.
        showArticle();
        getChatDos();

    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mArticleAdapter.setOnClickListener(new ArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, RetrievalBeen retrievalBeen) {
                // Only article, blog and book types open a screen; other or null docType values
                // are ignored on tap.
                switch (retrievalBeen.docType == null ? "" : retrievalBeen.docType) {
                    case "article":
                        Intent articleIntent = new Intent(ReferenceArticleActivity.this, ArticleActivity.class);
                        articleIntent.putExtra("data", retrievalBeen);
                        startActivity(articleIntent);
                        break;
                    case "blog":
                        Intent blogIntent = new Intent(ReferenceArticleActivity.this, BlogActivity.class);
                        blogIntent.putExtra("data", retrievalBeen);
                        startActivity(blogIntent);
                        break;
                    case "book":
                        Intent bookActivity = new Intent(ReferenceArticleActivity.this, BookActivity.class);
                        bookActivity.putExtra("data", retrievalBeen);
                        startActivity(bookActivity);
                        break;
                }
            }
        });
    }

    private void initView() {
        mLl_back = findViewById(R.id.ll_back);
        mTv_header_name = findViewById(R.id.tv_header_name);
        mTv_header_name.setText(R.string.reference_articles);
        mRecycle_article = findViewById(R.id.recycle_article);
        mRecycle_article.setLayoutManager(new LinearLayoutManager(this));
        mArticleAdapter = new ArticleAdapter(this);
        mRecycle_article.setAdapter(mArticleAdapter);
    }

    /**
     * 访问聊天记录详情接口
     */
    public void getChatDos() {
        JSONObject requestBody = new JSONObject();
        try {
            // The id is sent as a string; for example, historyId 42 gives {"history_id":"42"}.
            requestBody.put("history_id", mChatBeen.historyId + "");
            Log.d("getChatDos", "requestBody:" + requestBody.toString());
            // The auth header is "Bearer " followed by the token SpUtil holds.
            String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
            HttpManager httpManager = HttpManager.init(this);
            Call<String> call = httpManager.getApiRequest().getChatDos(token, requestBody.toString());
            // Enqueued asynchronously, so the callbacks run after onCreate has returned.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String body = response.body();
                    Log.d("getChatDos", "body:" + body);
                    // An empty or null body is ignored without any message; Retrofit's body() is
                    // null for unsuccessful HTTP responses.
                    if (!TextUtils.isEmpty(body)){
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.optInt("code");
                            // Code 200 carries the article payload at data.data. It is stored as a
                            // string keyed by the history id, and the list is then rebuilt through
                            // showArticle.
                            if (code == 200) {
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                String articleData = dataObj.optString("data");
                                SpUtil.putArticle(KonwledgeApplication.mContext,mChatBeen.historyId,articleData);
                                showArticle();
                            }else if (code == 100008) {
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                Intent intent = new Intent(ReferenceArticleActivity.this, LoginActivity.class);
                                startActivity(intent);
                                ActiivtyStack.getScreenManager().exitLoginActivity();
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                    // After a network failure, shows the error toast and dismisses the shared
                    // progress indicator.
                    ProgrssUtil.dismass();
                }
            });

        } catch (JSONException e) {
            // A JSONException from building the request is rethrown unchecked, so it surfaces as a
            // crash rather than being dropped.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the list for the current history id, hands it to the adapter and hides the
     * RecyclerView when the list is empty; getRetrievalList must return a non-null list.
     */
    private void showArticle() {
        mRetrievalList = ArticleUtils.getRetrievalList(mChatBeen.historyId);
        mArticleAdapter.setRetrievalBeenList(mRetrievalList);
        if (mRetrievalList.isEmpty()) {
            mRecycle_article.setVisibility(View.GONE);
        } else {
            mRecycle_article.setVisibility(View.VISIBLE);
        }
    }
}
