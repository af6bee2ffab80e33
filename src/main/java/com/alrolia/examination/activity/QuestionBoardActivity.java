/*
 * Shows a provider's questions one at a time, with previous and next buttons. The intent carries a
 * serializable provider and a title, and onInitIntent builds the presenter from them. onInitLayout
 * finds the views, and onInitComplete starts the load. The presenter answers through showLoading,
 * showQuestions or showError, which all write into one state text. Once questions arrive that text
 * is hidden, and showQuestion fills each element view, hiding those the question lacks.
 */
package com.alrolia.examination.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.examination.R;
import com.alrolia.examination.interfaces.QuestionInfoContract;
import com.alrolia.examination.presenter.QuestionInfoPresenter;
import com.alrolia.question.QuestionElement;
import com.alrolia.question.QuestionInfo;
import com.alrolia.question.bean.ValueRenderDisplayVO;
import com.alrolia.view.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The questions of a provider (a lesson's topics, its homework, an exam), one at a time with their
 * elements: stem, candidates, score, standard answer, knowledge points and analysis.
 */
public class QuestionBoardActivity extends CommonBaseActivity implements QuestionInfoContract.View {

    /**
     * Extra keys shared by the Builder and onInitIntent, which must agree on them.
     */
    private static final String PROVIDER = "provider";
    private static final String TITLE = "title";

    private QuestionInfoContract.Presenter presenter;
    private String title;
    /**
     * Starts empty rather than null, so showQuestion's bounds check holds before any load.
     */
    private List<QuestionInfo> questions = Collections.emptyList();
    /**
     * Only showQuestion changes it, and only after its bounds check passes.
     */
    private int index;

    private TextView stateView;
    private View questionLayout;
    private TextView indexView;
    private TextView previousView;
    private TextView nextView;

    public QuestionBoardActivity() {
        super(R.layout.examination_activity_question_board);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        title = intent.getStringExtra(TITLE);
        // The provider travels as a Serializable extra, so everything it holds must be
        // serializable. A missing extra gives the presenter a null provider.
        presenter = new QuestionInfoPresenter((QuestionInfoContract.Provider) intent.getSerializableExtra(PROVIDER), this);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(title);
        stateView = findViewById(R.id.tv_state);
        questionLayout = findViewById(R.id.layout_question);
        indexView = findViewById(R.id.tv_index);
        previousView = findViewById(R.id.tv_previous);
        nextView = findViewById(R.id.tv_next);
        // After a failure the presenter loads again; while loading or once loaded it ignores this.
        stateView.setOnClickListener(v -> presenter.init());
        // showQuestion ignores targets out of range, so these clicks need no checks of their own.
        previousView.setOnClickListener(v -> showQuestion(index - 1));
        nextView.setOnClickListener(v -> showQuestion(index + 1));
        // Disabled until the first question is shown; after that showQuestion enables each by
        // position.
        previousView.setEnabled(false);
        nextView.setEnabled(false);
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        presenter.init();
    }

    @Override
    public void showLoading() {
        stateView.setText(R.string.examination_question_loading);
    }

    @Override
    public void showQuestions(List<QuestionInfo> questions) {
        this.questions = questions;
        // An empty list leaves the state text showing the empty message, and the question layout
        // stays as it was.
        if (questions.isEmpty()) {
            stateView.setText(R.string.examination_question_empty);
            return;
        }
        stateView.setVisibility(View.GONE);
        questionLayout.setVisibility(View.VISIBLE);
        // questionLayout is shown before its first fill, and later loads also restart at the first
        // question.
        showQuestion(0);
    }

    @Override
    public void showError(Throwable e) {
        stateView.setText(getString(R.string.examination_question_error, e.getMessage()));
    }

    private void showQuestion(int index) {
        // With 5 questions, next from index 4 asks for 5 and is ignored.
        if (index < 0 || index >= questions.size()) {
            return;
        }
        this.index = index;
        QuestionInfo question = questions.get(index);
        // Shown one-based: index 0 of 5 passes 1 and 5 to the format.
        indexView.setText(getString(R.string.examination_question_index, index + 1, questions.size()));
        previousView.setEnabled(index > 0);
        // With a single question, both buttons stay disabled.
        nextView.setEnabled(index < questions.size() - 1);

        // Every element is optional. A missing one comes back null, and show then hides its view,
        // so views never keep text from the previous question.
        QuestionElement.Content content = element(question, QuestionElement.Content.class);
        show(R.id.tv_content, 0, content == null ? null : content.getText());
        QuestionElement.CandidateAnswers candidates = element(question, QuestionElement.CandidateAnswers.class);
        List<String> lines = new ArrayList<>();
        if (candidates != null) {
            // Each candidate becomes one line: its value, a dot, then its display text.
            for (ValueRenderDisplayVO candidate : candidates.getCandidates()) {
                lines.add(candidate.value + ". " + candidate.display);
            }
        }
        // No candidates element, or an empty list of candidates, hides the view.
        show(R.id.tv_candidates, 0, lines.isEmpty() ? null : TextUtils.join("\n", lines));
        QuestionElement.ScoreTotal score = element(question, QuestionElement.ScoreTotal.class);
        show(R.id.tv_score, R.string.examination_question_score, score == null ? null : score.getScore());
        QuestionElement.StandardAnswer answer = element(question, QuestionElement.StandardAnswer.class);
        show(R.id.tv_answer, R.string.examination_question_answer, answer == null ? null : answer.getAnswer());
        QuestionElement.Points points = element(question, QuestionElement.Points.class);
        // Names are joined with the Chinese enumeration comma. An empty name list hides the view,
        // like a missing element.
        show(R.id.tv_points, R.string.examination_question_points, points == null || points.getNames().isEmpty() ? null : TextUtils.join("、", points.getNames()));
        QuestionElement.AnalysisExplain explain = element(question, QuestionElement.AnalysisExplain.class);
        show(R.id.tv_explain, R.string.examination_question_explain, explain == null ? null : explain.getText());
        QuestionElement.AnalysisDetails details = element(question, QuestionElement.AnalysisDetails.class);
        show(R.id.tv_details, R.string.examination_question_details, details == null ? null : details.getText());
    }

    /** The value in its format (0: as it is), or the view hidden when there is none. */
    private void show(int viewId, @StringRes int format, Object value) {
        TextView view = findViewById(viewId);
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        // With a format, the value is its single argument. With 0, the value's toString is shown
        // as it is.
        view.setText(value == null ? null : format == 0 ? value.toString() : getString(format, value));
    }

    /**
     * Turns the not-found exception into null, so callers test for null instead of catching.
     */
    private static <T extends QuestionElement> T element(QuestionInfo question, Class<T> type) {
        try {
            return question.getElement(type);
        } catch (QuestionInfo.ElementNotFoundException e) {
            return null;
        }
    }

    /** Opens the board on a provider's questions. */
    public static class Builder {

        private final Context context;
        private final Intent intent;

        public Builder(Context context) {
            this.context = context;
            // The intent is built at construction. The setters add extras to it, and start
            // launches it.
            this.intent = new Intent(context, QuestionBoardActivity.class);
        }

        public Builder setProvider(QuestionInfoContract.Provider provider) {
            intent.putExtra(PROVIDER, provider);
            return this;
        }

        public Builder setTitle(String title) {
            intent.putExtra(TITLE, title);
            return this;
        }

        public void start() {
            // Meant to be called with an Activity context, since no new-task flag is added to the
            // intent.
            context.startActivity(intent);
        }
    }
}
