/*
 * Each of the three coach routes first finds the course with course(), which needs a matching
 * courseId and the session's mobile among that course's coaches, and otherwise fails with 3001.
 * lessonsStat builds one entry per lesson through chapter() and stat(). stat() totals learnRows,
 * which gives one row per enrolled student with zeros where no record exists, and for exam lessons
 * it also uses examRows limited to the students who took the exam. The two student-list routes
 * sort the rows by one figure, may drop some rows, and then cut one page with page(), whose
 * currentPageNo counts from 0.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The BUSINESS host's learning statistics of a coach's course: per lesson, and per student of a
 * lesson or of an exam. They are counted from the course's students and lessons (grouped by its
 * "chapters" when it has them) and the students' records: "learning" holds per lesson its number of
 * in-class exercises and homework questions and per student {"watch": finish rate in %, "exercise":
 * [finished, right], "homework": [finished, right]}; "examResults" holds per exam lesson its total
 * score and per student who took it {"score", "time" in seconds}. No record is nothing done.
 */
final class StatisticsApi {

    private static final int EXAM = 1;

    private final BackendServer server;
    private final CourseApi courses;

    StatisticsApi(BackendServer server, CourseApi courses) {
        this.server = server;
        this.courses = courses;
        server.route("GET", "api/course/coach/v2/lessonsStat", true, this::lessonsStat);
        server.route("POST", "api/coach/lesson/students", true, this::lessonStudents);
        server.route("POST", "api/coach/exam/students", true, this::examStudents);
    }

    /** The course with its chapters of lessons, each lesson with its figures. */
    private Object lessonsStat(BackendServer.Request request) {
        JsonObject course = course(request);
        long now = System.currentTimeMillis();
        Map<String, Object> detail = courses.detail(course, now);
        detail.put("studentNum", course.getAsJsonArray("students").size());
        detail.put("haveChapter", course.has("chapters") ? 1 : 0);
        // this answer's detail gives the server's time in seconds
        detail.put("sysTime", (int) (now / 1000));
        List<Object> chapters = new ArrayList<>();
        if (course.has("chapters")) {
            for (JsonElement element : course.getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                List<JsonObject> lessons = new ArrayList<>();
                for (JsonElement id : chapter.getAsJsonArray("lessons")) {
                    lessons.add(lesson(course, id.getAsInt()));
                }
                chapters.add(chapter(course, chapter.get("id").getAsInt(), chapter.get("chapterName").getAsString(), lessons, now));
            }
        } else {
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonElement element : course.getAsJsonArray("lessons")) {
                lessons.add(element.getAsJsonObject());
            }
            chapters.add(chapter(course, 0, "", lessons, now));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("courseDetail", detail);
        answer.put("chapters", chapters);
        return answer;
    }

    private Map<String, Object> chapter(JsonObject course, int id, String name, List<JsonObject> lessons, long now) {
        int courseId = course.get("courseId").getAsInt();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", id);
        info.put("courseId", courseId);
        info.put("chapterName", name);
        List<Object> items = new ArrayList<>();
        for (JsonObject lesson : lessons) {
            Map<String, Object> wl = new LinkedHashMap<>();
            wl.put("id", lesson.get("id").getAsInt());
            wl.put("courseId", courseId);
            wl.put("chapterId", id);
            wl.put("itemName", lesson.get("itemName").getAsString());
            wl.put("itemType", lesson.get("itemType").getAsInt());
            wl.put("origin", lesson.has("origin") ? lesson.get("origin").getAsInt() : 0);
            wl.put("itemTeacherName", courses.teacher(lesson.get("teacher").getAsString()).get("realName").getAsString());
            wl.put("itemStartDate", lesson.get("itemStartTime").getAsString());
            wl.put("itemEndDate", lesson.get("itemEndTime").getAsString());
            wl.put("itemStartTime", CourseApi.time(lesson.get("itemStartTime").getAsString()));
            wl.put("itemEndTime", CourseApi.time(lesson.get("itemEndTime").getAsString()));
            wl.put("nowTime", now);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("wlLesson", wl);
            item.put("coachLessonStat", stat(course, lesson));
            items.add(item);
        }
        Map<String, Object> chapter = new LinkedHashMap<>();
        chapter.put("chapterInfo", info);
        chapter.put("lessons", items);
        return chapter;
    }

    /** The lesson's figures over the course's students. */
    private Map<String, Object> stat(JsonObject course, JsonObject lesson) {
        int lessonId = lesson.get("id").getAsInt();
        List<Map<String, Object>> rows = learnRows(course, lessonId);
        int students = rows.size();
        int looked = 0;
        float finish = 0;
        int[] exercise = new int[2];
        int[] homework = new int[2];
        for (Map<String, Object> row : rows) {
            float rate = (Float) row.get("finishRate");
            looked += rate > 0 ? 1 : 0;
            finish += rate;
            count(exercise, row, "exercise");
            count(homework, row, "homework");
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("studentTotal", students);
        stat.put("lookNum", looked);
        stat.put("courseFinishAvg", students == 0 ? 0 : finish / students);
        JsonObject learning = learning(lessonId);
        int exercises = number(learning, "exercises");
        int questions = number(learning, "homework");
        stat.put("testTotalNum", exercises > 0 ? students : 0);
        stat.put("testFinishNum", exercise[0]);
        stat.put("testRightNum", exercise[1]);
        stat.put("testRightAvg", exercises > 0 && students > 0 ? exercise[1] * 100 / (exercises * students) : 0);
        stat.put("homeworkTotalNum", questions > 0 ? students : 0);
        stat.put("homeworkFinishNum", homework[0]);
        stat.put("homeworkRightNum", homework[1]);
        stat.put("homeworkRightAvg", questions > 0 && students > 0 ? homework[1] * 100 / (questions * students) : 0);
        if (lesson.get("itemType").getAsInt() == EXAM) {
            List<Map<String, Object>> takers = examRows(course, lessonId, true);
            JsonObject exam = server.data.getAsJsonObject("examResults").getAsJsonObject(String.valueOf(lessonId));
            float sum = 0;
            for (Map<String, Object> taker : takers) {
                sum += (Integer) taker.get("score");
            }
            stat.put("examTotalScore", exam == null ? -1 : exam.get("totalScore").getAsInt());
            stat.put("examTotalNum", students);
            stat.put("examJoinnum", takers.size());
            stat.put("examAvgSorce", takers.isEmpty() ? 0 : sum / takers.size());
        }
        return stat;
    }

    /** Adds a student who finished all of a part to its finished count, and the right answers. */
    private static void count(int[] figures, Map<String, Object> row, String part) {
        int total = (Integer) row.get(part + "Total");
        if (total > 0 && (Integer) row.get(part + "FinishNum") >= total) {
            figures[0]++;
        }
        figures[1] += (Integer) row.get(part + "RightNum");
    }

    /** One page of the lesson's students, sorted by a figure and narrowed to those who did not do a part. */
    private Object lessonStudents(BackendServer.Request request) {
        JsonObject course = course(request);
        List<Map<String, Object>> rows = learnRows(course, Integer.parseInt(request.param("lessonId")));
        String key = figure(request.param("orderName"));
        Comparator<Map<String, Object>> order = Comparator.comparing(row -> ((Number) row.get(key)).floatValue());
        rows.sort("asc".equals(request.param("orderSord")) ? order : order.reversed());
        String filter = request.optional("unansweredCondition");
        if (filter != null) {
            String figure = figure(filter);
            Predicate<Map<String, Object>> done = "finishRate".equals(figure)
                    ? row -> (Float) row.get(figure) > 0
                    : row -> (Integer) row.get(figure) >= (Integer) row.get(figure.replace("FinishNum", "Total"));
            rows.removeIf(done);
        }
        return page(request, rows);
    }

    /** The figure a sort or filter name stands for. */
    private static String figure(String name) {
        switch (name) {
            case "finish_rate":
                return "finishRate";
            case "exercise_finish_num":
                return "exerciseFinishNum";
            case "homework_finish_num":
                return "homeworkFinishNum";
            default:
                throw new BackendServer.ApiException(1001, "不支持的字段 " + name);
        }
    }

    private List<Map<String, Object>> learnRows(JsonObject course, int lessonId) {
        JsonObject learning = learning(lessonId);
        int exercises = number(learning, "exercises");
        int questions = number(learning, "homework");
        JsonObject records = learning != null && learning.has("records") ? learning.getAsJsonObject("records") : new JsonObject();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray("students")) {
            JsonObject student = student(id.getAsString());
            JsonObject record = records.has(id.getAsString()) ? records.getAsJsonObject(id.getAsString()) : new JsonObject();
            Map<String, Object> row = row(student, lessonId);
            row.put("finishRate", record.has("watch") ? record.get("watch").getAsFloat() : 0f);
            part(row, record, "exercise", exercises);
            row.put("execiseRightRate", row.remove("exerciseRightRate"));
            part(row, record, "homework", questions);
            rows.add(row);
        }
        return rows;
    }

    private static void part(Map<String, Object> row, JsonObject record, String part, int total) {
        int finished = record.has(part) ? record.getAsJsonArray(part).get(0).getAsInt() : 0;
        int right = record.has(part) ? record.getAsJsonArray(part).get(1).getAsInt() : 0;
        row.put(part + "Total", total);
        row.put(part + "FinishNum", finished);
        row.put(part + "RightNum", right);
        row.put(part + "RightRate", total == 0 ? 0f : right * 100f / total);
    }

    /** One page of the exam's students by score, or only those who did not take it. */
    private Object examStudents(BackendServer.Request request) {
        JsonObject course = course(request);
        if (!"student_exam_score".equals(request.param("orderName"))) {
            throw new BackendServer.ApiException(1001, "不支持的字段 " + request.param("orderName"));
        }
        String filter = request.optional("unansweredCondition");
        if (filter != null && !"finish_time_length".equals(filter)) {
            throw new BackendServer.ApiException(1001, "不支持的字段 " + filter);
        }
        List<Map<String, Object>> rows = examRows(course, Integer.parseInt(request.param("lessonId")), false);
        Comparator<Map<String, Object>> order = Comparator.comparing(row -> (Integer) row.get("score"));
        rows.sort("asc".equals(request.param("orderSord")) ? order : order.reversed());
        if (filter != null) {
            rows.removeIf(row -> (Integer) row.get("isExam") == 1);
        }
        return page(request, rows);
    }

    private List<Map<String, Object>> examRows(JsonObject course, int lessonId, boolean takersOnly) {
        JsonObject exam = server.data.getAsJsonObject("examResults").getAsJsonObject(String.valueOf(lessonId));
        JsonObject records = exam == null ? new JsonObject() : exam.getAsJsonObject("records");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray("students")) {
            JsonObject record = records.getAsJsonObject(id.getAsString());
            if (record == null && takersOnly) {
                continue;
            }
            Map<String, Object> row = row(student(id.getAsString()), lessonId);
            row.put("courseId", course.get("courseId").getAsInt());
            row.put("isExam", record == null ? 0 : 1);
            row.put("score", record == null ? 0 : record.get("score").getAsInt());
            row.put("totalScore", exam == null ? 0 : exam.get("totalScore").getAsInt());
            // -1: not taken
            row.put("finishTimeLength", record == null ? -1 : record.get("time").getAsInt());
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> row(JsonObject student, int lessonId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("lessonId", lessonId);
        row.put("studentName", student.get("realName").getAsString());
        row.put("studentPhone", student.get("mobile").getAsString());
        return row;
    }

    private static Map<String, Object> page(BackendServer.Request request, List<Map<String, Object>> rows) {
        int pageNo = Integer.parseInt(request.param("currentPageNo"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        if (pageNo < 0 || pageSize <= 0) {
            throw new BackendServer.ApiException(1001, "分页参数错误");
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalNum", rows.size());
        page.put("currentPageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("maxPageNo", (rows.size() + pageSize - 1) / pageSize);
        page.put("list", new ArrayList<>(rows.subList(Math.min(pageNo * pageSize, rows.size()), Math.min((pageNo + 1) * pageSize, rows.size()))));
        return page;
    }

    /** The course asked for, if the signed-in coach has it. */
    private JsonObject course(BackendServer.Request request) {
        String id = request.param("courseId");
        for (JsonElement element : server.data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (id.equals(course.get("courseId").getAsString())) {
                for (JsonElement coach : course.getAsJsonArray("coaches")) {
                    if (coach.getAsString().equals(request.session.mobile)) {
                        return course;
                    }
                }
            }
        }
        throw new BackendServer.ApiException(3001, "课程不存在");
    }

    private JsonObject lesson(JsonObject course, int id) {
        for (JsonElement element : course.getAsJsonArray("lessons")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no lesson " + id);
    }

    private JsonObject learning(int lessonId) {
        return server.data.getAsJsonObject("learning").getAsJsonObject(String.valueOf(lessonId));
    }

    private static int number(JsonObject learning, String key) {
        return learning != null && learning.has(key) ? learning.get(key).getAsInt() : 0;
    }

    private JsonObject student(String userId) {
        for (JsonElement element : server.data.getAsJsonArray("students")) {
            if (userId.equals(element.getAsJsonObject().get("userId").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no student " + userId);
    }
}
