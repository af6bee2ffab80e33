/*
 * Captures a live room's state: time strings, flags, the current and listed play states, the
 * teacher, and the tests pushed into the room. Outer getters return their fields unchanged, except
 * getTestList, which gives an immutable empty list for null. TestVO keeps its payload in a private
 * DataVO and converts it on read. When the payload or a value is absent, it falls back to
 * defaults: the current time for timestamps, 0 for ids and work time, and true for the closed and
 * manual-finish flags.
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
public class CourseLiveRoomStateVO extends CommonBaseVO {

    private String channelEndAt;
    private String channelStartAt;
    private LivePlayStateVO currentLivePlayState;
    private String endAt;
    private boolean inTest;
    private boolean isAllMute;
    private boolean isReady;
    private boolean joinRoom;
    private List<LivePlayStateVO> livePlayStateList;
    private String resourceId;
    private String resourceParams;
    private String roomId;
    private String startAt;
    private TeacherVO teacher;
    private List<TestVO> testList;

    public String getChannelEndAt() {
        return channelEndAt;
    }

    public String getChannelStartAt() {
        return channelStartAt;
    }

    public LivePlayStateVO getCurrentLivePlayState() {
        return currentLivePlayState;
    }

    public String getEndAt() {
        return endAt;
    }

    public List<LivePlayStateVO> getLivePlayStateList() {
        return livePlayStateList;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceParams() {
        return resourceParams;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStartAt() {
        return startAt;
    }

    public TeacherVO getTeacher() {
        return teacher;
    }

    public List<TestVO> getTestList() {
        // The substitute list is immutable, so callers must not add to it.
        return testList == null ? Collections.emptyList() : testList;
    }

    public boolean isAllMute() {
        return isAllMute;
    }

    public boolean isInTest() {
        return inTest;
    }

    public boolean isJoinRoom() {
        return joinRoom;
    }

    public boolean isReady() {
        return isReady;
    }

    @Keep
    public static class TestVO extends CommonBaseVO {

        private DataVO data;

        public long getAutoFinishTime() {
            if (data == null) {
                // With no payload, the current time in milliseconds is computed at the moment of
                // the call, so two calls may differ; getPushAt and getTime do the same.
                return TimeUtils.date2Millis(new Date());
            }
            return data.autoFinishTime == null ? TimeUtils.date2Millis(new Date()) : TimeUtils.date2Millis(data.autoFinishTime);
        }

        public long getExerciseId() {
            if (data == null) {
                return 0;
            }
            return data.exerciseId;
        }

        public long getPushAt() {
            if (data == null) {
                return TimeUtils.date2Millis(new Date());
            }
            return data.pushAt == null ? TimeUtils.date2Millis(new Date()) : TimeUtils.date2Millis(data.pushAt);
        }

        public int getPushId() {
            if (data == null) {
                return 0;
            }
            return data.pushId;
        }

        public List<String> getQuestionVersionIdList() {
            if (data == null) {
                return Collections.emptyList();
            }
            // Null or empty text gives an immutable empty list.
            if (TextUtils.isEmpty(data.questionVersionIdList)) {
                return Collections.emptyList();
            }
            // Splitting "12,34" gives ["12", "34"]. String.split drops trailing empty pieces but
            // keeps inner ones, so "12,,34" yields an empty string in the middle. The list is
            // fixed-size and backed by the split array, so callers cannot add or remove items.
            List<String> list = Arrays.asList(data.questionVersionIdList.split(","));
            list.removeAll(Collections.singleton(null));
            return list;
        }

        public long getTime() {
            if (data == null) {
                return TimeUtils.date2Millis(new Date());
            }
            return data.time == null ? TimeUtils.date2Millis(new Date()) : TimeUtils.date2Millis(data.time);
        }

        public int getWorkTime() {
            if (data == null) {
                return 0;
            }
            // Non-empty text must be a decimal integer: "30" gives 30, while "30s" makes
            // Integer.valueOf throw NumberFormatException.
            return TextUtils.isEmpty(data.workTime) ? 0 : Integer.valueOf(data.workTime);
        }

        public boolean isClosed() {
            if (data == null) {
                // A missing payload counts as closed, and isManualFinsh likewise treats it as
                // manually finished.
                return true;
            }
            return data.isClosed;
        }

        public boolean isManualFinsh() {
            if (data == null) {
                return true;
            }
            return data.isManualFinsh;
        }

        /**
         * Private, so its fields can be reached only through TestVO's getters.
         */
        @Keep
        private static class DataVO extends CommonBaseVO {

            private Date autoFinishTime;
            private long exerciseId;
            private boolean isClosed;
            private boolean isManualFinsh;
            private Date pushAt;
            private int pushId;
            private String questionVersionIdList;
            private Date time;
            private String workTime;

        }
    }

    @Keep
    public static class TeacherVO extends CommonBaseVO {

        private String uid;
        private String teacherName;
        private String joinAt;
        private boolean isOnline;

        public void setJoinAt(String joinAt) {
            this.joinAt = joinAt;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    @Keep
    public static class LivePlayStateVO extends CommonBaseVO {
        private String first;
        /**
         * 可能为null
         */
        private String second;

        public String getFirst() {
            return first == null ? "" : first;
        }
    }
}
