/*
 * Builds a read-only view of a lesson's practice results from one statistics request. The
 * questions come from studentRecordDetailVO.questionList. Each question is matched by versionId to
 * its statistics entry and student answer, and every question gets points, both analyses and the
 * standard answer whether or not it was answered. getRecordId and submitAnswer always fail with
 * UnsupportedOperationException, so this provider serves display only.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.CoursePracticeQuestionVO;
import com.alrolia.course.bean.CoursePracticeStatisticsVO;
import com.alrolia.course.bean.CoursePracticeStatisticsVO.QuestionStat.QuestionStatBean;
import com.alrolia.course.bean.CoursePracticeStatisticsVO.StudentRecordDetailVOBean.StudentAnswerListBean;
import com.alrolia.course.interfaces.APIPractice;
import com.alrolia.network.API;
import com.alrolia.practice.interfaces.PracticeQuestionContract;
import com.alrolia.question.QuestionElement;
import com.alrolia.question.QuestionInfo;
import com.alrolia.question.QuestionType;
import com.alrolia.question.bean.QuestionPointVO;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 获取练习学生答题统计
 */
public class CourseVodPracticeStatisticsProviderImpl
        implements PracticeQuestionContract.Provider {

    private final long lessonId;
    /**
     * sourceType is a long here and is passed unchanged to getPracticeStatistics.
     */
    private final long sourceType;


    public CourseVodPracticeStatisticsProviderImpl(long lessonId, long sourceType) {
        this.lessonId = lessonId;
        this.sourceType = sourceType;
    }

    @Override
    public Single<Long> getRecordId() {
        // The failure is delivered through the Single instead of being thrown when the method is
        // called.
        return Single.error(new UnsupportedOperationException());
    }

    @Override
    public Single<List<QuestionInfo>> loadQuestions() {
        // There is no fallback: a failed request, or a null on any path the map reads, fails
        // loadQuestions.
        return API.BUSINESS.create(APIPractice.class).getPracticeStatistics(lessonId, sourceType)
                .map(new Function<CoursePracticeStatisticsVO, List<QuestionInfo>>() {
                    // Candidate answers are always created with false. The student answer and
                    // appraisal depend on whether a record exists; every later element is added in
                    // all cases.
                    private QuestionInfo buildQuestionInfo(CoursePracticeQuestionVO question,
                                                           QuestionStatBean questionStatBean,
                                                           StudentAnswerListBean studentAnswer) {
                        // 填充基础信息
                        QuestionInfo questionInfo = new QuestionInfo(question.versionId,
                                QuestionType.Companion.from(question.type));
                        questionInfo.addElement(QuestionElement.Content.Companion.create(question.content));
                        questionInfo.addElement(QuestionElement.CandidateAnswers.Companion.create(false, question.question));

                        if (studentAnswer != null) {
                            // With a record, both the stored answer text and its appraisal are
                            // shown.
                            questionInfo.addElement(QuestionElement.StudentAnswer.Companion
                                    .create(question.type, studentAnswer.studentAnswer));
                            questionInfo.addElement(QuestionElement.StudentAnswerAppraisal.Companion
                                    .fromValue(studentAnswer.answerType));
                        } else {
                            // Question is not answered
                            questionInfo.addElement(QuestionElement.StudentAnswer.Companion.create(question.type, null));
                        }

                        questionInfo.addElement(QuestionElement.Points.Companion
                                .create(question.point, new Function1<QuestionPointVO, String>() {
                                    @Override
                                    public String invoke(QuestionPointVO questionPointVO) {
                                        return questionPointVO.name;
                                    }
                                }));
                        questionInfo.addElement(QuestionElement.AnalysisDetails.Companion.create(question.analysis));
                        questionInfo.addElement(QuestionElement.AnalysisExplain.Companion.create(question.analysis));
                        questionInfo.addElement(QuestionElement.StandardAnswer.Companion.create(question.type, question.result));
                        return questionInfo;
                    }

                    @Override
                    public List<QuestionInfo> apply(CoursePracticeStatisticsVO coursePracticeStatisticsVO) throws Exception {
                        List<QuestionInfo> questionInfoList = new ArrayList<>();
                        // Output follows questionList order. Each lookup takes the first entry
                        // with an equal versionId, and null means no match.
                        for (CoursePracticeQuestionVO question : coursePracticeStatisticsVO.studentRecordDetailVO.questionList) {
                            QuestionStatBean questionStatBean = null;
                            StudentAnswerListBean studentAnswer = null;
                            for (QuestionStatBean qsb : coursePracticeStatisticsVO.libraryStatistics.questionStat) {   // findFirst #java7
                                if (question.versionId == qsb.questionVersionId) {
                                    questionStatBean = qsb;
                                    break;
                                }
                            }
                            for (StudentAnswerListBean sa : coursePracticeStatisticsVO.studentRecordDetailVO.studentAnswerList) {
                                if (question.versionId == sa.questionVersionId) {
                                    studentAnswer = sa;
                                    break;
                                }
                            }

                            questionInfoList.add(buildQuestionInfo(question, questionStatBean, studentAnswer));
                        }
                        return questionInfoList;
                    }
                });


    }

    @Override
    public Completable submitAnswer(QuestionInfo questionInfo) {
        // This view never submits, so callers always receive an error.
        return Completable.error(new UnsupportedOperationException());
    }
}
