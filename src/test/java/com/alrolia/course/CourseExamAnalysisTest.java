/*
 * Robolectric tests of the exam analysis screen and its question boards, run against a backend
 * started for each test. Each test logs in, puts the token on the business API, and opens screens
 * from a blank host activity. Robolectric only records a started screen, so the Screens helpers
 * take the recorded intent and bring the screen up. Waits poll until loaded text or a logged
 * request appears. Figures come from the backend's data for exam 3103, while 9999 stands for an
 * unknown exam.
 */
package com.alrolia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.course.activity.CourseExamAnalysisActivity;
import com.alrolia.course.bean.CourseExamReportVO;
import com.alrolia.course.provider.CourseLessonExaminationAnalysisProvider;
import com.alrolia.course.provider.CourseLessonLessontopicAnalysisProvider;
import com.alrolia.examination.activity.QuestionBoardActivity;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseExamAnalysisTest {

    private BackendServer server;
    /** The screen the analysis and the boards are opened from. */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // blockingGet waits for the login call, so every request from here on carries the token
        // header.
        API.BUSINESS.setHeader("token", API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority().getToken());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity examAnalysis(long examId) throws Exception {
        // The title passed here is the one the screen shows and the test later finds.
        CourseExamAnalysisActivity.start(host, "第一单元测验", examId);
        return Screens.start(Screens.nextStarted()).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity board(QuestionBoardActivity.Builder builder) throws Exception {
        builder.start();
        return Screens.start(Screens.nextStarted()).get();
    }

    @Test
    public void theExamAnalysisShowsThePaperAndItsQuestionBoardGoesThroughTheQuestions() throws Exception {
        Activity analysis = examAnalysis(3103);
        // Waits for the question count, 3, as the sign that the report has loaded.
        Screens.idleUntil(() -> text(analysis, R.id.tv_count_val).equals("3"));
        assertEquals(Arrays.asList("100", "3", "45", "2.0"), Arrays.asList(text(analysis, R.id.tv_score_val), text(analysis, R.id.tv_count_val),
                text(analysis, R.id.tv_duration_val), text(analysis, R.id.tv_difficulty_val)));
        assertTrue(Screens.texts(analysis).containsAll(Arrays.asList("单选题", "判断题", "填空题", "3级", "50",
                "试卷概况", "总分", "题数", "时长", "难度", "答题分析", "题号", "题型", "分值")));
        assertTrue(((AppCompatActivity) analysis).getSupportActionBar().isShowing());
        assertTrue(Screens.texts(analysis).contains("第一单元测验"));
        // a question of a type this version has no name for
        ((CourseExamAnalysisActivity) analysis).showExamReport(new Gson().fromJson(
                "{\"answerList\":[{\"questionIndex\":4,\"questionType\":8,\"difficuty\":2,\"score\":10}]}", CourseExamReportVO.class));
        RecyclerView table = analysis.findViewById(R.id.rv_table_row);
        // Rows are laid out only when on screen, so the table scrolls to position 3 before the
        // fallback type name is looked for.
        table.scrollToPosition(3);
        Screens.idleUntil(() -> Screens.texts(analysis).contains("其他"));

        analysis.findViewById(R.id.tv_look_detail).performClick();
        // The details link started the board, and the helper brings it up from that intent.
        Activity board = Screens.start(Screens.nextStarted()).get();
        Screens.idleUntil(() -> Screens.texts(board).contains("3 + 5 = ?"));
        // The first of three questions: its options, its 30 points, and the answer, knowledge
        // point, analysis and explanation lines.
        assertTrue(Screens.texts(board).containsAll(Arrays.asList("第一单元测验", "1 / 3", "A. 7\nB. 8\nC. 9", "本题30分", "【答案】B",
                "【知识点】十以内加法", "【分析】把两个数合起来。", "【详解】3 + 5 = 8，选 B。")));

        // The next-question button moves the counter to 2 / 3 and shows the second question's 20
        // points.
        Screens.find(board, "下一题").performClick();
        assertTrue(Screens.texts(board).containsAll(Arrays.asList("2 / 3", "0 是最小的自然数。", "本题20分", "【答案】A")));
    }

    @Test
    public void theLessonTopicBoardNamesPointsByTheirPathAndHasNoScore() throws Exception {
        // Built straight from the host, without the analysis screen, using the lesson-topic
        // provider for 3101, the in-school lesson's id in the list tests.
        Activity board = board(new QuestionBoardActivity.Builder(host)
                .setProvider(new CourseLessonLessontopicAnalysisProvider(3101)).setTitle("练习详解"));
        Screens.idleUntil(() -> Screens.texts(board).contains("下列数中是偶数的有："));
        assertTrue(Screens.texts(board).containsAll(Arrays.asList("练习详解", "1 / 2", "【答案】A,C", "【知识点】奇数与偶数")));
        // This provider's questions carry no score, so the score view is gone.
        assertEquals(View.GONE, board.findViewById(com.alrolia.examination.R.id.tv_score).getVisibility());
    }

    @Test
    public void anUnknownExamKeepsTheFiguresAndTheDetailsClosedAndItsBoardRetriesAfterTheError() throws Exception {
        Activity analysis = examAnalysis(9999);
        // the link opens the board until the failed load turns it off
        Screens.idleUntil(() -> {
            analysis.findViewById(R.id.tv_look_detail).performClick();
            // getNextStartedActivity also removes the intent it returns, so each round drains what
            // its own click started.
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
        });
        // The score stays at the placeholder when the report fails.
        assertEquals("--", text(analysis, R.id.tv_score_val));

        Activity board = board(new QuestionBoardActivity.Builder(host)
                .setProvider(new CourseLessonExaminationAnalysisProvider(9999)).setTitle("第一单元测验"));
        TextView state = board.findViewById(com.alrolia.examination.R.id.tv_state);
        // The load for 9999 fails, and the state line then offers a retry.
        Screens.idleUntil(() -> state.getText().toString().endsWith("点击重试"));
        state.performClick();
        // A second logged request to that endpoint shows that the click loaded again.
        Screens.idleUntil(() -> server.log().stream().filter(l -> l.contains("getNoAnswerStatisticsDetail")).count() == 2);
    }
}
