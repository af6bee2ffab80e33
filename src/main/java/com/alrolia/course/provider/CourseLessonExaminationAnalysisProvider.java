/*
 * Loads the question list for one exam and turns each question record into a QuestionInfo built
 * from an ordered set of elements. The response is flattened into a stream of its question
 * records, each record is mapped on its own, and the results are collected back into a list in
 * server order. The Single therefore emits the whole list or a single error.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.library.exam.GetNoAnswerStatisticsDetail;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.examination.interfaces.QuestionInfoContract;
import com.alrolia.network.API;
import com.alrolia.question.QuestionElement;
import com.alrolia.question.QuestionInfo;
import com.alrolia.question.QuestionType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class CourseLessonExaminationAnalysisProvider implements QuestionInfoContract.Provider {

    /**
     * Exam id fixed at construction; every loadQuestionInfos call requests this same exam.
     */
    private final long examId;

    public CourseLessonExaminationAnalysisProvider(long examId) {
        this.examId = examId;
    }

    @Override
    public Single<List<QuestionInfo>> loadQuestionInfos() {
        return API.BUSINESS.create(IAPICourse.class).fetchNoAnswerStatisticsDetail(examId)
                .flatMapObservable((Function<GetNoAnswerStatisticsDetail, ObservableSource<GetNoAnswerStatisticsDetail.StatisticsQuestionsBean>>) input -> Observable.fromIterable(input.statisticsQuestions))
                .map((Function<GetNoAnswerStatisticsDetail.StatisticsQuestionsBean, QuestionInfo>) input -> {
                    // Elements are added in this order: content, candidate answers, explanation,
                    // details, points, total score, then standard answer. The same analysis text
                    // feeds both analysis elements, and among the question providers here only
                    // this one adds the total score.
                    QuestionInfo questionInfo = new QuestionInfo(input.questionVersionId, QuestionType.Companion.from(input.type));
                    questionInfo.addElement(QuestionElement.Content.Companion.create(input.content));
                    questionInfo.addElement(QuestionElement.CandidateAnswers.Companion.create(false, input.question));
                    questionInfo.addElement(QuestionElement.AnalysisExplain.Companion.create(input.analysis));
                    questionInfo.addElement(QuestionElement.AnalysisDetails.Companion.create(input.analysis));
                    // The identity mapper passes each point through unchanged.
                    questionInfo.addElement(QuestionElement.Points.Companion.create(input.point, point -> point));
                    questionInfo.addElement(new QuestionElement.ScoreTotal(input.questionScore));
                    questionInfo.addElement(QuestionElement.StandardAnswer.Companion.create(input.type, input.result));
                    return questionInfo;
                }).toList();
    }
}
