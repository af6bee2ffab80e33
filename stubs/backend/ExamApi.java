package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The BUSINESS host's question library: an exam's paper (figures and per-question table) and the
 * questions with their analysis of an exam, of a lesson's in-class topics and of its homework. Papers
 * and homework list question ids of the data file's "questions"; a question's content, candidates and
 * analysis go out as the JSON texts the app parses.
 */
final class ExamApi {

    private final BackendServer server;

    ExamApi(BackendServer server) {
        this.server = server;
        server.route("GET", "api/library/exam/getNoAnswerTestPaperDetail", true, this::paperDetail);
        server.route("GET", "api/library/exam/getNoAnswerStatisticsDetail", true, this::paperQuestions);
        server.route("GET", "api/library/user/getQuestionListByLessonId", true, this::lessonTopics);
        server.route("GET", "api/library/user/getHomeworkDetail", true, this::homework);
    }

    private JsonObject entry(String key, String id, String missing) {
        JsonElement entry = server.data.getAsJsonObject(key).get(id);
        if (entry == null) {
            throw new BackendServer.ApiException(3001, missing);
        }
        return entry.getAsJsonObject();
    }

    private JsonObject question(int id) {
        return entry("questions", String.valueOf(id), "试题不存在");
    }

    private Object paperDetail(BackendServer.Request request) {
        JsonObject paper = entry("papers", request.param("examId"), "试卷不存在");
        List<Map<String, Object>> answers = new ArrayList<>();
        int total = 0;
        double difficulty = 0;
        for (JsonElement item : paper.getAsJsonArray("questions")) {
            JsonObject question = question(item.getAsJsonObject().get("id").getAsInt());
            int score = item.getAsJsonObject().get("score").getAsInt();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("questionIndex", answers.size() + 1);
            answer.put("questionVersionId", item.getAsJsonObject().get("id").getAsInt());
            answer.put("questionType", question.get("type").getAsInt());
            answer.put("difficuty", question.get("difficulty").getAsInt());
            answer.put("score", score);
            answers.add(answer);
            total += score;
            difficulty += question.get("difficulty").getAsInt();
        }
        Map<String, Object> testPaper = new LinkedHashMap<>();
        testPaper.put("totalScore", total);
        testPaper.put("questionCount", answers.size());
        testPaper.put("testTime", paper.get("testTime").getAsInt());
        testPaper.put("difficuty", answers.isEmpty() ? 0 : Math.round(difficulty * 10 / answers.size()) / 10.0);
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("testPaperVO", testPaper);
        report.put("answerList", answers);
        return report;
    }

    /** A question as the analysis endpoints give it: its texts, standard answer and point names. */
    private Map<String, Object> analysed(int id, int index) {
        JsonObject question = question(id);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("questionIndex", index);
        item.put("questionVersionId", id);
        item.put("type", question.get("type").getAsInt());
        item.put("content", question.get("content").toString());
        item.put("question", question.get("question").toString());
        item.put("analysis", question.get("analysis").toString());
        item.put("result", question.get("result").getAsString());
        item.put("point", question.getAsJsonArray("points"));
        return item;
    }

    private Object paperQuestions(BackendServer.Request request) {
        JsonObject paper = entry("papers", request.param("examId"), "试卷不存在");
        List<Map<String, Object>> questions = new ArrayList<>();
        int total = 0;
        for (JsonElement item : paper.getAsJsonArray("questions")) {
            Map<String, Object> question = analysed(item.getAsJsonObject().get("id").getAsInt(), questions.size() + 1);
            question.put("questionScore", item.getAsJsonObject().get("score").getAsInt());
            questions.add(question);
            total += item.getAsJsonObject().get("score").getAsInt();
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("name", paper.get("name").getAsString());
        detail.put("totalScore", total);
        detail.put("statisticsQuestions", questions);
        return detail;
    }

    /** A lesson's in-class topics; a lesson without any has an empty list. */
    private Object lessonTopics(BackendServer.Request request) {
        JsonElement ids = server.data.getAsJsonObject("lessonTopics").get(request.param("lessonId"));
        List<Map<String, Object>> topics = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            Map<String, Object> topic = analysed(id.getAsInt(), topics.size() + 1);
            List<Map<String, String>> points = new ArrayList<>();
            for (JsonElement name : (JsonArray) topic.get("point")) {
                Map<String, String> point = new LinkedHashMap<>();
                point.put("name", name.getAsString());
                point.put("pathName", name.getAsString());
                points.add(point);
            }
            topic.put("point", points);
            topic.put("id", id.getAsInt());
            topic.put("versionId", id.getAsInt());
            topics.add(topic);
        }
        return topics;
    }

    private Object homework(BackendServer.Request request) {
        JsonObject homework = entry("homeworks", request.param("lessonId"), "该课节没有作业");
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonElement id : homework.getAsJsonArray("questions")) {
            questions.add(analysed(id.getAsInt(), questions.size() + 1));
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("name", homework.get("name").getAsString());
        detail.put("statisticsQuestions", questions);
        return detail;
    }
}
