/*
 * Robolectric tests for a lesson's resource list and for the PDF handout viewer it opens, each run
 * against a backend started fresh for the test. setUp logs in through the login API and puts the
 * token on the business API, so every screen the tests start calls the backend as a logged-in
 * teacher; the token-expiry test sets these headers itself. The helpers start a screen through
 * Screens, wait until the backend's request log shows the expected call, and then read the
 * laid-out rows or the PDF page label. This way each assertion runs only after the network round
 * trip has finished.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alrolia.ajzbase.bean.AccountBaseInfoVO;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.course.activity.CourseSSLiveActivity;
import com.alrolia.course.activity.CourseXNLiveActivity;
import com.alrolia.course.bean.CourseVodParamsVO;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseLessonResourceTest {

    /**
     * Backend for this test. Its log() lists every served request as a string, and the tests
     * filter those strings by prefix to count calls.
     */
    private BackendServer server;
    /**
     * A bare activity, built and set up only to act as the context that starts the lesson screens.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // blockingGet waits for the login reply, so the token is on the business API before any
        // screen sends its first request.
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority().getToken());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** An in-school lesson of course 107, once its resources have come. */
    private Activity inSchool(long lessonId, String name) throws Exception {
        // Starting the lesson only records the launch intent; Screens.nextStarted() must be read
        // next to actually create the screen.
        CourseXNLiveActivity.start(host, 107, lessonId, name, 0, 0, 0, "王明", false);
        Activity activity = Screens.start(Screens.nextStarted()).get();
        // The wait needs both the task-list request for this exact lesson, matched by its lessonId
        // parameter, and at least one adapter item. So this helper suits only lessons that end up
        // with one or more rows.
        Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.startsWith("GET api/course/getStudentLessonTaskList") && l.contains("lessonId=[" + lessonId + "]"))
                && ((RecyclerView) activity.findViewById(R.id.rv_resources)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Reads the titles of the rows laid out as children rather than the adapter's data, so only
     * attached rows count; each row view is taken to be a TextView.
     */
    private static List<String> resources(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_resources);
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i)).getText().toString();
        }
        return Arrays.asList(titles);
    }

    @Test
    public void aLessonListsItsUploadedHandoutHomeworkAndTheTopicsOnlyOnceTheyWerePushed() throws Exception {
        // Lesson 3101's topics count as pushed, so all three resource rows show, and they are
        // compared as an ordered list.
        Activity pushed = inSchool(3101, "校内课第一课时");
        assertTrue(Screens.texts(pushed).containsAll(Arrays.asList("校内课第一课时", "校内老师")));
        assertEquals(Arrays.asList("课节讲义", "练习详解", "作业详解"), resources(pushed));
        // The exercise-detail row opens the examination module's question board, which is checked
        // by its class name string.
        Screens.find(pushed, "练习详解").performClick();
        assertEquals("com.alrolia.examination.activity.QuestionBoardActivity", Screens.nextStarted().getComponent().getClassName());

        // The handout row opens the PDF viewer with three extras: the lesson name plus .pdf as the
        // title, the server's handout file URL, and the HANDOUT type. The handout helper below
        // sends these same extras directly.
        Screens.find(pushed, "课节讲义").performClick();
        Intent handout = Screens.nextStarted();
        assertEquals("com.alrolia.commonbusiness.activity.PDFViewActivity", handout.getComponent().getClassName());
        assertEquals("校内课第一课时.pdf", handout.getStringExtra("TITLE"));
        assertEquals(server.url() + "files/handouts/lesson-3101.pdf", handout.getStringExtra("PDF_URL"));
        assertEquals("HANDOUT", handout.getStringExtra("TYPE"));
        RecyclerView list = pushed.findViewById(R.id.rv_resources);
        list.getAdapter().notifyDataSetChanged(); // the rows have no position until the next layout
        // Clicking a row while its position is unset must start nothing, so the next started
        // activity is null.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Lesson 10709 shows only the handout row, because its exercise and homework details are
        // left out while its topics are not pushed.
        assertEquals(Arrays.asList("课节讲义"), resources(inSchool(10709, "校内课第二课时")));
    }

    @Test
    public void afterTheTokenExpiresTheLessonsTwoCallsAtOnceAreRenewedWithoutALogin() throws Exception {
        // From here on, tokens live one second. The login below gets such a token, and the 1100 ms
        // sleep lets it expire before the lesson screen asks anything.
        server.setTokenLifetimeMillis(1000);
        AccountBaseInfoVO account = API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority();
        // The account is saved to the session and its token is set on both the login and business
        // APIs. Renewal then has an account to work from, and both clients start with the expired
        // token.
        AJZSession.saveAccount(account);
        API.LOGIN.setHeader("token", account.getToken());
        API.BUSINESS.setHeader("token", account.getToken());
        Thread.sleep(1100);

        // The lesson still loads all three rows, which shows that the calls made with the expired
        // token came through after renewal.
        assertEquals(Arrays.asList("课节讲义", "练习详解", "作业详解"), resources(inSchool(3101, "校内课第一课时")));
        // No activity was started, so the expired token did not send the user to a login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Renewal went through the relogin endpoint, and the backend logged that call with the
        // result 0.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST login/relogin") && l.endsWith("-> 0")));
    }

    @Test
    public void aDualTeacherLessonHidesItsTopicsAndShowsTheEmptyListWhenNothingElseIsLeft() throws Exception {
        CourseVodParamsVO params = new CourseVodParamsVO();
        params.setCourseId(107);
        params.setLessonId(10707);
        params.setLessonType(4);
        params.setLessonName("双师直播");
        // Unlike the in-school screen's positional arguments, the dual-teacher screen takes
        // course, lesson, lesson type 4 and name in one params object.
        CourseSSLiveActivity.start(host, params);
        Activity activity = Screens.start(Screens.nextStarted()).get();
        View empty = activity.findViewById(R.id.ll_empty_list);
        // The test waits for the empty view, not the list, because once lesson 10707's topics are
        // hidden nothing is left and the adapter stays at zero items.
        Screens.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_resources)).getAdapter().getItemCount());
    }

    private ActivityController<? extends Activity> handout(String file) throws Exception {
        // Opens the viewer through its ARouter path with the same three extras the lesson screen
        // sends, so any file name can be tried without a lesson; the launch is then created
        // through Screens.
        ARouter.getInstance().build("/commonbusiness/PDFViewActivity")
                .withString("TITLE", "讲义.pdf").withString("PDF_URL", server.url() + "files/handouts/" + file).withString("TYPE", "HANDOUT")
                .navigation(RuntimeEnvironment.getApplication());
        return Screens.start(Screens.nextStarted());
    }

    /**
     * Waits until the page label has text and returns it as current / total, for example 1 / 3 for
     * a fresh three-page handout.
     */
    private static String pages(Activity activity) {
        TextView pdf = activity.findViewById(com.alrolia.commonbusiness.R.id.pdf_view);
        Screens.idleUntil(() -> pdf.getText().length() > 0);
        return pdf.getText().toString();
    }

    @Test
    public void aHandoutIsDownloadedOnceAndReopensAtThePageLastRead() throws Exception {
        ActivityController<? extends Activity> first = handout("lesson-3101.pdf");
        assertEquals("1 / 3", pages(first.get()));
        assertTrue(Screens.texts(first.get()).contains("讲义.pdf"));
        // The first viewer is destroyed before the reopen, so the second open goes through a new
        // screen.
        first.pause().stop().destroy();

        // The key is PDF: plus the MD5 of the file URL, under the READ_PROGRESS store. The stored
        // page 2 reopens as 3 / 3, so the stored page is counted from zero.
        SPUtils.getInstance("READ_PROGRESS").put("PDF:" + EncryptUtils.encryptMD5ToString(server.url() + "files/handouts/lesson-3101.pdf"), 2);
        assertEquals("3 / 3", pages(handout("lesson-3101.pdf").get()));
        // Only one GET for the file reached the server across both opens, so the reopen read a
        // local copy.
        assertEquals(1, server.log().stream().filter(l -> l.startsWith("GET files/handouts/lesson-3101.pdf")).count());
    }

    @Test
    public void aMissingHandoutShowsTheFailureAndIsAskedForAgainOnTheNextOpen() throws Exception {
        TextView message = handout("lesson-9999.pdf").get().findViewById(com.alrolia.commonbusiness.R.id.tv_progress);
        Screens.idleUntil(() -> "文档加载失败".contentEquals(message.getText()));
        // A second open of the missing file must ask again: two 404 entries in the log show that a
        // failed download is not kept.
        handout("lesson-9999.pdf");
        Screens.idleUntil(() -> server.log().stream().filter(l -> l.equals("GET files/handouts/lesson-9999.pdf -> 404")).count() == 2);
    }

    @Test
    public void aBrokenHandoutShowsTheFailure() throws Exception {
        Activity activity = handout("lesson-10709.pdf").get();
        TextView message = activity.findViewById(com.alrolia.commonbusiness.R.id.tv_progress);
        Screens.idleUntil(() -> "文档加载失败".contentEquals(message.getText()));
        // The failure message is visible at full alpha, and the PDF view is gone, so a broken file
        // shows no partial document.
        assertTrue(message.isShown());
        assertEquals(1f, message.getAlpha(), 0f);
        assertEquals(View.GONE, activity.findViewById(com.alrolia.commonbusiness.R.id.pdf_view).getVisibility());
    }
}
