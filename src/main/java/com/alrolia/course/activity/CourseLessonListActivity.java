/*
 * Shows one course's header, its teachers and its lesson rows, and opens the screen that fits the
 * row a user taps. A presenter loads the data for courseId and calls back into the View methods
 * here. showCourseDetail stores the server time and watch type that showTeachers and the lesson
 * rows read later, so it needs to arrive first. Loads start on first init, on pull-to-refresh, on
 * retry after a network error and on return with request code 1. A tap goes through a mobile-data
 * check, then openLesson picks a screen by item type and live state; type 6 first fetches a room
 * config and hands it to GsLiveManager.
 */
package com.alrolia.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.ajzbase.utils.Toasts;
import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.commonbase.view.CustomDialog;
import com.alrolia.course.R;
import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseLessonDetailVO;
import com.alrolia.course.bean.CourseLessonTeacherVO;
import com.alrolia.course.bean.CourseVodParamsVO;
import com.alrolia.course.bean.GroupRoomConfigVO;
import com.alrolia.course.interfaces.IAPPGroupLive;
import com.alrolia.course.interfaces.ICourseLessonContract;
import com.alrolia.course.presenter.CourseLessonPresenterImpl;
import com.alrolia.course.view.CourseListItemDecoration;
import com.alrolia.listener.LoadingPopupsObserver;
import com.alrolia.network.API;
import com.alrolia.report.Report;
import com.alrolia.utils.Null;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.callerex.gsl.gslsaascore.GsLiveManager;
import com.callerex.gsl.gslsaascore.router.LiveParams;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseLessonListActivity extends CommonBaseActivity implements ICourseLessonContract.View, View.OnClickListener {

    private ICourseLessonContract.Presenter presenter;

    /**
     * Course whose lessons are shown; read from the "courseId" extra, -1 when absent, and passed
     * to every presenter load.
     */
    private long courseId;

    /**
     * Panel shown in place of the refresh layout after a network error; showLessons and
     * showEmptyLessons hide it again.
     */
    private RelativeLayout networkContainer;
    private TextView retryView;

    public CourseLessonListActivity() {
        super(R.layout.course_activity_lesson_list);
    }

    /**
     * Maps the course watch type to its label resource for the header badge; any value other than
     * 0, 1, 3 and 4, including 2, gives empty text.
     */
    private String getWatchStateText(int watchState){
        switch (watchState){
            case 0:
                return getString(R.string.course_lesson_watch_state_live);
            case 1:
                return getString(R.string.course_lesson_watch_state_vod);
            case 3:
                return getString(R.string.course_lesson_watch_state_test);
            case 4:
                return getString(R.string.course_lesson_watch_state_ss);
            default:
                return "";
        }
    }

    /**
     * Badge background for the same watch types; 0, 3 and any unlisted value share one color, so
     * only 1 and 4 differ from it.
     */
    private int getWatchStateColor(int watchState){
        switch (watchState){
            case 0:
                return Color.parseColor("#ffff3200");
            case 1:
                return Color.parseColor("#ffff9c00");
            case 3:
                return Color.parseColor("#ffff3200");
            case 4:
                return Color.parseColor("#ff454553");
            default:
                return Color.parseColor("#ffff3200");
        }
    }

    /**
     * Watch type from the last showCourseDetail; showTeachers uses value 4 to decide whether an
     * empty teacher list hides the section.
     */
    private int watchType;

    private TextView watchTypeView;

    /**
     * Server time from the last showCourseDetail, compared with lesson start times both in the
     * rows and in openLesson; 0 until the detail arrives.
     */
    private long sysTime;

    private TextView teachersContainerView;

    private LinearLayout emptyView;

    private SmartRefreshLayout refreshLayout;

    private TextView titleView;

    private RecyclerView teacherRecyclerView;

    private RecyclerView lessonRecyclerView;

    private TextView classBeginView;

    private TextView classEndView;

    private LessonAdapter lessonAdapter;

    private TeacherAdapter teacherAdapter;

    /**
     * Formats epoch milliseconds with the default locale and time zone as year, month and day
     * joined by Chinese date characters, for the course start and end dates.
     */
    private String formatDate(long timestamp) {
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(timestamp));
    }

    /**
     * Sets up the horizontal teacher strip with an empty adapter so it has something to bind
     * before showTeachers supplies data.
     */
    private void initTeacherList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherAdapter = new TeacherAdapter(this);
        teacherAdapter.setData(Collections.emptyList());
        CourseListItemDecoration itemDecoration = new CourseListItemDecoration(0, 16, 0);
        teacherRecyclerView.addItemDecoration(itemDecoration);
        teacherRecyclerView.setLayoutManager(linearLayoutManager);
        teacherRecyclerView.setAdapter(teacherAdapter);
    }

    /**
     * Pull-to-refresh closes the header at once and only then asks for a reload, so the list
     * updates later through the View callbacks, with no spinner shown.
     */
    private void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                presenter.loadLessons(courseId);
            }
        });
    }

    /**
     * Sets up the vertical lesson list. Nested scrolling is off so the list scrolls with the
     * refresh layout around it. Exam rows reach onItemClick, which opens the exam analysis screen;
     * live rows reach onItemStateClick, which goes through the network check first.
     */
    private void initLessonList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lessonAdapter = new LessonAdapter(this);
        lessonAdapter.setData(Collections.<CourseLessonDetailVO>emptyList());
        // Passes the current sysTime, which is 0 at layout time; showLessons passes it again once
        // the course detail has set it.
        lessonAdapter.setSysTime(sysTime);
        CourseListItemDecoration itemDecoration = new CourseListItemDecoration(
                Color.parseColor("#FFDFE0E6"),
                1,
                1);
        lessonRecyclerView.addItemDecoration(itemDecoration);
        lessonRecyclerView.setLayoutManager(linearLayoutManager);
        lessonRecyclerView.setAdapter(lessonAdapter);
        lessonRecyclerView.setNestedScrollingEnabled(false);
        lessonAdapter.setOnItemClickListener(new LessonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, CourseLessonDetailVO vo, int position) {
                CourseExamAnalysisActivity.start(CourseLessonListActivity.this, vo.getItemName(), vo.getId());
            }

            @Override
            public void onItemStateClick(View view, final CourseLessonDetailVO vo, int position) {
                onLessonClick(vo);
            }
        });
    }

    /**
     * Asks before playing over mobile data: only when Wi-Fi is off and mobile data is on does a
     * dialog appear, and only its continue button opens the lesson, with the mobile-data flag
     * true. Any other network state opens the lesson straight away with the flag false.
     */
    private void onLessonClick(final CourseLessonDetailVO vo){
        if(!NetworkUtils.isWifiConnected() && NetworkUtils.isMobileData()){
            CustomDialog dialog = new CustomDialog(CourseLessonListActivity.this);
            dialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
                @Override
                public void onClick(CustomDialog dialog, View view) {
                    if(R.id.tv_continue == view.getId()) {
                        dialog.dismiss();
                        openLesson(vo, true);
                    } else if(R.id.tv_pause == view.getId()){
                        dialog.dismiss();
                    }
                }
            });
            // Not cancelable, so the dialog closes only through its continue or pause button.
            dialog.setCancelable(false);
            dialog.showWithLayout(R.layout.course_layout_check_network_dialog);
        } else {
            openLesson(vo, false);
        }
    }

    /**
     * Chooses the screen by item type. For types 0 and 4, a live state from 1 to 5 opens a live
     * screen and any other state opens on-demand playback. Type 5 always opens its own live
     * screen, type 6 loads a room config first, and other types do nothing.
     */
    private void openLesson(CourseLessonDetailVO vo, boolean isB4gEnable){
        if (0 == vo.getItemType()) {
            // lessonStatus starts as the server's live state and is changed only for state 1 close
            // to the start time.
            int lessonStatus = vo.getLiveState();
            // The check 1 <= state < 6 covers states 1 to 5.
            if (1 <= vo.getLiveState() && 6 > vo.getLiveState()) {
                if (1 == vo.getLiveState()) {
                    // Same half-hour rule as the rows: 1800000 ms is 30 minutes, so a lesson
                    // starting at 10:00 with server time 9:40 is passed on as state 8 rather than
                    // 1, matching the label the user saw in the list.
                    if (sysTime > vo.getItemStartTime() - 1800000L) {
                        lessonStatus = 8;
                    }
                }
                CourseLiveActivity.start(this, courseId, vo.getId(), vo.getItemName(), lessonStatus,
                        vo.getItemStartTime(), vo.getItemEndTime(), vo.getItemTeacherName(), isB4gEnable);
            } else {
                CourseVodActivity.start(CourseLessonListActivity.this, courseId, vo.getId(), vo.getItemName(),
                        vo.getItemTeacherName(), isB4gEnable);
            }
        } else if (4 == vo.getItemType()) {
            // Type 4 in a live state carries start, end and server time in the params object; the
            // playback branch below builds a smaller one and passes its fields one by one.
            if (1 <= vo.getLiveState() && 6 > vo.getLiveState()) {
                CourseVodParamsVO paramsVO = new CourseVodParamsVO();
                paramsVO.setCourseId(courseId);
                paramsVO.setLessonId(vo.getId());
                paramsVO.setLessonType(vo.getItemType());
                paramsVO.setLessonName(vo.getItemName());
                paramsVO.setItemStartTime(vo.getItemStartTime());
                paramsVO.setItemEndTime(vo.getItemEndTime());
                paramsVO.setSysTime(sysTime);
                paramsVO.setTeacherName(vo.getItemTeacherName());
                paramsVO.setB4GEnable(isB4gEnable);
                CourseSSLiveActivity.start(this, paramsVO);
            } else {
                CourseVodParamsVO paramsVO = new CourseVodParamsVO();
                paramsVO.setCourseId(courseId);
                paramsVO.setLessonId(vo.getId());
                paramsVO.setLessonType(vo.getItemType());
                paramsVO.setLessonName(vo.getItemName());
                paramsVO.setTeacherName(vo.getItemTeacherName());
                paramsVO.setB4GEnable(isB4gEnable);
                CourseVodActivity.start(this, paramsVO.getCourseId(), paramsVO.getLessonId(),
                        paramsVO.getLessonName(), paramsVO.getTeacherName(), isB4gEnable);
            }
        } else if (5 == vo.getItemType() ) {
            // Type 5 goes to its live screen whatever the live state, passing sysTime along with
            // the start and end times.
            CourseXNLiveActivity.start(CourseLessonListActivity.this, courseId, vo.getId(), vo.getItemName(),
                    sysTime, vo.getItemStartTime(), vo.getItemEndTime(), vo.getItemTeacherName(), isB4gEnable);
        } else if (6 == vo.getItemType() ){
            //小班课直播
            loadGroupRoomConfig(String.valueOf(vo.getId())); //相当于 lessonId
        }
    }

    /**
     * Fetches the room config on an IO thread and handles it on the main thread; bindToLifecycle
     * ties the subscription to this activity's lifecycle. A null body and any error show the same
     * toast and start nothing.
     */
    private void loadGroupRoomConfig(final String lessonId) {
        API.BUSINESS.create(IAPPGroupLive.class)
                .getRoomConfig(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new LoadingPopupsObserver<GroupRoomConfigVO>(this) {
                    @Override
                    protected void onSuccess(GroupRoomConfigVO groupRoomConfigVO) {
                        if (groupRoomConfigVO == null) {
                            Toasts.show("获取直播间配置失败，请稍后重试");
                            return;
                        }
                        // The SDK is initialised with the returned app id and config before start,
                        // and this happens again on every type 6 tap.
                        CourseLessonListActivity.this.initGroupLive(groupRoomConfigVO.getAppLiveFix(), groupRoomConfigVO.getAppId());
                        CourseLessonListActivity.this.startGroupLive(groupRoomConfigVO);
                    }
                    @Override
                    protected void onFailure(Throwable throwable) {
                        Toasts.show("获取直播间配置失败，请稍后重试");
                    }
                });
    }

    /**
     * Copies the room config into LiveParams field by field; expire arrives as a string and is
     * parsed to a long, with a missing value becoming -1.
     */
    private void startGroupLive(GroupRoomConfigVO vo) {
        LiveParams liveParams = new LiveParams();
        liveParams.appId = vo.getAppId();
        liveParams.liveId = vo.getLiveId();
        liveParams.roomId = vo.getRoomId();
        liveParams.userId = vo.getUserId();
        liveParams.userName = vo.getUserName();
        liveParams.expire = Long.parseLong(Null.nonNullOr(vo.getExpire(), "-1"));
        liveParams.requestId = vo.getRequestId();
        liveParams.tokenExpire = vo.getTokenExpire();
        liveParams.random = vo.getRandom();
        liveParams.sign = vo.getSign();
        liveParams.role = vo.getRole();
        liveParams.userGroup = vo.getUserGroup();
        GsLiveManager.getInstance().start(this, liveParams);
    }

    private void initRefreshHeader() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);

        // The key matches the one start() writes; a missing extra gives -1, which is still sent to
        // the presenter.
        courseId = intent.getLongExtra("courseId", -1L);

        // The presenter is created here with this activity as its View; every load path below
        // calls it.
        presenter = new CourseLessonPresenterImpl(this);
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        // The spinner is shown for the first load and for retries; callbacks such as hideLoading,
        // showCourseDetail and the error methods hide it.
        showSpinner();
        presenter.loadLessons(courseId);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();

        // Views are looked up before the init helpers run, because those helpers use refreshLayout
        // and both recycler views.
        networkContainer = findViewById(R.id.rl_network_container);
        retryView = findViewById(R.id.tv_retry);
        refreshLayout = findViewById(R.id.srl_lesson_refresh);

        ImageView backView = findViewById(R.id.iv_back);
        TextView navTitleView = findViewById(R.id.tv_nav_title);

        titleView = findViewById(R.id.tv_title);
        watchTypeView = findViewById(R.id.tv_watch_type);
        classBeginView = findViewById(R.id.tv_class_begin);
        classEndView = findViewById(R.id.tv_class_end);
        teachersContainerView = findViewById(R.id.tv_teachers_container);
        teacherRecyclerView = findViewById(R.id.rv_teachers);
        lessonRecyclerView = findViewById(R.id.rv_lessons);
        emptyView = findViewById(R.id.ll_empty_list);

        backView.setOnClickListener(this);
        // Only pull-to-refresh is used; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        navTitleView.setText(R.string.course_detail_text);

        initRefreshHeader();
        initRefreshListener();
        initTeacherList();
        initLessonList();
    }

    /**
     * Fills the header and stores sysTime and watchType; both must be set before showTeachers and
     * showLessons run to take effect there.
     */
    @Override
    public void showCourseDetail(CourseDetailVO vo) {
        hideSpinner();
        titleView.setText(vo.getCourseName());
        watchTypeView.setText(getWatchStateText(vo.getWatchType()));
        watchTypeView.setBackgroundColor(getWatchStateColor(vo.getWatchType()));
        classBeginView.setText(formatDate(vo.getClassBegin()));
        classEndView.setText(formatDate(vo.getClassEnd()));
        sysTime = vo.getSysTime();
        watchType = vo.getWatchType();
    }

    @Override
    public void showTeachers(List<CourseLessonTeacherVO> teachers) {
        // Only watch type 4 with no teachers hides the section; for any other type an empty list
        // still shows the heading with nothing under it.
        if (4 == watchType && teachers.isEmpty()) {
            teachersContainerView.setVisibility(View.GONE);
            teacherRecyclerView.setVisibility(View.GONE);
            teacherAdapter.setData(Collections.<CourseLessonTeacherVO>emptyList());
        } else {
            teachersContainerView.setVisibility(View.VISIBLE);
            teacherRecyclerView.setVisibility(View.VISIBLE);
            teacherAdapter.setData(teachers);
        }
    }

    /**
     * Shows the list area, clears the retry click so the hidden retry text does nothing, and
     * toggles the empty view on the list size. Rows and sysTime are pushed together so the
     * half-hour rule uses the latest server time.
     */
    @Override
    public void showLessons(List<CourseLessonDetailVO> lessons) {
        retryView.setOnClickListener(null);
        refreshLayout.setVisibility(View.VISIBLE);
        networkContainer.setVisibility(View.GONE);
        if (lessons.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        lessonAdapter.setData(lessons);
        lessonAdapter.setSysTime(sysTime);
    }

    /**
     * Switches from the error panel back to the list area with the empty view showing; the adapter
     * is left as it was.
     */
    @Override
    public void showEmptyLessons() {
        retryView.setOnClickListener(null);
        refreshLayout.setVisibility(View.VISIBLE);
        networkContainer.setVisibility(View.GONE);
        hideSpinner();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The retry text gets its click only here, so onClick sees tv_retry only while the error panel
     * is showing.
     */
    @Override
    public void showNetworkError() {
        hideSpinner();
        retryView.setOnClickListener(this);
        refreshLayout.setVisibility(View.GONE);
        networkContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideSpinner();
    }

    /** A failed load that is neither the network's nor a 403 leaves the list empty; a pull reloads it. */
    @Override
    public void showApiError() {
        showEmptyLessons();
    }

    @Override
    public void showUnknownError() {
        showEmptyLessons();
    }

    /**
     * Shared click handler for the back button and the retry text; retry shows the spinner and
     * reloads like the first load.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            onBackPressed();
        } else if (R.id.tv_retry == id) {
            showSpinner();
            presenter.loadLessons(courseId);
        }
    }

    /**
     * Holds its own copy of the teacher list; setData ignores null and keeps the previous rows.
     */
    private static class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherHolder> {

        private Context context;

        private List<CourseLessonTeacherVO> teachers = new ArrayList<>();

        private TeacherAdapter(Context context) {
            this.context = context;
        }

        private void setData(List<CourseLessonTeacherVO> teachers) {
            if (null == teachers) {
                return;
            }
            this.teachers.clear();
            this.teachers.addAll(teachers);
            notifyDataSetChanged();
        }

        @Override
        public TeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(context)
                    .inflate(R.layout.course_layout_lesson_teacher_list_item, parent, false);
            return new TeacherHolder(contentView);
        }

        @Override
        public void onBindViewHolder(TeacherHolder holder, int position) {
            CourseLessonTeacherVO vo = teachers.get(position);
            // Each bind loads the avatar through Glide, cropped to a circle, with the default
            // header image while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.course_header_normal)
                    .error(R.drawable.course_header_normal);
            RequestBuilder<Drawable> builder = Glide.with(context).load(vo.getHeaderUrl());
            builder.apply(options);
            builder.into(holder.headerView);
            holder.nameView.setText(vo.getName());
        }

        @Override
        public int getItemCount() {
            return teachers.size();
        }

        static class TeacherHolder extends RecyclerView.ViewHolder {

            ImageView headerView;

            TextView nameView;

            private TeacherHolder(View itemView) {
                super(itemView);

                headerView = itemView.findViewById(R.id.iv_header);
                nameView = itemView.findViewById(R.id.tv_teacher_name);
            }
        }
    }

    /**
     * Lesson rows keyed by item type: types 0, 2, 4, 5 and 6 bind as live rows, 1 as exam rows and
     * 3 as unsupported rows. Clicks go back to the activity through OnItemClickListener, and
     * sysTime drives the ready state.
     */
    private static class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonHolder> {

        private Context context;

        private OnItemClickListener itemClickListener;

        private List<CourseLessonDetailVO> lessons = new ArrayList<>();

        private long sysTime;

        /**
         * Scratch counter for getLessonIndexText; each numbered row recounts it from zero, so its
         * value between binds carries nothing.
         */
        private int lessonIndex = 0;

        /**
         * Label for a live state: 2 and 3 share one, 4 and 5 share another, 8 is the ready state
         * derived in bindLiveItem, and 7 or any unknown value reads as not started.
         */
        private String getLiveStateText(int status) {
            switch (status) {
                case 1:
                    return context.getString(R.string.course_lesson_live_state_not_start);
                case 2:
                case 3:
                    return context.getString(R.string.course_lesson_live_state_living);
                case 4:
                case 5:
                    return context.getString(R.string.course_lesson_live_state_upload);
                case 6:
                    return context.getString(R.string.course_lesson_live_state_vod);
                case 8:
                    return context.getString(R.string.course_lesson_live_state_ready);
                default:
                    return context.getString(R.string.course_lesson_live_state_not_start);
            }
        }

        /**
         * Text color per live state: states 2, 3 and 8 use one color, every other state another.
         */
        private int getLiveStateColor(int status) {
            switch (status) {
                case 1:
                    return Color.parseColor("#ff454553");
                case 2:
                case 3:
                    return Color.parseColor("#ffff3200");
                case 4:
                case 5:
                case 6:
                    return Color.parseColor("#ff454553");
                case 8:
                    return Color.parseColor("#ffff3200");
                default:
                    return Color.parseColor("#ff454553");
            }
        }

        /**
         * Numbered types (0, 2, 4, 5, 6) take their place among the numbered rows up to this one,
         * so a row keeps its number however often it is bound. Types 1 and 3 get the exam mark
         * instead. For types [0, 1, 4] this gives "1 .", the exam mark, then "2 .".
         */
        private String getLessonIndexText(int position) {
            CourseLessonDetailVO vo = lessons.get(position);
            if ((vo.getItemType() == 0 || 2 == vo.getItemType() || 4 == vo.getItemType()
                    || 5 == vo.getItemType()|| 6 == vo.getItemType())) {
                lessonIndex = 0;
                // The row at position n scans n + 1 items, so the cost of a bind grows with its
                // position.
                for (int i = 0; i <= position; i++) {
                    int type = lessons.get(i).getItemType();
                    if (type == 0 || 2 == type || 4 == type || 5 == type || 6 == type) {
                        lessonIndex++;
                    }
                }
                return lessonIndex + " .";
            }
            return context.getString(R.string.course_lesson_exam_mark);
        }

        private LessonAdapter(Context context) {
            this.context = context;
        }

        /**
         * Exam state 0 gets the not-started label and color; any other value, negatives included,
         * gets the look label.
         */
        private String getExamStateText(int state){
            if(0 == state){
                return context.getString(R.string.course_lesson_exam_state_not_start);
            } else {
                return context.getString(R.string.course_lesson_exam_state_look);
            }
        }

        private int getExamStateColor(int state){
            if(0 == state){
                return Color.parseColor("#ffbebec1");
            } else {
                return Color.parseColor("#ffff3200");
            }
        }

        /**
         * Copies the given rows into the adapter's own list and redraws all of them; null is
         * ignored and leaves the old rows in place.
         */
        public void setData(List<CourseLessonDetailVO> lessons) {
            if (null == lessons) {
                return;
            }
            lessonIndex = 0;
            this.lessons.clear();
            this.lessons.addAll(lessons);
            notifyDataSetChanged();
        }

        @Override
        public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(context)
                    .inflate(R.layout.course_layout_lesson_list_item, parent, false);
            return new LessonHolder(contentView);
        }

        /**
         * Live-style row. Type 5 shows only the start date, hides the state label and uses a fixed
         * teacher text; the other types show the time range, the teacher's name and the state
         * label.
         */
        private void bindLiveItem(final LessonHolder holder, int position) {
            CourseLessonDetailVO vo = lessons.get(position);
            holder.numberView.setText(getLessonIndexText(position));
            holder.titleView.setText(vo.getItemName());
            holder.titleView.setTextColor(Color.parseColor("#ff282829"));
            String timeText;
            if (5 == vo.getItemType()){
                timeText = formatTime(vo.getItemStartTime(), "MM月dd日");
            } else {
                // Non-type-5 rows show a range such as month-day 10:00 - 11:30, with the end given
                // only as hours and minutes.
                timeText = formatTime(vo.getItemStartTime(), "MM月dd日HH:mm") + " - " + formatTime(vo.getItemEndTime(), "HH:mm");
            }
            holder.timeView.setText(timeText);
            if (5 == vo.getItemType()){
                holder.liveStateView.setVisibility(View.GONE);
                holder.teacherNameView.setText("校内老师");
            } else {
                holder.liveStateView.setVisibility(View.VISIBLE);
                holder.teacherNameView.setText(vo.getItemTeacherName());
            }
            holder.teacherNameView.setVisibility(View.VISIBLE);
            // Only state 1 is adjusted, and only in this local copy; the lesson object keeps 1,
            // which openLesson checks again on tap.
            int liveState = vo.getLiveState();
            if (1 == vo.getLiveState()) {
                if (this.sysTime > vo.getItemStartTime() - 1800000) {//系统时间晚于开播前半小时，显示为直播准备中
                    liveState = 8;
                }
            }
            holder.liveStateView.setText(getLiveStateText(liveState));
            holder.liveStateView.setTextColor(getLiveStateColor(liveState));
            // The listener reads the holder's adapter position at click time, so it reports the
            // row's current item even if rows have shifted since binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != LessonAdapter.this.itemClickListener) {
                        LessonAdapter.this.itemClickListener.onItemStateClick(holder.itemView, LessonAdapter.this.lessons.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Exam row: a full date-time range, no teacher, and a state label and color taken from
         * examState.
         */
        private void bindExamItem(final LessonHolder holder, int position) {
            CourseLessonDetailVO vo = lessons.get(position);
            holder.numberView.setText(getLessonIndexText(position));
            holder.titleView.setText(vo.getItemName());
            // Both ends carry month and day, unlike live rows, whose end shows only the time.
            String timeText = formatTime(vo.getItemStartTime(), "MM月dd日HH:mm");
            timeText += " - " + formatTime(vo.getItemEndTime(), "MM月dd日HH:mm");
            holder.timeView.setText(timeText);
            holder.teacherNameView.setVisibility(View.GONE);
            holder.liveStateView.setVisibility(View.VISIBLE);
            holder.liveStateView.setText(getExamStateText(vo.getExamState()));
            holder.liveStateView.setTextColor(getExamStateColor(vo.getExamState()));
            if(0 == vo.getExamState()){//0 表示考试暂未开放，点击只上报事件
                holder.itemView.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Report.INSTANCE.reportEvent("course_lesson_list_exam_in_developing");
                    }
                });
            } else {//非0时点击进入答题卡界面
                // Opens through onItemClick and also reports the same event as the closed state
                // does.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != LessonAdapter.this.itemClickListener) {
                            LessonAdapter.this.itemClickListener.onItemClick(holder.itemView, LessonAdapter.this.lessons.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                        }
                        Report.INSTANCE.reportEvent("course_lesson_list_exam_in_developing");
                    }
                });
            }
        }

        /**
         * Type 3 row: time range only, with no teacher or state label; a tap shows a not-supported
         * toast and reports the event.
         */
        private void bindNormalItem(final LessonHolder holder, int position) {
            CourseLessonDetailVO vo = lessons.get(position);
            holder.numberView.setText(getLessonIndexText(position));
            holder.titleView.setText(vo.getItemName());
            String timeText = formatTime(vo.getItemStartTime(), "MM月dd日HH:mm");
            timeText += " - " + formatTime(vo.getItemEndTime(), "MM月dd日HH:mm");
            holder.timeView.setText(timeText);
            holder.teacherNameView.setVisibility(View.GONE);
            holder.liveStateView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toasts.show(R.string.course_lesson_list_item_state_not_support);
                    Report.INSTANCE.reportEvent("course_lesson_list_exam_in_developing");
                }
            });
        }

        /**
         * An empty or null pattern falls back to year, month and day; every caller here passes
         * one, such as "MM月dd日HH:mm" for month, day, hour and minute.
         */
        private String formatTime(long timestamp, String pattern) {
            String patternStr = "yyyy年MM月dd日";
            if (!TextUtils.isEmpty(pattern)) {
                patternStr = pattern;
            }
            SimpleDateFormat format = new SimpleDateFormat(patternStr, Locale.getDefault());
            return format.format(new Date(timestamp));
        }

        /**
         * Dispatches on item type; an unlisted type binds nothing.
         */
        @Override
        public void onBindViewHolder(LessonHolder holder, int position) {
            CourseLessonDetailVO vo = lessons.get(position);
            int lessonType = vo.getItemType();
            switch (lessonType) {
                case 0:
                    bindLiveItem(holder, position);
                    break;
                case 2:
                    bindLiveItem(holder, position);
                    break;
                case 4:
                    bindLiveItem(holder, position);
                    break;
                case 5://校内直播
                    bindLiveItem(holder, position);
                    break;
                case 6:
                    bindLiveItem(holder, position);
                    break;
                case 1://考试
                    bindExamItem(holder, position);
                    break;
                case 3:
                    bindNormalItem(holder, position);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return lessons.size();
        }

        /**
         * Stored only for the half-hour check in bindLiveItem and triggers no redraw of its own;
         * in showLessons it follows setData, whose redraw binds the rows.
         */
        public void setSysTime(long sysTime) {
            this.sysTime = sysTime;
        }

        private void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * onItemClick serves exam rows and onItemStateClick serves live rows.
         */
        interface OnItemClickListener {
            void onItemClick(View itemView, CourseLessonDetailVO vo, int position);

            void onItemStateClick(View itemView, CourseLessonDetailVO vo, int position);
        }

        static class LessonHolder extends RecyclerView.ViewHolder {

            private TextView numberView;

            private TextView titleView;

            private TextView timeView;

            private TextView teacherNameView;

            private TextView liveStateView;

            private LessonHolder(View itemView) {
                super(itemView);

                numberView = itemView.findViewById(R.id.tv_number);
                titleView = itemView.findViewById(R.id.tv_title);
                timeView = itemView.findViewById(R.id.tv_time);
                teacherNameView = itemView.findViewById(R.id.tv_teacher_name);
                liveStateView = itemView.findViewById(R.id.tv_live_state);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Initialises the live SDK with the application context and app id, then with the returned
     * config, logging off; startGroupLive must come after it.
     */
    private void initGroupLive(String appLiveFix, String appId) {
        GsLiveManager.getInstance().init(Utils.getApp(), appId);
        GsLiveManager.getInstance().initConfig(appLiveFix);
        GsLiveManager.getInstance().setLogEnable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 reloads the lessons whatever the result code and skips the superclass;
        // every other code goes to super.
        if (1 == requestCode) {
            showSpinner();
            presenter.loadLessons(courseId);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Launches this screen; the courseId extra it writes is the one onInitIntent reads.
     */
    public static void start(Context context, long courseId) {
        Intent intent = new Intent(context, CourseLessonListActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected String getTimeEventName() {
        return "lesson_list_timeEvent";
    }

    @Override
    protected String getPageId() {
        return null;
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
