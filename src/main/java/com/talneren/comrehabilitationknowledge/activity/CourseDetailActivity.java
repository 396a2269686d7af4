/*
 * Shows one course's detail screen and keeps the user's learning progress for it in step with the
 * server. The course id from the launching intent drives getCourseDetail, whose JSON is cached per
 * course and parsed into a CourseBeen that refreshUi renders; a cached copy, if present, is
 * rendered first. Tapping a chapter calls addCourse and getChapterRecord, which fills idMap and
 * learnIdMap and then opens a player, an image-text screen or a PDF. Progress goes to
 * saveLearningRecord on the first report for a chapter and to updateLearningRecord after that,
 * driven by a 5-second Handler loop for played chapters and by updatePlayTime2 for text and PDF
 * chapters. EventBus events bring the player position and purchase state back into this screen.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.adapter.LearnAdapter;
import com.talneren.comrehabilitationknowledge.adapter.TipsAdapter;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.talneren.comrehabilitationknowledge.data.CourseIdBeen;
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;
import com.talneren.comrehabilitationknowledge.data.SaveLearnBeen;
import com.talneren.comrehabilitationknowledge.data.UpdateLearnBeen;
import com.talneren.comrehabilitationknowledge.dialog.MemberDialog;
import com.talneren.comrehabilitationknowledge.download.DownloadListener;
import com.talneren.comrehabilitationknowledge.download.DownloadUtil2;
import com.talneren.comrehabilitationknowledge.event.BuyCourseEvent;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.event.PlayFinishPosition;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.CourseUtils;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.ResponseErrorsUtilS;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.SpacesItemDecoration;
import com.talneren.comrehabilitationknowledge.utils.TimeUtils;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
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
 * Every server call sends the saved token as a Bearer Authorization header, and a response code of
 * 100008 sends the user to LoginActivity.
 */
public class CourseDetailActivity extends BaseActivity {
    private LinearLayout mLl_back;
    private ImageView mIv_background;
    private TextView mTv_title;
    private TextView mTv_des;
    private TextView mTv_course_num;
    private TextView mTv_time;
    private TipsAdapter mTipsAdapter;
    private RecyclerView mRecycle_learn;
    private CourseBeen mCourseBeen;
    private LearnAdapter mLearnAdapter;
    private TextView mTv_buy;
    private ImageView mIv_course_type;
    private TextView mTv_course_type;
    private LinearLayout mLl_course_time;
    private TextView mTv_author;
    private TextView mTv_author_name;
    private NestedScrollView mNest;
    private RelativeLayout mRlProgress;
    /**
     * Course id read from the "course_id" extra, 0 when the extra is absent; it keys the cached
     * detail and is sent to the detail and last-record calls and in BuyCourseEvent.
     */
    private int mCourseId;
    /**
     * Chapter last opened in the video or audio player, whose position the timer reports; it is
     * set only for course types other than 3.
     */
    private ChapterBeen mChapterBeen;

    private TextView mTv_author_desc;
    private LinearLayout mLl_author_ins;

    @Override
    public void onResume() {
        super.onResume();
        getLastLearningRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Main-thread handler that reruns mRunnable every delay milliseconds, which is 5000, so once
     * every 5 seconds.
     */
    private Handler mHandler = new Handler();
    private int delay = 5000;

    /**
     * Maps a chapter id to its learning record detail id. A value of 0 means no detail record yet,
     * which makes the progress methods call saveLearningRecord instead of updateLearningRecord;
     * the save response then stores the new id here.
     */
    private HashMap<Integer, Integer> idMap = new HashMap<>();
    /**
     * Maps a chapter id to the learning_record_id returned by getChapterRecord; saveLearningRecord
     * sends it with a new detail record.
     */
    private HashMap<Integer, Integer> learnIdMap = new HashMap<>();

    /**
     * Last playback position reported by the player through PlayFinishPosition, treated as
     * milliseconds since it is divided by 1000 before sending; -1 means nothing to report, and it
     * is reset to -1 whenever a video or audio chapter is opened.
     */
    private int mcurrentPlayPosition = -1;

    /**
     * Id of the last learned chapter from getLastLearningRecord, -1 until that response arrives;
     * kept so refreshUi can apply it to an adapter built after the response.
     */
    private int mCurrentLearnChapterId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_course_detail);
        // Edge-to-edge drawing places content behind the system bars, so the root view is padded
        // by their insets to keep it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Order matters: initView must find the views before initEvent attaches listeners and
        // initData may render cached data into them.
        initView();
        initEvent();
        initData();
        // Starts the progress loop now; it sends nothing until a chapter has been opened and a
        // position reported.
        TimeUpdateItem();
        EventBus.getDefault().register(this);
    }

    private void TimeUpdateItem() {
        // Removing any pending run first keeps a single loop alive if this is called again.
        mHandler.removeCallbacks(mRunnable);
        updatePlayTime();
        mHandler.postDelayed(mRunnable, delay);
    }

    private Runnable mRunnable = new Runnable() {
        @Override

        public void run() {
            // Stops the loop once the activity is finishing; onDestroy also removes the pending
            // callback.
            if (isFinishing()) {
                return;
            }
            mHandler.removeCallbacks(mRunnable);
            updatePlayTime();
            mHandler.postDelayed(mRunnable, delay);
        }
    };

    private void initData() {
        Intent intent = getIntent();
        // Renders the cached course JSON at once when there is one, swapping the progress layout
        // for the content, then always asks the server; that response overwrites the cache and
        // renders again.
        if (intent != null) {
            mCourseId = intent.getIntExtra("course_id", 0);
            String courseDetail = SpUtil.getCourseDetail(this, mCourseId);
            Log.d("Jimmy_courseDetail","courseDetail:"+courseDetail);
            if (!TextUtils.isEmpty(courseDetail)) {
                mRlProgress.setVisibility(View.GONE);
                mTv_buy.setVisibility(View.VISIBLE);
                mNest.setVisibility(View.VISIBLE);
                mCourseBeen = new Gson().fromJson(courseDetail, CourseBeen.class);
                refreshUi();
            }
            getCourseDetail();
        }
    }

    /**
     * Rebuilds the whole screen from mCourseBeen. It runs once for cached data and again for the
     * server copy, and each run creates a new LearnAdapter through initLearn.
     */
    private void refreshUi() {
        mTv_author_name.setText(mCourseBeen.instructor);
        initLearn();
        Log.d("Jimmy_course", "mCourseBeen:" + mCourseBeen);
        Glide.with(this).load(mCourseBeen.coverUrl).into(mIv_background);
        mTv_title.setText(mCourseBeen.title);
        mTv_des.setText(mCourseBeen.summary);

        if (TextUtils.isEmpty(mCourseBeen.authorbio)) {
            mTv_author_desc.setVisibility(View.GONE);
        } else {
            mTv_author_desc.setVisibility(View.VISIBLE);
            mTv_author_desc.setText(mCourseBeen.authorbio);
        }

        // Course type 3 uses the image-text chapter count string and the author label; every other
        // type uses the plain count string and the speaker label.
        if (mCourseBeen.courseType == 3) {
            mTv_course_num.setText(getString(R.string.course_imagive_num, mCourseBeen.total));
            mTv_author.setText(getString(R.string.author));
        } else {
            mTv_course_num.setText(getString(R.string.course_num, mCourseBeen.total));
            mTv_author.setText(getString(R.string.speaker));
        }
        // totalDuration is passed to TimeUtils as a number of seconds.
        mTv_time.setText(getString(R.string.time_num, TimeUtils.convertSecondsToHoursAndMinutes(mCourseBeen.totalDuration)));
        // price is stored in hundredths and shown with two decimals, so 1990 becomes 19.90.
        mTv_buy.setText(getString(R.string.course_buy, String.format("%.2f", mCourseBeen.price / 100.0)));
        boolean can_show = false;
        // Types 1, 2 and 3 set the video, audio or image-text icon and label, and only type 3
        // hides the duration row; any other value leaves the icon, label and row as they were.
        switch (mCourseBeen.courseType) {
            case 1:
                mIv_course_type.setImageResource(R.mipmap.course_vedio);
                mTv_course_type.setText(getString(R.string.video));
                mLl_course_time.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIv_course_type.setImageResource(R.mipmap.course_audio);
                mTv_course_type.setText(getString(R.string.audio));
                mLl_course_time.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIv_course_type.setImageResource(R.mipmap.course_text);
                mTv_course_type.setText(getString(R.string.image_text));
                mLl_course_time.setVisibility(View.GONE);
                break;
        }
        // Chapters are unlocked through can_show when the course is bought or isFree is 1, and the
        // buy button is shown only in the other case.
        if (mCourseBeen.is_buy || mCourseBeen.isFree == 1) {
            mTv_buy.setVisibility(View.GONE);
            can_show = true;
        }
        else {
            mTv_buy.setVisibility(View.VISIBLE);
            can_show = false;
        }
        mLearnAdapter.setChapterBeenList(mCourseBeen.chapters, can_show);
        // Applies the last learned chapter if getLastLearningRecord answered before this adapter
        // existed; otherwise this passes -1.
        mLearnAdapter.setCurrentLearnId(mCurrentLearnChapterId);
        // An empty description hides the whole introduction block; otherwise its contents go to
        // the tips list.
        if(mCourseBeen.description.isEmpty()){
            mLl_author_ins.setVisibility(View.GONE);
        }else {
            mLl_author_ins.setVisibility(View.VISIBLE);
            mTipsAdapter.setTips(mCourseBeen.description);
        }

    }

    /**
     * Creates a fresh adapter for the course type and puts it in the chapter list. A chapter tap
     * both registers the course through addCourse and fetches that chapter's record, whose
     * response then opens it.
     */
    private void initLearn() {
        mLearnAdapter = new LearnAdapter(this, mCourseBeen.courseType);
        mRecycle_learn.setAdapter(mLearnAdapter);
        mLearnAdapter.setOnClickListener(new LearnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, ChapterBeen chapterBeen) {
                addCourse();
                getChapterRecord(chapterBeen);
            }
        });
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the price in whole units, price / 100.0, together with this
                // course's id.
                MemberDialog dialog = new MemberDialog(CourseDetailActivity.this, R.style.BottomSheetDialog, mCourseBeen.price / 100.0, 1, mCourseBeen.id, 0);
                dialog.show(CourseDetailActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop and EventBus delivery so neither reaches the activity after it
        // is destroyed.
        mHandler.removeCallbacks(mRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the views and sets up both lists; the scroll content, the buy button and the
     * introduction block start hidden until course data is rendered.
     */
    private void initView() {
        mLl_back = findViewById(R.id.ll_back);
        mIv_background = findViewById(R.id.iv_background);
        mTv_title = findViewById(R.id.tv_title);
        mTv_des = findViewById(R.id.tv_des);
        mTv_course_num = findViewById(R.id.tv_course_num);
        mTv_time = findViewById(R.id.tv_time);
        RecyclerView recycle_tips = findViewById(R.id.recycle_tips);
        recycle_tips.setLayoutManager(new LinearLayoutManager(this));
        // Tip rows are spaced by the x12 dimension, converted to whole pixels.
        int itemDecoration = getResources().getDimensionPixelOffset((R.dimen.x12));
        recycle_tips.addItemDecoration(new SpacesItemDecoration(itemDecoration));
        mTipsAdapter = new TipsAdapter(this);
        recycle_tips.setAdapter(mTipsAdapter);
        mRecycle_learn = findViewById(R.id.recycle_learn);
        mRecycle_learn.setLayoutManager(new LinearLayoutManager(this));
        mTv_buy = findViewById(R.id.tv_buy);
        mIv_course_type = findViewById(R.id.iv_course_type);
        mTv_course_type = findViewById(R.id.tv_course_type);
        mLl_course_time = findViewById(R.id.ll_course_time);
        mTv_author = findViewById(R.id.tv_author);

        mTv_author_name = findViewById(R.id.tv_author_name);
        mNest = findViewById(R.id.nest);
        mNest.setVisibility(View.GONE);
        mTv_buy.setVisibility(View.GONE);
        mRlProgress = findViewById(R.id.rl_progress);

        mTv_author_desc = findViewById(R.id.tv_author_desc);

        mLl_author_ins = findViewById(R.id.ll_author_ins);
        mLl_author_ins.setVisibility(View.GONE);


    }

    /**
     * Sends the course id as a JSON body to the addCourse endpoint; code 200 needs nothing
     * further. Because it starts on the same tap as getChapterRecord, its response also closes the
     * progress dialog that getChapterRecord opened.
     */
    private void addCourse() {
        CourseIdBeen courseIdBeen = new CourseIdBeen();
        courseIdBeen.course_id = mCourseBeen.id;
        Gson gson = new Gson();
        String requestBody = gson.toJson(courseIdBeen);
        Log.d("Jimmy_pay", "requestBody:" + requestBody);
        String authrization = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().addCourse(authrization, requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgrssUtil.dismass();
                String body = response.body();
                Log.d("Jimmy_addCourse", "body:" + body);
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.optInt("code");
                        if (code == 200) {
                        } else if (code == 100008) {
                            startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                        } else {
                            // Any other code is handed to ResponseErrorsUtilS.parseError with the
                            // raw body.
                            ResponseErrorsUtilS.parseError(KonwledgeApplication.mContext, body);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

            }
        });
    }

    /**
     * Shows the progress dialog, fetches this chapter's record, stores its ids and opens the
     * chapter according to the course type. The error, failure, empty-material and
     * already-downloaded PDF branches close the dialog here; the player and image-text branches do
     * not close it in this callback.
     */
    private void getChapterRecord(ChapterBeen chapterBeen) {
        ProgrssUtil.show(this);
        Log.d("Jimmy_detail", "id:" + mCourseBeen.id);
        String authrization = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().getChapterRecord(authrization, chapterBeen.id, mCourseBeen.id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_getChapterRecord", "body:" + body);
                if (body == null) {
                    ProgrssUtil.dismass();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.optInt("code");
                    if (code == 200) {
                        JSONObject data = json.optJSONObject("data");
                        int play_time = data.optInt("play_time");//已经播放的时间
                        int learning_record_id = data.optInt("learning_record_id");
                        // id is the learning record detail id, 0 when the chapter has none yet;
                        // storing it here lets the later progress calls choose between save and
                        // update.
                        int id = data.optInt("id");
                        idMap.put(chapterBeen.id, id);
                        learnIdMap.put(chapterBeen.id, learning_record_id);

                        // Video and audio chapters: remember the chapter for the timer and clear
                        // the old position so the previous chapter's time is not sent against this
                        // one, then pass play_time to the player.
                        if (mCourseBeen.courseType != 3) {
                            mChapterBeen = chapterBeen;
                            mcurrentPlayPosition = -1;
                            Intent intent = new Intent(CourseDetailActivity.this, VideoPlayActivity2.class);
                            intent.putExtra("data", chapterBeen);
                            intent.putExtra("url", mCourseBeen.coverUrl);
                            intent.putExtra("type", mCourseBeen.courseType);
                            intent.putExtra("play_time", play_time);
                            startActivity(intent);
                        } else {
                            //  mCourseBeen.son_type == 2转的是pdf,需要下载,其他的直接展示图文
                            if (mCourseBeen.son_type == 2) {
                                List<MaterialBeen> materialBeen = CourseUtils.getMaterialBeen(chapterBeen.materials);
                                // Only the first material is opened. With no materials nothing
                                // opens, and the progress dialog shown above is closed.
                                if (!materialBeen.isEmpty()) {
                                    MaterialBeen material = materialBeen.get(0);
                                    goToPdf(material);

                                    // Text and PDF chapters report progress once, on opening,
                                    // using the chapter's full duration.
                                    updatePlayTime2(chapterBeen);
                                } else {
                                    ProgrssUtil.dismass();
                                }
                            } else if (mCourseBeen.son_type == 3) {
                                Intent intent = new Intent(CourseDetailActivity.this, NewImageTextActivity.class);
                                intent.putExtra("data", chapterBeen);
                                startActivity(intent);
                                updatePlayTime2(chapterBeen);
                            } else {
                                Intent intent = new Intent(CourseDetailActivity.this, ImageTextActivity.class);
                                intent.putExtra("data", chapterBeen);
                                startActivity(intent);
                                updatePlayTime2(chapterBeen);

                            }


                        }
                        //有的已经播放过了,点进去还要拖动进度条到播放的位置
                    } else if (code == 100008) {
                        ProgrssUtil.dismass();
                        // The token is cleared before going to the login screen, so later calls do
                        // not send it again.
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    } else {
                        ProgrssUtil.dismass();
                        String msg = json.optString("msg");
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, msg);
                    }
                } catch (JSONException e) {
                    ProgrssUtil.dismass();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                ProgrssUtil.dismass();
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }

    /**
     * Reports a chapter that has no player position: its whole duration, cast to int, is sent as
     * the play time, saved as a new record when idMap holds 0 for it and updated otherwise.
     * getChapterRecord must have put the chapter into idMap before this runs.
     */
    private void updatePlayTime2(ChapterBeen chapterBeen) {
        Log.d("Jimmy_getChapterRecord", "chapterBeen.chapterId:" + chapterBeen.id);
        Log.d("Jimmy_getChapterRecord", "idMap.get(chapterBeen.id):" + idMap.get(chapterBeen.id));
        if (idMap.get(chapterBeen.id) == 0) {
            //没有学习记录,需要调用保存的接口
            saveLearningRecord(chapterBeen.id, (int) (chapterBeen.duration));

        } else {
            updateLearningRecord(chapterBeen.id, (int) (chapterBeen.duration));
        }
        Log.d("Jimmy_currentTime", "currentTime:" + chapterBeen.duration);
    }

    /**
     * Called by the 5-second loop. It skips when no position has been reported since the last
     * chapter opened or no chapter is set; otherwise it converts milliseconds to whole seconds, so
     * 125400 becomes 125, and saves or updates as updatePlayTime2 does. The same position is sent
     * again on every tick until the player reports a new one.
     */
    private void updatePlayTime() {
        if (mcurrentPlayPosition == -1) return;
        if(mChapterBeen == null) return;
        int currentTime = mcurrentPlayPosition / 1000;
        if (idMap.get(mChapterBeen.id) == 0) {
            //没有学习记录,需要调用保存的接口
            saveLearningRecord(mChapterBeen.id, currentTime);

        } else {
            updateLearningRecord(mChapterBeen.id, currentTime);
        }
        Log.d("Jimmy_currentTime", "currentTime:" + currentTime);
    }

    /**
     * Creates a detail record for the chapter with its course id and the learning_record_id from
     * learnIdMap. On code 200 the returned learning_record_detail_id replaces the 0 in idMap, so
     * the next report for this chapter goes to updateLearningRecord; a tick that runs before this
     * response arrives sends another save.
     */
    private void saveLearningRecord(int chapter_id, int playTime) {
        SaveLearnBeen learnBeen = new SaveLearnBeen();
        learnBeen.chapterId = chapter_id;
        learnBeen.playTime = playTime;
        learnBeen.courseId = mCourseBeen.id;
        learnBeen.learningRecordId = learnIdMap.get(chapter_id);
        Gson gson = new Gson();
        String requestBody = gson.toJson(learnBeen);
        Log.d("Jimmy_learning_record", "requestBody:" + requestBody);
        String authorization = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().saveLearningRecord(authorization, requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_learning_record", "save,body:" + body);
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.optInt("code");
                        if (code == 200) {
                            JSONObject data = json.optJSONObject("data");
                            int learning_record_detail_id = data.optInt("learning_record_detail_id");
                            idMap.put(chapter_id, learning_record_detail_id);
                        } else if (code == 100008) {
                            startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                        } else {
                            ResponseErrorsUtilS.parseError(KonwledgeApplication.mContext, body);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
            }
        });
    }
    //学习记录的id没有时为0

    private void updateLearningRecord(int activityPoolId, int playTime) {

        UpdateLearnBeen learnBeen = new UpdateLearnBeen();
        learnBeen.playTime = playTime;
        learnBeen.learningRecordDetailId = idMap.get(activityPoolId);
        Log.d("Jimmy_learning_record", "play_time:" + playTime);
        Gson gson = new Gson();
        String requestBody = gson.toJson(learnBeen);
        Log.d("Jimmy_pay", "requestBody:" + requestBody);
        String authrization = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().updateLearningRecord(authrization, requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_learning_record", "updateLearningRecord body:" + body);
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                        } else if (code == 100008) {
                            startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                        } else {
                            ResponseErrorsUtilS.parseError(KonwledgeApplication.mContext, body);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayFinishPosition playFinishPosition) {
        Log.d("Jimmy_position", "playFinishPosition.position:" + playFinishPosition.position);
        mcurrentPlayPosition = playFinishPosition.position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MemberEvent memberEvent) {
        Log.d("Jimmy_pay", "course_memberEvent:");
        mCourseBeen.is_buy = true;
        mTv_buy.setVisibility(View.GONE);
        mLearnAdapter.setBuy(mCourseBeen.is_buy);
        BuyCourseEvent buyCourseEvent = new BuyCourseEvent();
        buyCourseEvent.courseId = mCourseId;
        EventBus.getDefault().post(buyCourseEvent);
    }

    /**
     * Opens a PDF material from the app's private files if that copy exists, else downloads it and
     * opens the saved copy. The local name is the URL's last segment with its leading slash, so a
     * URL ending in /docs/a.pdf is looked up as a.pdf in a fixed pdf folder under getFilesDir().
     * The file reaches NewShowPdfActivity as a content URI from FileProvider.
     */
    private void goToPdf(MaterialBeen materialBeen) {
        String fileUrl = materialBeen.fileUrl;
        int i = fileUrl.lastIndexOf('/');
        String filePath = "";
        if (i != -1) {
            String filePathAfterDomain = fileUrl.substring(i);
            filePath = this.getFilesDir() + "/ashley" + "/DownloadFile" + "/pdf" + filePathAfterDomain;
        }
        // 创建一个 File 对象
        File file = new File(filePath);
        if (file.exists()) {
            ProgrssUtil.dismass();
            Intent intent = new Intent(this, NewShowPdfActivity.class);
            // The authority must match the FileProvider declared for the app, and the file must
            // lie in one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.talneren.knowledge.fileprovider", file);
            intent.setData(uri);
            startActivity(intent);
        } else {
            // The downloaded file is opened from whatever localPath DownloadUtil2 reports, not
            // from the path checked above.
            DownloadUtil2 downloadUtil2 = new DownloadUtil2();
            downloadUtil2.downloadFile(this, fileUrl, new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish(String localPath) {

                    Log.d("Jimmy_aid_download", "localPath:" + localPath);
                    // The work moves to the UI thread through runOnUiThread because it closes the
                    // dialog and starts an activity, and it is skipped once the activity is
                    // finishing.
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgrssUtil.dismass();

                                File file = new File(localPath);
                                Uri contentUri = FileProvider.getUriForFile(CourseDetailActivity.this, "com.talneren.knowledge.fileprovider", file);
                                Intent intent = new Intent(CourseDetailActivity.this, NewShowPdfActivity.class);
                                intent.setData(contentUri);
                                startActivity(intent);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String erroInfo) {
                    Log.d("Jimmy_aid_download", "erroInfo:" + erroInfo);
                    // On a failed download only the progress dialog is closed; no message is
                    // shown.
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgrssUtil.dismass();

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fetches the course; on code 200 it shows the content, caches the "course" JSON under
     * mCourseId and renders it. A null body returns without changing the screen, and other codes
     * show the server's msg as a toast.
     */
    private void getCourseDetail() {
        Log.d("Jimmy_detail", "id:" + mCourseId);
        String authrization = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().getCourseDetail(authrization, mCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_coursedetail", "body:" + body);
                if (body == null) return;
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.optInt("code");
                    if (code == 200) {
                        mRlProgress.setVisibility(View.GONE);
                        mTv_buy.setVisibility(View.VISIBLE);
                        mNest.setVisibility(View.VISIBLE);
                        JSONObject data = json.optJSONObject("data");
                        String courseJson = data.optString("course");
                        Log.d("Jimmy_courseDetail","course:"+courseJson);
                        SpUtil.putCourseDetail(KonwledgeApplication.mContext, mCourseId, courseJson);
                        mCourseBeen = new Gson().fromJson(courseJson, CourseBeen.class);
                        refreshUi();
                    } else if (code == 100008) {
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    } else {
                        String msg = json.optString("msg");
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }
    /**
     * Fetches the chapter last learned in this course and hands its id to the adapter when one
     * exists; otherwise refreshUi applies the stored id when the adapter is built. A null body is
     * ignored.
     */
    private void getLastLearningRecord() {
        Log.d("Jimmy_detail", "id:" + mCourseId);
        String authrization = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().getLastLearningRecord(authrization, mCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                Log.d("Jimmy_getChapterRecord", "body:" + body);
                if (body == null) return;
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.optInt("code");
                    if (code == 200) {
                        JSONObject data = json.optJSONObject("data");
                        // optInt yields 0 when chapter_id is absent from the data.
                        mCurrentLearnChapterId = data.optInt("chapter_id");
                        if(mLearnAdapter != null){
                            mLearnAdapter.setCurrentLearnId(mCurrentLearnChapterId);
                        }

                    } else if (code == 100008) {
                        ProgrssUtil.dismass();
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                    } else {
                        ProgrssUtil.dismass();
                        String msg = json.optString("msg");
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, msg);
                    }
                } catch (JSONException e) {
                    ProgrssUtil.dismass();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

            }
        });
    }

}
