/*
 * Robolectric tests for the single-teacher and dual-teacher replay screens, run against a fresh
 * backend logged in as a teacher. The helpers start the screen the app launched, wait until its
 * VodPlayerView leaves state 0, and then advance the main looper's clock, which is how playback
 * time passes in these tests. The tests cover the mobile data prompt, network changes, signature
 * expiry with STS renewal, full screen, eye protection and the forty-minute watch tip. Results
 * come from the player, visible texts and the backend's log of issued STS credentials.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrolia.course.activity.CourseLessonListActivity;
import com.alrolia.course.activity.CourseSSVodActivity;
import com.alrolia.course.activity.CourseVodActivity;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.alrolia.utils.EyeProtector;
import com.alrolia.vodplayer.widget.VodPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseReplayTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority().getToken());
    }

    private static void play(long seconds) {
        // Advances only the main looper's clock; playback positions and the screens' timers move
        // with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The screen the app started, once its player has a source and has played a second. */
    private static Activity started() throws Exception {
        Activity activity = Screens.start(Screens.nextStarted()).get();
        VodPlayerView player = activity.findViewById(R.id.vpv_playback);
        // Waits until the player has a source, then gives it one second to start, so callers find
        // it playing.
        Screens.idleUntil(() -> player.getPlayerState() != 0);
        play(1);
        return activity;
    }

    private static Activity replay(long lessonId) throws Exception {
        // The lesson name, the teacher and a final false are the same for every single-teacher
        // replay here.
        CourseVodActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107, lessonId, "第1讲", "王明", false);
        return started();
    }

    private static VodPlayerView player(Activity activity) {
        return activity.findViewById(R.id.vpv_playback);
    }

    /** The device on wifi (true) or on mobile data only, its network listeners told of the change. */
    private static void network(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected wifi or mobile NetworkInfo, then calls every
        // registered callback and drains the looper, so the screen sees the new type before the
        // test checks the player.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(manager.getActiveNetwork(), null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aReplayOpenedFromTheLessonListPlaysItsFirstVideoToTheEnd() throws Exception {
        CourseLessonListActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107);
        Activity lessons = Screens.start(Screens.nextStarted()).get();
        Screens.idleUntil(() -> Screens.texts(lessons).contains("第1讲"));
        ((View) Screens.find(lessons, "第1讲").getParent().getParent()).performClick();
        Screens.find(lessons, "继续").performClick(); // on mobile data
        Activity activity = started();
        assertFalse(activity.findViewById(R.id.cvl_load_waiting).isShown());
        assertTrue(player(activity).isPlaying());
        assertEquals("50:00", text(activity, com.alrolia.vodplayer.R.id.tv_time_end)); // the first of the room's two videos

        // Seeking to 2990 s of a 3000 s video and playing 11 s runs past the end. The loading view
        // returns with the ended text, and the room's second video is not started.
        player(activity).seekToSeconds(2990);
        play(11);
        assertTrue(activity.findViewById(R.id.cvl_load_waiting).isShown());
        Screens.find(activity, "回放已结束");
    }

    @Test
    public void onMobileDataTheReplayWaitsForThePromptAndANetworkChangeResumesOnlyWhatThePromptPaused() throws Exception {
        CourseVodActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107, 10701, "第1讲", "王明", false);
        ActivityController<? extends Activity> screen = Screens.start(Screens.nextStarted());
        Activity activity = screen.get();
        // Mobile data is in place before the video arrives, so the prompt holds playback from the
        // start.
        network(false); // before the video comes
        Screens.idleUntil(() -> player(activity).getPlayerState() != 0);
        play(2);
        assertFalse(player(activity).isPlaying());
        // Choosing pause in the prompt leaves the video paused. Switching to wifi then resumes it,
        // because that pause came from the prompt.
        Screens.find(activity, "暂停").performClick();
        network(true);
        play(1);
        assertTrue(player(activity).isPlaying());

        // A pause made by the user is not undone by a later switch to wifi.
        player(activity).pause(); // by the user
        network(true);
        play(1);
        assertFalse(player(activity).isPlaying());

        player(activity).play();
        network(false);
        play(1);
        assertFalse(player(activity).isPlaying());
        // Here the prompt is answered and the screen sent to the background before wifi arrives.
        // Playback stays paused until the screen resumes, and it plays one second after that.
        Screens.find(activity, "暂停").performClick();
        screen.pause();
        network(true);
        play(1);
        assertFalse(player(activity).isPlaying());
        screen.resume();
        play(1);
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void whenItsSignatureLapsesTheReplayShowsTheResourceErrorAndAsksTheServerForNewSts() throws Exception {
        Activity activity = replay(10708); // its STS lasts 20 minutes
        // After 20 minutes the signature lapses: the error text shows, playback stops, and a
        // second, different STS is issued for room 7108.
        play(20 * 60);
        Screens.find(activity, "视频资源出错了");
        assertFalse(player(activity).isPlaying());
        Screens.idleUntil(() -> sts(7108).size() == 2);
        assertNotEquals(sts(7108).get(0), sts(7108).get(1));
    }

    @Test
    public void whenNoNewStsCanBeHadTheReplayShowsTheError() throws Exception {
        Activity activity = replay(10708);
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing the business API at a closed port means the STS renewal request cannot reach
        // the backend.
        API.BUSINESS.setBaseUrl("http://127.0.0.1:" + closed + "/");
        play(20 * 60);
        Screens.idleUntil(() -> Screens.texts(activity).contains("网络不给力，请检查网络后重试"));
        // The loading view stays shown together with the network error text.
        assertTrue(activity.findViewById(R.id.cvl_load_waiting).isShown());
    }

    /** The STS credentials the server issued for the room, oldest first. */
    private List<String> sts(long room) {
        // Each entry is split on spaces and the third field is kept, so entries must read sts,
        // room, credential, with no spaces inside the credential.
        return server.log().stream().filter(l -> l.startsWith("sts " + room + " ")).map(l -> l.split(" ")[2]).collect(Collectors.toList());
    }

    @Test
    public void aLessonWithoutARoomShowsTheReplayHasEnded() throws Exception {
        // Lesson 10702 has no room, so its player never gets a source; this test therefore skips
        // started() and waits for the ended text.
        CourseVodActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107, 10702, "第2讲", "王明", false);
        Activity activity = Screens.start(Screens.nextStarted()).get();
        Screens.idleUntil(() -> Screens.texts(activity).contains("回放已结束"));
    }

    @Test
    public void backLeavesFullScreenBeforeItClosesTheReplay() throws Exception {
        Activity activity = replay(10701);
        // Full screen hides the lesson container and moves the lesson name into the player's own
        // title bar.
        activity.findViewById(com.alrolia.vodplayer.R.id.iv_full_screen).performClick();
        assertFalse(activity.findViewById(R.id.rl_lesson_container).isShown());
        assertEquals("第1讲", text(activity, com.alrolia.vodplayer.R.id.tv_nav_title1));
        // The first back only leaves full screen; the second one finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.findViewById(R.id.rl_lesson_container).isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eyeProtectionTogglesOnTheReplayUnlessItWasOnAlready() throws Exception {
        Activity activity = replay(10701);
        View eye = activity.findViewById(R.id.iv_eye_protector);
        eye.performClick();
        // Each tap toggles both the overlay on the decor view, found by its tag, and the icon's
        // drawable resource.
        assertNotNull(activity.getWindow().getDecorView().findViewWithTag("eye_protector_overlay"));
        assertEquals(R.drawable.course_eye_protector_open, shadowOf(eye.getBackground()).getCreatedFromResId());
        eye.performClick();
        assertNull(activity.getWindow().getDecorView().findViewWithTag("eye_protector_overlay"));
        assertEquals(R.drawable.course_eye_protector_close, shadowOf(eye.getBackground()).getCreatedFromResId());

        // With protection already switched on through EyeProtector.INSTANCE, a tap only shows a
        // toast saying it is on.
        EyeProtector.INSTANCE.setEnabled(true);
        Activity again = replay(10701);
        again.findViewById(R.id.iv_eye_protector).performClick();
        assertEquals("护眼模式已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterFortyMinutesOfPlayTheSupervisionTipPausesTheReplayUntilTheUserGoesOn() throws Exception {
        Activity activity = replay(10701);
        // At 39 minutes the replay is still playing; the next minute brings the tip, which pauses
        // it until the user taps to go on.
        play(39 * 60);
        assertTrue(player(activity).isPlaying());
        play(60);
        Screens.find(activity, "你已连续观看40分钟，休息一下眼睛吧");
        assertFalse(player(activity).isPlaying());
        Screens.find(activity, "继续观看").performClick();
        play(1);
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void theDualTeacherReplayPlaysTheReplayTheServerGivesForTheLessonsRoom() throws Exception {
        long now = System.currentTimeMillis();
        // Besides the usual fields, the dual-teacher start takes now and two past times, three and
        // two hours ago.
        CourseSSVodActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107, 10708, "双师回放",
                now, now - 3 * 3600_000L, now - 2 * 3600_000L, "李老师", false);
        Activity activity = started();
        assertEquals("双师回放", text(activity, R.id.tv_title));
        assertFalse(activity.findViewById(R.id.cvl_load_waiting).isShown());
        assertTrue(player(activity).isPlaying());
        // The replay the server gives for this lesson's room runs 1:30:00.
        assertEquals("1:30:00", text(activity, com.alrolia.vodplayer.R.id.tv_time_end));

        network(false); // the dual-teacher replay asks the same way
        play(1);
        assertFalse(player(activity).isPlaying());
        Screens.find(activity, "继续").performClick();
        play(1);
        assertTrue(player(activity).isPlaying());
        // A pause by the user is not undone by wifi here either.
        player(activity).pause(); // by the user
        network(true);
        play(1);
        assertFalse(player(activity).isPlaying());
    }
}
