/*
 * Maps one page of exam results: page counters and a list of per-student records, whose getters
 * give the id, name, phone, score, time taken and whether the student took part.
 */
package com.alrolia.course.bean.api.coach.exam;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class StudentsVO {

    public int currentPageNo;
    public List<StudentBean> list;
    public int maxPageNo;
    public int pageSize;
    public int totalNum;

    @Keep
    public static class StudentBean {

        public int classId;
        public Object classIdList;
        public int courseId;
        public int examRank;
        public String examStartTime;
        public int finishTimeLength;
        public int id;
        public int isExam;
        public int lessonId;
        public Object list;
        public String nickName;
        public Object orderName;
        public Object orderSord;
        public int pageNo;
        public int pageSize;
        public int pages;
        public int recordId;
        public int score;
        public String studentName;
        public String studentPhone;
        /**
         * Gson reads the key studentUid, or studentId when that is what the JSON holds, into this
         * one field, and writes it back as studentUid.
         */
        @SerializedName(alternate = "studentId", value = "studentUid")
        public int studentUid;
        public int total;
        public float totalScore;
        public int uid;
        public Object usageTime;


        /**
         * Returns studentUid, not the id field.
         */
        public int getId() {
            return studentUid;
        }

        public String getName() {
            return studentName;
        }

        public String getPhone() {
            return studentPhone;
        }

        public float getScore() {
            return score;
        }

        public int getTimeCost() {
            return finishTimeLength;
        }

        /**
         * A finishTimeLength of 0 counts as joined; only a negative value, such as -1, counts as
         * not joined.
         */
        public boolean isJoin() {
            return finishTimeLength >= 0;
        }
    }
}
