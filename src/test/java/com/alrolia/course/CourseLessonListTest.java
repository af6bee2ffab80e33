/*
 * Robolectric tests of course 107's lesson list, run against a backend started for each test after
 * a password login whose token the business API sends. lessons opens the list from a blank
 * activity and waits for its 13 rows. row reads a row's number, time, teacher and live state, and
 * open clicks a row and returns the intent that click recorded. The tests check what each row
 * shows, which screen and extras each kind of lesson opens, the prompt on mobile data, the live
 * room configuration fetch, and the retry after a failed load.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.course.activity.CourseLessonListActivity;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.callerex.gsl.gslsaascore.router.LiveParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseLessonListTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority().getToken());
    }

    /** The device on wifi (true) or on mobile data only. */
    private static void onWifi(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network of type wifi or mobile; per the tests below, it decides the 4g extra
        // and whether a prompt appears.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Course 107's lessons as the course list opens them, once they are drawn. */
    private static CourseLessonListActivity lessons() throws Exception {
        CourseLessonListActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107);
        CourseLessonListActivity activity = (CourseLessonListActivity) Screens.start(Screens.nextStarted()).get();
        RecyclerView list = activity.findViewById(R.id.rv_lessons);
        // Thirteen laid-out children mark the list as loaded and drawn.
        Screens.idleUntil(() -> list.getChildCount() == 13);
        return activity;
    }

    /** The texts of the row of the lesson with this title. */
    private static List<String> row(Activity activity, String title) {
        // The title view sits two levels under the row root, so a layout change there breaks every
        // row lookup.
        View row = (View) Screens.find(activity, title).getParent().getParent();
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_number, R.id.tv_time, R.id.tv_teacher_name, R.id.tv_live_state}) {
            TextView view = row.findViewById(id);
            // null stands for a view that is not VISIBLE, whether gone or invisible.
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : null);
        }
        return texts;
    }

    private static Intent open(Activity activity, String title) {
        ((View) Screens.find(activity, title).getParent().getParent()).performClick();
        // Each call consumes one recorded intent, so opens must match clicks that actually start
        // screens.
        return Screens.nextStarted();
    }

    @Test
    public void theLessonsComeFromTheServerWithTheLiveStatesOfTheRoomsUnderWay() throws Exception {
        CourseLessonListActivity activity = lessons();
        assertTrue(Screens.texts(activity).containsAll(Arrays.asList("课程详情", "立体几何专题直播", "直播", "2026年08月05日", "2026年08月19日", "王明")));
        // Index, time range, teacher and state of the first lesson, a replay.
        assertEquals(Arrays.asList("1 .", "08月05日19:00 - 20:30", "王明", "回放"), row(activity, "第1讲"));
        // Lessons 4, 5 and 6 each show a different live state.
        assertEquals("直播中", row(activity, "第4讲").get(3));
        assertEquals("直播准备中", row(activity, "第5讲").get(3));
        assertEquals("未开始", row(activity, "第6讲").get(3));
        // The in-school lesson shows a date without hours and no live state.
        assertEquals(Arrays.asList("9 .", "08月15日", "校内老师", null), row(activity, "校内课第一课时"));
        // The exam row shows a word instead of a number, dates on both ends, and no teacher.
        assertEquals(Arrays.asList("考试", "08月20日19:00 - 08月20日20:30", null, "查看"), row(activity, "第一单元测验"));
        RecyclerView list = activity.findViewById(R.id.rv_lessons);
        // Rebinding every row must give the same numbers as the first bind, 1 and 9 below.
        list.getAdapter().notifyItemRangeChanged(0, list.getAdapter().getItemCount()); // rows bound again, as on scrolling back
        Screens.idleUntil(() -> !list.isLayoutRequested());
        assertEquals("1 .", row(activity, "第1讲").get(0));
        assertEquals("9 .", row(activity, "校内课第一课时").get(0));
        // One request carries the ids of lessons 10704, 10705 and 10707 for their room states.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("GET live/room/meta_infos") && l.contains("resouceList=[10704, 10705, 10707]")));
    }

    @Test
    public void eachKindOfLessonOpensItsScreenAndTheLiveLessonsResultReloadsTheList() throws Exception {
        // On wifi, the live screen gets 4g false and no prompt appears.
        onWifi(true);
        CourseLessonListActivity activity = lessons();
        Intent live = open(activity, "第4讲");
        assertEquals("com.alrolia.course.activity.CourseLiveActivity", live.getComponent().getClassName());
        assertEquals(107L, live.getLongExtra("courseId", -1));
        assertEquals(10704L, live.getLongExtra("lessonId", -1));
        assertEquals(2, live.getIntExtra("liveRoomState", -1));
        assertFalse(live.getBooleanExtra("4g", true));
        // Lessons 5 and 6 pass their own room states, 8 and 1.
        assertEquals(8, open(activity, "第5讲").getIntExtra("liveRoomState", -1));
        assertEquals(1, open(activity, "第6讲").getIntExtra("liveRoomState", -1));

        Intent replay = open(activity, "第1讲");
        assertEquals("com.alrolia.course.activity.CourseVodActivity", replay.getComponent().getClassName());
        assertEquals(10701L, replay.getLongExtra("lessonId", -1));
        assertEquals("王明", replay.getStringExtra("teacherName"));
        Intent dualTeacher = open(activity, "双师直播");
        assertEquals("com.alrolia.course.activity.CourseSSLiveActivity", dualTeacher.getComponent().getClassName());
        // Dual-teacher live goes to its own screen with lesson type 4.
        assertEquals(4, dualTeacher.getIntExtra("lessonType", -1));
        assertEquals(10707L, dualTeacher.getLongExtra("lessonId", -1));
        assertEquals("com.alrolia.course.activity.CourseVodActivity", open(activity, "双师回放").getComponent().getClassName());
        Intent inSchool = open(activity, "校内课第一课时");
        assertEquals("com.alrolia.course.activity.CourseXNLiveActivity", inSchool.getComponent().getClassName());
        assertEquals(3101L, inSchool.getLongExtra("lessonId", -1));
        Intent exam = open(activity, "第一单元测验");
        assertEquals("com.alrolia.course.activity.CourseExamAnalysisActivity", exam.getComponent().getClassName());
        // The exam opens by recordId 3103, the exam the analysis tests use.
        assertEquals(3103L, exam.getLongExtra("recordId", -1));
        ((View) Screens.find(activity, "学习测评").getParent().getParent()).performClick();
        // An unsupported kind starts nothing and only shows a toast, so its row is clicked
        // directly rather than through open.
        assertEquals("暂不支持此类课节", ShadowToast.getTextOfLatestToast());

        // Robolectric matches the result to its request by the live intent; even a cancel makes
        // the list reload, seen as a second courseStudy POST.
        shadowOf(activity).receiveResult(live, Activity.RESULT_CANCELED, null);
        Screens.idleUntil(() -> server.log().stream().filter(l -> l.startsWith("POST api/coach/courseStudy")).count() == 2);
    }

    @Test
    public void onMobileDataALiveLessonWaitsForTheTeacherToGoOn() throws Exception {
        onWifi(false);
        CourseLessonListActivity activity = lessons();
        ((View) Screens.find(activity, "第4讲").getParent().getParent()).performClick();
        // Mobile data shows a pause-or-continue prompt before any live screen opens, and pausing
        // starts nothing.
        Screens.find(activity, "暂停").performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((View) Screens.find(activity, "第4讲").getParent().getParent()).performClick();
        Screens.find(activity, "继续").performClick();
        Intent live = Screens.nextStarted();
        assertEquals(10704L, live.getLongExtra("lessonId", -1));
        // Continuing starts the same lesson with the 4g flag set.
        assertTrue(live.getBooleanExtra("4g", false));
    }

    @Test
    public void aGroupLessonStartsTheLiveRoomWithTheConfigurationFromTheServer() throws Exception {
        onWifi(true);
        CourseLessonListActivity activity = lessons();
        Intent room = open(activity, "小班答疑");
        LiveParams params = (LiveParams) room.getSerializableExtra("params");
        assertEquals("R10710", params.roomId);
        assertEquals("t1001", params.userId);
        assertEquals(7200L, params.expire);
        // Only the signature's length is checked: 64 characters.
        assertEquals(64, params.sign.length());
        // Bringing up the room shows the app, live, room and user that the configuration named.
        assertTrue(Screens.texts(Screens.start(room).get()).contains("app gsl-app-107 (teacher)\nlive L10710 room R10710\n王明 (t1001, coach)"));

        // With the server down, a second click fetches the configuration again, and its failure
        // shows a toast.
        server.stop();
        ((View) Screens.find(activity, "小班答疑").getParent().getParent()).performClick();
        Screens.idleUntil(() -> "获取直播间配置失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void whenTheServerCannotBeReachedRetryLoadsTheLessons() throws Exception {
        int closed;
        // Port 0 asks for a free port; closing the socket at once leaves a port that refuses
        // connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        API.BUSINESS.setBaseUrl("http://127.0.0.1:" + closed + "/");
        CourseLessonListActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107);
        Activity activity = Screens.start(Screens.nextStarted()).get();
        View network = activity.findViewById(R.id.rl_network_container);
        // The failed load shows the network error block.
        Screens.idleUntil(() -> network.getVisibility() == View.VISIBLE);

        // Points back to the working server before the retry.
        API.BUSINESS.setBaseUrl(server.url());
        activity.findViewById(R.id.tv_retry).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_lessons);
        Screens.idleUntil(() -> list.getChildCount() == 13);
        // A good load hides the error block again.
        assertEquals(View.GONE, network.getVisibility());
    }
}
