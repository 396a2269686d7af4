/*
 * Shows one chapter of an image-and-text course. The starting Intent must carry a ChapterBeen
 * under "data". Its title fills the header, and CourseUtils.getMaterialBeen converts its materials
 * into the list that ImageTextAdapter renders.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.adapter.ImageTextAdapter;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.silent.ui.base.BaseActivity;

/**
 * 图文课程：按列表显示章节的资料(文字、标题、段落、图片)
 */
public class ImageTextActivity extends BaseActivity {

    private LinearLayout mLl_back;
    private TextView mTv_header_name;
    private RecyclerView mRecycle_image_text;
    private ImageTextAdapter mImageTextAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_image_text);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        // initData must follow initView, since it writes into the header and adapter that initView
        // creates.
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
        mRecycle_image_text = findViewById(R.id.recycle_image_text);
        mRecycle_image_text.setLayoutManager(new LinearLayoutManager(this));
        mImageTextAdapter = new ImageTextAdapter(this);
        mRecycle_image_text.setAdapter(mImageTextAdapter);
    }

    private void initData() {
        // Read with getSerializableExtra and cast, so the sender must put a Serializable
        // ChapterBeen under this key.
        ChapterBeen chapterBeen = (ChapterBeen) getIntent().getSerializableExtra("data");
        mTv_header_name.setText(chapterBeen.title);
        mImageTextAdapter.setMaterialBeenList(CourseUtils.getMaterialBeen(chapterBeen.materials));
    }
}
