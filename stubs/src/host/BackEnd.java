package host;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's back ends (member API, auth API, Breeze REST, navigation API; the EC,
 * payment and wallet base URLs point here too), so the app can run on this machine. One HTTP server
 * on 127.0.0.1 answers them all and routes by path alone. State lives in memory and starts from
 * stubs/seed.json (or the file named by the system property breeze.seed); "{base}" in the seed is
 * replaced by this server's base URL, and GET /static/*.png and /web/* serve generated images and
 * pages so that no seed URL leaves this machine.
 *
 * Conventions (taken from the app's response classes):
 *  - member API and Breeze REST: {success, error_code, error_msg, ...}; errors are HTTP 200 with
 *    success false, because the app reads error codes from the body only;
 *  - auth API (/api/auth/*): {code ("0000" = success), message, data};
 *  - navigation API (/api/v1/*): {status (1 = success), code, message, data}.
 * Member calls need a valid access_token (else error_code "8013"); generateAccessToken turns an auth
 * token into a new access token (unknown auth token: "8012"); refreshToken/refreshUserToken answer
 * "8011" when they cannot read their content. Signatures (key, key2) are accepted as they come.
 * SMS verify codes are never returned to the app; they are printed to stdout.
 */
public final class BackEnd {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** ApiConstant.API_KEY of the app (it keys encryptAppAESContent). */
    private static final String API_KEY = System.getProperty("breeze.apiKey", "BreezeVIP");
    private static final long CODE_TTL = 10 * 60_000L, RESEND_GAP = 30_000L, ACCESS_TTL = 2 * 3600_000L;
    private static final ZoneId TAIPEI = ZoneId.of("Asia/Taipei");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A 2x2 grey PNG, served for every /static/*.png so seed images load without a real host. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAADklEQVR4nGM4AQYMEAoAQa4JYQOnncMAAAAASUVORK5CYII=");
    private static final String[] LITE_FIELDS = {"phone_code", "phone", "is_taiwan", "taiwan_id", "passport_id", "country",
            "gender", "birthday", "address_code", "address_county", "address_district", "address_string", "email",
            "prefer_branch", "has_ewallet_passcode", "inv_barcode", "ewallet_eula", "ewallet_access_key"};

    /** A member; profile holds the fields in their wire names (card_id, name, phone, level, ...). */
    private static final class Member {
        String userId, password, lastCode;           // lastCode: last SMS code sent, for tests
        int no;                                      // member number; the app pads it to 10 digits
        boolean verified = true;                     // false until the register code is checked
        JsonObject profile, device = new JsonObject();
        List<JsonObject> inbox = new ArrayList<>();  // GetInboxList messages, with is_read / is_deleted
        Code code;                                   // pending SMS code
        long mayResetUntil;                          // ResetPassword allowed until (after a forget code)
    }

    private static final class Code {
        final String value, purpose; final long issued;
        Code(String value, String purpose, long issued) { this.value = value; this.purpose = purpose; this.issued = issued; }
    }

    private static final class Access {
        final String userId; long expires;
        Access(String userId, long expires) { this.userId = userId; this.expires = expires; }
    }

    /** An API error; http stays 200 (the app reads errors from the body) except for unknown paths and items. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http; final String code;
        Fail(String code, String message) { this(200, code, message); }
        Fail(int http, String code, String message) { super(message); this.http = http; this.code = code; }
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "back-end"); t.setDaemon(true); return t; });
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, Member> members = new LinkedHashMap<>();    // by user id
    private final Map<String, String> authTokens = new HashMap<>();       // auth token -> user id
    private final Map<String, String> oldAuthTokens = new HashMap<>();    // expired auth token -> user id
    private final Map<String, Access> accessTokens = new HashMap<>();
    private final List<JsonObject> news = new ArrayList<>();              // navigation inbox items (InboxInfo)
    private final Map<String, Set<String>> newsRead = new HashMap<>();    // reader -> read news uuids
    private int nextMemberNo = 1;

    private BackEnd(HttpServer server) throws IOException {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.seed = JsonParser.parseString(Files.readString(seedPath()).replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            Member m = new Member();
            m.userId = p.remove("user_id").getAsString();
            m.no = p.remove("member_id").getAsInt();
            JsonElement pw = p.remove("password");
            m.password = pw == null || pw.isJsonNull() ? null : pw.getAsString();
            m.profile = p;
            m.inbox = freshInbox();
            members.put(m.userId, m);
            nextMemberNo = Math.max(nextMemberNo, m.no + 1);
        }
        seed.getAsJsonArray("news").forEach(e -> news.add(e.getAsJsonObject()));
    }

    private static Path seedPath() throws IOException {
        String named = System.getProperty("breeze.seed");
        if (named != null) return Paths.get(named);
        for (String p : new String[] {"stubs/seed.json", "seed.json"}) if (Files.exists(Paths.get(p))) return Paths.get(p);
        throw new IOException("stubs/seed.json not found (working dir " + Paths.get("").toAbsolutePath() + "); set -Dbreeze.seed=<file>");
    }

    public static BackEnd start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackEnd backEnd;
        try { backEnd = new BackEnd(server); } catch (IOException | RuntimeException e) { server.stop(0); throw e; }
        server.createContext("/", backEnd::handle);
        server.setExecutor(backEnd.pool);
        server.start();
        return backEnd;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return baseUrl; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this phone (also after it was used), or null. */
    public synchronized String lastVerifyCode(String phoneCode, String phone) {
        Member m = byPhone(phoneCode, norm(phoneCode, phone));
        return m == null ? null : m.lastCode;
    }

    /** Every access token issued so far is expired: the next member call with one answers 8013. */
    public synchronized void expireAccessTokens() {
        accessTokens.values().forEach(a -> a.expires = 0);
        System.out.println("all access tokens expired");
    }

    /** Every auth token issued so far is expired: generateAccessToken answers 8012, refreshToken renews it. */
    public synchronized void expireAuthTokens() {
        oldAuthTokens.putAll(authTokens);
        authTokens.clear();
        System.out.println("all auth tokens expired");
    }

    public static void main(String[] args) throws Exception {
        BackEnd backEnd = start(args.length > 0 ? Integer.parseInt(args[0]) : 8880);
        System.out.println("back end listening on " + backEnd.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8", note = "";
        byte[] out;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            if ("GET".equals(method) && path.startsWith("/static/")) {
                out = PNG; type = "image/png";
            } else if ("GET".equals(method) && path.startsWith("/web/")) {
                out = ("<!doctype html><html><head><meta charset=\"utf-8\"><title>Local page</title></head><body><h1>Local page</h1><p>"
                        + path.substring(5).replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                String text;
                synchronized (this) {   // one request at a time; the reply is serialised before the next can change state
                    JsonObject reply;
                    try {
                        reply = route(method, path, parse(raw), ex.getRequestHeaders());
                        if (reply.has("error_code")) note = " " + reply.get("error_code").getAsString();   // e.g. 3034
                    } catch (Fail f) {
                        status = f.http;
                        note = " " + f.code + " " + f.getMessage();
                        reply = failure(path, f);
                    }
                    text = GSON.toJson(reply);
                }
                out = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            note = " " + e;
            out = GSON.toJson(failure(path, new Fail(500, "9999", "Server error: " + e))).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        System.out.println(method + " " + path + " -> " + status + note);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject parse(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail("0002", "The request body is not JSON");
        }
    }

    /** The error envelope of the API family the path belongs to. */
    private static JsonObject failure(String path, Fail f) {
        if (path.startsWith("/api/auth/")) return obj("code", f.code, "message", f.getMessage());
        if (path.startsWith("/api/v1/")) return obj("status", 0, "code", f.code, "message", f.getMessage());
        return obj("success", false, "error_code", f.code, "error_msg", f.getMessage());
    }

    private JsonObject route(String method, String path, JsonObject in, Headers headers) {
        if (path.startsWith("/api/v1/")) return navigation(method, path.substring("/api/v1/".length()), in, headers);
        if (!"POST".equals(method)) throw new Fail(404, "404", "No such API: " + method + " " + path);
        switch (path) {
            // ---- member API: start-up and account jobs, no access token needed
            case "/api/app/CountryCode": return ok("country", seed.get("country_codes"));
            case "/api/app/RegisterUser": return registerUser(in);
            case "/api/app/ResendVerifyCode": return resendVerifyCode(in);
            case "/api/app/ForgetPassword": return forgetPassword(in);
            case "/api/app/ResetPassword": return resetPassword(in);
            case "/api/app/ActiveAccount": return activeAccount(in);
            case "/api/app/UserTerms": return userTerms(in);
            case "/api/app/GetConfigs": return ok("content", seed.get("configs"));           // public; token optional
            case "/api/app/v2/GetBranchList": return ok("branchs", seed.get("branches"));    // Breeze REST; public
            // ---- member API: calls of a logged-in member
            case "/api/app/UpdatePushToken": return updatePushToken(member(in), in);
            case "/api/app/UserSetup": return userSetup(member(in), in);
            case "/api/app/GetUserDataLite": return userDataLite(member(in));
            case "/api/app/GetUserHome": {
                Member m = member(in);
                return with(base(m), "points_balance", m.profile.get("points_balance"), "coupon_balance", m.profile.get("coupon_balance"));
            }
            case "/api/app/GetUserBarcode": {
                Member m = member(in);
                return with(base(m), "points_balance", m.profile.get("points_balance"), "barcode", m.profile.get("card_id"));
            }
            case "/api/app/GetEDM": member(in); return ok("edm", seed.get("edm"));
            case "/api/app/CheckUnreadStatus": return unreadStatus(member(in));
            case "/api/app/GetInboxList":
                return ok("types", seed.get("inbox_types"), "lists", GSON.toJsonTree(member(in).inbox), "system_datetime", ISO.format(Instant.now()));
            case "/api/app/SetInboxList": return setInboxList(member(in), in);
            // ---- auth API
            case "/api/auth/userLogin": return userLogin(in);
            case "/api/auth/verifyCode": return verifyCode(in);
            case "/api/auth/generateAccessToken": {
                String userId = authTokens.get(str(in, "token"));
                if (userId == null || !members.containsKey(userId)) throw new Fail("8012", "The auth token is not valid");
                String access = newAccessToken(userId);
                return auth(obj("accessToken", access, "accessTokenExpireDate", expireDate(access)));
            }
            case "/api/auth/refreshToken": {
                // content = encryptAppAESContent(auth token, device id); see readable().
                for (String plain : readable(in, headers)) {
                    String userId = authTokens.containsKey(plain) ? authTokens.remove(plain) : oldAuthTokens.remove(plain);
                    if (userId != null && members.containsKey(userId)) return auth(obj("token", newAuthToken(userId)));
                }
                throw new Fail("8011", "Please log in again");
            }
            case "/api/auth/refreshUserToken": {
                // content = encryptAppAESContent("<memberId>;<userId>", device id).
                for (String plain : readable(in, headers)) {
                    String[] parts = plain.split(";");
                    Member m = parts.length == 2 ? members.get(parts[1].trim()) : null;
                    if (m != null && sameMemberNo(parts[0], m)) return auth(obj("token", newAuthToken(m.userId)));
                }
                throw new Fail("8011", "Please log in again");
            }
            // ---- routes of issue 6: main page and member pages

            // ---- routes of issue 7: inbox, online DM, pop-up news, push, deep links, real name

            // ---- routes of issue 8: branches, floor guide, take-out, restaurants (GraphQL)
            case "/api/v3/graphql/query/app": return graphql(in, headers);
            case "/api/app/v2/GetStoreDetail": return storeDetail(member(in), in);
            case "/api/app/GetDiningBranch": return diningBranch(member(in));
            case "/api/app/GetDiningBranchShop": return diningBranchShop(member(in), in);

            // ---- routes of issue 10: card wallet (/api/card/*), wallet home

            // ---- routes of issue 11: wallet access, passcodes, invoice carrier

            // ---- routes of issue 12: online shop, coupons, orders

            // ---- routes of issue 13: bank gifts, point records

            default: throw new Fail(404, "404", "No such API: " + path);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject registerUser(JsonObject in) {
        String pc = str(in, "phone_code"), phone = norm(pc, str(in, "phone")), name = str(in, "name"), pw = str(in, "password");
        if (blank(name)) throw new Fail("3024", "Please enter your name");
        checkPhone(pc, phone);
        checkPassword(pw);
        Member m = byPhone(pc, phone);
        if (m != null && m.verified) throw new Fail("3002", "This phone number is already registered");
        if (m == null) {
            m = new Member();
            m.no = nextMemberNo++;
            m.userId = String.format("A%015d", m.no);
            m.verified = false;
            m.profile = obj("card_id", String.format("2%015d", m.no), "phone_code", pc, "phone", phone, "country", str(country(pc), "code"),
                    "level", "C", "points_balance", "0", "coupon_balance", 0, "is_deductable", false, "is_enabled", true,
                    "is_frozen", false, "has_ewallet_passcode", false, "ewallet_eula", 0);
            m.inbox = freshInbox();
            members.put(m.userId, m);
        }
        m.profile.addProperty("name", name.trim());
        m.profile.addProperty("is_taiwan", intOf(in, "is_taiwan") == 1 ? 1 : 0);
        m.password = pw;
        issueCode(m, "register", true);
        return ok("user_id", m.userId, "member_id", padded(m.no));
    }

    /** action "register" (new member), "forget" (after ForgetPassword) or "active" (frozen card). */
    private JsonObject resendVerifyCode(JsonObject in) {
        String pc = str(in, "phone_code"), phone = norm(pc, str(in, "phone")), action = str(in, "action");
        Member m = byPhone(pc, phone);
        if (m == null) throw new Fail("forget".equals(action) ? "3038" : "3003", "This phone number is not registered");
        if ("register".equals(action) && m.verified) throw new Fail("3002", "This phone number is already registered");
        if ("forget".equals(action) && (m.code == null || !"forget".equals(m.code.purpose)))
            throw new Fail("3015", "Please start again from the forgotten-password page");
        if (!"register".equals(action) && !"forget".equals(action) && !"active".equals(action))
            throw new Fail("3006", "Unknown action " + action);
        if (!issueCode(m, action, false))
            return ok("code", "", "error_code", "3034", "error_msg", "A code was sent less than 30 seconds ago; please wait before asking again");
        return ok("code", "");
    }

    /** Starts the forgotten-password / first-login flow: phone + national id (or passport) -> SMS code. */
    private JsonObject forgetPassword(JsonObject in) {
        String pc = str(in, "phone_code"), phone = norm(pc, str(in, "phone")), id = str(in, "taiwan_id");
        boolean citizen = intOf(in, "is_taiwan") == 1;
        Member m = byPhone(pc, phone);
        if (m == null) throw new Fail("3038", "This phone number is not registered");
        String expected = str(m.profile, citizen ? "taiwan_id" : "passport_id");
        if (blank(id) || expected == null || !expected.equalsIgnoreCase(id.trim()))
            throw citizen ? new Fail("3026", "The ID number does not match this account")
                    : new Fail("3035", "The passport number does not match this account");
        JsonObject reply = ok("user_id", m.userId, "member_id", padded(m.no));
        return issueCode(m, "forget", false) ? reply
                : with(reply, "error_code", "3034", "error_msg", "A code was sent less than 30 seconds ago; please use that one");
    }

    private JsonObject resetPassword(JsonObject in) {
        Member m = members.get(str(in, "user_id"));
        if (m == null || !str(m.profile, "phone").equals(norm(str(m.profile, "phone_code"), str(in, "phone"))))
            throw new Fail("3033", "User does not exist");
        if (m.mayResetUntil < System.currentTimeMillis()) throw new Fail("3015", "Please verify the SMS code first");
        checkPassword(str(in, "password"));
        m.password = str(in, "password");
        m.mayResetUntil = 0;
        System.out.println("password changed for user " + m.userId);
        return ok("user_id", m.userId);
    }

    private JsonObject activeAccount(JsonObject in) {
        Member m = members.get(str(in, "user_id"));
        if (m == null) throw new Fail("3033", "User does not exist");
        checkCode(m, str(in, "code"), "active");
        m.profile.addProperty("is_frozen", false);
        return ok("user_id", m.userId);
    }

    private JsonObject userLogin(JsonObject in) {
        String pc = str(in, "phone_code"), phone = norm(pc, str(in, "phone"));
        Member m = byPhone(pc, phone);
        if (m == null) throw new Fail("3003", "This account does not exist");
        if (!m.verified) throw new Fail("3004", "This account has not been verified yet");
        if (m.password == null) throw new Fail("3007", "Please set your password through the first-login page");
        if (!m.password.equals(str(in, "password"))) throw new Fail("3001", "Wrong phone number or password");
        return auth(logIn(m));
    }

    /** Checks a register or forget code (the app always sends action "register"; the code's own purpose counts). */
    private JsonObject verifyCode(JsonObject in) {
        Member m = members.get(str(in, "user_id"));
        if (m == null) throw new Fail("3033", "User does not exist");
        String purpose = checkCode(m, str(in, "code"), "register", "forget");
        m.verified = true;
        if ("forget".equals(purpose)) m.mayResetUntil = System.currentTimeMillis() + CODE_TTL;
        return auth(logIn(m));
    }

    private JsonObject logIn(Member m) {
        String access = newAccessToken(m.userId);
        return obj("user_id", m.userId, "memberId", String.valueOf(m.no), "token", newAuthToken(m.userId),
                "accessToken", access, "accessTokenExpireDate", expireDate(access));
    }

    /** Issues a new code unless one of the same purpose went out under 30 s ago (force skips that rule). */
    private boolean issueCode(Member m, String purpose, boolean force) {
        long now = System.currentTimeMillis();
        if (!force && m.code != null && m.code.purpose.equals(purpose) && now - m.code.issued < RESEND_GAP) return false;
        m.code = new Code(String.format("%06d", random.nextInt(1_000_000)), purpose, now);
        m.lastCode = m.code.value;
        System.out.println("verify code for " + str(m.profile, "phone_code") + " " + str(m.profile, "phone") + ": " + m.code.value);
        return true;
    }

    private String checkCode(Member m, String code, String... purposes) {
        Code c = m.code;
        if (c == null || !List.of(purposes).contains(c.purpose)) throw new Fail("3015", "No verification code was requested");
        if (System.currentTimeMillis() - c.issued > CODE_TTL) throw new Fail("3016", "The verification code has expired; please ask for a new one");
        if (code == null || !c.value.equals(code.trim())) throw new Fail("3017", "The verification code is not correct");
        m.code = null;
        return c.purpose;
    }

    // ---------------------------------------------------------------- member data

    /** The member a call acts for, found by its access token; user_id / member_id, when sent, must match. */
    private Member member(JsonObject in) {
        Access a = accessTokens.get(str(in, "access_token"));
        if (a == null || a.expires < System.currentTimeMillis()) throw new Fail("8013", "The access token has expired");
        Member m = members.get(a.userId);
        String userId = str(in, "user_id"), memberId = str(in, "member_id");
        if (m == null || (userId != null && !userId.equals(m.userId)) || (memberId != null && !sameMemberNo(memberId, m)))
            throw new Fail("3033", "User does not exist");
        return m;
    }

    private JsonObject base(Member m) {
        JsonObject p = m.profile;
        return ok("card_id", p.get("card_id"), "memberId", padded(m.no), "name", p.get("name"),
                "is_deductable", bool(p, "is_deductable"), "is_enabled", bool(p, "is_enabled"),
                "is_frozen", bool(p, "is_frozen"), "level", p.has("level") ? p.get("level") : new JsonPrimitive("C"));
    }

    private JsonObject userDataLite(Member m) {
        JsonObject o = base(m);
        for (String k : LITE_FIELDS) if (m.profile.has(k)) o.add(k, m.profile.get(k));
        if (!o.has("is_taiwan")) o.addProperty("is_taiwan", 0);
        o.addProperty("is_delete", false);
        return o;
    }

    private JsonObject updatePushToken(Member m, JsonObject in) {
        for (String k : new String[] {"fcm_token", "device_platform", "os_version", "app_version", "phone_model", "brand"})
            if (in.has(k)) m.device.add(k, in.get(k));
        return ok();
    }

    /** Stores the sent details; a JSON null (or a missing key) leaves a field as it was. */
    private JsonObject userSetup(Member m, JsonObject in) {
        JsonObject p = m.profile;
        String name = str(in, "name"), email = str(in, "email"), gender = str(in, "gender"), birthday = str(in, "birthday");
        if (name != null && blank(name)) throw new Fail("3024", "Please enter your name");
        if (!blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("3028", "The e-mail address is not valid");
        if (gender != null && !gender.matches("male|female")) throw new Fail("3006", "Gender must be male or female");
        if (birthday != null && !birthday.matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])")) throw new Fail("3019", "The birthday must be yyyyMMdd");
        String branches = str(in, "prefer_branch");
        if (branches != null) {
            Set<String> known = new HashSet<>();
            seed.getAsJsonArray("branches").forEach(b -> known.add(str(b.getAsJsonObject(), "id")));
            for (String id : branches.split(","))
                if (!id.trim().isEmpty() && !known.contains(id.trim())) throw new Fail("3006", "Unknown branch " + id.trim());
        }
        // The id is stored only together with is_taiwan and only when it is sent (not null).
        boolean citizen = intOf(in, "is_taiwan") == 1;
        String id = in.has("is_taiwan") && !in.get("is_taiwan").isJsonNull() ? str(in, citizen ? "taiwan_id" : "passport_id") : null;
        if (!blank(id)) {
            id = id.trim();
            if (citizen && !id.matches("[A-Za-z][12]\\d{8}")) throw new Fail("3026", "The ID number is not valid");
            if (!citizen && !id.matches("[A-Za-z0-9]{5,20}")) throw new Fail("3035", "The passport number is not valid");
            String current = str(p, "taiwan_id") != null ? str(p, "taiwan_id") : str(p, "passport_id");
            if (current != null && !current.equalsIgnoreCase(id)) throw new Fail("3006", "The ID number cannot be changed once set");
            for (Member other : members.values())
                if (other != m && id.equalsIgnoreCase(str(other.profile, citizen ? "taiwan_id" : "passport_id")))
                    throw new Fail("3027", "This ID number is already registered");
            p.addProperty("is_taiwan", citizen ? 1 : 0);
            p.addProperty(citizen ? "taiwan_id" : "passport_id", citizen ? id.toUpperCase() : id);
        }
        for (String k : new String[] {"name", "gender", "email", "county", "birthday", "address_string", "prefer_branch"})
            if (str(in, k) != null) p.addProperty(k, str(in, k).trim());
        for (String k : new String[] {"address_code", "address_county", "address_district"})
            if (intOf(in, k) != Integer.MIN_VALUE) p.addProperty(k, intOf(in, k));
        return ok();
    }

    private JsonObject userTerms(JsonObject in) {
        String title = blank(str(in, "title")) ? "User" : str(in, "title"), lang = str(in, "lang");
        JsonObject terms = seed.getAsJsonObject("terms");
        String content = str(terms, title + "." + lang) != null ? str(terms, title + "." + lang) : str(terms, title);
        if (content == null) throw new Fail("3006", "No terms called " + title);
        return ok("content", content);
    }

    private List<JsonObject> freshInbox() {
        List<JsonObject> list = new ArrayList<>();
        String now = ISO.format(Instant.now());
        for (JsonElement e : seed.getAsJsonArray("inbox_messages")) {
            JsonObject msg = e.getAsJsonObject().deepCopy();
            for (String k : new String[] {"is_read", "is_deleted", "is_expired"}) if (!msg.has(k)) msg.addProperty(k, false);
            if (!msg.has("created_at")) msg.addProperty("created_at", now);
            if (!msg.has("updated_at")) msg.addProperty("updated_at", now);
            list.add(msg);
        }
        return list;
    }

    private JsonObject setInboxList(Member m, JsonObject in) {
        String action = str(in, "action");
        if (action == null || !action.matches("read|unread|delete|undelete")) throw new Fail("3006", "Unknown action " + action);
        Set<String> targets = new HashSet<>();
        if (in.has("target") && in.get("target").isJsonArray()) in.getAsJsonArray("target").forEach(t -> targets.add(t.getAsString()));
        for (JsonObject msg : m.inbox) {
            if (!targets.contains(str(msg, "uiid"))) continue;
            msg.addProperty(action.endsWith("read") ? "is_read" : "is_deleted", !action.startsWith("un"));
            msg.addProperty("updated_at", ISO.format(Instant.now()));
        }
        return ok();
    }

    /** Unread, not deleted messages per inbox type ("promo" drives the restaurant badge). */
    private JsonObject unreadStatus(Member m) {
        JsonArray data = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("inbox_types")) {
            String type = str(t.getAsJsonObject(), "id");
            long count = m.inbox.stream().filter(msg -> type.equals(str(msg, "msg_type"))
                    && !msg.get("is_read").getAsBoolean() && !msg.get("is_deleted").getAsBoolean()).count();
            data.add(obj("unread_code", type, "unread_count", count));
        }
        return ok("unread_data", data);
    }

    // ---------------------------------------------------------------- navigation API

    private JsonObject navigation(String method, String rest, JsonObject in, Headers headers) {
        String reader = reader(headers);
        if ("GET".equals(method) && rest.equals("pop_news")) {
            JsonArray shown = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("pop_news")) if (visible(e.getAsJsonObject().getAsJsonObject("post"))) shown.add(e);
            return nav(shown);
        }
        if ("PATCH".equals(method) && rest.matches("pop_news/count/\\d+")) {
            String id = rest.substring("pop_news/count/".length());
            for (JsonElement e : seed.getAsJsonArray("pop_news")) {
                if (!id.equals(str(e.getAsJsonObject(), "id"))) continue;
                JsonObject post = e.getAsJsonObject().getAsJsonObject("post");
                post.addProperty("count", intOf(post, "count") == Integer.MIN_VALUE ? 1 : intOf(post, "count") + 1);
                return nav(new JsonArray());
            }
            throw new Fail(404, "404", "No pop news " + id);
        }
        if ("GET".equals(method) && rest.equals("category")) {
            JsonArray data = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                long posts = news.stream().filter(n -> Objects.equals(str(n, "category_id"), str(c, "id"))).count();
                c.addProperty("posts", posts);
                data.add(c);
            }
            return nav(data);
        }
        if ("GET".equals(method) && rest.equals("inbox")) {
            JsonArray data = new JsonArray();
            for (JsonObject n : news) data.add(newsItem(n, reader));
            return with(nav(data), "meta", obj("remain", 0));
        }
        if ("PATCH".equals(method) && rest.equals("inbox/change_status")) {
            Set<String> read = newsRead.computeIfAbsent(reader, k -> new HashSet<>());
            boolean isRead = in.has("is_read") && in.get("is_read").getAsBoolean();
            if (in.has("ids") && in.get("ids").isJsonArray())
                for (JsonElement id : in.getAsJsonArray("ids")) {
                    JsonObject n = findNews(id.getAsString());
                    if (n == null) continue;
                    if (isRead) read.add(str(n, "uuid")); else read.remove(str(n, "uuid"));
                }
            return nav(new JsonArray());
        }
        if ("GET".equals(method) && rest.matches("inbox/(push/)?[^/]+")) {
            String uuid = rest.substring(rest.lastIndexOf('/') + 1);
            JsonObject n = findNews(uuid);
            if (n == null) throw new Fail(404, "404", "No inbox item " + uuid);
            return nav(newsItem(n, reader));
        }
        throw new Fail(404, "404", "No such API: " + method + " /api/v1/" + rest);
    }

    /**
     * Who reads the navigation API: the member of an "Authorization: Bearer <access token>" (or an
     * access_token / accessToken header); "guest" when no token is sent. An expired token: 8013.
     */
    private String reader(Headers h) {
        String token = null, authorization = h.getFirst("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) token = authorization.substring(7).trim();
        if (token == null) token = h.getFirst("access_token") != null ? h.getFirst("access_token") : h.getFirst("accessToken");
        if (blank(token)) return "guest";
        Access a = accessTokens.get(token);
        if (a == null || a.expires < System.currentTimeMillis()) throw new Fail("8013", "The access token has expired");
        return a.userId;
    }

    /** By uuid, or by post id (MainPage marks a pushed item read by its post id). */
    private JsonObject findNews(String id) {
        for (JsonObject n : news) if (id.equals(str(n, "uuid")) || id.equals(str(n.getAsJsonObject("post"), "id"))) return n;
        return null;
    }

    /** One InboxInfo: {uuid, category_id, is_read, created_at, updated_at, post{...}}. */
    private JsonObject newsItem(JsonObject n, String reader) {
        JsonObject o = n.deepCopy();
        o.addProperty("is_read", newsRead.getOrDefault(reader, Set.of()).contains(str(n, "uuid")));
        return o;
    }

    private static boolean visible(JsonObject post) {
        if (!"1".equals(str(post, "in_app")) || !"1".equals(str(post, "status"))) return false;
        LocalDateTime now = LocalDateTime.now(TAIPEI);
        String from = str(post, "release_date"), to = str(post, "end_date");
        return (from == null || !now.isBefore(LocalDateTime.parse(from, LOCAL))) && (to == null || !now.isAfter(LocalDateTime.parse(to, LOCAL)));
    }

    // ---------------------------------------------------------------- tokens

    private String newAuthToken(String userId) {
        String token = randomToken();
        authTokens.put(token, userId);
        return token;
    }

    private String newAccessToken(String userId) {
        String token = randomToken();
        accessTokens.put(token, new Access(userId, System.currentTimeMillis() + ACCESS_TTL));
        return token;
    }

    private String expireDate(String accessToken) {
        return LOCAL.format(Instant.ofEpochMilli(accessTokens.get(accessToken).expires).atZone(TAIPEI));
    }

    /**
     * The readings of a refresh body's "content" (CommonUtils.encryptAppAESContent(text, deviceId)).
     * Two AES-256-CBC/PKCS5 forms are read: (a) Base64(iv + cipher text), key SHA-256(API_KEY), the
     * IV (MD5 of the device id) travelling in front, so no device id is needed; (b) Base64(cipher
     * text), key SHA-256(device id), zero IV: the device id (a random UUID on the phone) is not in
     * the body, so a "device_id" body field and every request header value are tried as keys. Plain
     * text and plain Base64 are taken too. A refresh succeeds only when a reading names a known auth
     * token (refreshToken) or "<memberId>;<userId>" of a member (refreshUserToken); else 8011 and
     * the app returns to its login page.
     */
    private List<String> readable(JsonObject in, Headers headers) {
        List<String> out = new ArrayList<>();
        String content = str(in, "content");
        byte[] bytes = blank(content) ? null : base64(content.trim());
        if (bytes == null) {
            if (!blank(content)) out.add(content.trim());
            return out;
        }
        out.add(new String(bytes, StandardCharsets.UTF_8));
        if (bytes.length > 16) decrypt(sha256(API_KEY), Arrays.copyOf(bytes, 16), Arrays.copyOfRange(bytes, 16, bytes.length), out);
        Set<String> deviceIds = new LinkedHashSet<>();
        if (str(in, "device_id") != null) deviceIds.add(str(in, "device_id"));
        headers.values().forEach(deviceIds::addAll);
        for (String id : deviceIds) decrypt(sha256(id), new byte[16], bytes, out);
        return out;
    }

    private static void decrypt(byte[] key, byte[] iv, byte[] data, List<String> out) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            out.add(new String(c.doFinal(data), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException wrongKey) { /* not this reading */ }
    }

    private static byte[] sha256(String s) {
        try { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    private static byte[] base64(String s) {
        try { return Base64.getDecoder().decode(s); } catch (IllegalArgumentException e) { return null; }
    }

    private String randomToken() { return new java.math.BigInteger(192, random).toString(16); }

    // ---------------------------------------------------------------- small helpers

    private Member byPhone(String phoneCode, String phone) {
        for (Member m : members.values())
            if (str(m.profile, "phone_code").equals(phoneCode) && str(m.profile, "phone").equals(phone)) return m;
        return null;
    }

    /** Taiwan numbers are kept as 09xxxxxxxx, as the app sends them (it adds the 0 to 9xxxxxxxx). */
    private static String norm(String phoneCode, String phone) {
        if (phone == null) return "";
        phone = phone.trim().replaceAll("[\\s-]", "");
        return "886".equals(phoneCode) && phone.length() == 9 && phone.startsWith("9") ? "0" + phone : phone;
    }

    private void checkPhone(String phoneCode, String phone) {
        if (country(phoneCode) == null || !phone.matches("\\d+") || ("886".equals(phoneCode) ? !phone.matches("09\\d{8}") : phone.length() < 4))
            throw new Fail("3025", "Please enter a valid phone number");
    }

    private static void checkPassword(String pw) {
        if (pw == null || !pw.matches("[A-Za-z0-9]{6,20}") || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*"))
            throw new Fail("3006", "The password must be 6-20 letters and digits, with at least one of each");
    }

    /** The seed's country_codes entry of a phone code, or null. */
    private JsonObject country(String phoneCode) {
        for (JsonElement c : seed.getAsJsonArray("country_codes"))
            if (str(c.getAsJsonObject(), "phone_code").equals(phoneCode)) return c.getAsJsonObject();
        return null;
    }

    private static String padded(int memberNo) { return String.format("%010d", memberNo); }

    /** "101" and "0000000101" both name member 101. */
    private static boolean sameMemberNo(String text, Member m) {
        return text.trim().matches("\\d{1,18}") && Long.parseLong(text.trim()) == m.no;
    }

    private static JsonObject ok(Object... kv) { return with(obj("success", true), kv); }

    private static JsonObject with(JsonObject o, Object... kv) {
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static JsonObject auth(JsonObject data) { return obj("code", "0000", "message", "success", "data", data); }

    private static JsonObject nav(JsonElement data) { return obj("status", 1, "message", "success", "data", data); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? null : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** An int sent as a number, a string or a boolean; Integer.MIN_VALUE when absent or null. */
    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return Integer.MIN_VALUE;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        String s = p.getAsString().trim();
        return s.matches("-?\\d{1,9}(\\.\\d*)?") ? (int) Double.parseDouble(s) : Integer.MIN_VALUE;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    // ---------------------------------------------------------------- issue 6: main page and member pages

    // ---------------------------------------------------------------- issue 7: inbox, online DM, pop-up news, push, deep links, real name

    // ---------------------------------------------------------------- issue 8: branches, floor guide, take-out, restaurants (GraphQL)

    /** Waiting entries and bookings made through the app (GraphQL userCreateWaiting / userCreateBooking). */
    private final List<JsonObject> reservations = new ArrayList<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** One field of a GraphQL selection: name, arguments (as JSON values) and sub-fields (null for a leaf). */
    private static final class Gql {
        final String name;
        final JsonObject args = new JsonObject();
        List<Gql> fields;
        Gql(String name) { this.name = name; }
    }

    /** Reads a query or mutation document: operation keyword and name, then one selection set; commas are optional. */
    private static final class GqlReader {
        private final String s;
        private int i;
        GqlReader(String s) { this.s = s; }

        List<Gql> document() {
            if (peek() != '{') while (i < s.length() && s.charAt(i) != '{') i++;   // "mutation Name" / "query Name"
            List<Gql> roots = selection();
            if (i < s.length() && peek() != 0) throw syntax();
            return roots;
        }

        private List<Gql> selection() {
            expect('{');
            List<Gql> out = new ArrayList<>();
            while (peek() != '}') out.add(field());
            i++;
            return out;
        }

        private Gql field() {
            Gql f = new Gql(name());
            if (peek() == '(') {
                i++;
                while (peek() != ')') {
                    String key = name();
                    expect(':');
                    f.args.add(key, value());
                }
                i++;
            }
            if (peek() == '{') f.fields = selection();
            return f;
        }

        private JsonElement value() {
            if (peek() == '"') {
                int start = i++;
                while (i < s.length() && s.charAt(i) != '"') i += s.charAt(i) == '\\' ? 2 : 1;
                if (i++ >= s.length()) throw syntax();
                return JsonParser.parseString(s.substring(start, i));
            }
            String word = name();
            if (word.matches("-?\\d+(\\.\\d+)?")) return new JsonPrimitive(new java.math.BigDecimal(word));
            if (word.equals("true") || word.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(word));
            return word.equals("null") ? JsonNull.INSTANCE : new JsonPrimitive(word);
        }

        private String name() {
            peek();
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.".indexOf(s.charAt(i)) >= 0)) i++;
            if (start == i) throw syntax();
            return s.substring(start, i);
        }

        private void expect(char c) {
            if (peek() != c) throw syntax();
            i++;
        }

        /** The next significant character (0 at the end), skipping white space and commas. */
        private char peek() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) i++;
            return i < s.length() ? s.charAt(i) : 0;
        }

        private Fail syntax() { return new Fail("400", "GraphQL syntax error at " + i + ": " + s); }
    }

    /**
     * The GraphQL endpoint of the v3 domain: {"query": "..."} -> {"data": {root field: ...}, "errors"?}.
     * Each root field is answered from the seed and the reservations, then cut to the fields asked
     * for. Who asks comes from the Authorization header (reader); an expired token answers 8013 as
     * the other APIs do, so the app renews it and asks again.
     */
    private JsonObject graphql(JsonObject in, Headers headers) {
        String query = str(in, "query");
        if (blank(query)) throw new Fail("400", "No query");
        boolean mutation = query.trim().startsWith("mutation");
        String reader = reader(headers);
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        for (Gql root : new GqlReader(query).document()) {
            try {
                data.add(root.name, select(mutation ? mutate(root, reader) : queryRoot(root, reader), root.fields));
            } catch (Fail f) {
                data.add(root.name, JsonNull.INSTANCE);
                errors.add(obj("message", f.getMessage(), "path", GSON.toJsonTree(List.of(root.name))));
            }
        }
        JsonObject out = obj("data", data);
        if (errors.size() > 0) out.add("errors", errors);
        return out;
    }

    private JsonElement queryRoot(Gql f, String reader) {
        switch (f.name) {
            case "cuisines": return seed.get("cuisines");
            case "branches": {
                JsonArray out = new JsonArray();
                for (JsonElement b : seed.getAsJsonArray("branches"))
                    if (!bool(f.args, "can_waiting_booking") || takesBookings(str(b.getAsJsonObject(), "id"))) out.add(b);
                return out;
            }
            case "branch": {
                JsonObject b = branch(str(f.args, "id"));
                if (b == null || (bool(f.args, "can_waiting_booking") && !takesBookings(str(b, "id"))))
                    throw new Fail("404", "No branch " + str(f.args, "id"));
                return b;
            }
            case "branchShops": {
                JsonArray out = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("branch_shops")) {
                    JsonObject s = e.getAsJsonObject();
                    if (Objects.equals(str(s, "fk_branch_id"), str(f.args, "fk_branch_id"))
                            && (!f.args.has("floor_id") || Objects.equals(str(s, "floor_id"), str(f.args, "floor_id")))) out.add(shopView(s));
                }
                return out;
            }
            case "branchShop": return shopView(shop(str(f.args, "id")));
            case "myInfo": {
                if ("guest".equals(reader)) throw new Fail("401", "Please log in");
                JsonArray records = new JsonArray();
                for (int i = reservations.size() - 1; i >= 0; i--)
                    if (reader.equals(str(reservations.get(i), "user_id"))) records.add(recordView(reservations.get(i)));
                return obj("reservationRecords", records);
            }
            default: throw new Fail("400", "Unknown query field " + f.name);
        }
    }

    /** userCreateWaiting: the next number of the shop's queue today; userCreateBooking: a table at an offered slot. */
    private JsonElement mutate(Gql f, String reader) {
        if (!f.name.equals("userCreateWaiting") && !f.name.equals("userCreateBooking")) throw new Fail("400", "Unknown mutation " + f.name);
        if ("guest".equals(reader)) throw new Fail("401", "Please log in");
        JsonObject shop = shop(str(f.args, "branch_shop_id"));
        int size = intOf(f.args, "groupSize");
        if (!bool(shop, "canBookingAndWaiting")) throw new Fail("400", str(shop, "shop_name") + " takes no reservations");
        if (size < 1 || size > intOf(shop.getAsJsonObject("booking"), "max_group")) throw new Fail("400", "No table for a group of " + size);
        LocalDateTime now = LocalDateTime.now();
        JsonObject r = obj("id", String.valueOf(reservations.size() + 1), "user_id", reader, "branch_shop_id", str(shop, "id"),
                "groupSize", size, "customerNote", str(f.args, "customerNote"), "language", str(f.args, "language"));
        if (f.name.equals("userCreateWaiting")) {
            JsonObject w = waitingInfo(shop, now.toLocalDate().format(DAY));
            if (!"open".equals(str(w, "status"))) throw new Fail("400", "The queue of " + str(shop, "shop_name") + " is closed");
            int ahead = intOf(w, "waitingCount");
            int number = intOf(shop.getAsJsonObject("waiting"), "last_number") + (int) waitingToday(shop, now.toLocalDate().format(DAY)) + 1;
            with(r, "type", "waiting", "date", now.toLocalDate().format(DAY), "serialNumber", String.valueOf(number),
                    "estimatedReadyTime", now.plusMinutes((long) (ahead + 1) * intOf(shop.getAsJsonObject("waiting"), "minutes_per_group")).format(MINUTE));
        } else {
            String at = str(f.args, "datetime");
            LocalDateTime when;
            try { when = LocalDateTime.parse(String.valueOf(at), MINUTE); } catch (RuntimeException e) { throw new Fail("400", "datetime must be yyyy-MM-dd HH:mm"); }
            String day = when.toLocalDate().format(DAY), time = at.substring(11);
            if (!"open".equals(slotStatus(shop, day, time, size))) throw new Fail("400", "The table at " + at + " is no longer available");
            with(r, "type", "booking", "date", day, "time", time, "reservationTime", at, "serialNumber", "B" + r.get("id").getAsString());
        }
        r.addProperty("reservationLink", baseUrl + "web/reservation/" + str(r, "id"));
        reservations.add(r);
        System.out.println(str(r, "type") + " " + str(r, "serialNumber") + " at " + str(shop, "shop_name") + " for " + size + " by " + reader);
        JsonObject member = members.get(reader).profile;
        return obj("card_id", member.get("card_id"), "reservationInfo", obj("reservationLink", str(r, "reservationLink"), "serialNumber", str(r, "serialNumber")));
    }

    /** Keeps the fields a selection asks for; waitingBookingBranchShops and waitingAndBookingInfo take arguments. */
    private JsonElement select(JsonElement value, List<Gql> fields) {
        if (fields == null || value == null || value.isJsonNull()) return value == null ? JsonNull.INSTANCE : value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(e -> out.add(select(e, fields)));
            return out;
        }
        JsonObject o = value.getAsJsonObject(), out = new JsonObject();
        for (Gql f : fields) {
            JsonElement v;
            if (f.name.equals("waitingBookingBranchShops")) v = bookableShops(str(o, "id"), f.args);
            else if (f.name.equals("waitingAndBookingInfo")) v = waitingAndBooking(shop(str(o, "id")), f.args);
            else v = o.get(f.name);
            out.add(f.name, select(v, f.fields));
        }
        return out;
    }

    private JsonObject branch(String id) {
        for (JsonElement b : seed.getAsJsonArray("branches")) if (Objects.equals(id, str(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        return null;
    }

    private JsonObject shop(String id) {
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) if (Objects.equals(id, str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Fail("404", "No branch shop " + id);
    }

    private boolean takesBookings(String branchId) {
        for (JsonElement e : seed.getAsJsonArray("branch_shops"))
            if (branchId.equals(str(e.getAsJsonObject(), "fk_branch_id")) && bool(e.getAsJsonObject(), "canBookingAndWaiting")) return true;
        return false;
    }

    /** A shop as GraphQL shows it: the seed entry with its floors, cuisines and branch filled in. */
    private JsonObject shopView(JsonObject s) {
        JsonObject v = s.deepCopy(), b = branch(str(s, "fk_branch_id"));
        JsonArray floors = new JsonArray(), cuisines = new JsonArray();
        for (JsonElement fl : b.getAsJsonArray("floors")) if (Objects.equals(str(fl.getAsJsonObject(), "id"), str(s, "floor_id"))) floors.add(fl);
        for (JsonElement id : s.getAsJsonArray("cuisine_ids"))
            for (JsonElement c : seed.getAsJsonArray("cuisines")) if (id.getAsString().equals(str(c.getAsJsonObject(), "id"))) cuisines.add(c);
        v.add("floors", floors);
        v.add("cuisines", cuisines);
        v.add("branch", obj("id", str(b, "id"), "name", str(b, "name"), "address", str(b, "address")));
        return v;
    }

    private JsonObject recordView(JsonObject r) {
        return with(r.deepCopy(), "branch_shop", shopView(shop(str(r, "branch_shop_id"))));
    }

    /** The shops of a branch that take reservations, of one cuisine (cuisine_id 0 or none: all), with their infos. */
    private JsonArray bookableShops(String branchId, JsonObject args) {
        String cuisine = str(args, "cuisine_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) {
            JsonObject s = e.getAsJsonObject();
            if (!branchId.equals(str(s, "fk_branch_id")) || !bool(s, "canBookingAndWaiting")) continue;
            if (cuisine != null && !cuisine.equals("0") && !s.getAsJsonArray("cuisine_ids").contains(new JsonPrimitive(cuisine))) continue;
            out.add(shopView(s));
        }
        return out;
    }

    /** waitingAndBookingInfo(size, date): the queue (today only) and every slot of that day with its status for that group size. */
    private JsonObject waitingAndBooking(JsonObject shop, JsonObject args) {
        String day = str(args, "date") != null ? str(args, "date") : LocalDate.now().format(DAY);
        int size = intOf(args, "size") == Integer.MIN_VALUE ? 2 : intOf(args, "size");
        JsonArray slots = new JsonArray();
        if (shop.has("booking"))
            for (JsonElement t : shop.getAsJsonObject("booking").getAsJsonArray("times"))
                slots.add(obj("date", day, "time", t.getAsString(), "status", slotStatus(shop, day, t.getAsString(), size)));
        return obj("name", str(shop, "shop_name"), "waitingInfo", waitingInfo(shop, day), "bookingInfo", obj("default", slots));
    }

    private JsonObject waitingInfo(JsonObject shop, String day) {
        JsonObject w = shop.getAsJsonObject("waiting");
        if (w == null) return obj("status", "close", "waitingCount", 0, "estimatedWaitingMinutes", 0);
        boolean today = day.equals(LocalDate.now().format(DAY));
        int count = today ? intOf(w, "queue") + (int) waitingToday(shop, day) : 0;
        return obj("status", today ? str(w, "status") : "close", "waitingCount", count,
                "estimatedWaitingMinutes", count * intOf(w, "minutes_per_group"));
    }

    private long waitingToday(JsonObject shop, String day) {
        return reservations.stream().filter(r -> "waiting".equals(str(r, "type")) && day.equals(str(r, "date"))
                && str(shop, "id").equals(str(r, "branch_shop_id"))).count();
    }

    /** "open" while the slot has a free table and the group is not too large; "full" otherwise. */
    private String slotStatus(JsonObject shop, String day, String time, int size) {
        JsonObject b = shop.getAsJsonObject("booking");
        if (b == null || !b.getAsJsonArray("times").contains(new JsonPrimitive(time)) || size > intOf(b, "max_group")) return "full";
        long taken = reservations.stream().filter(r -> "booking".equals(str(r, "type")) && day.equals(str(r, "date"))
                && time.equals(str(r, "time")) && str(shop, "id").equals(str(r, "branch_shop_id"))).count();
        return taken < intOf(b, "tables") ? "open" : "full";
    }

    /** GetStoreDetail: the promotions of the shop store_id in branch branch_id. */
    private JsonObject storeDetail(Member m, JsonObject in) {
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) {
            JsonObject s = e.getAsJsonObject();
            if (Objects.equals(str(s, "fk_branch_id"), str(in, "branch_id")) && Objects.equals(str(s, "shop_id"), str(in, "store_id")))
                return ok("branch_id", str(s, "fk_branch_id"), "promotions", s.get("promotions"));
        }
        throw new Fail("3006", "No shop " + str(in, "store_id") + " in branch " + str(in, "branch_id"));
    }

    /** GetDiningBranch: every branch; the default is the member's first preferred branch. */
    private JsonObject diningBranch(Member m) {
        JsonArray list = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("branches")) list.add(obj("id", str(b.getAsJsonObject(), "id"), "name", str(b.getAsJsonObject(), "name")));
        String preferred = str(m.profile, "prefer_branch") == null ? "" : str(m.profile, "prefer_branch").split(",")[0].trim();
        return ok("default_branch", branch(preferred) != null ? preferred : str(list.get(0).getAsJsonObject(), "id"), "branches", list);
    }

    /** GetDiningBranchShop: the take-out shops of a branch. */
    private JsonObject diningBranchShop(Member m, JsonObject in) {
        JsonObject b = branch(str(in, "branch_id"));
        if (b == null) throw new Fail("3006", "No branch " + str(in, "branch_id"));
        JsonArray shops = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(b, "id").equals(str(s, "fk_branch_id")) || !bool(s, "takeout")) continue;
            JsonObject v = shopView(s);
            shops.add(obj("branch_shop_id", str(s, "id"), "branch_id", str(b, "id"), "branch_name", str(b, "name"), "shop_id", str(s, "shop_id"),
                    "shop_name", str(s, "shop_name"), "opening_hours", str(s, "opening_hours"), "telephone", str(s, "telephone"),
                    "category_name", s.get("category_name"), "floor_name", str(v.getAsJsonArray("floors").get(0).getAsJsonObject(), "name"),
                    "image_url", str(s.getAsJsonObject("appLogoImage"), "path")));
        }
        return ok("shops", shops);
    }

    // ---------------------------------------------------------------- issue 10: card wallet (/api/card/*), wallet home

    // ---------------------------------------------------------------- issue 11: wallet access, passcodes, invoice carrier

    // ---------------------------------------------------------------- issue 12: online shop, coupons, orders

    // ---------------------------------------------------------------- issue 13: bank gifts, point records
}
