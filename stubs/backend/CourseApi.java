package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The BUSINESS host's course endpoints, from the data's "courses": each course with its coaches (by
 * mobile), its teachers (userIds of the data's teachers or lecturers), its students and its lessons.
 * A lesson's times may be given in minutes from the server's clock ("now-20", "now+70"): lessons
 * that are always under way, about to start or coming.
 */
final class CourseApi {

    /** Course states a list can be filtered by (rateState): not started, under way, all, ended. */
    private static final int NOT_STARTED = 1;
    private static final int UNDER_WAY = 2;
    private static final int ALL = 3;
    private static final int ENDED = 4;
    /** Lesson types held live: live, dual-teacher, in-school and group lessons. */
    private static final List<Integer> LIVE_TYPES = Arrays.asList(0, 2, 4, 5, 6);

    private final BackendServer server;

    CourseApi(BackendServer server) {
        this.server = server;
        server.route("POST", "api/coach/myCourses", true, this::myCourses);
        server.route("POST", "api/coach/courseStudy", true, this::courseStudy);
    }

    /** The coach's courses in the state asked for, one page (pages count from 0). */
    private Object myCourses(BackendServer.Request request) {
        int rateState = Integer.parseInt(request.param("rateState"));
        int pageNo = Integer.parseInt(request.param("currentPageNo"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        if (pageNo < 0 || pageSize <= 0) {
            throw new BackendServer.ApiException(1001, "分页参数错误");
        }
        long now = System.currentTimeMillis();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (contains(course, "coaches", request.session.mobile)
                    && (rateState == ALL || state(course, now) == rateState)) {
                mine.add(course);
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = pageNo * pageSize; i < mine.size() && i < (pageNo + 1) * pageSize; i++) {
            JsonObject course = mine.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("courseDetail", detail(course, now));
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("courseId", course.get("courseId").getAsInt());
            stat.put("studentNum", course.getAsJsonArray("students").size());
            item.put("stat", stat);
            list.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalNum", mine.size());
        page.put("currentPageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("maxPageNo", (mine.size() + pageSize - 1) / pageSize);
        page.put("list", list);
        return page;
    }

    /** One of the coach's courses with its lessons, in the data's order, on the server's clock. */
    private Object courseStudy(BackendServer.Request request) {
        long now = System.currentTimeMillis();
        for (JsonElement element : server.data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("courseId").getAsString().equals(request.param("courseId"))
                    && contains(course, "coaches", request.session.mobile)) {
                List<Object> lessons = new ArrayList<>();
                for (JsonElement lesson : course.getAsJsonArray("lessons")) {
                    lessons.add(Collections.singletonMap("lessonInfo", lessonInfo(lesson.getAsJsonObject(), now)));
                }
                Map<String, Object> study = new LinkedHashMap<>();
                study.put("courseDetail", detail(course, now));
                study.put("lessons", lessons);
                return study;
            }
        }
        throw new BackendServer.ApiException(3001, "课程不存在");
    }

    private Map<String, Object> lessonInfo(JsonObject lesson, long now) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", lesson.get("id").getAsInt());
        info.put("itemName", lesson.get("itemName").getAsString());
        info.put("itemType", lesson.get("itemType").getAsInt());
        info.put("itemStartTime", text(time(lesson.get("itemStartTime").getAsString())));
        info.put("itemEndTime", text(time(lesson.get("itemEndTime").getAsString())));
        JsonObject teacher = teacher(lesson.get("teacher").getAsString());
        String realName = teacher.get("realName").getAsString();
        info.put("itemTeacherName", realName.isEmpty() ? teacher.get("nickname").getAsString() : realName);
        info.put("nowTime", now);
        return info;
    }

    /** The course as the app reads it: teachers' names joined by "、", their heads by ",". */
    Map<String, Object> detail(JsonObject course, long now) {
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String key : new String[]{"courseId", "courseName", "courseType", "watchType", "classBegin", "classEnd", "validDate"}) {
            if (course.has(key)) {
                detail.put(key, course.get(key));
            }
        }
        List<String> names = new ArrayList<>();
        List<String> heads = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray("teachers")) {
            JsonObject teacher = teacher(id.getAsString());
            String realName = teacher.get("realName").getAsString();
            names.add(realName.isEmpty() ? teacher.get("nickname").getAsString() : realName);
            heads.add(server.url() + teacher.get("headImage").getAsString());
        }
        detail.put("teacher", String.join("、", names));
        detail.put("teacherPortrait", String.join(",", heads));
        int live = 0;
        int held = 0;
        for (JsonElement element : course.getAsJsonArray("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            if (LIVE_TYPES.contains(lesson.get("itemType").getAsInt())) {
                live++;
                if (time(lesson.get("itemEndTime").getAsString()) < now) {
                    held++;
                }
            }
        }
        detail.put("totalLessonNums", course.getAsJsonArray("lessons").size());
        detail.put("totalLiveNum", live);
        detail.put("liveProcessNum", held);
        detail.put("sysTime", now);
        return detail;
    }

    /** A teacher who uses the app or a lecturer, by userId. */
    JsonObject teacher(String userId) {
        for (String group : new String[]{"teachers", "lecturers"}) {
            for (JsonElement element : server.data.getAsJsonArray(group)) {
                if (userId.equals(element.getAsJsonObject().get("userId").getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new IllegalStateException("no teacher " + userId);
    }

    private static int state(JsonObject course, long now) {
        if (now < time(course.get("classBegin").getAsString())) {
            return NOT_STARTED;
        }
        return now <= time(course.get("classEnd").getAsString()) ? UNDER_WAY : ENDED;
    }

    static boolean contains(JsonObject course, String key, String value) {
        for (JsonElement element : course.getAsJsonArray(key)) {
            if (value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static long time(String text) {
        if (text.startsWith("now")) {
            return System.currentTimeMillis() + Long.parseLong(text.substring(3)) * 60_000L;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    static String text(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }
}
