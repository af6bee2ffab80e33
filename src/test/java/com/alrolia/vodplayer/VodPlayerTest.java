/*
 * Robolectric tests that drive VodPlayerView inside AliPlayerActivity as a user would, then check
 * what it shows and reports. Time passes only through play(), which runs the main looper's due
 * tasks for the given number of seconds. Positions and labels are therefore read after known
 * amounts of simulated playback. Sources are local file URLs whose duration query gives the
 * length, so every expected time follows from the URL. Touches are synthesized MotionEvents sent
 * straight to a view. Views that open in dialogs or popups, such as the seek time or the speed
 * list, are found by searching every window root, not just the activity.
 */
package com.alrolia.vodplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.alrolia.teacher.Screens;
import com.alrolia.vodplayer.Test.AliPlayerActivity;
import com.alrolia.vodplayer.interfaces.IVodPlayerListener;
import com.alrolia.vodplayer.view.gesture.VodPlayerGestureView;
import com.alrolia.vodplayer.view.seekbar.VodPlayerTickSeekBar;
import com.alrolia.vodplayer.Test.VodPlayerApplication;
import com.alrolia.vodplayer.widget.VodPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {

    /**
     * Advances the main looper's clock by this many seconds and runs every task that falls due;
     * this is what moves playback, hides the controls and fires completion in these tests.
     */
    private static void play(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The test screen, then a source whose URL tells its duration, played a second. */
    private static Activity playing(String source) throws Exception {
        // The screen is built before the source is set so the player view exists; the second of
        // play() that follows lets the source be prepared and start before the caller reads
        // anything.
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AliPlayerActivity.class)).get();
        ((VodPlayerView) screen.findViewById(R.id.vpv_VodPlayerView)).setLocalSource(source);
        play(1);
        return screen;
    }

    private static void touch(View view, int action, float x, float y) {
        // Every event carries a down time of 0, the current uptime and no meta state, so only the
        // action and the coordinates differ between calls.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Dispatch is synchronous, so the event can go back to MotionEvent's pool as soon as the
        // call returns.
        event.recycle();
    }

    /** The first view of this type in a window of the app: the activity's, a dialog's or a popup's. */
    private static <T extends View> T inWindows(Class<T> type) {
        // Each root is searched depth first and the first shown match wins, so when several
        // windows hold the type, the one earlier in getWindowViews' list is returned.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            T found = first(root, type);
            if (found != null) return found;
        }
        // Failing here, rather than returning null, names the missing type instead of leading to a
        // later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // isShown is false unless the view and every ancestor are visible, so a hidden match is
        // passed over and the search goes on to its siblings.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        // The instanceof test in the loop condition gives a leaf view zero iterations, so only
        // groups recurse, and their children are visited in index order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the shown view with this id in a window of the app: the activity's, a dialog's or a popup's. */
    private static String inWindows(int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = root.findViewById(id);
            // findViewById returns the first view with this id in the root even when it is hidden,
            // so a hidden one sends the search to the next window, not to another view with the
            // same id in this root; a view that is not a TextView fails the cast.
            if (found != null && found.isShown()) return ((TextView) found).getText().toString();
        }
        throw new AssertionError("no view " + id + " shown");
    }

    /**
     * Unlike inWindows, there is no isShown check, so this reads the activity's label whether or
     * not it is visible.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The module's test app: its application, then its screen, which plays the sample by itself. */
    @Test
    @Config(application = VodPlayerApplication.class)
    public void testScreenPlaysItsSampleToTheEnd() throws Exception {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AliPlayerActivity.class)).get();
        VodPlayerView player = screen.findViewById(R.id.vpv_VodPlayerView);
        // A one-element array acts as a counter the lambda can change, since captured locals must
        // be effectively final.
        int[] completions = {0};
        player.setOutOnCompletionListener(() -> completions[0]++);
        play(1);
        assertTrue(player.isPlaying());
        assertEquals("01:00", text(screen, R.id.tv_time_end)); // the sample's URL tells no duration
        play(30);
        assertEquals("00:30", text(screen, R.id.tv_cur_time));
        // The clock has now run 61 s, past the 60 s sample, so completion must have fired exactly
        // once and the position label stays at the end.
        play(30);
        assertEquals(1, completions[0]);
        assertFalse(player.isPlaying());
        assertEquals("01:00", text(screen, R.id.tv_cur_time));
    }

    @Test
    public void seekSpeedAndFullScreenDriveThePlayer() throws Exception {
        // The query gives 120 s, hence the 02:00 end label checked below.
        Activity screen = playing("file:///lessons/1.mp4?duration=120");
        VodPlayerView player = screen.findViewById(R.id.vpv_VodPlayerView);
        List<String> events = new ArrayList<>();
        // Seek callbacks report progress in seconds: the drag below yields "seek from 0" on the
        // press and "seek to 60" on the release.
        player.setOutOnSeekChangeListener(new IVodPlayerListener.OnSeekChangeListener() {
            @Override
            public void onSeekStart(int progress) {
                events.add("seek from " + progress);
            }

            @Override
            public void onSeekEnd(int progress) {
                events.add("seek to " + progress);
            }
        });
        player.setOutOnFullScreenClickListener(view -> events.add("full screen"));
        player.setOutOnPlaySpeedChangeListener(speed -> events.add("speed " + speed));
        player.setOutOnCompletionListener(() -> events.add("completed"));
        assertEquals("02:00", text(screen, R.id.tv_time_end));

        // the thumb, at 0 s, dragged to the middle of the bar
        View bar = screen.findViewById(R.id.tsb_seek_bar);
        // 7 dp converted to pixels puts the press on the thumb at 0 s; y is half the bar's height,
        // so the touch lands on the track.
        float thumb = 7 * screen.getResources().getDisplayMetrics().density, y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, thumb, y);
        assertEquals("00:00", inWindows(R.id.tv_seek_time)); // the seek dialog, at the thumb's 0 s
        // With no padding, half the bar's width is half of 120 s, so releasing there asks for 60
        // s.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y);
        play(1);
        assertEquals(60, player.getVodCurrentPosition());

        screen.findViewById(R.id.iv_full_screen).performClick();
        // Entering full screen hides the full-screen button itself, which is how the test sees
        // that the mode changed.
        assertFalse(screen.findViewById(R.id.iv_full_screen).isShown());
        screen.findViewById(R.id.tv_mult_speed).performClick();
        // The speed list opens in a window of its own, so it is found through all windows rather
        // than through the activity.
        ListView speeds = inWindows(ListView.class);
        speeds.performItemClick(null, 0, 0); // 1.5X
        assertEquals("1.5X", text(screen, R.id.tv_mult_speed));
        // At 1.5X, 10 s of clock is 15 s of playback: 60 + 15 = 75.
        play(10);
        assertEquals(75, player.getVodCurrentPosition());
        // Another 30 s at 1.5X is 45 s more, past the 120 s end, so completion comes last; the
        // list also checks the order in which the callbacks fired.
        play(30);
        assertEquals(Arrays.asList("seek from 0", "seek to 60", "full screen", "speed 1.5", "completed"), events);
    }

    /** Scrolls over the player from one point to another, as a finger does. */
    private static void scroll(View view, float x1, float y1, float x2, float y2) {
        // Two moves, first half way and then to the end, give the gesture view a drag in steps
        // instead of one jump from press to lift.
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    @Test
    public void gesturesSetBrightnessVolumeAndPositionAndATapShowsTheControls() throws Exception {
        // Brightness starts at 102 of 255, the 40 % that the first scroll below starts from.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        Activity screen = playing("file:///lessons/1.mp4?duration=100");
        VodPlayerView player = screen.findViewById(R.id.vpv_VodPlayerView);
        // The gesture layer is found inside the player by type; its size sets the quarters that
        // the scrolls below use.
        View gestures = first(player, VodPlayerGestureView.class);
        float w = gestures.getWidth(), h = gestures.getHeight();
        int[] volume = {-1};
        // Starts at -1 so that a volume callback that never arrives shows up as -1.
        player.setOutOnPlayVolumeChangeListener(percent -> volume[0] = percent);

        scroll(gestures, w / 4, h / 2, w / 4, h / 4); // left side, up a quarter: 40 % + 25 %
        // 165 is 102 plus 63, a quarter of 255 rounded down; the window's screenBrightness is on a
        // 0 to 1 scale, hence the division.
        assertEquals(165 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001);
        scroll(gestures, 3 * w / 4, h / 4, 3 * w / 4, h / 2); // right side, down a quarter: 100 % - 25 %
        // 75 is the starting 100 minus a quarter.
        assertEquals(75, volume[0]);
        scroll(gestures, w / 4, h / 2, w / 2, h / 2); // a quarter of the width forward: 0.5 s + 25 s
        play(1);
        // A quarter of the 100 s duration is 25 s, so after a second of clock the position reads
        // 25.
        assertEquals(25, player.getVodCurrentPosition());

        View controls = screen.findViewById(R.id.rl_bottom_tool_bar);
        // Ten seconds without a touch is enough for the bottom bar to hide before the tap.
        play(10);
        assertFalse(controls.isShown());
        touch(gestures, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        // A press and a lift at the same point, with no move between, count as a tap and bring the
        // controls back.
        touch(gestures, MotionEvent.ACTION_UP, w / 2, h / 2);
        play(1);
        assertTrue(controls.isShown());

        // a scroll that a parent takes over ends without a lift; the next one chooses its own direction
        touch(gestures, MotionEvent.ACTION_DOWN, w / 4, h / 2);
        touch(gestures, MotionEvent.ACTION_MOVE, w / 2, h / 2);
        // ACTION_CANCEL ends the horizontal scroll without an ACTION_UP.
        touch(gestures, MotionEvent.ACTION_CANCEL, w / 2, h / 2);
        scroll(gestures, 3 * w / 4, h / 2, 3 * w / 4, h / 4); // right side, up a quarter: 75 % + 25 %
        // The right-side scroll must take the volume from 75 to 100; had the cancelled horizontal
        // scroll's direction carried over, it would have moved the position instead.
        assertEquals(100, volume[0]);
    }

    /** A second player on the screen, not playing by itself, prepared with this source. */
    private static VodPlayerView idlePlayer(Activity screen, String source) {
        // Built in code, not from the screen's layout, so it is a second player beside
        // vpv_VodPlayerView; without auto-play, play(1) leaves it prepared but not playing.
        VodPlayerView player = new VodPlayerView(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(player);
        player.setLocalSource(source);
        play(1);
        return player;
    }

    @Test
    public void aPlayerWithoutAutoPlayShowsItsDurationWhenPlayedAndIsLeftAloneOnceStopped() throws Exception {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AliPlayerActivity.class)).get();
        VodPlayerView player = idlePlayer(screen, "file:///lessons/2.mp4?duration=90");
        assertFalse(player.isPlaying());
        player.play();
        play(30);
        assertTrue(player.isPlaying());
        // Read from this player's own view, because the screen's player has a tv_time_end with the
        // same id.
        assertEquals("01:30", ((TextView) player.findViewById(R.id.tv_time_end)).getText().toString());

        List<String> events = new ArrayList<>();
        // The listener is set only after the first play, so that call's onPlay is never recorded.
        player.setOutOnVodActionListener(new IVodPlayerListener.OnVodActionListener() {
            @Override
            public void onPlay(int progress) {
                events.add("play " + progress);
            }

            @Override
            public void onPause(int progress) {
                events.add("pause " + progress);
            }
        });
        // After stop, the following play and pause leave the player alone: neither reaches the
        // listener, and it stays not playing.
        player.stop();
        player.play();
        player.pause();
        play(2);
        assertFalse(player.isPlaying());
        assertEquals(Collections.emptyList(), events);
    }

    @Test
    public void aSeekBarTakesItsBoundsFromItsAttributesAndWithLeftPaddingDragsFromItsThumb() throws Exception {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AliPlayerActivity.class)).get();
        // The attribute set carries min 10 and max 100 as strings, which the constructor reads
        // through the vodplayer_min and vodplayer_max attributes.
        VodPlayerTickSeekBar bounded = new VodPlayerTickSeekBar(screen, Robolectric.buildAttributeSet()
                .addAttribute(com.alrolia.teacher.R.attr.vodplayer_min, "10")
                .addAttribute(com.alrolia.teacher.R.attr.vodplayer_max, "100").build());
        assertEquals(10, bounded.getMin());
        assertEquals(100, bounded.getMax());

        VodPlayerView player = idlePlayer(screen, "file:///lessons/3.mp4?duration=120");
        VodPlayerTickSeekBar bar = player.findViewById(R.id.tsb_seek_bar);
        float density = screen.getResources().getDisplayMetrics().density, half = 7 * density, y = bar.getHeight() / 2f;
        // 24 dp of left padding in whole pixels; the right padding stays 0.
        int padding = (int) (24 * density);
        bar.setPadding(padding, 0, 0, 0);
        // The track runs from the left padding to the right edge, so its middle is the padding
        // plus half of the rest, which is 60 s of 120.
        float middle = padding + (bar.getWidth() - padding) / 2f; // the thumb's centre at half the duration
        touch(bar, MotionEvent.ACTION_DOWN, padding + half, y); // on the thumb, at 0 s
        touch(bar, MotionEvent.ACTION_MOVE, middle, y);
        touch(bar, MotionEvent.ACTION_UP, middle, y);
        ColorDrawable progress = new ColorDrawable(); // drawn where the bar's own would be: up to the thumb's centre
        bar.setProgressDrawable(progress);
        // Drawing into an offscreen bitmap makes the bar lay out its progress drawable, whose
        // bounds the next assertion reads.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // The right edge must fall within 1 px of the thumb's centre, so the progress ends where
        // the thumb sits.
        assertEquals(middle, progress.getBounds().right, 1);
        play(1);
        assertEquals(60, player.getVodCurrentPosition());
    }
}
