// Part of the backend stand-in (BackendServer): file uploads (/common/file/*) kept in memory and served back under /files/.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Part;
import backend.BackendServer.Refusal;

/**
 * Each upload is kept under a new name and answered with its address (CommonFileUploadRes: url;
 * filename, the key the app sends back to name the file; name, as uploaded); GET /files/KEY gives
 * the bytes back.
 */
class FileJobs {
    private final BackendServer server;
    final Map<String, Part> files = new LinkedHashMap<>();

    FileJobs(BackendServer server) {
        this.server = server;
        server.route("/common/file/upload", true, this::upload);
        server.route("/common/file/uploadmutil", true, this::uploadmutil);
    }

    private Object upload(Call call) throws Refusal {
        Part part = call.files.get("filename");
        if (part == null) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "缺少参数：filename");
        }
        return keep(part);
    }

    private Object uploadmutil(Call call) throws Refusal {
        if (call.files.isEmpty()) {
            throw new Refusal(BackendServer.MISSING_PARAMETERS, "缺少参数：file1");
        }
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            Part part = call.files.get("file" + i);
            if (part != null) {
                list.add(keep(part));
            }
        }
        return BackendServer.commonList(list, list.size());
    }

    private JSONObject keep(Part part) {
        String name = "f" + (files.size() + 1) + "-" + (part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, part);
        JSONObject res = new JSONObject(true);
        res.put("url", server.getRootUrl() + "/files/" + name);
        res.put("name", part.filename);
        res.put("filename", name);
        return res;
    }
}
