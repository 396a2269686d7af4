/*
 * Shows an about screen with the app's version name and four rows. Each row opens LoadUrlActivity
 * with its own integer "type" extra, from 0 to 3. The back icon finishes the screen. onCreate has
 * to bind the views in initView before initEvent attaches the click handlers, because the handlers
 * are set on those fields. Each row ignores a click when AntiShakeUtils.isInvalidClick flags it.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.utils.APKVersionCodeUtils;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.silent.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    private RelativeLayout mRl_sdk;
    private RelativeLayout mRl_person_menu;
    private RelativeLayout mRl_user_protect;
    private RelativeLayout mRl_pri;
    private ImageView mIv_close;
    private TextView mTv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Order matters: initEvent dereferences the fields that initView assigns, so swapping the
        // two calls would throw a NullPointerException.
        initView();
        initEvent();
    }

    private void initEvent() {
        mIv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRl_pri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flagged click returns before any Intent is built, so rapid repeats don't stack
                // several LoadUrlActivity screens.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(AboutActivity.this, LoadUrlActivity.class);
                // The "type" value is the only thing that tells the four rows apart: rl_pri sends
                // 0, rl_user_protect 1, rl_person_menu 2 and rl_sdk 3.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        mRl_user_protect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(AboutActivity.this, LoadUrlActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        mRl_person_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(AboutActivity.this, LoadUrlActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        mRl_sdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(AboutActivity.this, LoadUrlActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mRl_sdk = (RelativeLayout) findViewById(R.id.rl_sdk);
        mRl_person_menu = (RelativeLayout) findViewById(R.id.rl_person_menu);
        mRl_user_protect = (RelativeLayout) findViewById(R.id.rl_user_protect);
        mRl_pri = (RelativeLayout) findViewById(R.id.rl_pri);
        mIv_close = (ImageView) findViewById(R.id.iv_back);
        mTv_version = (TextView) findViewById(R.id.tv_version);
        // Reads the version name through the application context and appends it directly after the
        // version string resource, with no separator added.
        String verName = APKVersionCodeUtils.getVerName(KonwledgeApplication.mContext);
        mTv_version.setText(getString(R.string.version)+verName);
    }


    /**
     * Answers true to the base class's status-color hook.
     */
    @Override
    protected boolean needChangeStatusColor() {
        return true;
    }

}
