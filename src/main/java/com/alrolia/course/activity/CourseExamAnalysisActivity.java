/*
 * Shows the report for one exam record, using a title and record id read from the launch intent.
 * onInitIntent creates the presenter and onInitLayout fills the summary fields with placeholders.
 * onInitComplete then asks the presenter for the report, and the presenter answers through
 * showExamReport or showError. A report fills the four summary values and adds one table row per
 * answer. An error only turns off the link that opens the question board.
 */
package com.alrolia.course.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.helper.RecyclerHolder;
import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.course.R;
import com.alrolia.course.bean.CourseExamReportVO;
import com.alrolia.course.interfaces.ICourseExamContract;
import com.alrolia.course.presenter.CourseExamPresenterImpl;
import com.alrolia.course.provider.CourseLessonExaminationAnalysisProvider;
import com.alrolia.examination.activity.QuestionBoardActivity;
import com.blankj.utilcode.util.Utils;
import com.why94.recycler.RecyclerAdapter;

import java.util.ArrayList;

public class CourseExamAnalysisActivity extends CommonBaseActivity
        implements ICourseExamContract.View {

    private long recordId;
    private String examTitle;
    private ICourseExamContract.Presenter presenter;
    /**
     * Starts true and is cleared by showError; once it is false, tapping the detail link does
     * nothing.
     */
    private boolean detailEnabled = true;

    private TextView scoreView;
    private TextView countView;
    private TextView durationView;
    private TextView difficultyView;
    private RecyclerAdapter adapter;

    public CourseExamAnalysisActivity() {
        super(R.layout.course_activity_exam_analysis);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected String getPageId() {
        return null;
    }

    @Override
    protected String getPageTag() {
        return null;
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        // recordId and presenter are both set in onInitIntent, so this request depends on that
        // hook having run first.
        presenter.requestExamReport(recordId);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();

        scoreView = findViewById(R.id.tv_score_val);
        countView = findViewById(R.id.tv_count_val);
        durationView = findViewById(R.id.tv_duration_val);
        difficultyView = findViewById(R.id.tv_difficulty_val);
        RecyclerView analysisTable = findViewById(R.id.rv_table_row);

        setTitle(examTitle);

        // The placeholders stay if the report never arrives, is null or has no test paper.
        scoreView.setText("--");
        countView.setText("--");
        durationView.setText("--");
        difficultyView.setText("--");

        findViewById(R.id.tv_look_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailEnabled) {
                    QuestionBoardActivity.Builder builder = new QuestionBoardActivity.Builder(CourseExamAnalysisActivity.this);
                    builder.setTitle(examTitle);
                    // The question board gets its questions from a provider keyed by the same
                    // recordId that this page loaded.
                    builder.setProvider(new CourseLessonExaminationAnalysisProvider(recordId));
                    builder.start();
                }
            }
        });

        adapter = new RecyclerAdapter();
        // The table starts with an empty AnswerHolder list; report rows are added in
        // showExamReport.
        adapter.add(AnswerHolder.class, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        analysisTable.setLayoutManager(layoutManager);
        analysisTable.setAdapter(adapter);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        examTitle = intent.getStringExtra("title");
        // If the extra is missing, recordId is -1 and is still passed as-is to the presenter.
        recordId = intent.getLongExtra("recordId", -1);
        // The presenter is given this activity as its view, so its results return through
        // showExamReport and showError.
        presenter = new CourseExamPresenterImpl(this);
    }

    @Override
    public void showError(String msg) {
        // Only the detail link is turned off; the summary keeps whatever text it already shows.
        detailEnabled = false;
    }

    /**
     * The extra keys must match the ones read in onInitIntent.
     */
    public static void start(Context context, String title, long recordId) {
        // A caller that uses this helper supplies both extras that onInitIntent reads.
        Intent intent = new Intent(context, CourseExamAnalysisActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }

    @Override
    public void showExamReport(CourseExamReportVO vo) {
        // A null report leaves the page unchanged.
        if (vo != null) {
            CourseExamReportVO.TestPaperVOBean testPaper = vo.getTestPaperVO();
            if (testPaper != null) {
                scoreView.setText(String.valueOf(testPaper.getTotalScore()));
                countView.setText(String.valueOf(testPaper.getQuestionCount()));
                // The test time is divided by 60 before display; for example, a test time of 5400
                // gives 90.
                durationView.setText(String.valueOf(testPaper.getTestTime() / 60));
                difficultyView.setText(String.valueOf(testPaper.getDifficuty()));
            }
            // The answer list is added even when the test paper is null, so the rows can appear
            // without the summary.
            adapter.add(AnswerHolder.class, vo.getAnswerList());
        }
    }

    /**
     * One row of the analysis table, bound to one answer entry.
     */
    public static class AnswerHolder extends RecyclerHolder<CourseExamReportVO.AnswerListBean> {
        /**
         * Field initializers run after the super constructor returns, so itemView already holds
         * the inflated row layout here.
         */
        private TextView indexView = itemView.findViewById(R.id.tv_index);
        private TextView typeView = itemView.findViewById(R.id.tv_type);
        private TextView difficultyView = itemView.findViewById(R.id.tv_difficulty);
        private TextView scoreView = itemView.findViewById(R.id.tv_score);

        public AnswerHolder(ViewGroup parent) {
            super(parent, R.layout.course_recycler_item_exam_analysis_table);
        }

        @Override
        protected void onBind(int position, CourseExamReportVO.AnswerListBean vo) {
            indexView.setText(String.valueOf(vo.getQuestionIndex()));

            Application ctx = Utils.getApp();
            // Each question type is named by the string resource course_exam_analysis_type_<type>.
            // A type without one (getIdentifier returns 0) shows as type 0, "其他".
            @StringRes int resId = ctx.getResources().getIdentifier("course_exam_analysis_type_" + vo.getQuestionType(), "string", ctx.getPackageName());
            typeView.setText(ctx.getString(resId != 0 ? resId : R.string.course_exam_analysis_type_0));

            // The difficulty is inserted into a formatted string resource rather than shown as a
            // bare number.
            difficultyView.setText(ctx.getString(R.string.course_exam_analysis_difficulty_value, String.valueOf(vo.getDifficuty())));
            scoreView.setText(String.valueOf(vo.getScore()));

            // Rows alternate colours by 1-based number: position 0 is row 1 and gets white,
            // position 1 is row 2 and gets the tint.
            if ((position + 1) % 2 == 0) {
                itemView.setBackgroundColor(Color.parseColor("#fff3f4fa"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
        }
    }
}
