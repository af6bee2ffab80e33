/*
 * Exercises the recorded course screen and its video player under Robolectric against a local
 * backend, logged in as a coach. The account is saved to the session, and its token is put on both
 * the business and the data API. Tests open course 190, switch chapters through the selector, tap
 * material rows and check which activity each started intent targets. The playback tests run the
 * main looper's clock with play and count the server's log lines that start with "record " to
 * follow progress reports. Screens.nextStarted hands back started intents in order, so each tap
 * that starts a screen has to be followed by reading its intent.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolia.ajzbase.bean.AccountBaseInfoVO;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.course.activity.CourseTrackingVodActivity;
import com.alrolia.course.activity.RecordCourseActivity;
import com.alrolia.course.bean.CoursePracticeStatisticsVO;
import com.alrolia.course.interfaces.APIPractice;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RecordCourseTest {

    /**
     * The per-test backend; its log holds request lines, record reports and answer lines that the
     * assertions read.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AccountBaseInfoVO account = API.LOGIN.create(IAPILogin.class).loginByPassword("13800000003", "teach789").blockingGet().getAuthority();
        // Saving to the session as well as setting both headers matters because the screens read
        // the account and call both APIs.
        AJZSession.saveAccount(account);
        API.BUSINESS.setHeader("token", account.getToken());
        API.DATA.setHeader("token", account.getToken());
    }

    private static void play(long seconds) {
        // Only the looper clock moves: timers posted to the main looper fire as if that many
        // seconds passed, so play(10) yields one ten-second progress report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The video screen the app started, once its video plays (the clock runs meanwhile). */
    @SuppressWarnings("unchecked")
    private static ActivityController<CourseTrackingVodActivity> started(Intent intent) throws Exception {
        // The unchecked cast assumes the intent targets CourseTrackingVodActivity; the helpers
        // only pass video intents.
        ActivityController<CourseTrackingVodActivity> video = (ActivityController<CourseTrackingVodActivity>) Screens.start(intent);
        long end = System.currentTimeMillis() + 10_000;
        // A position of 0 means playback has not begun. The short real sleeps give work on other
        // threads time to reach the player between looper steps.
        while (video.get().getPlayer().getInfo().current == 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        return video;
    }

    /** Recorded course 190 of coach 13800000003, once it shows. */
    private static ActivityController<? extends Activity> course() throws Exception {
        RecordCourseActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), 190);
        ActivityController<? extends Activity> course = Screens.start(Screens.nextStarted());
        // The validity line appears only once the course detail has loaded, so it serves as the
        // ready signal.
        Screens.idleUntil(() -> Screens.texts(course.get()).contains("有效期至2099年12月31日"));
        return course;
    }

    /** The chapter chosen in the chapter selector. */
    private static void chapter(Activity course, String name) {
        course.findViewById(R.id.layout_chapter).performClick();
        // A second of looper time lets the popup open, and after the row click, close and refresh
        // the list.
        play(1);
        ((View) Screens.find(course, name).getParent().getParent()).performClick();
        play(1);
    }

    /** Taps a material's row; the screen it opens, as it was started. */
    private static Intent open(Activity course, String material) {
        ((View) Screens.find(course, material).getParent()).performClick();
        return Screens.nextStarted();
    }

    /** Taps a video's row, and plays on mobile data when asked (once a process); the screen it opens. */
    private static Intent openVideo(Activity course, String video) {
        ((View) Screens.find(course, video).getParent()).performClick();
        // The mobile-data prompt may or may not appear, so the helper taps it only when it is
        // present and works either way.
        if (Screens.texts(course).contains("继续播放")) {
            Screens.find(course, "继续播放").performClick();
        }
        return Screens.nextStarted();
    }

    private List<String> records(String object) {
        // Surrounding the object with spaces matches its own reports exactly and not an object
        // whose name merely begins with it.
        return server.log().stream().filter(l -> l.startsWith("record ") && l.contains(" " + object + " ")).collect(Collectors.toList());
    }

    private static long lastTime(String record) {
        // Takes the first lastTime number in the record, which is the reported position in
        // seconds. A record without one fails with the record as the message.
        Matcher time = Pattern.compile("\"lastTime\":(\\d+)").matcher(record);
        assertTrue(record, time.find());
        return Long.parseLong(time.group(1));
    }

    @Test
    public void aRecordedCourseShowsItsChaptersLessonsAndMaterialsAndEachMaterialOpensItsScreen() throws Exception {
        Activity course = course().get();
        // without a learning history, the last chapter
        assertTrue(Screens.texts(course).containsAll(Arrays.asList("第二章 整式", "第一节 整式的加减", "视频：合并同类项", "视频：去括号")));
        chapter(course, "第一章 有理数");
        List<String> texts = Screens.texts(course);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初二数学录播精讲", "有效期至2099年12月31日", "第一章 有理数", "第二节 有理数运算精讲",
                "第三节 第一章测验", "课节讲义", "视频：认识有理数", "精选精练", "视频：运算精讲回放", "测试：第一章测验卷")));

        // Tapping a lesson title folds its materials away and tapping again unfolds them, which
        // the handout's visibility shows.
        Screens.find(course, "第一节 有理数的意义").performClick();
        play(1);
        assertFalse(Screens.texts(course).contains("课节讲义"));
        Screens.find(course, "第一节 有理数的意义").performClick();
        play(1);
        assertTrue(Screens.texts(course).contains("课节讲义"));

        Intent handout = open(course, "课节讲义");
        assertEquals("com.alrolia.commonbusiness.activity.PDFViewActivity", handout.getComponent().getClassName());
        // The PDF address is built on the backend's own URL, so it points at the test server.
        assertEquals(server.url() + "files/handouts/lesson-3101.pdf", handout.getStringExtra("PDF_URL"));
        assertEquals("com.alrolia.examination.activity.QuestionBoardActivity", open(course, "精选精练").getComponent().getClassName());
        Intent exam = open(course, "测试：第一章测验卷");
        assertEquals("com.alrolia.course.activity.CourseExamAnalysisActivity", exam.getComponent().getClassName());
        // The exam opens its analysis screen by the record id carried in the intent.
        assertEquals(19003L, exam.getLongExtra("recordId", -1));
        ((View) Screens.find(course, "视频：认识有理数").getParent()).performClick();
        Screens.find(course, "继续播放").performClick(); // on mobile data
        Intent video = Screens.nextStarted();
        assertEquals("com.alrolia.course.activity.CourseTrackingVodActivity", video.getComponent().getClassName());
        assertEquals("认识有理数", ((CourseTrackingVodActivity.Builder) video.getSerializableExtra("builder")).getTitle());
        assertEquals("com.alrolia.course.activity.CoursePracticeVodActivity", open(course, "视频：运算精讲回放").getComponent().getClassName());
    }

    @Test
    public void aMaterialOpenedIsFinishedOnReturnAndTheLearningHistoryResumesIt() throws Exception {
        ActivityController<? extends Activity> course = course();
        chapter(course.get(), "第一章 有理数");
        open(course.get(), "课节讲义");
        // Waiting for the handout's record, then pausing and resuming, makes the screen reload
        // progress and switch the row icon to the finished drawable.
        Screens.idleUntil(() -> records("19001_1:HANDOUT").size() == 1);
        course.pause().resume();
        ImageView state = ((View) Screens.find(course.get(), "课节讲义").getParent()).findViewById(R.id.iv_material_state);
        Screens.idleUntil(() -> shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.lesson_finish);

        Activity again = course().get();
        // Reopening the course shows the learning history line for the last material. Continuing
        // opens the handout again and hides that line.
        Screens.find(again, "课节讲义：有理数的意义");
        Screens.find(again, "继续学习").performClick();
        assertEquals("com.alrolia.commonbusiness.activity.PDFViewActivity", Screens.nextStarted().getComponent().getClassName());
        assertFalse(Screens.texts(again).contains("课节讲义：有理数的意义"));
    }

    @Test
    public void aMaterialVideoReportsEveryTenSecondsResumesWhereItWasLeftAndOffersTheNextMaterial() throws Exception {
        Activity course = course().get();
        chapter(course, "第一章 有理数");
        Intent request = openVideo(course, "视频：认识有理数");
        ActivityController<CourseTrackingVodActivity> first = started(request);
        first.get().findViewById(R.id.eye_protector).performClick(); // eye protection, as on the replay
        assertNotNull(first.get().getWindow().getDecorView().findViewWithTag("eye_protector_overlay"));
        // Three reports are expected before the close: one when the video seeks on start, then one
        // after each ten seconds played.
        Screens.idleUntil(() -> records("19001_2_9101:EXCELLENTVIDEO").size() == 1); // where the video was sought
        play(10);
        Screens.idleUntil(() -> records("19001_2_9101:EXCELLENTVIDEO").size() == 2);
        play(10);
        Screens.idleUntil(() -> records("19001_2_9101:EXCELLENTVIDEO").size() == 3);
        play(3);
        first.pause().stop().destroy(); // a record as it pauses and as it closes
        // Pausing and destroying add one report each, giving five. The last one's lastTime is at
        // least 22 after 10 + 10 + 3 seconds of play.
        Screens.idleUntil(() -> records("19001_2_9101:EXCELLENTVIDEO").size() == 5);
        long left = lastTime(records("19001_2_9101:EXCELLENTVIDEO").get(4));
        assertTrue(left >= 22);

        CourseTrackingVodActivity video = started(openVideo(course, "视频：认识有理数")).get();
        // The reopened video resumes from the reported position; the player counts milliseconds,
        // hence left * 1000.
        Screens.idleUntil(() -> video.getPlayer().getInfo().current >= left * 1000);
        // Running the clock the rest of the way to 60 seconds brings up the next-material button.
        play(60 - left);
        Screens.find(video, "下一个").performClick();
        assertTrue(video.isFinishing());
        assertEquals(1001, shadowOf(video).getResultCode());
        // The video closes with result 1001. Feeding that result back to the course screen with
        // the original request makes it open the next material, the question board.
        shadowOf(course).receiveResult(request, 1001, null);
        assertEquals("com.alrolia.examination.activity.QuestionBoardActivity", Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPlaybackVideoStopsAtAPushedQuestionAndItsAnswerCountsOnTheServer() throws Exception {
        Activity course = course().get();
        chapter(course, "第一章 有理数");
        CourseTrackingVodActivity practice = started(openVideo(course, "视频：运算精讲回放")).get();
        play(29);
        assertFalse(Screens.texts(practice).contains("3 + 5 = ?")); // pushed at 30 s
        play(2);
        Screens.idleUntil(() -> Screens.texts(practice).contains("3 + 5 = ?"));
        // The position is captured once the question shows; five more seconds of clock leave it
        // unchanged because playback is held.
        long stopped = practice.getPlayer().getInfo().current;
        play(5);
        assertEquals(stopped, practice.getPlayer().getInfo().current);

        Screens.find(practice, "B. 8").performClick();
        Screens.find(practice, "提交").performClick();
        Screens.idleUntil(() -> !Screens.texts(practice).contains("3 + 5 = ?"));
        // The server logs the answer, with question version 501 and choice B, marked correct.
        assertTrue(server.log().contains("answer 13800000003 501 B -> 1"));
        play(5);
        // After submitting, playback continues, so five seconds of clock move the position more
        // than three seconds past where it stopped.
        assertTrue(practice.getPlayer().getInfo().current > stopped + 3000);

        // The statistics API must then list question 501 and the student's answer B with answer
        // type 1.
        CoursePracticeStatisticsVO statistics = API.BUSINESS.create(APIPractice.class).getPracticeStatistics(19002, 2).blockingGet();
        assertTrue(statistics.libraryStatistics.questionStat.stream().anyMatch(s -> s.questionVersionId == 501));
        CoursePracticeStatisticsVO.StudentRecordDetailVOBean.StudentAnswerListBean answer = statistics.studentRecordDetailVO.studentAnswerList.get(0);
        assertEquals(501, answer.questionVersionId);
        assertEquals("B", answer.studentAnswer);
        assertEquals(1, answer.answerType);
    }

    @Test
    public void aVideoThatLosesItsConnectionStopsWithTheNetworkError() throws Exception {
        Activity course = course().get();
        chapter(course, "第一章 有理数");
        // The first screen is destroyed before the network drops, to check that a closed screen no
        // longer reacts to connectivity broadcasts.
        CourseTrackingVodActivity closed = started(openVideo(course, "视频：认识有理数")).pause().stop().destroy().get();
        CourseTrackingVodActivity video = started(openVideo(course, "视频：认识有理数")).get();
        play(2);
        // Clearing the active network and sending the connectivity broadcast simulates losing the
        // connection.
        shadowOf((ConnectivityManager) video.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        video.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        play(2);
        Screens.find(video, "网络连接异常，请检查网络");
        assertFalse(Screens.texts(closed).contains("网络连接异常，请检查网络")); // a closed screen hears no more
        long stopped = video.getPlayer().getInfo().current;
        // Once the error shows, the position stays fixed while the clock runs.
        play(3);
        assertEquals(stopped, video.getPlayer().getInfo().current);
    }

    @Test
    public void aCourseThatCannotBeLoadedOffersToTryAgain() throws Exception {
        RecordCourseActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), 101); // another coach's
        Activity course = Screens.start(Screens.nextStarted()).get();
        Screens.idleUntil(() -> Screens.texts(course).contains("重试"));
        Screens.find(course, "重试").performClick();
        // Tapping retry must issue the course request a second time, which shows up as the second
        // matching log line.
        Screens.idleUntil(() -> server.log().stream().filter(l -> l.startsWith("GET api/course/coach/v2/getCourseByCourseId")).count() == 2);
    }
}
