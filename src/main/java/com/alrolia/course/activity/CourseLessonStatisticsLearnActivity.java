/*
 * Shows a teacher's learning statistics for one lesson of a course, and lets the teacher switch to
 * another lesson. The course tree arrives as JSON in the starting intent; onInitIntent parses it
 * and onInitLayout builds the views and loads the chosen lesson. loadLesson stores the lesson in
 * the shared lesson field and picks one of three layouts: exam stats with a paged student list,
 * three learning tabs in a ViewPager, or an empty notice. The student list comes from the exam
 * presenter, which calls back into the show* methods; those methods fill one list that the adapter
 * also holds. The lesson picker in the title bar reuses loadLesson.
 */
package com.alrolia.course.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrolia.ajzbase.utils.Toasts;
import com.alrolia.base.BaseActivity;
import com.alrolia.course.BaseFragment;
import com.alrolia.course.R;
import com.alrolia.course.bean.api.coach.course.Chapter;
import com.alrolia.course.bean.api.coach.course.ChapterInfo;
import com.alrolia.course.bean.api.coach.course.CoachLessonStat;
import com.alrolia.course.bean.api.coach.course.CourseDetail;
import com.alrolia.course.bean.api.coach.course.Lesson;
import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;
import com.alrolia.course.bean.api.coach.exam.StudentsVO;
import com.alrolia.course.dialog.CourseLessonLearnStatisticsTipsDialog;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnBaseFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnEmptyFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnHomeworkFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnTestFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnWatchFragment;
import com.alrolia.course.interfaces.ICourseLessonExamStatisticsContract;
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract;
import com.alrolia.course.popups.ChapterLessonSelectorPopups;
import com.alrolia.course.popups.ChapterSelectorBean;
import com.alrolia.course.popups.LessonSelectorBean;
import com.alrolia.course.popups.LessonSelectorPopups;
import com.alrolia.course.presenter.CourseLessonStatisticsExamPresenterImpl;
import com.alrolia.course.recycler.adapter.CourseLessonStatisticsExamListAdapter;
import com.alrolia.helper.ViewHolder;
import com.alrolia.report.Report;
import com.alrolia.utils.Null;
import com.alrolia.view.AJZText;
import com.alrolia.view.FrameOverlayLayout;
import com.alrolia.view.overlay.LoadingOverlay;
import com.alrolia.view.overlay.ThrowableOverlay;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Screen for one lesson's statistics. It is also the view for both contracts and the refresh and
 * load-more listener for its own list, so presenter results and pull gestures all land in the
 * methods below.
 */
public class CourseLessonStatisticsLearnActivity extends BaseActivity implements ICourseLessonStatisticsContract.View,
        ICourseLessonExamStatisticsContract.View,
        View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Views are looked up in onInitLayout, after the lesson data is checked, so this stays null
     * when the screen closes early.
     */
    private Views views;

    /**
     * Passed through to the presenter and the tab fragments with each lesson id, and reported when
     * the screen closes.
     */
    private int courseId;

    /**
     * Read only for its haveChapter flag; a null value here makes onInitLayout finish the screen.
     */
    private CourseDetail courseDetail;

    /**
     * 章节，课时，内容
     */
    private List<Chapter> chapters;

    /**
     * 标识有无章节，默认无
     */
    private boolean hasChapter = false;

    /**
     * 当前章节序号
     */
    private int chapterIndex;
    /**
     * 当前课时的序号
     */
    private int lessonIndex;
    /**
     * 当前课时的数据
     */
    private Lesson lesson;

    /**
     * Pages for the learning tabs, rebuilt by setupFragments for each lesson; pagerAdapter reads
     * its count and items from this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set up in initViewPager before any lesson loads, because setupFragments calls
     * notifyDataSetChanged on it.
     */
    private FragmentPagerAdapter pagerAdapter;

    /**
     * 学生集合
     */
    private List<StudentsVO.StudentBean> students;
    /**
     * 适配器
     */
    private CourseLessonStatisticsExamListAdapter studentAdapter;

    /**
     * 排序字段
     */
    private String sortField = null;

    /**
     * Created only after the intent data parses; onRefresh and onLoadMore check it for null before
     * use.
     */
    private CourseLessonStatisticsExamPresenterImpl examPresenter;

    /**
     * Set in onCreate; onDestroy reports the time since then in milliseconds as timeEvent.
     */
    private long startTime;

    /**
     * The layout id goes to the base class, which inflates it before onInitLayout looks up views.
     */
    public CourseLessonStatisticsLearnActivity() {
        super(R.layout.course_lesson_learn_statistics_activity);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        // On missing data or missing parts, a toast is shown and courseDetail, chapters and
        // examPresenter stay null; onInitLayout then closes the screen.
        courseId = intent.getIntExtra("course_id", 0);
        // The JSON string put in by start; chapter_index and lesson_index choose the first lesson
        // shown and default to 0.
        String courseData  = intent.getStringExtra("course_data");
        chapterIndex = intent.getIntExtra("chapter_index", 0);
        lessonIndex = intent.getIntExtra("lesson_index", 0);
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing extra ends up in the toast branch
        // below.
        LessonsBeanVO lessonsBeanVO = gson.fromJson(courseData, LessonsBeanVO.class);
        if (lessonsBeanVO == null) {
            Toasts.show("数据异常，请稍后再试");
            return;
        }
        CourseDetail courseDetail = lessonsBeanVO.getCourseDetail();
        List<Chapter> chapters = lessonsBeanVO.getChapters();
        if (courseDetail == null || chapters == null) {
            Toasts.show("数据异常，请稍后再试");
            return;
        }
        this.courseDetail = courseDetail;
        this.chapters = chapters;
        examPresenter = new CourseLessonStatisticsExamPresenterImpl(this);
    }

    @Override
    protected void onInitLayout() {
        // courseDetail is null only when onInitIntent failed, so the screen closes before any view
        // or list is touched.
        if (courseDetail == null) {
            finish();
            return;
        }
        views = new Views(this);

        // Setup order matters: the list and switch must exist before an exam lesson starts a load,
        // and the pager adapter must exist before setupFragments notifies it.
        bindTipsClick();
        showStudentNameTip();
        initRecyclerView();
        bindOnlyNotJoinSwitch();
        setupIndicator(new String[]{"看课情况", "课中练习", "精选精练"});
        initViewPager();
        views.titleBar.setOnClickListener(this);

        // A haveChapter value of 1 means the course has chapters; null or any other value treats
        // the course as a single list of lessons stored in chapter 0.
        Integer haveChapter = courseDetail.getHaveChapter();
        if (haveChapter != null && haveChapter == 1) {
            hasChapter = true;
            // The chapter index from the intent is used without a range check, so the caller must
            // pass a valid position in chapters.
            ChapterInfo chapterInfo = chapters.get(chapterIndex).getChapterInfo();
            if (chapterInfo != null) {
                views.chapterText.setVisibility(View.VISIBLE);
                views.chapterText.setText(chapterInfo.getChapterName());
            }
            loadLesson(chapterIndex, lessonIndex);
        } else {
            hasChapter = false;
            views.chapterText.setVisibility(View.GONE);
            // Without chapters, the chapter index from the intent is ignored and chapter 0 is
            // always used.
            loadLesson(0, lessonIndex);
        }
    }

    /**
     * The adapter keeps the same students list, so the show* methods change this list in place and
     * then notify the adapter.
     */
    private void initRecyclerView() {
        students = new ArrayList<>();
        studentAdapter = new CourseLessonStatisticsExamListAdapter(this, students);

        views.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        views.recyclerView.setAdapter(studentAdapter);
    }

    /**
     * Fills the three exam numbers. A value that is missing or below its limit is shown as "-".
     * For example, a total score of -1, a join count of -1 or an average of 0 all give "-". An
     * average of 87.6 gives "87", because the cast to int drops the fraction.
     */
    private void fillExamStats() {
        // The stat object may be null; then the total score stays null and shows "-".
        CoachLessonStat coachLessonStat = lesson.getCoachLessonStat();

        Integer totalScore = null;
        if (coachLessonStat != null) {
            totalScore = coachLessonStat.getExamTotalScore();
        }

        String totalScoreStr = "-";
        if (totalScore != null && totalScore >= 0) {
            totalScoreStr = String.valueOf(lesson.getCoachLessonStat().getExamTotalScore());
        }
        views.totalScoreText.setText(totalScoreStr);

        int examJoinCount = lesson.getExamJoinCount();
        if (examJoinCount < 0) {
            views.joinCountText.setText("-");
        } else {
            views.joinCountText.setText(String.valueOf(examJoinCount));
        }

        float examAverageScore = lesson.getExamAverageScore();

        if (examAverageScore <= 0) {
            views.averageScoreText.setText("-");
        } else {
            views.averageScoreText.setText(String.valueOf((int) examAverageScore));
        }
    }

    private void bindOnlyNotJoinSwitch() {
        // A checked switch sorts the list by "finish_time_length"; unchecked clears the sort
        // field, so the presenter gets null.
        views.onlyNotJoinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!views.onlyNotJoinSwitch.isChecked()) {
                sortField = null;
            } else {
                sortField = "finish_time_length";
            }

            // The list is emptied before reloading, so the student list restarts from the first
            // page and the overlay checks see an empty list. The adapter is told at once, so rows
            // of the old list are not bound while the reload runs.
            students.clear();
            studentAdapter.notifyDataSetChanged();

            // Uses the lesson shown now; this listener can only fire after a lesson has loaded,
            // since the switch belongs to the exam layout.
            examPresenter.reloadStudents(courseId, lesson.getId(), sortField);
        });
    }

    private void bindTipsClick() {
        views.tipsIcon.setOnClickListener(view -> {
            CourseLessonLearnStatisticsTipsDialog.showDialog(CourseLessonStatisticsLearnActivity.this);
        });
    }

    /**
     * FragmentPagerAdapter with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab
     * reaches the resumed state.
     */
    private void initViewPager() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Reports tab events when a page is created: position 0 reports all three tab
                // events, 1 the exercise and homework events, and 2 only the homework event.
                switch (position) {
                    case 0:
                        Report.INSTANCE.reportEvent("lesson_Learning_situation_watch_video");
                        Report.INSTANCE.reportEvent("lesson_Learning_situation_Exercise");
                        Report.INSTANCE.reportEvent("lesson_Learning_situation_homework");
                        break;
                    case 1:
                        Report.INSTANCE.reportEvent("lesson_Learning_situation_Exercise");
                        Report.INSTANCE.reportEvent("lesson_Learning_situation_homework");
                        break;
                    case 2:
                        Report.INSTANCE.reportEvent("lesson_Learning_situation_homework");
                        break;
                }
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags pages by this id and reuses a tagged fragment instead
                // of calling getItem. Using the fragment's hash gives each new fragment from
                // setupFragments its own id, so the old page at that position is not reused.
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                /**
                 * 当使用viewpager和fragment时，
                 * 重写FragmentPagerAdapter类的getItemPosition()方法，返回值改为POSITION_NONE，
                 * 这样在notifyDataSetChanged()调用时，系统就会自动重新加载子视图
                 */
                return POSITION_NONE;
            }
        };
        views.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 已知为测试课时，决定显示内容
     */
    private void showExamContent() {
        // The learning tabs are hidden for exam lessons in both branches below; only the exam
        // block or the empty notice is shown.
        views.indicator.setVisibility(View.GONE);
        views.divider.setVisibility(View.GONE);
        views.learnContent.setVisibility(View.GONE);

        // A total score of 0 or more counts as an exam with data. Stats are filled and the first
        // page of students loads with the current sort field. A negative score shows the empty
        // notice.
        if (lesson.getExamTotalScore() >= 0) {
            views.emptyLessonLayout.setVisibility(View.GONE);
            views.examContent.setVisibility(View.VISIBLE);

            fillExamStats();
            examPresenter.reloadStudents(courseId, lesson.getId(), sortField);
        } else {
            views.emptyLessonLayout.setVisibility(View.VISIBLE);
            views.examContent.setVisibility(View.GONE);

            views.emptyText.setText("暂无数据");
        }
    }

    /**
     * 已知为非测试课时，决定显示内容
     */
    private void showLearnContent() {
        // A start time later than the server's nowTime means the lesson has not begun, so only the
        // empty notice is shown. Both values come from the same lesson object.
        if (lesson.getStartTime() > lesson.getNowTime()) {
            views.indicator.setVisibility(View.GONE);
            views.divider.setVisibility(View.GONE);
            views.learnContent.setVisibility(View.GONE);

            views.emptyLessonLayout.setVisibility(View.VISIBLE);
            views.examContent.setVisibility(View.GONE);

            views.emptyText.setText("暂无数据");
        } else {
            views.indicator.setVisibility(View.VISIBLE);
            views.divider.setVisibility(View.VISIBLE);
            views.learnContent.setVisibility(View.VISIBLE);

            views.emptyLessonLayout.setVisibility(View.GONE);
            views.examContent.setVisibility(View.GONE);

            // Tips line up with the tabs by index and are shown only when that tab has no
            // students.
            setupFragments(lesson, new String[]{
                    "暂无看课情况", "暂无课中练习", "暂无精选精练",
            });
        }
    }

    /**
     * Starts this screen. The extra keys must match the ones read in onInitIntent. courseData must
     * be JSON that parses to LessonsBeanVO, and the two indexes must be valid positions in it.
     */
    public static void start(@NonNull Context context, int courseId,
                             @NonNull String courseData,
                             int chapterIndex, int lessonIndex) {
        Intent starter = new Intent(context, CourseLessonStatisticsLearnActivity.class);
        starter.putExtra("course_id", courseId);
        starter.putExtra("course_data", courseData);
        starter.putExtra("chapter_index", chapterIndex);
        starter.putExtra("lesson_index", lessonIndex);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken after super.onCreate, which runs the base class setup first.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Map<String, String> map = new HashMap();
        // Time on screen in milliseconds, measured from onCreate.
        map.put("timeEvent", String.valueOf(System.currentTimeMillis() - startTime));
        map.put("course_id", String.valueOf(courseId));
        // No lesson (none loaded) or a null lesson id is reported as "0".
        map.put("lesson_id", String.valueOf(this.lesson == null ? "0" : Null.nonNullOr(this.lesson.getId(), "0")));
        Report.INSTANCE.reportEvent("lesson_Learning_situation_timeEvent", map);
    }

    /**
     * Loads the lesson at the given positions into the lesson field, then shows it. If that
     * chapter's lesson list is null, only a toast appears and the previous lesson stays on screen.
     * Positions are not range checked.
     */
    private void loadLesson(int chapterIndex, int lessonIndex) {
        List<Lesson> lessons = chapters.get(chapterIndex).getLessons();
        if (lessons == null) {
            Toasts.show("数据异常，请稍后再试");
            return;
        }

        lesson = lessons.get(lessonIndex);

        showLesson(lesson);

        // Exam lessons use the stats and student list layout. All other lesson types use the
        // learning tabs or the empty notice.
        if (lesson.getLessonType() == ICourseLessonStatisticsContract.LessonType.EXAM) {
            // 展示测试课时
            showExamContent();
        } else {
            // 展示非测试课时
            showLearnContent();
        }
    }

    /**
     * Sets the lesson name and adds a listener that changes the screen title as the app bar
     * collapses; each call adds one more listener to the app bar.
     */
    private void showLesson(Lesson lesson) {
        views.lessonText.setText(lesson.getLessonName());

        views.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            private boolean titleShown = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Once the bar has scrolled up by at least the title bar height, the lesson name
                // becomes the title. While less than that is hidden, the title is "学习数据".
                // titleShown starts false, so the first call with the bar expanded sets "学习数据".
                if (verticalOffset <= -views.titleBar.getHeight()) {
                    // 展示
                    if (titleShown) {
                        titleShown = false;

                        setTitle(lesson.getLessonName());
                    }
                } else {
                    if (!titleShown) {
                        // 隐藏
                        titleShown = true;

                        setTitle("学习数据");
                    }
                }
            }
        });
    }

    /**
     * Builds the three tab titles. Adjust mode spreads them across the width, and no indicator is
     * drawn because getIndicator returns null. ViewPagerHelper then links swipes to the title
     * callbacks.
     */
    private void setupIndicator(String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonTitleView = new CommonPagerTitleView(context) {

                    // Each title inflates its own AJZText; the instance initializer below runs
                    // after this field is set, so the text and content view can use it.
                    private AJZText titleText = (AJZText) LayoutInflater.from(getContext())
                            .inflate(R.layout.course_lesson_learn_statistics_indicator_title, this, false);

                    {
                        titleText.setText(titles[index]);
                        setContentView(titleText);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // The selected tab shows a filled oval at its start and the others show a
                        // transparent one, so the text keeps the same position either way.
                        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_transparent, 0, 0, 0);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval, 0, 0, 0);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
                        // While swiping, the color blends between the two fixed ARGB values by
                        // percent. onEnter runs from the first value to the second, and onLeave
                        // runs back.
                        titleText.setTextColor(
                                ArgbEvaluatorHolder.eval(percent, -7303012, -14145495)
                        );
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
                        titleText.setTextColor(
                                ArgbEvaluatorHolder.eval(percent, -14145495, -7303012)
                        );
                    }
                };

                // Tapping a title moves the pager; the title callbacks then follow the pager.
                commonTitleView.setOnClickListener(view -> {
                    views.viewPager.setCurrentItem(index);
                });
                return commonTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        views.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(views.indicator, views.viewPager);
    }

    /**
     * Rebuilds the three tab pages for a lesson. Each tab sums its two student counts, with nulls
     * read as 0. A sum of zero gives an empty fragment with that tab's tip. For example, 0 watched
     * plus 0 unwatched shows "暂无看课情况", while 3 plus 2 creates the watch fragment with 3 and 2.
     */
    private void setupFragments(Lesson lesson, String[] tips) {
        fragments.clear();

        if (lesson.getWatchStudentCount() + lesson.getUnwatchStudentCount() == 0) {
            fragments.add(CourseLessonStatisticsLearnEmptyFragment.newInstance(tips[0]));
        } else {
            fragments.add(CourseLessonStatisticsLearnWatchFragment.newInstance(courseId, lesson.getId(),
                    lesson.getWatchStudentCount(), lesson.getUnwatchStudentCount()));
        }

        if (Null.nonNullOr(lesson.getTestFinishedStudentCount(), 0) +
                Null.nonNullOr(lesson.getTestUnfinishedStudentCount(), 0) == 0) {
            fragments.add(CourseLessonStatisticsLearnEmptyFragment.newInstance(tips[1]));
        } else {
            fragments.add(CourseLessonStatisticsLearnTestFragment.newInstance(courseId, lesson.getId(),
                    Null.nonNullOr(lesson.getTestFinishedStudentCount(), 0),
                    Null.nonNullOr(lesson.getTestUnfinishedStudentCount(), 0)));
        }

        if (Null.nonNullOr(lesson.getHomeworkUnfinishedStudentCount(), 0) +
                Null.nonNullOr(lesson.getHomeworkFinishedStudentCount(), 0) == 0) {
            fragments.add(CourseLessonStatisticsLearnEmptyFragment.newInstance(tips[2]));
        } else {
            fragments.add(CourseLessonStatisticsLearnHomeworkFragment.newInstance(courseId, lesson.getId(),
                    Null.nonNullOr(lesson.getHomeworkFinishedStudentCount(), 0), Null.nonNullOr(lesson.getHomeworkUnfinishedStudentCount(), 0)));
        }

        // getItemPosition returns POSITION_NONE, so this call replaces every page with the new
        // fragments.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the real-name notice only once: the flag in the "tips" preferences defaults to true
     * and is set to false before the dialog opens.
     */
    private void showStudentNameTip() {
        if (SPUtils.getInstance("tips").getBoolean("course_lesson_statistics_learn_student_name", true)) {
            SPUtils.getInstance("tips").put("course_lesson_statistics_learn_student_name", false);
            new AlertDialog.Builder(this).setMessage(
                    "无真实姓名时，代表该学生未填写真实姓名，为方便管理，请引导学生在账号信息中完善真实姓名。")
                    .show();
        }
    }

    /**
     * View lookups for the activity layout. The field initializers run after super(activity), so
     * findView already has the layout to search.
     */
    class Views extends ViewHolder {

        final RelativeLayout titleBar = findView(R.id.rl_title);

        final AJZText lessonText = findView(R.id.tv_lesson);
        final AJZText chapterText = findView(R.id.tv_chapter);

        final ImageView tipsIcon = findView(R.id.tips);

        final AppBarLayout appBar = findView(R.id.app_bar);

        final ConstraintLayout learnContent = findView(R.id.learn_content);
        final MagicIndicator indicator = findView(R.id.indicator);
        final View divider = findView(R.id.divider);
        final ViewPager viewPager = findView(R.id.viewpager);

        final ConstraintLayout examContent = findView(R.id.exam_content);
        final FrameOverlayLayout loadingOverlay = findView(R.id.loading);
        final AJZText joinCountText = findView(R.id.join_count);
        final AJZText averageScoreText = findView(R.id.average_score);
        final AJZText totalScoreText = findView(R.id.total_score);
        final Switch onlyNotJoinSwitch = findView(R.id.only_see_not_join);
        final RecyclerView recyclerView = findView(R.id.recycler);
        final SmartRefreshLayout refreshLayout;

        final FrameLayout emptyLessonLayout = findView(R.id.empty_lesson);
        final AJZText emptyText = findView(R.id.tv_empty);

        Views(Activity activity) {
            super(activity);
            // The refresh layout is set up with this activity as both refresh and load-more
            // listener, so pulls on the student list reach onRefresh and onLoadMore.
            CourseLessonStatisticsLearnBaseFragment.SmartRefreshLayoutInitializer initializer =
                    new CourseLessonStatisticsLearnBaseFragment.SmartRefreshLayoutInitializer();
            initializer.setRefreshListener(CourseLessonStatisticsLearnActivity.this);
            initializer.setLoadMoreListener(CourseLessonStatisticsLearnActivity.this);
            refreshLayout = (SmartRefreshLayout) initView(R.id.refresh, initializer);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the title bar uses this listener; tapping it opens the lesson picker for the
        // current layout.
        if (R.id.rl_title == id) {
            showLessonSelector(hasChapter);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (examPresenter == null) {
            return;
        }

        // A pull refresh reloads the first page of students for the current lesson and sort field.
        examPresenter.reloadStudents(courseId, lesson.getId(), sortField);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (examPresenter == null) {
            return;
        }

        // Asks for the next page; the result is appended in showMoreStudents.
        examPresenter.loadMoreStudents(courseId, lesson.getId(), sortField);
    }

    @Override
    public void showLoading() {
        // The full-screen overlay is shown only when there are no rows, so a refresh over an
        // existing list keeps the rows visible.
        if (students.isEmpty()) {
            views.loadingOverlay.showOverlay(new LoadingOverlay());
        }
        views.refreshLayout.finishRefresh();
    }

    @Override
    public void showMoreStudentsError(Throwable error) {
        // Passing false marks the load-more attempt as failed and keeps the rows already loaded.
        views.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showMoreStudents(boolean hasMore, List<StudentsVO.StudentBean> students) {
        // With no more pages, the footer is switched to its no-more-data state, which stops
        // further load-more calls.
        if (hasMore) {
            views.refreshLayout.finishLoadMore(true);
        } else {
            views.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        
        // Load more appends to the current rows. showStudents replaces them.
        this.students.addAll(students);
        studentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStudentsError(Throwable error) {
        // With an empty list, the error overlay covers the screen and its retry reloads with the
        // current lesson and sort field. With rows shown, only the refresh is marked as failed.
        if (students.isEmpty()) {
            views.loadingOverlay.showOverlay(new ThrowableOverlay(error, () -> {
                examPresenter.reloadStudents(courseId, lesson.getId(), sortField);
                return null;
            }));            
        }
        views.refreshLayout.finishRefresh(false);
    }

    @Override
    public void showStudents(boolean hasMore, List<StudentsVO.StudentBean> students) {
        // The overlay is only shown while the list is empty, so it is hidden only in that case.
        if (this.students.isEmpty()) {
            views.loadingOverlay.hideOverlay();
        }
        
        views.refreshLayout.finishRefresh(true);
        if (!hasMore) {
            views.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // A first page replaces all current rows; the list object itself stays the same, since the
        // adapter holds it.
        this.students.clear();
        this.students.addAll(students);
        studentAdapter.notifyDataSetChanged();
    }

    /**
     * Builds picker entries from the course tree and opens the chapter or flat lesson picker.
     * Entry ids are list positions, and the selection callback passes them straight back to
     * loadLesson.
     */
    private void showLessonSelector(boolean hasChapter) {
        if (hasChapter) {
            List<ChapterSelectorBean> chapterSelectorBeans = new ArrayList<>();
            for (int chapterPos = 0; chapterPos < chapters.size();
                 chapterPos++) {
                Chapter chapter = chapters.get(chapterPos);
                ChapterInfo chapterInfo = chapter.getChapterInfo();
                List<Lesson> lessons = chapter.getLessons();
                // A chapter with no info or a null lesson list is left out, but the others keep
                // their real position as id, so a choice still maps to the right chapter.
                if (chapterInfo == null || lessons == null) {
                    continue;
                }
                List<LessonSelectorBean> lessonSelectorBeans = new ArrayList<>();
                for (int lessonPos = 0; lessonPos < lessons.size();
                     lessonPos++) {
                    Lesson lesson = lessons.get(lessonPos);
                    String lessonName = Null.nonNullOr(lesson.getLessonName(), "");

                    LessonSelectorBean lessonSelectorBean = new LessonSelectorBean();
                    lessonSelectorBean.setId(lessonPos);
                    lessonSelectorBean.setLessonName(lessonName);
                    // Only the lesson at the stored chapter and lesson indexes is marked; the
                    // chapter holding it starts expanded.
                    lessonSelectorBean.setSelected(chapterPos == this.chapterIndex && lessonPos == this.lessonIndex);
                    lessonSelectorBeans.add(lessonSelectorBean);
                }
                ChapterSelectorBean chapterSelectorBean = new ChapterSelectorBean();
                chapterSelectorBean.setId(chapterPos);
                chapterSelectorBean.setChapterName(Null.nonNullOr(chapterInfo.getChapterName(), ""));
                chapterSelectorBean.setExpanded(chapterPos == this.chapterIndex);
                chapterSelectorBean.setLessons(lessonSelectorBeans);
                chapterSelectorBeans.add(chapterSelectorBean);
            }
            ChapterLessonSelectorPopups chapterLessonSelectorPopups = new ChapterLessonSelectorPopups(CourseLessonStatisticsLearnActivity.this);
            chapterLessonSelectorPopups.addChapters(chapterSelectorBeans);
            chapterLessonSelectorPopups.setSelectedListener(
                    (chapterSelectorBean, lessonSelectorBean) -> {

                        // The indexes are stored before loading, so the next picker marks this
                        // choice.
                        this.chapterIndex = chapterSelectorBean.getId();
                        this.lessonIndex = lessonSelectorBean.getId();

                        views.chapterText.setText(chapterSelectorBean.getChapterName());
                        loadLesson(chapterSelectorBean.getId(), lessonSelectorBean.getId());
                    });
            chapterLessonSelectorPopups.show();
        } else {
            // Without chapters, every lesson is in chapter 0, as in onInitLayout; a null list
            // means nothing opens.
            List<Lesson> lessons = chapters.get(0).getLessons();
            if (lessons == null) {
                return;
            }
            List<LessonSelectorBean> lessonSelectorBeans = new ArrayList<>();
            for (int lessonPos = 0; lessonPos < lessons.size();
                 lessonPos++) {
                Lesson lesson = lessons.get(lessonPos);
                String lessonName = Null.nonNullOr(lesson.getLessonName(), "");

                LessonSelectorBean lessonSelectorBean = new LessonSelectorBean();
                lessonSelectorBean.setId(lessonPos);
                lessonSelectorBean.setLessonName(lessonName);
                lessonSelectorBean.setSelected(lessonPos == lessonIndex);
                lessonSelectorBeans.add(lessonSelectorBean);
            }
            LessonSelectorPopups lessonSelectorPopups = new LessonSelectorPopups(CourseLessonStatisticsLearnActivity.this);
            lessonSelectorPopups.addLessons(lessonSelectorBeans);
            lessonSelectorPopups.setSelectedListener(lessonSelectorBean -> {
                // Only the lesson index changes; the chapter stays 0.
                this.lessonIndex = lessonSelectorBean.getId();

                loadLesson(0, lessonSelectorBean.getId());
            });
            lessonSelectorPopups.show();
        }
    }
}
