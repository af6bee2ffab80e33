/*
 * Exercises the home board under Robolectric against a backend started before each test. One test
 * checks which of the two tab fragments is shown after clicks, and which page start and end events
 * for the coach tab reach the statistics records. Another checks that recreating the board keeps
 * exactly one of each tab. A third checks that the eye protection switch adds a topmost overlay to
 * this screen and to later ones, and that the setting lasts into the next start. Every board is
 * opened through MainBoard.open, which logs in first, so the backend must already be running.
 */
package com.alrolia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.alrolia.course.fragment.CourseListFragment;
import com.alrolia.course.activity.CourseLessonListActivity;
import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.alrolia.user.fragment.CoachFragment;
import com.baidu.mobstat.StatService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeMainBoardTest {

    @Before
    public void setUp() throws Exception {
        // MainBoard.open logs in over the network, so each test needs a running backend; starting
        // it here gives every test a fresh one.
        Backend.start();
    }

    /**
     * Returns the first fragment of the given class held by the board's fragment manager. A
     * missing tab fails with the whole fragment list in the message rather than returning null.
     */
    private static Fragment tab(HomeMainBoardActivity board, Class<?> type) {
        List<Fragment> fragments = board.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /** The coach tab's page starts and ends reported to the statistics since the record at index from. */
    private static List<String> coachPages(int from) {
        // Only records from index from onward are counted, so events from earlier tests or earlier
        // start-ups don't leak in. The regex keeps exactly the two event forms for the 我的 page.
        List<String> records = StatService.records();
        return records.subList(from, records.size()).stream().filter(r -> r.matches("page (start|end) 我的")).collect(Collectors.toList());
    }

    @Test
    public void theBoardShowsTheCourseListAndSwitchesToTheCoachTab() throws Exception {
        // The record count is taken before the board opens, so coachPages sees only the events
        // this test causes.
        int from = StatService.records().size();
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        // Waits until a course title from the backend is on screen, so tab visibility is checked
        // after the list has loaded.
        Screens.idleUntil(() -> Screens.texts(board).contains("高一数学暑期提高班"));
        assertFalse(tab(board, CourseListFragment.class).isHidden());
        assertTrue(tab(board, CoachFragment.class).isHidden());
        // While the coach tab is hidden it must not have reported a page start.
        assertEquals(Collections.emptyList(), coachPages(from));

        // Clicking 我的 hides the course list and shows the coach fragment; waiting for the coach's
        // loaded name confirms its data arrived.
        Screens.find(board, "我的").performClick();
        Screens.idleUntil(() -> Screens.texts(board).contains("王明"));
        assertTrue(tab(board, CourseListFragment.class).isHidden());
        assertFalse(tab(board, CoachFragment.class).isHidden());
        assertFalse(Screens.texts(board).contains("高一数学暑期提高班"));
        // Exactly one start event: showing the tab reports its page start once.
        assertEquals(Collections.singletonList("page start 我的"), coachPages(from));

        Screens.find(board, "课程").performClick();
        // Returning to 课程 hides the coach tab, which must then report its end, so starts and ends
        // pair up.
        Screens.idleUntil(() -> tab(board, CoachFragment.class).isHidden());
        assertEquals(Arrays.asList("page start 我的", "page end 我的"), coachPages(from));
    }

    @Test
    public void aRecreatedBoardKeepsOneOfEachTabAndSwitchesThem() throws Exception {
        // Screens.start gives a controller, so the board can be recreated as on a configuration
        // change. Switching to 我的 first means the recreated board has restored fragment state to
        // deal with.
        ActivityController<? extends Activity> controller = Screens.start(MainBoard.open("13800000001", "teach123").getIntent());
        Screens.find(controller.get(), "我的").performClick();
        HomeMainBoardActivity board = (HomeMainBoardActivity) controller.recreate().get();
        // After recreation the content frame holds exactly one of each tab, and it is back on the
        // course list even though the coach tab was showing. A duplicated tab would show up as an
        // extra entry.
        assertEquals(Arrays.asList("CourseListFragment", "CoachFragment hidden"), tabs(board));
        Screens.find(board, "我的").performClick();
        // Fragment transactions commit asynchronously; running the pending ones makes the hidden
        // flags current before they are read.
        board.getSupportFragmentManager().executePendingTransactions();
        assertEquals(Arrays.asList("CourseListFragment hidden", "CoachFragment"), tabs(board));
    }

    /**
     * Lists the fragments in R.id.frame_content in manager order, each as its simple class name
     * plus " hidden" when hidden. A single assertEquals then checks both the count and the
     * visibility.
     */
    private static List<String> tabs(HomeMainBoardActivity board) {
        return board.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frame_content)
                .map(f -> f.getClass().getSimpleName() + (f.isHidden() ? " hidden" : "")).collect(Collectors.toList());
    }

    /**
     * The overlay is looked up by tag on the window's decor view, so the same lookup works for any
     * activity.
     */
    private static View overlay(Activity board) {
        return board.getWindow().getDecorView().findViewWithTag("eye_protector_overlay");
    }

    @Test
    public void eyeProtectionSwitchedOnCoversTheBoardAndTheScreensOpenedAfterAndIsKeptForTheNextStart() throws Exception {
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        // The eye protection switch is in the coach tab's layout, so that tab is opened before the
        // view is looked up.
        Screens.find(board, "我的").performClick();
        Switch eyeProtector = board.findViewById(com.alrolia.user.R.id.eye_protector);
        assertNull(overlay(board));

        eyeProtector.performClick();
        assertNotNull(overlay(board));
        // The overlay must be the decor view's last child, so it is drawn above everything else in
        // the window.
        assertEquals(((ViewGroup) board.getWindow().getDecorView()).getChildCount() - 1,
                ((ViewGroup) board.getWindow().getDecorView()).indexOfChild(overlay(board)));

        // A screen opened after the switch is turned on must get its own overlay.
        CourseLessonListActivity.start(board, 107);
        Activity lessons = Screens.start(Screens.nextStarted()).get();
        assertNotNull(overlay(lessons));

        // A fresh board starts with the overlay, so the setting is stored rather than held by the
        // first activity.
        HomeMainBoardActivity next = MainBoard.open("13800000001", "teach123");
        assertNotNull(overlay(next));
        next.findViewById(com.alrolia.user.R.id.eye_protector).performClick();
        assertNull(overlay(next));
        // Turning the switch off on the new board also removes the overlay from the lesson screen
        // that is still open.
        assertNull(overlay(lessons));
    }
}
