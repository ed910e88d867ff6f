/*
 * Stand-in backend for the app (not part of the app). Tests call start(port)/stop(); `main` runs it
 * alone. Wire format: POST {base}{method} with form-encoded params (uploads multipart), the session
 * as the `token` param; reply {"code","msg","data"}: 0 success, 1 failure, 2 session expired.
 * State lives in memory; read-only seed data (products, FAQ, notices, banners, static URLs, banks,
 * dictionaries, settings) comes from stubs/server/seed.json. Besides the methods it serves GET
 * {base}h5/{page} (plain pages; h5/confirm?ticket= runs the action behind a sign or depository page
 * and redirects to the result URL that BrowserActivity intercepts), {base}img/{name}.png (generated
 * images) and {base}file/{fileId} (uploads).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    public static final int DEFAULT_PORT = 18765;
    public static final String SEED_FILE = "stubs/server/seed.json";

    static final int OK = 0;
    static final int FAIL = 1;
    static final int OVERDUE = 2;

    /** Methods that need no session; every other method answers OVERDUE without a live token. */
    static final Set<String> OPEN_METHODS = new HashSet<>(Arrays.asList(
            "verifycode", "checkAccount", "register", "login", "getGestureDevice", "backPassword",
            "resetPassword", "getProductList", "getStaticInfo", "getNewsInfoNotice", "getOperatePosition",
            "getFaqInfo", "viewRepayList"));

    /** The methods served by the static method of the same name, besides the save/get pairs of SECTIONS. */
    static final Set<String> METHODS = new HashSet<>(Arrays.asList(
            "verifycode", "checkAccount", "register", "login", "logout", "getGestureDevice", "setGesturePassword",
            "backPassword", "resetPassword", "updateLoginPassword", "backTradePassword", "setTradePassword",
            "updateTradePassword", "resetTradePassword", "getLoanDataStatus", "saveLoanData", "getCurrentLoanData",
            "getSignUrl", "loanApplyList", "loanApplyProgress", "creditLoanList", "userMain", "getProductList",
            "getStaticInfo", "getLoanBankData", "verifyCard", "bindCard", "isNotBindBank", "unbundleBank",
            "verifierCode", "unbundleBankAfter", "refreshBank", "getVerfiyCode", "openAccount", "setPassword",
            "getAccount", "rechargeHtml", "withdrawApply", "withdrawConfirm", "actApplyWithdraw", "viewRepayList",
            "repaymentList", "repaymentDetailList", "repayRecharge", "myWantRepayment", "getMessageStatus",
            "getMessageList", "deleteMessage", "getNewsNoticeList", "getNotice", "getNewsInfoNotice",
            "getOperatePosition", "getActList", "saveFeedback", "getFaqInfo", "uploadFile", "getFile", "deleteFile",
            "saveMonitorLog"));

    /** Save/get pairs served by the generic store: method -> section (the key the get replies under). */
    static final Map<String, String> SECTIONS = new HashMap<>();

    static {
        for (String[] pair : new String[][]{{"LoanUserData", "userDtlInfo"}, {"LoanContactsData", "loanContactsInfo"},
                {"UserOccupationInfo", "userOccupationInfo"}, {"LoanPharmacyData", "loanPharmacyInfo"},
                {"LoanManageData", "loanManageInfo"}}) {
            SECTIONS.put("save" + pair[0], pair[1]);
            SECTIONS.put("get" + pair[0], pair[1]);
        }
    }

    /** Loan types 1 person/pharmacy, 2 enterprise, 3 medical care: prefix of their amounts in prdInfo. */
    static final String[] LOAN_TYPES = {"", "person", "company", "doctor"};

    /** Sections each loan type needs before it can be submitted (as the apply screens enable their button). */
    static final String[][] REQUIRED = {{},
            {"userDtlInfo", "loanContactsInfo", "loanPharmacyInfo", "loanManageInfo", "userBank"},
            {"loanContactsInfo", "loanPharmacyInfo", "loanManageInfo", "userBank"},
            {"userDtlInfo", "loanContactsInfo", "userOccupationInfo", "userBank"}};

    private static final DateTimeFormatter LOAN_NO_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    private static HttpServer server;
    static JsonObject seed;

    // ---- state ----
    static final Map<String, User> users = new LinkedHashMap<>();                     // mobile -> user
    static final Map<String, User> sessions = new HashMap<>();                        // token -> user
    static final Map<String, Map<String, JsonObject>> store = new HashMap<>();        // userId -> section -> data
    static final Map<String, String> codes = new HashMap<>();                         // mobile:businessType -> code
    static final Map<String, String> sentCodes = new HashMap<>();                     // mobile -> last code sent
    static final Set<String> grants = new HashSet<>();                                // resetLogin:mobile, resetTrade:userId, unbind:userId
    static final Map<String, Upload> files = new LinkedHashMap<>();                   // fileId -> upload
    static final Map<String, String[]> tickets = new HashMap<>();                     // ticket -> {mobile, action, arg}
    static int lastId;

    /** Fund channel given to new loans: 3 depository (open account, recharge, withdraw pages), 0 straight to the card. */
    public static int fundChannelType;

    static class User {
        String userId;
        String mobile;
        String password;
        String deviceId;
        String channel;
        String recommendationCode;
        String userType = "1";
        String realName;
        String idCard;
        String userSex;
        String tradePassword;
        String gesturePassword;
        String phoneMode;
        String phoneName;
        String token;
        int failCount;
        int gestureFailCount;                                     // counted apart: 5 wrong gestures fall back to the password
        String failDay;
        String gestureDeviceId;
        double creditQuota, actAvalibleAmt, actFreezingAmt;        // platform balance: available, in review
        String accountId;                                         // depository account
        boolean depositPassword;
        double depositBalance;
        final List<Loan> loans = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();                          // newest first
        final Set<String> readNotices = new HashSet<>();
        final List<String> feedback = new ArrayList<>();
        final JsonArray monitorLogs = new JsonArray();
    }

    /** One application and, once funded, its loan; loanId is also its planId. Status codes as in moveLoan. */
    static class Loan {
        String loanId, loanNo, status = "1", userType, productId, prdDtlId, periodStr, repayModeStr;
        double amount, approvalAmt, dayRate, yearRate, serviceRate, accManageRate;
        int period, periodUnit, repayMode, fundChannelType, contractSignStatus, needWithdraw, loanType;
        long createTime, auditTime, signingTime, contractSignTime, interestTime, lastRepayTime, loanCancelTime;
        final List<Installment> schedule = new ArrayList<>();
    }

    static class Installment {
        int period;
        long due;
        double principal, interest, service, paid;
        boolean settled;
    }

    /** One request: its method name, params (form, multipart text parts, query), uploaded files. */
    static class Request {
        String method;
        String base;
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        User user;

        /** The param's value; missing, "" and "null" all read as "". */
        String param(String name) {
            String value = params.get(name);
            return value == null || "null".equals(value) ? "" : value;
        }
    }

    static class Upload {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
        String fileId, userId, folder, businessId;   // once stored
        int status = 1;                              // 3 = rejected
    }

    // ---- start / stop ----

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1 with fresh state and returns the bound port (port 0 picks a free one). */
    public static int start(int port) throws IOException {
        stop();
        synchronized (StubServer.class) {
            reset();
            seed = JsonParser.parseString(new String(Files.readAllBytes(new File(SEED_FILE).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            fundChannelType = (int) setting("fundChannelType");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
            return server.getAddress().getPort();
        }
    }

    /** Takes the server out under the lock and stops it outside, so a request in flight can finish. */
    public static void stop() {
        HttpServer running;
        synchronized (StubServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    static synchronized void reset() {
        users.clear();
        sessions.clear();
        store.clear();
        codes.clear();
        sentCodes.clear();
        grants.clear();
        files.clear();
        tickets.clear();
        lastId = 1000;
    }

    // ---- calls for tests and operators (what a back office or an SMS gateway would do) ----

    /** The last verification code "sent" to this mobile, or null. */
    public static synchronized String lastCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /**
     * Moves the user's latest loan to a status (the app's codes: 1 审核中, 2 rejected, 3 returned (their
     * files marked 不符合要求), 4 approved (credit quota = amount), 5 signed/awaiting funds, 6 funded
     * (schedule built, depository credited), 7 repaid, 8 overdue (current installment falls due 3 days
     * ago), 9 cancelled). HTTP: {base}admin/loanStatus?mobile=..&status=..
     */
    public static synchronized boolean moveLoan(String mobile, String status) {
        User user = users.get(mobile);
        Loan loan = user == null ? null : latest(user);
        if (loan == null || !status.matches("[1-9]")) {
            return false;
        }
        long now = System.currentTimeMillis();
        loan.auditTime = in(status, "2", "3", "4") ? now : loan.auditTime;
        loan.signingTime = status.equals("5") ? now : loan.signingTime;
        loan.loanCancelTime = status.equals("9") ? now : loan.loanCancelTime;
        Installment item = current(loan);
        if (status.equals("8") && (item == null || !loan.status.equals("6"))) {
            return false;
        } else if (status.equals("8")) {
            item.due = millis(LocalDate.now().minusDays(3));
        } else if (status.equals("3")) {
            for (Upload file : files.values()) {
                file.status = file.userId.equals(user.userId) && file.businessId.isEmpty() ? 3 : file.status;
            }
        } else if (status.equals("4")) {
            loan.approvalAmt = loan.amount;
            user.creditQuota = Math.max(user.creditQuota, loan.approvalAmt);
        } else if (status.equals("6")) {
            loan.approvalAmt = loan.approvalAmt == 0 ? loan.amount : loan.approvalAmt;
            loan.interestTime = now;
            loan.schedule.clear();
            loan.schedule.addAll(schedule(loan.approvalAmt, loan.repayMode, loan.period, loan.periodUnit,
                    loan.yearRate, loan.accManageRate, LocalDate.now()));
            if (loan.fundChannelType == 3) {
                user.depositBalance = round(user.depositBalance + loan.approvalAmt - fee(loan));
                loan.needWithdraw = 1;
            }
        } else if (status.equals("7")) {
            for (Installment each : loan.schedule) {
                each.paid = round(each.paid + due(each));
                each.settled = true;
            }
            loan.lastRepayTime = now;
        }
        JsonElement notice = seed.getAsJsonObject("loanNotices").get(status);
        if (notice != null) {
            message(user, "1", "借款进度", notice.getAsString().replace("{amount}", money(loan.approvalAmt)));
        }
        loan.status = status.equals("8") ? "6" : status;
        System.out.println("[stub-server] loan of " + mobile + " -> status " + status);
        return true;
    }

    /** Approves the user's pending card unbind (bankStatus 2 -> 4). HTTP: {base}admin/unbind?mobile=.. */
    public static synchronized boolean approveUnbind(String mobile) {
        User user = users.get(mobile);
        JsonObject card = user == null ? null : get(user, "userBank");
        if (card == null || !"2".equals(card.get("bankStatus").getAsString())) {
            return false;
        }
        card.addProperty("bankStatus", "4");
        message(user, "1", "解绑通知", "您的银行卡解绑申请已通过，请重新绑定银行卡。");
        return true;
    }

    /** Credits the user's platform balance (rewards), available to withdraw. HTTP: {base}admin/credit?mobile=..&amount=.. */
    public static synchronized boolean creditBalance(String mobile, double amount) {
        User user = users.get(mobile);
        if (user == null || amount <= 0) {
            return false;
        }
        user.actAvalibleAmt = round(user.actAvalibleAmt + amount);
        message(user, "1", "奖励到账", "您的账户余额已到账" + money(amount) + "元，可申请提现。");
        return true;
    }

    /** The monitor log entries (saveMonitorLog) the user has sent, as a JSON array. */
    public static synchronized String monitorLogs(String mobile) {
        return users.get(mobile).monitorLogs.toString();
    }

    /** Publishes a new app version: getStaticInfo reports it as newestAppVersion from then on. */
    public static synchronized void publishVersion(String version, boolean force, String content) {
        seed.getAsJsonObject("staticInfo").add("newestAppVersion",
                json("version", version, "isForceUpdateBool", force, "updateContent", content));
    }

    // ---- generic store: one JsonObject per user and section ----

    static JsonObject get(User user, String section) {
        Map<String, JsonObject> sections = store.get(user.userId);
        return sections == null ? null : sections.get(section);
    }

    static void put(User user, String section, JsonObject data) {
        Map<String, JsonObject> sections = store.get(user.userId);
        if (sections == null) {
            sections = new HashMap<>();
            store.put(user.userId, sections);
        }
        sections.put(section, data);
    }

    /** The request's params as a section record (strings), without the session params. */
    static JsonObject fromParams(Request request) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            String key = entry.getKey();
            if (!key.equals("token") && !key.equals("userId") && !key.equals("versionCode")) {
                data.addProperty(key, request.param(key));
            }
        }
        return data;
    }

    static void remove(User user, String section) {
        Map<String, JsonObject> sections = store.get(user.userId);
        if (sections != null) {
            sections.remove(section);
        }
    }

    /** One saved value, or "". */
    static String field(User user, String section, String key) {
        JsonObject data = get(user, section);
        return data == null || !data.has(key) ? "" : data.get(key).getAsString();
    }

    /** Stores the form as the section, with the labels (postStr, doctorsTxt...) of its coded fields. */
    static JsonObject saveSection(Request request, String section) {
        JsonObject data = fromParams(request);
        JsonObject labels = seed.getAsJsonObject("labels");
        for (String label : labels.keySet()) {
            JsonArray rule = labels.getAsJsonArray(label);   // [coded field, dictionary]
            String source = rule.get(0).getAsString();
            if (data.has(source)) {
                data.addProperty(label, label(rule.get(1).getAsString(), data.get(source).getAsString()));
            }
        }
        data.addProperty("userId", request.user.userId);
        put(request.user, section, data);
        return reply(OK, "保存成功", null);
    }

    /** A code, or a comma list of codes, as its dictionary label(s); unknown codes are left out. */
    static String label(String dictionary, String codes) {
        JsonObject names = seed.getAsJsonObject("dicts").getAsJsonObject(dictionary);
        StringBuilder text = new StringBuilder();
        for (String code : codes.split(",")) {
            if (names.has(code.trim())) {
                text.append(text.length() > 0 ? "," : "").append(names.get(code.trim()).getAsString());
            }
        }
        return text.toString();
    }

    static JsonObject getSection(Request request, String section) {
        JsonObject data = json(section, get(request.user, section));
        if (section.equals("loanContactsInfo")) {
            data.addProperty("marriage", field(request.user, "userDtlInfo", "marriage"));
        }
        return reply(OK, "获取成功", data);
    }

    // ---- helpers: JSON, numbers, dates, paging ----

    /** A JsonObject from key/value pairs (Strings stay strings, numbers and booleans stay JSON ones); nulls are left out. */
    static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(key, (Boolean) value);
            } else if (value != null) {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }

    /** A copy whose relative *Url / *Link values point at this server. */
    static JsonObject absolute(JsonObject source, String base) {
        JsonObject copy = source.deepCopy();
        for (String key : source.keySet()) {
            if ((key.endsWith("Url") || key.endsWith("Link")) && !copy.get(key).getAsString().startsWith("http")) {
                copy.addProperty(key, base + copy.get(key).getAsString());
            }
        }
        return copy;
    }

    /** Puts one page of items (params pageNo, pageSize; 1 and 10 by default) under key, and the page. */
    static JsonObject page(Request request, JsonObject data, String key, List<JsonObject> items) {
        int pageNo = Math.max(1, (int) num(request.param("pageNo")));
        int pageSize = request.param("pageSize").isEmpty() ? 10 : Math.max(1, (int) num(request.param("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
            list.add(items.get(i));
        }
        data.add(key, list);
        data.add("page", json("pageNo", pageNo, "pageSize", pageSize, "totalPages", (items.size() + pageSize - 1) / pageSize,
                "totalCount", items.size(), "nextPage", pageNo + 1));
        return data;
    }

    static double setting(String key) {
        return seed.getAsJsonObject("settings").get(key).getAsDouble();
    }

    static String nextId() {
        return String.valueOf(++lastId);
    }

    static double num(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean in(String value, String... values) {
        return Arrays.asList(values).contains(value);
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money as the app parses it: plain "1234.50". */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** Whole yuan as an integer string ("50000"), for the fields the app reads with parseInt. */
    static String integer(double value) {
        return String.valueOf(Math.round(value));
    }

    /** A rate as a plain decimal string ("10.8", "0.03"). */
    static String plain(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    static void message(User user, String smsType, String title, String text) {
        user.messages.add(0, json("smsId", nextId(), "smsType", smsType, "smsTypeCn", title, "smsContext", text,
                "sendTime", System.currentTimeMillis(), "readStatus", "0", "phone", user.mobile));
    }

    // ---- dispatch ----

    static JsonObject call(Request request) {
        String section = SECTIONS.get(request.method);
        if (section == null && !METHODS.contains(request.method)) {
            return reply(FAIL, "接口不存在: " + request.method, null);
        }
        if (!OPEN_METHODS.contains(request.method)) {
            request.user = sessions.get(request.param("token"));
            if (request.user == null) {
                return reply(OVERDUE, "您的登录已失效，请重新登录", null);
            }
        }
        if (section != null) {
            return request.method.startsWith("save") ? saveSection(request, section) : getSection(request, section);
        }
        try {
            return (JsonObject) StubServer.class.getDeclaredMethod(request.method, Request.class).invoke(null, request);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    // ---- account / session ----

    static JsonObject verifycode(Request request) {
        String mobile = request.param("userMobile");
        String businessType = request.param("businessType");
        if (!mobile.matches("1\\d{10}")) {
            return reply(FAIL, "请输入正确的手机号", null);
        }
        boolean registered = users.containsKey(mobile);
        if ("0".equals(businessType) && registered) {
            return reply(FAIL, "该手机号已注册", null);
        }
        if (!"0".equals(businessType) && !registered) {
            return reply(FAIL, "该手机号未注册", null);
        }
        sendCode(mobile, businessType);
        return reply(OK, "验证码已发送至" + masked(mobile), null);
    }

    /** "Sends" a fresh code for checkCode: there is no SMS gateway, so it is logged and kept for lastCode. */
    static void sendCode(String mobile, String businessType) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile + ":" + businessType, code);
        sentCodes.put(mobile, code);
        System.out.println("[stub-server] verify code for " + mobile + " (businessType " + businessType + "): " + code);
    }

    /** Checks and consumes a code sent by verifycode. */
    static boolean checkCode(String mobile, String businessType, String code) {
        String key = mobile + ":" + businessType;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    static JsonObject checkAccount(Request request) {
        if (users.containsKey(request.param("userAccount"))) {
            return reply(FAIL, "该手机号已注册，请直接登录", null);
        }
        return reply(OK, "该手机号可以注册", null);
    }

    static JsonObject register(Request request) {
        String mobile = request.param("userMobile");
        if (users.containsKey(mobile)) {
            return reply(FAIL, "该手机号已注册", null);
        }
        if (request.param("userPassword").isEmpty()) {
            return reply(FAIL, "请输入登录密码", null);
        }
        if (!checkCode(mobile, "0", request.param("verifyCode"))) {
            return reply(FAIL, "验证码错误或已失效", null);
        }
        User user = new User();
        user.userId = String.valueOf(10001 + users.size());
        user.mobile = mobile;
        user.password = request.param("userPassword");
        user.deviceId = request.param("deviceId");
        user.channel = request.param("channel");
        user.recommendationCode = request.param("recommendationCode");
        users.put(mobile, user);
        message(user, "1", "注册成功", "欢迎注册，完善资料即可申请借款。");
        message(user, "32", "绑卡提醒", "您还未绑定银行卡，绑定后即可申请借款。");
        return reply(OK, "注册成功", null);
    }

    static JsonObject login(Request request) {
        User user = users.get(request.param("userMobile"));
        if (user == null) {
            return reply(FAIL, "该手机号未注册", null);
        }
        String today = LocalDate.now().toString();
        if (!today.equals(user.failDay)) {
            user.failDay = today;
            user.failCount = 0;
            user.gestureFailCount = 0;
        }
        boolean gesture = "2".equals(request.param("loginType"));
        int failed = gesture ? user.gestureFailCount : user.failCount;
        if (failed >= 5) {
            return reply(FAIL, "您当日累计输错密码5次，请明日再试", failCount(failed));
        }
        String expected = gesture ? user.gesturePassword : user.password;
        if (expected == null || !expected.equals(request.param("userPassword"))) {
            failed = gesture ? ++user.gestureFailCount : ++user.failCount;
            return reply(FAIL, gesture ? "手势密码错误" : "您输入的账号或密码错误", failCount(failed));
        }
        if (gesture) {
            user.gestureFailCount = 0;
        } else {
            user.failCount = 0;
        }
        if (user.token != null) {
            sessions.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(user.token, user);
        user.phoneMode = request.param("phoneMode");
        user.phoneName = request.param("phoneName");

        JsonObject login = new JsonObject();
        login.addProperty("token", user.token);
        login.addProperty("userId", user.userId);
        login.addProperty("userLoginName", user.mobile);
        login.addProperty("userMobile", user.mobile);
        login.addProperty("realName", user.realName);
        login.addProperty("idCard", user.idCard);
        login.addProperty("userSex", user.userSex);
        login.addProperty("userType", user.userType);
        login.addProperty("isPassword", user.tradePassword != null);  // used as "trade password set"
        login.addProperty("isBindBank", get(user, "userBank") != null);
        login.addProperty("isBindEmail", false);
        login.addProperty("isCheckName", user.realName != null);
        login.addProperty("isGesturePassword", user.gesturePassword != null);
        login.addProperty("isShowMyPerformance", false);
        login.addProperty("isShowRecomReward", false);
        login.addProperty("failCount", 0);
        return reply(OK, "登录成功", login);
    }

    static JsonObject failCount(int failed) {
        JsonObject data = new JsonObject();
        data.addProperty("failCount", failed);
        return data;
    }

    static JsonObject logout(Request request) {
        sessions.remove(request.user.token);
        request.user.token = null;
        return reply(OK, "退出成功", null);
    }

    // ---- passwords ----

    static JsonObject getGestureDevice(Request request) {
        User user = users.get(request.param("userLoginName"));
        return reply(OK, "获取成功", json("gestureDeviceId",
                user == null || user.gestureDeviceId == null ? "" : user.gestureDeviceId));
    }

    /** Keeps the device the gesture was set on: getGestureDevice tells the app's other devices to drop theirs. */
    static JsonObject setGesturePassword(Request request) {
        if (request.param("gesturePassword").isEmpty()) {
            return reply(FAIL, "请设置手势密码", null);
        }
        request.user.gesturePassword = request.param("gesturePassword");
        request.user.gestureFailCount = 0;
        request.user.gestureDeviceId = request.param("deviceId");
        return reply(OK, "手势密码设置成功", null);
    }

    /** Sets the login or trade password when both entries agree, and drops the reset grant it used. */
    static JsonObject newPassword(User user, boolean trade, String password, String rePassword, String done) {
        if (password.isEmpty() || !password.equals(rePassword)) {
            return reply(FAIL, password.isEmpty() ? "请输入新密码" : "两次输入的密码不一致", null);
        }
        if (trade) {
            user.tradePassword = password;
            grants.remove("resetTrade:" + user.userId);
        } else {
            user.password = password;
            user.failCount = 0;
            grants.remove("resetLogin:" + user.mobile);
        }
        return reply(OK, done, null);
    }

    static JsonObject backPassword(Request request) {
        String mobile = request.param("userMobile");
        String error = !users.containsKey(mobile) ? "该手机号未注册"
                : !checkCode(mobile, "2", request.param("verifyCode")) ? "验证码错误或已失效" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        grants.add("resetLogin:" + mobile);
        return reply(OK, "验证成功，请设置新密码", null);
    }

    static JsonObject resetPassword(Request request) {
        User user = users.get(request.param("userMobile"));
        if (user == null || !grants.contains("resetLogin:" + user.mobile)) {
            return reply(FAIL, "请先验证手机号", null);
        }
        return newPassword(user, false, request.param("password"), request.param("rePassword"), "密码重置成功，请重新登录");
    }

    static JsonObject updateLoginPassword(Request request) {
        if (!request.user.password.equals(request.param("oldPassword"))) {
            return reply(FAIL, "原密码错误", null);
        }
        return newPassword(request.user, false, request.param("newPassword"), request.param("rePassword"), "密码修改成功");
    }

    static JsonObject backTradePassword(Request request) {
        User user = request.user;
        String error = user.idCard == null || !user.idCard.equalsIgnoreCase(request.param("idcard")) ? "身份证号与绑卡信息不一致"
                : !checkCode(user.mobile, "4", request.param("verifyCode")) ? "验证码错误或已失效" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        grants.add("resetTrade:" + user.userId);
        return reply(OK, "验证成功，请设置新交易密码", null);
    }

    static JsonObject setTradePassword(Request request) {
        if (request.user.tradePassword != null) {
            return reply(FAIL, "您已设置交易密码", null);
        }
        return newPassword(request.user, true, request.param("newPassword"), request.param("rePassword"), "交易密码设置成功");
    }

    static JsonObject updateTradePassword(Request request) {
        String old = request.user.tradePassword;
        if (old == null || !old.equals(request.param("oldPassword"))) {
            return reply(FAIL, old == null ? "请先设置交易密码" : "原交易密码错误", null);
        }
        return newPassword(request.user, true, request.param("newPassword"), request.param("rePassword"), "交易密码修改成功");
    }

    static JsonObject resetTradePassword(Request request) {
        if (!grants.contains("resetTrade:" + request.user.userId)) {
            return reply(FAIL, "请先验证身份", null);
        }
        return newPassword(request.user, true, request.param("password"), request.param("rePassword"), "交易密码设置成功");
    }

    // ---- loan application and lifecycle ----

    static Loan latest(User user) {
        return user.loans.isEmpty() ? null : user.loans.get(user.loans.size() - 1);
    }

    /** The user's loan with this id, else the latest (the app may send a stale id). */
    static Loan loan(User user, String loanId) {
        for (Loan loan : user.loans) {
            if (loan.loanId.equals(loanId)) {
                return loan;
            }
        }
        return latest(user);
    }

    /** The loan in repayment that planId (= loanId) names, else the user's loan in repayment, or null. */
    static Loan repaying(User user, String planId) {
        Loan found = null;
        for (Loan loan : user.loans) {
            if (loan.status.equals("6") && (found == null || loan.loanId.equals(planId))) {
                found = loan;
            }
        }
        return found;
    }

    /** Status as the app sees it: a loan in repayment with an installment past due reads 8. */
    static String status(Loan loan) {
        return loan.status.equals("6") && overdueCount(loan) > 0 ? "8" : loan.status;
    }

    /** Credit in use: approved loans not yet funded, and the unpaid principal of funded ones. */
    static double used(User user) {
        double used = 0;
        for (Loan loan : user.loans) {
            if (loan.status.equals("5")) {
                used += loan.approvalAmt;
            }
            for (Installment item : loan.schedule) {
                used += item.settled ? 0 : item.principal;
            }
        }
        return used;
    }

    static double usable(User user) {
        return Math.max(0, user.creditQuota - used(user));
    }

    /** The one-off service fee kept at funding. */
    static double fee(Loan loan) {
        return round(loan.approvalAmt * loan.serviceRate / 100);
    }

    /** Fills the loan's terms from the product detail whose comma list holds prdDtlId. */
    static boolean terms(Loan loan, String prdDtlId) {
        for (JsonElement element : seed.getAsJsonObject("products").getAsJsonArray("prdDtlInfos")) {
            JsonObject detail = element.getAsJsonObject();
            int i = Arrays.asList(detail.get("prdDtlId").getAsString().split(",")).indexOf(prdDtlId);
            if (i >= 0) {
                loan.prdDtlId = prdDtlId;
                loan.productId = detail.get("productId").getAsString();
                loan.period = detail.get("loanPeriod").getAsInt();
                loan.periodStr = detail.get("loanPeriodStr").getAsString();
                loan.periodUnit = detail.get("loanPeriodUnit").getAsInt();
                loan.repayMode = (int) num(part(detail, "repayMode", i));
                loan.repayModeStr = part(detail, "repayModeStr", i);
                loan.dayRate = num(part(detail, "dayRate", i));
                loan.yearRate = num(part(detail, "yearRate", i));
                loan.serviceRate = num(part(detail, "serviceRate", i));
                loan.accManageRate = num(part(detail, "accManageRate", i));
                return true;
            }
        }
        return false;
    }

    static String part(JsonObject detail, String key, int index) {
        return detail.get(key).getAsString().split(",")[index];
    }

    static JsonObject getLoanDataStatus(Request request) {
        User user = request.user;
        List<String> folders = Arrays.asList(request.param("folderTypes").replace(" ", "").split(","));
        Set<String> uploaded = new HashSet<>();
        boolean rejected = false;
        for (Upload file : files.values()) {
            if (file.userId.equals(user.userId) && file.businessId.isEmpty() && folders.contains(file.folder)) {
                uploaded.add(file.folder);
                rejected |= file.status == 3;
            }
        }
        return reply(OK, "获取成功", json("hasUserDtlInfo", get(user, "userDtlInfo") != null,
                "hasLoanContactsInfo", get(user, "loanContactsInfo") != null,
                "hasLoanPharmacyInfo", get(user, "loanPharmacyInfo") != null,
                "hasLoanManageInfo", get(user, "loanManageInfo") != null,
                "hasUserBank", get(user, "userBank") != null,
                "hasUserOccupationInfo", get(user, "userOccupationInfo") != null,
                "qualificationStatus", rejected ? "3" : uploaded.containsAll(folders) ? "1" : "0"));
    }

    /**
     * First application (status 1), resubmission of a returned one (3 -> 1, same id) or, after a loan is
     * repaid, borrowing again within the credit quota (straight to 5). The app may leave userType empty:
     * then it follows from the saved sections.
     */
    static JsonObject saveLoanData(Request request) {
        User user = request.user;
        Loan latest = latest(user);
        if (latest != null && in(latest.status, "1", "4", "5", "6")) {
            return reply(FAIL, "您有正在进行中的借款", null);
        }
        boolean again = latest != null && latest.status.equals("7") && user.creditQuota > 0;
        boolean resubmit = latest != null && latest.status.equals("3");
        String type = again ? latest.userType : request.param("userType");
        if (!type.matches("[123]")) {
            type = get(user, "userOccupationInfo") != null ? "3"
                    : get(user, "userDtlInfo") == null && get(user, "loanPharmacyInfo") != null ? "2" : user.userType;
        }
        boolean complete = true;
        for (String section : REQUIRED[Integer.parseInt(type)]) {
            complete &= again || get(user, section) != null;
        }
        Loan loan = new Loan();
        loan.amount = num(request.param("loanAmt"));
        JsonObject product = seed.getAsJsonObject("products").getAsJsonObject("prdInfo");
        String prefix = LOAN_TYPES[Integer.parseInt(type)];
        String error = !terms(loan, request.param("prdDtlId")) ? "请选择借款期限和还款方式"
                : loan.amount < product.get(prefix + "MinAmt").getAsDouble()
                || loan.amount > (again ? usable(user) : product.get(prefix + "MaxAmt").getAsDouble()) ? "借款金额超出范围"
                : !complete ? "请先完善借款资料" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        long now = System.currentTimeMillis();
        loan.userType = type;
        loan.fundChannelType = fundChannelType;
        loan.createTime = now;
        if (resubmit) {
            loan.loanId = latest.loanId;
            loan.loanNo = latest.loanNo;
            loan.createTime = latest.createTime;
            user.loans.set(user.loans.size() - 1, loan);
        } else {
            loan.loanId = nextId();
            loan.loanNo = "JK" + LOAN_NO_DATE.format(LocalDate.now()) + loan.loanId;
            user.loans.add(loan);
        }
        if (again) {
            loan.status = "5";
            loan.loanType = 1;
            loan.approvalAmt = loan.amount;
            loan.auditTime = now;
        }
        user.userType = type;
        message(user, "1", "借款申请", again ? "您的借款申请已通过，正在为您放款。" : "您的借款申请已提交，请耐心等待审核。");
        return reply(OK, again ? "借款申请成功" : "借款申请已提交", null);
    }

    static JsonObject getCurrentLoanData(Request request) {
        User user = request.user;
        Loan loan = latest(user);
        if (loan == null) {
            return reply(OK, "获取成功", json("loanApplyStatus", "0", "creditQuota", integer(user.creditQuota),
                    "usableQuota", integer(usable(user)), "usedQuota", integer(used(user))));
        }
        Installment item = current(loan);
        int unpaid = 0;
        double principal = 0;
        for (Installment each : loan.schedule) {
            unpaid += each.settled ? 0 : 1;
            principal += each.settled ? 0 : each.principal;
        }
        JsonElement msg = seed.getAsJsonObject("loanStatusMsg").get(loan.status);
        return reply(OK, "获取成功", json("loanApplyId", loan.loanId, "loanApplyStatus", status(loan),
                "overdueCount", overdueCount(loan), "fundChannelType", loan.fundChannelType,
                "contractSignStatus", loan.contractSignStatus,
                "needOpenAccount", loan.fundChannelType == 3 && user.accountId == null && in(loan.status, "4", "5", "6") ? 1 : 0,
                "needWithdraw", loan.needWithdraw, "creditQuota", integer(user.creditQuota),
                "usableQuota", integer(usable(user)), "usedQuota", integer(used(user)),
                "loanApplyAmt", integer(loan.amount), "loanPeriod", loan.period, "loanPeriodStr", loan.periodStr,
                "loanPeriodUnit", String.valueOf(loan.periodUnit), "repayMode", String.valueOf(loan.repayMode),
                "repayModeStr", loan.repayModeStr, "loanApplyDayRate", plain(loan.dayRate),
                "loanApplyMonthRate", plain(loan.yearRate / 12), "loanApplyYearRate", plain(loan.yearRate),
                "accManageRate", plain(loan.accManageRate), "serviceRate", plain(loan.serviceRate),
                "currentLoanMsg", msg == null ? "" : msg.getAsString(),
                "currentRepaymentAmt", item == null ? 0 : due(item), "unpaidPeriod", unpaid,
                "repaymentDate", item == null ? 0 : item.due, "deadlineDay", lockDays(loan),
                "unpaidPrincipal", round(principal),
                "minRepayAmt", item == null ? 0 : Math.min(setting("minRepayAmt"), due(item)), "planId", loan.loanId));
    }

    /** signType 1 融资服务协议 (status 4 -> 5), 2 借款协议 (contractSignStatus -> 1); the page's confirm link signs. */
    static JsonObject getSignUrl(Request request) {
        Loan loan = loan(request.user, request.param("loanId"));
        String signType = request.param("signType");
        boolean signable = loan != null && ("1".equals(signType) ? loan.status.equals("4")
                : "2".equals(signType) && in(loan.status, "5", "6") && loan.contractSignStatus == 0);
        if (!signable) {
            return reply(FAIL, "当前借款无需签约", null);
        }
        return reply(OK, "获取成功", json("signUrl",
                request.base + "h5/sign?ticket=" + ticket(request.user, "sign" + signType, loan.loanId)));
    }

    static JsonObject loanApplyList(Request request) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray names = seed.getAsJsonArray("loanStatus");
        for (Loan loan : request.user.loans) {
            items.add(0, json("loanId", loan.loanId, "loanNo", loan.loanNo, "loanApplyStatus", status(loan),
                    "loanApplyStatusStr", names.get(Integer.parseInt(status(loan))).getAsString(),
                    "createTime", loan.createTime, "loanAmt", integer(loan.amount), "approvalAmt", money(loan.approvalAmt),
                    "approvalDayRate", loan.dayRate, "approvalMonthRate", num(plain(loan.yearRate / 12)),
                    "approvalYearRate", loan.yearRate, "loanPeriod", loan.period, "loanPeriodStr", loan.periodStr,
                    "loanPeriodUnit", String.valueOf(loan.periodUnit), "repayMode", String.valueOf(loan.repayMode),
                    "repayModeStr", loan.repayModeStr, "serviceRate", plain(loan.serviceRate),
                    "accManageRate", plain(loan.accManageRate), "channelType", String.valueOf(loan.fundChannelType),
                    "contractSignStatus", String.valueOf(loan.contractSignStatus)));
        }
        return reply(OK, "获取成功", page(request, new JsonObject(), "loanApplyList", items));
    }

    static JsonObject loanApplyProgress(Request request) {
        Loan loan = loan(request.user, request.param("loanId"));
        if (loan == null) {
            return reply(FAIL, "借款不存在", null);
        }
        long overdueDays = 0;
        for (Installment item : loan.schedule) {
            overdueDays = Math.max(overdueDays, overdueDays(item));
        }
        return reply(OK, "获取成功", json("auditTime", loan.auditTime, "signingTime", loan.signingTime,
                "contractSignTime", loan.contractSignTime, "interestTime", loan.interestTime,
                "lastRepayTime", loan.lastRepayTime, "loanCancelTime", loan.loanCancelTime,
                "loanType", loan.loanType, "overdueDays", overdueDays));
    }

    static JsonObject creditLoanList(Request request) {
        User user = request.user;
        List<JsonObject> items = new ArrayList<>();
        for (Loan loan : user.loans) {
            if (loan.approvalAmt > 0 && in(loan.status, "5", "6", "7")) {
                items.add(0, json("approvalAmt", money(loan.approvalAmt), "createTime", loan.auditTime));
            }
        }
        JsonObject data = json("creditQuota", integer(user.creditQuota), "usableQuota", integer(usable(user)),
                "usedQuota", integer(used(user)));
        return reply(OK, "获取成功", page(request, data, "creditLoanList", items));
    }

    static JsonObject userMain(Request request) {
        User user = request.user;
        double loanAmt = 0;
        double repayAmt = 0;
        int pending = 0;
        int settled = 0;
        int repaying = 0;
        for (Loan loan : user.loans) {
            loanAmt += loan.schedule.isEmpty() ? 0 : loan.approvalAmt;
            pending += in(loan.status, "1", "3", "4", "5") ? 1 : 0;
            settled += loan.status.equals("7") ? 1 : 0;
            Installment item = current(loan);
            if (item != null) {
                repaying++;
                repayAmt += due(item);
            }
        }
        return reply(OK, "获取成功", json("userMain", json("userName", user.realName == null ? "" : user.realName,
                "userPhone", user.mobile, "userType", user.userType, "creditQuota", integer(user.creditQuota),
                "usableQuota", integer(usable(user)), "usedQuota", integer(used(user)), "loanAmt", money(loanAmt),
                "loanNumber", String.valueOf(user.loans.size()), "pendiNumber", String.valueOf(pending),
                "settleNumber", String.valueOf(settled), "repayAmt", money(repayAmt), "repayNumber", String.valueOf(repaying),
                "fundTotalAmt", round(user.actAvalibleAmt + user.actFreezingAmt + user.depositBalance),
                "actAvalibleAmt", user.actAvalibleAmt, "actFreezingAmt", user.actFreezingAmt,
                "wyjrAvailAmt", user.depositBalance)));
    }

    static JsonObject getProductList(Request request) {
        JsonObject products = seed.getAsJsonObject("products").deepCopy();
        products.addProperty("currentDate", LocalDate.now().toString());
        return reply(OK, "获取成功", products);
    }

    // ---- bank card ----

    static JsonObject bank(String bankCode) {
        for (JsonElement bank : seed.getAsJsonArray("banks")) {
            if (bank.getAsJsonObject().get("bankCode").getAsString().equals(bankCode)) {
                return bank.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's card if bankId names it. */
    static JsonObject card(Request request) {
        JsonObject card = get(request.user, "userBank");
        return card != null && card.get("bankId").getAsString().equals(request.param("bankId")) ? card : null;
    }

    static JsonObject getLoanBankData(Request request) {
        User user = request.user;
        JsonObject card = get(user, "userBank");
        String name = field(user, "userDtlInfo", "userName");
        return reply(OK, "获取成功", json("userBank", card == null ? null : absolute(card, request.base),
                "userName", name.isEmpty() && user.realName != null ? user.realName : name,
                "bankType", seed.getAsJsonArray("banks")));
    }

    static String cardError(Request request) {
        return get(request.user, "userBank") != null ? "您已绑定银行卡"
                : request.param("userName").isEmpty() ? "请输入持卡人姓名"
                : !request.param("userIdCard").matches("\\d{17}[\\dX]") ? "请输入正确的身份证号"
                : !request.param("bankNo").matches("\\d{12,19}") ? "请输入正确的银行卡号"
                : bank(request.param("bankCode")) == null ? "暂不支持该银行"
                : !request.param("userMobile").matches("1\\d{10}") ? "请输入正确的预留手机号" : null;
    }

    /** Keeps the card as pending and sends a code to its reserved mobile; bindCard must repeat the same data. */
    static JsonObject verifyCard(Request request) {
        String error = cardError(request);
        if (error != null) {
            return reply(FAIL, error, null);
        }
        put(request.user, "pendingBank", fromParams(request));
        sendCode(request.param("userMobile"), "bind");
        return reply(OK, "验证码已发送至" + masked(request.param("userMobile")), null);
    }

    static JsonObject bindCard(Request request) {
        User user = request.user;
        JsonObject form = fromParams(request);
        form.remove("verifyCode");
        String error = cardError(request) != null ? cardError(request)
                : !form.equals(get(user, "pendingBank")) ? "银行卡信息已变更，请重新获取验证码"
                : !checkCode(request.param("userMobile"), "bind", request.param("verifyCode")) ? "验证码错误或已失效" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        String idCard = request.param("userIdCard");
        String bankCode = request.param("bankCode");
        user.realName = request.param("userName");
        user.idCard = idCard;
        user.userSex = (idCard.charAt(16) - '0') % 2 == 1 ? "0" : "1";
        put(user, "userBank", json("bankId", nextId(), "bankStatus", "1", "accountName", user.realName,
                "accountIdcard", idCard, "userIdcard", idCard, "userName", user.realName, "userId", user.userId,
                "bankAccount", request.param("bankNo"), "bankNo", bankCode,
                "bankName", bank(bankCode).get("bankName").getAsString(), "bankIconUrl", "img/bank_" + bankCode + ".png",
                "bankLimit", seed.getAsJsonObject("settings").get("bankLimit").getAsString(),
                "reserveMobile", request.param("userMobile")));
        remove(user, "pendingBank");
        message(user, "1", "绑卡成功", "您已成功绑定银行卡。");
        return reply(OK, "绑卡成功", null);
    }

    /** isBind: a card is bound (the name is the app's). */
    static JsonObject isNotBindBank(Request request) {
        return reply(OK, "获取成功", json("isBind", get(request.user, "userBank") != null));
    }

    /** isApproval true: an unbind request exists (msg says how far it is); false: the app starts one. */
    static JsonObject unbundleBank(Request request) {
        JsonObject card = card(request);
        if (card == null) {
            return reply(FAIL, "银行卡不存在", null);
        }
        String status = card.get("bankStatus").getAsString();
        String msg = status.equals("2") ? "您的解绑申请正在审核中" : status.equals("4") ? "您的解绑申请已通过，请重新绑定银行卡"
                : "请验证手机号后申请解绑";
        return reply(OK, msg, json("isApproval", !status.equals("1"), "msg", msg));
    }

    static JsonObject verifierCode(Request request) {
        User user = request.user;
        if (!user.mobile.equals(request.param("phoneNumb")) || !checkCode(user.mobile, "15", request.param("code"))) {
            return reply(FAIL, "验证码错误或已失效", null);
        }
        grants.add("unbind:" + user.userId);
        return reply(OK, "验证成功", null);
    }

    /** After verifierCode and the ID photos (uploadFile types 3 and 47 with businessId = bankId). */
    static JsonObject unbundleBankAfter(Request request) {
        User user = request.user;
        JsonObject card = card(request);
        Set<String> folders = new HashSet<>();
        for (Upload file : files.values()) {
            if (file.userId.equals(user.userId) && file.businessId.equals(request.param("bankId"))) {
                folders.add(file.folder);
            }
        }
        String error = card == null || !"1".equals(card.get("bankStatus").getAsString()) ? "银行卡不存在或已申请解绑"
                : !grants.contains("unbind:" + user.userId) ? "请先验证手机号"
                : !folders.containsAll(Arrays.asList("3", "47")) ? "请上传身份证照片" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        grants.remove("unbind:" + user.userId);
        card.addProperty("bankStatus", "2");
        message(user, "1", "解绑申请", "您的银行卡解绑申请已提交，请等待审核。");
        return reply(OK, "解绑申请已提交", null);
    }

    /** Drops a card whose unbind was approved, so a new one can be bound. */
    static JsonObject refreshBank(Request request) {
        if ("4".equals(field(request.user, "userBank", "bankStatus"))) {
            remove(request.user, "userBank");
        }
        return reply(OK, "刷新成功", null);
    }

    // ---- depository account and withdraw ----

    /** A depository page (shown with loadDataWithBaseURL) whose one link runs the action, then lands on its result URL. */
    static JsonObject htmlReply(Request request, String title, String text, String action, String arg) {
        String link = request.base + "h5/confirm?ticket=" + ticket(request.user, action, arg);
        return reply(OK, "获取成功", json("html", html(title, text + "</p><p><a href=\"" + link + "\">确认</a>")));
    }

    static JsonObject getVerfiyCode(Request request) {
        String mobile = field(request.user, "userBank", "reserveMobile");
        if (mobile.isEmpty()) {
            return reply(FAIL, "请先绑定银行卡", null);
        }
        sendCode(mobile, "openAccount");
        return reply(OK, "验证码已发送至" + masked(mobile), null);
    }

    static JsonObject openAccount(Request request) {
        User user = request.user;
        String mobile = field(user, "userBank", "reserveMobile");
        String error = user.accountId != null ? "您已开通存管账户" : mobile.isEmpty() ? "请先绑定银行卡"
                : !checkCode(mobile, "openAccount", request.param("smsCode")) ? "验证码错误或已失效" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        user.accountId = "6212" + String.format("%015d", Math.abs(RANDOM.nextLong()) % 1000000000000000L);
        message(user, "1", "开户成功", "您已成功开通存管账户，请设置存管交易密码。");
        return reply(OK, "开户成功", null);
    }

    static JsonObject setPassword(Request request) {
        if (request.user.accountId == null) {
            return reply(FAIL, "请先开通存管账户", null);
        }
        return htmlReply(request, "设置存管交易密码", "存管账户：" + request.user.accountId, "password", "");
    }

    static JsonObject getAccount(Request request) {
        User user = request.user;
        if (user.accountId == null) {
            return reply(FAIL, "请先开通存管账户", null);
        }
        return reply(OK, "获取成功", json("accountId", user.accountId, "realName", user.realName,
                "availAmt", money(user.depositBalance), "isTradePassword", user.depositPassword));
    }

    static JsonObject rechargeHtml(Request request) {
        double amount = num(request.param("rechargeAmt"));
        String error = request.user.accountId == null ? "请先开通存管账户" : amount <= 0 ? "请输入充值金额" : null;
        return error != null ? reply(FAIL, error, null)
                : htmlReply(request, "充值", "充值金额：" + money(amount) + "元", "recharge", money(amount));
    }

    static JsonObject withdrawApply(Request request) {
        User user = request.user;
        if (user.accountId == null || !user.depositPassword) {
            return reply(OK, "获取成功", json("isSetPasswd", false));
        }
        Loan loan = latest(user);
        return reply(OK, "获取成功", json("isSetPasswd", true, "accountName", user.realName,
                "bankAccount", field(user, "userBank", "bankAccount"), "bankName", field(user, "userBank", "bankName"),
                "bankIconUrl", request.base + field(user, "userBank", "bankIconUrl"),
                "loanAmt", money(loan == null ? 0 : loan.approvalAmt), "loanFeeAmt", money(loan == null ? 0 : fee(loan)),
                "withDrawAmt", money(user.depositBalance), "withDrawLimit", integer(setting("withDrawLimit"))));
    }

    static JsonObject withdrawConfirm(Request request) {
        User user = request.user;
        double amount = num(request.param("withdrawAmt"));
        String limit = integer(setting("withDrawLimit"));
        String error = user.accountId == null || !user.depositPassword ? "请先设置存管交易密码"
                : amount <= 0 || amount > user.depositBalance ? "提现金额超出可提现余额"
                : amount > setting("withDrawLimit") && !request.param("bankcnaps").matches("\\d{12}")
                ? "提现金额超过" + limit + "元，请填写12位联行号" : null;
        return error != null ? reply(FAIL, error, null)
                : htmlReply(request, "提现", "提现金额：" + money(amount) + "元", "withdraw", money(amount));
    }

    /** Platform balance (rewards) to review: moved from available to freezing. */
    static JsonObject actApplyWithdraw(Request request) {
        User user = request.user;
        double amount = num(request.param("actAvalibleAmt"));
        if (amount <= 0 || amount > user.actAvalibleAmt) {
            return reply(FAIL, "可提现金额不足", null);
        }
        user.actAvalibleAmt = round(user.actAvalibleAmt - amount);
        user.actFreezingAmt = round(user.actFreezingAmt + amount);
        return reply(OK, "提现申请已提交，请等待审核", null);
    }

    // ---- repayment ----

    /** Installments per LoanCalculator's maths: 0 equal installments, 1 equal principal, 3 interest first, 2/4 one payment. */
    static List<Installment> schedule(double amount, int mode, int period, int unit, double yearRate,
                                      double accManageRate, LocalDate start) {
        List<Installment> list = new ArrayList<>();
        double rate = yearRate / 100 / (unit == 1 ? 12 : 360);
        boolean single = mode == 2 || mode == 4;
        int count = single ? 1 : Math.max(period, 1);
        double payment = rate == 0 ? amount / count : amount * rate * Math.pow(1 + rate, count) / (Math.pow(1 + rate, count) - 1);
        double remaining = amount;
        for (int i = 1; i <= count; i++) {
            Installment item = new Installment();
            int step = single ? period : i;
            LocalDate due = unit == 1 ? start.plusMonths(step) : start.plusDays(step);
            item.period = i;
            item.due = millis(due);
            item.interest = round(single ? amount * yearRate / 100 / 360 * ChronoUnit.DAYS.between(start, due) : remaining * rate);
            item.principal = round(i == count ? remaining : mode == 0 ? payment - item.interest : mode == 1 ? amount / count : 0);
            item.service = round(amount * accManageRate / 100);
            remaining = round(remaining - item.principal);
            list.add(item);
        }
        return list;
    }

    static Installment current(Loan loan) {
        for (Installment item : loan.schedule) {
            if (!item.settled) {
                return item;
            }
        }
        return null;
    }

    static long overdueDays(Installment item) {
        return item.settled ? 0 : Math.max(0, ChronoUnit.DAYS.between(date(item.due), LocalDate.now()));
    }

    static int overdueCount(Loan loan) {
        int count = 0;
        for (Installment item : loan.schedule) {
            count += overdueDays(item) > 0 ? 1 : 0;
        }
        return count;
    }

    static double penalty(Installment item) {
        return round((item.principal + item.interest + item.service) * overdueDays(item) * setting("penaltyRate"));
    }

    /** What is still owed on the installment. */
    static double due(Installment item) {
        return item.settled ? 0 : round(item.principal + item.interest + item.service + penalty(item) - item.paid);
    }

    /** Days before a repayment is allowed: 随借随还 (mode 4) locks repayLockLimit days after funding. */
    static int lockDays(Loan loan) {
        return loan.repayMode != 4 ? 0 : (int) Math.max(0,
                setting("repayLockLimit") - ChronoUnit.DAYS.between(date(loan.interestTime), LocalDate.now()));
    }

    static JsonObject planDetail(Installment item) {
        return json("planPeriod", item.period, "periodEndTime", item.due,
                "planPayAmt", money(item.principal + item.interest + item.service + penalty(item)),
                "planPayPrincipal", money(item.principal), "planPayInterest", money(item.interest),
                "planPayService", money(item.service), "planPayPenalty", money(penalty(item)),
                "planPayPenaltyBreach", money(0), "repaymentStatus", item.settled ? 1 : 0,
                "isOverdue", overdueDays(item) > 0 ? 1 : 0, "overdueDays", overdueDays(item));
    }

    /** A preview before applying: pure computation. */
    static JsonObject viewRepayList(Request request) {
        double amount = num(request.param("loanAmt"));
        if (amount <= 0) {
            return reply(FAIL, "请输入借款金额", null);
        }
        double total = 0;
        double interest = 0;
        JsonArray list = new JsonArray();
        for (Installment item : schedule(amount, (int) num(request.param("repayMode")), (int) num(request.param("loanPeriod")),
                (int) num(request.param("loanPeriodUnit")), num(request.param("loanYearRate")), 0, LocalDate.now())) {
            total += item.principal + item.interest;
            interest += item.interest;
            list.add(planDetail(item));
        }
        return reply(OK, "获取成功", json("totalPayAmt", money(total), "totalInterest", money(interest), "repayList", list));
    }

    static JsonObject repaymentDetailList(Request request) {
        Loan loan = loan(request.user, request.param("loanId"));
        if (loan == null || loan.schedule.isEmpty()) {
            return reply(FAIL, "该借款暂无还款计划", null);
        }
        double remain = 0;
        double interest = 0;
        double penalty = 0;
        JsonArray list = new JsonArray();
        for (Installment item : loan.schedule) {
            list.add(planDetail(item));
            remain += due(item);
            interest += item.settled ? 0 : item.interest;
            penalty += penalty(item);
        }
        return reply(OK, "获取成功", json("remainPayAmt", money(remain), "remainInterestAmt", money(interest),
                "remainPayPenalty", money(penalty), "remainPayPenaltyBreach", money(0), "repaymentList", list));
    }

    /** repayType 0: loans in repayment with their current installment; 1: repaid loans. */
    static JsonObject repaymentList(Request request) {
        boolean repaid = "1".equals(request.param("repayType"));
        List<JsonObject> items = new ArrayList<>();
        double total = 0;
        for (Loan loan : request.user.loans) {
            if (!loan.status.equals(repaid ? "7" : "6")) {
                continue;
            }
            Installment item = current(loan);
            if (item == null) {
                item = new Installment();
                item.settled = true;
            }
            double paid = 0;
            for (Installment each : loan.schedule) {
                paid += each.paid;
            }
            total += repaid ? paid : due(item);
            items.add(0, json("loanId", loan.loanId, "loanNo", loan.loanNo, "planId", loan.loanId,
                    "approvalAmt", money(loan.approvalAmt), "approvalYearRate", plain(loan.yearRate),
                    "approvalDayRate", plain(loan.dayRate), "approvalMonthRate", plain(loan.yearRate / 12),
                    "loanPeriodStr", loan.periodStr, "repayMode", loan.repayMode, "repayModeStr", loan.repayModeStr,
                    "planPayAmt", money(due(item)), "planPayPrincipal", money(item.principal),
                    "planPayInterest", money(item.interest), "planPayPenalty", money(penalty(item)),
                    "planPayPenaltyBreach", money(0), "periodEndTime", item.due, "isOverdue", overdueDays(item) > 0 ? 1 : 0,
                    "repayLimitDay", lockDays(loan), "contractType", 1, "contractUrl", request.base + "h5/loanAgreement",
                    "loanSignUrl", request.base + "h5/loanAgreement", "middleSignUrl", request.base + "h5/middleAgreement",
                    "actualPayAmt", money(paid), "lastRepayTime", String.valueOf(loan.lastRepayTime),
                    "currentInterest", money(item.interest), "periodEndTimeX", item.due == 0 ? "" : date(item.due).toString()));
        }
        JsonObject data = json("totalPlanPayAmt", money(repaid ? 0 : total), "totalActualPayAmt", money(repaid ? total : 0),
                "minRepayAmt", integer(setting("minRepayAmt")), "repayLockLimit", integer(setting("repayLockLimit")));
        return reply(OK, "获取成功", page(request, data, "loanRepayList", items));
    }

    /** The current installment of the loan planId names; isApproval = the card is unbound (the app asks to re-bind). */
    static JsonObject repayRecharge(Request request) {
        User user = request.user;
        Loan loan = repaying(user, request.param("planId"));
        Installment item = loan == null ? null : current(loan);
        if (item == null) {
            return reply(FAIL, "当前没有待还款的借款", null);
        }
        double due = due(item);
        boolean depository = loan.fundChannelType == 3;
        return reply(OK, "获取成功", json("planId", loan.loanId, "planPayAmt", money(due),
                "planPayPrincipal", money(item.principal), "planPayInterest", money(item.interest),
                "planPayService", money(item.service), "planPayPenalty", money(penalty(item)), "planPayPenaltyBreach", money(0),
                "isOverdue", overdueDays(item) > 0 ? 1 : 0, "repayMode", loan.repayMode, "repayModeStr", loan.repayModeStr,
                "isApproval", in(field(user, "userBank", "bankStatus"), "", "4"),
                "needRecharge", depository && user.depositBalance < due ? 1 : 0,
                "rechargeAmt", money(depository ? Math.max(0, due - user.depositBalance) : 0), "accountId", user.accountId,
                "accountName", field(user, "userBank", "accountName"), "bankAccount", field(user, "userBank", "bankAccount"),
                "bankName", field(user, "userBank", "bankName"), "bankIconUrl", request.base + field(user, "userBank", "bankIconUrl"),
                "bankLimit", field(user, "userBank", "bankLimit"), "reserveMobile", field(user, "userBank", "reserveMobile")));
    }

    /**
     * Pays the current installment (whole; 随借随还 also in parts from minRepayAmt), from the depository
     * balance on fund channel 3, else from the card. The last installment paid settles the loan (7).
     */
    static JsonObject myWantRepayment(Request request) {
        User user = request.user;
        Loan loan = repaying(user, request.param("planId"));
        Installment item = loan == null ? null : current(loan);
        double due = item == null ? 0 : due(item);
        double amount = num(request.param("repayAmt"));
        double min = loan != null && loan.repayMode == 4 ? Math.min(setting("minRepayAmt"), due) : due;
        String error = user.tradePassword == null ? "请先设置交易密码"
                : !user.tradePassword.equals(request.param("tradePassword")) ? "交易密码错误"
                : item == null ? "当前没有待还款的借款"
                : lockDays(loan) > 0 ? lockDays(loan) + "天后可还"
                : amount < min - 0.01 || amount > due + 0.01 ? "还款金额应为" + (min < due ? money(min) + "至" : "") + money(due) + "元"
                : loan.fundChannelType == 3 && user.depositBalance < Math.min(amount, due) ? "余额不足，请先充值" : null;
        if (error != null) {
            return reply(FAIL, error, null);
        }
        amount = Math.min(amount, due);
        if (loan.fundChannelType == 3) {
            user.depositBalance = round(user.depositBalance - amount);
        }
        item.paid = round(item.paid + amount);
        item.settled = due - amount < 0.01;
        loan.lastRepayTime = System.currentTimeMillis();
        message(user, "1", "还款成功", "您已成功还款" + money(amount) + "元。");
        if (current(loan) == null) {
            loan.status = "7";
            message(user, "1", "还款通知", "您的借款已结清。");
        }
        return reply(OK, "还款成功", null);
    }

    // ---- messages, notices, banners, activity, FAQ ----

    /** Seed notices (listed newest first), each with status "1" while unread by this user. */
    static List<JsonObject> notices(User user) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("notices")) {
            JsonObject notice = element.getAsJsonObject().deepCopy();
            notice.addProperty("status", user != null && user.readNotices.contains(notice.get("newsId").getAsString()) ? "0" : "1");
            notices.add(notice);
        }
        return notices;
    }

    /** type: 1 unread messages (opens the message tab), 2 only unread notices (the notice tab), 0 none. */
    static JsonObject getMessageStatus(Request request) {
        boolean messages = false;
        for (JsonObject message : request.user.messages) {
            messages |= message.get("readStatus").getAsString().equals("0");
        }
        boolean notices = false;
        for (JsonObject notice : notices(request.user)) {
            notices |= notice.get("status").getAsString().equals("1");
        }
        return reply(OK, "获取成功", json("haveMsg", messages || notices, "type", messages ? 1 : notices ? 2 : 0));
    }

    /** Messages returned are read from then on. */
    static JsonObject getMessageList(Request request) {
        JsonObject data = page(request, new JsonObject(), "messageList", request.user.messages);
        for (JsonElement message : data.getAsJsonArray("messageList")) {
            message.getAsJsonObject().addProperty("readStatus", "1");
        }
        return reply(OK, "获取成功", data);
    }

    static JsonObject deleteMessage(Request request) {
        for (JsonObject message : request.user.messages) {
            if (message.get("smsId").getAsString().equals(request.param("smsId"))) {
                request.user.messages.remove(message);
                return reply(OK, "删除成功", null);
            }
        }
        return reply(FAIL, "消息不存在", null);
    }

    static JsonObject getNewsNoticeList(Request request) {
        return reply(OK, "获取成功", page(request, new JsonObject(), "newsInfoList", notices(request.user)));
    }

    static JsonObject getNotice(Request request) {
        for (JsonObject notice : notices(request.user)) {
            if (notice.get("newsId").getAsString().equals(request.param("newsId"))) {
                request.user.readNotices.add(request.param("newsId"));
                return reply(OK, "获取成功", json("newsInfo", notice));
            }
        }
        return reply(FAIL, "公告不存在", null);
    }

    /** The latest notice (the marquee on the mine tab); no session needed. */
    static JsonObject getNewsInfoNotice(Request request) {
        List<JsonObject> notices = notices(sessions.get(request.param("token")));
        return reply(OK, "获取成功", notices.isEmpty() ? new JsonObject() : json("newsInfo", notices.get(0)));
    }

    static JsonObject getOperatePosition(Request request) {
        JsonArray banners = new JsonArray();
        for (JsonElement banner : seed.getAsJsonArray("banners")) {
            banners.add(absolute(banner.getAsJsonObject(), request.base));
        }
        return reply(OK, "获取成功", json("bannerVos", banners));
    }

    /** The share link carries the user's mobile, which register takes as recommendationCode. */
    static JsonObject getActList(Request request) {
        JsonObject activity = seed.getAsJsonObject("activity");
        if (!activity.get("activityCode").getAsString().equals(request.param("activityCode"))) {
            return reply(FAIL, "活动不存在", null);
        }
        JsonObject info = absolute(activity, request.base);
        info.addProperty("shareLink", request.base + "h5/share?recommendationCode=" + request.user.mobile);
        return reply(OK, "获取成功", json("activityInfo", info));
    }

    static JsonObject saveFeedback(Request request) {
        request.user.feedback.add(request.param("remark"));
        return reply(OK, "感谢您的反馈", null);
    }

    /** faqType "" lists all. */
    static JsonObject getFaqInfo(Request request) {
        JsonArray faqs = new JsonArray();
        for (JsonElement faq : seed.getAsJsonArray("faqs")) {
            if (request.param("faqType").isEmpty()
                    || request.param("faqType").equals(faq.getAsJsonObject().get("faqType").getAsString())) {
                faqs.add(faq);
            }
        }
        return reply(OK, "获取成功", json("sysFaqs", faqs));
    }

    // ---- files, monitor log ----

    /** Stores each file part under fileType (qualification files) or, with businessId, apart (unbind ID photos). */
    static JsonObject uploadFile(Request request) {
        if (request.files.isEmpty()) {
            return reply(FAIL, "请选择要上传的图片", null);
        }
        JsonArray ids = new JsonArray();
        for (Upload upload : request.files) {
            upload.fileId = nextId();
            upload.userId = request.user.userId;
            upload.folder = request.param("fileType").replace(",", "").trim();
            upload.businessId = request.param("businessId");
            files.put(upload.fileId, upload);
            ids.add(upload.fileId);
        }
        return reply(OK, "上传成功", json("fileIds", ids));
    }

    /** The user's qualification files in the folders listed by fileTypes ("3,18,"). */
    static JsonObject getFile(Request request) {
        List<String> folders = Arrays.asList(request.param("fileTypes").replace(" ", "").split(","));
        JsonArray list = new JsonArray();
        for (Upload file : files.values()) {
            if (file.userId.equals(request.user.userId) && file.businessId.isEmpty() && folders.contains(file.folder)) {
                list.add(json("fileId", file.fileId, "fileLink", request.base + "file/" + file.fileId,
                        "fileFolder", (int) num(file.folder), "status", file.status,
                        "statusStr", file.status == 3 ? "不符合要求" : "已上传", "userId", file.userId));
            }
        }
        return reply(OK, "获取成功", json("pirUrls", list));
    }

    static JsonObject deleteFile(Request request) {
        Upload file = files.get(request.param("fileId"));
        if (file == null || !file.userId.equals(request.user.userId)) {
            return reply(FAIL, "文件不存在", null);
        }
        files.remove(file.fileId);
        return reply(OK, "删除成功", null);
    }

    /** monitorLogList arrives URL-encoded by the app on top of the form encoding. */
    static JsonObject saveMonitorLog(Request request) {
        try {
            request.user.monitorLogs.addAll(JsonParser.parseString(
                    URLDecoder.decode(request.param("monitorLogList"), "UTF-8")).getAsJsonArray());
        } catch (RuntimeException | UnsupportedEncodingException e) {
            return reply(FAIL, "日志格式错误", null);
        }
        return reply(OK, "保存成功", null);
    }

    // ---- pages behind BrowserActivity ----

    static String ticket(User user, String action, String arg) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, new String[]{user.mobile, action, arg});
        return ticket;
    }

    /** Runs the action behind a confirm link once; returns the result path (what BrowserActivity intercepts), or null. */
    static String confirm(String ticket) {
        String[] action = tickets.remove(ticket);
        if (action == null) {
            return null;
        }
        User user = users.get(action[0]);
        Loan loan = loan(user, action[2]);
        switch (action[1]) {
            case "sign1":
                if (loan.status.equals("4")) {
                    loan.status = "5";
                    loan.signingTime = System.currentTimeMillis();
                    message(user, "1", "签约成功", "您已完成融资服务协议签署，请等待放款。");
                }
                return "h5/signSucceed";
            case "sign2":
                loan.contractSignStatus = 1;
                loan.contractSignTime = System.currentTimeMillis();
                message(user, "1", "签约成功", "您已完成借款协议签署。");
                return "h5/signSucceed";
            case "password":
                user.depositPassword = true;
                return "h5/Depository/SetSucceeUrl";
            case "recharge":
                user.depositBalance = round(user.depositBalance + num(action[2]));
                message(user, "1", "充值成功", "您已成功充值" + action[2] + "元。");
                return "h5/Depository/SetRetUrl";
            default:
                if (user.depositBalance >= num(action[2])) {
                    user.depositBalance = round(user.depositBalance - num(action[2]));
                    for (Loan each : user.loans) {
                        each.needWithdraw = 0;
                    }
                    message(user, "1", "提现成功", "您已成功提现" + action[2] + "元至绑定银行卡。");
                }
                return "h5/UserAccount/WithdrawCashList";
        }
    }

    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }

    /** A plain generated PNG (banners, bank icons, activity images). */
    static byte[] image(String name) throws IOException {
        boolean icon = name.startsWith("bank");
        BufferedImage image = new BufferedImage(icon ? 64 : 750, icon ? 64 : 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- static info ----

    static JsonObject getStaticInfo(Request request) {
        return reply(OK, "获取成功", absolute(seed.getAsJsonObject("staticInfo"), request.base));
    }

    // ---- HTTP ----

    static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Request request = readRequest(exchange);
            String host = exchange.getRequestHeaders().getFirst("Host");
            request.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
            request.method = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.do$", "");
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(request.method));
                return;
            }
            JsonObject reply;
            synchronized (StubServer.class) {
                if (path.startsWith("/file/")) {
                    Upload file = files.get(request.method);
                    send(exchange, file == null ? 404 : 200, file == null ? "text/plain" : file.contentType,
                            file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file.bytes);
                    return;
                }
                if (path.equals("/h5/confirm")) {
                    String result = confirm(request.param("ticket"));
                    if (result == null) {
                        sendPage(exchange, 404, html("链接已失效", "请返回重新操作。"));
                    } else {
                        exchange.getResponseHeaders().set("Location", request.base + result);
                        exchange.sendResponseHeaders(302, -1);
                    }
                    return;
                }
                if (path.startsWith("/h5/")) {
                    JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(request.method);
                    String ticket = request.param("ticket");
                    String link = !request.method.equals("sign") || !tickets.containsKey(ticket) ? ""
                            : "</p><p><a href=\"" + request.base + "h5/confirm?ticket=" + ticket + "\">确认签署</a>";
                    sendPage(exchange, page == null ? 404 : 200, page == null ? html("页面不存在", "")
                            : html(page.get("title").getAsString(), page.get("body").getAsString() + link));
                    return;
                }
                if (path.equals("/admin/loanStatus")) {
                    reply = moveLoan(request.param("mobile"), request.param("status"))
                            ? reply(OK, "操作成功", null) : reply(FAIL, "该用户没有可变更的借款", null);
                } else if (path.equals("/admin/unbind")) {
                    reply = approveUnbind(request.param("mobile"))
                            ? reply(OK, "操作成功", null) : reply(FAIL, "该用户没有待审核的解绑申请", null);
                } else if (path.equals("/admin/credit")) {
                    reply = creditBalance(request.param("mobile"), num(request.param("amount")))
                            ? reply(OK, "操作成功", null) : reply(FAIL, "该用户不存在或金额有误", null);
                } else {
                    reply = call(request);
                }
            }
            System.out.println("[stub-server] " + request.method + " " + request.params + " -> " + reply);
            send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void sendPage(HttpExchange exchange, int status, String html) throws IOException {
        send(exchange, status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Reads the query string and the body (form-encoded or multipart) into one Request. */
    static Request readRequest(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)");

    static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int contentStart = indexOf(body, headerEnd, start);
            if (next < 0 || contentStart < 0) {
                break;
            }
            String headers = new String(body, start, contentStart - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, contentStart + 4, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            Matcher fileName = PART_FILE_NAME.matcher(headers);
            if (fileName.find()) {
                Matcher type = PART_TYPE.matcher(headers);
                Upload upload = new Upload();
                upload.name = name.find() ? name.group(1) : "";
                upload.fileName = fileName.group(1);
                upload.contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
                upload.bytes = content;
                request.files.add(upload);
            } else if (name.find()) {
                request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
