/*
 * Pairs a signal type string with an untyped data object. It nests two inner beans, one for a
 * pushed test with its questions and timing, and one for a finished test's question list. Their
 * getters supply empty lists, the current time or 0 in place of missing values.
 */
package com.alrolia.course.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Keep
public class CourseLiveSignalVO extends CommonBaseVO {

    private String type;
    private Object data;

    public Object getData() {
        return data;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * An inner class, not a static one, so each instance is tied to an enclosing
     * CourseLiveSignalVO; LiveFinishTestVO is declared the same way.
     */
    @Keep
    public class LivePushTestVO extends CommonBaseVO {

        private long exerciseId;
        private int pushId;
        // comma-separated question version ids
        private String questionVersionIdList;
        private Date time;
        private String workTime;

        public long getExerciseId() {
            return exerciseId;
        }

        public int getPushId() {
            return pushId;
        }

        public List<String> getQuestionVersionIdList() {
            if (TextUtils.isEmpty(questionVersionIdList)) {
                return Collections.emptyList();
            }
            // "7,8" yields ["7", "8"] in a fixed-size list, so callers cannot add or remove items.
            List<String> list = Arrays.asList(questionVersionIdList.split(","));
            list.removeAll(Collections.singleton(null));
            return list;
        }

        public long getTime() {
            // A missing time is read as the moment of the call.
            return TimeUtils.date2Millis(time == null ? new Date() : time);
        }

        public int getWorkTime() {
            // Empty or null text gives 0. Any other text must be a decimal integer, or
            // Integer.valueOf throws NumberFormatException.
            return TextUtils.isEmpty(workTime) ? 0 : Integer.valueOf(workTime);
        }
    }

        @Keep
    public class LiveFinishTestVO extends CommonBaseVO {
        private List<String> questionList;

        public List<String> getQuestionList() {
            return questionList == null ? Collections.emptyList() : questionList;
        }
    }
}
