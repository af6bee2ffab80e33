/*
 * Loads the homework questions for one lesson and converts each statistics record into a
 * QuestionInfo. The response's question list is streamed, mapped one record at a time and
 * collected back into a list in server order, so the Single emits every question or fails as a
 * whole. The element sequence matches the exam analysis provider except that no total-score
 * element is added.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.library.user.GetHomeworkDetail;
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

public class CourseLessonHomeworkAnalysisProvider implements QuestionInfoContract.Provider {

    /**
     * Lesson id fixed at construction and sent on every load.
     */
    private final long lessonId;

    public CourseLessonHomeworkAnalysisProvider(long lessonId) {
        this.lessonId = lessonId;
    }

    @Override
    public Single<List<QuestionInfo>> loadQuestionInfos() {
        return API.BUSINESS.create(IAPICourse.class).fetchHomeworkDetail(lessonId)
                .flatMapObservable((Function<GetHomeworkDetail, ObservableSource<GetHomeworkDetail.StatisticsQuestionsBean>>) input -> Observable.fromIterable(input.statisticsQuestions))
                .map((Function<GetHomeworkDetail.StatisticsQuestionsBean, QuestionInfo>) input -> {
                    QuestionInfo questionInfo = new QuestionInfo(input.questionVersionId, QuestionType.Companion.from(input.type));
                    questionInfo.addElement(QuestionElement.Content.Companion.create(input.content));
                    questionInfo.addElement(QuestionElement.CandidateAnswers.Companion.create(false, input.question));
                    questionInfo.addElement(QuestionElement.AnalysisExplain.Companion.create(input.analysis));
                    questionInfo.addElement(QuestionElement.AnalysisDetails.Companion.create(input.analysis));
                    questionInfo.addElement(QuestionElement.Points.Companion.create(input.point, point -> point));
                    questionInfo.addElement(QuestionElement.StandardAnswer.Companion.create(input.type, input.result));
                    return questionInfo;
                }).toList();
    }
}
