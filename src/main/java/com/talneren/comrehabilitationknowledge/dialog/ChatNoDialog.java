/*
 * Shows a bottom sheet listing retrieved reference items and opens a detail screen for the item
 * the user taps. The constructor inflates the layout, installs it, then takes the sheet behavior
 * from the view's parent. initView builds the list and its adapter, and only then does initEvent
 * attach the click handler to that adapter. A tap chooses BookActivity, ArticleActivity or
 * BlogActivity from the item's docType, passes the item under the key "data", and closes the
 * sheet.
 */
package com.talneren.comrehabilitationknowledge.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.ArticleActivity;
import com.talneren.comrehabilitationknowledge.activity.BlogActivity;
import com.talneren.comrehabilitationknowledge.activity.BookActivity;
import com.talneren.comrehabilitationknowledge.adapter.DialogArticleAdapter;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;
import com.talneren.comrehabilitationknowledge.utils.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * 参考内容
 */

public class ChatNoDialog extends BottomSheetDialog {
    private Context mContext;
    private final View mBottomView;
    private final View mParentView;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Kept by reference and handed unchanged to the adapter in initView; nothing in this dialog
     * edits the list.
     */
    private List<RetrievalBeen> mRetrievalBeenList;
    private DialogArticleAdapter mDialogArticleAdapter;

    public ChatNoDialog(@NonNull Context context, int themeResId, List<RetrievalBeen> retrievalBeen) {
        super(context, themeResId);

        mContext = context;
        mRetrievalBeenList = retrievalBeen;

        mBottomView = LayoutInflater.from(context).inflate(R.layout.chat_no, null);
        setContentView(mBottomView);
        // The parent exists only after setContentView has put the view inside the sheet container,
        // so this step must follow that call. BottomSheetBehavior.from reads the behavior from
        // that container.
        mParentView = (View) mBottomView.getParent();
        mDialogBehavior = BottomSheetBehavior.from(mParentView);
        // initView must run before initEvent, because initEvent registers its listener on the
        // adapter that initView creates. In the other order mDialogArticleAdapter is still null
        // and the constructor throws NullPointerException.
        initView();
        initEvent();
    }

    private void initEvent() {
        mDialogArticleAdapter.setOnClickListener(new DialogArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View inflate, int adapterPosition, RetrievalBeen retrievalBeen) {
                Log.d("Jimmy_docType", "retrievalBeen.docType:" + retrievalBeen.docType);
                // A null docType becomes the empty string, since a switch on a null String throws
                // NullPointerException. An empty or unrecognised type matches no case, so no
                // screen opens, but the dismiss call below still closes the sheet.
                switch (retrievalBeen.docType == null ? "" : retrievalBeen.docType) {
                    case "book":
                        Intent intent = new Intent(mContext, BookActivity.class);
                        intent.putExtra("data", retrievalBeen);
                        mContext.startActivity(intent);
                        break;
                    case "article":
                        Intent intent1 = new Intent(mContext, ArticleActivity.class);
                        intent1.putExtra("data", retrievalBeen);
                        mContext.startActivity(intent1);
                        break;
                    case "blog":
                        Intent intent2 = new Intent(mContext, BlogActivity.class);
                        intent2.putExtra("data", retrievalBeen);
                        mContext.startActivity(intent2);
                        break;
                }
                dismiss();
            }
        });
    }

    private void initView() {
        // findViewById works here only because the constructor has already called setContentView.
        RecyclerView recycle_article = findViewById(R.id.recycle_article);
        recycle_article.setLayoutManager(new LinearLayoutManager(getContext()));
        mDialogArticleAdapter = new DialogArticleAdapter(getContext());
        recycle_article.setAdapter(mDialogArticleAdapter);
        mDialogArticleAdapter.setRetrievalBeenList(mRetrievalBeenList);
    }

    /**
     * The peek height is set to the full screen height, so the sheet opens at full size rather
     * than partly peeking. The view height is only logged; before the first layout pass it is
     * usually 0.
     */
    public void show(Activity context) {
        int height = mBottomView.getHeight();
        int screenHeight = ScreenUtil.getScreenHeight(context);
        Log.d("Jimmy_bottom", "height:" + height);
        Log.d("Jimmy_bottom", "screenHeight:" + screenHeight);
        mDialogBehavior.setPeekHeight(screenHeight);
        show();
    }

    /**
     * Only passes the call to the superclass. The item click handler calls it after starting the
     * chosen activity.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
