// Stand-in of the app's server: the study endpoints that follow the caller's choices (the subjects of
// a major, the details of the chosen subject, the head teacher's scores with the comments written).
package backend;

import backend.Backend.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class StudyApi {
    private static final String A = Api.A;
    private final Backend b;

    private StudyApi(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        new StudyApi(b).routes();
    }

    private void routes() {
        // the subjects of the major asked for (all of them without major_id)
        b.routes.put(A + "course/userSubjectList", c -> {
            c.user();
            JsonArray r = new JsonArray();
            for (JsonElement e : b.seedOf(A + "course/userSubjectList").getAsJsonArray())
                if (c.str("major_id").isEmpty() || c.num("major_id", 0) == 0
                        || e.getAsJsonObject().get("major_id").getAsLong() == c.num("major_id", 0)) r.add(e);
            return r;
        });
        // the details of the subject asked for, named from its subject list entry
        b.routes.put(A + "course/userCourseSubject", c -> {
            c.user();
            JsonObject d = b.seedObj(A + "course/userCourseSubject");
            for (JsonElement e : b.seedOf(A + "course/userSubjectList").getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("subject_id").getAsLong() != c.num("subject_id", 0)) continue;
                d.add("id", s.get("subject_id"));
                d.add("material_id", s.get("study_material_id"));
                d.add("major_id", s.get("major_id"));
                d.add("subject_name", s.get("subject_name"));
                d.add("major_name", s.get("major_name"));
                return d;
            }
            throw new Backend.Fail(400, "学科不存在");
        });
        // the head teacher's scores: the comments written (newest first) before the seed ones, and the caller's own
        b.routes.put(A + "studyCard/teacherHeadScores", c -> {
            long uid = c.user();
            JsonObject r = b.seedObj(A + "studyCard/teacherHeadScores");
            List<JsonObject> written = b.store.list("headScore|" + c.str("teacher_head_id"));
            JsonArray list = r.getAsJsonObject("list").getAsJsonArray("list"), all = new JsonArray();
            JsonObject mine = null;
            for (JsonObject w : written) {
                JsonObject item = Api.o("id", b.store.id(), "teacher_head_id", c.num("teacher_head_id", 0), "user_id", uid,
                        "student_id", w.get("student_id") == null ? 0 : w.get("student_id").getAsLong(), "content", w.get("content").getAsString(),
                        "updated_at", w.get("create_time").getAsString(), "head_url", "", "name", "", "score", w.get("score").getAsInt(), "status", 0);
                all.add(item);
                if (mine == null && w.get("user_id").getAsLong() == uid) mine = item;
            }
            all.addAll(list);
            r.getAsJsonObject("list").add("list", all);
            r.getAsJsonObject("list").getAsJsonObject("pagination").addProperty("total", all.size());
            r.getAsJsonObject("statistics").addProperty("count", all.size());
            r.add("commentInfo", mine != null ? mine : Api.o("id", 0, "teacher_head_id", c.num("teacher_head_id", 0), "user_id", uid,
                    "student_id", 0, "content", "", "updated_at", "", "head_url", "", "name", "", "score", 0, "status", 0));
            return r;
        });
    }
}
