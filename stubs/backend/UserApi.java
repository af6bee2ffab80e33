/*
 * coachInfo looks up the teacher by the session's mobile through LoginApi and puts server.url() in
 * front of its headImage. workSheet adds an entry to the shared data while holding a lock on it,
 * and numbers the entry as the array size plus one. headImage returns the file's path, or error
 * 1004 if the file is missing.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The BUSINESS host's coach endpoints, for the teacher whose token the request carries: the coach's
 * profile, feedback work sheets (kept in the data under "workSheets"), and the head images the data
 * names (files under stubs/backend/files/).
 */
final class UserApi {

    private final BackendServer server;
    private final LoginApi login;

    UserApi(BackendServer server, LoginApi login) {
        this.server = server;
        this.login = login;
        server.route("GET", "api/coach/getCoachInfo", true, this::coachInfo);
        server.route("POST", "api/shop/workSheetForApp", true, this::workSheet);
        server.route("GET", "files/heads/{name}", false, this::headImage);
    }

    private Object coachInfo(BackendServer.Request request) {
        JsonObject teacher = login.account(LoginApi.TEACHER, request.session.mobile);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("headUrl", server.url() + teacher.get("headImage").getAsString());
        info.put("nickname", teacher.get("nickname").getAsString());
        info.put("realName", teacher.get("realName").getAsString());
        return info;
    }

    /** Keeps the feedback {"client", "content"} with the coach and the time it came. */
    private Object workSheet(BackendServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        if (!body.has("content") || body.get("content").getAsString().isEmpty()) {
            throw new BackendServer.ApiException(1001, "缺少参数 content");
        }
        synchronized (server.data) {
            if (!server.data.has("workSheets")) {
                server.data.add("workSheets", new JsonArray());
            }
            JsonArray sheets = server.data.getAsJsonArray("workSheets");
            JsonObject sheet = new JsonObject();
            sheet.addProperty("id", sheets.size() + 1);
            sheet.addProperty("mobile", request.session.mobile);
            sheet.add("client", body.get("client"));
            sheet.add("content", body.get("content"));
            sheet.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            sheets.add(sheet);
            server.log("work sheet " + sheet.get("id") + " from " + request.session.mobile + ": " + body.get("content").getAsString());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", sheet.get("id").getAsInt());
            return result;
        }
    }

    private Object headImage(BackendServer.Request request) {
        Path file = Paths.get("stubs/backend/files/heads", request.var("name"));
        if (!Files.isRegularFile(file)) {
            throw new BackendServer.ApiException(1004, "文件不存在");
        }
        return file;
    }
}
