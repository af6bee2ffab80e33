/*
 * Robolectric tests for the live lesson screen, which listens for class signals over MQTT and
 * plays the room's video through a player manager. Each test logs in against a fresh backend and
 * starts the screen as the lesson list would. Before acting, it waits until the screen's MQTT log
 * reports a successful publish, and then injects signals straight into the embedded broker on the
 * room's topic. Results are read from visible texts, from the backend's log of video token
 * requests, and, by reflection, from the player manager's live state. The screen is torn down
 * after each test so the shared broker drops this client.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.alrolia.course.activity.CourseLessonListActivity;
import com.alrolia.course.activity.CourseLiveActivity;
import com.alrolia.liveplayer.interfaces.ILivePlayer;
import com.alrolia.liveplayer.media.LivePlayerManager;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BackendServer;
import io.moquette.broker.ClientDescriptor;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

@RunWith(RobolectricTestRunner.class)
public class CourseLiveTest {

    /**
     * The MQTT client id the coach's live screen is expected to connect with; connected() looks
     * for it among the broker's clients.
     */
    private static final String COACH = "GID_coach@@@coach_13800000001";
    private BackendServer server;
    /**
     * The live screen this test started, kept so tearDown can destroy it; it stays null when a
     * test never starts the screen through these paths.
     */
    private ActivityController<? extends Activity> live;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority().getToken());
    }

    /** The screen leaves the room, so that the broker's next test starts without this client. */
    @After
    public void tearDown() {
        // Pause, stop and destroy run in lifecycle order, so the screen's leave-the-room work runs
        // as it would on a device.
        if (live != null) live.pause().stop().destroy();
    }

    /** The live lesson as the lesson list starts it (state 8: about to begin, 2: in class), once it listens to its room's signals. */
    private Activity open(long lessonId, int state) throws Exception {
        return open(lessonId, state, true);
    }

    /**
     * Starts the lesson from a throwaway host with a start 20 minutes and an end 110 minutes from
     * now, which makes a 90-minute class. Passing allow4g as false makes the screen wait for the
     * mobile data prompt.
     */
    private Activity open(long lessonId, int state, boolean allow4g) throws Exception {
        long now = System.currentTimeMillis();
        CourseLiveActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107, lessonId, "第5讲", state,
                now + 20 * 60_000, now + 110 * 60_000, "王明", allow4g);
        live = Screens.start(Screens.nextStarted());
        // Readiness is read from Robolectric's captured log under the MQTT tag, so a change to
        // that log message would stall every open().
        Screens.idleUntil(() -> ShadowLog.getLogsForTag("MQTT").stream().anyMatch(log -> log.msg.equals("mPublishTopic onSuccess")));
        return live.get();
    }

    private static boolean connected() {
        try {
            // Checked exceptions become assertion errors, so this method can serve directly as an
            // idleUntil condition.
            return Backend.broker().listConnectedClients().stream().map(ClientDescriptor::getClientID).anyMatch(COACH::equals);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A class signal from the live platform to the room's topic. */
    private static void publish(long room, long seqNo, String type) throws Exception {
        // The head names the platform sender and the room, and carries the seqNo the screen uses
        // to drop repeated signals; the signal type goes under data.
        publish(room, "{\"head\":{\"from\":\"platform-_-live/room/" + room + "\",\"seqNo\":" + seqNo + "},\"data\":{\"type\":\"" + type + "\"}}");
    }

    private static void publish(long room, String signal) throws Exception {
        // Published at QoS 1 and not retained, from client id platform. Only clients subscribed at
        // that moment get it, so a later screen never sees an old signal.
        Backend.broker().internalPublish(MqttMessageBuilders.publish().topicName("live/room/" + room).qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(signal, StandardCharsets.UTF_8)).build(), "platform");
    }

    private long agoraTokens(long room) {
        // Each video token request is logged as agora, the room id and a space, so this counts the
        // tokens issued for one room.
        return server.log().stream().filter(l -> l.startsWith("agora " + room + " ")).count();
    }

    /** The device tells its network listeners that the connection's capabilities changed. */
    private static void networkChanged() {
        // Calls every registered network callback directly with the active network and null
        // capabilities. It then drains the main looper, so whatever the screen posted in response
        // has run before the test asserts.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(manager.getActiveNetwork(), null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the live's streams play (LIVING) or are muted (PAUSED). */
    private static ILivePlayer.LiveState player(Activity activity) {
        try {
            // Reads the private playerManager field by reflection; renaming that field makes the
            // test fail with an AssertionError.
            Field player = CourseLiveActivity.class.getDeclaredField("playerManager");
            player.setAccessible(true);
            return ((LivePlayerManager) player.get(activity)).getLiveState();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void withoutLeaveToWriteSettingsTheLiveLessonOpensThatSettingInstead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With the write-settings op set to errored, starting the lesson shows a prompt on the
        // host instead of the live screen.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(23, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED); // OP_WRITE_SETTINGS
        Activity lessons = Robolectric.buildActivity(Activity.class).setup().get();
        CourseLiveActivity.start(lessons, 107, 10705, "第5讲", 8, 0, 0, "王明", true);
        Screens.find(lessons, "去设置").performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The prompt opens the system write-settings page for this app's package.
        assertEquals("package:com.alrolia.teacher", settings.getDataString());
    }

    @Test
    public void aLiveLessonWaitingForItsClassConnectsToTheBrokerAndShowsTheWaitingTip() throws Exception {
        CourseLessonListActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 107);
        Activity lessons = Screens.start(Screens.nextStarted()).get();
        Screens.idleUntil(() -> Screens.texts(lessons).contains("第5讲"));
        ((View) Screens.find(lessons, "第5讲").getParent().getParent()).performClick();
        Screens.find(lessons, "继续").performClick(); // on mobile data
        live = Screens.start(Screens.nextStarted());
        // The waiting screen connects to the broker even before the class begins.
        Screens.idleUntil(CourseLiveTest::connected);
        Screens.idleUntil(() -> Screens.texts(live.get()).contains("老师还未开始上课，请稍候"));
        // No video token is fetched for room 7105 while the class has not begun.
        assertEquals(0, agoraTokens(7105));
    }

    @Test
    public void classBeginJoinsTheVideoChannelAndHidesTheTipThenClassEndEndsIt() throws Exception {
        Activity activity = open(10705, 8);
        Screens.idleUntil(() -> Screens.texts(activity).contains("老师还未开始上课，请稍候"));
        publish(7105, 1, "classBegin");
        // classBegin brings exactly one video token request, and the loading view hides once the
        // desktop stream's first frame arrives.
        Screens.idleUntil(() -> !activity.findViewById(R.id.cvl_load_waiting).isShown()); // the desktop stream's first frame
        assertFalse(Screens.texts(activity).contains("老师还未开始上课，请稍候"));
        assertEquals(1, agoraTokens(7105));

        activity.onBackPressed(); // in class, back asks first
        Screens.find(activity, "取消").performClick();
        assertFalse(activity.isFinishing());

        publish(7105, 2, "classEnd");
        // After classEnd, back finishes the screen at once without asking.
        Screens.idleUntil(() -> Screens.texts(activity).contains("直播已结束"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignalDeliveredAgainUnderItsSeqNoIsIgnored() throws Exception {
        Activity activity = open(10704, 2);
        View mask = activity.findViewById(R.id.live_mask);
        publish(7104, 1, "classPaste");
        // classPaste starts a break, which shows the break text and the mask.
        Screens.idleUntil(() -> Screens.texts(activity).contains("课间休息中") && mask.isShown());
        publish(7104, 1, "classContinue"); // the same seqNo again
        publish(7104, 2, "classEnd");
        Screens.idleUntil(() -> Screens.texts(activity).contains("直播已结束"));
        // The mask is still shown, which proves that the repeated seqNo 1 classContinue was
        // dropped while the seqNo 2 classEnd was handled.
        assertTrue(mask.isShown());
    }

    @Test
    public void aSignalWithoutAHeadAndAPushedTestWithoutAWorkTimeAreHandledLikeAnyOther() throws Exception {
        Activity activity = open(10704, 2);
        // A signal with no head at all still takes effect, so the repeat check does not require a
        // head.
        publish(7104, "{\"data\":{\"type\":\"classPaste\"}}");
        Screens.idleUntil(() -> Screens.texts(activity).contains("课间休息中"));
        // This pushTest has no work-time field, yet the classEnd after it is still handled, so
        // such a push does not stop later signals.
        publish(7104, "{\"head\":{\"from\":\"platform-_-live/room/7104\",\"seqNo\":1},\"data\":{\"type\":\"pushTest\",\"data\":"
                + "{\"exerciseId\":1,\"pushId\":1,\"questionVersionIdList\":\"501\"}}}");
        publish(7104, 2, "classEnd");
        Screens.idleUntil(() -> Screens.texts(activity).contains("直播已结束"));
    }

    @Test
    public void aNetworkChangeResumesTheLiveOnlyOnTheScreenInFrontOutsideABreakAndAfterTheMobileDataPrompt() throws Exception {
        Activity activity = open(10704, 2, false); // on mobile data, not allowed yet
        Screens.idleUntil(() -> !activity.findViewById(R.id.cvl_load_waiting).isShown());
        // A network change before the prompt is answered leaves the player paused; only tapping
        // continue makes it live.
        networkChanged();
        assertEquals(ILivePlayer.LiveState.PAUSED, player(activity)); // until the prompt is answered
        Screens.find(activity, "继续").performClick();
        assertEquals(ILivePlayer.LiveState.LIVING, player(activity));

        publish(7104, 1, "classPaste");
        Screens.idleUntil(() -> Screens.texts(activity).contains("课间休息中"));
        // During a break, a network change keeps the streams muted, and classContinue brings them
        // back.
        networkChanged();
        assertEquals(ILivePlayer.LiveState.PAUSED, player(activity));
        publish(7104, 2, "classContinue");
        Screens.idleUntil(() -> player(activity) == ILivePlayer.LiveState.LIVING);

        // With the screen paused, a network change does not resume playback; resuming the screen
        // does.
        live.pause();
        networkChanged();
        assertEquals(ILivePlayer.LiveState.PAUSED, player(activity));
        live.resume();
        assertEquals(ILivePlayer.LiveState.LIVING, player(activity));
    }

    @Test
    public void aLostConnectionShowsTheNetworkTip() throws Exception {
        Activity activity = open(10704, 2);
        Screens.idleUntil(() -> !activity.findViewById(R.id.cvl_load_waiting).isShown());
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network for 12 seconds of looper time, the reconnect tip must be found on
        // the screen.
        shadowOf(network).setActiveNetworkInfo(null);
        idleFor(12);
        Screens.find(activity, "网络不给力，正在重新连接");
    }

    @Test
    public void beforeTheVideoTokenExpiresTheServerIsAskedForANewOne() throws Exception {
        Activity activity = open(10704, 2);
        // After the first token, moving the clock to 31 seconds short of an hour requests nothing
        // more. Two further seconds bring the second request, so renewal falls between 3569 and
        // 3571 seconds after the first token.
        Screens.idleUntil(() -> agoraTokens(7104) == 1);
        idleFor(3600 - 31);
        Screens.idleUntil(() -> true);
        assertEquals(1, agoraTokens(7104));
        idleFor(2);
        Screens.idleUntil(() -> agoraTokens(7104) == 2);
    }
}
