package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The LOGIN host: registration check, password and SMS-code login, relogin with a session's token.
 * Accounts are the data file's teachers (user type 2, this app's users) and students (type 1). A login
 * gives a token and the key that signs the session's records for the DATA host.
 */
final class LoginApi {

    static final String TEACHER = "2";
    static final String STUDENT = "1";
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;
    private static final long RESEND_INTERVAL_MILLIS = 60 * 1000L;
    private static final int CODES_PER_DAY = 5;

    /** The server's part of every session key. */
    private static final String KEY_SECRET = Long.toHexString(new SecureRandom().nextLong());

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, SmsCode> codes = new ConcurrentHashMap<>();

    LoginApi(BackendServer server) {
        this.server = server;
        server.route("GET", "login/checkregister", false, this::checkRegister);
        server.route("POST", "login/login", false, this::loginByPassword);
        server.route("POST", "login/sendUserLoginVerifyCode", false, this::sendCode);
        server.route("POST", "login/userMobileVerifyCodelogin", false, this::loginByCode);
        server.route("POST", "login/relogin", false, this::relogin);
    }

    /** The account with this mobile among users of the type, or null. */
    JsonObject account(String type, String mobile) {
        for (JsonElement user : server.data.getAsJsonArray(TEACHER.equals(type) ? "teachers" : "students")) {
            if (mobile.equals(user.getAsJsonObject().get("mobile").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private Object checkRegister(BackendServer.Request request) {
        String mobile = request.param("mobile");
        String type = account(TEACHER, mobile) != null ? TEACHER : account(STUDENT, mobile) != null ? STUDENT : null;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isRegister", type != null);
        result.put("isUserType", type != null && type.equals(request.param("userType")));
        return result;
    }

    private Object loginByPassword(BackendServer.Request request) {
        JsonObject teacher = account(TEACHER, request.param("mobile"));
        if (teacher == null || !teacher.get("password").getAsString().equals(request.param("password"))) {
            throw new BackendServer.ApiException(1002, "账号或密码错误");
        }
        return loginInfo(teacher);
    }

    private Object sendCode(BackendServer.Request request) {
        String mobile = request.param("mobile");
        if (account(TEACHER, mobile) == null) {
            throw new BackendServer.ApiException(1003, "账号不存在");
        }
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now));
        SmsCode last = codes.get(mobile);
        int sentToday = last != null && last.day.equals(today) ? last.sentToday : 0;
        if (last != null && now - last.sentAt < RESEND_INTERVAL_MILLIS) {
            throw new BackendServer.ApiException(20, "请求过于频繁");
        }
        if (sentToday >= CODES_PER_DAY) {
            throw new BackendServer.ApiException(21, "今日验证码已达上限");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(mobile, new SmsCode(code, now, today, sentToday + 1));
        server.log("sms " + mobile + " " + code);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("expiresIn", CODE_LIFETIME_MILLIS / 1000);
        return result;
    }

    private Object loginByCode(BackendServer.Request request) {
        String mobile = request.param("mobile");
        SmsCode sent = codes.get(mobile);
        JsonObject account = account(request.param("userType"), mobile);
        if (sent == null || sent.used || account == null
                || System.currentTimeMillis() > sent.sentAt + CODE_LIFETIME_MILLIS
                || !sent.code.equals(request.param("verificationCode"))) {
            throw new BackendServer.ApiException(4, "验证码错误或已失效");
        }
        sent.used = true;
        return loginInfo(account);
    }

    /** A new token for the mobile of the session that the request's token belongs to, expired or not. */
    private Object relogin(BackendServer.Request request) {
        String mobile = request.param("mobile");
        String token = request.header("token");
        BackendServer.Session session = server.session(token);
        JsonObject teacher = account(TEACHER, mobile);
        if (session == null || !session.mobile.equals(mobile) || teacher == null) {
            throw new BackendServer.ApiException(5, "登录已过期");
        }
        return loginInfo(teacher);
    }

    /** The key of the session a token belongs to. */
    static String sessionKey(String token) {
        return RoomApi.md5(token + KEY_SECRET);
    }

    private Object loginInfo(JsonObject account) {
        String mobile = account.get("mobile").getAsString();
        Map<String, Object> user = new LinkedHashMap<>();
        String token = server.issueToken(mobile);
        user.put("token", token);
        user.put("sessionKey", sessionKey(token));
        user.put("mobile", mobile);
        user.put("userId", account.get("userId").getAsString());
        user.put("hasPassword", account.has("password"));
        user.put("lastTime", account.has("lastTime") ? account.get("lastTime").getAsString() : "");
        account.addProperty("lastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userInfo", user);
        return info;
    }

    private static final class SmsCode {
        final String code;
        final long sentAt;
        final String day;
        final int sentToday;
        volatile boolean used;

        SmsCode(String code, long sentAt, String day, int sentToday) {
            this.code = code;
            this.sentAt = sentAt;
            this.day = day;
            this.sentToday = sentToday;
        }
    }
}
