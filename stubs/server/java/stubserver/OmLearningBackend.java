/*
 * Server stand-in for the company's backends (not the real servers): O&M learning and training
 * (omp.example, /mis-safety/app/...): activities, courses and coursewares, practice, course exams, safety
 * exams, exam records, the wrong-question book and points. Tables: om_activities, om_activity_users,
 * om_courses (with their coursewares), om_course_users, om_questions (bank: "ware:<id>", "course:<id>",
 * "exam:<id>", "activity:<id>"; subans is the right answer, kept here and used to score), om_exams,
 * om_exam_records, om_wrong_book, om_points. Pages: {rows, totalRows}.
 * Answers: single choice "A", multiple choice "A;C" (any order), true/false "√" or "×".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.OmBackend.FAIL;
import static stubserver.OmBackend.OK;
import static stubserver.OmBackend.SECOND;
import static stubserver.OmBackend.expired;
import static stubserver.OmBackend.reply;
import static stubserver.OmBackend.rows;
import static stubserver.OmBackend.user;

public final class OmLearningBackend implements StubServer.Backend {

    private static final String S = "/mis-safety/app/";

    @Override
    public void routes(StubServer server) {
        Store store = StubServer.store();
        String hosts = OmBackend.HOSTS;

        // ---- activities ----
        // activities by state ("0" not started, "1" going on, "2" ended), start date and name -> OmActivityListBean
        server.route("GET", hosts, S + "activie/listPage", req -> {
            if (user(store, req) == null) return expired();
            String state = req.param("state");
            String from = req.param("startTime");
            String name = req.param("activityName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities(store)) {
                if (state != null && !state.isEmpty() && !state.equals(Store.text(a, "state"))) continue;
                if (from != null && !from.isEmpty() && Store.text(a, "startTime").compareTo(from) < 0) continue;
                if (name != null && !name.isEmpty() && !Store.text(a, "activityName").contains(name)) continue;
                list.add(a);
            }
            return reply(OK, null, rows(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        });
        // how many activities there are in each state -> OmActivityListCountBean
        server.route("GET", hosts, S + "activie/activieStateCount", req -> {
            if (user(store, req) == null) return expired();
            int[] count = new int[3];
            List<JsonObject> all = activities(store);
            for (JsonObject a : all) count[Integer.parseInt(Store.text(a, "state"))]++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all", String.valueOf(all.size()));
            data.put("notStart", String.valueOf(count[0]));
            data.put("conduct", String.valueOf(count[1]));
            data.put("end", String.valueOf(count[2]));
            return reply(OK, null, data);
        });
        // whether the user may still take part (times allowed less times taken, while it goes on) -> QueryUserActivieCountBean
        server.route("GET", hosts, S + "activie/queryUserActivieCount", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject activity = activity(store, req.param("activieId"));
            if (activity == null) return reply(FAIL, "活动不存在", null);
            int total = activity.get("times").getAsInt();
            int attend = attended(store, Store.text(user, "id"), Store.text(activity, "id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activieId", Store.text(activity, "id"));
            data.put("userId", Store.text(user, "id"));
            data.put("total", String.valueOf(total));
            data.put("attend", String.valueOf(attend));
            data.put("surplus", String.valueOf(Math.max(0, total - attend)));
            data.put("flag", attend < total && "1".equals(Store.text(activity, "state")));
            return reply(OK, null, data);
        });
        // the covers of an activity -> OmActivityCoverBean
        server.route("GET", hosts, S + "activie/queryActivieCover", req -> {
            if (user(store, req) == null) return expired();
            JsonObject activity = activity(store, req.param("id"));
            if (activity == null) return reply(FAIL, "活动不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cover", Store.text(activity, "cover"));
            data.put("activityName", Store.text(activity, "activityName"));
            return reply(OK, null, data);
        });
        // the questions of an activity and the seconds allowed for each -> ActivityAnswerBean
        server.route("GET", hosts, S + "activie/queryActivieSubjectList", req -> {
            if (user(store, req) == null) return expired();
            JsonObject activity = activity(store, req.param("id"));
            if (activity == null) return reply(FAIL, "活动不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activieSubjectsList", questions(store, "activity:" + Store.text(activity, "id"), true));
            // the seconds for each question are the activity's own (activities() hands out the seconds left until its end)
            data.put("countDown", store.find("om_activities", "id", Store.text(activity, "id")).get("countDown").getAsInt());
            return reply(OK, null, data);
        });
        // one time taking part (JSON) -> OmBaseResultBean; each right answer earns a point
        server.route("POST", hosts, S + "activie/addUserActivieInfo", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject activity = activity(store, req.param("activieId"));
            if (activity == null) return reply(FAIL, "活动不存在", null);
            String userId = Store.text(user, "id");
            if (attended(store, userId, Store.text(activity, "id")) >= activity.get("times").getAsInt()) return reply(FAIL, "参加次数超出限制", null);
            int total = store.where("om_questions", "bank", "activity:" + Store.text(activity, "id")).size();
            int correct = Math.max(0, Math.min(total, req.intParam("correctNum", 0)));
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", userId);
            entry.addProperty("activieId", Store.text(activity, "id"));
            entry.addProperty("attendTime", req.param("attendTime", OmBackend.now()));
            entry.addProperty("correctNum", String.valueOf(correct));
            entry.addProperty("totalNum", String.valueOf(total));
            entry.addProperty("answerTime", (long) req.intParam("answerTime", 0));
            store.insert("om_activity_users", "id", entry);
            if (correct > 0) point(store, userId, "参加活动：" + Store.text(activity, "activityName"), "0", correct);
            return reply(OK, null, null);
        });
        // the user's times taking part, newest first -> OmActivityRecordBean
        server.route("GET", hosts, S + "activieUser/page", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> list = store.where("om_activity_users", "userId", Store.text(user, "id"));
            list.sort(Comparator.comparing((JsonObject e) -> Store.text(e, "attendTime")).reversed());
            for (JsonObject e : list) {
                JsonObject activity = store.find("om_activities", "id", Store.text(e, "activieId"));
                e.addProperty("activityName", activity == null ? null : Store.text(activity, "activityName"));
            }
            return reply(OK, null, rows(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        });

        // ---- courses ----
        // courses required of the user's posts / open to choose, by type and name -> OmLearningTrainingListBean
        server.route("GET", hosts, S + "course/compulsoryPage", req -> courses(store, req, true));
        server.route("GET", hosts, S + "course/electivePage", req -> courses(store, req, false));
        // one course with its coursewares -> CourseDetailBean
        server.route("GET", hosts, S + "course/courseDetail", req -> {
            if (user(store, req) == null) return expired();
            JsonObject course = store.find("om_courses", "id", req.param("id"));
            if (course == null) return reply(FAIL, "课程不存在", null);
            course.remove("postIds");
            return reply(OK, null, course);
        });
        // the user opens a courseware: joins the course and counts the ware as viewed -> OmBaseResultBean
        server.route("POST", hosts, S + "course/addUserCourse", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject course = store.find("om_courses", "id", req.param("courseId"));
            if (course == null) return reply(FAIL, "课程不存在", null);
            String wareId = req.param("wareId");
            if (wareId != null && !wareIds(course).contains(wareId)) return reply(FAIL, "课件不存在", null);
            JsonObject joined = joined(store, Store.text(user, "id"), Store.text(course, "id"));
            JsonArray viewed = joined == null ? new JsonArray() : joined.getAsJsonArray("viewedWareIds");
            if (wareId != null && !Store.contains(joined == null ? new JsonObject() : joined, "viewedWareIds", wareId)) viewed.add(wareId);
            if (joined == null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", Store.text(user, "id"));
                entry.addProperty("courseId", Store.text(course, "id"));
                entry.addProperty("joinTime", OmBackend.now());
                entry.add("viewedWareIds", viewed);
                entry.addProperty("passed", false);
                store.insert("om_course_users", "id", entry);
            } else {
                JsonObject changes = new JsonObject();
                changes.add("viewedWareIds", viewed);
                store.update("om_course_users", "id", Store.text(joined, "id"), changes);
            }
            return reply(OK, null, null);
        });
        // the play address of a stored courseware file -> CourseDetailVideoStreamBean (data: url)
        server.route("GET", hosts, "/admin/sys-file/getFileUrlByFileName", req -> {
            if (user(store, req) == null) return expired();
            String name = req.param("fileName");
            if (OmBackend.storedFile(store, name) == null) return reply(FAIL, "文件不存在", null);
            return reply(OK, null, OmBackend.HOST_URL + "admin/sys-file/" + req.param("bucket", "ccepc-maintance") + "/" + name);
        });

        // ---- practice ----
        // the practice questions of a courseware / of a course -> CourseExerciseBean
        server.route("GET", hosts, S + "course/getCourseWarePractice", req -> practice(store, req, "ware:" + req.param("wareId"), req.param("wareId")));
        server.route("GET", hosts, S + "course/getCoursePractice", req -> practice(store, req, "course:" + req.param("courseId"), null));
        // scores a practice from the stored right answers; wrong ones go to the wrong-question book -> CourseWarePracticeResultBean
        server.route("POST", hosts, S + "course/calculationCourseWarePractice", req -> practiceResult(store, req));
        server.route("POST", hosts, S + "course/calculationCoursePractice", req -> practiceResult(store, req));

        // ---- course exams ----
        server.route("GET", hosts, S + "course/getCourseExamExplain", req -> {
            if (user(store, req) == null) return expired();
            JsonObject course = store.find("om_courses", "id", req.param("courseId"));
            JsonObject exam = course == null ? null : store.find("om_exams", "id", Store.text(course, "examId"));
            if (exam == null) return reply(FAIL, "该课程没有考试", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notice", Store.text(exam, "notice"));
            return reply(OK, null, data);
        });
        // the exam paper, without the right answers -> CourseExamSubjectBean
        server.route("GET", hosts, S + "course/getCourseExamSubject", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject exam = store.find("om_exams", "id", req.param("examId"));
            if (exam == null) return reply(FAIL, "考试不存在", null);
            Map<String, Object> data = paper(exam, Store.text(user, "id"));
            data.put("courseSubjectsList", questions(store, "exam:" + Store.text(exam, "id"), false));
            return reply(OK, null, data);
        });
        // scores the paper from the stored right answers and keeps the record -> ExaminationResultBean
        server.route("POST", hosts, S + "course/calculationCourseExam", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return examResult(store, user, req.json().getAsJsonArray("courseSubjectsList"), Store.text(req.json(), "countDownTime"));
        });

        // ---- safety exams ----
        // safety exams arranged for the user, by type, start date and name -> OmRecentExamsListBean
        server.route("GET", hosts, S + "safeUserExam/page", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String type = req.param("examType");
            String from = req.param("startTime");
            String name = req.param("examName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject exam : store.filter("om_exams", e -> "safe".equals(Store.text(e, "kind")) && Store.contains(e, "userIds", Store.text(user, "id")))) {
                OmBackend.dated(exam);
                if (type != null && !type.isEmpty() && !type.equals(Store.text(exam, "examType"))) continue;
                if (from != null && !from.isEmpty() && Store.text(exam, "startTime").compareTo(from) < 0) continue;
                if (name != null && !name.isEmpty() && !Store.text(exam, "examName").contains(name)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(exam, "id"));
                row.addProperty("pid", Store.text(exam, "id"));
                row.addProperty("examId", Store.text(exam, "id"));
                for (String f : new String[]{"examName", "paperName", "startTime", "endTime"}) row.addProperty(f, Store.text(exam, f));
                // the row shows its type by name (the list filters by the dictionary's value)
                JsonObject kind = store.filter("om_dict", d -> "exam_Type".equals(Store.text(d, "type"))
                        && String.valueOf(Store.text(d, "value")).equals(Store.text(exam, "examType"))).stream().findFirst().orElse(null);
                row.addProperty("examType", kind == null ? Store.text(exam, "examType") : Store.text(kind, "label"));
                list.add(row);
            }
            return reply(OK, null, rows(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        });
        server.route("GET", hosts, S + "safeUserExam/getUserExamNotice", req -> {
            if (user(store, req) == null) return expired();
            JsonObject exam = store.find("om_exams", "id", req.param("pid"));
            if (exam == null) return reply(FAIL, "考试不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notice", Store.text(exam, "notice"));
            return reply(OK, null, data);
        });
        // the safety exam paper while times are left, without the right answers -> RecentExamsSubjectBean
        server.route("GET", hosts, S + "safeUserExam/getUserSafeExamSubject", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject exam = store.find("om_exams", "id", req.param("examId"));
            if (exam == null || !Store.contains(exam, "userIds", Store.text(user, "id"))) return reply(FAIL, "考试不存在", null);
            if (timesLeft(store, exam, Store.text(user, "id")) <= 0) return reply(FAIL, "考试次数超出限制", null);
            Map<String, Object> data = paper(exam, Store.text(user, "id"));
            data.put("safeExamSubjectList", questions(store, "exam:" + Store.text(exam, "id"), false));
            return reply(OK, null, data);
        });
        // scores the safety exam and says whether another try is left -> RecentExamsResultBean
        server.route("POST", hosts, S + "safeUserExam/calculationSafeUserExam", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return examResult(store, user, req.json().getAsJsonArray("safeExamSubjectList"), Store.text(req.json(), "countDownTime"));
        });

        // ---- learning centre ----
        // totals and this week's additions of courses, exams, points and wrong questions -> LearnCenterCountBean
        server.route("GET", hosts, S + "learnCenter/learnCenterCount", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            String userId = Store.text(user, "id");
            String monday = LocalDate.now().with(DayOfWeek.MONDAY).toString();
            List<JsonObject> courses = store.where("om_course_users", "userId", userId);
            List<JsonObject> exams = store.where("om_exam_records", "userId", userId);
            courses.forEach(OmBackend::dated);
            exams.forEach(OmBackend::dated);
            List<JsonObject> wrong = wrongBook(store, userId);
            int points = 0;
            int weekPoints = 0;
            for (JsonObject p : store.where("om_points", "userId", userId)) {
                OmBackend.dated(p);
                int value = p.get("point").getAsInt() * ("0".equals(Store.text(p, "pointType")) ? 1 : -1);
                points += value;
                if (Store.text(p, "createTime").compareTo(monday) >= 0) weekPoints += value;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("courseNum", String.valueOf(courses.size()));
            data.put("addCourseNum", String.valueOf(since(courses, "joinTime", monday)));
            data.put("examNum", String.valueOf(exams.size()));
            data.put("addExamNum", String.valueOf(since(exams, "attendTime", monday)));
            data.put("pointNum", String.valueOf(points));
            data.put("addPointNum", String.valueOf(weekPoints));
            data.put("wrongNum", String.valueOf(wrong.size()));
            data.put("addWrongNum", String.valueOf(since(wrong, "createTime", monday)));
            return reply(OK, null, data);
        });
        // the user's courses with progress, by state ("0" learning, "1" awaiting the exam, "2" done), type and name -> OmCourseStudyListBean
        server.route("GET", hosts, S + "userCourse/page", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return reply(OK, null, rows(myCourses(store, user, req), req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        });
        server.route("GET", hosts, S + "userCourse/getUserCourseCount", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            int[] count = new int[3];
            List<JsonObject> list = myCourses(store, user, req);
            for (JsonObject c : list) count[Integer.parseInt(Store.text(c, "state"))]++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalNum", String.valueOf(list.size()));
            data.put("learnNum", String.valueOf(count[0]));
            data.put("examNum", String.valueOf(count[1]));
            data.put("doneNum", String.valueOf(count[2]));
            return reply(OK, null, data);
        });
        // exam records, by pass ("0" passed, "1" failed), date and name -> OmExaminationRecordBean
        server.route("GET", hosts, S + "userExamInfo/page", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return reply(OK, null, rows(records(store, user, req), req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        });
        server.route("GET", hosts, S + "userExamInfo/examCount", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            List<JsonObject> list = records(store, user, req);
            int pass = 0;
            for (JsonObject r : list) if ("0".equals(Store.text(r, "isPass"))) pass++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(list.size()));
            data.put("pass", String.valueOf(pass));
            data.put("noPass", String.valueOf(list.size() - pass));
            return reply(OK, null, data);
        });
        server.route("GET", hosts, S + "userExamInfo/detail", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject record = store.find("om_exam_records", "id", req.param("id"));
            if (record == null || !Store.text(user, "id").equals(Store.text(record, "userId"))) return reply(FAIL, "考试记录不存在", null);
            return reply(OK, null, OmBackend.dated(record));
        });
        // the questions the user still gets wrong -> OmWrongTitleBookBean
        server.route("GET", hosts, S + "userWrongBook/page", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            return reply(OK, null, rows(wrongBook(store, Store.text(user, "id")), req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
        });
        // one wrong question answered again: a right answer takes it out of the book -> OmBaseResultBean
        server.route("POST", hosts, S + "userWrongBook/calculationWrongTopic", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            JsonObject entry = store.find("om_wrong_book", "id", req.param("id"));
            if (entry == null || !Store.text(user, "id").equals(Store.text(entry, "userId"))) return reply(FAIL, "错题不存在", null);
            JsonObject question = store.find("om_questions", "id", Store.text(entry, "questionId"));
            boolean right = question != null && right(question, req.param("answer"));
            if (right) {
                JsonObject changes = new JsonObject();
                changes.addProperty("corrected", true);
                store.update("om_wrong_book", "id", Store.text(entry, "id"), changes);
            }
            return reply(OK, right ? "回答正确" : "回答错误", right);
        });
        // points earned, spent and left -> SummaryPointBean
        server.route("GET", hosts, S + "userPoint/summaryPoint", req -> {
            JsonObject user = user(store, req);
            if (user == null) return expired();
            int obtain = 0;
            int pay = 0;
            for (JsonObject p : store.where("om_points", "userId", Store.text(user, "id"))) {
                if ("0".equals(Store.text(p, "pointType"))) obtain += p.get("point").getAsInt();
                else pay += p.get("point").getAsInt();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("obtain", String.valueOf(obtain));
            data.put("pay", String.valueOf(pay));
            data.put("surplus", String.valueOf(obtain - pay));
            return reply(OK, null, data);
        });
        // point entries earned ("0") / spent ("1"), by month and text, newest first -> OmPointsDetailInfoBean
        server.route("GET", hosts, S + "userPoint/plusPage", req -> pointPage(store, req, "0"));
        server.route("GET", hosts, S + "userPoint/reducePage", req -> pointPage(store, req, "1"));
    }

    // ---- activities ----

    /** Activities with their state as of now: "0" not started, "1" going on, "2" ended. */
    private static List<JsonObject> activities(Store store) {
        List<JsonObject> list = new ArrayList<>();
        String now = OmBackend.now();
        for (JsonObject a : store.all("om_activities")) {
            OmBackend.dated(a);
            String state = now.compareTo(Store.text(a, "startTime")) < 0 ? "0" : now.compareTo(Store.text(a, "endTime")) <= 0 ? "1" : "2";
            a.addProperty("state", state);
            a.addProperty("countDown", "1".equals(state) ? String.valueOf(java.time.Duration.between(LocalDateTime.now(),
                    LocalDateTime.parse(Store.text(a, "endTime"), SECOND)).getSeconds()) : null);
            list.add(a);
        }
        list.sort(Comparator.comparing((JsonObject a) -> Store.text(a, "startTime")).reversed());
        return list;
    }

    private static JsonObject activity(Store store, String id) {
        for (JsonObject a : activities(store)) if (Store.text(a, "id").equals(id)) return a;
        return null;
    }

    private static int attended(Store store, String userId, String activityId) {
        return store.filter("om_activity_users", e -> userId.equals(Store.text(e, "userId")) && activityId.equals(Store.text(e, "activieId"))).size();
    }

    // ---- courses ----

    private static Object courses(Store store, Req req, boolean compulsory) {
        JsonObject user = user(store, req);
        if (user == null) return expired();
        String post = req.param("postId", Store.text(user, "postIds"));
        String type = req.param("courseType");
        String name = req.param("courseName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.all("om_courses")) {
            boolean required = false;
            for (String p : post.split(",")) required |= Store.contains(c, "postIds", p.trim());
            if (required != compulsory) continue;
            if (type != null && !type.isEmpty() && !type.equals(Store.text(c, "courseType"))) continue;
            if (name != null && !name.isEmpty() && !Store.text(c, "courseName").contains(name)) continue;
            c.remove("coursewareList");
            c.remove("postIds");
            list.add(c);
        }
        return reply(OK, null, rows(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
    }

    private static List<String> wareIds(JsonObject course) {
        List<String> ids = new ArrayList<>();
        for (JsonElement w : course.getAsJsonArray("coursewareList")) ids.add(Store.text(w.getAsJsonObject(), "id"));
        return ids;
    }

    private static JsonObject joined(Store store, String userId, String courseId) {
        return store.filter("om_course_users", e -> userId.equals(Store.text(e, "userId")) && courseId.equals(Store.text(e, "courseId")))
                .stream().findFirst().orElse(null);
    }

    /** The user's courses with state and the share of coursewares viewed. */
    private static List<JsonObject> myCourses(Store store, JsonObject user, Req req) {
        String state = req.param("state");
        String type = req.param("courseType");
        String name = req.param("courseName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject joined : store.where("om_course_users", "userId", Store.text(user, "id"))) {
            OmBackend.dated(joined);
            JsonObject course = store.find("om_courses", "id", Store.text(joined, "courseId"));
            if (course == null) continue;
            int wares = course.getAsJsonArray("coursewareList").size();
            int viewed = joined.getAsJsonArray("viewedWareIds").size();
            boolean passed = joined.has("passed") && joined.get("passed").getAsBoolean();
            String s = viewed < wares ? "0" : passed || Store.text(course, "examId") == null ? "2" : "1";
            if (state != null && !state.isEmpty() && !state.equals(s)) continue;
            if (type != null && !type.isEmpty() && !type.equals(Store.text(course, "courseType"))) continue;
            if (name != null && !name.isEmpty() && !Store.text(course, "courseName").contains(name)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("courseId", Store.text(course, "id"));
            for (String f : new String[]{"cover", "courseName", "courseType", "section", "classHour", "integral", "requirePost"}) {
                row.addProperty(f, Store.text(course, f));
            }
            row.addProperty("state", s);
            row.addProperty("viewed", (wares == 0 ? 100 : viewed * 100 / wares) + "%");
            row.addProperty("joinTime", Store.text(joined, "joinTime"));
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "joinTime")).reversed());
        return list;
    }

    // ---- questions and scoring ----

    /** The questions of a bank; the right answer (subans) only where the screen shows it (practice, activities). */
    private static List<JsonObject> questions(Store store, String bank, boolean withAnswers) {
        List<JsonObject> list = store.where("om_questions", "bank", bank);
        for (JsonObject q : list) {
            q.remove("bank");
            q.remove("id");
            if (!withAnswers) q.remove("subans");
        }
        return list;
    }

    /** Whether an answer matches a question's stored right answer (multiple choice in any order). */
    static boolean right(JsonObject question, String answer) {
        if (answer == null || answer.trim().isEmpty()) return false;
        String expected = Store.text(question, "subans");
        if ("多选题".equals(Store.text(question, "subName"))) {
            Set<String> a = new HashSet<>(Arrays.asList(answer.replace(",", ";").split(";")));
            Set<String> b = new HashSet<>(Arrays.asList(expected.replace(",", ";").split(";")));
            a.remove("");
            return a.equals(b);
        }
        return expected.equalsIgnoreCase(answer.trim());
    }

    /** The stored question of a bank that a submitted subject stands for (matched by its title). */
    private static JsonObject stored(Store store, String bank, JsonObject subject) {
        String title = Store.text(subject, "subTitle");
        return store.filter("om_questions", q -> (bank == null ? Store.text(q, "bank").startsWith("exam:") : bank.equals(Store.text(q, "bank")))
                && String.valueOf(title).equals(Store.text(q, "subTitle"))).stream().findFirst().orElse(null);
    }

    private static Object practice(Store store, Req req, String bank, String wareId) {
        JsonObject user = user(store, req);
        if (user == null) return expired();
        List<JsonObject> list = questions(store, bank, true);
        if (list.isEmpty()) return reply(FAIL, "暂无练习题", null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wareId", wareId);
        data.put("userId", Store.text(user, "id"));
        data.put("courseWareSubjectsList", list);
        return reply(OK, null, data);
    }

    private static Object practiceResult(Store store, Req req) {
        JsonObject user = user(store, req);
        if (user == null) return expired();
        JsonArray subjects = req.json().getAsJsonArray("courseWareSubjectsList");
        if (subjects == null || subjects.size() == 0) return reply(FAIL, "没有作答的题目", null);
        int correct = 0;
        int error = 0;
        for (JsonElement e : subjects) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject question = store.filter("om_questions", q -> !Store.text(q, "bank").startsWith("exam:") && !Store.text(q, "bank").startsWith("activity:")
                    && String.valueOf(Store.text(subject, "subTitle")).equals(Store.text(q, "subTitle"))).stream().findFirst().orElse(null);
            if (question == null) continue;
            if (right(question, Store.text(subject, "answer"))) {
                correct++;
            } else {
                error++;
                addWrong(store, Store.text(user, "id"), question);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("correct", String.valueOf(correct));
        data.put("error", String.valueOf(error));
        // the share of right answers in percent, as a number ("50.00"): the screen adds the "%"
        data.put("accuracy", String.format(java.util.Locale.ROOT, "%.2f", correct + error == 0 ? 0.0 : correct * 100.0 / (correct + error)));
        return reply(OK, null, data);
    }

    /** What a paper says of itself: time (hours), the score of each kind of question, the user. */
    private static Map<String, Object> paper(JsonObject exam, String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("timeofexam", Store.text(exam, "timeofexam"));
        for (String f : new String[]{"singleChoiceBranch", "multipleChoiceBranch", "completionBranch", "trueOrFalseBranch"}) data.put(f, Store.text(exam, f));
        data.put("userId", userId);
        return data;
    }

    private static int branch(JsonObject exam, String subName) {
        String field = "单选题".equals(subName) ? "singleChoiceBranch" : "多选题".equals(subName) ? "multipleChoiceBranch"
                : "填空题".equals(subName) ? "completionBranch" : "trueOrFalseBranch";
        return Integer.parseInt(Store.text(exam, field));
    }

    private static int timesLeft(Store store, JsonObject exam, String userId) {
        int taken = store.filter("om_exam_records", r -> userId.equals(Store.text(r, "userId")) && Store.text(exam, "id").equals(Store.text(r, "examId"))).size();
        return exam.get("maxTimes").getAsInt() - taken;
    }

    /**
     * Scores a submitted paper against the exam's stored right answers, keeps the exam record (and wrong
     * questions); a pass finishes the course of a course exam and earns its points. countDown is the time the
     * paper had left when handed in ("mm:ss" or "hh:mm:ss", none before its first second): the exam took its
     * time (timeofexam hours) less that, kept in started minutes.
     */
    private static Object examResult(Store store, JsonObject user, JsonArray subjects, String countDown) {
        if (subjects == null || subjects.size() == 0) return reply(FAIL, "没有作答的题目", null);
        JsonObject first = stored(store, null, subjects.get(0).getAsJsonObject());
        if (first == null) return reply(FAIL, "试卷不存在", null);
        String bank = Store.text(first, "bank");
        JsonObject exam = store.find("om_exams", "id", bank.substring("exam:".length()));
        String userId = Store.text(user, "id");
        if (timesLeft(store, exam, userId) <= 0) return reply(FAIL, "考试次数超出限制", null);
        int score = 0;
        int full = 0;
        for (JsonObject question : store.where("om_questions", "bank", bank)) full += branch(exam, Store.text(question, "subName"));
        for (JsonElement e : subjects) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject question = stored(store, bank, subject);
            if (question == null) continue;
            if (right(question, Store.text(subject, "answer"))) score += branch(exam, Store.text(question, "subName"));
            else addWrong(store, userId, question);
        }
        int passline = Integer.parseInt(Store.text(exam, "passline"));
        boolean pass = score >= passline;
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("examId", Store.text(exam, "id"));
        record.addProperty("examName", Store.text(exam, "examName"));
        record.addProperty("attendTime", OmBackend.now());
        record.addProperty("score", String.valueOf(score));
        record.addProperty("totalScore", String.valueOf(full));
        record.addProperty("passline", String.valueOf(passline));
        record.addProperty("isPass", pass ? "0" : "1");
        long used = 0;
        if (countDown != null) {
            long left = 0;
            for (String part : countDown.split(":")) left = left * 60 + Integer.parseInt(part);
            used = Integer.parseInt(Store.text(exam, "timeofexam")) * 3600L - left;
        }
        record.addProperty("duration", (used + 59) / 60 + "分钟");
        store.insert("om_exam_records", "id", record);
        if (pass) {
            JsonObject course = store.find("om_courses", "examId", Store.text(exam, "id"));
            JsonObject joined = course == null ? null : joined(store, userId, Store.text(course, "id"));
            if (joined != null && !joined.get("passed").getAsBoolean()) {
                JsonObject changes = new JsonObject();
                changes.addProperty("passed", true);
                store.update("om_course_users", "id", Store.text(joined, "id"), changes);
                point(store, userId, "完成课程：" + Store.text(course, "courseName"), "0", Integer.parseInt(Store.text(course, "integral")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("flag", pass);
        data.put("score", String.valueOf(score));
        data.put("fullScore", String.valueOf(full));
        data.put("passline", String.valueOf(passline));
        data.put("isExam", timesLeft(store, exam, userId) > 0);
        return reply(OK, null, data);
    }

    // ---- wrong-question book, records and points ----

    private static void addWrong(Store store, String userId, JsonObject question) {
        String questionId = Store.text(question, "id");
        JsonObject open = store.filter("om_wrong_book", w -> userId.equals(Store.text(w, "userId")) && questionId.equals(Store.text(w, "questionId"))
                && !w.get("corrected").getAsBoolean()).stream().findFirst().orElse(null);
        if (open != null) return;
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("questionId", questionId);
        entry.addProperty("courseName", courseName(store, Store.text(question, "bank")));
        entry.addProperty("createTime", OmBackend.now());
        entry.addProperty("corrected", false);
        store.insert("om_wrong_book", "id", entry);
    }

    private static String courseName(Store store, String bank) {
        String id = bank.substring(bank.indexOf(':') + 1);
        for (JsonObject c : store.all("om_courses")) {
            if (bank.startsWith("course:") && id.equals(Store.text(c, "id")) || bank.startsWith("exam:") && id.equals(Store.text(c, "examId"))
                    || bank.startsWith("ware:") && wareIds(c).contains(id)) {
                return Store.text(c, "courseName");
            }
        }
        JsonObject exam = bank.startsWith("exam:") ? store.find("om_exams", "id", id) : null;
        return exam == null ? null : Store.text(exam, "examName");
    }

    private static List<JsonObject> wrongBook(Store store, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : store.filter("om_wrong_book", w -> userId.equals(Store.text(w, "userId")) && !w.get("corrected").getAsBoolean())) {
            OmBackend.dated(w);
            JsonObject q = store.find("om_questions", "id", Store.text(w, "questionId"));
            if (q == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(w, "id"));
            for (String f : new String[]{"subName", "subTitle", "subbody", "subans"}) row.addProperty(f, Store.text(q, f));
            row.addProperty("courseName", Store.text(w, "courseName"));
            row.addProperty("createTime", Store.text(w, "createTime"));
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "createTime")).reversed());
        return list;
    }

    private static List<JsonObject> records(Store store, JsonObject user, Req req) {
        String isPass = req.param("isPass");
        String day = req.param("attendTime");
        String name = req.param("examName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.where("om_exam_records", "userId", Store.text(user, "id"))) {
            OmBackend.dated(r);
            if (isPass != null && !isPass.isEmpty() && !isPass.equals(Store.text(r, "isPass"))) continue;
            if (day != null && !day.isEmpty() && !Store.text(r, "attendTime").startsWith(day)) continue;
            if (name != null && !name.isEmpty() && !Store.text(r, "examName").contains(name)) continue;
            list.add(r);
        }
        list.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "attendTime")).reversed());
        return list;
    }

    private static void point(Store store, String userId, String content, String type, int point) {
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("pointContent", content);
        entry.addProperty("pointType", type);
        entry.addProperty("point", point);
        entry.addProperty("createTime", OmBackend.now());
        store.insert("om_points", "id", entry);
    }

    private static Object pointPage(Store store, Req req, String type) {
        JsonObject user = user(store, req);
        if (user == null) return expired();
        String time = req.param("createTime");
        String content = req.param("pointContent");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.where("om_points", "userId", Store.text(user, "id"))) {
            OmBackend.dated(p);
            if (!type.equals(Store.text(p, "pointType"))) continue;
            if (time != null && !time.isEmpty() && !Store.text(p, "createTime").startsWith(time)) continue;
            if (content != null && !content.isEmpty() && !Store.text(p, "pointContent").contains(content)) continue;
            p.addProperty("point", String.valueOf(p.get("point").getAsInt()));
            list.add(p);
        }
        list.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "createTime")).reversed());
        return reply(OK, null, rows(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
    }

    private static int since(List<JsonObject> list, String field, String day) {
        int n = 0;
        for (JsonObject o : list) if (Store.text(o, field) != null && Store.text(o, field).compareTo(day) >= 0) n++;
        return n;
    }
}
