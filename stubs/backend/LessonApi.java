package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The BUSINESS host's lesson endpoints, from the lessons of the data's "courses" that the coach
 * teaches: a lesson's live room ("room": its id and the state the teacher's client left it in), its
 * group live room ("group": the live SDK's app, room and secret), its resources ("resources": type,
 * name and the address on this server, handouts under stubs/backend/files/handouts/) and whether its
 * exercise was pushed ("pushExercise").
 */
final class LessonApi {

    private static final Map<String, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        TYPE_NAMES.put("HANDOUT", "讲义");
        TYPE_NAMES.put("LESSONTOPIC", "随堂练习");
        TYPE_NAMES.put("HOMEWORK", "作业");
        TYPE_NAMES.put("PREPARE_TEACH", "备课");
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();

    LessonApi(BackendServer server) {
        this.server = server;
        server.route("GET", "live/room/meta_infos", true, this::roomMetaInfos);
        server.route("GET", "live/room/query", true, this::roomId);
        server.route("GET", "api/course/groupLive/getRoomConfig", true, this::groupRoomConfig);
        server.route("GET", "api/course/getStudentLessonTaskList", true, this::resources);
        server.route("GET", "api/course/communal/isPushExerciseByLessonId", true, this::pushExercise);
        server.route("GET", "files/handouts/{name}", false, this::handout);
    }

    /** One of the coach's lessons; none when the lesson is someone else's or doesn't exist. */
    private JsonObject lesson(BackendServer.Request request, String id) {
        for (JsonElement course : server.data.getAsJsonArray("courses")) {
            if (!CourseApi.contains(course.getAsJsonObject(), "coaches", request.session.mobile)) {
                continue;
            }
            for (JsonElement lesson : course.getAsJsonObject().getAsJsonArray("lessons")) {
                if (lesson.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return lesson.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject lessonOrFail(BackendServer.Request request) {
        JsonObject lesson = lesson(request, request.param("lessonId"));
        if (lesson == null) {
            throw new BackendServer.ApiException(3002, "课节不存在");
        }
        return lesson;
    }

    /** The rooms of the lessons asked for (resouceList, repeated); lessons without a room are left out. */
    private Object roomMetaInfos(BackendServer.Request request) {
        List<Object> metas = new ArrayList<>();
        for (String id : new LinkedHashSet<>(request.all("resouceList"))) {
            JsonObject lesson = lesson(request, id);
            if (lesson == null || !lesson.has("room")) {
                continue;
            }
            JsonObject room = lesson.getAsJsonObject("room");
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("id", room.get("id").getAsInt());
            meta.put("referer", id);
            meta.put("refererParams", "");
            meta.put("state", room.get("state").getAsInt());
            meta.put("beginAt", CourseApi.text(CourseApi.time(lesson.get("itemStartTime").getAsString())));
            meta.put("expireAt", CourseApi.text(CourseApi.time(lesson.get("itemEndTime").getAsString())));
            metas.add(meta);
        }
        return metas;
    }

    /** The room id of a lesson (resourceId). */
    private Object roomId(BackendServer.Request request) {
        JsonObject lesson = lesson(request, request.param("resourceId"));
        if (lesson == null || !lesson.has("room")) {
            throw new BackendServer.ApiException(4001, "直播间不存在");
        }
        return lesson.getAsJsonObject("room").get("id").getAsLong();
    }

    /**
     * A group lesson's room for the coach, signed for the live SDK: SHA-256 of the app id, live id,
     * room id, user id, request id, random and token expiry with the app's secret.
     */
    private Object groupRoomConfig(BackendServer.Request request) {
        JsonObject lesson = lessonOrFail(request);
        if (!lesson.has("group")) {
            throw new BackendServer.ApiException(4002, "该课节不是小班课");
        }
        JsonObject group = lesson.getAsJsonObject("group");
        JsonObject coach = null;
        for (JsonElement teacher : server.data.getAsJsonArray("teachers")) {
            if (teacher.getAsJsonObject().get("mobile").getAsString().equals(request.session.mobile)) {
                coach = teacher.getAsJsonObject();
            }
        }
        String realName = coach.get("realName").getAsString();
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("appId", group.get("appId").getAsString());
        config.put("appLiveFix", group.get("appLiveFix").getAsString());
        config.put("liveId", group.get("liveId").getAsString());
        config.put("roomId", group.get("roomId").getAsString());
        config.put("userId", coach.get("userId").getAsString());
        config.put("userName", realName.isEmpty() ? coach.get("nickname").getAsString() : realName);
        config.put("expire", group.get("expire").getAsString());
        config.put("requestId", UUID.randomUUID().toString());
        config.put("tokenExpire", String.valueOf(System.currentTimeMillis() / 1000 + group.get("expire").getAsLong()));
        config.put("random", String.valueOf(100000 + random.nextInt(900000)));
        config.put("role", "coach");
        config.put("userGroup", group.get("userGroup").getAsString());
        StringBuilder signed = new StringBuilder();
        for (String key : new String[]{"appId", "liveId", "roomId", "userId", "requestId", "random", "tokenExpire"}) {
            signed.append(config.get(key)).append('|');
        }
        config.put("sign", sha256(signed.append(group.get("appSecret").getAsString()).toString()));
        return config;
    }

    /**
     * The lesson's resources (whichever course is named), each with its address on this server
     * (none when it isn't uploaded).
     */
    private Object resources(BackendServer.Request request) {
        JsonObject lesson = lessonOrFail(request);
        List<Object> list = new ArrayList<>();
        if (lesson.has("resources")) {
            for (JsonElement element : lesson.getAsJsonArray("resources")) {
                JsonObject resource = element.getAsJsonObject();
                String type = resource.get("type").getAsString();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", resource.get("id").getAsInt());
                item.put("subassemblyId", resource.get("id").getAsLong());
                item.put("subassemblyName", resource.get("name").getAsString());
                item.put("subassemblyType", type);
                item.put("subassemblyTypeName", TYPE_NAMES.get(type));
                item.put("uploadAddress", resource.has("address") ? server.url() + resource.get("address").getAsString() : null);
                item.put("uploadFlag", resource.has("address") ? 1 : 0);
                list.add(item);
            }
        }
        return list;
    }

    /** 1 when the lesson's exercise was pushed to the students, else 0. */
    private Object pushExercise(BackendServer.Request request) {
        JsonObject lesson = lessonOrFail(request);
        return lesson.has("pushExercise") ? lesson.get("pushExercise").getAsInt() : 0;
    }

    private Object handout(BackendServer.Request request) {
        return Paths.get("stubs/backend/files/handouts", request.var("name"));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
