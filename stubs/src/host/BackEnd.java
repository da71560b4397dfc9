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

            // ---- routes of issue 10: card wallet (/api/card/*), wallet home
            case "/api/app/GetUserData": return userData(member(withToken(in)));
            case "/api/ec/banner": return ec(in, m -> with(ec(seed.getAsJsonObject("wallet_banners").get(String.valueOf(str(in, "type")))),
                    "slideshow", "Y", "interval", 5, "page", 1));
            case "/api/ec/recommend": return ec(in, m -> ec(firstOf(seed.getAsJsonArray("ec_recommend"), intOf(in, "rec"))));
            case "/api/ec/member_coupon": return ec(in, m -> ec(obj("qty", ticketsOf(m))));
            case "/api/card/init": case "/api/card/getCardList": case "/api/card/bindCard": case "/api/card/verifyOTP":
            case "/api/card/resendOTP": case "/api/card/removeCard": case "/api/card/getCardImage": return bank(path, in);
            case "/api/app/v2/creditcard/cathay/default_cardId": return defaultCard(member(in), in);
            case "/api/app/v2/CheckTransactionSuccess": return checkTransaction(member(in), in);
            case "/admin/till/charge": return tillCharge(in);
            case "/admin/acs": return acsResult(in);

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

    // ---------------------------------------------------------------- issue 10: card wallet (/api/card/*), wallet home

    /*
     * The card wallet. The bank's side of /api/card/* (the card-wallet SDK's carrier), the wallet
     * home's EC calls, the member API's default card and CheckTransactionSuccess, and a shop till
     * (POST /admin/till/charge) that charges a payment code. Card calls carry "payload": the SDK's
     * envelope {randomId (29 random bytes, hex), signature (hex SHA-256 of the plain JSON), udid,
     * message}, message being Base64 of AES-256-GCM over the plain JSON (key SHA-256 of the bank key
     * shared with the app, ApiConstant.Wallet.BANK_KEY; IV the first 12 bytes of randomId; 128-bit
     * tag). The plain JSON holds memberId, serviceType (the SDK payload type's ordinal) and
     * requestPayload; replies are sealed the same way, with requestPayload false and, where the bank
     * refuses, error {code, message}. The OTPs it sends are printed to stdout.
     */
    private static final String BANK_KEY = System.getProperty("breeze.bankKey", "BreezeVIP-bank");
    private static final int INIT = 0, BIND_CARD = 1, OTP = 2, RESEND_OTP = 3, SYNC_DATA = 4, REMOVE_CARD = 6;
    private static final long OTP_TTL = 5 * 60_000L, BARCODE_TTL = 10 * 60_000L;
    private static final DateTimeFormatter SYNC_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(TAIPEI);

    private static final class BankCard { String cardId, pan, maskedPan, issuerName, expiryDate, imageId; }
    private static final class Bind { String userId, pac, otp, pan, expiry; int tries; long issued; }
    private static final class PayCode { String userId, cardId; long expires; boolean used; }
    private static final class Charge { String userId, cardId, sessionId, status; int amount; long at; }

    private final Map<String, List<BankCard>> bankCards = new HashMap<>();   // user id -> bound cards, in bind order
    private final Map<String, Bind> binds = new HashMap<>();                 // PAC -> card waiting for its OTP
    private final Map<String, String> defaultCards = new HashMap<>();        // user id -> default card id
    private final Map<String, PayCode> payCodes = new HashMap<>();           // payment code (SDK barcode) -> card
    private final List<Charge> charges = new ArrayList<>();

    /** GetUserData: the member's profile (points, coupons, wallet terms, access key) less the passcode. */
    private JsonObject userData(Member m) {
        JsonObject o = base(m);
        m.profile.entrySet().forEach(e -> { if (!e.getKey().startsWith("_") && !e.getKey().equals("ewallet_passcode")) o.add(e.getKey(), e.getValue()); });
        o.addProperty("user_id", m.userId);
        o.addProperty("is_delete", false);
        return o;
    }

    /** The body with the token and member number under the member API's names (EC and card calls use accessToken, memberId). */
    private static JsonObject withToken(JsonObject in) {
        JsonObject o = in.deepCopy();
        if (str(o, "access_token") == null && o.has("accessToken")) o.add("access_token", o.get("accessToken"));
        if (str(o, "member_id") == null && o.has("memberId")) o.add("member_id", o.get("memberId"));
        return o;
    }

    private static JsonObject ec(JsonElement data) { return obj("code", "0000", "message", "success", "data", data); }

    /** An EC call of a logged-in member; errors in the EC envelope {code, message}. */
    private JsonObject ec(JsonObject in, java.util.function.Function<Member, JsonObject> call) {
        try { return call.apply(member(withToken(in))); } catch (Fail f) { return obj("code", f.code, "message", f.getMessage()); }
    }

    private static JsonArray firstOf(JsonArray all, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && (n <= 0 || i < n); i++) out.add(all.get(i));
        return out;
    }

    private int ticketsOf(Member m) {
        int n = intOf(seed.getAsJsonObject("wallet_tickets"), m.userId);
        return n == Integer.MIN_VALUE ? 0 : n;
    }

    private List<BankCard> cards(Member m) { return bankCards.computeIfAbsent(m.userId, k -> new ArrayList<>()); }

    private JsonObject bankCard(List<BankCard> cards, String cardId) {
        for (BankCard c : cards) if (c.cardId.equals(cardId)) return obj("cardId", c.cardId);
        return null;
    }

    /** /api/card/*: {apiRC, apiRM, data}; data.payload is the sealed reply of the SDK request in "payload". */
    private JsonObject bank(String path, JsonObject in) {
        Member m;
        try { m = member(withToken(in)); } catch (Fail f) { return obj("apiRC", f.code, "apiRM", f.getMessage(), "data", null); }
        JsonObject data = new JsonObject();
        if (path.equals("/api/card/getCardImage")) {
            JsonArray images = new JsonArray();
            if (in.has("cardList") && in.get("cardList").isJsonArray())
                for (JsonElement e : in.getAsJsonArray("cardList")) {
                    JsonObject c = e.getAsJsonObject();
                    images.add(obj("imageId", str(c, "imageId"), "maskedPan", str(c, "maskedPan"), "imageBase64", Base64.getEncoder().encodeToString(PNG)));
                }
            data.add("cardList", images);
            return obj("apiRC", "0000", "apiRM", "success", "data", data);
        }
        int type = -1;
        JsonObject reply;
        try {
            JsonObject plain = openPayload(str(in, "payload"));
            type = intOf(plain, "serviceType");
            int expected = List.of("init", "bindCard", "verifyOTP", "resendOTP", "getCardList", "", "removeCard").indexOf(path.substring("/api/card/".length()));
            if (!bool(plain, "requestPayload") || type != expected) throw new Fail("9005", "This payload is not a " + path + " request");
            if (str(plain, "memberId") == null || !sameMemberNo(str(plain, "memberId"), m)) throw new Fail("9003", "The payload is for another member");
            reply = bankCall(m, type, plain);
        } catch (Fail f) {
            reply = obj("error", obj("code", f.code, "message", f.getMessage()));
        }
        reply.addProperty("serviceType", type);
        reply.addProperty("requestPayload", false);
        data.addProperty("payload", seal(reply));
        if (type == SYNC_DATA) {
            JsonArray list = new JsonArray();
            for (BankCard c : cards(m))
                list.add(obj("isDefault", c.cardId.equals(defaultCards.get(m.userId)) ? "Y" : "N", "cardId", c.cardId, "issuerName", c.issuerName,
                        "expiryDate", c.expiryDate, "imageId", c.imageId, "showIssuer", 1, "maskedPan", c.maskedPan));
            data.add("cardList", list);
        }
        if (type == REMOVE_CARD) data.add("cardId", reply.get("cardId"));
        return obj("apiRC", "0000", "apiRM", "success", "data", data);
    }

    private JsonObject bankCall(Member m, int type, JsonObject plain) {
        long now = System.currentTimeMillis();
        JsonObject bank = seed.getAsJsonObject("bank");
        switch (type) {
            case INIT: return obj("parameterList", bank.get("parameters"), "lastSyncDateTime", SYNC_TIME.format(Instant.now()));
            case SYNC_DATA: {
                JsonArray list = new JsonArray();
                for (BankCard c : cards(m)) list.add(sdkCard(m, c));
                return obj("cardList", list, "lastSyncDateTime", SYNC_TIME.format(Instant.now()));
            }
            case BIND_CARD: {
                String pan = str(plain, "cardNumber"), expiry = str(plain, "expiryDate"), cvv = str(plain, "cvv");
                if (pan == null || !pan.matches("\\d{13,19}") || !luhn(pan)) throw new Fail("8001", "The card number is not valid");
                if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])\\d\\d")
                        || YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2))).isBefore(YearMonth.now(TAIPEI)))
                    throw new Fail("8001", "The expiry date is not valid");
                if (cvv == null || !cvv.matches("\\d{3,4}")) throw new Fail("8001", "The security code is not valid");
                for (BankCard c : cards(m)) if (c.pan.equals(pan)) throw new Fail("8006", "This card is already in the wallet");
                Bind b = new Bind();
                b.userId = m.userId; b.pan = pan; b.expiry = expiry;
                sendOtp(m, b);
                return obj("pac", b.pac);
            }
            case OTP: {
                Bind b = binds.get(str(plain, "pac"));
                if (b == null || !b.userId.equals(m.userId)) throw new Fail("8004", "The OTP has been withdrawn; please add the card again");
                if (now - b.issued > OTP_TTL) { binds.remove(b.pac); throw new Fail("8005", "The OTP has expired; please add the card again"); }
                if (!b.otp.equals(str(plain, "otp"))) {
                    if (++b.tries >= intOf(bank, "otp_tries")) { binds.remove(b.pac); throw new Fail("8003", "Too many wrong OTPs; please add the card again"); }
                    throw new Fail("8002", "The OTP is not correct");
                }
                binds.remove(b.pac);
                BankCard c = new BankCard();
                c.cardId = "C" + randomToken().substring(0, 12).toUpperCase();
                c.pan = b.pan;
                c.maskedPan = b.pan.substring(0, 6) + "*".repeat(b.pan.length() - 10) + b.pan.substring(b.pan.length() - 4);
                c.issuerName = str(bank, "issuer");
                c.expiryDate = b.expiry.substring(0, 2) + "/" + b.expiry.substring(2);
                c.imageId = "card-" + b.pan.charAt(0);
                cards(m).add(c);
                System.out.println("card " + c.cardId + " (" + c.maskedPan + ") bound for member " + m.no);
                return obj("card", sdkCard(m, c));
            }
            case RESEND_OTP: {
                Bind b = binds.remove(str(plain, "pac"));
                if (b == null || !b.userId.equals(m.userId)) throw new Fail("8004", "The OTP has been withdrawn; please add the card again");
                sendOtp(m, b);
                return obj("pac", b.pac);
            }
            case REMOVE_CARD: {
                String cardId = str(plain, "cardId");
                if (!cards(m).removeIf(c -> c.cardId.equals(cardId))) throw new Fail("8007", "This card is not in the wallet");
                payCodes.values().removeIf(p -> p.cardId.equals(cardId));
                defaultCards.remove(m.userId, cardId);
                System.out.println("card " + cardId + " removed for member " + m.no);
                return obj("cardId", cardId);
            }
            default: throw new Fail("9005", "Unknown service type " + type);
        }
    }

    private String lastBankOtp;

    /** The last OTP the bank sent (for tests), or null. */
    public synchronized String lastBankOtp() { return lastBankOtp; }

    /** A new PAC and OTP for a card waiting to be bound; the OTP is "sent" by printing it. */
    private void sendOtp(Member m, Bind b) {
        b.pac = randomToken().substring(0, 8).toUpperCase();
        b.otp = String.format("%06d", random.nextInt(1_000_000));
        b.issued = System.currentTimeMillis();
        b.tries = 0;
        binds.put(b.pac, b);
        lastBankOtp = b.otp;
        System.out.println("bank OTP for member " + m.no + " (card ending " + b.pan.substring(b.pan.length() - 4) + ", PAC " + b.pac + "): " + b.otp);
    }

    /** The SDK's card, with fresh payment codes (each handed out once; a till may charge it until it expires). */
    private JsonObject sdkCard(Member m, BankCard c) {
        JsonArray codes = new JsonArray();
        long expires = System.currentTimeMillis() + BARCODE_TTL;
        for (int i = intOf(seed.getAsJsonObject("bank"), "codes_per_sync"); i > 0; i--) {
            String code = String.format("%08d%08d", random.nextInt(100_000_000), random.nextInt(100_000_000));
            PayCode p = new PayCode();
            p.userId = m.userId; p.cardId = c.cardId; p.expires = expires;
            payCodes.put(code, p);
            codes.add(obj("barcode", code, "expiryDate", String.valueOf(expires)));
        }
        return obj("cardId", c.cardId, "maskedPan", c.maskedPan, "issuerName", c.issuerName, "expiryDate", c.expiryDate,
                "imageId", c.imageId, "barcodeList", codes);
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static JsonObject openPayload(String payload) {
        if (blank(payload)) throw new Fail("9996", "No payload");
        try {
            JsonObject envelope = JsonParser.parseString(payload).getAsJsonObject();
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha256(BANK_KEY), "AES"),
                    new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOf(unhex(str(envelope, "randomId")), 12)));
            String json = new String(c.doFinal(Base64.getDecoder().decode(str(envelope, "message"))), StandardCharsets.UTF_8);
            if (!hex(sha256(json)).equalsIgnoreCase(str(envelope, "signature"))) throw new Fail("9004", "The payload signature does not match");
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            if (e instanceof Fail) throw (Fail) e;
            throw new Fail("9994", "The payload cannot be read");
        }
    }

    private String seal(JsonObject plain) {
        String json = GSON.toJson(plain);
        byte[] randomId = new byte[29];
        random.nextBytes(randomId);
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256(BANK_KEY), "AES"), new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOf(randomId, 12)));
            String message = Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
            return GSON.toJson(obj("randomId", hex(randomId), "signature", hex(sha256(json)), "message", message));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    private static byte[] unhex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    /** default_cardId: action "get" answers the member's default card ("" for none), "set" makes a bound card the default. */
    private JsonObject defaultCard(Member m, JsonObject in) {
        if ("get".equals(str(in, "action"))) return ok("default_cardId", defaultCards.getOrDefault(m.userId, ""));
        if (!"set".equals(str(in, "action"))) throw new Fail("3006", "Unknown action " + str(in, "action"));
        String cardId = str(in, "cardId");
        if (bankCard(cards(m), cardId) == null) throw new Fail("3006", "This card is not in the wallet");
        defaultCards.put(m.userId, cardId);
        System.out.println("default card of member " + m.no + ": " + cardId);
        return ok("default_cardId", cardId);
    }

    /**
     * The state of a payment made with a payment code: by cardId, the latest charge on that card since
     * the code was made (barcode_generate_datetime, Taipei time); by session_id, the charge waiting
     * for 3-D Secure. token must be SHA-256 of user id + the member's e-wallet access key.
     */
    private JsonObject checkTransaction(Member m, JsonObject in) {
        String key = str(m.profile, "ewallet_access_key");
        if (key == null || !hex(sha256(m.userId + key)).equalsIgnoreCase(String.valueOf(str(in, "token"))))
            throw new Fail("3041", "The wallet token is not valid");
        String sessionId = str(in, "session_id");
        Charge found = null;
        if (sessionId != null) {
            for (Charge c : charges) if (sessionId.equals(c.sessionId) && c.userId.equals(m.userId)) found = c;
            if (found == null) throw new Fail("3006", "No payment waits for session " + sessionId);
        } else {
            long since;
            try { since = LocalDateTime.parse(String.valueOf(str(in, "barcode_generate_datetime")), LOCAL).atZone(TAIPEI).toInstant().toEpochMilli(); }
            catch (RuntimeException e) { throw new Fail("3006", "barcode_generate_datetime must be yyyy-MM-dd HH:mm:ss"); }
            for (Charge c : charges) if (c.userId.equals(m.userId) && c.cardId.equals(str(in, "cardId")) && c.at >= since) found = c;
        }
        if (found == null || (sessionId != null && found.status.equals("otp"))) return ok("status", "pending");
        switch (found.status) {
            case "otp": return ok("status", "otp", "acsUrl", baseUrl + "web/acs/" + found.sessionId, "sessionId", found.sessionId,
                    "returnUrl", baseUrl + "web/acs-return/" + found.sessionId);
            case "success": return ok("status", "success", "invoice_datetime", LOCAL.format(Instant.ofEpochMilli(found.at).atZone(TAIPEI)),
                    "pay_amount", String.valueOf(found.amount));
            default: throw new Fail("6405", "The card issuer declined this payment");
        }
    }

    /**
     * A shop's till charging a payment code (as the app shows it, with or without "CB0"):
     * {barcode, amount, otp (true: the issuer asks for 3-D Secure), decline (true: the issuer refuses)}.
     */
    private JsonObject tillCharge(JsonObject in) {
        String code = String.valueOf(str(in, "barcode")).trim();
        if (code.startsWith("CB0")) code = code.substring(3);
        PayCode p = payCodes.get(code);
        if (p == null) throw new Fail(404, "404", "No such payment code");
        if (p.used) throw new Fail("3006", "This payment code has been used");
        if (p.expires < System.currentTimeMillis()) throw new Fail("3016", "This payment code has expired");
        int amount = intOf(in, "amount");
        if (amount <= 0) throw new Fail("3006", "amount must be a positive number");
        p.used = true;
        Charge c = new Charge();
        c.userId = p.userId; c.cardId = p.cardId; c.amount = amount; c.at = System.currentTimeMillis();
        c.status = bool(in, "decline") ? "fail" : bool(in, "otp") ? "otp" : "success";
        if (c.status.equals("otp")) c.sessionId = randomToken().substring(0, 16);
        charges.add(c);
        System.out.println("till charged " + amount + " to card " + c.cardId + " of member " + members.get(c.userId).no + ": " + c.status
                + (c.sessionId == null ? "" : " (3-D Secure session " + c.sessionId + ")"));
        return ok("status", c.status, "cardId", c.cardId, "session_id", c.sessionId);
    }

    /** The 3-D Secure page's answer for a session: {session_id, result "pass" or "fail"}. */
    private JsonObject acsResult(JsonObject in) {
        for (Charge c : charges)
            if (c.sessionId != null && c.sessionId.equals(str(in, "session_id")) && c.status.equals("otp")) {
                c.status = "pass".equals(str(in, "result")) ? "success" : "fail";
                String returnUrl = baseUrl + "web/acs-return/" + c.sessionId;
                System.out.println("3-D Secure session " + c.sessionId + ": " + c.status + "; the page goes to " + returnUrl);
                return ok("status", c.status, "returnUrl", returnUrl);
            }
        throw new Fail(404, "404", "No payment waits for 3-D Secure session " + str(in, "session_id"));
    }

    // ---------------------------------------------------------------- issue 11: wallet access, passcodes, invoice carrier

    // ---------------------------------------------------------------- issue 12: online shop, coupons, orders

    // ---------------------------------------------------------------- issue 13: bank gifts, point records
}
