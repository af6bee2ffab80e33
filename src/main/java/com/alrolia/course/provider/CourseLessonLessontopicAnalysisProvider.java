/*
 * Loads the practice questions attached to one lesson and converts each into a QuestionInfo. The
 * endpoint returns a plain list, which is streamed, mapped item by item and collected back into a
 * list in server order. Unlike the exam and homework providers, knowledge points arrive here as
 * objects. The mapper therefore reduces them to their path names before it builds the points
 * element.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.library.user.GetQuestionListByLessonId;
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

import java.util.Collections;
import java.util.List;

public class CourseLessonLessontopicAnalysisProvider implements QuestionInfoContract.Provider {

    /**
     * Lesson id fixed at construction and used for every load.
     */
    private final long lessonId;

    public CourseLessonLessontopicAnalysisProvider(long lessonId) {
        this.lessonId = lessonId;
    }

    @Override
    public Single<List<QuestionInfo>> loadQuestionInfos() {
        // The response is already a list, so it is streamed directly rather than read from a
        // wrapper field.
        return API.BUSINESS.create(IAPICourse.class).fetchQuestionListByLessonId(lessonId)
                .flatMapObservable((Function<List<GetQuestionListByLessonId>, ObservableSource<GetQuestionListByLessonId>>) list -> Observable.fromIterable(list))
                .map(new Function<GetQuestionListByLessonId, QuestionInfo>() {
                    @Override
                    public QuestionInfo apply(GetQuestionListByLessonId input) {
                        // This record carries its id in versionId rather than questionVersionId;
                        // otherwise the element order matches the homework provider.
                        QuestionInfo questionInfo = new QuestionInfo(input.versionId, QuestionType.Companion.from(input.type));
                        questionInfo.addElement(QuestionElement.Content.Companion.create(input.content));
                        questionInfo.addElement(QuestionElement.CandidateAnswers.Companion.create(false, input.question));
                        questionInfo.addElement(QuestionElement.AnalysisExplain.Companion.create(input.analysis));
                        questionInfo.addElement(QuestionElement.AnalysisDetails.Companion.create(input.analysis));
                        // Points become a String array of path names: two point beans give a
                        // two-element array, and a null point list gives an empty array.
                        questionInfo.addElement(QuestionElement.Points.Companion.create(pathNames(input.point).toArray(new String[0]), point -> point));
                        questionInfo.addElement(QuestionElement.StandardAnswer.Companion.create(input.type, input.result));
                        return questionInfo;
                    }

                    // Collects pathName from each bean in list order. blockingGet returns at once
                    // because the Observable reads an in-memory list on the calling thread and
                    // does no I/O.
                    private List<String> pathNames(List<GetQuestionListByLessonId.PointBean> pointBeans) {
                        // A missing point list yields no points instead of failing the whole
                        // question.
                        if (pointBeans == null) {
                            return Collections.emptyList();
                        }
                        return Observable
                                .fromIterable(pointBeans)
                                .map(new Function<GetQuestionListByLessonId.PointBean, String>() {
                                    @Override
                                    public String apply(GetQuestionListByLessonId.PointBean input) {
                                        return input.pathName;
                                    }
                                })
                                .toList()
                                .blockingGet();
                    }
                }).toList();
    }
}
