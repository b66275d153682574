// Stand-in for the app's backend server (a small working replacement, not the real one):
// the endpoint logic behind the sjs/ paths. The catalogue comes from data.json; users and
// their records live in a JSON state file that is rewritten after each change.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the sjs/ paths from a read-only catalogue loaded from the data file and a mutable JSON
 * state loaded from the state file, or copied from the catalogue's seed when that file is absent.
 * call dispatches each path to a handler; handlers needing a user resolve the token through the
 * state's tokens map, throw Refusal for business errors and build list answers with page. sendCode
 * must precede login or changeMobile, and a matched code is removed. Handlers that change state
 * call save, which writes a temp file then moves it over the state file. Non-private instance
 * methods are synchronized, sharing state, codes and uploads under one lock.
 */
final class Backend {

    /** A business error: answered with code 0 and this message. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    /** Replies shown under a comment in commentList; replyList pages the rest. */
    private static final int EMBEDDED_REPLIES = 2;
    /** applyList tab → sjsApplyStatus values. */
    private static final Map<String, List<String>> TABS = new HashMap<>();

    static {
        TABS.put("1", Arrays.asList("1"));
        TABS.put("2", Arrays.asList("2", "4"));
        TABS.put("3", Arrays.asList("5"));
        TABS.put("4", Arrays.asList("7", "8"));
    }

    private final JsonObject data;
    private final Map<Long, JsonObject> companies = new LinkedHashMap<>();
    private final Map<Long, JsonObject> jobs = new LinkedHashMap<>();
    private final File stateFile;
    private final File uploadDir;
    private final JsonObject state;
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Backend(File dataFile, File stateFile) throws IOException {
        data = read(dataFile).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject company = merged(data.getAsJsonObject("companyDefaults"), e.getAsJsonObject());
            companies.put(company.get("pcId").getAsLong(), company);
        }
        Map<String, JsonObject[]> positions = new HashMap<>();
        for (JsonElement group : data.getAsJsonArray("positions")) {
            for (JsonElement leaf : group.getAsJsonObject().getAsJsonArray("sjsDictionaryItemList")) {
                positions.put(str(leaf.getAsJsonObject(), "sjsDictionaryItemName"),
                        new JsonObject[]{group.getAsJsonObject(), leaf.getAsJsonObject()});
            }
        }
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject job = merged(data.getAsJsonObject("jobDefaults"), e.getAsJsonObject());
            JsonObject[] position = positions.get(str(job, "pcjClassificationName"));
            if (position != null) {
                job.addProperty("pcjClassificationId", str(position[1], "sjsDictionaryItemId"));
                job.addProperty("pcjJobClassificationOne", str(position[0], "sjsDictionaryItemName"));
                job.addProperty("pcjJobClassificationTwo", str(position[1], "sjsDictionaryItemName"));
            }
            jobs.put(job.get("pcjId").getAsLong(), job);
        }
        this.stateFile = stateFile;
        uploadDir = new File(stateFile.getAbsoluteFile().getParentFile(), "stub-uploads");
        state = stateFile.isFile() ? read(stateFile).getAsJsonObject() : data.getAsJsonObject("seed").deepCopy();
    }

    /** Answers one sjs/ path; null means the path is unknown. */
    synchronized JsonElement call(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "sjs/user/session/getcode": return sendCode(p);
            case "sjs/user/session/loginbymobile/v2": return login(p);
            case "sjs/userinfo/my": return caller(p);
            case "sjs/userinfo/changemobile/v2": return changeMobile(p);
            case "sjs/userinfo/resume": return resumeOf(caller(p));
            case "sjs/userinfo/updateresume": return updateResume(p);
            case "sjs/user/info/feedback": return record("feedback", p, "sjsFeedbackContent", "content");
            case "sjs/user/act/setsee": return record("setsee", p, "jobId", "jobId");
            case "sjs/index/banner": return data.get("banners");
            case "sjs/job/hotsearch": return data.get("hotSearches");
            case "sjs/job/filter": return data.get("filters");
            case "sjs/job/salaryrange": return data.get("salaryRanges");
            case "sjs/job/hotcity": return data.get("hotCities");
            case "sjs/config/screen": return data.get("positions");
            case "sjs/config/customerphone": return data.get("customerPhone");
            case "sjs/company/chooseindustry": return data.get("industries");
            case "sjs/job/localselection/v2":
            case "sjs/job/list/v2":
            case "sjs/job/homesearch/v2":
            case "sjs/company/jobList": return jobQuery(p);
            case "sjs/company/jobDetail": return jobDetail(p);
            case "sjs/company/selectOne": return company(param(p, "id"));
            case "sjs/company/list": return companyList(p);
            case "sjs/apply/beforeApply/v2": return beforeApply(p);
            case "sjs/apply/doApply/v2": return apply(p);
            case "sjs/apply/applyList/v2": return applyList(p);
            case "sjs/comment/saveComment": return saveComment(p);
            case "sjs/comment/commentList": return commentList(p);
            case "sjs/comment/replyList": return replyList(p);
            case "sjs/comment/saveReply": return saveReply(p);
            case "sjs/comment/personal/replyList": return personalReplies(p);
            case "sjs/message/list": return messageList(p);
            case "sjs/message/jobnotice": return jobNotices(p);
            case "sjs/doc/list": return docList(p);
            default: return null;
        }
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    // ---- account ----

    private JsonElement sendCode(Map<String, String> p) {
        String mobile = param(p, "mobile");
        if (mobile.isEmpty()) {
            throw new Refusal("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return JsonNull.INSTANCE;
    }

    private void checkCode(String mobile, String code) {
        if (mobile.isEmpty() || code == null || !code.trim().equals(codes.get(mobile))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(mobile);
    }

    private JsonElement login(Map<String, String> p) throws IOException {
        String mobile = param(p, "mobile");
        checkCode(mobile, p.get("identifying"));
        JsonObject user = find("users", "poorMobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("poorId", nextId("users", "poorId", 1001));
            user.addProperty("poorMobile", mobile);
            user.addProperty("poorName", "");
            user.addProperty("poorNickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("poorAvatar", "");
            user.addProperty("poorAge", "0");
            user.addProperty("poorCreateDate", now());
            state.getAsJsonArray("users").add(user);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        state.getAsJsonObject("tokens").addProperty(token, id(user));
        save();
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.add("user", user);
        return out;
    }

    private JsonObject caller(Map<String, String> p) {
        JsonElement userId = state.getAsJsonObject("tokens").get(param(p, "token"));
        JsonObject user = userId == null ? null : find("users", "poorId", userId.getAsString());
        if (user == null) {
            throw new Refusal("请先登录");
        }
        return user;
    }

    /** The user id behind an upload token, or null when the token is unknown. */
    synchronized Long tokenUser(String token) {
        JsonElement userId = state.getAsJsonObject("tokens").get(token == null ? "" : token);
        return userId == null ? null : userId.getAsLong();
    }

    private JsonElement changeMobile(Map<String, String> p) throws IOException {
        JsonObject me = caller(p);
        String mobile = param(p, "newMobile");
        checkCode(mobile, p.get("identifying"));
        JsonObject owner = find("users", "poorMobile", mobile);
        if (owner != null && owner != me) {
            throw new Refusal("该手机号已被注册");
        }
        me.addProperty("poorMobile", mobile);
        save();
        return JsonNull.INSTANCE;
    }

    private JsonObject resumeOf(JsonObject user) throws IOException {
        JsonObject resumes = state.getAsJsonObject("resumes");
        JsonObject resume = resumes.getAsJsonObject(str(user, "poorId"));
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("poorResumeId", 2000 + id(user)); // one resume per user
            resume.addProperty("poorResumePoorId", id(user));
            resume.addProperty("poorResumeName", str(user, "poorName"));
            resume.addProperty("poorResumePhone", str(user, "poorMobile"));
            resume.addProperty("poorResumeAvatar", str(user, "poorAvatar"));
            resume.addProperty("poorResumeGender", "0".equals(str(user, "poorGender")) ? 0 : 1);
            resume.addProperty("insertTime", now());
            resumes.add(str(user, "poorId"), resume);
            save();
        }
        return resume;
    }

    private JsonElement updateResume(Map<String, String> p) throws IOException {
        JsonObject me = caller(p);
        JsonObject resume = resumeOf(me);
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey();
            if (!key.startsWith("poorResume") || key.equals("poorResumeId") || key.equals("poorResumePoorId")) {
                continue;
            }
            if (key.equals("poorResumeGender") || key.equals("poorResumeIdentity")) {
                resume.addProperty(key, (int) number(e.getValue()));
            } else {
                resume.addProperty(key, e.getValue());
            }
        }
        resume.addProperty("updateTime", now());
        if (p.containsKey("poorResumeName")) {
            me.addProperty("poorName", p.get("poorResumeName"));
        }
        if (p.containsKey("poorResumeAvatar")) {
            me.addProperty("poorAvatar", p.get("poorResumeAvatar"));
        }
        save();
        return JsonNull.INSTANCE;
    }

    /** Appends {userId, field: param, time} to a state list (feedback, setsee). */
    private JsonElement record(String list, Map<String, String> p, String param, String field) throws IOException {
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", id(caller(p)));
        entry.addProperty(field, param(p, param));
        entry.addProperty("time", now());
        state.getAsJsonArray(list).add(entry);
        save();
        return JsonNull.INSTANCE;
    }

    // ---- jobs and companies ----

    private JsonElement jobQuery(Map<String, String> p) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            if (jobMatches(job, p)) {
                hits.add(job);
            }
        }
        String sort = param(p, "sort.sortType");
        final double lat = decimal(p.get("lat"));
        final double lng = decimal(p.get("lng"));
        if (sort.equals("1") && (lat != 0 || lng != 0)) {
            hits.sort(Comparator.comparingDouble((JsonObject j) ->
                    distance(lat, lng, decimal(str(j, "pcjJobLocLat")), decimal(str(j, "pcjJobLocLng")))));
        } else if (sort.equals("2")) {
            hits.sort(Comparator.comparingDouble((JsonObject j) -> -salary(j)[1]));
        } else if (sort.equals("3")) {
            hits.sort(Comparator.comparing((JsonObject j) -> str(j, "pcjReleaseTime")).reversed());
        }
        return page(hits, p);
    }

    private boolean jobMatches(JsonObject job, Map<String, String> p) {
        String city = p.containsKey("city") ? p.get("city") : p.get("jobCity");
        String companyId = p.get("companyId");
        String keyWords = param(p, "keyWords");
        String company = str(companies.get(job.get("pcjPcId").getAsLong()), "pcName");
        String position = param(p, "position");
        double[] range = range(param(p, "salaryRange"));
        double[] salary = salary(job);
        return loose(str(job, "jobCity"), city) && loose(str(job, "jobProvince"), p.get("province"))
                && loose(str(job, "jobArea"), p.get("area"))
                && (companyId == null || str(job, "pcjPcId").equals(companyId))
                && (keyWords.isEmpty() || (str(job, "pcjName") + str(job, "jobContent") + str(job, "jobTag")
                        + str(job, "pcjClassificationName") + company).contains(keyWords))
                && (position.isEmpty() || Arrays.stream(position.split(",")).anyMatch(one -> one.equals(str(job, "pcjClassificationName"))
                        || one.equals(str(job, "pcjJobClassificationOne")) || str(job, "pcjName").contains(one)))
                && (range == null || (salary[1] >= range[0] && salary[0] <= range[1]))
                && attribute(job, "jobWelfare", 0, p.get("filter.jobWelfare"))
                && attribute(job, "jobShifts", 1, p.get("filter.jobShifts"))
                && gender(job, p.get("filter.sexRequired"));
    }

    /** Loose place match: empty wants match all; a trailing 省/市/区/县 is ignored. */
    private static boolean loose(String value, String want) {
        String a = value.replaceAll("[省市区县]$", "");
        String b = want == null ? "" : want.trim().replaceAll("[省市区县]$", "");
        return b.isEmpty() || (!a.isEmpty() && (a.contains(b) || b.contains(a)));
    }

    /** True when the value is empty, "0" or the first ("不限") option of the filter group. */
    private boolean anyOption(int group, String value) {
        JsonArray options = data.getAsJsonArray("filters").get(group).getAsJsonObject().getAsJsonArray("value");
        return value == null || value.isEmpty() || value.equals("0")
                || value.equals(str(options.get(0).getAsJsonObject(), "sjsDictionaryItemValue"));
    }

    private boolean attribute(JsonObject job, String key, int group, String value) {
        return anyOption(group, value) || Arrays.asList(str(job, key).split(",")).contains(value);
    }

    /** filter.sexRequired 1 = 男, 2 = 女; jobGenderLimit 0 = 限女, 1 = 限男, 2 = 不限. */
    private boolean gender(JsonObject job, String value) {
        String limit = str(job, "jobGenderLimit");
        return anyOption(2, value) || limit.equals("2") || limit.equals(value.equals("1") ? "1" : "0");
    }

    /** The job's pay as a monthly {low, high}; day rates count 22 working days. */
    private static double[] salary(JsonObject job) {
        List<Double> numbers = numbers(str(job, "jobSalary"));
        double factor = str(job, "jobSalaryUnit").equals("1") ? 22 : 1;
        return numbers.isEmpty() ? new double[]{0, 0}
                : new double[]{numbers.get(0) * factor, numbers.get(numbers.size() - 1) * factor};
    }

    /** Parses "3000-5000", "8000以上" or "3000以下"; null (no filter) when there is no number. */
    private static double[] range(String value) {
        List<Double> numbers = numbers(value);
        if (numbers.isEmpty()) {
            return null;
        }
        if (value.contains("以下")) {
            return new double[]{0, numbers.get(0)};
        }
        return new double[]{numbers.get(0), numbers.size() > 1 ? numbers.get(1) : Double.MAX_VALUE};
    }

    private JsonElement jobDetail(Map<String, String> p) {
        JsonObject job = jobs.get((long) number(p.get("id")));
        if (job == null) {
            throw new Refusal("职位不存在");
        }
        JsonObject out = new JsonObject();
        out.add("company", companies.get(job.get("pcjPcId").getAsLong()));
        out.add("jobdetail", job);
        return out;
    }

    private JsonObject company(String id) {
        JsonObject company = companies.get((long) number(id));
        if (company == null) {
            throw new Refusal("企业不存在");
        }
        return company;
    }

    private JsonElement companyList(Map<String, String> p) {
        String keywords = param(p, "keywords");
        List<String> industries = Arrays.asList(param(p, "industryIds").split(","));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject company : companies.values()) {
            JsonObject row = company.deepCopy();
            JsonArray jobList = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject job : jobs.values()) {
                if (job.get("pcjPcId").equals(company.get("pcId"))) {
                    jobList.add(job);
                    names.add(str(job, "pcjName"));
                }
            }
            row.add("poorCompanyJobList", jobList);
            row.addProperty("jobString", String.join("、", names));
            row.addProperty("totalComment", select("comments", "companyId", str(company, "pcId")).size());
            String text = str(row, "pcName") + str(row, "pcDesc") + str(row, "pcAddress") + str(row, "pcLabel") + str(row, "jobString");
            if (text.contains(keywords) && (industries.contains("") || industries.contains(str(row, "pcIndustry")))) {
                hits.add(row);
            }
        }
        final double lat = decimal(p.get("lat"));
        final double lng = decimal(p.get("lng"));
        if (lat != 0 || lng != 0) {
            hits.sort(Comparator.comparingDouble((JsonObject c) -> distance(lat, lng, decimal(str(c, "lat")), decimal(str(c, "lng")))));
        }
        return page(hits, p).get("rows");
    }

    // ---- applications ----

    private JsonObject application(JsonObject user, String jobId) {
        for (JsonObject a : select("applies", "sjsApplyUserId", str(user, "poorId"))) {
            if (str(a, "sjsApplyJobId").equals(jobId)) {
                return a;
            }
        }
        return null;
    }

    private JsonElement beforeApply(Map<String, String> p) {
        JsonObject application = application(caller(p), param(p, "jobId"));
        JsonObject out = new JsonObject();
        out.addProperty("status", application == null ? 0 : application.get("sjsApplyStatus").getAsInt());
        return out;
    }

    private JsonElement apply(Map<String, String> p) throws IOException {
        JsonObject me = caller(p);
        JsonObject job = jobs.get((long) number(p.get("jobId")));
        if (job == null) {
            throw new Refusal("职位不存在");
        }
        if (application(me, str(job, "pcjId")) != null) {
            throw new Refusal("您已报名");
        }
        JsonObject a = new JsonObject();
        a.addProperty("sjsApplyId", nextId("applies", "sjsApplyId", 5001));
        a.addProperty("sjsApplyUserId", id(me));
        a.addProperty("sjsApplyJobId", job.get("pcjId").getAsLong());
        a.addProperty("sjsApplyStatus", 1);
        a.addProperty("sjsApplyArriveStatus", 0);
        a.addProperty("sjsApplyTime", now());
        a.addProperty("applyTime", now());
        state.getAsJsonArray("applies").add(a);
        save();
        return JsonNull.INSTANCE;
    }

    private JsonElement applyList(Map<String, String> p) {
        String tab = param(p, "status");
        List<String> statuses = tab.isEmpty() ? null : TABS.containsKey(tab) ? TABS.get(tab) : Arrays.asList(tab);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestFirst(select("applies", "sjsApplyUserId", str(caller(p), "poorId")), "sjsApplyTime")) {
            if (statuses == null || statuses.contains(str(a, "sjsApplyStatus"))) {
                JsonObject row = a.deepCopy();
                JsonObject job = jobs.get(a.get("sjsApplyJobId").getAsLong()).deepCopy();
                job.add("poorCompany", companies.get(job.get("pcjPcId").getAsLong()));
                row.add("poorCompanyJobDTO", job);
                rows.add(row);
            }
        }
        return page(rows, p);
    }

    // ---- comments and replies ----

    private JsonElement saveComment(Map<String, String> p) throws IOException {
        JsonObject me = caller(p);
        JsonObject company = company(p.get("companyId"));
        int star = (int) number(p.get("star"));
        JsonObject c = new JsonObject();
        c.addProperty("cId", nextId("comments", "cId", 8001));
        c.add("companyId", company.get("pcId"));
        c.addProperty("userId", id(me));
        c.addProperty("userName", displayName(me));
        c.addProperty("userPhoto", str(me, "poorAvatar"));
        c.addProperty("star", star);
        c.addProperty("content", param(p, "content"));
        c.addProperty("commentTime", now());
        state.getAsJsonArray("comments").add(c);
        JsonObject application = find("applies", "sjsApplyId", param(p, "applyId"));
        if (application != null && str(application, "sjsApplyUserId").equals(str(me, "poorId"))) {
            application.addProperty("sjsApplyStatus", 7);
            application.addProperty("sjsApplyAppraiseStar", String.valueOf(star));
            application.addProperty("statusChangeTime", now());
        }
        save();
        return JsonNull.INSTANCE;
    }

    private JsonElement commentList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : newestFirst(select("comments", "companyId", param(p, "companyId")), "commentTime")) {
            JsonObject row = c.deepCopy();
            JsonArray replies = new JsonArray();
            for (JsonObject r : select("replies", "commentId", str(c, "cId"))) {
                if (replies.size() < EMBEDDED_REPLIES) {
                    replies.add(r);
                }
            }
            row.add("commentReplyList", replies);
            rows.add(row);
        }
        return page(rows, p);
    }

    private JsonElement replyList(Map<String, String> p) {
        List<JsonObject> replies = select("replies", "commentId", param(p, "commentId"));
        int rows = Math.max(1, (int) number(param(p, "rows", "4")));
        int from = EMBEDDED_REPLIES + (Math.max(1, (int) number(param(p, "page", "1"))) - 1) * rows;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(replies.size(), from + rows); i++) {
            out.add(replies.get(i));
        }
        return out;
    }

    private JsonElement saveReply(Map<String, String> p) throws IOException {
        JsonObject me = caller(p);
        if (find("comments", "cId", param(p, "commentId")) == null) {
            throw new Refusal("评论不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("commentId", (long) number(p.get("commentId")));
        r.addProperty("replyId", id(me));
        r.addProperty("replyName", displayName(me));
        r.addProperty("replyPhoto", str(me, "poorAvatar"));
        r.addProperty("replyContent", param(p, "replyContent"));
        r.addProperty("replyToId", (long) number(p.get("replyToId")));
        r.addProperty("replyToName", param(p, "replyToName"));
        r.addProperty("replyToPhoto", param(p, "replyToPhoto"));
        r.addProperty("replyToContent", param(p, "replyToContent"));
        r.addProperty("replyTime", now());
        r.addProperty("replyRead", 0);
        state.getAsJsonArray("replies").add(r);
        save();
        return JsonNull.INSTANCE;
    }

    /** flag 0: replies to the caller (fetching marks them read); flag 1: replies the caller wrote. */
    private JsonElement personalReplies(Map<String, String> p) throws IOException {
        boolean toMe = !param(p, "flag").equals("1");
        List<JsonObject> mine = newestFirst(select("replies", toMe ? "replyToId" : "replyId", str(caller(p), "poorId")), "replyTime");
        JsonObject out = page(mine, p);
        if (toMe) {
            markRead(mine, "replyRead");
        }
        return out;
    }

    // ---- messages and documents ----

    private JsonElement messageList(Map<String, String> p) {
        String me = str(caller(p), "poorId");
        JsonObject notice = firstUnread(newestFirst(select("notices", "jtUserId", me), "jtCreateDate"), "jtIsRead");
        JsonObject reply = firstUnread(newestFirst(select("replies", "replyToId", me), "replyTime"), "replyRead");
        JsonArray out = new JsonArray();
        out.add(message(0, "工作通知", "/img/msg_job.png", notice == null ? null : str(notice, "jtCreateDate"), str(notice, "jtContent")));
        out.add(message(1, "系统通知", "/img/msg_system.png", null, null));
        out.add(message(2, "评论回复", "/img/msg_comment.png", reply == null ? null : str(reply, "replyTime"),
                str(reply, "replyName") + "：" + str(reply, "replyContent")));
        return out;
    }

    private static JsonObject message(int type, String name, String logo, String time, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgType", type);
        m.addProperty("msgTypeName", name);
        m.addProperty("msgLogo", logo);
        if (time == null) {
            m.add("obj", JsonNull.INSTANCE);
        } else {
            JsonObject obj = new JsonObject();
            obj.addProperty("time", time);
            obj.addProperty("content", content);
            m.add("obj", obj);
        }
        return m;
    }

    private JsonElement jobNotices(Map<String, String> p) throws IOException {
        List<JsonObject> notices = newestFirst(select("notices", "jtUserId", str(caller(p), "poorId")), "jtCreateDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : notices) {
            JsonObject row = n.deepCopy();
            JsonObject job = jobs.get(n.get("jtJobId").getAsLong());
            JsonObject company = companies.get(n.get("jtCompanyId").getAsLong());
            row.addProperty("jtCompanyName", str(company, "pcName"));
            row.addProperty("jtCompanyLogo", str(company, "pcLogo"));
            row.addProperty("address", str(job, "jobAddress"));
            row.addProperty("lat", str(job, "pcjJobLocLat"));
            row.addProperty("lng", str(job, "pcjJobLocLng"));
            rows.add(row);
        }
        JsonObject out = page(rows, p);
        markRead(notices, "jtIsRead");
        return out;
    }

    private JsonElement docList(Map<String, String> p) {
        caller(p);
        String type = param(p, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement doc : data.getAsJsonArray("docs")) {
            if (type.isEmpty() || str(doc.getAsJsonObject(), "nfType").equals(type)) {
                rows.add(doc.getAsJsonObject());
            }
        }
        return page(newestFirst(rows, "nfCreateDate"), p);
    }

    /** The document for the portal page, or null. */
    synchronized JsonObject doc(String nfId) {
        for (JsonElement doc : data.getAsJsonArray("docs")) {
            if (str(doc.getAsJsonObject(), "nfId").equals(nfId)) {
                return doc.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- uploads ----

    /** Stores an upload and returns its file name (id.jpg). */
    synchronized String storeUpload(long userId, String originalName, byte[] bytes) throws IOException {
        JsonObject uploads = state.getAsJsonObject("uploads");
        String name = (uploads.size() + 1) + ".jpg";
        if (!uploadDir.isDirectory() && !uploadDir.mkdirs()) {
            throw new IOException("cannot create " + uploadDir);
        }
        Files.write(new File(uploadDir, name).toPath(), bytes);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("originalName", originalName);
        entry.addProperty("size", bytes.length);
        entry.addProperty("time", now());
        uploads.add(name, entry);
        save();
        return name;
    }

    /** The bytes of a stored upload, or null. */
    synchronized byte[] upload(String name) throws IOException {
        File file = new File(uploadDir, name);
        return state.getAsJsonObject("uploads").has(name) && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    // ---- helpers ----

    private static JsonElement read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private void save() throws IOException {
        File dir = stateFile.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File tmp = new File(dir, stateFile.getName() + ".tmp");
        Files.write(tmp.toPath(), GSON.toJson(state).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static JsonObject merged(JsonObject defaults, JsonObject values) {
        JsonObject out = defaults.deepCopy();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    /** {total, rows} for the requested page (page from 1, rows = page size, default 20). */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int rows = Math.max(1, (int) number(param(p, "rows", "20")));
        int from = (Math.max(1, (int) number(param(p, "page", "1"))) - 1) * rows;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + rows); i++) {
            out.add(all.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.add("rows", out);
        return result;
    }

    /** State records whose field equals the value, in stored order. */
    private List<JsonObject> select(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject find(String list, String field, String value) {
        List<JsonObject> hits = select(list, field, value);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private long nextId(String list, String field, long first) {
        long max = first - 1;
        for (JsonElement e : state.getAsJsonArray(list)) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }

    /** Sorted by the time field, newest first; later-stored records first on equal times. */
    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeField) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, timeField)).reversed());
        return out;
    }

    private static JsonObject firstUnread(List<JsonObject> list, String readField) {
        for (JsonObject o : list) {
            if (str(o, readField).equals("0")) {
                return o;
            }
        }
        return null;
    }

    private void markRead(List<JsonObject> list, String readField) throws IOException {
        if (firstUnread(list, readField) != null) {
            for (JsonObject o : list) {
                o.addProperty(readField, 1);
            }
            save();
        }
    }

    private static String displayName(JsonObject user) {
        for (String key : new String[]{"poorName", "poorNickName", "poorMobile"}) {
            if (!str(user, key).isEmpty()) {
                return str(user, key);
            }
        }
        return "";
    }

    private static long id(JsonObject user) {
        return user.get("poorId").getAsLong();
    }

    /** A field as text ("" when absent); whole numbers print without ".0". */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : e.getAsString();
        }
        return e.getAsString();
    }

    private static String param(Map<String, String> p, String key) {
        return param(p, key, "");
    }

    private static String param(Map<String, String> p, String key, String fallback) {
        String value = p.get(key);
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    /** The first number in the text, 0 when there is none. */
    private static double number(String text) {
        List<Double> numbers = numbers(text == null ? "" : text);
        return numbers.isEmpty() ? 0 : numbers.get(0);
    }

    /** A signed decimal such as a latitude, 0 when missing or unreadable. */
    private static double decimal(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Double> numbers(String text) {
        List<Double> out = new ArrayList<>();
        Matcher m = NUMBER.matcher(text);
        while (m.find()) {
            out.add(Double.parseDouble(m.group()));
        }
        return out;
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
