/*
 * Shows the member subscription screen. If the stored user's subscriptionType is 1, it shows the
 * unlock panel with month and year plan choices; otherwise it shows the subscribed panel with the
 * days left until subscriptionEnd. Tapping a plan records it in mStatus, highlights that plan, and
 * reveals its detail block and the pay button. Tapping pay opens a MemberDialog priced from
 * mStatus. While registered on EventBus, a MemberEvent makes the screen show a payment-complete
 * toast and close. initView must run before initEvent and initData, because both use the fields it
 * fills.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.UserBeen;
import com.talneren.comrehabilitationknowledge.dialog.MemberDialog;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.utils.DateUtils;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.comrehabilitationknowledge.utils.UserManager;
import com.talneren.silent.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity extends BaseActivity {

    private RelativeLayout mRl_month_sub;
    private LinearLayout mLl_month_sub;
    private RelativeLayout mRl_year_sub;
    private LinearLayout mLl_year_sub;
    private TextView mTv_pay;
    private RelativeLayout mRl_unlock_member;
    private LinearLayout mLl_locked_member;
    private TextView mTv_member_type;
    private TextView mTv_exp_date;
    /**
     * Selected plan: 0 until a plan is tapped, 1 for month, 2 for year; it is read only by the pay
     * handler.
     */
    private int mStatus = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_member);
        // Pads the root view by the system bar insets, so content drawn edge to edge is not hidden
        // behind the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        initEvent();
        initData();
        // Paired with the unregister in onDestroy; the subscriber method below receives
        // MemberEvent only while this registration holds.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping and calling into this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        UserBeen userInfo = UserManager.getInstance().getUserInfo(KonwledgeApplication.mContext);
        // With no stored user, both panels keep the state initView gave them: the unlock panel as
        // laid out, the subscribed panel hidden.
        if (userInfo == null){
            return;
        }
        if (userInfo.subscriptionType == 1){
            mRl_unlock_member.setVisibility(View.VISIBLE);
            mLl_locked_member.setVisibility(View.GONE);
        }else {
            mRl_unlock_member.setVisibility(View.GONE);
            mLl_locked_member.setVisibility(View.VISIBLE);
            mTv_member_type.setText(getString(R.string.subscribed));
            // The day count comes from DateUtils for subscriptionEnd and is formatted into the
            // exp_date string resource.
            int exprieDay = DateUtils.getExprieDay(userInfo.subscriptionEnd);
            mTv_exp_date.setText(getString(R.string.exp_date,exprieDay));
        }
    }

    private void initEvent() {
        mRl_month_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month and year handlers mirror each other. The chosen row gets the w16
                // background, the other row gets the f2f3f5 one, and only the chosen detail block
                // is shown.
                mStatus = 1;
                mRl_month_sub.setBackground(ContextCompat.getDrawable(MemberActivity.this, R.drawable.w16_line_bg));
                mRl_year_sub.setBackground(ContextCompat.getDrawable(MemberActivity.this, R.drawable.f2f3f5_line_bg2));
                mLl_month_sub.setVisibility(View.VISIBLE);
                mLl_year_sub.setVisibility(View.GONE);
                mTv_pay.setVisibility(View.VISIBLE);
            }
        });
        mRl_year_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatus = 2;
                mRl_month_sub.setBackground(ContextCompat.getDrawable(MemberActivity.this, R.drawable.f2f3f5_line_bg2));
                mRl_year_sub.setBackground(ContextCompat.getDrawable(MemberActivity.this, R.drawable.w16_line_bg));
                mLl_month_sub.setVisibility(View.GONE);
                mLl_year_sub.setVisibility(View.VISIBLE);
                mTv_pay.setVisibility(View.VISIBLE);
            }
        });
        mTv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button stays hidden until a plan is tapped, so mStatus is 1 or 2 here. A
                // value of 1 gives 39.0; 2, or any other value, gives 399.0.
                double payAmt = mStatus == 1 ? 39.0 : 399.0;
                // The amount and mStatus are handed to the dialog, which is shown against this
                // activity.
                MemberDialog dialog = new MemberDialog(MemberActivity.this,
                        R.style.BottomSheetDialog, payAmt, 2, 0,mStatus);
                dialog.show(MemberActivity.this);
            }
        });
    }

    private void initView() {
        LinearLayout ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_header_name = findViewById(R.id.tv_header_name);
        tv_header_name.setText(R.string.my_subscribe);
        mRl_month_sub = findViewById(R.id.rl_month_sub);
        mLl_month_sub = findViewById(R.id.ll_month_sub);
        // Both plan detail blocks and the pay button start hidden, so nothing can be paid before a
        // plan is chosen.
        mLl_month_sub.setVisibility(View.GONE);
        mRl_year_sub = findViewById(R.id.rl_year_sub);
        mLl_year_sub = findViewById(R.id.ll_year_sub);
        mLl_year_sub.setVisibility(View.GONE);
        mTv_pay = findViewById(R.id.tv_pay);
        mTv_pay.setVisibility(View.GONE);
        mRl_unlock_member = findViewById(R.id.rl_unlock_member);
        mLl_locked_member = findViewById(R.id.ll_locked_member);
        // The subscribed panel starts hidden; initData reveals it for users whose subscriptionType
        // is not 1.
        mLl_locked_member.setVisibility(View.GONE);
        mTv_member_type = findViewById(R.id.tv_member_type);
        mTv_exp_date = findViewById(R.id.tv_exp_date);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MemberEvent memberEvent) {
        Log.d("Robin_pay", "onEventMainThread memberEvent");
        ToastUtil.showCenterToast(KonwledgeApplication.mContext, "支付完成");
        finish();
    }
}
