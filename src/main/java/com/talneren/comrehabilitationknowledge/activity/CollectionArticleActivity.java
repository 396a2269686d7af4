/*
 * Lists the user's favourite articles. onCreate shows the stored list at once, then
 * getCollectionList fetches the server copy and saves its collection_info string with SpUtil.
 * showArticle then redraws from ArticleUtils.getMyCollection rather than from the response. An
 * ArticleUpdateEvent on the EventBus triggers the same refetch. Tapping an item opens
 * ArticleDetailActivity with its RetrievalBeen under "data".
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
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.talneren.comrehabilitationknowledge.event.ArticleUpdateEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.ArticleUtils;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我收藏的文章：先显示本地保存的列表，再从服务器刷新
 */
public class CollectionArticleActivity extends BaseActivity {

    private LinearLayout mLl_back;
    private TextView mTv_header_name;
    private RecyclerView mRecycle_article;
    private ArticleAdapter mArticleAdapter;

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
        // The stored copy is shown before the request, so the list has content while the reply is
        // pending.
        showArticle();
        getCollectionList();
        // The registration lasts until onDestroy, so events posted while another screen is in
        // front still refresh this list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 详情页改了收藏状态，重新获取收藏列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleUpdateEvent articleUpdateEvent) {
        // Each event sends its own request, so several events in a row send several requests.
        getCollectionList();
    }

    private void initView() {
        mLl_back = findViewById(R.id.ll_back);
        mTv_header_name = findViewById(R.id.tv_header_name);
        mTv_header_name.setText(R.string.collection_articles);
        mRecycle_article = findViewById(R.id.recycle_article);
        mRecycle_article.setLayoutManager(new LinearLayoutManager(this));
        mArticleAdapter = new ArticleAdapter(this);
        mRecycle_article.setAdapter(mArticleAdapter);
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
                Intent intent = new Intent(CollectionArticleActivity.this, ArticleDetailActivity.class);
                // putExtra with an object requires RetrievalBeen to be Serializable or Parcelable.
                intent.putExtra("data", retrievalBeen);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取收藏列表，保存后刷新显示
     */
    public void getCollectionList() {
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().getCollectionList(token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("getCollectionList", "body:" + body);
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The collection_info string is saved unparsed; an absent field saves ""
                        // through optString. The adapter is then filled only through showArticle.
                        SpUtil.putCollectionList(KonwledgeApplication.mContext, data.optString("collection_info"));
                        showArticle();
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(CollectionArticleActivity.this, LoginActivity.class));
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // This request shows no progress dialog, so a failure only toasts and the stored
                // list stays on screen.
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }

    private void showArticle() {
        List<RetrievalBeen> collectionList = ArticleUtils.getMyCollection();
        mArticleAdapter.setRetrievalBeenList(collectionList);
        // An empty list hides the RecyclerView instead of showing an empty adapter.
        mRecycle_article.setVisibility(collectionList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
