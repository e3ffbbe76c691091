// Stand-in of the app's server: the study endpoints that follow the caller's choices (the subjects of
// a major, the details of the chosen subject, the head teacher's scores with the comments written).
package backend;

import static backend.Api.s;

import backend.Backend.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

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
        // the details of the subject asked for, named from its subject list entry; the lesson to go on with (the
        // caller's last one started in it, else its first) and the figures worked out from the caller's records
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
                d.addProperty("layer", s(s, "layer"));
                long uid = c.user(), material = s.get("study_material_id").getAsLong();
                int wrong = flagged(uid, "eduWrong", material), done = flagged(uid, "eduWrongDone", material);
                d.addProperty("review_count", wrong);
                d.addProperty("review_complate_count", done);
                d.addProperty("review_history_count", wrong + done);
                List<JsonObject> last = b.store.list("eduLesson|" + uid + "|" + s(s, "subject_id")), own = lessons(s.get("subject_id").getAsLong());
                JsonObject at = !last.isEmpty() ? last.get(0) : own.isEmpty() ? null : own.get(0);
                d.addProperty("last_curriculum", at == null ? 0 : id(at));
                d.addProperty("last_curriculum_name", at == null ? "" : s(at, "video_name"));
                figures(d, uid, s.get("subject_id").getAsLong(), s(s, "study_material_id"));
                return d;
            }
            throw new Backend.Fail(400, "学科不存在");
        });
        // the overview of the subject asked for: its own book, introduction and exam, its lessons' names, bought where the caller
        // holds the card of its major
        b.routes.put(A + "course/productSubjectDetail", c -> {
            for (JsonElement e : b.seedOf(A + "course/userSubjectList").getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("subject_id").getAsLong() != c.num("subject_id", 0)) continue;
                for (JsonElement x : b.seedOf(A + "course/productSubjectDetail").getAsJsonArray()) {
                    JsonObject d = x.getAsJsonObject();
                    if (d.get("subject_id").getAsLong() != s.get("subject_id").getAsLong()) continue;
                    JsonArray names = new JsonArray();
                    for (JsonObject l : lessons(d.get("subject_id").getAsLong())) names.add(s(l, "video_name"));
                    d.add("curriculum_list", names);
                    d.addProperty("is_purchase", c.uid != null && b.store.has("owns|" + c.uid + "|eduCard|" + s(s, "major_id")) ? 1 : 0);
                    return d;
                }
            }
            throw new Backend.Fail(400, "学科不存在");
        });
        // a lesson started (章节学习): kept as the caller's last lesson of its subject, and as the last one of all
        b.routes.put(A + "course/courseStart", c -> {
            long uid = c.user();
            for (JsonObject l : lessons(0))
                if (id(l) == c.num("curriculum_id", 0)) {
                    b.store.lists.put("eduLesson|" + uid + "|" + s(l, "subject_id"), new ArrayList<>(List.of(l)));
                    b.store.lists.put("eduLesson|" + uid, new ArrayList<>(List.of(l)));
                    return null;
                }
            throw new Backend.Fail(400, "课程不存在");
        });
        // the key points of the lesson asked for
        b.routes.put(A + "course/curriculumTestList", c -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : b.seedOf(A + "course/curriculumTestList").getAsJsonArray())
                if (e.getAsJsonObject().get("curriculum_id").getAsLong() == c.num("curriculum_id", 0)) r.add(e);
            return r;
        });
        // the lessons of the subject asked for, each with the score of the caller's last practice of it
        b.routes.put(A + "course/newSubjectCourse", c -> {
            long uid = c.user();
            JsonArray r = new JsonArray();
            for (JsonElement e : b.seedOf(A + "course/newSubjectCourse").getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("subject_id").getAsLong() != c.num("subject_id", 0)) continue;
                List<JsonObject> done = b.store.list("eduPractice|" + uid + "|" + l.get("id").getAsLong());
                if (!done.isEmpty()) l.addProperty("score", s(done.get(0), "score"));
                r.add(l);
            }
            return r;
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
            // the average and how many gave each number of stars, from the ratings kept
            int[] stars = new int[6];
            int sum = 0;
            for (JsonElement e : all) {
                int score = e.getAsJsonObject().get("score").getAsInt();
                sum += score;
                if (score >= 1 && score <= 5) stars[score]++;
            }
            r.getAsJsonObject("statistics").addProperty("scores", all.size() == 0 ? "0" : String.format("%.1f", (double) sum / all.size()));
            for (int i = 1; i <= 5; i++) r.getAsJsonObject("statistics").getAsJsonObject("scoresMap").addProperty("scores" + i, String.valueOf(stars[i]));
            r.add("commentInfo", mine != null ? mine : Api.o("id", 0, "teacher_head_id", c.num("teacher_head_id", 0), "user_id", uid,
                    "student_id", 0, "content", "", "updated_at", "", "head_url", "", "name", "", "score", 0, "status", 0));
            return r;
        });
        questions();
    }

    /** The lessons of a subject (all of them for 0), in their order. */
    private List<JsonObject> lessons(long subject) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : b.seedOf(A + "course/newSubjectCourse").getAsJsonArray())
            if (subject == 0 || e.getAsJsonObject().get("subject_id").getAsLong() == subject) l.add(e.getAsJsonObject());
        return l;
    }

    private static String percent(int n, int of) {
        return String.valueOf(of == 0 ? 0 : n * 100 / of);
    }

    /**
     * The subject screen's figures from the caller's records: the lessons of the subject practised, the questions of
     * its material answered, answered wrong and redone right, their weak points and those still due, the papers of
     * the subject (the last one's score, their average and how many passed), the big questions not yet reviewed,
     * the notes of the material and its questions kept as favourites.
     */
    private void figures(JsonObject d, long uid, long subject, String material) {
        List<JsonObject> own = lessons(subject);
        int practised = 0;
        for (JsonObject l : own) if (!b.store.list("eduPractice|" + uid + "|" + id(l)).isEmpty()) practised++;
        Set<Long> answered = answered(uid);
        Set<String> weak = new TreeSet<>();
        int questions = 0, done = 0, wrong = 0, redone = 0, due = 0, favs = 0;
        for (JsonObject q : bank(Long.parseLong(material))) {
            if (collected(uid, q)) favs++;
            questions++;
            if (answered.contains(id(q))) done++;
            boolean w = b.store.has("eduWrong|" + uid + "|" + id(q)), r = b.store.has("eduWrongDone|" + uid + "|" + id(q));
            if (w || r) {
                wrong++;
                weak.add(s(q.getAsJsonObject("test_center"), "id"));
            }
            if (r) redone++;
        }
        for (JsonObject x : b.store.list("weakDue|" + uid)) if (weak.contains(s(x, "test_id")) && x.get("weight").getAsInt() > 0) due++;
        int papers = 0, passed = 0, sum = 0;
        String lastScore = "0";
        for (JsonObject r : b.store.list("eduTest|" + uid)) // newest first
            if (r.get("subject_id").getAsLong() == subject) {
                int score = Integer.parseInt(s(r, "score"));
                if (papers++ == 0) lastScore = String.valueOf(score);
                sum += score;
                if (score >= 60) passed++;
            }
        int unreviewed = 0;
        for (JsonObject r : Backend.items(b.seedObj(A + "question/subjectiveList")))
            if (s(r, "material_id").equals(material) && !b.store.has("subjReview|" + uid + "|" + r.get("subjective_id").getAsLong())) unreviewed++;
        int notes = 0;
        for (JsonObject n : b.store.list("notes|" + uid)) if (s(n, "material_id").equals(material)) notes++;
        d.add("fiveDChart", Api.o("curriculum", percent(practised, own.size()), "review", percent(redone, wrong),
                "weakness", percent(weak.size() - due, weak.size()), "question", percent(done, questions),
                "test", String.valueOf(papers == 0 ? 0 : sum / papers), "test_ratio", percent(passed, papers) + "%"));
        d.addProperty("simulate_score", lastScore);
        d.addProperty("weakness_count", String.valueOf(due));
        d.addProperty("subjective_unlearned_count", String.valueOf(unreviewed));
        d.addProperty("note_num", notes);
        d.addProperty("collect_num", favs);
        d.addProperty("question_number", questions);
    }

    /** The questions the caller has answered: in chapter exercises, in lesson practices and papers handed in, or wrong. */
    private Set<Long> answered(long uid) {
        Set<Long> r = new TreeSet<>();
        for (var e : b.store.lists.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("eduChapter|" + uid + "|")) for (JsonObject a : e.getValue()) r.add(a.get("question_id").getAsLong());
            if (k.startsWith("eduPractice|" + uid + "|") || k.equals("eduTest|" + uid))
                for (JsonObject p : e.getValue()) {
                    String[] qs = s(p, "questions").split(","), sels = s(p, "answers_sel").split("\\|", -1);
                    for (int i = 0; i < qs.length && i < sels.length; i++)
                        if (!qs[i].isBlank() && !sels[i].isBlank()) r.add(Long.parseLong(qs[i].trim()));
                }
        }
        for (JsonObject q : bank(b)) if (b.store.has("eduWrong|" + uid + "|" + id(q)) || b.store.has("eduWrongDone|" + uid + "|" + id(q))) r.add(id(q));
        return r;
    }

    // ---------------------------------------------------------------- education question bank

    /** The education questions (question/getPractice's seed), each with its right option ids in correct_answer. */
    private static List<JsonObject> bank(Backend b) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : b.seedOf(A + "question/getPractice").getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    /** The questions of a material (a subject's), in the bank's order. */
    private List<JsonObject> bank(long material) {
        List<JsonObject> l = bank(b);
        l.removeIf(q -> q.get("material_id").getAsLong() != material);
        return l;
    }

    /** How many of the material's questions carry the caller's flag (eduWrong: still wrong, eduWrongDone: redone right). */
    private int flagged(long uid, String flag, long material) {
        int n = 0;
        for (JsonObject q : bank(material)) if (b.store.has(flag + "|" + uid + "|" + id(q))) n++;
        return n;
    }

    /** Questions listed as a paper or a practice shows them, numbered in their order. */
    private JsonArray listed(long uid, List<JsonObject> all) {
        JsonArray r = new JsonArray();
        for (int i = 0; i < all.size(); i++) r.add(shown(all.get(i), uid, null, false, i + 1, all.size(), 0));
        return r;
    }

    private JsonObject question(long id) {
        for (JsonObject q : bank(b)) if (q.get("id").getAsLong() == id) return q;
        throw new Backend.Fail(400, "题目不存在");
    }

    private static long id(JsonObject q) {
        return q.get("id").getAsLong();
    }

    private static Set<String> options(String ids) {
        Set<String> r = new TreeSet<>();
        for (String x : ids.split(",")) if (!x.isBlank()) r.add(x.trim());
        return r;
    }

    /** The questions whose title holds the words, as search (and favourites) list them. */
    static List<JsonObject> searchItems(Backend b, String words) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : bank(b))
            if (s(q, "questions_title").contains(words)) l.add(Api.o("id", id(q), "title", s(q, "questions_title"),
                    "questions_title_img", s(q, "questions_title_img"), "material_id", q.get("material_id"), "zhenti_type", s(q, "zhenti_type"),
                    "created_at", "", "answer_type", Integer.parseInt(s(q, "answer_type")), "zhenti_time", 0));
        return l;
    }

    /** A question placed at sort of total, ok of them answered; without the right answers unless shown answered (sel). */
    private JsonObject shown(JsonObject q, long uid, String sel, boolean details, int sort, int total, int ok) {
        if (!details) q.remove("correct_answer");
        if (sel != null) q.addProperty("user_answer", sel);
        q.addProperty("is_collect", collected(uid, q) ? 1 : 0);
        q.addProperty("is_details", details);
        q.addProperty("questions_sort", sort);
        q.addProperty("question_total", total);
        q.addProperty("question_ok_number", ok);
        return q;
    }

    /** Whether the caller keeps the question among the favourites. */
    private boolean collected(long uid, JsonObject q) {
        for (JsonObject x : b.store.list("collect|" + uid))
            if (s(x, "question_id").equals(s(q, "id")) || s(x, "questions_id").equals(s(q, "id"))) return true;
        return false;
    }

    /** Checks the chosen option ids against the right ones; a wrong answer puts the question in the wrong-question list. */
    /** Right and wrong among the answered questions of a paper handed in (ids "1,2", answers "an1|an3"). */
    private int[] tally(long uid, String[] qs, String[] sels) {
        int right = 0, wrong = 0;
        for (int i = 0; i < qs.length; i++) {
            String sel = i < sels.length ? sels[i] : "";
            if (qs[i].isBlank() || sel.isBlank()) continue;
            if (grade(uid, question(Long.parseLong(qs[i].trim())), sel)) right++;
            else wrong++;
        }
        return new int[]{right, wrong};
    }

    private boolean grade(long uid, JsonObject q, String sel) {
        boolean right = options(sel).equals(options(s(q, "correct_answer")));
        if (!right) b.store.flag("eduWrong|" + uid + "|" + id(q), true);
        if (!right) due(uid, s(q.getAsJsonObject("test_center"), "id")).addProperty("weight", WEAK_REVIEWS);
        return right;
    }

    /** How many right reviews a weak point (test centre) needs before it reads reviewed. */
    private static final int WEAK_REVIEWS = 3;

    /** The caller's reviews still due on a test centre ({test_id, weight}): set by a wrong answer, one less for each right review. */
    private JsonObject due(long uid, String centre) {
        List<JsonObject> l = b.store.list("weakDue|" + uid);
        for (JsonObject d : l) if (s(d, "test_id").equals(centre)) return d;
        JsonObject d = Api.o("test_id", centre, "weight", 0);
        l.add(d);
        return d;
    }

    /** The graded answer (PutAnswerData); weight is how many right answers the question still needs, review_count its subject's wrong ones. */
    private JsonObject graded(JsonObject q, long uid, String sel, int weight) {
        StringBuilder all = new StringBuilder();
        for (JsonElement a : q.getAsJsonArray("answers")) all.append(all.length() == 0 ? "" : ",").append(s(a.getAsJsonObject(), "id"));
        return Api.o("answers", all.toString(), "correct_answer", s(q, "correct_answer"), "answer_type", s(q, "answer_type"),
                "zhenti_type", s(q, "zhenti_type"), "zhenti_time", s(q, "zhenti_time"), "zhenti_number", "", "test_center", q.get("test_center"),
                "subjective_id", 0, "review_count", flagged(uid, "eduWrong", q.get("material_id").getAsLong()),
                "review_complate_count", flagged(uid, "eduWrongDone", q.get("material_id").getAsLong()), "weight", String.valueOf(weight),
                "questions_id", id(q), "answers_sel", sel, "time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private static String chapter(Backend.Call c, long uid) {
        return "eduChapter|" + uid + "|" + c.num("chapter_id", 0) + "|" + c.num("node_id", 0);
    }

    private static int at(List<JsonObject> done, long qid) {
        for (int i = 0; i < done.size(); i++) if (done.get(i).get("question_id").getAsLong() == qid) return i;
        return -1;
    }

    /** Where a question stands among its material's questions (from 1). */
    private int sortOf(JsonObject q) {
        List<JsonObject> all = bank(q.get("material_id").getAsLong());
        for (int i = 0; i < all.size(); i++) if (id(all.get(i)) == id(q)) return i + 1;
        return 0;
    }

    private void questions() {
        // chapter exercises: the chapters (nodes of the chapter asked for) of the material, each with its material's questions in
        // order, answers kept per chapter and node
        Backend.Handler rows = c -> {
            long uid = c.user();
            JsonArray r = new JsonArray();
            for (JsonElement e : b.seedOf(A + "chapter/nodeList").getAsJsonArray()) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("material_id").getAsLong() != c.num("material_id", 0)
                        || c.path.endsWith("nodeList") && n.get("chapter_id").getAsLong() != c.num("chapter_id", 0)) continue;
                r.add(n);
                String key = c.path.endsWith("chapterList") ? "eduChapter|" + uid + "|" + n.get("id").getAsLong() + "|"
                        : "eduChapter|" + uid + "|" + n.get("chapter_id").getAsLong() + "|" + n.get("id").getAsLong();
                int answered = 0;
                for (var l : b.store.lists.entrySet()) if (l.getKey().startsWith(key)) answered += l.getValue().size();
                n.addProperty("answer_question_number", answered);
                n.addProperty("question_number", bank(n.get("material_id").getAsLong()).size());
            }
            return r;
        };
        b.routes.put(A + "chapter/chapterList", rows);
        b.routes.put(A + "chapter/nodeList", rows);
        b.routes.put(A + "chapter/getNoQuestion", c -> {
            long uid = c.user();
            List<JsonObject> done = b.store.list(chapter(c, uid)), all = bank(c.num("material_id", 0));
            for (int i = 0; i < all.size(); i++)
                if (at(done, id(all.get(i))) < 0) return shown(all.get(i), uid, null, false, i + 1, all.size(), done.size());
            throw new Backend.Fail(400, "本章题目已做完");
        });
        // an answered question: the one before question_id (type 2), else the last answered
        b.routes.put(A + "chapter/getQuestion", c -> {
            long uid = c.user();
            List<JsonObject> done = b.store.list(chapter(c, uid));
            int i = done.size() - 1;
            if (c.num("type", 3) == 2) {
                int k = at(done, c.num("question_id", 0));
                i = (k < 0 ? done.size() : k) - 1;
            }
            if (i < 0) throw new Backend.Fail(400, "没有更多已做题目");
            JsonObject a = done.get(i), q = question(a.get("question_id").getAsLong());
            return shown(q, uid, s(a, "answers_sel"), true, sortOf(q), bank(q.get("material_id").getAsLong()).size(), done.size());
        });
        b.routes.put(A + "chapter/putQuestion", c -> {
            long uid = c.user();
            JsonObject q = question(c.num("questions_id", 0));
            String sel = c.str("answers_sel");
            grade(uid, q, sel);
            List<JsonObject> done = b.store.list(chapter(c, uid));
            done.removeIf(x -> x.get("question_id").getAsLong() == id(q));
            done.add(Api.o("question_id", id(q), "answers_sel", sel));
            return graded(q, uid, sel, 0);
        });
        // a lesson's practice: the questions of its subject (the seed ties its questions to a material, not to a lesson)
        b.routes.put(A + "question/getPractice", c -> {
            for (JsonObject l : lessons(0))
                if (id(l) == c.num("curriculum_id", 0)) return listed(c.user(), bank(l.get("material_id").getAsLong()));
            throw new Backend.Fail(400, "课程不存在");
        });
        // a lesson practice or weak-point answer, graded on its own
        Backend.Handler answer = c -> {
            long uid = c.user();
            JsonObject q = question(c.num("questions_id", 0));
            grade(uid, q, c.str("answers_sel"));
            return graded(q, uid, c.str("answers_sel"), 0);
        };
        b.routes.put(A + "question/practiceAnswer", answer);
        // a weak point reviewed: a right answer takes one off the reviews it still needs (a wrong one sets them back)
        b.routes.put(A + "weak/weaknessAnswer", c -> {
            long uid = c.user();
            JsonObject q = question(c.num("questions_id", 0)), d = due(uid, s(q.getAsJsonObject("test_center"), "id"));
            if (grade(uid, q, c.str("answers_sel"))) d.addProperty("weight", Math.max(0, d.get("weight").getAsInt() - 1));
            return graded(q, uid, c.str("answers_sel"), d.get("weight").getAsInt());
        });
        // the lesson practice handed in: its answers counted against the right options, kept as the caller's last one of the lesson
        b.routes.put(A + "question/putPractice", c -> {
            long uid = c.user();
            String[] qs = c.str("questions").split(",");
            int[] rw = tally(uid, qs, c.str("answers_sel").split("\\|", -1));
            int right = rw[0], wrong = rw[1], score = right * 100 / Math.max(1, right + wrong);
            String minutes = String.valueOf(Math.max(0, System.currentTimeMillis() / 1000 - c.num("start_time", 0)) / 60);
            b.store.lists.put("eduPractice|" + uid + "|" + c.num("curriculum_id", 0),
                    new ArrayList<>(List.of(Api.o("questions", c.str("questions"), "answers_sel", c.str("answers_sel"), "score", String.valueOf(score)))));
            return Api.o("count", right + wrong, "record_id", b.store.id(), "date", Api.now(), "time", minutes, "correct", right, "error", wrong,
                    "score", score);
        });
        // the questions of the lesson's practice the caller handed in last, with the answers given
        b.routes.put(A + "question/practiceResult", c -> {
            long uid = c.user();
            List<JsonObject> kept = b.store.list("eduPractice|" + uid + "|" + c.num("curriculum_id", 0));
            if (kept.isEmpty()) throw new Backend.Fail(400, "暂无练习记录");
            String[] qs = s(kept.get(0), "questions").split(","), sels = s(kept.get(0), "answers_sel").split("\\|", -1);
            JsonArray r = new JsonArray();
            for (int i = 0; i < qs.length; i++)
                r.add(shown(question(Long.parseLong(qs[i].trim())), uid, i < sels.length ? sels[i] : "", true, i + 1, qs.length, qs.length));
            return r;
        });
        // weak points: the test centres of the subject's questions the user has answered wrong, each with its first question
        b.routes.put(A + "weak/getWeakness", c -> {
            long uid = c.user();
            Set<String> centres = new TreeSet<>();
            for (JsonObject q : bank(c.num("material_id", 0)))
                if (b.store.has("eduWrong|" + uid + "|" + id(q)) || b.store.has("eduWrongDone|" + uid + "|" + id(q)))
                    centres.add(s(q.getAsJsonObject("test_center"), "id"));
            JsonObject t = b.seedObj(A + "weak/getWeakness");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : Backend.items(t)) if (centres.contains(s(w, "id"))) l.add(w);
            for (JsonObject w : l) w.addProperty("weight", String.valueOf(due(uid, s(w, "id")).get("weight").getAsInt()));
            return b.page(t, l, c);
        });
        b.routes.put(A + "weak/getWeaknessInfo", c -> {
            for (JsonObject q : bank(b))
                if (q.getAsJsonObject("test_center").get("id").getAsLong() == c.num("test_id", 0)) return shown(q, c.user(), null, false, 1, 1, 0);
            throw new Backend.Fail(400, "该考点暂无题目");
        });
        // a test centre (关联考点) as the bank's questions name it, its weight a whole number (the app reads it with toInt)
        b.routes.put(A + "course/testInfo", c -> {
            for (JsonObject q : bank(b)) {
                JsonObject t = q.getAsJsonObject("test_center");
                if (t.get("id").getAsLong() != c.num("test_id", 0)) continue;
                JsonObject r = b.seedObj(A + "course/testInfo");
                r.add("id", t.get("id"));
                r.addProperty("test_text", s(t, "test_text"));
                r.addProperty("test_weight", s(t, "test_weight").replaceAll("[^0-9]", ""));
                return r;
            }
            throw new Backend.Fail(400, "考点不存在");
        });
        // the explanations of the questions asked for (解析详情)
        b.routes.put(A + "question/examinationAnalysis", c -> {
            JsonArray all = b.seedOf(A + "question/examinationAnalysis").getAsJsonArray(), r = new JsonArray();
            for (long qid : Api.ids(c, "examination_ids"))
                for (JsonElement e : all) if (id(e.getAsJsonObject()) == qid) r.add(e);
            return r;
        });
        // node 0 resets the whole chapter
        b.routes.put(A + "chapter/resetting", c -> {
            String key = chapter(c, c.user());
            String prefix = c.num("node_id", 0) == 0 ? key.substring(0, key.lastIndexOf('|') + 1) : key;
            b.store.lists.keySet().removeIf(k -> k.equals(prefix) || prefix.endsWith("|") && k.startsWith(prefix));
            return null;
        });
        // wrong questions of the subject: those answered wrong until answered right here
        b.routes.put(A + "question/getReview", c -> {
            long uid = c.user();
            JsonArray r = new JsonArray();
            List<JsonObject> all = bank(c.num("material_id", 0));
            for (int i = 0; i < all.size(); i++)
                if (b.store.has("eduWrong|" + uid + "|" + id(all.get(i)))) r.add(shown(all.get(i), uid, null, false, i + 1, all.size(), 0));
            return r;
        });
        b.routes.put(A + "question/putAnswer", c -> {
            long uid = c.user();
            JsonObject q = question(c.num("questions_id", 0));
            boolean right = grade(uid, q, c.str("answers_sel"));
            if (right && b.store.flag("eduWrong|" + uid + "|" + id(q), false)) b.store.flag("eduWrongDone|" + uid + "|" + id(q), true);
            return graded(q, uid, c.str("answers_sel"), right ? 0 : 1);
        });
        b.routes.put(A + "question/reviewHistoryMistake", c -> {
            long uid = c.user();
            List<JsonObject> l = new ArrayList<>(), all = bank(c.num("material_id", 0));
            for (int i = 0; i < all.size(); i++)
                if (b.store.has("eduWrong|" + uid + "|" + id(all.get(i))) || b.store.has("eduWrongDone|" + uid + "|" + id(all.get(i))))
                    l.add(shown(all.get(i), uid, null, true, i + 1, all.size(), 0));
            return b.page(b.seedObj(A + "question/reviewHistoryMistake"), l, c);
        });
        // test papers: the subject's questions, graded on hand-in and kept as the caller's records
        b.routes.put(A + "custom/getExamination", c -> listed(c.user(), bank(c.num("material_id", 0))));
        b.routes.put(A + "custom/putExamination", c -> {
            long uid = c.user();
            String[] qs = c.str("questions").split(",");
            int[] rw = tally(uid, qs, c.str("answers_sel").split("\\|", -1));
            int right = rw[0], wrong = rw[1];
            int score = right * 100 / Math.max(1, qs.length);
            String minutes = String.valueOf(Math.max(0, System.currentTimeMillis() / 1000 - c.num("start_time", 0)) / 60), date = Api.now();
            JsonObject rec = Api.o("id", b.store.id(), "score", String.valueOf(score), "date", date, "time", minutes, "real_question_time_txt", date,
                    "subject_id", c.num("subject_id", 0), "questions", c.str("questions"), "answers_sel", c.str("answers_sel"));
            b.store.list("eduTest|" + uid).add(0, rec);
            return Api.o("count", qs.length, "record_id", rec.get("id"), "date", date, "time", minutes, "correct", right, "error", wrong, "score", score);
        });
        b.routes.put(A + "custom/getTestRecord", c -> {
            long uid = c.user();
            List<JsonObject> l = new ArrayList<>();
            int pass = 0;
            for (JsonObject r : b.store.list("eduTest|" + uid))
                if (c.num("subject_id", 0) == 0 || r.get("subject_id").getAsLong() == c.num("subject_id", 0)) {
                    l.add(r);
                    if (Integer.parseInt(s(r, "score")) >= 60) pass++;
                }
            JsonObject p = b.page(b.seedObj(A + "custom/getTestRecord"), l, c);
            p.addProperty("adopt_count", pass);
            p.addProperty("not_through_count", l.size() - pass);
            return p;
        });
        b.routes.put(A + "custom/backtrack", c -> {
            long uid = c.user();
            JsonObject rec = null;
            for (JsonObject r : b.store.list("eduTest|" + uid)) if (r.get("id").getAsLong() == c.num("test_id", 0)) rec = r;
            if (rec == null) throw new Backend.Fail(400, "测试记录不存在");
            String[] qs = s(rec, "questions").split(","), sels = s(rec, "answers_sel").split("\\|", -1);
            JsonArray r = new JsonArray();
            for (int i = 0; i < qs.length; i++)
                r.add(shown(question(Long.parseLong(qs[i].trim())), uid, i < sels.length ? sels[i] : "", true, i + 1, qs.length, qs.length));
            return r;
        });
        // search in the subject: its questions whose title holds the words, its test sites (考点) whose words hold them (with their
        // chapter); and a question opened from it
        b.routes.put(A + "question/keywords", c -> {
            List<JsonObject> l = searchItems(b, c.str("keywords").trim());
            l.removeIf(q -> q.get("material_id").getAsLong() != c.num("material_id", 0));
            return b.page(b.seedObj(A + "question/keywords"), l, c);
        });
        b.routes.put(A + "course/keywords", c -> {
            JsonObject t = b.seedObj(A + "course/keywords");
            List<JsonObject> l = Backend.items(t);
            l.removeIf(x -> x.get("material_id").getAsLong() != c.num("material_id", 0) || !s(x, "title").contains(c.str("keywords").trim()));
            return b.page(t, l, c);
        });
        b.routes.put(A + "question/examination", c -> {
            JsonObject q = question(c.num("examination_id", 0));
            return shown(q, c.user(), null, true, sortOf(q), bank(q.get("material_id").getAsLong()).size(), 0);
        });
        // big questions of the subject: the one asked for; those the caller reviewed are read (is_study 1 only these, 2 only the others)
        b.routes.put(A + "question/subjectiveInfo", c -> subjective(c.num("subjective_id", 0)));
        b.routes.put(A + "question/subjectiveReview", c -> {
            b.store.flag("subjReview|" + c.user() + "|" + id(subjective(c.num("subjective_id", 0))), true);
            return null;
        });
        b.routes.put(A + "question/subjectiveList", c -> {
            long uid = c.user(), study = c.num("is_study", 0);
            JsonObject t = b.seedObj(A + "question/subjectiveList");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Backend.items(t)) {
                if (r.get("material_id").getAsLong() != c.num("material_id", 0)) continue;
                boolean read = b.store.has("subjReview|" + uid + "|" + r.get("subjective_id").getAsLong());
                r.addProperty("is_read", read);
                if (study == 0 || read == (study == 1)) l.add(r);
            }
            return b.page(t, l, c);
        });
    }

    private JsonObject subjective(long id) {
        for (JsonElement e : b.seedOf(A + "question/subjectiveInfo").getAsJsonArray())
            if (id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        throw new Backend.Fail(400, "题目不存在");
    }
}
