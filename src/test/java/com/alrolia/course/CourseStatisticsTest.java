/*
 * Runs the course lesson statistics screens end to end under Robolectric against a local backend,
 * logged in as a coach whose token is set on the business API. Each test starts a screen from a
 * bare host activity, takes the intent it issued from Screens.nextStarted and launches it. It then
 * polls with settle, which advances the main looper's clock, until the data loaded in the
 * background shows the expected number of rows. The helpers build on one another: statistics opens
 * a course's first chapter, learn taps one of its rows, tab pages the ViewPager to a fragment
 * type, and students waits for that fragment's list. Some tests change the base URL or the token
 * partway through, so where those calls sit relative to the screen starts decides which requests
 * fail or which coach is seen.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrolia.course.activity.CourseLessonStatisticsActivity;
import com.alrolia.course.activity.CourseLessonStatisticsLearnActivity;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnEmptyFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnHomeworkFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnTestFragment;
import com.alrolia.course.fragment.CourseLessonStatisticsLearnWatchFragment;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseStatisticsTest {

    /**
     * The backend started fresh for each test; its request log is read to check what the screens
     * actually sent.
     */
    private BackendServer server;
    /**
     * A plain activity that is set up but never shown; it only serves as the Context the start
     * methods launch from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The login is a blocking call, so the token header is already in place before any screen
        // issues a request.
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000003", "teach789").blockingGet().getAuthority().getToken());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lets the main looper's clock run (refreshing and popups animate) until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall time, not looper time, so a condition that never
        // holds fails with "timed out" instead of hanging the run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass moves the looper clock on by 100 ms, which lets delayed posts, refresh
            // animations and popup transitions run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(View root, int id) {
        // The cast assumes the id names a TextView; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The statistics of course 170 (three chapters, the last without lessons), its first chapter's rows listed. */
    private RecyclerView statistics(Activity[] screen) throws Exception {
        // The activity goes out through the one-element array because the method's return value is
        // the list.
        CourseLessonStatisticsActivity.start(host, 170, 0);
        screen[0] = Screens.start(Screens.nextStarted()).get();
        RecyclerView rows = screen[0].findViewById(R.id.recycler);
        // Both halves are needed: an adapter alone can be empty, while three laid-out children
        // match the first chapter's three lessons, so the method returns only after the data is
        // bound.
        settle(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        return rows;
    }

    /** The learning statistics a row of the first chapter opens. */
    private FragmentActivity learn(int row) throws Exception {
        RecyclerView rows = statistics(new Activity[1]);
        rows.getChildAt(row).performClick();
        Intent intent = Screens.nextStarted();
        // The default of -1 makes a missing extra fail here, as does a tapped position that does
        // not arrive unchanged as lesson_index.
        assertEquals(0, intent.getIntExtra("chapter_index", -1));
        assertEquals(row, intent.getIntExtra("lesson_index", -1));
        return (FragmentActivity) Screens.start(intent).get();
    }

    /**
     * The unchecked cast holds because the stream below keeps only instances of type.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F tab(FragmentActivity learn, int index, Class<F> type) {
        ((ViewPager) learn.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Pages are created only as the ViewPager reaches them, so this waits until a fragment of
        // the type exists and has its view; that is what lets the get on the next line never be
        // empty.
        settle(() -> learn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return (F) learn.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** The tab's list once it holds that many rows, its header the first. */
    private static RecyclerView students(Fragment tab, int count) {
        // The count includes the header, so students(tab, 11) means one header plus ten students.
        RecyclerView list = tab.getView().findViewById(R.id.recycler);
        // Requiring more than one child makes sure at least one student row is laid out, not just
        // the header.
        settle(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 1);
        return list;
    }

    @Test
    public void theCourseStatisticsListEachLessonByItsTypeWithoutSchoolAndEvaluationLessons() throws Exception {
        Activity[] screen = new Activity[1];
        RecyclerView rows = statistics(screen);
        // Header checks cover the course title, the student count, the progress fraction and the
        // current chapter name.
        assertEquals(Arrays.asList("初二数学综合提升课", "13", "4/5", "第一章 有理数"), Arrays.asList(text(screen[0], R.id.title),
                text(screen[0], R.id.student), text(screen[0], R.id.progress), text(screen[0], R.id.tv_chapter_name)));
        // a live lesson, a recorded one without exercises or homework, an exam
        assertEquals(Arrays.asList("第1讲 有理数的意义", "10", "7", "6"), row(rows.getChildAt(0)));
        assertEquals(Arrays.asList("有理数运算精讲", "3", "-", "-"), row(rows.getChildAt(1)));
        assertEquals(Arrays.asList("第一章测验", "11", "75", "参加测试人数"), Arrays.asList(text(rows.getChildAt(2), R.id.title),
                text(rows.getChildAt(2), R.id.value1), text(rows.getChildAt(2), R.id.value2), text(rows.getChildAt(2), R.id.label1)));

        // Tapping the chapter bar opens a selector popup. Its entries are found by text, and the
        // clickable row is the text view's grandparent.
        screen[0].findViewById(R.id.layout_chapter).performClick();
        settle(() -> Screens.texts(screen[0]).contains("第二章 整式"));
        TextView chapter = Screens.find(screen[0], "第二章 整式");
        ((View) chapter.getParent().getParent()).performClick();
        // The second chapter has two lessons, so the list must shrink to two children before the
        // chapter name counts as switched.
        settle(() -> rows.getChildCount() == 2 && text(screen[0], R.id.tv_chapter_name).equals("第二章 整式"));
        assertEquals(Arrays.asList("第2讲 整式的加减", "0", "-", "-"), row(rows.getChildAt(0)));
        View later = rows.getChildAt(1);
        assertEquals(Arrays.asList("第3讲 整式的乘法", "未开始"), Arrays.asList(text(later, R.id.title), text(later, R.id.state)));
        // A lesson that has not started has no click listener, so it cannot open the learning
        // statistics.
        assertFalse(later.hasOnClickListeners());

        screen[0].findViewById(R.id.layout_chapter).performClick();
        settle(() -> Screens.texts(screen[0]).contains("第三章 一元一次方程"));
        ((View) Screens.find(screen[0], "第三章 一元一次方程").getParent().getParent()).performClick();
        // The third chapter has no lessons, so the wait is for the empty-state text and not for
        // any rows.
        settle(() -> text(screen[0], R.id.tv_chapter_name).equals("第三章 一元一次方程") && Screens.texts(screen[0]).contains("暂无课节"));
    }

    private static List<String> row(View row) {
        // Reads the four text fields a lesson row shows: title, value1, value2, value3.
        return Arrays.asList(text(row, R.id.title), text(row, R.id.value1), text(row, R.id.value2), text(row, R.id.value3));
    }

    @Test
    public void aLessonRowOpensItsLearningTabsWhichListFilterAndPageTheStudents() throws Exception {
        FragmentActivity learn = learn(0);
        assertEquals(Arrays.asList("第1讲 有理数的意义", "第一章 有理数"), Arrays.asList(text(learn, R.id.tv_lesson), text(learn, R.id.tv_chapter)));

        CourseLessonStatisticsLearnWatchFragment watch = tab(learn, 0, CourseLessonStatisticsLearnWatchFragment.class);
        // 11 rows: the header plus ten watchers. The header's two values come before the
        // per-student rows.
        RecyclerView watchers = students(watch, 11);
        View header = watchers.getChildAt(0);
        assertEquals(Arrays.asList("10", "3"), Arrays.asList(text(header, R.id.value_left), text(header, R.id.value_right)));
        assertEquals(Arrays.asList("张同学", "100%"), Arrays.asList(text(watchers.getChildAt(1), R.id.name), text(watchers.getChildAt(1), R.id.value_right)));

        ((SmartRefreshLayout) watch.getView().findViewById(R.id.refresh)).autoLoadMore();
        // Loading more grows the list from 11 to 14 rows. The log shows the extra page was
        // requested with currentPageNo 1.
        students(watch, 14);
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST api/coach/lesson/students") && l.contains("currentPageNo=[1]")));
        ((Switch) header.findViewById(R.id.filter)).setChecked(true);
        // Turning the header switch on reloads the list down to the header plus three students.
        students(watch, 4);
        assertEquals(Arrays.asList("周博文", "0%"), Arrays.asList(text(watchers.getChildAt(1), R.id.name), text(watchers.getChildAt(1), R.id.value_right)));

        // Tabs 1 and 2 are the exercise and homework lists. Each has a header plus ten students,
        // and their header values differ from the watch tab's.
        RecyclerView exercises = students(tab(learn, 1, CourseLessonStatisticsLearnTestFragment.class), 11);
        assertEquals(Arrays.asList("7", "6"), Arrays.asList(text(exercises.getChildAt(0), R.id.value_left), text(exercises.getChildAt(0), R.id.value_right)));
        assertEquals(Arrays.asList("4/4", "75%"), Arrays.asList(text(exercises.getChildAt(1), R.id.value_center), text(exercises.getChildAt(1), R.id.value_right)));
        RecyclerView homework = students(tab(learn, 2, CourseLessonStatisticsLearnHomeworkFragment.class), 11);
        assertEquals(Arrays.asList("6", "7"), Arrays.asList(text(homework.getChildAt(0), R.id.value_left), text(homework.getChildAt(0), R.id.value_right)));
    }

    @Test
    public void aTabWithoutExercisesShowsTheEmptyPageAndTheSelectorOpensAnotherLesson() throws Exception {
        // Row 1 is the recorded lesson without exercises, so tab 1 holds the empty fragment
        // instead of a list.
        FragmentActivity learn = learn(1);
        students(tab(learn, 0, CourseLessonStatisticsLearnWatchFragment.class), 11);
        CourseLessonStatisticsLearnEmptyFragment empty = tab(learn, 1, CourseLessonStatisticsLearnEmptyFragment.class);
        assertEquals("暂无课中练习", text(empty.getView(), R.id.tv_empty));

        // The title bar opens the lesson selector. Picking a lesson there updates the lesson name
        // at once, with no settle needed, and tab 1 then becomes a real exercise list.
        learn.findViewById(R.id.rl_title).performClick();
        settle(() -> Screens.texts(learn).contains("第1讲 有理数的意义"));
        TextView lesson = Screens.find(learn, "第1讲 有理数的意义");
        ((View) lesson.getParent()).performClick();
        assertEquals("第1讲 有理数的意义", text(learn, R.id.tv_lesson));
        students(tab(learn, 1, CourseLessonStatisticsLearnTestFragment.class), 11);
    }

    @Test
    public void anExamLessonListsTheScoresAndTheSwitchLeavesThoseWhoDidNotTakeIt() throws Exception {
        // Row 2 is the exam, whose screen shows the exam layout with total, participant count and
        // average instead of tabs.
        FragmentActivity learn = learn(2);
        assertEquals(View.VISIBLE, learn.findViewById(R.id.exam_content).getVisibility());
        assertEquals(Arrays.asList("100", "11", "75"), Arrays.asList(text(learn, R.id.total_score), text(learn, R.id.join_count), text(learn, R.id.average_score)));
        RecyclerView students = learn.findViewById(R.id.recycler);
        // The exam list has no header row, so the ten items are all students.
        settle(() -> students.getAdapter().getItemCount() == 10 && students.getChildCount() > 0);
        assertEquals(Arrays.asList("赵子涵", "98", "20′"), Arrays.asList(text(students.getChildAt(0), R.id.name),
                text(students.getChildAt(0), R.id.value_center), text(students.getChildAt(0), R.id.value_right)));

        ((Switch) learn.findViewById(R.id.only_see_not_join)).setChecked(true);
        students.scrollBy(0, 2000); // before the reload comes
        // After the reload, both the adapter count and the laid-out children must drop to 2.
        settle(() -> students.getAdapter().getItemCount() == 2 && students.getChildCount() == 2);
        assertEquals(Arrays.asList("吴欣然", "- -", "- -"), Arrays.asList(text(students.getChildAt(0), R.id.name),
                text(students.getChildAt(0), R.id.value_center), text(students.getChildAt(0), R.id.value_right)));
    }

    @Test
    public void anExamWhoseStudentsAllTookItSaysSoUnderTheSwitch() throws Exception {
        // Logging in again replaces the token header, so the screens below load a different
        // coach's course 104.
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority().getToken());
        CourseLessonStatisticsActivity.start(host, 104, 3);
        Activity statistics = Screens.start(Screens.nextStarted()).get();
        RecyclerView rows = statistics.findViewById(R.id.recycler);
        settle(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        rows.getChildAt(0).performClick();
        FragmentActivity learn = (FragmentActivity) Screens.start(Screens.nextStarted()).get();
        settle(() -> Screens.texts(learn).contains("张同学"));

        ((Switch) learn.findViewById(R.id.only_see_not_join)).setChecked(true);
        // With every student having taken the exam, the filtered list empties and shows its
        // empty-state text.
        settle(() -> !Screens.texts(learn).contains("张同学") && Screens.texts(learn).contains("暂无学生"));
    }

    @Test
    public void courseDataWithoutItsDetailClosesTheScreenAndAChapterWithoutLessonsShowsNone() throws Exception {
        // The course JSON has no courseDetail, so the learning screen shows the error toast and
        // finishes itself.
        CourseLessonStatisticsLearnActivity.start(host, 170, "{\"chapters\":[]}", 0, 0);
        ActivityController<? extends Activity> broken = Screens.start(Screens.nextStarted());
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.get().isFinishing());
        // Driving the rejected screen through to destroy ends its lifecycle before the next screen
        // starts.
        broken.pause().stop().destroy();

        // A detail with haveChapter 0 and one empty chapter object is rejected with the same
        // toast.
        CourseLessonStatisticsLearnActivity.start(host, 170, "{\"courseDetail\":{\"haveChapter\":0},\"chapters\":[{}]}", 0, 0);
        ActivityController<? extends Activity> empty = Screens.start(Screens.nextStarted());
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        empty.pause().stop().destroy();
    }

    @Test
    public void whenTheServerCannotBeReachedRetryLoadsTheStatisticsAndATabOnceItCan() throws Exception {
        int closed;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        API.BUSINESS.setBaseUrl("http://127.0.0.1:" + closed + "/");
        CourseLessonStatisticsActivity.start(host, 170, 0);
        Activity statistics = Screens.start(Screens.nextStarted()).get();
        settle(() -> Screens.texts(statistics).contains("重试"));

        // The real server is restored before retry is tapped, so only the first load fails.
        API.BUSINESS.setBaseUrl(server.url());
        Screens.find(statistics, "重试").performClick();
        RecyclerView rows = statistics.findViewById(R.id.recycler);
        settle(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        // Once the data arrives, the retry overlay is gone.
        assertFalse(Screens.texts(statistics).contains("重试"));

        rows.getChildAt(0).performClick();
        Intent lesson = Screens.nextStarted();
        // The base URL is broken again after the row's intent is issued but before the learning
        // screen starts, so only its own requests fail.
        API.BUSINESS.setBaseUrl("http://127.0.0.1:" + closed + "/");
        FragmentActivity learn = (FragmentActivity) Screens.start(lesson).get();
        View watch = tab(learn, 0, CourseLessonStatisticsLearnWatchFragment.class).getView();
        settle(() -> Screens.texts(learn).contains("重试"));
        API.BUSINESS.setBaseUrl(server.url());
        Screens.find(learn, "重试").performClick();
        // 11 items is the watch tab's header plus ten students, loaded by the retry.
        settle(() -> ((RecyclerView) watch.findViewById(R.id.recycler)).getAdapter().getItemCount() == 11);
        // the tab's overlay is gone: only its refresh layout is left
        assertEquals(1, ((ViewGroup) watch).getChildCount());
    }
}
