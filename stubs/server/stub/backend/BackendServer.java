// Stand-in for the app's backend (HttpManager.baseUrl): JSON API, chat SSE stream and served files, in memory on 127.0.0.1.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tests (and the start script) run it in-process, point HttpManager.baseUrl at start()'s URL and stop() it after.
 * Replies are always HTTP 200 with {"code","msg","data"}; data is always an object. State is per user and lives in memory.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String MARKS = "⓵⓶⓷⓸⓹⓺⓻⓼⓽⓾";
    private static final int STEP_MS = 150;   // pause between the events of a streamed answer, so a stop-chat can land
    private static final int PIECE = 16;      // characters per event
    /**
     * The base URL carries a path: the JDK server refuses request targets that start with "//", and the app's
     * SSE URL (baseUrl + "/v1/qa/search") would start so under a bare "http://host:port/".
     */
    private static final String PREFIX = "/api/";

    private final SecureRandom rnd = new SecureRandom();
    private final String raw;
    private JsonObject data;
    private HttpServer server;
    private ExecutorService pool;
    private int seq = 1000;   // ids of users, sessions, answers, learning records, orders
    private long tick;        // order of learning-record changes
    private int publishedVersion;
    private JsonArray fileCourses;   // the data file's courses once setCourseCount has changed them

    private final Map<String, User> users = new HashMap<>();      // by phone
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();    // phone -> code waiting to be used
    private final Map<String, String> sent = new HashMap<>();     // phone -> last code sent

    private static class User {
        int id, freeQa, subType = 1;
        String userId, phone, registered;
        LocalDateTime subStart, subEnd;
        final LinkedHashSet<Integer> myCourses = new LinkedHashSet<>();
        final Set<Integer> bought = new HashSet<>(), read = new HashSet<>();
        final LinkedHashSet<String> collected = new LinkedHashSet<>();
        final Map<Integer, Integer> records = new HashMap<>();           // course id -> learning_record_id
        final Map<Integer, Detail> details = new HashMap<>();            // chapter id -> detail
        final LinkedHashMap<Integer, Session> sessions = new LinkedHashMap<>();
        final Map<Integer, Answer> answers = new HashMap<>();            // history id -> answer
        JsonObject lastOrder;
    }

    private static class Detail {
        int id, courseId, chapterId, playTime, finished;
        long touched;
    }

    private static class Session {
        int id;
        String topic, updateAt;
        long touched;
        final List<Answer> answers = new ArrayList<>();
    }

    private static class Answer {
        int id;
        String question;
        final StringBuilder text = new StringBuilder();
        final List<String> docs = new ArrayList<>();   // chuck ids; reference_no = index + 1
        volatile boolean stopped;
    }

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stub/backend/data.json not on the classpath", e);
        }
        data = JsonParser.parseString(raw).getAsJsonObject();
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL for HttpManager.baseUrl: "http://127.0.0.1:PORT/api/". */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
        data = JsonParser.parseString(raw.replace("{base}", base)).getAsJsonObject();
        return base;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    // ---- test hooks: state no app call may set ----

    /** The last SMS code "sent" to this phone (send-message or send-verify-code), or null. */
    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    /** Registers the phone if needed and returns a fresh token for it, as a finished SMS login would. */
    public synchronized String login(String phone) {
        return newToken(user(phone));
    }

    /** Makes the user a member whose membership ends daysLeft days from now (0 or less: already expired). */
    public synchronized void setMember(String phone, int daysLeft) {
        User u = user(phone);
        u.subType = 2;
        u.subStart = LocalDateTime.now().minusDays(1);
        u.subEnd = LocalDateTime.now().plusDays(daysLeft);
    }

    public synchronized void buyCourse(String phone, int courseId) {
        user(phone).bought.add(courseId);
    }

    /** Resizes the catalogue to count courses: the data file's first ones, then copies of them with new ids (0 empties it). */
    public synchronized void setCourseCount(int count) {
        if (fileCourses == null) fileCourses = data.getAsJsonArray("courses");
        JsonArray resized = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject c = fileCourses.get(i % fileCourses.size()).getAsJsonObject().deepCopy();
            if (i >= fileCourses.size()) c.addProperty("id", ++seq);
            resized.add(c);
        }
        data.add("courses", resized);
    }

    public synchronized void setFreeQuestions(String phone, int count) {
        user(phone).freeQa = count;
    }

    /** Publishes a newer app version: get-last-version then answers this version_code. */
    public synchronized void publishVersion(int versionCode) {
        publishedVersion = versionCode;
    }

    /** The last order/generate request the user made, with the order number and amount, as JSON; null if none. */
    public synchronized String lastOrder(String phone) {
        User u = users.get(phone);
        return u == null || u.lastOrder == null ? null : GSON.toJson(u.lastOrder);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // The app asks for baseUrl + "/v1/qa/search", i.e. "/api//v1/qa/search": empty segments are dropped here.
            String path = uri.getRawPath().replaceAll("/+", "/");
            if (path.startsWith(PREFIX)) path = path.substring(PREFIX.length() - 1);
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> query = form(uri.getRawQuery());
            JsonObject body = body(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (path.equals("/v1/qa/search")) {
                search(ex, body, auth);
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = api(path, query, body, auth);
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
            byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] bytes = GSON.toJson(env(500, "服务器错误", new JsonObject())).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, Map<String, String> q, JsonObject b, String auth) {
        switch (path) {
            case "/v1/user/send-message":
                return sendCode(str(b, "mobile"), null);
            case "/v1/user/login-by-message": {
                String phone = str(b, "mobile"), code = str(b, "code");
                if (code.isEmpty() || !code.equals(codes.get(phone))) return env(400, "验证码错误", new JsonObject());
                codes.remove(phone);
                User u = user(phone);
                return ok(obj("token", newToken(u), "user_id", u.userId));
            }
        }
        User u = tokens.get(token(auth));
        if (u == null) return env(100008, "登录已失效，请重新登录", new JsonObject());
        switch (path) {
            // users
            case "/v1/user/get-user-info":
                return ok(userJson(u));
            case "/v1/user/send-verify-code":
                return sendCode(str(b, "mobile"), u);
            case "/v1/user/update-mobile": {
                String phone = str(b, "mobile"), code = str(b, "code");
                if (code.isEmpty() || !code.equals(codes.get(phone))) return env(400, "验证码错误", new JsonObject());
                User other = users.get(phone);
                if (other != null && other != u) return env(400, "该手机号已绑定其他账号", new JsonObject());
                codes.remove(phone);
                users.remove(u.phone);
                u.phone = phone;
                users.put(phone, u);
                return ok(new JsonObject());
            }
            case "/v1/user/delete-account":
                users.remove(u.phone);
                tokens.values().removeIf(x -> x == u);
                return ok(new JsonObject());
            // courses
            case "/v1/courses/list": {
                int type = num(q.get("course_type")), page = Math.max(1, num(q.get("page"))), size = num(q.get("page_size"));
                if (size <= 0) size = 20;
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement c : data.getAsJsonArray("courses")) {
                    JsonObject course = c.getAsJsonObject();
                    if (type == 0 || course.get("course_type").getAsInt() == type) all.add(courseJson(course, u, false));
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
                return ok(obj("list", list, "total", all.size(), "page", page, "page_size", size));
            }
            case "/v1/courses/detail": {
                JsonObject c = course(num(q.get("id")));
                return c == null ? env(400, "课程不存在", new JsonObject()) : ok(obj("course", courseJson(c, u, true)));
            }
            case "/v1/user/add-course": {
                int id = num(b, "course_id");
                if (course(id) == null) return env(400, "课程不存在", new JsonObject());
                u.myCourses.remove(id);   // the latest learnt comes first
                u.myCourses.add(id);
                return ok(new JsonObject());
            }
            case "/v1/user/get-my-course": {
                JsonArray list = new JsonArray();
                List<Integer> ids = new ArrayList<>(u.myCourses);
                Collections.reverse(ids);
                for (int id : ids) list.add(courseJson(course(id), u, false));
                return ok(obj("data", list));
            }
            case "/v1/learning-record/detail": {
                int courseId = num(q.get("course_id")), chapterId = num(q.get("chapter_id"));
                if (chapter(courseId, chapterId) == null) return env(400, "课程章节不存在", new JsonObject());
                Detail d = u.details.get(chapterId);
                return ok(obj("id", d == null ? 0 : d.id, "learning_record_id", u.records.getOrDefault(courseId, 0),
                        "course_id", courseId, "chapter_id", chapterId,
                        "play_time", d == null ? 0 : d.playTime, "is_finished", d == null ? 0 : d.finished));
            }
            case "/v1/learning-record/detail/save": {   // upsert: the app repeats it until the first reply
                int courseId = num(b, "course_id"), chapterId = num(b, "chapter_id");
                if (chapter(courseId, chapterId) == null) return env(400, "课程章节不存在", new JsonObject());
                int record = u.records.computeIfAbsent(courseId, k -> ++seq);
                Detail d = u.details.computeIfAbsent(chapterId, k -> new Detail());
                if (d.id == 0) d.id = ++seq;
                d.courseId = courseId;
                d.chapterId = chapterId;
                d.playTime = Math.max(0, num(b, "play_time"));
                d.finished = num(b, "is_finished");
                d.touched = ++tick;
                return ok(obj("learning_record_detail_id", d.id, "learning_record_id", record));
            }
            case "/v1/learning-record/detail/update": {
                int id = num(b, "learning_record_detail_id");
                for (Detail d : u.details.values()) {
                    if (d.id != id) continue;
                    d.playTime = Math.max(0, num(b, "play_time"));
                    d.finished = num(b, "is_finished");
                    d.touched = ++tick;
                    return ok(new JsonObject());
                }
                return env(400, "学习记录不存在", new JsonObject());
            }
            case "/v1/learning-record/recent": {
                int courseId = num(q.get("course_id"));
                Detail last = null;
                for (Detail d : u.details.values()) {
                    if (d.courseId == courseId && (last == null || d.touched > last.touched)) last = d;
                }
                return ok(obj("course_id", courseId, "chapter_id", last == null ? 0 : last.chapterId,
                        "play_time", last == null ? 0 : last.playTime));
            }
            // orders: placed only; no payment result reaches the server, so no membership or purchase follows
            case "/v1/order/generate":
                return order(u, b);
            // notices
            case "/v1/user/get-notification": {
                JsonArray list = new JsonArray();
                for (JsonElement n : data.getAsJsonArray("notices")) {
                    if (!u.read.contains(n.getAsJsonObject().get("id").getAsInt())) list.add(n.deepCopy());
                }
                return ok(obj("data", list));
            }
            case "/v1/user/read-notification": {
                int id = num(b, "notification_id");
                for (JsonElement n : data.getAsJsonArray("notices")) {
                    if (n.getAsJsonObject().get("id").getAsInt() == id) {
                        u.read.add(id);
                        return ok(new JsonObject());
                    }
                }
                return env(400, "通知不存在", new JsonObject());
            }
            case "/v1/version/get-last-version": {
                JsonObject version = data.getAsJsonObject("version").deepCopy();
                if (publishedVersion > 0) version.addProperty("version_code", publishedVersion);
                return ok(version);
            }
            // questions and answers
            case "/v1/qa/get-history": {
                List<Session> list = new ArrayList<>(u.sessions.values());
                list.sort((x, y) -> Long.compare(x.touched, y.touched));   // oldest first: the app reverses it
                JsonArray arr = new JsonArray();
                for (Session s : list) arr.add(obj("session_id", s.id, "chat_topic", s.topic, "update_at", s.updateAt));
                return ok(obj("data", arr));
            }
            case "/v1/qa/get-history-detail": {
                Session s = u.sessions.get(num(b, "session_id"));
                if (s == null) return env(400, "会话不存在", new JsonObject());
                JsonArray arr = new JsonArray();
                for (Answer a : s.answers) {
                    arr.add(obj("id", a.id * 2 - 1, "self", 1, "message", a.question, "history_id", a.id,
                            "is_search", 0, "reference_no", new JsonArray()));
                    arr.add(obj("id", a.id * 2, "self", 0, "message", a.text.toString(), "history_id", a.id,
                            "is_search", a.docs.isEmpty() ? 0 : 1, "reference_no", marks(a)));
                }
                return ok(obj("data", arr));
            }
            case "/v1/qa/rename-chat-topic": {
                Session s = u.sessions.get(num(b, "session_id"));
                String topic = str(b, "new_topic").trim();
                if (s == null) return env(400, "会话不存在", new JsonObject());
                if (topic.isEmpty()) return env(400, "名称不能为空", new JsonObject());
                s.topic = topic;
                return ok(new JsonObject());
            }
            case "/v1/qa/delete-current-session": {
                Session s = u.sessions.remove(num(b, "session_id"));
                if (s == null) return env(400, "会话不存在", new JsonObject());
                for (Answer a : s.answers) {
                    a.stopped = true;
                    u.answers.remove(a.id);
                }
                return ok(new JsonObject());
            }
            case "/v1/qa/get-retrieval-docs":
            case "/v1/qa/get-position-doc": {
                Answer a = u.answers.get(num(b, "history_id"));
                if (a == null) return env(400, "记录不存在", new JsonObject());
                Set<Integer> wanted = new HashSet<>();
                if (b.has("reference_no") && b.get("reference_no").isJsonArray()) {
                    for (JsonElement e : b.getAsJsonArray("reference_no")) wanted.add(e.getAsInt());
                }
                JsonArray arr = new JsonArray();
                for (int i = 0; i < a.docs.size(); i++) {
                    if (path.endsWith("get-retrieval-docs") || wanted.contains(i + 1)) arr.add(docJson(u, a.docs.get(i), i + 1));
                }
                return ok(obj("data", arr));
            }
            case "/v1/qa/change-collection-status": {
                String chuck = str(b, "chuck_id");
                int action = num(b, "action");
                if (doc(chuck) == null) return env(400, "文档不存在", new JsonObject());
                if (action == 1) u.collected.add(chuck);
                else if (action == 0) u.collected.remove(chuck);
                else return env(400, "参数错误", new JsonObject());
                return ok(obj("is_collected", action));
            }
            case "/v1/qa/get-collection-info": {
                List<String> ids = new ArrayList<>(u.collected);
                Collections.reverse(ids);   // the latest collected comes first
                JsonArray arr = new JsonArray();
                for (String id : ids) arr.add(docJson(u, id, 0));
                return ok(obj("collection_info", arr, "total", arr.size()));
            }
            case "/v1/qa/stop-chat": {
                Answer a = u.answers.get(num(b, "history_id"));
                if (a != null) a.stopped = true;
                return ok(new JsonObject());
            }
            default:
                return env(404, "接口不存在", new JsonObject());
        }
    }

    private JsonObject sendCode(String phone, User binding) {
        if (!phone.matches("1\\d{10}")) return env(400, "请输入正确的手机号", new JsonObject());
        User other = users.get(phone);
        if (binding != null && other != null && other != binding) return env(400, "该手机号已绑定其他账号", new JsonObject());
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone, code);
        sent.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
        return ok(new JsonObject());
    }

    private JsonObject order(User u, JsonObject b) {
        int type = num(b, "order_type"), courseId = num(b, "course_id"), sub = num(b, "subscription_type"), pay = num(b, "pay_method");
        int amount;
        String subject;
        if (type == 1) {
            JsonObject c = course(courseId);
            if (c == null) return env(400, "课程不存在", new JsonObject());
            if (u.bought.contains(courseId)) return env(400, "已购买该课程", new JsonObject());
            amount = c.get("price").getAsInt();
            subject = c.get("title").getAsString();
        } else if (type == 2) {
            JsonElement price = data.getAsJsonObject("membership_prices").get(String.valueOf(sub));
            if (price == null) return env(400, "会员类型错误", new JsonObject());
            amount = price.getAsInt();
            subject = sub == 1 ? "月度会员" : "年度会员";
        } else {
            return env(400, "订单类型错误", new JsonObject());
        }
        if (pay != 1 && pay != 2) return env(400, "支付方式错误", new JsonObject());
        String no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        u.lastOrder = obj("order_no", no, "message_id", str(b, "message_id"), "source", num(b, "source"), "order_type", type,
                "course_id", courseId, "subscription_type", sub, "pay_method", pay, "amount", amount, "status", 0);
        String payUrl;
        // Unlike a real Alipay order string, app_id is a fixed value and no Alipay trade is
        // created, so PayTask gets a string Alipay has never seen.
        if (pay == 1) {   // Alipay order string for PayTask.payV2
            String biz = GSON.toJson(obj("out_trade_no", no, "total_amount", String.format("%.2f", amount / 100.0),
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
            // Alipay's RSA2 sign is an RSA signature made with the app's private key. Here it is
            // only the Base64 of a SHA-256 digest of the string, so no Alipay check would accept
            // it.
            payUrl = s + "&sign=" + enc(Base64.getEncoder().encodeToString(sha256(s)));
        } else {          // WeChat PayReq fields as a JSON string, all strings
            // The prepayid is built locally as "wx" plus the order number, where a real one is
            // issued by WeChat Pay's unified order API. appid and partnerid are fixed values.
            JsonObject req = obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no,
                    "package", "Sign=WXPay", "noncestr", HexFormat.of().formatHex(sha256(no + rnd.nextLong())).substring(0, 32),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs the sorted key=value pairs together with the merchant key, as
            // uppercase MD5 or HMAC-SHA256. Here the sign is the first 32 hex digits of a SHA-256
            // of the JSON, with no key, so WeChat would reject this PayReq.
            req.addProperty("sign", HexFormat.of().formatHex(sha256(GSON.toJson(req))).substring(0, 32).toUpperCase());
            payUrl = GSON.toJson(req);
        }
        return ok(obj("pay_url", payUrl, "order_no", no));
    }

    // ---- chat stream ----

    private void search(HttpExchange ex, JsonObject b, String auth) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        Answer a;
        String sid;
        List<String> pieces = new ArrayList<>();
        synchronized (this) {
            User u = tokens.get(token(auth));
            sid = str(b, "session_id");
            String query = str(b, "user_query").trim();
            JsonObject refusal = null;
            if (u == null) {
                refusal = obj("code", 100008, "error_message", "登录已失效，请重新登录");
            } else if (query.isEmpty()) {
                refusal = obj("code", 400, "error_message", "请输入问题");
            } else if (!sid.isEmpty() && !sid.equals("0") && !u.sessions.containsKey(num(sid))) {
                refusal = obj("code", 400, "error_message", "会话不存在");
            } else if (!member(u) && u.freeQa <= 0) {
                refusal = obj("code", 200017, "error_message", "免费提问次数已用完，开通会员后可继续提问");
            }
            if (refusal != null) {
                refusal.addProperty("session_id", sid);
                refusal.addProperty("history_id", 0);
                refusal.addProperty("message", "");
                refusal.addProperty("is_end", true);
                refusal.addProperty("is_search", false);
                System.out.println("[backend] POST /v1/qa/search -> " + refusal.get("code"));
                event(out, refusal);
                return;
            }
            if (!member(u)) u.freeQa--;
            Session s = u.sessions.get(num(sid));
            if (s == null) {   // session_id "0": a new session, the first question is its topic
                s = new Session();
                s.id = ++seq;
                s.topic = query;
                u.sessions.put(s.id, s);
            }
            s.updateAt = now();
            s.touched = ++tick;
            sid = String.valueOf(s.id);
            a = new Answer();
            a.id = ++seq;
            a.question = query;
            a.docs.addAll(retrieve(query));
            s.answers.add(a);
            u.answers.put(a.id, a);
            StringBuilder msg = new StringBuilder();
            if (a.docs.isEmpty()) {
                msg.append("抱歉，资料库中暂未找到与“").append(query).append("”相关的内容，请换个说法再问一次。");
            } else {
                msg.append("关于“").append(query).append("”，资料中的要点如下：\n");
                for (int i = 0; i < a.docs.size(); i++) {
                    msg.append(doc(a.docs.get(i)).get("short_content").getAsString()).append(MARKS.charAt(i)).append('\n');
                }
                msg.append("以上内容仅供参考，具体康复方案请遵医嘱。");
            }
            int[] cps = msg.codePoints().toArray();
            for (int i = 0; i < cps.length; i += PIECE) pieces.add(new String(cps, i, Math.min(PIECE, cps.length - i)));
            System.out.println("[backend] POST /v1/qa/search -> session " + sid + ", history " + a.id + ", docs " + a.docs);
        }
        try {
            for (int i = 0; i < pieces.size() && !a.stopped; i++) {
                if (i > 0) Thread.sleep(STEP_MS);
                if (a.stopped) break;
                synchronized (this) {
                    a.text.append(pieces.get(i));
                }
                event(out, obj("session_id", sid, "history_id", a.id, "message", pieces.get(i), "is_end", false, "is_search", false));
            }
            Thread.sleep(STEP_MS);
            JsonArray refs;
            synchronized (this) {
                refs = marks(a);
            }
            event(out, obj("session_id", sid, "history_id", a.id, "message", "", "is_end", true,
                    "is_search", !a.docs.isEmpty(), "reference_no", refs));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            a.stopped = true;   // the client went away: keep what was streamed
        }
    }

    private static void event(OutputStream out, JsonObject o) throws IOException {
        out.write(("data: " + GSON.toJson(o) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Best-matching documents: shared words, Chinese bigrams (single characters for one-character runs). */
    private List<String> retrieve(String query) {
        Set<String> terms = new LinkedHashSet<>();
        Matcher m = Pattern.compile("[a-z0-9]+|\\p{IsHan}+").matcher(query.toLowerCase());
        while (m.find()) {
            String w = m.group();
            if (w.charAt(0) < 128) {
                if (w.length() > 1) terms.add(w);
            } else if (w.length() == 1) {
                terms.add(w);
            } else {
                for (int i = 0; i + 1 < w.length(); i++) terms.add(w.substring(i, i + 2));
            }
        }
        List<Object[]> scored = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            String head = (str(d, "doc_topic") + " " + str(d, "doc_keywords")).toLowerCase();
            String text = (str(d, "doc_abstract") + " " + str(d, "short_content")).toLowerCase();
            int score = 0;
            for (String t : terms) score += head.contains(t) ? 2 : text.contains(t) ? 1 : 0;
            if (score > 0) scored.add(new Object[]{score, str(d, "chuck_id")});
        }
        scored.sort((x, y) -> (int) y[0] - (int) x[0]);
        List<String> ids = new ArrayList<>();
        for (Object[] s : scored) {
            if (ids.size() < 3 && (int) s[0] * 2 >= (int) scored.get(0)[0]) ids.add((String) s[1]);
        }
        return ids;
    }

    /** The ⓵…⓾ marks of the answer's documents that appear in its text so far. */
    private static JsonArray marks(Answer a) {
        JsonArray arr = new JsonArray();
        for (int i = 0; i < a.docs.size(); i++) {
            String mark = String.valueOf(MARKS.charAt(i));
            if (a.text.indexOf(mark) >= 0) arr.add(mark);
        }
        return arr;
    }

    // ---- data ----

    private User user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            User u = new User();
            u.id = ++seq;
            u.userId = "u" + u.id;
            u.phone = p;
            u.registered = now();
            u.freeQa = data.get("free_qa").getAsInt();
            return u;
        });
    }

    private String newToken(User u) {
        String t = HexFormat.of().formatHex(sha256(u.userId + rnd.nextLong()));
        tokens.put(t, u);
        return t;
    }

    /** A membership counts while it has not ended; after that the user reads as subscription_type 1 (not a member). */
    private static boolean member(User u) {
        return u.subType != 1 && u.subEnd != null && u.subEnd.isAfter(LocalDateTime.now());
    }

    private static JsonObject userJson(User u) {
        String tail = u.phone.length() > 4 ? u.phone.substring(u.phone.length() - 4) : u.phone;
        return obj("id", u.id, "user_id", u.userId, "phone", u.phone, "apple_id", "", "email", "", "is_private_email", 0,
                "name", "用户" + tail, "avatar", "", "register_time", u.registered, "status", 1, "user_type", 1, "source", 4,
                "free_qa", u.freeQa, "subscription_type", member(u) ? u.subType : 1,
                "subscription_start", u.subStart == null ? "" : u.subStart.format(TIME),
                "subscription_end", u.subEnd == null ? "" : u.subEnd.format(TIME),
                "is_deleted", 0, "created_at", u.registered, "updated_at", now());
    }

    private JsonObject course(int id) {
        for (JsonElement c : data.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject chapter(int courseId, int chapterId) {
        JsonObject c = course(courseId);
        if (c == null) return null;
        for (JsonElement k : c.getAsJsonArray("chapters")) {
            if (k.getAsJsonObject().get("id").getAsInt() == chapterId) return k.getAsJsonObject();
        }
        return null;
    }

    /** CourseBeen for this user: course_id = id, totals from the chapters, completed_duration from saved play_time. */
    private static JsonObject courseJson(JsonObject c, User u, boolean withChapters) {
        JsonObject o = c.deepCopy();
        JsonArray chapters = o.remove("chapters").getAsJsonArray();
        int id = o.get("id").getAsInt(), total = 0, done = 0;
        for (JsonElement e : chapters) {
            JsonObject k = e.getAsJsonObject();
            int duration = k.get("duration").getAsInt();
            Detail d = u.details.get(k.get("id").getAsInt());
            total += duration;
            if (d != null) done += Math.min(d.playTime, duration);
            k.addProperty("course_id", id);
            k.addProperty("name", o.get("title").getAsString());
            k.addProperty("materials", k.has("materials") ? k.get("materials").toString() : "[]");   // a JSON string
        }
        o.addProperty("course_id", id);
        o.addProperty("total", chapters.size());
        o.addProperty("total_duration", total);
        o.addProperty("completed_duration", done);
        o.addProperty("is_buy", u.bought.contains(id));
        if (withChapters) o.add("chapters", chapters);
        return o;
    }

    private JsonObject doc(String chuckId) {
        for (JsonElement d : data.getAsJsonArray("documents")) {
            if (d.getAsJsonObject().get("chuck_id").getAsString().equals(chuckId)) return d.getAsJsonObject();
        }
        return null;
    }

    private JsonObject docJson(User u, String chuckId, int referenceNo) {
        JsonObject o = doc(chuckId).deepCopy();
        o.addProperty("reference_no", referenceNo);
        o.addProperty("is_collected", u.collected.contains(chuckId) ? 1 : 0);
        return o;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("/") || name.contains("..") ? null : BackendServer.class.getResourceAsStream("files/" + name);
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes;
        try (in) {
            bytes = in.readAllBytes();
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    // ---- helpers ----

    /** "Bearer <token>" everywhere, the raw token on get-last-version. */
    private static String token(String auth) {
        String t = auth == null ? "" : auth.trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        return t;
    }

    /** The body is JSON whatever the Content-Type says (text/plain from the scalars converter); a form body also works. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
        JsonObject o = new JsonObject();
        form(s).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return num(str(o, key));
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject env(int code, String msg, JsonObject data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JsonObject ok(JsonObject data) {
        return env(200, "success", data);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
