/*
 * Builds the question list for a lesson practice and sends the student's answers back.
 * loadQuestions fetches each id in questionIds one at a time and in list order, and at the same
 * time fetches the lesson's practice statistics. Each question is matched to its statistics entry
 * and student answer by versionId. buildQuestionInfo then turns it into a QuestionInfo whose
 * elements depend on whether the student answered it. If the statistics request fails, empty lists
 * are used, so the questions still load as unanswered. getRecordId only returns the id given at
 * construction. submitAnswer reads the StudentAnswer element of a QuestionInfo and posts it.
 */
package com.alrolia.course.provider;

import android.util.Pair;

import com.alrolia.course.bean.CoursePracticeQuestionVO;
import com.alrolia.course.bean.CoursePracticeStatisticsVO;
import com.alrolia.course.bean.CoursePracticeStatisticsVO.QuestionStat.QuestionStatBean;
import com.alrolia.course.bean.CoursePracticeStatisticsVO.StudentRecordDetailVOBean.StudentAnswerListBean;
import com.alrolia.course.interfaces.APIPractice;
import com.alrolia.enhance.rxjava.function.Zip2;
import com.alrolia.network.API;
import com.alrolia.practice.interfaces.PracticeQuestionContract;
import com.alrolia.question.QuestionElement;
import com.alrolia.question.QuestionInfo;
import com.alrolia.question.QuestionType;
import com.alrolia.question.bean.QuestionPointVO;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class CourseVodPracticeAnswerProviderImpl
        implements PracticeQuestionContract.Provider {

    /**
     * classId is read only by submitAnswer, lessonId only by the statistics request, and recordId
     * only by getRecordId.
     */
    private final long classId;
    private final long lessonId;
    private final int sourceType;
    private final long recordId;
    private final List<Integer> questionIds;

    /**
     * The parameters put lessonId before classId, the reverse of the field order, so callers must
     * pass them in this order. questionIds is kept by reference and is not read until
     * loadQuestions is subscribed.
     */
    public CourseVodPracticeAnswerProviderImpl(long lessonId, long classId, int sourceType, long recordId,
                                               List<Integer> questionIds) {
        this.sourceType = sourceType;
        this.classId = classId;
        this.lessonId = lessonId;
        this.recordId = recordId;
        this.questionIds = questionIds;
    }

    @Override
    public Single<Long> getRecordId() {
        // No request is made; the Single emits the constructor's recordId.
        return Single.just(recordId);
    }

    @Override
    public Single<List<QuestionInfo>> loadQuestions() {
        // concatMapSingle waits for each question request before starting the next, so results
        // keep questionIds order. An empty list gives an empty result. A failure in any one
        // request fails the whole list, and with it the zip below.
        Single<List<CoursePracticeQuestionVO>> questionSourceSingle =
                Observable.fromIterable(questionIds)
                        .concatMapSingle(new Function<Integer, SingleSource<CoursePracticeQuestionVO>>() {
                            @Override
                            public SingleSource<CoursePracticeQuestionVO> apply(Integer questionId) throws Exception {
                                return API.BUSINESS.create(APIPractice.class).getQuestion(questionId);
                            }
                        })
                        .toList();


        // Falls back to empty statistics when the request fails
        final Single<Pair<List<QuestionStatBean>, List<StudentAnswerListBean>>> studentAnswerSource =
                API.BUSINESS.create(APIPractice.class).getPracticeStatistics(lessonId, sourceType)
                        .map(new Function<CoursePracticeStatisticsVO, Pair<List<QuestionStatBean>, List<StudentAnswerListBean>>>() {
                            @Override
                            public Pair<List<QuestionStatBean>, List<StudentAnswerListBean>> apply(CoursePracticeStatisticsVO coursePracticeStatisticsVO) throws Exception {
                                // Only questionStat and studentAnswerList are kept. A null on
                                // either path throws inside map, and onErrorReturnItem below then
                                // turns that into the empty pair as well.
                                return new Pair<>(coursePracticeStatisticsVO.libraryStatistics.questionStat,
                                        coursePracticeStatisticsVO.studentRecordDetailVO.studentAnswerList);
                            }
                        })
                        .onErrorReturnItem(new Pair<List<QuestionStatBean>, List<StudentAnswerListBean>>(Collections.emptyList(), Collections.emptyList()));

        // zip emits once both sources succeed, and Zip2 exposes the question list as first and the
        // statistics pair as second. Only a question-fetch error can still fail here, because
        // statistics errors are already replaced.
        return Single.zip(questionSourceSingle, studentAnswerSource, Zip2.create())
                .map(new Function<Zip2<List<CoursePracticeQuestionVO>, Pair<List<QuestionStatBean>, List<StudentAnswerListBean>>>, List<QuestionInfo>>() {
                    @Override
                    public List<QuestionInfo> apply(Zip2<List<CoursePracticeQuestionVO>, Pair<List<QuestionStatBean>, List<StudentAnswerListBean>>> zip) throws Exception {
                        List<QuestionInfo> questionInfoList = new ArrayList<>();
                        // One QuestionInfo is made per fetched question, in fetch order. Each
                        // lookup is a linear scan in which the first entry with an equal versionId
                        // wins and later duplicates are ignored.
                        for (CoursePracticeQuestionVO questionVO : zip.first) {
                            QuestionStatBean questionStatBean = null;
                            StudentAnswerListBean studentAnswerListBean = null;
                            for (QuestionStatBean qsb : zip.second.first) {   // findFirst #java7
                                if (questionVO.versionId == qsb.questionVersionId) {
                                    questionStatBean = qsb;
                                    break;
                                }
                            }
                            for (StudentAnswerListBean sa : zip.second.second) {
                                if (questionVO.versionId == sa.questionVersionId) {
                                    studentAnswerListBean = sa;
                                    break;
                                }
                            }

                            // When no student answer matches, the null reaches buildQuestionInfo
                            // and the question is treated as unanswered.
                            questionInfoList.add(buildQuestionInfo(questionVO, studentAnswerListBean, questionStatBean));
                        }

                        return questionInfoList;
                    }

                    // Content is always the first element. Three cases follow: no answer record; a
                    // record whose answerType maps to NOT_ANSWERED; and any other appraisal, which
                    // alone adds the appraisal, points, analysis and standard answer.
                    private QuestionInfo buildQuestionInfo(CoursePracticeQuestionVO questionVO,
                                                           StudentAnswerListBean studentAnswerListBean,
                                                           QuestionStatBean questionStatBean) {
                        // 填充基础信息
                        QuestionInfo questionInfo = new QuestionInfo(questionVO.versionId, QuestionType.Companion.from(questionVO.type));
                        questionInfo.addElement(QuestionElement.Content.Companion.create(questionVO.content));

                        // Unanswered questions pass true to CandidateAnswers and answered ones
                        // pass false; this flag is the only difference in that element.
                        if (studentAnswerListBean == null) {
                            // Question is not answered
                            questionInfo.addElement(QuestionElement.CandidateAnswers.Companion
                                    .create(true, questionVO.question));
                            // A StudentAnswer element with a null answer is still added, so
                            // submitAnswer's findElement has an element to read.
                            questionInfo.addElement(QuestionElement.StudentAnswer.Companion.create(questionVO.type, null));

                        } else {
                            final QuestionElement.StudentAnswerAppraisal sa =
                                    QuestionElement.StudentAnswerAppraisal.Companion
                                            .fromValue(studentAnswerListBean.answerType);

                            if (sa == QuestionElement.StudentAnswerAppraisal.NOT_ANSWERED) {
                                // Question is not answered
                                questionInfo.addElement(QuestionElement.CandidateAnswers.Companion
                                        .create(true, questionVO.question));
                                // Unlike the no-record case, any answer text already stored on a
                                // NOT_ANSWERED record is kept.
                                questionInfo.addElement(QuestionElement.StudentAnswer.Companion
                                        .create(questionVO.type, studentAnswerListBean.studentAnswer));

                            } else {
                                // Answered this question
                                questionInfo.addElement(QuestionElement.CandidateAnswers.Companion
                                        .create(false, questionVO.question));
                                questionInfo.addElement(QuestionElement.StudentAnswer.Companion
                                        .create(questionVO.type, studentAnswerListBean.studentAnswer));
                                // The appraisal value is added to the question as an element.
                                questionInfo.addElement(sa);

                                // Each knowledge point is shown by the name that the Function1
                                // extracts.
                                questionInfo.addElement(QuestionElement.Points.Companion
                                        .create(questionVO.point, new Function1<QuestionPointVO, String>() {
                                            @Override
                                            public String invoke(QuestionPointVO questionPointVO) {
                                                return questionPointVO.name;
                                            }
                                        }));
                                // AnalysisDetails and AnalysisExplain are both built from the same
                                // analysis value.
                                questionInfo.addElement(QuestionElement.AnalysisDetails.Companion
                                        .create(questionVO.analysis));
                                questionInfo.addElement(QuestionElement.AnalysisExplain.Companion
                                        .create(questionVO.analysis));
                                questionInfo.addElement(QuestionElement.StandardAnswer.Companion
                                        .create(questionVO.type, questionVO.result));
                            }
                        }

                        return questionInfo;
                    }
                });
    }

    @Override
    public Completable submitAnswer(QuestionInfo questionInfo) {
        try {
            // A QuestionInfo without a StudentAnswer element throws ElementNotFoundException here.
            String answer = questionInfo.findElement(QuestionElement.StudentAnswer.class).getAnswer();
            // The id comes from the QuestionInfo, which loadQuestions built from versionId, and
            // sourceType and classId come from the fields.
            return API.BUSINESS.create(APIPractice.class).submitAnswer(questionInfo.getQuestionId(),
                    sourceType, classId, 1, answer);
        } catch (QuestionInfo.ElementNotFoundException e) {
            // The missing-element case is returned as a failed Completable instead of being thrown
            // to the caller.
            return Completable.error(e);
        }
    }

}
