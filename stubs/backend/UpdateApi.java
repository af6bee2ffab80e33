package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's released versions (the data's appVersions): the LOGIN host tells an app of a version
 * whether a newer one is out, whether one of the newer ones must be taken, and where the newest one's
 * APK is; the APK files are served from files/apk/.
 */
final class UpdateApi {

    private final BackendServer server;

    UpdateApi(BackendServer server) {
        this.server = server;
        server.route("POST", "login/getAppTypeVersion", false, this::appTypeVersion);
        server.route("GET", "files/apk/{name}", false, this::apk);
    }

    private Object appTypeVersion(BackendServer.Request request) {
        String current = request.param("versionNumber");
        JsonObject latest = null;
        boolean required = false;
        for (JsonElement element : server.data.getAsJsonArray("appVersions")) {
            JsonObject version = element.getAsJsonObject();
            if (!version.get("appType").getAsString().equals(request.param("appType"))
                    || !version.get("equipmentType").getAsString().equals(request.param("equipmentType"))
                    || compare(version, current) <= 0) continue;
            required |= version.get("required").getAsBoolean();
            if (latest == null || compare(version, latest.get("versionNumber").getAsString()) > 0) latest = version;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("message", latest == null ? "" : latest.get("message").getAsString());
        result.put("url", latest == null ? "" : server.url() + "files/apk/" + latest.get("apk").getAsString());
        result.put("updateRequired", required);
        result.put("versionExpired", latest != null);
        return result;
    }

    /** The version's number against another, part by part ("1.10.0" is after "1.9.3"). */
    private static int compare(JsonObject version, String other) {
        String[] a = version.get("versionNumber").getAsString().split("\\.");
        String[] b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    private Object apk(BackendServer.Request request) {
        Path file = Paths.get("stubs/backend/files/apk", request.var("name"));
        if (!Files.isRegularFile(file)) {
            throw new BackendServer.ApiException(1004, "文件不存在");
        }
        return file;
    }
}
