/*
 * Lists the user's courses from a locally cached course string and refreshes that cache from the
 * server on every resume. initData parses the string stored in SpUtil with CourseUtils and hands
 * the list to the adapter. getMyCourse stores the server's data.data string on code 200 and then
 * calls initData again. On code 100008 it clears the token, opens LoginActivity and calls
 * exitLoginActivity. Tapping a course opens CourseDetailActivity with only its course_id.
 * getCourseDetail instead passes the course's JSON text as a "data" extra.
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
import com.talneren.comrehabilitationknowledge.adapter.CourseAdapter;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCourseActivity extends BaseActivity {

    private TextView mTv_header_name;
    private LinearLayout mLl_back;
    private CourseAdapter mCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_all_course);
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initView must create the adapter first, because initEvent sets its click listener and
        // initData fills it.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // Renders whatever is cached at once, so the list appears before the network refresh
        // started in onResume comes back.
        List<CourseBeen> courseBeenList = CourseUtils.getCourseList(SpUtil.getMyCourse(AllCourseActivity.this));
        mCourseAdapter.setCourseBeenList(courseBeenList);
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCourseAdapter.setOnClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CourseBeen courseBeen) {
                Intent intent = new Intent(AllCourseActivity.this, CourseDetailActivity.class);
                // Only the id is passed here; the detail screen has to obtain the rest itself.
                intent.putExtra("course_id", courseBeen.course_id);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mLl_back = (LinearLayout) findViewById(R.id.ll_back);
        mTv_header_name = (TextView) findViewById(R.id.tv_header_name);
        mTv_header_name.setText(R.string.course);
        RecyclerView recycleCourse = (RecyclerView) findViewById(R.id.recycle_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AllCourseActivity.this);
        recycleCourse.setLayoutManager(layoutManager);
        mCourseAdapter = new CourseAdapter(AllCourseActivity.this);
        recycleCourse.setAdapter(mCourseAdapter);
    }

    /**
     * Shows a progress indicator and fetches one course. Both callbacks dismiss the indicator, and
     * onResponse does so before inspecting the body.
     */
    private void getCourseDetail(int id) {
        ProgrssUtil.show(this);
        Log.d("Jimmy_detail", "id:" + id);
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this)
                .getApiRequest()
                .getCourseDetail(token, id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        ProgrssUtil.dismass();
                        String body = response.body();
                        Log.d("Jimmy_coursedetail", "body:" + body);
                        // A null body, which Retrofit gives for non-2xx replies, returns with no
                        // message; the indicator is already dismissed.
                        if (body == null) return;

                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optInt yields 0 when "code" is missing, so such a reply takes the
                            // else branch and toasts "msg", or an empty string if "msg" is absent.
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // The nested "course" value is forwarded as text under the "data"
                                // extra; CourseDetailActivity then parses it.
                                String course = data.optString("course");
                                Intent intent = new Intent(AllCourseActivity.this, CourseDetailActivity.class);
                                intent.putExtra("data", course);
                                startActivity(intent);
                            } else if (code == 100008) {
                                // Clearing the stored token before LoginActivity starts keeps
                                // later requests from reusing it.
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                startActivity(new Intent(AllCourseActivity.this, LoginActivity.class));
                                ActiivtyStack.getScreenManager().exitLoginActivity();
                            } else {
                                String msg = jsonObject.optString("msg");
                                ToastUtil.showCenterToast(KonwledgeApplication.mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
                        ProgrssUtil.dismass();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from a
        // detail screen reloads the list.
        getMyCourse();
    }

    private void getMyCourse() {
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this)
                .getApiRequest()
                .getMyCourse(token)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String body = response.body();
                        Log.d("Jimmy_getMyCourse", "body:" + body);
                        // Null or empty bodies are ignored. No progress indicator is shown on this
                        // path, so there is nothing to dismiss.
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.optInt("code");
                            // "data" is read before the code check but is only used in the 200
                            // branch.
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (code == 200) {

                                // The inner "data" is stored as text. For
                                // {"code":200,"data":{"data":[...]}}, optString returns the
                                // array's JSON text, which initData then re-parses.
                                String courses = data.optString("data");
                                SpUtil.putMyCourse(KonwledgeApplication.mContext, courses);
                                initData();
                            }
                            else if (code == 100008) {
                                SpUtil.putToken(KonwledgeApplication.mContext, "");
                                startActivity(new Intent(AllCourseActivity.this, LoginActivity.class));
                                ActiivtyStack.getScreenManager().exitLoginActivity();
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
    }
}
