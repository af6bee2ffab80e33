package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The BUSINESS host's coach endpoints, for the teacher whose token the request carries.
 */
final class UserApi {

    private final BackendServer server;
    private final LoginApi login;

    UserApi(BackendServer server, LoginApi login) {
        this.server = server;
        this.login = login;
        server.route("GET", "api/coach/getCoachInfo", true, this::coachInfo);
    }

    private Object coachInfo(BackendServer.Request request) {
        JsonObject teacher = login.account(LoginApi.TEACHER, request.session.mobile);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("headUrl", server.url() + teacher.get("headImage").getAsString());
        info.put("nickname", teacher.get("nickname").getAsString());
        info.put("realName", teacher.get("realName").getAsString());
        return info;
    }
}
