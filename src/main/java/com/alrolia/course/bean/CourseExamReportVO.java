/*
 * Models an exam report in four parts: the per-question answers, the overall result, the record
 * naming the course and paper, and the paper's own figures. Each part is a nested bean with
 * getters only, so the shown code writes no field except during getAnswerList's cleanup. String
 * getters return empty text for null, and the answer-list getter also strips null entries.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@Keep
public class CourseExamReportVO extends CommonBaseVO {

    private List<AnswerListBean> answerList;
    private AnswerResultBean answerResult;
    private RecordBean record;
    private TestPaperVOBean testPaperVO;

    public List<CourseExamReportVO.AnswerListBean> getAnswerList() {
        // A missing list becomes an immutable empty list stored in the field, so callers must not
        // add to what this returns.
        if (answerList == null) {
            answerList = Collections.emptyList();
        } else {
            // Null elements are removed from the stored list in place, so the cleanup persists for
            // later calls; a list holding [a, null, b] comes back as [a, b].
            answerList.removeAll(Collections.singleton(null));
        }

        return answerList;
    }

    public CourseExamReportVO.AnswerResultBean getAnswerResult() {
        return answerResult;
    }

    public RecordBean getRecord() {
        return record;
    }

    public TestPaperVOBean getTestPaperVO() {
        return testPaperVO;
    }

    @Keep
    public static class AnswerListBean {


        private int answerResult;
        private int difficuty;
        private int myScore;
        private int questionIndex;
        private int questionType;
        private int questionVersionId;
        private int score;
        private String studentAnswer;
        private int type;

        public int getAnswerResult() {
            return answerResult;
        }

        public int getDifficuty() {
            return difficuty;
        }

        public int getMyScore() {
            return myScore;
        }

        public int getQuestionIndex() {
            return questionIndex;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getQuestionVersionId() {
            return questionVersionId;
        }

        public int getScore() {
            return score;
        }

        public String getStudentAnswer() {
            return studentAnswer == null ? "" : studentAnswer;
        }

        public int getType() {
            return type;
        }

    }

    @Keep
    public static class AnswerResultBean {

        private int score;
        private Date submitTime;
        private int usedTime;
        private String userName;

        public int getScore() {
            return score;
        }

        public Date getSubmitTime() {
            // A missing submit time yields a new Date for the moment of the call, which is not
            // stored, so two calls can return different times.
            return submitTime == null ? new Date() : submitTime;
        }

        public int getUsedTime() {
            return usedTime;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

    }

    @Keep
    public static class TestPaperVOBean {

        /**
         * Held as a double here, while AnswerListBean keeps its own difficuty as an int.
         */
        private double difficuty;
        private int questionCount;
        private int testTime;
        private int totalScore;

        public double getDifficuty() {
            return difficuty;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTestTime() {
            return testTime;
        }

        public int getTotalScore() {
            return totalScore;
        }

    }

    @Keep
    public static class RecordBean {

        private String courseName;
        private long recordId;
        private String testPaperName;

        public String getCourseName() {
            return courseName == null ? "" : courseName;
        }

        public long getRecordId() {
            return recordId;
        }

        public String getTestPaperName() {
            return testPaperName == null ? "" : testPaperName;
        }
    }

}
