// Stand-in of the app's server: the endpoints that do more than answer their seed (accounts and codes,
// start-up state, community, notes, comments, addresses, feedback, orders, sign-ins, uploads).
package backend;

import backend.Backend.Call;
import backend.Backend.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Api {
    static final String A = "api/v1/", M = "marketing/api/v1/", S = "social/api/v1/", G = "micro/study/api/v1/";
    private final Backend b;
    private final Store st;

    private Api(Backend b) {
        this.b = b;
        this.st = b.store;
    }

    static void register(Backend b) {
        new Api(b).routes();
    }

    private void on(String path, Backend.Handler h) {
        b.routes.put(path, h);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v == null ? null : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject user(long uid) {
        return st.users.get(uid);
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) r.add(o);
        return r;
    }

    private static JsonObject find(List<JsonObject> l, String k, String v) {
        for (JsonObject o : l) if (o.has(k) && o.get(k).getAsString().equals(v)) return o;
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A whole number field of o (0 if none). */
    static long num(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies the listed params onto o. */
    private static JsonObject copy(Call c, JsonObject o, String... keys) {
        for (String k : keys) if (c.p.has(k)) o.add(k, c.p.get(k));
        return o;
    }

    private JsonElement paged(String path, List<JsonObject> items, Call c) {
        return b.page(b.seedObj(path), items, c);
    }

    /** The seed items of a paged path, copied into a list kept by the store under name. */
    private List<JsonObject> seeded(String name, String path) {
        if (!st.lists.containsKey(name)) st.list(name).addAll(Backend.items(b.seedObj(path)));
        return st.list(name);
    }

    private List<JsonObject> seededArray(String name, String path) {
        if (!st.lists.containsKey(name)) for (JsonElement e : b.seedOf(path).getAsJsonArray()) st.list(name).add(e.getAsJsonObject());
        return st.list(name);
    }

    private static final JsonObject POINTS = o("msg", "", "point", 0);

    private void routes() {
        account();
        moderation();
        startup();
        community();
        writes();
        im();
        live();
        studyLog();
        gsQuestions();
        gsWrites();
        gsVideo();
    }

    // ---------------------------------------------------------------- postgraduate question bank

    /** The seed questions (chapter_question_info), each with its right answers in correct_answer. */
    private List<JsonObject> gsAll() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : b.seedObj(G + "course/question/chapter_question_info").getAsJsonArray("list")) l.add(e.getAsJsonObject());
        return l;
    }

    private static long id(JsonObject q) {
        return q.get("section_questions_id").getAsLong();
    }

    /** The question ids an array param names (numbers, or objects whose first field is the id). */
    static List<Long> ids(Call c, String k) {
        List<Long> l = new ArrayList<>();
        if (c.p.has(k) && c.p.get(k).isJsonArray()) for (JsonElement e : c.p.getAsJsonArray(k))
            l.add((long) (e.isJsonObject() ? e.getAsJsonObject().entrySet().iterator().next().getValue() : e).getAsDouble());
        return l;
    }

    /** The id list of the questions the caller's flag (gsWrong, gsCollect, gsDone) marks, in the section asked (0: all). */
    private JsonObject gsIds(Call c, String flag) {
        long section = c.num("section_id", 0);
        return gsIds(c.user(), flag, q -> section == 0 || q.get("section_id").getAsLong() == section);
    }

    /** The id list of the questions [in] takes that the caller's flag marks (null: all of them). */
    private JsonObject gsIds(long uid, String flag, Predicate<JsonObject> in) {
        JsonArray a = new JsonArray();
        for (JsonObject q : gsAll())
            if ((flag == null || st.has(flag + "|" + uid + "|" + id(q))) && in.test(q))
                a.add(o("question_type_id", q.get("question_type_id"), "question_type", s(q, "question_type"), "question_type_name", s(q, "question_type_name"),
                        "section_questions_id", id(q), "version", 0, "question_record_id", 0, "question_user_chapter_id", 0,
                        "question_record_log_id", id(q), "is_material", 0, "criticism_status", 0, "is_correct", gsCorrect(uid, id(q))));
        return o("list", a);
    }

    /** 0 not answered, 1 last answer right, 2 wrong. */
    private int gsCorrect(long uid, long qid) {
        JsonObject a = gsMine(uid, qid, 0);
        return a == null ? 0 : a.get("is_correct").getAsInt();
    }

    /** The caller's answer to question qid in test record rid (0: outside any, as the bank's exercises answer); null if none. */
    private JsonObject gsMine(long uid, long qid, long rid) {
        for (JsonObject a : st.list("gsAnswer|" + uid)) if (num(a, "question_id") == qid && num(a, "record") == rid) return a;
        return null;
    }

    /**
     * The questions asked for, as the caller sees them: favourite state, and the caller's answer with the right
     * answers only once answered (in the test record asked for, if one is).
     */
    private JsonObject gsInfos(Call c, String k) {
        long uid = c.user(), rid = c.num("question_record_id", 0);
        List<Long> want = ids(c, k);
        JsonArray a = new JsonArray();
        for (JsonObject q : gsAll()) {
            if (!want.contains(id(q))) continue;
            q.addProperty("is_collect", st.has("gsCollect|" + uid + "|" + id(q)) ? 1 : 2);
            JsonObject ans = gsMine(uid, id(q), rid);
            q.addProperty("question_record_id", rid);
            q.addProperty("is_correct", ans == null ? 0 : ans.get("is_correct").getAsInt());
            if (ans == null) q.remove("correct_answer");
            else q.add("user_answer", ans.get("user_answer"));
            a.add(q);
        }
        return o("list", a);
    }

    /** Checks an answer against the seeded right answers, keeps it (one per question and test record), and marks a wrong one in the wrong-question list. */
    private JsonObject gsAnswer(Call c, long qid) {
        long uid = c.user();
        JsonObject q = null;
        for (JsonObject x : gsAll()) if (id(x) == qid) q = x;
        if (q == null) throw new Fail(400, "题目不存在");
        JsonArray given = c.p.has("user_answer") && c.p.get("user_answer").isJsonArray() ? c.p.getAsJsonArray("user_answer") : new JsonArray();
        java.util.Set<String> mine = new java.util.TreeSet<>(), right = new java.util.TreeSet<>();
        given.forEach(e -> mine.add(e.getAsString()));
        q.getAsJsonArray("correct_answer").forEach(e -> right.add(e.getAsString()));
        int correct = mine.equals(right) ? 1 : 2;
        List<JsonObject> answers = st.list("gsAnswer|" + uid);
        answers.removeIf(x -> num(x, "question_id") == qid && num(x, "record") == c.num("question_record_id", 0));
        answers.add(o("question_id", qid, "user_answer", given, "is_correct", correct, "record", c.num("question_record_id", 0)));
        if (correct == 2) st.flag("gsWrong|" + uid + "|" + qid, true);
        q.add("user_answer", given);
        q.addProperty("is_correct", correct);
        q.addProperty("question_record_id", c.num("question_record_id", 0));
        return q;
    }

    /** A test record's result: its questions by type, with the right ones counted (one point each, or an equal share of an exam's total). */
    private JsonObject gsResult(Call c) {
        return gsResult(c.user(), c.num("question_record_id", 0));
    }

    private JsonObject gsResult(long uid, long rid) {
        JsonObject rec = find(st.list("gsRecord|" + uid), "id", String.valueOf(rid));
        if (rec == null) throw new Fail(400, "答题记录不存在");
        Map<String, int[]> byType = new java.util.LinkedHashMap<>();
        long pts = rec.has("total_score") && rec.has("questions") ? num(rec, "total_score") / Math.max(1, rec.getAsJsonArray("questions").size()) : 1;
        for (JsonObject q : gsAll()) {
            if (rec.has("questions") && !rec.getAsJsonArray("questions").contains(new JsonPrimitive(id(q)))) continue;
            int[] n = byType.computeIfAbsent(s(q, "question_type_name"), k -> new int[2]);
            n[0]++;
            JsonObject a = gsMine(uid, id(q), rid);
            if (a != null && a.get("is_correct").getAsInt() == 1) n[1]++;
        }
        JsonArray list = new JsonArray();
        int total = 0, right = 0;
        for (Map.Entry<String, int[]> e : byType.entrySet()) {
            int[] n = e.getValue();
            total += n[0];
            right += n[1];
            list.add(o("question_record_id", rid, "name", e.getKey(), "type", 0, "total_num", String.valueOf(n[0]), "right_num", String.valueOf(n[1]),
                    "wrong_num", String.valueOf(n[0] - n[1]), "begin_time", s(rec, "begin_time"), "score", String.valueOf(n[1] * pts),
                    "percent", n[1] * 100 / n[0] + "%", "second", 0));
        }
        return o("question_record_id", rid, "total_second", num(rec, "answer_time"), "name", s(rec, "name"), "total_num", total, "total_score", String.valueOf(right * pts),
                "question_score_list", list);
    }

    /**
     * A paper's answer sheet: the caller's record asked for (question_record_id), or one of the paper of papers whose
     * id the param key names, holding the paper's questions (all seed questions if it lists none). A mock test starts
     * a new record each time (again); an exam, a practice or a homework paper keeps the caller's one record, new
     * (status 1) until handed in.
     */
    private JsonObject gsSheet(Call c, String key, List<JsonObject> papers, String name, boolean again) {
        long uid = c.user();
        JsonObject r = b.seedObj(G + "course/question/intelligent/add"), info = r.getAsJsonObject("answer_info"), rec;
        if (c.num("question_record_id", 0) == 0) {
            JsonObject paper = find(papers, key, c.need(key, "试卷"));
            if (paper == null) throw new Fail(400, "试卷不存在");
            rec = again ? null : gsRecordOf(uid, key, s(paper, key));
            if (rec == null) {
                rec = o("id", st.id(), key, s(paper, key), "name", s(paper, name), "begin_time", System.currentTimeMillis() / 1000);
                for (String k : new String[]{"questions", "total_score"}) if (paper.has(k)) rec.add(k, paper.get(k));
                // a mock paper holds the questions of its section
                if (!paper.has("questions") && paper.has("section_id")) {
                    JsonArray held = new JsonArray();
                    for (JsonObject q : gsAll()) if (s(q, "section_id").equals(s(paper, "section_id"))) held.add(id(q));
                    rec.add("questions", held);
                }
                st.list("gsRecord|" + uid).add(rec);
            }
            if (paper.has("test_paper_id")) info.addProperty("test_paper_id", paper.get("test_paper_id").getAsLong());
        } else rec = find(st.list("gsRecord|" + uid), "id", c.str("question_record_id"));
        if (rec == null) throw new Fail(400, "答题记录不存在");
        info.addProperty("question_record_id", rec.get("id").getAsLong());
        info.addProperty("status", rec.has("finished") ? 2 : 1);
        JsonArray qs = gsIds(c, null).getAsJsonArray("list");
        for (JsonElement q : qs) q.getAsJsonObject().addProperty("question_record_id", rec.get("id").getAsLong());
        // a smart paper or an exam holds only its own questions
        JsonArray held = rec.has("questions") ? rec.getAsJsonArray("questions") : null;
        if (held != null) qs.asList().removeIf(q -> !held.contains(new JsonPrimitive(id(q.getAsJsonObject()))));
        r.add("question_list", qs);
        return r;
    }

    /** The caller's latest record of the paper whose id the field key holds; null if none. */
    private JsonObject gsRecordOf(long uid, String key, String id) {
        JsonObject rec = null;
        for (JsonObject x : st.list("gsRecord|" + uid)) if (s(x, key).equals(id)) rec = x;
        return rec;
    }

    private void gsQuestions() {
        String Q = G + "course/question/";
        on(Q + "chapter_question_list", c -> gsIds(c, null));
        on(Q + "user_chapter_analysis_list", c -> gsIds(c, "gsAnswered"));
        on(Q + "error_question/list", c -> gsIds(c, "gsWrong"));
        on(Q + "error_history_question/list", c -> gsIds(c, "gsWrongDone"));
        on(G + "course_collection/get_collection_question_list", c -> gsIds(c, "gsCollect"));
        on(Q + "chapter_question_info", c -> gsInfos(c, "ids"));
        on(Q + "user_chapter_analysis_infos", c -> gsInfos(c, "question_record_log_ids"));
        on(Q + "error_question/detail_list", c -> gsInfos(c, "question_record_log_ids"));
        on(Q + "error_history_question/detail_list", c -> gsInfos(c, "question_and_versions"));
        on(Q + "real_test/question", c -> gsInfos(c, "question_record_log_ids"));
        on(G + "course_collection/get_collection_question_infos", c -> gsInfos(c, "section_questions_ids"));
        on(Q + "chapter_question_submit", c -> {
            st.flag("gsAnswered|" + c.user() + "|" + c.num("question_id", 0), true);
            return gsAnswer(c, c.num("question_id", 0));
        });
        // a right answer in the wrong-question book moves the question to its history
        on(Q + "error_question/submit", c -> {
            JsonObject q = gsAnswer(c, c.num("question_id", 0));
            if (q.get("is_correct").getAsInt() == 1 && st.flag("gsWrong|" + c.uid + "|" + id(q), false)) st.flag("gsWrongDone|" + c.uid + "|" + id(q), true);
            return q;
        });
        on(Q + "test/answer/add", c -> gsAnswer(c, c.num("question_record_log_id", 0)));
        on(Q + "test/answer/finish", c -> {
            JsonObject rec = find(st.list("gsRecord|" + c.user()), "id", String.valueOf(c.num("question_record_id", 0)));
            // handed in once: when, and the time it took
            if (rec != null && !rec.has("finished")) {
                rec.addProperty("submit_time", System.currentTimeMillis() / 1000);
                rec.addProperty("answer_time", num(rec, "submit_time") - num(rec, "begin_time"));
                rec.addProperty("finished", 1);
            }
            return gsResult(c);
        });
        on(Q + "test/result", this::gsResult);
        // a section's chapter tree (章节练习 and 智能组卷): the seed tree's chapters of the section asked
        Backend.Handler tree = c -> {
            long section = c.num("section_id", 0);
            JsonObject r = b.seedObj(Q + "chapter/tree");
            r.add("list", arr(filter(objs(r.getAsJsonArray("list")), ch -> section == 0 || num(ch, "section_id") == section)));
            return r;
        };
        on(Q + "chapter/tree", tree);
        on(Q + "chapter_tree", tree);
        // a section's details: its name (as the collection list names it), its questions, and the caller's right share of those answered
        on(Q + "question_section", c -> {
            long uid = c.user(), id = c.num("section_id", 0);
            JsonObject sec = find(objs(b.seedObj(G + "course_collection/get_collection_list").getAsJsonArray("list")), "section_id", String.valueOf(id));
            if (sec == null) throw new Fail(400, "章节不存在");
            int total = 0, done = 0, right = 0;
            for (JsonObject q : gsAll())
                if (q.get("section_id").getAsLong() == id) {
                    total++;
                    int k = gsCorrect(uid, id(q));
                    if (k > 0) done++;
                    if (k == 1) right++;
                }
            JsonObject r = b.seedObj(Q + "question_section");
            r.addProperty("section_id", id);
            r.addProperty("name", s(sec, "name"));
            r.addProperty("total_num", total);
            r.addProperty("right_percent", (done == 0 ? 0 : right * 100 / done) + "%");
            return r;
        });
        // a test point: its row, with the questions that test it counted
        on(Q + "get_test_point_info", c -> {
            long id = c.num("test_point_id", 0);
            JsonObject p = find(objs(b.seedObj(Q + "get_test_point_info").getAsJsonArray("points")), "point_id", String.valueOf(id));
            if (p == null) throw new Fail(400, "考点不存在");
            p.addProperty("questions_num", filter(gsAll(), q -> q.get("examination_point_id").getAsLong() == id).size());
            return o("points", arr(List.of(p)));
        });
        // sections (as the seed's collection list names them) holding questions the caller marked
        for (String[] f : new String[][]{{Q + "error_question/section_list", "gsWrong"}, {Q + "error_history_question/section_list", "gsWrongDone"},
                {G + "course_collection/get_collection_list", "gsCollect"}})
            on(f[0], c -> {
                JsonArray a = new JsonArray();
                for (JsonElement e : b.seedObj(G + "course_collection/get_collection_list").getAsJsonArray("list")) {
                    JsonObject sec = e.getAsJsonObject();
                    int n = 0;
                    for (JsonObject q : gsAll())
                        if (q.get("section_id").getAsLong() == sec.get("section_id").getAsLong() && st.has(f[1] + "|" + c.user() + "|" + id(q))) n++;
                    sec.addProperty("count", String.valueOf(n));
                    if (n > 0) a.add(sec);
                }
                return o("list", a);
            });
        on(G + "course_collection/collection_question_update", c -> {
            long uid = c.user();
            for (long q : ids(c, "relation_id")) if (!st.flag("gsCollect|" + uid + "|" + q, true)) st.flag("gsCollect|" + uid + "|" + q, false);
            return o("collection_id", st.id());
        });
        // the mock tests: a paper's record once started, a new record (all seed questions) on start
        on(Q + "real_test_list", c -> {
            long uid = c.user();
            JsonObject r = b.seedObj(Q + "real_test_list");
            for (JsonElement e : r.getAsJsonArray("list")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject rec = null;
                for (JsonObject x : st.list("gsRecord|" + uid)) if (s(x, "real_test_id").equals(s(t, "real_test_id")) && x.has("finished")) rec = x;
                t.addProperty("question_record_id", rec == null ? 0 : rec.get("id").getAsLong());
            }
            return r;
        });
        Backend.Handler sheet = c -> gsSheet(c, "real_test_id", objs(b.seedObj(Q + "real_test_list").getAsJsonArray("list")), "test_paper_name", true);
        on(Q + "real_test/start", sheet);
        on(Q + "answer_record/detail", sheet);
        on(Q + "exam/start", c -> gsSheet(c, "exam_id", Backend.items(b.seedObj(Q + "exam/list")), "name", false));
        on(G + "course_resource/homework/test/start", c -> gsSheet(c, "homework_id", Backend.items(b.seedObj(G + "course_resource/homework/list")), "homework_name", false));
        // a lesson's practice: one of the recorded lessons of the course asked names it, with its questions
        on(G + "course_resource/exercise", c -> {
            List<JsonObject> practices = new ArrayList<>();
            for (JsonObject ch : objs(gsRoom(gsCourse(c.need("course_id", "课程"))).getAsJsonArray("record_live")))
                for (JsonObject l : objs(ch.getAsJsonArray("children"))) if (num(l, "practice_id") > 0) {
                    JsonObject p = o("practice_id", s(l, "practice_id"), "name", s(l, "title"));
                    if (l.has("practice_questions")) p.add("questions", l.get("practice_questions"));
                    practices.add(p);
                }
            return gsSheet(c, "practice_id", practices, "name", false);
        });
        // a smart paper: a new record of the picked chapters' questions, as many as the counts asked add up to
        on(Q + "intelligent/add", c -> {
            long uid = c.user();
            int want = 0;
            if (c.p.has("add_list") && c.p.get("add_list").isJsonArray())
                for (JsonElement e : c.p.getAsJsonArray("add_list")) want += e.getAsJsonObject().get("num").getAsInt();
            if (want <= 0) throw new Fail(400, "请至少填写一项题型题量");
            JsonObject r = b.seedObj(Q + "intelligent/add"), rec = o("id", st.id(), "smart", 1, "name", "智能组卷", "begin_time", System.currentTimeMillis() / 1000);
            JsonArray qs = new JsonArray(), ids = new JsonArray();
            // of the chapters picked, each in the section the chapter tree places it
            List<Long> picked = ids(c, "chapter_ids");
            List<String> secs = new ArrayList<>();
            for (JsonObject ch : objs(b.seedObj(Q + "chapter/tree").getAsJsonArray("list")))
                if (picked.contains(ch.get("chapter_id").getAsLong())) secs.add(s(ch, "section_id"));
            for (JsonElement q : gsIds(uid, null, x -> secs.contains(s(x, "section_id"))).getAsJsonArray("list"))
                if (qs.size() < want) {
                    q.getAsJsonObject().addProperty("question_record_id", rec.get("id").getAsLong());
                    qs.add(q);
                    ids.add(id(q.getAsJsonObject()));
                }
            rec.add("questions", ids);
            st.list("gsRecord|" + uid).add(rec);
            r.getAsJsonObject("answer_info").addProperty("question_record_id", rec.get("id").getAsLong());
            // the paper's time: two minutes a question
            r.getAsJsonObject("answer_info").addProperty("last_submit_second", qs.size() * 120);
            r.add("question_list", qs);
            return r;
        });
        // the caller's smart papers, newest first, each with its right answers counted
        on(Q + "intelligent/history", c -> {
            long uid = c.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rec : st.list("gsRecord|" + uid)) {
                if (!rec.has("smart")) continue;
                JsonObject r = gsResult(uid, rec.get("id").getAsLong());
                int total = r.get("total_num").getAsInt(), right = r.get("total_score").getAsInt();
                l.add(0, o("question_record_id", rec.get("id"), "name", s(rec, "name"), "type", 0, "total_num", String.valueOf(total),
                        "right_num", String.valueOf(right), "wrong_num", String.valueOf(total - right), "begin_time", s(rec, "begin_time"),
                        "score", String.valueOf(right), "percent", right * 100 / total + "%", "second", 0));
            }
            return paged(Q + "intelligent/history", l, c);
        });
        // an error report on a question: kept per user; one without text is refused
        on(Q + "correction_error_add", c -> {
            long uid = c.user();
            c.need("question_id", "题目");
            c.need("feedback_content", "反馈内容");
            st.list("gsCorrection|" + uid).add(copy(c, o("id", st.id(), "create_time", now()), "question_id", "version", "feedback_content", "imgs"));
            return null;
        });
    }

    /** The exams as the caller sees them: one the caller handed in is taken and marked (3), with its record, times and score. */
    private List<JsonObject> gsExams(long uid) {
        List<JsonObject> l = Backend.items(b.seedObj(G + "course/question/exam/list"));
        for (JsonObject x : l) {
            JsonObject rec = gsRecordOf(uid, "exam_id", s(x, "exam_id"));
            if (rec == null || !rec.has("finished")) continue;
            x.addProperty("status", 3);
            x.add("question_record_id", rec.get("id"));
            x.addProperty("score", rec.has("score") ? s(rec, "score") : s(gsResult(uid, rec.get("id").getAsLong()), "total_score"));
            for (String k : new String[]{"begin_time", "answer_time", "submit_time"}) x.add(k, rec.get(k));
        }
        return l;
    }

    /**
     * The homework of the caller's courses as the caller sees it: the caller's handed-in file, or the caller's handed-in paper
     * (its record), makes one handed in (2), its hand-in time as begin_time, which the list shows as 提交时间.
     */
    private List<JsonObject> gsHomeworks(long uid) {
        List<JsonObject> courses = gsCourses(uid);
        List<JsonObject> l = filter(Backend.items(b.seedObj(G + "course_resource/homework/list")), w -> find(courses, "course_id", s(w, "course_id")) != null);
        for (JsonObject w : l) {
            JsonObject mine = find(st.list("gsWork|" + uid), "homework_id", s(w, "homework_id"));
            if (mine != null) w.add("homework_file", mine.get("file"));
            if (mine != null) w.addProperty("criticism_status", 2);
            if (mine != null) w.add("begin_time", mine.get("time"));
            JsonObject rec = gsRecordOf(uid, "homework_id", s(w, "homework_id"));
            if (rec == null || !rec.has("finished")) continue;
            w.addProperty("criticism_status", 2);
            w.add("question_record_id", rec.get("id"));
            w.addProperty("begin_time", s(rec, "submit_time"));
        }
        return l;
    }

    private static boolean gsTaken(JsonObject exam) {
        return num(exam, "status") == 2 || num(exam, "status") == 3;
    }

    /** Homework file submits and teacher comments, kept per user. */
    private void gsWrites() {
        String H = G + "course_resource/homework/";
        on(H + "file/submit", c -> {
            String hw = c.need("homework_id", "作业");
            JsonObject f = b.seedObj(H + "detail").getAsJsonObject("homework_file");
            JsonArray given = c.p.has("user_answer") && c.p.get("user_answer").isJsonArray() ? c.p.getAsJsonArray("user_answer") : new JsonArray();
            f.addProperty("user_answer", given.size() > 0 ? given.get(0).getAsString() : "");
            f.add("answer_enclosure", c.p.has("answer_enclosure") ? c.p.get("answer_enclosure") : new JsonArray());
            f.addProperty("answer_time", now());
            st.list("gsWork|" + c.user()).removeIf(x -> s(x, "homework_id").equals(hw));
            st.list("gsWork|" + c.uid).add(o("homework_id", hw, "file", f, "time", String.valueOf(System.currentTimeMillis() / 1000)));
            return null;
        });
        on(H + "detail", c -> {
            JsonObject d = find(gsHomeworks(c.user()), "homework_id", c.str("homework_id"));
            if (d == null) throw new Fail(400, "作业不存在");
            return d;
        });
        // the homework of a status tab (1 to hand in, 2 handed in, 3 marked); the caller's handed-in work moves to tab 2
        on(H + "list", c -> paged(H + "list", filter(gsHomeworks(c.user()), w -> c.num("status", 0) == 0 || num(w, "criticism_status") == c.num("status", 0)), c));
        // the tabs' counts (group 1 to hand in, 2 handed in, 3 marked), of the same list
        on(H + "statistics", c -> {
            List<JsonObject> l = gsHomeworks(c.user());
            JsonObject r = b.seedObj(H + "statistics");
            for (JsonObject g : objs(r.getAsJsonArray("list"))) g.addProperty("total", filter(l, w -> num(w, "criticism_status") == num(g, "group_id")).size());
            return r;
        });
        // exams: status 2 asks for those to take (1 waiting, 4 expired), 1 for those taken (2 handed in, 3 marked)
        String E = G + "course/question/exam/";
        on(E + "list", c -> paged(E + "list", filter(gsExams(c.user()), x -> c.num("status", 0) == 0 || (c.num("status", 0) == 1) == gsTaken(x)), c));
        on(E + "detail", c -> {
            JsonObject x = find(gsExams(c.user()), "exam_id", c.need("exam_id", "考试"));
            if (x == null) throw new Fail(400, "考试不存在");
            return x;
        });
        // the tabs' counts (group 2 to take, 1 taken), of the same list
        on(E + "statistics", c -> {
            List<JsonObject> l = gsExams(c.user());
            JsonObject r = b.seedObj(E + "statistics");
            for (JsonObject g : objs(r.getAsJsonArray("list"))) g.addProperty("total", filter(l, x -> gsTaken(x) == (num(g, "group_id") == 1)).size());
            return r;
        });
        // the materials whose name holds the words searched for, of the course (none picked: the caller's courses), type (1 live,
        // 2 recorded), unit and lesson picked
        on(G + "course_resource/list", c -> {
            List<JsonObject> courses = gsCourses(c.user());
            JsonObject r = b.seedObj(G + "course_resource/list");
            JsonArray found = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("resources")) if (s(e.getAsJsonObject(), "resource_name").contains(c.str("search"))
                    && (c.num("course_id", 0) != 0 || find(courses, "course_id", s(e.getAsJsonObject(), "course_id")) != null)
                    && gsPicked(c, e.getAsJsonObject(), "course_id", "course_id", "course_type", "course_type", "course_unit_id", "course_unit_id",
                    "course_frequency_id", "course_frequency_id")) found.add(e);
            r.add("resources", found);
            r.getAsJsonObject("pagination").addProperty("total", found.size());
            return r;
        });
        // the filter bar's sheets: the caller's courses; the units of the course and type asked (recorded: its room's chapters,
        // live: the seed's live units of the course, as its lives name them by course_unit_id); the lessons of the unit asked
        on(G + "course_common/course_base_list", c -> gsOptions(gsCourses(c.user()), "course_id", "course_title"));
        on(G + "course_common/course_unit_list", c -> {
            JsonObject course = find(gsCourses(c.user()), "course_id", String.valueOf(c.num("course_id", 0)));
            if (course == null) return gsOptions(List.of(), "", "");
            if (c.num("course_type", 0) == 2) return gsOptions(objs(gsRoom(course).getAsJsonArray("record_live")), "id", "title");
            return gsOptions(filter(objs(b.seedObj(G + "course_common/course_unit_list").getAsJsonArray("options")),
                    u -> s(u, "course_id").equals(s(course, "course_id"))), "item_id", "item_name");
        });
        on(G + "course_common/course_frequency_list", c -> {
            JsonObject course = find(gsCourses(c.user()), "course_id", String.valueOf(c.num("course_id", 0)));
            String unit = String.valueOf(c.num("course_unit_id", 0));
            List<JsonObject> lessons = new ArrayList<>();
            if (course != null) {
                JsonObject room = gsRoom(course), chapter = find(objs(room.getAsJsonArray("record_live")), "id", unit);
                if (c.num("course_type", 0) == 2) { if (chapter != null) lessons.addAll(objs(chapter.getAsJsonArray("children"))); }
                else for (String k : new String[]{"live_list", "future_list", "history_list"})
                    lessons.addAll(filter(objs(room.getAsJsonArray(k)), l -> s(l, "course_unit_id").equals(unit)));
            }
            return gsOptions(lessons, "id", "title");
        });
        // course files (materials, contracts) are served under files/gs/: the url asked for is stored there first
        on(G + "course_resource/url", c -> {
            c.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : b.seedObj(G + "course_resource/list").getAsJsonArray("resources")) all.add(e.getAsJsonObject());
            JsonObject r = find(all, "file_id", c.need("file_id", "资料"));
            if (r == null) throw new Fail(400, "资料不存在");
            String key = "gs/" + s(r, "file_id") + "." + s(r, "file_type");
            st.files.putIfAbsent(key, s(r, "resource_name").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return o("url", baseUrl() + "files/" + key, "msg", "操作成功", "status", 1);
        });
        on(G + "study_index/postgraduate_service_contract", c -> {
            c.user();
            JsonObject r = b.seedObj(G + "study_index/postgraduate_service_contract");
            for (JsonElement e : r.getAsJsonArray("contracts")) {
                int i = 0;
                for (JsonElement f : e.getAsJsonObject().getAsJsonArray("contracts")) {
                    String key = "gs/contract_" + s(e.getAsJsonObject(), "order_id") + "_" + ++i + ".pdf";
                    st.files.putIfAbsent(key, s(f.getAsJsonObject(), "agreement_name").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    f.getAsJsonObject().addProperty("agreement_path", baseUrl() + "files/" + key);
                }
            }
            return r;
        });
        String C = G + "course_comment/";
        on(C + "saveCourseComment", c -> {
            long uid = c.user();
            String key = "gsComment|" + uid + "|" + c.str("relation_type") + "|" + c.need("relation_id", "评价对象");
            JsonObject u = user(uid), cm = copy(c, o("comment_id", st.id(), "nickname", s(u, "nickname"), "avatar", s(u, "portrait"),
                    "updated_at", now(), "status", "1", "tags", new JsonArray()), "course_type", "course_id", "relation_type", "relation_id", "score", "content", "tags");
            st.lists.put(key, new ArrayList<>(List.of(cm)));
            return o("comment", cm);
        });
        on(C + "list", c -> {
            c.user();
            JsonObject r = b.seedObj(C + "list");
            JsonArray all = gsComments(c);
            r.add("comments", all);
            r.getAsJsonObject("pagination").addProperty("total", all.size());
            return r;
        });
        // the average and how many gave each number of stars, from the scored comments listed
        on(C + "statistics", c -> {
            c.user();
            return scoreSummary(b.seedObj(C + "statistics"), filter(objs(gsComments(c)), x -> num(x, "score") >= 1 && num(x, "score") <= 5));
        });
        on(C + "detail", c -> {
            List<JsonObject> l = st.list("gsComment|" + c.user() + "|" + c.str("relation_type") + "|" + c.str("relation_id"));
            // no data while the caller has not commented on the lesson
            return l.isEmpty() ? null : o("comment", l.get(0));
        });
    }

    /** The comments on a lesson: those written (by any user) before the seed ones. */
    private JsonArray gsComments(Call c) {
        JsonArray all = new JsonArray();
        String tail = "|" + c.str("relation_type") + "|" + c.str("relation_id");
        for (Map.Entry<String, List<JsonObject>> e : st.lists.entrySet())
            if (e.getKey().startsWith("gsComment|") && e.getKey().endsWith(tail)) e.getValue().forEach(all::add);
        all.addAll(b.seedObj(G + "course_comment/list").getAsJsonArray("comments"));
        return all;
    }

    // ---------------------------------------------------------------- study log, product search

    /** Study logs are kept per user and day; the calendar lists the days of a year as month-day. */
    private void studyLog() {
        on(A + "custom/recordStudyLog", c -> {
            long uid = c.user();
            LocalDateTime at = LocalDateTime.ofEpochSecond(c.num("start_time", System.currentTimeMillis() / 1000), 0,
                    java.time.ZoneId.systemDefault().getRules().getOffset(java.time.Instant.now()));
            JsonObject log = copy(c, o("subject_name", c.str("title"), "chapter_code", "", "subject_number", "", "chapter_number", "",
                    "chapter_name", c.str("title"), "start_time", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "study_time", String.valueOf(c.num("study_time", 0) / 60)), "type", "score", "question_number", "title", "subtitle");
            st.list("studyLog|" + uid + "|" + at.toLocalDate()).add(0, log);
            st.flag("studyLogDay|" + uid + "|" + at.toLocalDate(), true);
            return b.seedObj(A + "custom/recordStudyLog");
        });
        on(A + "custom/studyLog", c -> {
            String prefix = "studyLogDay|" + c.user() + "|" + c.str("year") + "-";
            JsonArray a = new JsonArray();
            for (String f : st.flags) if (f.startsWith(prefix)) a.add(f.substring(prefix.length()));
            return a;
        });
        on(A + "custom/studyLogInfo", c -> {
            LocalDate day = LocalDate.of((int) c.num("year", 0), (int) c.num("month", 0), (int) c.num("day", 0));
            return paged(A + "custom/studyLogInfo", st.list("studyLog|" + c.user() + "|" + day), c);
        });
        // the rank lists: the minutes the study logs hold today (dayList) or this month (monthList), most first; info is the caller's row
        for (String path : new String[]{A + "ranking/dayList", A + "ranking/monthList"})
            on(path, c -> {
                String when = path.endsWith("dayList") ? LocalDate.now().toString() : LocalDate.now().toString().substring(0, 7);
                Map<Long, Long> minutes = new java.util.TreeMap<>();
                for (Map.Entry<String, List<JsonObject>> e : st.lists.entrySet()) {
                    String[] k = e.getKey().split("\\|");
                    if (k[0].equals("studyLog") && k.length == 3 && k[2].startsWith(when))
                        for (JsonObject l : e.getValue()) minutes.merge(Long.parseLong(k[1]), Long.parseLong(s(l, "study_time")), Long::sum);
                }
                List<Long> order = new ArrayList<>(minutes.keySet());
                order.sort((x, y) -> Long.compare(minutes.get(y), minutes.get(x)));
                JsonObject r = b.seedObj(path), mine = null;
                JsonArray list = new JsonArray();
                for (long uid : order) {
                    JsonObject row = rankRow(user(uid), minutes.get(uid), list.size() + 1);
                    list.add(row);
                    if (c.uid != null && uid == c.uid) mine = row;
                }
                r.add("list", list);
                if (c.uid != null) r.add("info", mine != null ? mine : rankRow(user(c.uid), 0, 0));
                return r;
            });
        // the postgraduate study log: the records the app adds, kept per user and day (year-month-day as sent)
        on(G + "study_record/study_record_add", c -> {
            JsonObject r = copy(c, new JsonObject(), "batch_number", "relation_id", "relation_type", "type", "sour",
                    "start_time", "end_time", "year", "month", "day", "study_time", "question_count", "score", "course_id", "title", "subtitle");
            st.list("gsStudyLog|" + c.user() + "|" + c.num("year", 0) + "-" + c.num("month", 0) + "-" + c.num("day", 0)).add(0, r);
            return r;
        });
        on(G + "study_record/get_study_record_list", c -> paged(G + "study_record/get_study_record_list",
                st.list("gsStudyLog|" + c.user() + "|" + c.num("year", 0) + "-" + c.num("month", 0) + "-" + c.num("day", 0)), c));
        // the days of the year (and month, unless 0) that hold records, as month-day
        on(G + "study_record/get_calendedr_list", c -> {
            String prefix = "gsStudyLog|" + c.user() + "|" + c.num("year", 0) + "-" + (c.num("month", 0) == 0 ? "" : c.num("month", 0) + "-");
            JsonArray a = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : st.lists.entrySet())
                if (e.getKey().startsWith(prefix) && !e.getValue().isEmpty()) a.add(e.getKey().substring(e.getKey().indexOf('-') + 1));
            return o("study_date", a);
        });
        // the course of the goods asked for: its own teacher, lessons and files, named, pictured and priced as its goods, bought if the caller bought it
        on(M + "smallClass/index", c -> {
            String id = c.need("small_class_id", "课程");
            JsonObject r = find(objs(b.seedOf(M + "smallClass/index").getAsJsonArray()), "id", id), goods = goods(b, id);
            if (goods == null || r == null) throw new Fail(400, "课程不存在");
            r.addProperty("class_name", s(goods, "product_name"));
            r.addProperty("cover_img", s(goods, "product_cover"));
            r.addProperty("reference_price", s(goods, "sale_price"));
            r.addProperty("is_purchase", bought(c.uid, id) ? 1 : 0);
            return r;
        });
        // what the caller bought, by kind: the courses (named as their goods), the store's video courses, the lives, the subjects
        on(M + "smallClass/list", c -> paged(M + "smallClass/list", myClasses(c.user()), c));
        on(M + "beegoProduct/userList", c -> paged(M + "beegoProduct/userList", myStoreCourses(c.user()), c));
        on(M + "liveBroad/list", c -> paged(M + "liveBroad/list", mySeed(c.user(), "live", "liveBroad/list"), c));
        on(M + "subject/list", c -> paged(M + "subject/list", mySeed(c.user(), "subject", "subject/list"), c));
        on(M + "product/courseList", c -> {
            long uid = c.user();
            return o("beego_list", arr(myStoreCourses(uid)), "live_list", arr(mySeed(uid, "live", "liveBroad/list")),
                    "subject_list", arr(mySeed(uid, "subject", "subject/list")), "small_class", arr(myClasses(uid)));
        });
        // the goods lists answer the products whose name holds the keyword (and of the major asked for); a live bought where the caller owns it
        for (String path : new String[]{M + "product/subjectProduct", M + "product/liveBroadProductNew"})
            on(path, c -> {
                List<JsonObject> l = filter(Backend.items(b.seedObj(path)), p -> s(p, "product_name").contains(c.str("keyword"))
                        && (c.num("major_id", 0) == 0 || s(p, "major_id").equals(String.valueOf(c.num("major_id", 0)))));
                if (path.endsWith("liveBroadProductNew")) for (JsonObject p : l) p.addProperty("is_buy", owns(c.uid, "live", s(p, "live_id")) ? 1 : 0);
                return paged(path, l, c);
            });
        // the majors offered in the region and level asked for (area_ids, level_ids), and the regions and levels they are offered in
        on(M + "major/list", c -> arr(majors(c)));
        on(M + "major/areaLevel", c -> {
            JsonObject r = b.seedObj(M + "major/areaLevel");
            List<JsonObject> offered = majors(c);
            for (String k : new String[]{"area", "level"}) {
                JsonArray kept = new JsonArray();
                for (JsonElement x : r.getAsJsonArray(k))
                    if (offered.stream().anyMatch(m -> m.getAsJsonArray(k + "_ids").contains(x.getAsJsonObject().get(k + "_id")))) kept.add(x);
                r.add(k, kept);
            }
            return r;
        });
        // the store's goods of the third-level categories picked (all without), bought where the caller bought them
        on(M + "beegoProduct/list", c -> {
            List<Long> ids = ids(c, "category_ids");
            List<JsonObject> l = filter(Backend.items(b.seedObj(M + "beegoProduct/list")), p -> ids.isEmpty() || ids.contains(p.get("category_id").getAsLong()));
            for (JsonObject p : l) p.addProperty("is_buy", bought(c.uid, s(p, "product_id")) ? 1 : 0);
            return paged(M + "beegoProduct/list", l, c);
        });
    }

    /** Whether the user bought the goods of this id: the course it opens (smallClass) or the store's video course (beego). */
    private boolean bought(Long uid, String goodsId) {
        return owns(uid, "smallClass", goodsId) || owns(uid, "beego", goodsId);
    }

    /** Whether the user owns an item of a kind (owns|uid|kind|key: the cards and purchases users.json gives each account). */
    private boolean owns(Long uid, String kind, String key) {
        return uid != null && st.has("owns|" + uid + "|" + kind + "|" + key);
    }

    /** The items that the user owns, by their key field. */
    private List<JsonObject> mine(long uid, String kind, List<JsonObject> items, String key) {
        return filter(items, x -> owns(uid, kind, s(x, key)));
    }

    /** The user's own rows of a marketing seed list (the lives, the subjects), by their id. */
    private List<JsonObject> mySeed(long uid, String kind, String list) {
        return mine(uid, kind, Backend.items(b.seedObj(M + list)), "id");
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** The user's courses: the seed's course rows that the user owns, each named and pictured as its goods. */
    private List<JsonObject> myClasses(long uid) {
        List<JsonObject> l = mine(uid, "smallClass", Backend.items(b.seedObj(M + "smallClass/list")), "small_class_id");
        for (JsonObject k : l) {
            JsonObject g = goods(b, s(k, "small_class_id"));
            if (g == null) continue;
            k.addProperty("class_name", s(g, "product_name"));
            k.addProperty("cover_img", s(g, "product_cover"));
        }
        return l;
    }

    /** The store's video courses (beegoProduct/list) that the user bought, as the bought list shows them. */
    private List<JsonObject> myStoreCourses(long uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : mine(uid, "beego", Backend.items(b.seedObj(M + "beegoProduct/list")), "product_id"))
            l.add(o("class_name", s(g, "product_name"), "cover", s(g, "product_cover")));
        return l;
    }

    private static JsonObject rankRow(JsonObject u, long minutes, int rank) {
        return o("avatar", s(u, "portrait"), "avatar_frame", s(u, "avatar_frame"), "nickname", s(u, "nickname"), "time", String.valueOf(minutes),
                "unit", "分钟", "sex", u.get("sex"), "autograph", s(u, "autograph"), "rank", rank);
    }

    /** The seed majors offered in the region (area_id) and level (level_id) asked for; all of them without. */
    private List<JsonObject> majors(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : b.seedOf(M + "major/list").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if ((c.num("area_id", 0) == 0 || m.getAsJsonArray("area_ids").contains(new JsonPrimitive(c.num("area_id", 0))))
                    && (c.num("level_id", 0) == 0 || m.getAsJsonArray("level_ids").contains(new JsonPrimitive(c.num("level_id", 0))))) l.add(m);
        }
        return l;
    }

    // ---------------------------------------------------------------- IM and live

    private List<String> strings(JsonObject u, String k) {
        List<String> l = new ArrayList<>();
        if (u.has(k)) for (JsonElement e : u.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    /**
     * Users carry their IM groups (im_groups) and student tags (im_tags) in users.json. The IM sig is
     * a fresh opaque token for a user with an IM account (the IM stand-in does not verify it).
     */
    private void im() {
        on(A + "im/userSig", c -> {
            if (s(user(c.user()), "im_account").isEmpty()) throw new Fail(400, "未开通IM账号");
            return o("userSig", st.token());
        });
        on(A + "im/userGroups", c -> {
            c.user();
            String acc = c.need("im_account", "im_account");
            JsonArray a = new JsonArray();
            for (JsonObject u : st.users.values()) if (acc.equals(s(u, "im_account"))) strings(u, "im_groups").forEach(a::add);
            return o("group_ids", a);
        });
        on(A + "im/usersByTag", c -> {
            c.user();
            JsonArray want = c.p.has("tag_name") && c.p.get("tag_name").isJsonArray() ? c.p.getAsJsonArray("tag_name") : new JsonArray();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.users.values()) {
                boolean ok = !s(u, "im_account").isEmpty();
                for (JsonElement g : want) if (g.isJsonArray() && g.getAsJsonArray().size() > 0) {
                    boolean any = false;
                    for (JsonElement t : g.getAsJsonArray()) any |= strings(u, "im_tags").contains(t.getAsString());
                    ok &= any;
                }
                if (ok) l.add(o("im_id", s(u, "im_account"), "portrait", s(u, "portrait"), "nickname", s(u, "nickname"), "isCheck", new JsonPrimitive(false)));
            }
            return o("user", arr(l));
        });
        on(A + "im/allTags", c -> {
            c.user();
            return b.seedObj(A + "im/allTags");
        });
    }

    /** A video file's renditions, served under files/gs/. */
    private void gsVideo() {
        on(G + "file/fileInfo", c -> {
            c.user();
            String id = c.need("file_id", "视频");
            JsonObject r = b.seedObj(G + "file/fileInfo");
            r.addProperty("file_id", id);
            for (JsonElement e : r.getAsJsonArray("video"))
                e.getAsJsonObject().addProperty("url", baseUrl() + "files/gs/video_" + id + "_" + s(e.getAsJsonObject(), "type") + ".m3u8");
            return r;
        });
    }

    /**
     * A live's title and teacher are those of its row in the live list; its state follows its product entry: 0 not started,
     * 1 on air (with a token), 2 ended (with a replay); bought where the caller owns it; its score and how many gave each
     * number of stars from its ratings.
     */
    private void live() {
        on(M + "liveBroad/info", c -> {
            String id = c.need("id", "直播");
            JsonObject r = b.seedObj(M + "liveBroad/info"), prod = null;
            r.addProperty("id", c.num("id", 0));
            for (JsonObject p : Backend.items(b.seedObj(M + "product/liveBroadProductNew"))) if (id.equals(s(p, "live_id"))) prod = p;
            for (JsonObject l : Backend.items(b.seedObj(M + "liveBroad/list")))
                if (id.equals(s(l, "id"))) { r.addProperty("title", s(l, "title")); r.addProperty("lecture_teacher_name", s(l, "teacher_name")); }
            String status = prod == null ? s(r, "status") : s(prod, "live_status");
            r.addProperty("status", status);
            r.addProperty("token", status.equals("1") && c.uid != null ? liveToken("live" + id, c.uid) : "");
            r.addProperty("is_buy", owns(c.uid, "live", id) ? 1 : 0);
            JsonObject sum = scoreSummary(o("score", "", "score1", 0, "score2", 0, "score3", 0, "score4", 0, "score5", 0), reviews(A + "liveBroadcastScore/", id));
            r.addProperty("score", s(sum, "score"));
            for (JsonElement e : r.getAsJsonArray("live_broadcast_score"))
                e.getAsJsonObject().addProperty("number", num(sum, "score" + s(e.getAsJsonObject(), "score")));
            for (JsonElement e : r.getAsJsonArray("resize"))
                e.getAsJsonObject().addProperty("new_url", status.equals("2") ? baseUrl() + "files/live/" + id + "_" + s(e.getAsJsonObject(), "type") + ".mp4" : "");
            return r;
        });
        // a postgraduate course room: the course asked for, with its own lessons
        on(G + "course/user", c -> gsRoom(gsCourse(c.need("course_id", "课程"))));
        // a lesson's room: on air with a token on its day, a replay once past, not yet before
        on(G + "live/token", c -> {
            JsonObject r = b.seedObj(G + "course/user"), lesson = null;
            gsLessons(r);
            for (String k : new String[]{"live_list", "future_list", "history_list"})
                for (JsonElement e : r.getAsJsonArray(k)) if (s(e.getAsJsonObject(), "id").equals(c.str("id"))) lesson = e.getAsJsonObject();
            if (lesson == null) throw new Fail(400, "直播不存在");
            int status = lesson.get("status").getAsInt();
            return o("live_id", lesson.get("live_id"), "status", status, "token", status == 0 ? "" : liveToken("gs" + s(lesson, "live_id"), c.user()));
        });
    }

    /** A course of the postgraduate course list, by id. */
    private JsonObject gsCourse(String id) {
        JsonObject course = find(objs(b.seedObj(G + "study_index/postgraduate_course_list").getAsJsonArray("courses")), "course_id", id);
        if (course == null) throw new Fail(400, "课程不存在");
        return course;
    }

    /** A course's room: the seed room with the course's own lives and chapters (course_id) and the teachers of its lives, dated from today. */
    private JsonObject gsRoom(JsonObject course) {
        JsonObject r = b.seedObj(G + "course/user");
        String id = s(course, "course_id");
        r.addProperty("id", course.get("course_id").getAsLong());
        r.addProperty("title", s(course, "course_title"));
        List<String> teachers = new ArrayList<>();
        for (String k : new String[]{"live_list", "future_list", "history_list", "record_live"}) {
            List<JsonObject> own = filter(objs(r.getAsJsonArray(k)), l -> s(l, "course_id").equals(id));
            if (!k.equals("record_live")) own.forEach(l -> teachers.add(s(l, "teacher_id")));
            r.add(k, arr(own));
        }
        r.add("teacher_list", arr(filter(objs(r.getAsJsonArray("teacher_list")), t -> teachers.contains(s(t, "id")))));
        gsLessons(r);
        return r;
    }

    /** A room's lesson by id: a live (type 1) or a recorded lesson (type 2); null if none. */
    private static JsonObject gsLesson(JsonObject room, long type, long id) {
        List<JsonObject> l = new ArrayList<>();
        if (type == 1) for (String k : new String[]{"live_list", "future_list", "history_list"}) l.addAll(objs(room.getAsJsonArray(k)));
        if (type == 2) for (JsonObject ch : objs(room.getAsJsonArray("record_live"))) l.addAll(objs(ch.getAsJsonArray("children")));
        return find(l, "id", String.valueOf(id));
    }

    /** A filter sheet's answer: each row's id and name field as item_id and item_name. */
    private static JsonObject gsOptions(List<JsonObject> rows, String id, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows) l.add(o("item_id", num(r, id), "item_name", s(r, name)));
        return o("options", arr(l));
    }

    /** Whether a row is of the filters picked: pairs of param and the row's field; a param 0 or absent filters nothing. */
    private static boolean gsPicked(Call c, JsonObject row, String... paramField) {
        for (int i = 0; i < paramField.length; i += 2)
            if (c.num(paramField[i], 0) != 0 && num(row, paramField[i + 1]) != c.num(paramField[i], 0)) return false;
        return true;
    }

    /** The postgraduate courses the user holds. */
    private List<JsonObject> gsCourses(long uid) {
        return mine(uid, "gsCard", objs(b.seedObj(G + "study_index/postgraduate_course_list").getAsJsonArray("courses")), "course_id");
    }

    /** The lives in the named lists of the courses' rooms, as the 今日直播 rows show them: each with its teacher and time, opening its course's room. */
    private List<JsonObject> gsLives(List<JsonObject> courses, String... lists) {
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject k : courses) {
            JsonObject kr = gsRoom(k);
            for (String list : lists) for (JsonObject l : objs(kr.getAsJsonArray(list))) {
                JsonObject t = find(objs(kr.getAsJsonArray("teacher_list")), "id", s(l, "teacher_id"));
                lives.add(o("course_id", k.get("course_id"), "course_name", s(k, "course_title"), "video_name", s(l, "title"), "video_id", l.get("id"),
                        "teacher_name", t == null ? "" : s(t, "nickname"), "course_type", 0, "start_time", num(l, "start_time"), "status", l.get("status")));
            }
        }
        return lives;
    }

    /** The day (yyyy-MM-dd) a live row starts on. */
    private static String gsDay(JsonObject live) {
        return java.time.Instant.ofEpochSecond(num(live, "start_time")).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    /**
     * The caller's last lesson, in the course asked (null: any): the newest study record made in a course room (relation_type 1
     * live, 2 recorded), else the seed's (lately_study_data) where the caller holds its course; null if none.
     */
    private JsonObject gsLately(long uid, String courseId) {
        JsonObject last = null;
        for (Map.Entry<String, List<JsonObject>> e : st.lists.entrySet())
            if (e.getKey().startsWith("gsStudyLog|" + uid + "|")) for (JsonObject r : e.getValue())
                if ((s(r, "relation_type").equals("1") || s(r, "relation_type").equals("2")) && (courseId == null ? !s(r, "course_id").matches("0?") : s(r, "course_id").equals(courseId))
                        && (last == null || num(r, "end_time") > num(last, "end_time"))) last = r;
        JsonObject from = last != null ? last : b.seedObj(G + "study_index/postgraduate_course_info").getAsJsonObject("lately_study_data");
        String course = s(from, "course_id");
        if (last == null && (!owns(uid, "gsCard", course) || courseId != null && !course.equals(courseId))) return null;
        long type = num(from, last != null ? "relation_type" : "video_type"), id = num(from, last != null ? "relation_id" : "video_id");
        JsonObject c = gsCourse(course), lesson = gsLesson(gsRoom(c), type, id);
        return o("course_id", c.get("course_id"), "course_name", s(c, "course_title"), "video_id", id, "video_name", lesson == null ? "" : s(lesson, "title"),
                "course_type", 0, "video_type", type);
    }

    /**
     * Dates the seed lessons of a course room from today, at their seeded hours, in epoch seconds: live_list today,
     * future_list the days after, history_list the days before; each one's status follows its day (1 on air, 0 to come, 3 past).
     */
    private static void gsLessons(JsonObject course) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String[] lists = {"history_list", "live_list", "future_list"};
        for (int i = 0; i < lists.length; i++) {
            int n = 0;
            for (JsonElement e : course.getAsJsonArray(lists[i])) {
                JsonObject l = e.getAsJsonObject();
                LocalDate day = LocalDate.now().plusDays((i - 1) * ++n);
                for (String k : new String[]{"start_time", "end_time"})
                    l.addProperty(k, String.valueOf(day.atTime(LocalDateTime.parse(s(l, k), f).toLocalTime())
                            .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
                l.addProperty("status", day.isEqual(LocalDate.now()) ? 1 : day.isAfter(LocalDate.now()) ? 0 : 3);
            }
        }
    }

    /** A room token as the live SDK stand-in reads it: Base64 of the JSON naming the room and the user joining it. */
    private String liveToken(String room, long uid) {
        JsonObject u = user(uid);
        return Base64.getEncoder().encodeToString(o("room", room, "xid", uid, "nickname", s(u, "nickname"), "avatar", s(u, "portrait"))
                .toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- accounts, codes, profile

    private String issueSms(String tel) {
        if (!tel.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String code = st.code(6);
        st.smsCodes.put(tel, code);
        return code;
    }

    private void checkSms(String tel, String code) {
        String want = st.smsCodes.get(tel);
        if (want == null || !want.equals(code)) throw new Fail(400, "验证码错误");
        st.smsCodes.remove(tel);
    }

    private void checkImg(Call c, String tel) {
        if (b.seedObj(A + "config/sms_validate_config").get("is_open").getAsInt() == 1) {
            c.need("validate", "验证");
            return;
        }
        String want = st.imgCodes.remove(tel);
        if (want == null || !want.equalsIgnoreCase(c.str("validate").trim())) throw new Fail(400, "图形验证码错误");
    }

    private JsonObject login(long uid, int initPwd) {
        String t = st.token();
        st.tokens.put(t, uid);
        return o("token", t, "user_id", uid, "is_init_pwd", initPwd);
    }

    private long newUser(String tel, int type) {
        long id = st.id();
        JsonObject u = b.seedObj(A + "user/info");
        u.addProperty("id", id);
        u.addProperty("account", String.valueOf(10000000 + id));
        u.addProperty("tel", tel);
        u.addProperty("nickname", type == 0 ? "游客" + id : "学员" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("user_type", type);
        u.addProperty("portrait", "");
        st.users.put(id, u);
        return id;
    }

    private static String imagePng(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 14, 29);
        g.dispose();
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(pngBytes(img));
    }

    private static byte[] pngBytes(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void account() {
        on(A + "captcha/store", c -> {
            String tel = c.need("tel", "手机号");
            String abc = "ABCDEFGHJKMNPQRSTUVWXYZ23456789", code = "";
            for (int i = 0; i < 4; i++) code += abc.charAt(st.random.nextInt(abc.length()));
            st.imgCodes.put(tel, code);
            return o("url_base64", imagePng(code));
        });
        on(A + "user/loginCode", c -> {
            String tel = c.need("tel", "手机号");
            checkImg(c, tel);
            issueSms(tel);
            return new JsonArray();
        });
        on(A + "user/loginNew", c -> {
            String account = c.need("account", "账号"), pwd = c.need("password", "密码");
            if (c.num("type", 2) == 1) {
                checkSms(account, pwd);
                Long uid = st.userByTel(account);
                if (uid == null) return login(newUser(account, 1), 1);
                return login(uid, st.passwords.containsKey(uid) ? 0 : 1);
            }
            for (JsonObject u : st.users.values()) {
                long id = u.get("id").getAsLong();
                if ((account.equals(s(u, "account")) || account.equals(s(u, "tel")) || account.equals(String.valueOf(id)))
                        && pwd.equals(st.passwords.get(id))) return login(id, 0);
            }
            throw new Fail(400, "账号或密码错误");
        });
        on(A + "user/tourist", c -> login(newUser("", 0), 0));
        // the bought store courses are studied on the stand-in's own h5 pages
        on(A + "user/info", c -> with(with(user(c.user()), "beego_study_url", baseUrl() + "h5/beego/study"), "integral_value", String.valueOf(points(c.uid))));
        // the store's login: one token per user, kept
        on(A + "biguo_new/user/login", c -> {
            List<JsonObject> t = st.list("biguoToken|" + c.user());
            if (t.isEmpty()) t.add(o("token", st.token(), "user_id", c.uid));
            return t.get(0);
        });
        on(A + "user/registerCode", c -> {
            String tel = c.need("tel", "手机号");
            if (st.userByTel(tel) != null) throw new Fail(400, "该手机号已注册");
            checkImg(c, tel);
            issueSms(tel);
            return null;
        });
        on(A + "user/register", c -> {
            String tel = c.need("tel", "手机号");
            checkSms(tel, c.need("code", "验证码"));
            if (st.userByTel(tel) != null) throw new Fail(400, "该手机号已注册");
            return login(newUser(tel, 1), 1);
        });
        on(A + "user/setInitPwd", c -> {
            String pwd = c.need("init_pwd", "密码");
            if (pwd.length() < 6) throw new Fail(400, "密码太短");
            st.passwords.put(c.user(), pwd);
            return null;
        });
        on(A + "user/savePwdCode", c -> {
            String tel = c.need("tel", "手机号");
            if (st.userByTel(tel) == null) throw new Fail(400, "该手机号未注册");
            issueSms(tel);
            return null;
        });
        on(A + "user/savePwd", c -> {
            String tel = c.need("tel", "手机号");
            checkSms(tel, c.need("code", "验证码"));
            Long uid = st.userByTel(tel);
            if (uid == null) throw new Fail(400, "该手机号未注册");
            st.passwords.put(uid, c.need("pwd", "密码"));
            return null;
        });
        on(A + "user/updatePasswordTime", c -> {
            user(c.user()).addProperty("is_update_password", 0);
            return null;
        });
        on(A + "user/updateUser", c -> {
            JsonObject u = copy(c, user(c.user()), "nickname", "sex", "birth_year", "birth_month", "birth_day",
                    "autograph", "education");
            if (c.p.has("head_sculpture")) u.addProperty("portrait", c.str("head_sculpture"));
            // The first save of a profile with a nickname, a sex and an education earns 10 points, kept among the caller's points.
            boolean complete = !s(u, "nickname").isBlank() && u.has("sex") && !s(u, "education").isBlank();
            List<JsonObject> earned = st.list("points|" + c.uid);
            int point = complete && find(earned, "for", "profile") == null ? 10 : 0;
            if (point > 0) earned.add(o("for", "profile", "point", point, "time", now()));
            JsonObject r = with(u, "integral_value", String.valueOf(points(c.uid))).deepCopy();
            r.addProperty("point", point);
            return r;
        });
        Backend.Handler code = c -> {
            c.user();
            issueSms(c.need("tel", "手机号"));
            return new JsonArray();
        };
        on(A + "user/changeCode", code);
        on(A + "user/destroyCode", code);
        on(A + "user/validateOldTel", c -> {
            c.user();
            checkSms(c.need("tel", "手机号"), c.need("code", "验证码"));
            st.flag("oldtel|" + c.uid, true);
            return new JsonArray();
        });
        on(A + "user/updateTel", c -> {
            String tel = c.need("tel", "手机号");
            checkSms(tel, c.need("code", "验证码"));
            if (st.userByTel(tel) != null) throw new Fail(400, "该手机号已被使用");
            user(c.user()).addProperty("tel", tel);
            return new JsonArray();
        });
        on(A + "user/destroyUserApply", c -> {
            checkSms(c.need("tel", "手机号"), c.need("code", "验证码"));
            st.flag("destroy|" + c.user(), true);
            return new JsonArray();
        });
        on(A + "user/setRegistrationId", c -> {
            user(c.user()).addProperty("registration_id", c.str("registration_id"));
            return new JsonArray();
        });
        on(S + "file/qiNiuToken", c -> {
            c.user();
            String t = st.token(), v = st.token();
            st.upTokens.add(t);
            st.upTokens.add(v);
            String files = "files/";
            return o("img_url", baseUrl() + files, "up_token", t, "video_url", baseUrl() + files, "up_token_video", v);
        });
    }

    /** The points the user has earned: the sum of the user's points records. */
    private long points(long uid) {
        long n = 0;
        for (JsonObject p : st.list("points|" + uid)) n += p.get("point").getAsLong();
        return n;
    }

    private String baseUrl() {
        return b.baseUrl();
    }

    private static JsonObject copyTo(JsonObject o, JsonObject extra) {
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject with(JsonObject o, String k, Object v) {
        o.add(k, o(k, v).get(k));
        return o;
    }

    // ---------------------------------------------------------------- content moderation

    /** Text is risky when it holds a word of the sensitive lists; uploaded media the stand-in has stored passes. */
    private void moderation() {
        String C = "scm/api/v1/";
        on(C + "checkWords", c -> {
            String text = c.str("content");
            JsonArray hits = new JsonArray();
            JsonObject words = b.seedObj(S + "config/sensitiveNew");
            for (String list : words.keySet())
                for (JsonElement w : words.getAsJsonArray(list))
                    if (text.contains(w.getAsString())) hits.add(o("label", "sensitive", "risk_words", w.getAsString()));
            return o("data_id", "w" + st.id(), "risk_level", hits.isEmpty() ? "none" : "high", "result", hits);
        });
        on(C + "checkImage", c -> o("data_id", "i" + st.id(), "risk_level", "none", "result", new JsonArray()));
        on(C + "checkVideo", c -> o("data_id", "v" + st.id(), "task_id", "t" + st.id()));
        on(C + "getVideoResult", c -> o("data_id", c.str("data_id"), "task_id", c.need("task_id", "task_id"), "status", 2,
                "risk_level", "none", "frame_result", o("frame_num", 0, "frame_summarys", new JsonArray()),
                "audio_result", o("audio_summarys", new JsonArray())));
    }

    // ---------------------------------------------------------------- start-up, home, mine, study

    private String today() {
        return LocalDate.now().toString();
    }

    private int isSign(Long uid) {
        return uid != null && st.has("sign|" + uid + "|" + today()) ? 1 : 0;
    }

    /** Each user's minutes of study today: [0] in the study logs, [1] in the postgraduate records. */
    private Map<Long, long[]> todayMinutes() {
        LocalDate d = LocalDate.now();
        String gsDay = d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
        Map<Long, long[]> m = new java.util.HashMap<>();
        for (long uid : st.users.keySet()) m.put(uid, new long[2]);
        for (Map.Entry<String, List<JsonObject>> e : st.lists.entrySet()) {
            String[] k = e.getKey().split("\\|");
            if (k.length != 3 || !(k[0].equals("studyLog") && k[2].equals(d.toString()) || k[0].equals("gsStudyLog") && k[2].equals(gsDay))) continue;
            long[] n = m.computeIfAbsent(Long.parseLong(k[1]), u -> new long[2]);
            for (JsonObject l : e.getValue()) if (k[0].equals("studyLog")) n[0] += num(l, "study_time");
            else n[1] += num(l, "study_time") / 60;
        }
        return m;
    }

    /** The share (percent) of the other users whose figure f is below the user's. */
    private static int passed(Map<Long, long[]> m, long uid, java.util.function.ToLongFunction<long[]> f) {
        int below = 0;
        for (Map.Entry<Long, long[]> e : m.entrySet()) if (e.getKey() != uid && f.applyAsLong(e.getValue()) < f.applyAsLong(m.get(uid))) below++;
        return m.size() < 2 ? 0 : below * 100 / (m.size() - 1);
    }

    private int streak(long uid) {
        int n = 0;
        for (LocalDate d = LocalDate.now(); st.has("sign|" + uid + "|" + d); d = d.minusDays(1)) n++;
        return n;
    }

    /** The system messages with the user's own read marks. */
    private List<JsonObject> messages(long uid) {
        List<JsonObject> l = Backend.items(b.seedObj(A + "notificationMessage/index"));
        for (JsonObject m : l) m.addProperty("is_read", st.has("read|" + uid + "|" + s(m, "id")) ? 1 : 0);
        return l;
    }

    /** Serves a picture named under files/ as a plain w×h block of colour; its address on this server. */
    private String placeholder(String img, int w, int h, Color color) {
        st.files.putIfAbsent(img.substring(6), png(w, h, color));
        return baseUrl() + img;
    }

    /** A w x h PNG of one colour (the ads' placeholder pictures). */
    private static byte[] png(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return pngBytes(img);
    }

    private void startup() {
        Backend.Handler beat = c -> {
            st.list("log|" + c.path).add(o("user_id", c.uid, "time", now(), "params", c.p));
            return null;
        };
        on(S + "heart/upload", beat);
        on(G + "log/device", beat);
        on(A + "serveClause/info", c -> {
            JsonObject f = find(seededArray("clauses", A + "serveClause/indexNew"), "id", c.str("id"));
            if (f == null) throw new Fail(400, "协议不存在");
            st.flag("clause|" + c.str("id"), true);
            return f;
        });
        // The latest release; its APK is named after the version under files/app/.
        on(A + "versions/new/android", c -> {
            JsonObject r = b.seedObj(A + "versions/new/android");
            r.getAsJsonObject("file").addProperty("full_path", baseUrl() + "files/app/raltanor-" + s(r, "version") + ".apk");
            return r;
        });
        on(A + "statistics/problemDetail", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : b.seedOf(A + "statistics/problem").getAsJsonArray()) l.add(e.getAsJsonObject());
            JsonObject f = find(l, "id", c.need("problem_id", "问题"));
            if (f == null) throw new Fail(400, "问题不存在");
            return f;
        });
        on(A + "course/getSwitchConfigNew", c -> {
            JsonObject r = with(b.seedObj(A + "course/getSwitchConfigNew"), "h5Domain", baseUrl() + "h5/");
            JsonArray open = new JsonArray();
            for (JsonElement f : r.getAsJsonArray("serve_clause")) if (!st.has("clause|" + s(f.getAsJsonObject(), "id"))) open.add(f);
            r.add("serve_clause", open);
            return r;
        });
        // The banners of the type asked for (banner_type 1 Home, 2 Commonweal). A picture under files/banner/ is a plain
        // block of colour the stand-in serves (2.4:1, as the banners are shown); it and an H5 page are named relative to the server.
        on(M + "banner/list", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : b.seedOf(M + "banner/list").getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("banner_type").getAsLong() != c.num("banner_type", 1)) continue;
                String img = s(x, "img"), url = s(x, "url");
                if (img.startsWith("files/")) x.addProperty("img", placeholder(img, 720, 300, Color.getHSBColor(x.get("id").getAsInt() / 5f + 0.1f, 0.35f, 0.85f)));
                if (url.startsWith("h5/")) x.addProperty("url", baseUrl() + url);
                a.add(x);
            }
            return a;
        });
        // The ads of each kind (1 popup, 2 float, 3 splash, 4 fixed at its position_key). A picture under files/adv/
        // is a plain block of colour the stand-in serves; it and an H5 link are named relative to the server.
        on(M + "adv/list", c -> {
            JsonArray a = b.seedOf(M + "adv/list").getAsJsonArray();
            for (JsonElement e : a) {
                JsonObject ad = e.getAsJsonObject();
                String img = s(ad, "img");
                if (img.startsWith("files/")) {
                    int[] size = switch (ad.get("adv_type").getAsInt()) {
                        case 1 -> new int[]{600, 800};
                        case 2 -> new int[]{200, 200};
                        case 3 -> new int[]{540, 960};
                        default -> new int[]{670, 200};
                    };
                    ad.addProperty("img", placeholder(img, size[0], size[1], Color.getHSBColor(ad.get("id").getAsInt() / 7f, 0.45f, 0.9f)));
                }
                if (s(ad, "link").startsWith("h5/")) ad.addProperty("link", baseUrl() + s(ad, "link"));
            }
            return a;
        });
        on(M + "guide/list", c -> {
            JsonObject g = b.seedObj(M + "guide/list");
            if (c.uid != null) for (String k : new ArrayList<>(g.keySet())) if (st.has("guide|" + c.uid + "|" + k)) g.add(k, new JsonArray());
            return g;
        });
        on(M + "guide/complete", c -> {
            st.flag("guide|" + c.user() + "|" + c.need("mode_name", "mode_name"), true);
            return null;
        });
        on(A + "course/isRead", c -> {
            JsonObject r = b.seedObj(A + "course/isRead");
            r.addProperty("is_sign", isSign(c.uid));
            if (c.uid != null) r.addProperty("message_isRead", filter(messages(c.uid), m -> s(m, "is_read").equals("0")).isEmpty() ? 0 : 1);
            return r;
        });
        on(A + "sign/add", c -> {
            long uid = c.user();
            if (isSign(uid) == 1) throw new Fail(400, "今天已经签到过了");
            JsonObject r = b.seedObj(A + "sign/add");
            r.addProperty("is_sign", 0);
            st.flag("sign|" + uid + "|" + today(), true);
            r.addProperty("continuous_sign", streak(uid));
            r.addProperty("total_sign", st.count("sign|" + uid + "|", ""));
            // the share poster's picture: a plain block of colour the stand-in serves, as for the ads
            r.addProperty("sign_adv_img", placeholder(s(r, "sign_adv_img"), 600, 720, Color.getHSBColor(0.55f, 0.3f, 0.9f)));
            return r;
        });
        on(A + "sign/info", c -> {
            long uid = c.user();
            return o("is_sign", isSign(uid), "continuous_sign", streak(uid), "total_sign", st.count("sign|" + uid + "|", ""));
        });
        on(A + "sign/calendar", c -> {
            String prefix = "sign|" + c.user() + "|" + (c.str("year").isEmpty() ? "" : c.str("year"));
            List<String> days = new ArrayList<>();
            // each signed day of the year as month-day ("05-03"), the form the app reads
            for (String f : st.flags) if (f.startsWith(prefix)) days.add(f.substring(f.lastIndexOf('|') + 6));
            Collections.sort(days);
            JsonArray a = new JsonArray();
            days.forEach(a::add);
            return o("calendar", a);
        });
        // the caller's study cards: the education majors (type 0 with the caller as the student) and the postgraduate courses it holds
        on(A + "studyCard/list", c -> {
            JsonObject r = with(b.seedObj(A + "studyCard/list"), "is_sign", isSign(c.user())), u = user(c.uid);
            List<JsonObject> cards = filter(objs(r.getAsJsonArray("product")), p -> owns(c.uid, "eduCard",
                    p.has("major") ? s(p.getAsJsonObject("major"), "major_id") : s(p.getAsJsonObject("product"), "majorId")));
            for (JsonObject p : cards) if (p.has("studentInfo")) {
                p.getAsJsonObject("studentInfo").addProperty("name", s(u, "nickname"));
                p.getAsJsonObject("studentInfo").addProperty("mobile", s(u, "tel"));
            }
            r.add("product", arr(cards));
            return r;
        });
        on(G + "study_index/postgraduate_course_list", c -> o("courses", arr(gsCourses(c.user()))));
        on(G + "study_index/study_cards", c -> o("cards", arr(mine(c.user(), "gsCard", objs(b.seedObj(G + "study_index/study_cards").getAsJsonArray("cards")), "course_id"))));
        // a course's home: the caller's last lesson of the course (none yet: video_id 0), the lives of today, and the counts
        // of the caller's rows and the course's rows behind each tile
        on(G + "study_index/postgraduate_course_info", c -> {
            long uid = c.user();
            JsonObject r = b.seedObj(G + "study_index/postgraduate_course_info"), course = gsCourse(c.need("course_id", "课程"));
            String id = s(course, "course_id");
            JsonObject last = gsLately(uid, id);
            r.add("lately_study_data", last != null ? last : o("course_id", course.get("course_id"), "course_name", "", "video_id", 0, "video_name", "", "course_type", 0, "video_type", 0));
            // today's lives of this course, then of the caller's other courses (each row opens its own course's room)
            List<JsonObject> courses = new ArrayList<>(List.of(course));
            courses.addAll(filter(gsCourses(uid), k -> !s(k, "course_id").equals(id)));
            r.add("today_live_data", arr(gsLives(courses, "live_list")));
            r.addProperty("question_bank_count", b.seedObj(G + "course/question/question_bank_list").getAsJsonArray("list").size());
            r.addProperty("exam_count", Backend.items(b.seedObj(G + "course/question/exam/list")).size());
            r.addProperty("task_count", filter(gsHomeworks(uid), w -> s(w, "course_id").equals(id) && num(w, "criticism_status") == 1).size());
            r.addProperty("wrong_question_count", gsIds(c, "gsWrong").getAsJsonArray("list").size());
            r.addProperty("note_count", filter(st.list("gsnotes|" + uid), n -> s(n, "course_id").equals(id)).size());
            r.addProperty("collection_count", gsIds(c, "gsCollect").getAsJsonArray("list").size());
            r.addProperty("service_contract_count", owns(uid, "gsCard", id) ? filter(objs(b.seedObj(G + "study_index/postgraduate_service_contract")
                    .getAsJsonArray("contracts")), k -> s(k, "course_id").equals(id)).size() : 0);
            r.addProperty("course_material_count", filter(objs(b.seedObj(G + "course_resource/list").getAsJsonArray("resources")),
                    m -> s(m, "course_name").equals(s(course, "course_title"))).size());
            return r;
        });
        // the timetable: the days (MM-dd) of the year asked (and month; 0: all) on which the caller's courses have lives; the lives of a day
        on(G + "study_index/postgraduate_lesson_schedule", c -> {
            String prefix = c.num("year", 0) + "-" + (c.num("month", 0) == 0 ? "" : String.format("%02d-", c.num("month", 0)));
            JsonArray days = new JsonArray();
            gsLives(gsCourses(c.user()), "history_list", "live_list", "future_list").stream().map(Api::gsDay).filter(d -> d.startsWith(prefix)).sorted().distinct()
                    .forEach(d -> days.add(d.substring(5)));
            return o("study_date", days);
        });
        on(G + "study_index/postgraduate_live_list", c -> o("live_list",
                arr(filter(gsLives(gsCourses(c.user()), "history_list", "live_list", "future_list"), l -> gsDay(l).equals(c.str("study_date"))))));
        // the Study tab's figures: today's minutes from the caller's study logs (as the rank list counts them) and postgraduate records
        // (whole minutes each, as its log shows them), the share of the other users who studied less, the sign-ins, the last postgraduate lesson
        // and the subject of the last education lesson started (0: none)
        on(G + "study_index/study_index_statistics", c -> {
            long uid = c.user();
            JsonObject r = b.seedObj(G + "study_index/study_index_statistics"), last = gsLately(uid, null);
            List<JsonObject> edu = st.list("eduLesson|" + uid);
            Map<Long, long[]> mins = todayMinutes();
            long[] me = mins.get(uid);
            r.addProperty("is_sign", isSign(uid));
            r.addProperty("study_time", String.valueOf(me[0] + me[1]));
            r.addProperty("education_study_time", me[0]);
            r.addProperty("postgraduate_study_time", me[1]);
            r.addProperty("education_people_num", passed(mins, uid, m -> m[0] + m[1]));
            r.addProperty("postgraduate_people_num", passed(mins, uid, m -> m[1]));
            r.addProperty("total_sign", st.count("sign|" + uid + "|", ""));
            r.addProperty("month_sign", st.count("sign|" + uid + "|" + today().substring(0, 7), ""));
            r.addProperty("continuous_sign", streak(uid));
            r.add("cards", arr(mine(uid, "gsCard", objs(b.seedObj(G + "study_index/study_cards").getAsJsonArray("cards")), "course_id")));
            r.add("postgraduate_lately_study", last != null ? last : o("video_id", 0, "course_id", 0, "course_name", "", "video_type", 0));
            r.add("education_lately_study", o("subject_id", edu.isEmpty() ? 0 : edu.get(0).get("subject_id").getAsLong()));
            return r;
        });
        on(A + "notificationMessage/allRead", c -> {
            for (JsonObject m : messages(c.user())) st.flag("read|" + c.uid + "|" + s(m, "id"), true);
            return null;
        });
        on(A + "notificationMessage/index", c -> paged(A + "notificationMessage/index", messages(c.user()), c));
        on(A + "notificationMessage/info", c -> {
            JsonObject m = find(messages(c.user()), "id", c.need("id", "消息"));
            if (m == null) throw new Fail(400, "消息不存在");
            st.flag("read|" + c.uid + "|" + s(m, "id"), true);
            m.addProperty("is_read", 1);
            return m;
        });
        on(A + "notificationMessage/number", c -> o("number", filter(messages(c.user()), m -> s(m, "is_read").equals("0")).size()));
        on(S + "user/message", c -> {
            long uid = c.user();
            int likes = 0, comments = 0;
            for (JsonObject p : filter(posts(), p -> s(p, "user_id").equals("" + uid))) {
                likes += st.count("like|", "|" + s(p, "card_uri"));
                comments += st.list("cmt|" + s(p, "card_uri")).size();
            }
            return o("number", likes + comments, "like_number", likes, "comment_number", comments);
        });
        // the likes (message_type 2) and comments (1) on the user's posts, the ones user/message counts
        on(S + "user/messageList", c -> {
            long uid = c.user(), type = c.num("message_type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : filter(posts(), p -> s(p, "user_id").equals("" + uid))) {
                List<JsonObject> from = new ArrayList<>();
                if (type == 2) {
                    for (String f : st.flags) if (f.startsWith("like|") && f.endsWith("|" + s(p, "card_uri"))) from.add(o("user_id", f.split("\\|")[1]));
                } else from.addAll(st.list("cmt|" + s(p, "card_uri")));
                for (JsonObject x : from) {
                    JsonObject u = user(x.get("user_id").getAsLong());
                    l.add(copyTo(Backend.items(b.seedObj(S + "user/messageList")).get(0), o("id", l.size() + 1, "create_time_txt", s(x, "create_time_txt"),
                            "user_id", uid, "source_user_id", x.get("user_id"), "card_user_id", uid, "card_uri", s(p, "card_uri"),
                            "card_comment_uri", s(x, "uri"), "card_comment_content", s(x, "content"), "quilt_card_comment_uri", "",
                            "quilt_card_comment_content", "", "source_user_name", s(u, "nickname"), "source_user_portrait", s(u, "portrait"),
                            "card_user_name", s(p, "user_name"), "card_content", s(p, "content"), "card", view(p, uid), "card_status", 100,
                            "comment_status", 100, "quilt_comment_status", 100, "message_type", type, "like_type", 1)));
                }
            }
            return paged(S + "user/messageList", l, c);
        });
        on(S + "answeringQuestion/list", c -> {
            String kw = c.str("keywords");
            List<JsonObject> l = filter(seeded("questions", S + "answeringQuestion/list"), q -> s(q, "content").contains(kw)
                    && (c.num("is_my", 0) != 1 || c.uid != null && c.uid == q.get("user_id").getAsLong()));
            return paged(S + "answeringQuestion/list", l, c);
        });
        on(S + "answeringQuestion/add", c -> {
            String content = c.need("content", "问题内容");
            JsonArray imgs = new JsonArray();
            for (String u : c.str("imgs_url").split(",")) if (!u.isBlank()) imgs.add(u.trim());
            seeded("questions", S + "answeringQuestion/list").add(0, o("id", st.id(), "content", content, "imgs", imgs,
                    "user_id", c.user(), "create_time_txt", now(), "update_time_txt", now(), "answer_num", 0, "answer_status", 1, "solve_status", 1));
            return null;
        });
        // the course goods of one tag, as the home page's tag rows list them, bought where the caller bought them
        on(M + "productCate/listByProductCateId", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : Backend.items(b.seedObj(M + "productCate/list")))
                if (s(t, "tag_id").equals(c.str("product_cate_id")))
                    for (JsonElement g : t.getAsJsonArray("product")) {
                        JsonObject x = g.getAsJsonObject();
                        l.add(copyTo(x, o("discount_sale_price", s(x, "sale_price"), "point", "0", "pay_type", "1", "is_buy", bought(c.uid, s(x, "product_id")) ? 1 : 0)));
                    }
            return paged(M + "productCate/listByProductCateId", l, c);
        });
        // a question's details, its follow-ups ("probe") and marking it solved, kept per question
        on(S + "answeringQuestion/info", c -> {
            JsonObject q = question(c), u = user(q.get("user_id").getAsLong()), d = q.deepCopy();
            JsonArray imgs = new JsonArray();
            for (JsonElement i : q.getAsJsonArray("imgs")) if (!i.getAsString().isBlank()) imgs.add(o("path", i.getAsString(), "width", 0, "height", 0));
            d.add("imgs", imgs);
            d.addProperty("answering_time", s(q, "create_time_txt"));
            d.addProperty("nickname", u == null ? "" : s(u, "nickname"));
            d.addProperty("portrait", u == null ? "" : s(u, "portrait"));
            d.add("answering_question_comment", arr(replies(q)));
            return d;
        });
        on(S + "answeringQuestion/probe", c -> {
            JsonObject q = question(c), u = user(c.user());
            JsonObject cm = o("portrait", s(u, "portrait"), "nickname", s(u, "nickname"), "content", c.need("content", "内容"),
                    "user_type", 0, "create_time", System.currentTimeMillis() / 1000);
            replies(q).add(cm);
            // the asker's follow-up (追问) waits for an answer again; anyone else's reply answers it
            q.addProperty("answer_status", c.user() == q.get("user_id").getAsLong() ? 1 : 2);
            q.addProperty("answer_num", replies(q).size());
            return cm;
        });
        on(S + "answeringQuestion/solve", c -> {
            question(c).addProperty("solve_status", 2);
            return null;
        });
    }

    private JsonObject question(Call c) {
        JsonObject q = find(seeded("questions", S + "answeringQuestion/list"), "id", c.need("answering_question_id", "问题"));
        if (q == null) throw new Fail(400, "问题不存在");
        return q;
    }

    /** A question's replies: those the seed gives it (answering_question_comment), then those posted here. */
    private List<JsonObject> replies(JsonObject q) {
        String name = "aq|" + s(q, "id");
        if (!st.lists.containsKey(name) && q.has("answering_question_comment"))
            for (JsonElement e : q.remove("answering_question_comment").getAsJsonArray()) st.list(name).add(e.getAsJsonObject());
        return st.list(name);
    }

    // ---------------------------------------------------------------- community

    private List<JsonObject> posts() {
        return seeded("posts", S + "card/listFind");
    }

    private JsonObject post(String uri) {
        JsonObject p = find(posts(), "card_uri", uri);
        if (p == null) throw new Fail(400002, "该帖子已被删除");
        return p;
    }

    /** A post as the caller sees it (own like/collect/follow states). */
    private JsonObject view(JsonObject p, Long uid) {
        JsonObject v = p.deepCopy();
        String u = "|" + uid + "|";
        v.addProperty("like_status", st.has("like" + u + s(p, "card_uri")) ? 1 : 0);
        v.addProperty("collect_status", st.has("collect" + u + s(p, "card_uri")) ? 1 : 0);
        v.addProperty("regard_status", st.has("follow" + u + s(p, "user_id")) ? 1 : 0);
        // browse_total is what the app shows as the post's 评论 count
        v.addProperty("browse_total", commentTotal(s(p, "card_uri")));
        // its circle (one with an empty uri when it has none) and the page a share links to
        JsonObject circle = o("id", 0, "uri", "", "circle_name", "", "circle_content", "", "is_required", 0, "isCheck", new JsonPrimitive(false));
        for (JsonElement e : b.seedObj(S + "circle/list").getAsJsonArray("all_circle"))
            if (s(e.getAsJsonObject(), "uri").equals(s(p, "circle_uri"))) circle = e.getAsJsonObject();
        v.add("circle", circle);
        v.addProperty("share_link", baseUrl() + "h5/card/" + s(p, "card_uri"));
        return v;
    }

    private JsonElement postPage(Call c, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : filter(posts(), p)) l.add(view(o, c.uid));
        return paged(S + "card/listFind", l, c);
    }

    private JsonObject follower(long id, Long me) {
        JsonObject u = user(id);
        return o("user_id", id, "user_type", u.get("user_type"), "portrait", s(u, "portrait"), "nickname", s(u, "nickname"),
                "autograph", s(u, "autograph"), "avatar_frame", s(u, "avatar_frame"),
                "status", me != null && st.has("follow|" + me + "|" + id) ? st.has("follow|" + id + "|" + me) ? 2 : 1 : 0);
    }

    private List<JsonObject> follows(String prefix, String suffix, boolean target, long me) {
        List<JsonObject> l = new ArrayList<>();
        for (String f : st.flags)
            if (f.startsWith(prefix) && f.endsWith(suffix)) {
                String[] x = f.split("\\|");
                l.add(follower(Long.parseLong(target ? x[2] : x[1]), me));
            }
        return l;
    }

    private boolean toggle(Call c, String kind, String key) {
        return st.flag(kind + "|" + c.user() + "|" + key, c.num("type", 1) == 1);
    }

    private void community() {
        on(S + "card/listFind", c -> postPage(c, p -> s(p, "content").contains(c.str("search"))));
        on(S + "card/listAttention", c -> postPage(c, p -> st.has("follow|" + c.user() + "|" + s(p, "user_id"))));
        on(S + "card/listMy", c -> postPage(c, p -> s(p, "user_id").equals("" + c.user())));
        on(S + "card/listFriends", c -> postPage(c, p -> s(p, "user_id").equals(c.str("friend_user_id"))));
        on(S + "card/listCircle", c -> postPage(c, p -> c.str("circle_uri").isEmpty() || c.str("circle_uri").equals(s(p, "circle_uri"))
                || p.has("circle") && c.str("circle_uri").equals(s(p.getAsJsonObject("circle"), "uri"))));
        on(S + "card/listTopic", c -> {
            JsonObject r = (JsonObject) postPage(c, p -> p.has("topic_list") && p.get("topic_list").toString()
                    .contains("\"uri\":\"" + c.str("topic_uri") + "\""));
            r.getAsJsonObject("data").add("topic", find(Backend.items(b.seedObj(S + "topic/list")), "uri", c.str("topic_uri")));
            return r;
        });
        on(S + "user/cardCollectList", c -> postPage(c, p -> st.has("collect|" + c.user() + "|" + s(p, "card_uri"))));
        on(S + "card/info", c -> view(post(c.need("card_uri", "帖子")), c.uid));
        // Home's "more" lists: type 1 the hot activities Home shows (firstPageCard's activity_cards), else the official news
        on(S + "card/getFirstPageCard", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : b.seedObj(S + "card/firstPageCard").getAsJsonArray("activity_cards")) l.add(e.getAsJsonObject());
            return paged(S + "card/getFirstPageCard", c.num("type", 1) == 1 ? l : Backend.items(b.seedObj(S + "card/getFirstPageCard")), c);
        });
        on(S + "card/firstPageCard", c -> {
            JsonObject r = b.seedObj(S + "card/firstPageCard");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : posts().subList(0, Math.min(3, posts().size()))) l.add(view(p, c.uid));
            r.add("card_list", arr(l));
            return r;
        });
        on(S + "card/add", c -> {
            long uid = c.user();
            String content = c.str("content");
            if (content.isBlank() && c.str("imgs_url").isBlank() && c.str("video_url").isBlank()) throw new Fail(400, "请输入内容");
            JsonObject u = user(uid), p = o("user_id", uid, "card_uri", "c" + st.id(), "user_type", u.get("user_type"),
                    "content", content, "like_total", 0, "collect_total", 0, "browse_total", 0, "release_time", now(),
                    "user_name", s(u, "nickname"), "head_sculpture", s(u, "portrait"), "avatar_frame", s(u, "avatar_frame"),
                    "circle_uri", c.str("circle_uri"));
            JsonArray imgs = new JsonArray();
            // the app sends the uploaded urls as a list; a comma-joined string is read too
            JsonElement urls = c.p.get("imgs_url");
            if (urls != null && urls.isJsonArray()) for (JsonElement url : urls.getAsJsonArray()) imgs.add(o("path", url.getAsString(), "width", 0, "height", 0));
            else for (String url : c.str("imgs_url").split(",")) if (!url.isBlank()) imgs.add(o("path", url.trim(), "width", 0, "height", 0));
            p.add("imgs", imgs);
            JsonArray topics = new JsonArray();
            if (c.p.has("topic_uri") && c.p.get("topic_uri").isJsonArray()) for (JsonElement t : c.p.getAsJsonArray("topic_uri")) {
                JsonObject topic = find(Backend.items(b.seedObj(S + "topic/list")), "uri", t.getAsString());
                if (topic != null) topics.add(topic);
            }
            p.add("topic_list", topics);
            // a post without a video still carries one with an empty url, which the app reads as "no video"
            p.add("video", o("video_url", c.str("video_url"), "cover_img", c.str("thumb_photo"), "img_width", 0, "img_height", 0));
            posts().add(0, p);
            return POINTS;
        });
        on(S + "card/delete", c -> {
            JsonObject p = post(c.need("card_uri", "帖子"));
            if (!s(p, "user_id").equals("" + c.user())) throw new Fail(400, "只能删除自己的帖子");
            posts().remove(p);
            return null;
        });
        on(S + "card/like", c -> {
            JsonObject p = post(c.need("card_uri", "帖子"));
            if (toggle(c, "like", s(p, "card_uri")))
                p.addProperty("like_total", p.get("like_total").getAsLong() + (c.num("type", 1) == 1 ? 1 : -1));
            return POINTS;
        });
        on(S + "card/collect", c -> {
            JsonObject p = post(c.need("card_uri", "帖子"));
            if (toggle(c, "collect", s(p, "card_uri")))
                p.addProperty("collect_total", p.get("collect_total").getAsLong() + (c.num("type", 1) == 1 ? 1 : -1));
            return null;
        });
        on(S + "card/involved", c -> {
            String other = c.need("b_user_id", "用户");
            if (other.equals("" + c.user())) throw new Fail(400, "不能关注自己");
            if (!st.users.containsKey(Long.parseLong(other))) throw new Fail(400, "用户不存在");
            toggle(c, "follow", other);
            return null;
        });
        on(S + "user/myBase", c -> {
            long uid = c.user();
            return o("fans_total", st.count("follow|", "|" + uid), "involved_total", st.count("follow|" + uid + "|", ""),
                    "card_total", filter(posts(), p -> s(p, "user_id").equals("" + uid)).size(), "fans_status", 0, "involved_status", 0);
        });
        on(S + "user/base", c -> {
            long id = c.num("friend_user_id", -1);
            JsonObject u = user(id);
            if (u == null) throw new Fail(400, "用户不存在");
            return o("fans_total", st.count("follow|", "|" + id), "involved_total", st.count("follow|" + id + "|", ""),
                    "regard_status", c.uid != null && st.has("follow|" + c.uid + "|" + id) ? 1 : 0,
                    "sex", s(u, "sex").equals("1") ? 1 : 0, "user_type", u.get("user_type"), "head_sculpture", s(u, "portrait"),
                    "user_name", s(u, "nickname"), "autograph", s(u, "autograph"), "avatar_frame", s(u, "avatar_frame"));
        });
        on(S + "user/regardList", c -> paged(S + "user/regardList", follows("follow|" + c.user() + "|", "", true, c.user()), c));
        on(S + "user/fansList", c -> paged(S + "user/regardList", follows("follow|", "|" + c.user(), false, c.user()), c));
        on(S + "user/search", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st.users.values())
                if (!c.str("keyword").isEmpty() && s(u, "nickname").contains(c.str("keyword"))) l.add(follower(u.get("id").getAsLong(), c.uid));
            return paged(S + "user/regardList", l, c);
        });
        on(S + "circle/list", c -> {
            JsonObject r = b.seedObj(S + "circle/list");
            if (c.uid == null || !st.lists.containsKey("circles|" + c.uid)) return r;
            r.add("my_circle", arr(st.list("circles|" + c.uid)));
            return r;
        });
        on(S + "circle/update", c -> {
            // the app sends every circle chosen: they replace the caller's circles
            JsonObject r = b.seedObj(S + "circle/list");
            JsonArray want = c.p.has("circle_uri") && c.p.get("circle_uri").isJsonArray() ? c.p.getAsJsonArray("circle_uri") : new JsonArray();
            if (want.isEmpty()) throw new Fail(400, "请至少选择一个圈子");
            List<JsonObject> mine = st.list("circles|" + c.user());
            mine.clear();
            for (JsonElement e : r.getAsJsonArray("all_circle")) if (want.contains(new JsonPrimitive(s(e.getAsJsonObject(), "uri")))) mine.add(e.getAsJsonObject());
            r.add("my_circle", arr(mine));
            return r;
        });
        // comments on a post: top level under the post, replies under their top comment
        on(S + "cardComment/list", c -> comments(c, "cmt|" + c.need("card_uri", "帖子")));
        on(S + "cardComment/reply", c -> comments(c, "reply|" + c.need("uri", "评论")));
        on(S + "cardComment/add", c -> {
            long uid = c.user();
            JsonObject p = post(c.need("card_uri", "帖子")), u = user(uid);
            String content = c.need("content", "评论内容"), parent = c.str("comment_uri");
            // the app names the comment it answers by its id ("pid", 0 for a comment on the post)
            if (parent.isEmpty() && c.num("pid", 0) > 0) {
                for (JsonObject top : st.list("cmt|" + s(p, "card_uri"))) {
                    if (s(top, "id").equals("" + c.num("pid", 0))) parent = s(top, "uri");
                    for (JsonObject r : st.list("reply|" + s(top, "uri"))) if (s(r, "id").equals("" + c.num("pid", 0))) parent = s(top, "uri");
                }
                if (parent.isEmpty()) throw new Fail(400, "评论不存在");
            }
            JsonObject cm = b.seedObj(S + "cardComment/add");
            for (Map.Entry<String, JsonElement> f : o("id", st.id(), "card_uri", s(p, "card_uri"), "content", content, "user_id", uid,
                    "user_name", s(u, "nickname"), "user_img", s(u, "portrait"), "create_time", now(), "create_time_txt", now(),
                    "comment_level", parent.isEmpty() ? 1 : 2, "rank", parent.isEmpty() ? 1 : 2).entrySet()) cm.add(f.getKey(), f.getValue());
            cm.addProperty("uri", "m" + cm.get("id").getAsLong());
            if (parent.isEmpty()) st.list("cmt|" + s(p, "card_uri")).add(0, cm);
            else st.list("reply|" + parent).add(cm);
            return cm;
        });
        on(S + "cardComment/delect", c -> {
            List<JsonObject> l = st.list("cmt|" + c.need("card_uri", "帖子"));
            JsonObject cm = find(l, "uri", c.need("uri", "评论"));
            if (cm == null) for (Map.Entry<String, List<JsonObject>> e : st.lists.entrySet())
                if (e.getKey().startsWith("reply|") && (cm = find(l = e.getValue(), "uri", c.str("uri"))) != null) break;
            if (cm == null) throw new Fail(400, "评论不存在");
            if (!s(cm, "user_id").equals("" + c.user())) throw new Fail(400, "只能删除自己的评论");
            l.remove(cm);
            return null;
        });
        on(S + "cardComment/like", c -> {
            toggle(c, "clike", c.need("uri", "评论"));
            return null;
        });
    }

    private JsonElement comments(Call c, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject cm : st.list(name)) {
            JsonObject v = cm.deepCopy();
            v.addProperty("like_status", c.uid != null && st.has("clike|" + c.uid + "|" + s(cm, "uri")) ? 1 : 0);
            v.addProperty("like_num", st.count("clike|", "|" + s(cm, "uri")));
            v.addProperty("comment_num", st.list("reply|" + s(cm, "uri")).size());
            l.add(v);
        }
        long total = name.startsWith("cmt|") ? commentTotal(name.substring(4)) : l.size();
        return b.page(with(b.seedObj(S + "cardComment/list"), "comment_total", total), l, c);
    }

    /** A post's comments as the app counts them: each top-level comment and its replies. */
    private long commentTotal(String cardUri) {
        long n = 0;
        for (JsonObject top : st.list("cmt|" + cardUri)) n += 1 + st.list("reply|" + s(top, "uri")).size();
        return n;
    }

    // ---------------------------------------------------------------- notes, addresses, feedback, scores, orders

    private void writes() {
        // notes (education side), per user
        Backend.Handler notes = c -> paged(A + "note/listByCurriculum", filter(st.list("notes|" + c.user()),
                n -> s(n, "material_id").equals(c.str("material_id")) && (!c.p.has("curriculum_id")
                        || s(n, "curriculum_id").equals(c.str("curriculum_id")))), c);
        on(A + "note/listByCurriculum", notes);
        on(A + "note/listByMaterial", notes);
        on(A + "note/add", c -> {
            JsonArray files = new JsonArray();
            if (c.p.has("url") && c.p.get("url").isJsonArray()) files = c.p.getAsJsonArray("url");
            else if (!c.str("url").isBlank()) for (String u : c.str("url").split(",")) files.add(u.trim());
            JsonObject n = copy(c, o("id", st.id(), "url_file", files, "create_time_txt", now(),
                    "update_time_txt", now(), "mark_content", ""), "material_id", "curriculum_id", "curriculum_name", "content", "mark_content");
            // a note written without a lesson or an excerpt has them empty
            for (String k : new String[]{"curriculum_name", "content"}) if (!n.has(k) || n.get(k).isJsonNull()) n.addProperty(k, "");
            st.list("notes|" + c.user()).add(0, n);
            return null;
        });
        on(A + "note/update", c -> {
            JsonObject n = find(st.list("notes|" + c.user()), "id", c.need("note_id", "笔记"));
            if (n == null) throw new Fail(400, "笔记不存在");
            return with(copy(c, n, "mark_content"), "update_time_txt", now());
        });
        on(A + "note/delete", c -> {
            if (!st.list("notes|" + c.user()).remove(find(st.list("notes|" + c.uid), "id", c.need("note_id", "笔记"))))
                throw new Fail(400, "笔记不存在");
            return null;
        });
        // notes (postgraduate side)
        // of the course, type (relation_type), unit (category_one) and lesson (category_two) picked
        on(G + "note/note_list", c -> paged(G + "note/note_list", filter(st.list("gsnotes|" + c.user()), n ->
                gsPicked(c, n, "course_id", "course_id", "relation_type", "relation_type", "course_unit_id", "category_one", "course_frequency_id", "category_two")
                        && s(n, "mark_vontent").contains(c.str("search"))), c));
        on(G + "note/note_save", c -> {
            List<JsonObject> l = st.list("gsnotes|" + c.user());
            JsonObject n = c.num("note_id", 0) == 0 ? null : find(l, "note_id", c.str("note_id"));
            if (n == null) l.add(0, n = b.seedObj(G + "note/note_save"));
            n.addProperty("note_id", c.num("note_id", 0) == 0 ? st.id() : c.num("note_id", 0));
            // named after the course it was written in: the chapter (a live's: the course) and the lesson (category_two)
            JsonObject course = c.num("course_id", 0) == 0 ? null : gsCourse(c.str("course_id")), room = course == null ? null : gsRoom(course);
            JsonObject chapter = room == null || c.num("relation_type", 0) != 2 ? null : find(objs(room.getAsJsonArray("record_live")), "id", c.str("category_one"));
            JsonObject lesson = room == null ? null : gsLesson(room, c.num("relation_type", 0), c.num("category_two", 0));
            n.addProperty("course_name", course == null ? "" : s(course, "course_title"));
            n.addProperty("category_one_name", chapter != null ? s(chapter, "title") : course == null ? "" : s(course, "course_title"));
            n.addProperty("category_two_name", lesson == null ? "" : s(lesson, "title"));
            n.addProperty("relation_id", c.num("category_two", 0));
            return with(copy(c, n, "course_id", "category_one", "category_two", "relation_type", "mark_vontent",
                    "video_progress", "enclosure"), "update_time", String.valueOf(System.currentTimeMillis() / 1000));
        });
        on(G + "note/note_del", c -> {
            if (!st.list("gsnotes|" + c.user()).remove(find(st.list("gsnotes|" + c.uid), "note_id", c.need("note_id", "笔记"))))
                throw new Fail(400, "笔记不存在");
            return null;
        });
        // addresses
        on(M + "addres/index", c -> arr(st.list("addr|" + c.user())));
        Backend.Handler addr = c -> {
            List<JsonObject> l = st.list("addr|" + c.user());
            JsonObject a = c.num("id", 0) == 0 ? null : find(l, "id", c.str("id"));
            if (a == null) {
                if (c.path.endsWith("update")) throw new Fail(400, "地址不存在");
                l.add(a = o("id", st.id()));
            }
            c.need("username", "收货人");
            c.need("tel", "手机号");
            c.need("address", "详细地址");
            return copy(c, a, "region", "region_id", "city", "city_id", "area", "area_id", "address", "tel", "username");
        };
        on(M + "addres/add", addr);
        on(M + "addres/update", addr);
        // favourites of education questions (the list: those of the material asked for)
        on(A + "collect/add", c -> {
            st.list("collect|" + c.user()).add(copy(c, o("id", st.id(), "create_time", now()), "material_id",
                    "question_id", "questions_id", "type", "subject_id"));
            return null;
        });
        on(A + "collect/cancellation", c -> {
            String q = c.str("question_id").isEmpty() ? c.str("questions_id") : c.str("question_id");
            st.list("collect|" + c.user()).removeIf(x -> q.equals(s(x, "question_id")) || q.equals(s(x, "questions_id")));
            return null;
        });
        on(A + "collect/list", c -> {
            List<JsonObject> mine = st.list("collect|" + c.user()), l = new ArrayList<>();
            for (JsonObject q : StudyApi.searchItems(b, ""))
                for (JsonObject x : mine)
                    if ((s(x, "question_id").equals(s(q, "id")) || s(x, "questions_id").equals(s(q, "id"))) && num(q, "material_id") == c.num("material_id", 0)
                            && (c.str("type").isEmpty() || s(x, "type").equals(c.str("type")))) {
                        l.add(q);
                        break;
                    }
            return paged(A + "question/keywords", l, c);
        });
        // feedback and error reports
        feedback(A + "userFeedback", A + "userFeedback/index", A + "userFeedback/info", "id", "fb");
        feedback(A + "course/putCorrect", A + "course/putCorrect/index", A + "course/putCorrect/info", "putCorrect_id", "pc");
        on(S + "cardReport/add", c -> {
            JsonObject p = post(c.need("card_uri", "帖子"));
            st.list("report|" + c.user()).add(0, copy(c, o("id", st.id(), "created_at", now(), "card", p.deepCopy()), "card_uri", "reason", "report_type"));
            return null;
        });
        // one of the caller's reports: its type's name, what the user wrote, when, not yet handled; the post as it is
        // now (card_status 100), or as it was reported once its author has deleted it
        on(S + "cardReport/info", c -> {
            long uid = c.user();
            JsonObject r = find(st.list("report|" + uid), "id", c.need("card_report_id", "举报"));
            if (r == null) throw new Fail(400, "举报不存在");
            String name = "";
            for (JsonElement t : b.seedObj(A + "course/getSwitchConfigNew").getAsJsonObject("social_config").getAsJsonArray("report_type"))
                if (s(t.getAsJsonObject(), "type").equals(s(r, "report_type"))) name = s(t.getAsJsonObject(), "content");
            JsonObject p = find(posts(), "card_uri", s(r, "card_uri")), card = p != null ? view(p, uid) : r.getAsJsonObject("card");
            return o("report_type", name, "report_content", s(r, "reason"), "report_status", "1", "reason", "", "report_time", "",
                    "create_time", s(r, "created_at"), "card_status", p != null ? 100 : 0, "card", card, "source_user_name", s(user(uid), "nickname"),
                    "source_user_portrait", s(user(uid), "portrait"), "source_user_id", uid, "card_user_name", s(card, "user_name"),
                    "card_content", s(card, "content"));
        });
        // the user's own reports, as the feedback lists show them (the type's name from the config's report types)
        on(S + "cardReport/list", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : st.list("report|" + c.user())) {
                String name = "";
                for (JsonElement t : b.seedObj(A + "course/getSwitchConfigNew").getAsJsonObject("social_config").getAsJsonArray("report_type"))
                    if (s(t.getAsJsonObject(), "type").equals(s(r, "report_type"))) name = s(t.getAsJsonObject(), "content");
                JsonObject p = find(posts(), "card_uri", s(r, "card_uri"));
                l.add(o("id", r.get("id"), "imgs", "", "feedback_content", s(r, "reason"), "handle_date", "", "handle_result", "",
                        "handle_remark", "", "created_at", s(r, "created_at"), "data_content", p == null ? "" : s(p, "content"),
                        "data_head", "", "questions_title_img", "", "feedback_name", name, "is_read", "0"));
            }
            return paged(S + "cardReport/list", l, c);
        });
        // scores and comments on chapters, courses and lives
        scores(A + "chapterScore/", "curriculum_id");
        scores(M + "smallClassComment/", "small_class_id");
        scores(A + "liveBroadcastScore/", "live_broadcast_id");
        on(A + "studyCard/add", c -> {
            JsonObject r = b.seedObj(A + "studyCard/add");
            List<JsonObject> l = st.list("headScore|" + c.str("teacher_head_id"));
            l.removeIf(w -> s(w, "user_id").equals("" + c.user())); // an edit replaces the caller's own rating
            l.add(0, copy(c, o("user_id", c.user(), "create_time", now()), "score", "content", "major_id", "student_id"));
            return r;
        });
        orders();
    }

    private void feedback(String add, String index, String info, String idKey, String name) {
        on(add, c -> {
            JsonObject f = b.seedObj(info);
            f.addProperty("id", st.id());
            f.addProperty("feedback_content", c.need("content", "反馈内容"));
            f.addProperty("imgs", c.str("imgs"));
            f.addProperty("created_at", now());
            f.addProperty("handle_date", "");
            f.addProperty("handle_result", "");
            f.addProperty("handle_remark", "");
            f.addProperty("is_read", "0");
            st.list(name + "|" + c.user()).add(0, f);
            return f;
        });
        on(index, c -> paged(index, st.list(name + "|" + c.user()), c));
        on(info, c -> {
            JsonObject f = find(st.list(name + "|" + c.user()), "id", c.need(idKey, "反馈"));
            if (f == null) throw new Fail(400, "反馈不存在");
            f.addProperty("is_read", "1");
            return f;
        });
    }

    /** The reviews of one chapter, course or live: the seed's, then those written here. */
    private List<JsonObject> reviews(String base, String id) {
        return seeded("score|" + base + id, base + "index");
    }

    private void scores(String base, String key) {
        Backend.Handler save = c -> {
            long uid = c.user();
            List<JsonObject> l = reviews(base, c.need(key, key));
            JsonObject r = c.path.endsWith("edit") ? find(l, "id", c.need("id", "评价")) : null;
            if (c.path.endsWith("edit") && (r == null || !s(r, "user_id").equals("" + uid))) throw new Fail(400, "评价不存在");
            if (r == null) {
                if (find(l, "user_id", "" + uid) != null && c.num("parent_id", 0) == 0) throw new Fail(400, "已经评价过了");
                l.add(0, r = o("id", st.id(), "user_id", uid, "nickname", s(user(uid), "nickname"), "avatar", s(user(uid), "portrait"), "status", "0", "type", 0));
            }
            JsonArray qs = new JsonArray();
            for (String q : c.str("questionnaire_config_id").replaceAll("[\\[\\] ]", "").split(",")) if (q.matches("\\d+")) qs.add(Long.parseLong(q));
            r.add("questionnaire_id", qs);
            return with(copy(c, r, key, "score", "content", "parent_id", "subject_id"), "updated_at", now());
        };
        on(base + "add", save);
        on(base + "edit", save);
        on(base + "index", c -> paged(base + "index", reviews(base, c.need(key, key)), c));
        on(base + "info", c -> {
            JsonObject mine = find(reviews(base, c.need(key, key)), "user_id", "" + c.user());
            return mine != null ? mine : o("id", 0, "nickname", "", "avatar", "", "score", "", "content", "", "updated_at", "",
                    "status", "0", "type", 0, "questionnaire_id", new JsonArray());
        });
        if (b.seed.containsKey(base + "average")) on(base + "average", c -> scoreSummary(b.seedObj(base + "average"), reviews(base, c.need(key, key))));
    }

    /** Fills r's score fields from the scores in l: scoreN how many gave N stars, the other score or average fields the mean. */
    private static JsonObject scoreSummary(JsonObject r, List<JsonObject> l) {
        double sum = 0;
        for (JsonObject x : l) sum += Double.parseDouble(s(x, "score").isEmpty() ? "0" : s(x, "score"));
        for (String k : r.keySet()) if (k.matches("score\\d")) { // scoreN: how many gave N stars
            int n = 0;
            for (JsonObject x : l) if (!s(x, "score").isEmpty() && Math.round(Double.parseDouble(s(x, "score"))) == k.charAt(5) - '0') n++;
            r.addProperty(k, n);
        } else if (k.contains("score") || k.contains("average"))
            r.addProperty(k, l.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / l.size()));
        return r;
    }

    /**
     * Orders: created unpaid; nothing here pays them (the stand-in has no payment). Statuses as the
     * app reads them: 100 waiting for payment, 200 paid, 300 cancelled; a list asked for status 0
     * holds them all.
     */
    private void orders() {
        on(M + "order/before", this::preview);
        on(M + "order/add", c -> {
            long uid = c.user();
            JsonObject before = preview(c), goods = before.getAsJsonObject("goods"), sum = before.getAsJsonObject("order"), o = b.seedObj(M + "order/info");
            String no = "NO" + System.currentTimeMillis() + st.id();
            o.addProperty("order_no", no);
            o.addProperty("order_status", 100);
            o.addProperty("order_status_txt", "待支付");
            o.addProperty("pay_type_txt", "");
            o.addProperty("real_pay_name", "");
            o.addProperty("amount", s(sum, "amount"));
            o.addProperty("pay_amount", s(sum, "discount_sale_price"));
            o.addProperty("coupon_amount", s(before.getAsJsonObject("coupon"), "number"));
            o.addProperty("coupon_code", s(before.getAsJsonObject("coupon"), "code"));
            o.addProperty("create_time_txt", now());
            o.addProperty("operation_time_txt", now());
            o.addProperty("remarks", c.str("remarks"));
            o.addProperty("num", c.num("num", 1));
            o.addProperty("count_down", 1800); // 30 minutes to pay
            o.add("order_deliver", c.p.get("order_deliver"));
            o.addProperty("product_id", c.need("product_id", "商品"));
            o.addProperty("type", c.str("type"));
            JsonObject prod = o.getAsJsonObject("product");
            prod.addProperty("order_no", no);
            prod.addProperty("product_id", c.num("product_id", 0));
            prod.addProperty("product_name", s(goods, "product_name"));
            prod.addProperty("product_cover", s(goods, "product_cover"));
            prod.addProperty("sale_price", s(goods, "sale_price_yuan"));
            prod.addProperty("number", c.num("num", 1));
            prod.addProperty("product_pay_type", before.get("product_pay_type").getAsInt());
            st.list("orders|" + uid).add(0, o);
            return o("order_no", no, "order_status", 100, "pay_url", b.baseUrl() + "h5/pay?order_no=" + no, "pay_platform", 1, "goods_type", goodsType(o));
        });
        on(M + "order/list", c -> {
            List<String> types = new ArrayList<>(); // the sift screen's order types; none: all
            if (c.p.has("type") && c.p.get("type").isJsonArray()) for (JsonElement t : c.p.getAsJsonArray("type")) types.add(t.getAsString());
            return paged(M + "order/list", filter(st.list("orders|" + c.user()), o -> (c.num("order_status", 0) == 0
                    || s(o, "order_status").equals(c.str("order_status"))) && (types.isEmpty() || types.contains(s(o, "type")))), c);
        });
        // the user's coupons: type 1 those still to use, 4 those expired; usable (status) on the goods asked
        on(M + "coupons/list", c -> {
            long type = c.num("type", 1);
            JsonObject g = c.num("product_id", 0) == 0 ? null : goods(b, c.str("product_id"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : st.list("coupons|" + c.user())) if (type == 1 && !expired(k) || type == 4 && expired(k)) {
                double price = g == null ? 0 : Double.parseDouble(s(g, "sale_price"));
                JsonObject x = k.deepCopy();
                x.addProperty("status", type == 1 && (g == null || fits(k, c.str("product_id"), price)));
                x.addProperty("pay_amount", yuan(Math.max(0, price - off(k, price))));
                l.add(x);
            }
            return paged(M + "coupons/list", l, c);
        });
        on(M + "order/info", c -> order(c));
        on(M + "order/payInfo", c -> {
            JsonObject o = order(c);
            if (o.get("order_status").getAsInt() != 100) throw new Fail(400, "订单不可支付");
            return o("order_no", s(o, "order_no"), "order_status", 100, "pay_url", b.baseUrl() + "h5/pay?order_no=" + s(o, "order_no"), "pay_platform", 1, "goods_type", goodsType(o));
        });
        on(M + "order/orderResult", c -> {
            JsonObject o = order(c), r = b.seedObj(M + "order/orderResult");
            r.addProperty("order_no", s(o, "order_no"));
            r.addProperty("pay_order_no", "");
            r.addProperty("order_status", o.get("order_status").getAsInt());
            r.addProperty("pay_time_txt", "");
            return r;
        });
        on(M + "order/close", c -> {
            JsonObject o = order(c);
            if (o.get("order_status").getAsInt() != 100) throw new Fail(400, "订单不可取消");
            o.addProperty("order_status", 300);
            o.addProperty("order_status_txt", "已取消");
            o.addProperty("operation_time_txt", now());
            return o("order_status", 300, "cancel_time_txt", now());
        });
        on(M + "order/del", c -> {
            JsonObject o = order(c);
            if (o.get("order_status").getAsInt() == 100) throw new Fail(400, "请先取消订单");
            st.list("orders|" + c.uid).remove(o);
            return null;
        });
    }

    /** The seed's goods by id: those of the course rows (product_id) and the live goods (pid); null if none. */
    static JsonObject goods(Backend b, String id) {
        for (JsonObject row : Backend.items(b.seedObj(M + "productCate/list")))
            for (JsonElement p : row.getAsJsonArray("product")) if (s(p.getAsJsonObject(), "product_id").equals(id)) return p.getAsJsonObject();
        for (JsonObject p : Backend.items(b.seedObj(M + "product/liveBroadProductNew"))) if (s(p, "pid").equals(id)) return p;
        return null;
    }

    /** The H5 goods page (h5/course/goods?id=): the goods' name and price; buying hands the id the app gives (getCourseGoodsId) to createOrder. */
    static String goodsPage(Backend b, String id) {
        JsonObject g = goods(b, id);
        String name = g == null ? "商品不存在" : s(g, "product_name");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name + "</h3>"
                + (g == null ? "" : "<p>¥" + s(g, "sale_price") + "</p>"
                + "<button onclick=\"raltanor.createOrder(JSON.stringify({goodsId:goodsId,major_id:'',type:'1',quantity:'1',pay_type:'1'}))\">立即购买</button>"
                + "<button onclick=\"raltanor.toCourseGoodsDetails(goodsId)\">进入课程</button>")
                + "<script>var goodsId='';function getCourseGoodsId(id){goodsId=String(id)}raltanor.getCourseGoodsId();</script></body></html>";
    }

    private static String yuan(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static boolean expired(JsonObject k) {
        return s(k, "end_time").compareTo(now()) < 0;
    }

    /** Whether a coupon serves goods id at amount a: not expired, for all goods or this one, over its threshold. */
    private static boolean fits(JsonObject k, String id, double a) {
        return !expired(k) && (s(k, "product_type").equals("1") || k.getAsJsonArray("product_ids").contains(new JsonPrimitive(Long.parseLong(id))))
                && (!k.get("is_use_limit").getAsBoolean() || a >= Double.parseDouble(s(k, "min_amount")));
    }

    /** What a coupon takes off amount a: its amount (type 2), or what its rate in tenths leaves off (type 1, "8" = 8折). */
    private static double off(JsonObject k, double a) {
        return s(k, "coupon_type").equals("1") ? a * (10 - Double.parseDouble(s(k, "coupon_percent"))) / 10 : Math.min(a, Double.parseDouble(s(k, "coupon_amount")));
    }

    /** The order preview of the goods, number and coupon asked: the goods' own name and price, the coupon's deduction if it fits. */
    private JsonObject preview(Call c) {
        String id = c.need("product_id", "商品");
        JsonObject g = goods(b, id), r = b.seedObj(M + "order/before");
        if (g == null) throw new Fail(400, "商品不存在");
        long num = Math.max(1, c.num("num", 1));
        double amount = Double.parseDouble(s(g, "sale_price")) * num;
        JsonObject k = find(st.list("coupons|" + c.user()), "code", c.str("coupon_code"));
        if (k != null && !fits(k, id, amount)) k = null;
        int usable = 0;
        for (JsonObject x : st.list("coupons|" + c.uid)) if (fits(x, id, amount)) usable++;
        JsonObject goods = r.getAsJsonObject("goods"), sum = r.getAsJsonObject("order");
        goods.addProperty("product_name", s(g, "product_name"));
        goods.addProperty("product_cover", s(g, "product_cover"));
        goods.addProperty("sale_price_yuan", s(g, "sale_price"));
        sum.addProperty("num", "" + num);
        sum.addProperty("amount", yuan(amount));
        sum.addProperty("discount_sale_price", yuan(amount - (k == null ? 0 : off(k, amount))));
        r.add("coupon", o("code", k == null ? "" : s(k, "code"), "number", yuan(k == null ? 0 : off(k, amount))));
        r.addProperty("use_coupon_number", usable);
        return r;
    }

    /** The kinds of goods in an order (its product type), as the pay screen reads them. */
    private static JsonArray goodsType(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(s(o.getAsJsonObject("product"), "product_type"));
        return a;
    }

    private JsonObject order(Call c) {
        JsonObject o = find(st.list("orders|" + c.user()), "order_no", c.need("order_no", "订单号"));
        if (o == null) throw new Fail(400, "订单不存在");
        return o;
    }
}
