/*
 * Robolectric tests for the coach's paged course list on the home board, each against a freshly
 * started backend. MainBoard.open logs in with the given account and returns the board, and the
 * board's list asks the backend for pages of courses. The tests drive pull-up loading, the empty
 * and no-network views, and clicks on a course row, and they count requests in the backend's log
 * to prove how many pages were fetched. Waits go through settle, which advances the main looper's
 * clock instead of only running tasks that are already due.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.home.MainBoard;
import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    /**
     * Backend for this test; its log lines are the only record of which pages were requested.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** Lets the main looper's clock run (the refresh layout animates) until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        // Ten seconds of wall time bound the wait. Each round checks the condition first and then
        // lets 100 ms of looper time pass, so delayed animation steps and posted callbacks also
        // run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private long pageRequests() {
        // Counts course-page requests by their log prefix, whatever the page number.
        return server.log().stream().filter(l -> l.startsWith("POST api/coach/myCourses")).count();
    }

    @Test
    public void theFirstPageComesFromTheServerAndPullingUpLoadsTheNextUntilNoneIsLeft() throws Exception {
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        RecyclerView list = board.findViewById(R.id.rv_courses);
        // A full page holds ten courses, so ten items means the first reply has been bound.
        settle(() -> list.getAdapter().getItemCount() == 10);
        // Page numbers start at 0, and the request carries rateState 3.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST api/coach/myCourses") && l.contains("currentPageNo=[0]") && l.contains("rateState=[3]")));
        assertTrue(Screens.texts(board).contains("高二物理同步直播课"));
        assertTrue(Screens.texts(board).contains("2026年09月05日"));

        SmartRefreshLayout refresh = board.findViewById(R.id.srl_courses_refresh);
        // Pulling up requests page 1, and the backend answers with two more courses, for 12 in
        // all.
        refresh.autoLoadMore();
        settle(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST api/coach/myCourses") && l.contains("currentPageNo=[1]")));

        // Waits until the layout is no longer opening, so the next autoLoadMore starts from rest.
        settle(() -> !refresh.getState().isOpening);
        refresh.autoLoadMore();
        settle(() -> !refresh.getState().isOpening);
        // After the second page nothing more is requested: the count stays at two and the list at
        // 12.
        assertEquals(2, pageRequests());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aCoachWithoutCoursesSeesTheEmptyView() throws Exception {
        // A coach account whose course query returns nothing.
        HomeMainBoardActivity board = MainBoard.open("13800000002", "teach456");
        View empty = board.findViewById(R.id.ll_empty_list);
        settle(() -> empty.getVisibility() == View.VISIBLE);
        // The list itself is hidden, and exactly one request was made, so an empty first page sets
        // off no further load.
        assertEquals(View.GONE, board.findViewById(R.id.rv_courses).getVisibility());
        assertEquals(1, pageRequests());
    }

    @Test
    public void whenTheServerCannotBeReachedTheRetryViewLoadsTheListOnceItCan() throws Exception {
        int closed;
        // Binds a free local port and closes it right away, which leaves a port with nothing
        // listening, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The business API is pointed at that dead port, so the course request fails.
        API.BUSINESS.setBaseUrl("http://127.0.0.1:" + closed + "/");
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        View network = board.findViewById(R.id.rl_network_container);
        settle(() -> network.getVisibility() == View.VISIBLE);
        // While the network fails, the retry view takes the place of the refresh layout.
        assertEquals(View.GONE, board.findViewById(R.id.srl_courses_refresh).getVisibility());

        // The backend URL is restored before the retry tap, so the tap loads the first page
        // successfully.
        API.BUSINESS.setBaseUrl(server.url());
        board.findViewById(R.id.tv_retry).performClick();
        RecyclerView list = board.findViewById(R.id.rv_courses);
        settle(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, network.getVisibility());
    }

    @Test
    public void aCourseOpensItsLessonsOrItsRecordingAndTheDataEntranceOnlyWithStudents() throws Exception {
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        RecyclerView list = board.findViewById(R.id.rv_courses);
        // At least two rows must be laid out, because the checks below use the first two children.
        settle(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 1);

        // 101: live, with a student; 102: live, no students; 103: recorded
        list.getChildAt(0).findViewById(R.id.ll_lesson_detail).performClick();
        Intent lessons = Screens.nextStarted();
        assertEquals("com.alrolia.course.activity.CourseLessonListActivity", lessons.getComponent().getClassName());
        // The lessons screen receives the course id as a long extra named courseId.
        assertEquals(101L, lessons.getLongExtra("courseId", -1));

        list.getChildAt(0).findViewById(R.id.ll_lesson_data).performClick();
        Intent statistics = Screens.nextStarted();
        assertEquals("com.alrolia.course.activity.CourseLessonStatisticsActivity", statistics.getComponent().getClassName());
        // Course 101 is live, which the statistics screen receives as watch_type 0.
        assertEquals(0, statistics.getIntExtra("watch_type", -1));
        // Course 102 has no students, so its data entry has no click listener at all, not a
        // listener that does nothing.
        assertFalse(list.getChildAt(1).findViewById(R.id.ll_lesson_data).hasOnClickListeners());

        // The third row may lie off screen; scrolling to it and waiting for its holder makes sure
        // its view exists.
        list.scrollToPosition(2);
        settle(() -> list.findViewHolderForAdapterPosition(2) != null);
        View recorded = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("录播", ((TextView) recorded.findViewById(R.id.tv_watch_type)).getText().toString());
        recorded.findViewById(R.id.ll_lesson_detail).performClick();
        Intent recording = Screens.nextStarted();
        assertEquals("com.alrolia.course.activity.RecordCourseActivity", recording.getComponent().getClassName());
        // The recording screen takes the course id as an int extra named course_id, unlike the
        // lessons screen's long courseId.
        assertEquals(103, recording.getIntExtra("course_id", -1));

        list.getAdapter().notifyDataSetChanged(); // as a refreshed page does: the rows have no position until the next layout
        list.getChildAt(0).findViewById(R.id.ll_lesson_detail).performClick();
        list.getChildAt(0).findViewById(R.id.ll_lesson_data).performClick();
        // Neither click started anything while the rows had no position.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
