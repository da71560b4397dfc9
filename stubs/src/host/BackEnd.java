/*
 * Runs one local HTTP server that imitates every back end the app calls. handle takes each request
 * itself: the identity-check form and the delete-account page answer directly, static images and
 * /web pages are generated, and every other call is parsed as JSON and passed to route while the
 * object's lock is held, so no two JSON calls change state at once. route picks one method per
 * path. Those methods read and change in-memory state built from the seed: members, auth and
 * access tokens, inbox and news flags, reservations, bound cards, payment codes, charges, and pay
 * and shop orders. They signal refusals by throwing Fail, which handle or a family's own wrapper
 * turns into that family's error envelope. Access tokens tie every member call to a Member, and
 * the public synchronized methods let a test read or change that state while the server runs.
 */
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
 * pages so that no seed URL leaves this machine (the delete-account page's form deletes the member
 * its accessToken cookie names).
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
    /**
     * HTML escaping is off, so characters such as <, >, & and = in seed texts, terms and URLs are
     * written as they are rather than as Unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** ApiConstant.API_KEY of the app (it keys encryptAppAESContent). */
    private static final String API_KEY = System.getProperty("breeze.apiKey", "BreezeVIP");
    /**
     * A verification code lives ten minutes, which is also the window for ResetPassword after a
     * forget code. A code of the same purpose can be resent only 30 seconds after the last one. An
     * access token lasts two hours from its issue: one made at 10:00 answers 8013 from just after
     * 12:00.
     */
    private static final long CODE_TTL = 10 * 60_000L, RESEND_GAP = 30_000L, ACCESS_TTL = 2 * 3600_000L;
    /**
     * Local times in replies and parsed request times use this zone, whatever the machine's own
     * zone is. DAY and MINUTE further down are fed from the JVM's default zone instead.
     */
    private static final ZoneId TAIPEI = ZoneId.of("Asia/Taipei");
    /**
     * ISO always writes UTC with a literal Z. LOCAL has no zone, so an Instant must first become a
     * zoned time (atZone(TAIPEI)) before it formats, and texts it parses give LocalDateTime
     * values.
     */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A 2x2 grey PNG, served for every /static/*.png so seed images load without a real host. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAADklEQVR4nGM4AQYMEAoAQa4JYQOnncMAAAAASUVORK5CYII=");
    /**
     * userDataLite copies just these profile keys, and only those present, on top of base(). A key
     * the profile lacks stays out of the reply, except is_taiwan, which defaults to 0.
     */
    private static final String[] LITE_FIELDS = {"phone_code", "phone", "is_taiwan", "taiwan_id", "passport_id", "country",
            "gender", "birthday", "address_code", "address_county", "address_district", "address_string", "email",
            "prefer_branch", "has_ewallet_passcode", "inv_barcode", "ewallet_eula", "ewallet_access_key"};

    /** A member; profile holds the fields in their wire names (card_id, name, phone, level, ...). */
    private static final class Member {
        String userId, password, lastCode;           // lastCode: last SMS code sent, for tests
        int no;                                      // member number; the app pads it to 10 digits
        boolean verified = true;                     // false until the register code is checked
        /**
         * device collects the push-token fields UpdatePushToken receives. profile is never null
         * once a member is in the map, because the constructor and registerUser both set it before
         * adding the member.
         */
        JsonObject profile, device = new JsonObject();
        List<JsonObject> inbox = new ArrayList<>();  // GetInboxList messages, with is_read / is_deleted
        Code code;                                   // pending SMS code
        long mayResetUntil;                          // ResetPassword allowed until (after a forget code)
    }

    /**
     * One pending SMS code: six zero-padded digits and a purpose (register, forget, active or
     * passcode). Both the ten-minute expiry in checkCode and the 30-second resend gap in issueCode
     * are measured from issued.
     */
    private static final class Code {
        final String value, purpose; final long issued;
        Code(String value, String purpose, long issued) { this.value = value; this.purpose = purpose; this.issued = issued; }
    }

    private static final class Access {
        /**
         * expires is mutable so expireAccessTokens can set it to 0 in place. userId may name a
         * member removed later by the delete-account page, and member() then answers 3033 instead
         * of 8013.
         */
        final String userId; long expires;
        Access(String userId, long expires) { this.userId = userId; this.expires = expires; }
    }

    /** An API error; http stays 200 (the app reads errors from the body) except for unknown paths and items. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * handle uses http as the response status and code as the envelope's error code.
         * Fail("3002", ...) gives status 200 with success false, while Fail(404, ...) is used for
         * unknown paths and items.
         */
        final int http; final String code;
        Fail(String code, String message) { this(200, code, message); }
        Fail(int http, String code, String message) { super(message); this.http = http; this.code = code; }
    }

    private final HttpServer server;
    /**
     * Four daemon worker threads take requests, so a program that starts the server need not stop
     * it for the JVM to exit. The lock in handle still lets only one JSON call change state at a
     * time.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "back-end"); t.setDaemon(true); return t; });
    private final String baseUrl;
    /**
     * This one generator makes every SMS code, OTP, token, PAC, payment code and transaction
     * number.
     */
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    /**
     * Insertion order (seeded members first, then registrations) decides which member byPhone
     * meets first.
     */
    private final Map<String, Member> members = new LinkedHashMap<>();    // by user id
    private final Map<String, String> authTokens = new HashMap<>();       // auth token -> user id
    /**
     * refreshToken looks in both maps and removes what it finds, so each auth token, live or
     * expired, renews only once.
     */
    private final Map<String, String> oldAuthTokens = new HashMap<>();    // expired auth token -> user id
    /**
     * Keyed by access token. Entries leave only when the delete-account page removes a member's
     * tokens, so lapsed tokens stay here and keep answering 8013.
     */
    private final Map<String, Access> accessTokens = new HashMap<>();
    private final List<JsonObject> news = new ArrayList<>();              // navigation inbox items (InboxInfo)
    /**
     * Keyed by what reader() returns: a user id, or "guest" for every caller without a token, so
     * all guests share one read set.
     */
    private final Map<String, Set<String>> newsRead = new HashMap<>();    // reader -> read news uuids
    /**
     * The constructor raises this past the highest seeded member number: seeds 1 and 7 make the
     * next one 8. registerUser takes the value and increments it.
     */
    private int nextMemberNo = 1;

    private BackEnd(HttpServer server) throws IOException {
        this.server = server;
        // The base URL uses the port actually bound, so start(0) still yields seed URLs that reach
        // this server.
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // "{base}" is replaced in the raw text before parsing, so every string anywhere in the
        // seed, nested ones included, gets this server's URL.
        this.seed = JsonParser.parseString(Files.readString(seedPath()).replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            // Each member works on a deep copy. Removing user_id, member_id and password below
            // therefore leaves the seed intact and keeps those three out of the profile that
            // GetUserData copies into replies.
            JsonObject p = e.getAsJsonObject().deepCopy();
            Member m = new Member();
            m.userId = p.remove("user_id").getAsString();
            m.no = p.remove("member_id").getAsInt();
            JsonElement pw = p.remove("password");
            // A missing or JSON-null password leaves the member without one. userLogin then
            // answers 3007 until the forgotten-password flow sets a password.
            m.password = pw == null || pw.isJsonNull() ? null : pw.getAsString();
            m.profile = p;
            // Address numbers default to 0, so GetUserDataLite, which copies only keys that are
            // present, always sends them.
            for (String k : new String[] {"address_code", "address_county", "address_district"}) if (!p.has(k)) p.addProperty(k, 0);
            // Every member gets a separate copy of the seed inbox, so read and delete flags never
            // leak between members.
            m.inbox = freshInbox();
            members.put(m.userId, m);
            nextMemberNo = Math.max(nextMemberNo, m.no + 1);
        }
        // News items are the seed's own objects, not copies. newsItem copies an item before adding
        // the per-reader is_read flag, and the pop_news counter writes into the seed's posts.
        seed.getAsJsonArray("news").forEach(e -> news.add(e.getAsJsonObject()));
    }

    private static Path seedPath() throws IOException {
        // The breeze.seed property wins even when its file is missing, and the read in the
        // constructor then fails. Otherwise the two relative paths are tried against the working
        // directory, stubs/seed.json first.
        String named = System.getProperty("breeze.seed");
        if (named != null) return Paths.get(named);
        for (String p : new String[] {"stubs/seed.json", "seed.json"}) if (Files.exists(Paths.get(p))) return Paths.get(p);
        throw new IOException("stubs/seed.json not found (working dir " + Paths.get("").toAbsolutePath() + "); set -Dbreeze.seed=<file>");
    }

    public static BackEnd start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackEnd backEnd;
        // If the seed cannot be read or parsed, the bound server is stopped before the exception
        // is rethrown, so the port is released.
        try { backEnd = new BackEnd(server); } catch (IOException | RuntimeException e) { server.stop(0); throw e; }
        // A single context on "/" sends every path to handle, which does all routing itself. The
        // executor is set before start so requests run on the pool.
        server.createContext("/", backEnd::handle);
        server.setExecutor(backEnd.pool);
        server.start();
        return backEnd;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return baseUrl; }

    public void stop() {
        // stop(0) closes at once without waiting for open exchanges, and shutdownNow then
        // interrupts the worker threads.
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this phone (also after it was used), or null. */
    public synchronized String lastVerifyCode(String phoneCode, String phone) {
        // The phone is normalised the same way the API does it, so 912345678 with 886 finds the
        // member stored as 0912345678.
        Member m = byPhone(phoneCode, norm(phoneCode, phone));
        return m == null ? null : m.lastCode;
    }

    /** Every access token issued so far is expired: the next member call with one answers 8013. */
    public synchronized void expireAccessTokens() {
        // Tokens issued after this call get the usual two hours. The lapsed entries stay in the
        // map.
        accessTokens.values().forEach(a -> a.expires = 0);
        System.out.println("all access tokens expired");
    }

    /** Every auth token issued so far is expired: generateAccessToken answers 8012, refreshToken renews it. */
    public synchronized void expireAuthTokens() {
        // Moving the tokens to oldAuthTokens makes generateAccessToken, which reads only
        // authTokens, answer 8012, while refreshToken can still renew each one once.
        oldAuthTokens.putAll(authTokens);
        authTokens.clear();
        System.out.println("all auth tokens expired");
    }

    public static void main(String[] args) throws Exception {
        // The first argument, when given, is the port. Otherwise the port is 8880.
        BackEnd backEnd = start(args.length > 0 ? Integer.parseInt(args[0]) : 8880);
        System.out.println("back end listening on " + backEnd.baseUrl());
        // Joining the current thread never returns, which keeps main alive while the daemon pool
        // serves requests.
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        // status and type start as a JSON success. Each branch below sets out, and note collects
        // an error code or message for the log line.
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8", note = "";
        byte[] out;
        try {
            // The body is read before any routing, so every exchange has its input consumed,
            // including requests to handlers that ignore it.
            byte[] raw = ex.getRequestBody().readAllBytes();
            // The identity form and the delete-account pages write their own response and log
            // line, so handle returns before reaching the shared reply code below.
            if (path.equals("/twid/verify")) { twidPage(ex, raw); return; }
            if (path.startsWith("/web/breeze_delete_account") || path.startsWith("/oauth/delete/")) { deleteAccountPage(ex, method, path); return; }
            // Every GET under /static/ gets the same PNG, whatever file name is asked for. Other
            // GETs under /web/ get a small page that echoes the rest of the path with < escaped.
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
                        // parse runs inside this try, so a body that is not JSON becomes a 0002
                        // error with status 200, in the envelope of the path's API family.
                        reply = route(method, path, parse(raw), ex.getRequestHeaders());
                        if (reply.has("error_code")) note = " " + reply.get("error_code").getAsString();   // e.g. 3034
                    } catch (Fail f) {
                        // The Fail's own status is sent: 200 for API errors, 404 for unknown paths
                        // and items, and 400 for the payment API's refusals that payApi rethrows.
                        status = f.http;
                        note = " " + f.code + " " + f.getMessage();
                        reply = failure(path, f);
                    }
                    text = GSON.toJson(reply);
                }
                out = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            // Any other runtime failure, such as a missing seed key or a field of the wrong type,
            // answers status 500 with error 9999 in the family's envelope. Its stack trace goes to
            // stderr.
            status = 500;
            note = " " + e;
            out = GSON.toJson(failure(path, new Fail(500, "9999", "Server error: " + e))).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        System.out.println(method + " " + path + " -> " + status + note);
        // out always has bytes here, so the reply is sent with its exact length rather than in
        // chunks.
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject parse(byte[] raw) {
        // An empty or all-white-space body, as GET and PATCH calls send, becomes an empty object.
        // JSON that is not an object, such as an array, also becomes one, so its fields read as
        // missing. Text that does not parse answers 0002.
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
        // For example, a Fail("8012", ...) under /api/auth/ gives {code: "8012", message}. Under
        // /api/v1/ the envelope also has status 0. Every other path gets success false with
        // error_code and error_msg.
        if (path.startsWith("/api/auth/")) return obj("code", f.code, "message", f.getMessage());
        if (path.startsWith("/api/v1/")) return obj("status", 0, "code", f.code, "message", f.getMessage());
        return obj("success", false, "error_code", f.code, "error_msg", f.getMessage());
    }

    private JsonObject route(String method, String path, JsonObject in, Headers headers) {
        // Navigation calls are routed before the POST check because they use GET and PATCH. Every
        // other path accepts POST only, and other methods answer 404.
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
                // coupon_balance comes from the seed's bank gifts when the member has any, else
                // from the profile (see couponBalance).
                Member m = member(in);
                return with(base(m), "points_balance", m.profile.get("points_balance"), "coupon_balance", couponBalance(m));
            }
            case "/api/app/GetUserBarcode": {
                Member m = member(in);
                return with(base(m), "points_balance", m.profile.get("points_balance"), "barcode", m.profile.get("card_id"));
            }
            // member(in) runs only for its checks: a caller sending access_token must hold a live
            // one (else 8013). The member found is not used.
            case "/api/app/GetEDM": if (!guest(in)) member(in); return ok("edm", seed.get("edm"));   // guests see the banners too
            // A guest here is a call without access_token. It gets an empty unread list rather
            // than an error.
            case "/api/app/CheckUnreadStatus": return guest(in) ? ok("unread_data", new JsonArray()) : unreadStatus(member(in));
            case "/api/app/GetInboxList":
                if (inboxListDown) throw new Fail("9999", "The inbox list is not available");   // see inboxListDown()
                if (guest(in)) return ok("types", seed.get("inbox_types"), "lists", new JsonArray(), "system_datetime", ISO.format(Instant.now()));
                // The member's whole inbox goes out, including messages marked deleted, which
                // carry is_deleted true. system_datetime is the current UTC time.
                return ok("types", seed.get("inbox_types"), "lists", GSON.toJsonTree(member(in).inbox), "system_datetime", ISO.format(Instant.now()));
            case "/api/app/SetInboxList": return setInboxList(member(in), in);
            // ---- auth API
            case "/api/auth/userLogin": return userLogin(in);
            case "/api/auth/verifyCode": return verifyCode(in);
            case "/api/auth/generateAccessToken": {
                // The body's token is the auth token. It is not consumed, so one auth token can
                // make any number of access tokens until it is renewed or expired. A token whose
                // member was deleted also answers 8012.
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
                    // A reading must split into exactly two parts. For member 12 registered here,
                    // "0000000012;A000000000000012" finds user A000000000000012, and the member
                    // number may have any zero-padding.
                    String[] parts = plain.split(";");
                    Member m = parts.length == 2 ? members.get(parts[1].trim()) : null;
                    if (m != null && sameMemberNo(parts[0], m)) return auth(obj("token", newAuthToken(m.userId)));
                }
                throw new Fail("8011", "Please log in again");
            }
            // ---- routes of issue 6: main page and member pages

            // ---- routes of issue 7: inbox, online DM, pop-up news, push, deep links, real name
            case "/api/app/AntiEpidemicRegistration": return antiEpidemicRegistration(member(in), in);

            // ---- routes of issue 8: branches, floor guide, take-out, restaurants (GraphQL)
            case "/api/v3/graphql/query/app": return graphql(in, headers);
            case "/api/app/v2/GetStoreDetail": return storeDetail(member(in), in);
            case "/api/app/GetDiningBranch": return diningBranch(member(in));
            case "/api/app/GetDiningBranchShop": return diningBranchShop(member(in), in);

            // ---- routes of issue 10: card wallet (/api/card/*), wallet home
            case "/api/app/GetUserData": return userData(member(withToken(in)));
            case "/api/card/init": case "/api/card/getCardList": case "/api/card/bindCard": case "/api/card/verifyOTP":
            // All card calls share bank(), which picks the SDK service from the last segment of
            // the path.
            case "/api/card/resendOTP": case "/api/card/removeCard": case "/api/card/getCardImage": return bank(path, in);
            case "/api/app/v2/creditcard/cathay/default_cardId": return defaultCard(member(in), in);
            case "/api/app/v2/CheckTransactionSuccess": return checkTransaction(member(in), in);
            // The two /admin routes play the shop's till and the 3-D Secure page. They take no
            // access token.
            case "/admin/till/charge": return tillCharge(in);
            case "/admin/acs": return acsResult(in);

            // ---- routes of issue 11: wallet access, passcodes, invoice carrier
            case "/api/app/GetServiceToken": return twidServiceToken(member(in), in);
            case "/api/app/GetTwidResult": return twidResult(member(in), in);
            case "/api/app/v2/AcceptUserEWalletEula": return acceptEula(member(in));
            case "/api/app/v2/SetUserEWalletPasscode": return setPasscode(member(in), in);
            case "/api/app/v2/VerifyUserEWalletPasscode": {
                Member m = member(in);
                checkPasscode(m, str(in, "passcode"), str(in, "token"));
                return ok("user_id", m.userId);
            }
            case "/api/app/v2/EwalletForgetPassword": return forgetPasscode(member(in), in);
            case "/api/app/v2/EwalletResetPasscode": return resetPasscode(member(in), in);
            case "/api/app/InvBarcodeSetup": return invoiceCarrier(member(in), in);
            case "/api/ec/check_qrcode": case "/api/ec/chargeAppStatus": case "/api/ec/cancelPaymentOTP": case "/api/pay/transactionInfo":
            // These payment routes answer {code, message, data} through payApi, which catches its
            // own refusals.
            case "/api/pay/cancelPayment": case "/api/ec/GetUserEWalletTransaction": case "/api/ec/GetDetailEWalletTransaction": return payApi(path, in);
            case "/api/app/v2/GetUserEWalletTransaction": return tillHistory(member(in), in);
            case "/api/app/v2/GetDetailEWalletTransaction": return tillDetail(member(in), in);

            // ---- routes of issue 12: online shop, coupons, orders
            case "/api/ec/banner": case "/api/ec/recommend": case "/api/ec/catalog": case "/api/ec/product_info":
            case "/api/ec/related_recommend": case "/api/ec/product_type": case "/api/ec/donate_invoice":
            case "/api/ec/member_invoice": case "/api/ec/commonReceive": case "/api/ec/getMerchantId": case "/api/ec/checkout":
            case "/api/ec/coupon_list": case "/api/ec/coupon_detail": case "/api/ec/coupon_qrcode": case "/api/ec/order_list":
            case "/api/ec/order_detail": case "/api/ec/refund_reason": case "/api/ec/refund": case "/api/ec/member_coupon":
                // ecApi receives the path without its /api/ec/ prefix as the name of the call.
                return ecApi(path.substring("/api/ec/".length()), in);
            case "/admin/ec/redeem": return ecRedeem(in);

            // ---- routes of issue 13: bank gifts, point records
            case "/api/app/v2/GetUserCouponHistory": return couponHistory(member(in), in);
            case "/api/app/v2/GetUserCouponDetail": return couponDetail(member(in), in);
            case "/api/app/GetPointRecord": return pointRecord(member(in), in);
            // member(in) runs inside the supplier, so an expired token answers 8013 in the {code,
            // message} envelope of these routes rather than in the member API's envelope.
            case "/api/online/epayOrderInfo": return epayReply(() -> epayInfo(member(in), str(in, "orderNo"), false));
            case "/api/online/epayOrderDetails": return epayReply(() -> epayInfo(member(in), str(in, "orderNo"), true));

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
            // A new member's ids derive from its number: member 12 gets user id A000000000000012
            // and card id 2000000000001201. It stays unverified until verifyCode accepts its
            // register code.
            m.no = nextMemberNo++;
            m.userId = String.format("A%015d", m.no);
            m.verified = false;
            // country comes from the seed entry of the phone code. checkPhone has already refused
            // codes without an entry, so country(pc) is not null here.
            m.profile = obj("card_id", String.format("2%013d01", m.no), "phone_code", pc, "phone", phone, "country", str(country(pc), "code"),
                    "address_code", 0, "address_county", 0, "address_district", 0,
                    "level", "C", "points_balance", "0", "coupon_balance", 0, "is_enabled", true,
                    "is_frozen", false, "has_ewallet_passcode", false, "ewallet_eula", 0);
            m.inbox = freshInbox();
            members.put(m.userId, m);
        }
        m.profile.addProperty("name", name.trim());
        // is_taiwan becomes 1 only for 1, "1" or true. Any other value, or none, stores 0.
        m.profile.addProperty("is_taiwan", intOf(in, "is_taiwan") == 1 ? 1 : 0);
        m.password = pw;
        // force ignores the 30-second gap, so every register call sends a new code and the earlier
        // one stops working.
        issueCode(m, "register", true);
        // member_id goes out padded to ten digits, for example 0000000012.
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
        // A resend within 30 seconds of the last code of this purpose keeps success true but
        // carries error_code 3034, and the earlier code stays valid.
        if (!issueCode(m, action, false))
            return ok("code", "", "error_code", "3034", "error_msg", "A code was sent less than 30 seconds ago; please wait before asking again");
        return ok("code", "");
    }

    /** Starts the forgotten-password / first-login flow: phone + national id (or passport) -> SMS code. */
    private JsonObject forgetPassword(JsonObject in) {
        // is_taiwan picks the profile field the sent id is compared with. The body always names
        // the value taiwan_id, so with is_taiwan other than 1 it is checked against passport_id.
        // The comparison trims and ignores case, and a member without that field always fails.
        String pc = str(in, "phone_code"), phone = norm(pc, str(in, "phone")), id = str(in, "taiwan_id");
        boolean citizen = intOf(in, "is_taiwan") == 1;
        Member m = byPhone(pc, phone);
        if (m == null) throw new Fail("3038", "This phone number is not registered");
        String expected = str(m.profile, citizen ? "taiwan_id" : "passport_id");
        if (blank(id) || expected == null || !expected.equalsIgnoreCase(id.trim()))
            throw citizen ? new Fail("3026", "The ID number does not match this account")
                    : new Fail("3035", "The passport number does not match this account");
        JsonObject reply = ok("user_id", m.userId, "member_id", padded(m.no));
        // A second request within 30 seconds still returns the ids, with 3034 and the pending code
        // unchanged.
        return issueCode(m, "forget", false) ? reply
                : with(reply, "error_code", "3034", "error_msg", "A code was sent less than 30 seconds ago; please use that one");
    }

    /**
     * The user id must exist, and the sent phone, normalised with the member's own phone code,
     * must equal the stored one (3033 otherwise). verifyCode of a forget code sets mayResetUntil
     * ten minutes ahead and this method clears it, so one accepted code allows one change. The new
     * password must meet the same rules as at registration.
     */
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

    /**
     * Needs a pending code of purpose active, which only ResendVerifyCode with action active
     * issues. It unfreezes the card but does not log the member in.
     */
    private JsonObject activeAccount(JsonObject in) {
        Member m = members.get(str(in, "user_id"));
        if (m == null) throw new Fail("3033", "User does not exist");
        checkCode(m, str(in, "code"), "active");
        m.profile.addProperty("is_frozen", false);
        return ok("user_id", m.userId);
    }

    /**
     * Errors come in this order: unknown phone 3003, unverified 3004, no password yet (a seeded
     * member without one) 3007, wrong password 3001. Success gives a new auth token and access
     * token in the auth envelope, and earlier tokens of the member stay valid.
     */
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
        // Either purpose is accepted, and the accepted code's own purpose decides what follows.
        // Any accepted code marks the member verified, and a forget code also opens the ten-minute
        // window for ResetPassword. Both cases log the member in.
        String purpose = checkCode(m, str(in, "code"), "register", "forget");
        m.verified = true;
        if ("forget".equals(purpose)) m.mayResetUntil = System.currentTimeMillis() + CODE_TTL;
        return auth(logIn(m));
    }

    private JsonObject logIn(Member m) {
        // memberId goes out unpadded here ("12"), unlike the ten-digit member_id of other replies.
        // accessTokenExpireDate is read back from the entry just stored.
        String access = newAccessToken(m.userId);
        return obj("user_id", m.userId, "memberId", String.valueOf(m.no), "token", newAuthToken(m.userId),
                "accessToken", access, "accessTokenExpireDate", expireDate(access));
    }

    /** Issues a new code unless one of the same purpose went out under 30 s ago (force skips that rule). */
    private boolean issueCode(Member m, String purpose, boolean force) {
        long now = System.currentTimeMillis();
        if (!force && m.code != null && m.code.purpose.equals(purpose) && now - m.code.issued < RESEND_GAP) return false;
        // nextInt(1_000_000) padded to six digits gives 000000 to 999999. lastCode keeps the value
        // even after the code is used.
        m.code = new Code(String.format("%06d", random.nextInt(1_000_000)), purpose, now);
        m.lastCode = m.code.value;
        System.out.println("verify code for " + str(m.profile, "phone_code") + " " + str(m.profile, "phone") + ": " + m.code.value);
        return true;
    }

    /**
     * Errors come in this order: no pending code or one of another purpose 3015, older than ten
     * minutes 3016, wrong digits 3017. Wrong tries do not clear the code, so it can be retried
     * until it expires. An accepted code is cleared, so using it again answers 3015. Returns the
     * purpose of the accepted code.
     */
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
        // The token is read from access_token when that key holds a value, else from accessToken.
        // An unknown token and a lapsed one both answer 8013.
        Access a = accessTokens.get(str(in, str(in, "access_token") != null ? "access_token" : "accessToken"));
        if (a == null || a.expires < System.currentTimeMillis()) throw new Fail("8013", "The access token has expired");
        Member m = members.get(a.userId);
        String userId = str(in, "user_id"), memberId = str(in, "member_id");
        // user_id and member_id are optional, but when sent they must name the token's member;
        // member_id 0000000012 and 12 both match member 12. A member deleted since the token was
        // issued also answers 3033.
        if (m == null || (userId != null && !userId.equals(m.userId)) || (memberId != null && !sameMemberNo(memberId, m)))
            throw new Fail("3033", "User does not exist");
        return m;
    }

    private JsonObject base(Member m) {
        JsonObject p = m.profile;
        // Fields shared by several replies. is_deductable is true only when complete() finds every
        // personal detail set, the two flags read false when missing, and level defaults to "C".
        return ok("card_id", p.get("card_id"), "memberId", padded(m.no), "name", p.get("name"),
                "is_deductable", complete(p), "is_enabled", bool(p, "is_enabled"),
                "is_frozen", bool(p, "is_frozen"), "level", p.has("level") ? p.get("level") : new JsonPrimitive("C"));
    }

    /** Every detail the personal-details form asks for is set: ID, gender, birthday, e-mail, county, district and address. */
    private static boolean complete(JsonObject p) {
        // Each of the four texts must be non-blank, taiwan_id or passport_id must be set, and
        // county and district must be positive numbers. A missing number reads as
        // Integer.MIN_VALUE and so counts as unset.
        for (String k : new String[] {"gender", "birthday", "email", "address_string"}) if (blank(str(p, k))) return false;
        return !(blank(str(p, "taiwan_id")) && blank(str(p, "passport_id"))) && intOf(p, "address_county") > 0 && intOf(p, "address_district") > 0;
    }

    private JsonObject userDataLite(Member m) {
        JsonObject o = base(m);
        for (String k : LITE_FIELDS) if (m.profile.has(k)) o.add(k, m.profile.get(k));
        if (!o.has("is_taiwan")) o.addProperty("is_taiwan", 0);
        // is_delete is always false here: deleting an account removes its access tokens, so a
        // deleted member cannot make this call.
        o.addProperty("is_delete", false);
        return o;
    }

    private JsonObject updatePushToken(Member m, JsonObject in) {
        // Only these keys are copied, and each only when sent, so a partial update keeps earlier
        // values. A JSON null is stored as sent and later reads as absent.
        for (String k : new String[] {"fcm_token", "device_platform", "os_version", "app_version", "phone_model", "brand"})
            if (in.has(k)) m.device.add(k, in.get(k));
        System.out.println("push token of user " + m.userId + ": " + str(m.device, "fcm_token"));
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
        // Every non-empty id of the comma list must be a seed branch id (3006 otherwise). Empty
        // items, such as the middle one of "3,,5", are skipped, and the list is stored as sent,
        // trimmed.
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
            // Only the format is checked here: a letter, 1 or 2, and eight digits for a citizen; 5
            // to 20 letters or digits for a passport. The check digit is tested only by the
            // identity page.
            if (citizen && !id.matches("[A-Za-z][12]\\d{8}")) throw new Fail("3026", "The ID number is not valid");
            if (!citizen && !id.matches("[A-Za-z0-9]{5,20}")) throw new Fail("3035", "The passport number is not valid");
            // Whichever id is already stored must equal the new one, ignoring case. Switching from
            // a passport number to a national id therefore also answers 3006.
            String current = str(p, "taiwan_id") != null ? str(p, "taiwan_id") : str(p, "passport_id");
            if (current != null && !current.equalsIgnoreCase(id)) throw new Fail("3006", "The ID number cannot be changed once set");
            // Uniqueness is checked against the same kind of id of every other member, ignoring
            // case.
            for (Member other : members.values())
                if (other != m && id.equalsIgnoreCase(str(other.profile, citizen ? "taiwan_id" : "passport_id")))
                    throw new Fail("3027", "This ID number is already registered");
            p.addProperty("is_taiwan", citizen ? 1 : 0);
            // A national id is stored upper-cased, a passport number as sent.
            p.addProperty(citizen ? "taiwan_id" : "passport_id", citizen ? id.toUpperCase() : id);
        }
        // Text fields are stored trimmed whenever they are sent and not null. county here is a
        // text key stored apart from the numeric address_county.
        for (String k : new String[] {"name", "gender", "email", "county", "birthday", "address_string", "prefer_branch"})
            if (str(in, k) != null) p.addProperty(k, str(in, k).trim());
        // Numbers may arrive as numbers, numeric strings or booleans: "12" stores 12 and true
        // stores 1. Absent or unreadable values leave the field as it was.
        for (String k : new String[] {"address_code", "address_county", "address_district"})
            if (intOf(in, k) != Integer.MIN_VALUE) p.addProperty(k, intOf(in, k));
        return ok();
    }

    private JsonObject userTerms(JsonObject in) {
        // title defaults to User. The lookup tries title.lang first and then the title alone, so
        // lang en reads "User.en" and falls back to "User". A missing lang makes the key end in
        // ".null", which also falls back.
        String title = blank(str(in, "title")) ? "User" : str(in, "title"), lang = str(in, "lang");
        JsonObject terms = seed.getAsJsonObject("terms");
        String content = str(terms, title + "." + lang) != null ? str(terms, title + "." + lang) : str(terms, title);
        if (content == null) throw new Fail("3006", "No terms called " + title);
        return ok("content", content);
    }

    /**
     * Each message is a deep copy, so one member's flags never touch another member's or the
     * seed's. The three flags default to false, which unreadStatus relies on when it calls
     * getAsBoolean, and missing timestamps become the current UTC time.
     */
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
        // action must be exactly one of the four words (3006 otherwise).
        if (action == null || !action.matches("read|unread|delete|undelete")) throw new Fail("3006", "Unknown action " + action);
        Set<String> targets = new HashSet<>();
        // Targets are the ids in the target array. A missing or non-array target changes nothing,
        // yet the call still succeeds.
        if (in.has("target") && in.get("target").isJsonArray()) in.getAsJsonArray("target").forEach(t -> targets.add(t.getAsString()));
        for (JsonObject msg : m.inbox) {
            if (!targets.contains(str(msg, "uiid"))) continue;
            // endsWith("read") picks is_read for read and unread, else is_deleted. The value is
            // false only for the un- forms: unread sets is_read false, and delete sets is_deleted
            // true.
            msg.addProperty(action.endsWith("read") ? "is_read" : "is_deleted", !action.startsWith("un"));
            msg.addProperty("updated_at", ISO.format(Instant.now()));
        }
        newsStatus(m.userId, action, targets);   // announcements (navigation items) are named by uuid
        return ok();
    }

    /** Unread, not deleted messages per inbox type ("promo" drives the restaurant badge). */
    private JsonObject unreadStatus(Member m) {
        JsonArray data = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("inbox_types")) {
            String type = str(t.getAsJsonObject(), "id");
            // Counts, for each seed inbox type in seed order, the member's messages of that
            // msg_type that are neither read nor deleted. Types with none still appear, with count
            // 0.
            long count = m.inbox.stream().filter(msg -> type.equals(str(msg, "msg_type"))
                    && !msg.get("is_read").getAsBoolean() && !msg.get("is_deleted").getAsBoolean()).count();
            data.add(obj("unread_code", type, "unread_count", count));
        }
        return ok("unread_data", data);
    }

    // ---------------------------------------------------------------- navigation API

    private JsonObject navigation(String method, String rest, JsonObject in, Headers headers) {
        // reader runs first, so a lapsed token fails every navigation call with 8013, pop_news
        // included. Without a token the caller is "guest".
        String reader = reader(headers);
        if ("GET".equals(method) && rest.equals("pop_news")) {
            JsonArray shown = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("pop_news"))
                if (visible(e.getAsJsonObject().getAsJsonObject("post")) && audience(e.getAsJsonObject(), reader)) shown.add(e);
            return nav(shown);
        }
        if ("PATCH".equals(method) && rest.matches("pop_news/count/\\d+")) {
            String id = rest.substring("pop_news/count/".length());
            for (JsonElement e : seed.getAsJsonArray("pop_news")) {
                if (!id.equals(str(e.getAsJsonObject(), "id"))) continue;
                JsonObject post = e.getAsJsonObject().getAsJsonObject("post");
                // The count is kept on the seed's own post object, where popNewsCount reads it. A
                // post without a count goes to 1.
                post.addProperty("count", intOf(post, "count") == Integer.MIN_VALUE ? 1 : intOf(post, "count") + 1);
                return nav(new JsonArray());
            }
            throw new Fail(404, "404", "No pop news " + id);
        }
        if ("GET".equals(method) && rest.equals("category")) {
            JsonArray data = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                // posts counts every news item of the category, whoever reads and whatever they
                // have deleted.
                long posts = news.stream().filter(n -> Objects.equals(str(n, "category_id"), str(c, "id"))).count();
                c.addProperty("posts", posts);
                data.add(c);
            }
            return nav(data);
        }
        if ("GET".equals(method) && rest.equals("inbox")) {
            JsonArray data = new JsonArray();
            // The reader's deleted items are left out. remain is always 0, as if no further page
            // existed.
            for (JsonObject n : news) if (!newsDeleted.getOrDefault(reader, Set.of()).contains(str(n, "uuid"))) data.add(newsItem(n, reader));
            return with(nav(data), "meta", obj("remain", 0));
        }
        if ("PATCH".equals(method) && rest.equals("inbox/change_status")) {
            Set<String> read = newsRead.computeIfAbsent(reader, k -> new HashSet<>());
            // ids may be uuids or post ids, since findNews takes both, and unknown ones are
            // skipped. A missing is_read counts as false, which removes the items from the
            // reader's read set.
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
            // The last path segment is the id, for both inbox/<uuid> and inbox/push/<id>. findNews
            // matches it against the uuid or the post id.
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
        // The Bearer prefix matches in any case, so "bearer x" works. An Authorization header of
        // another scheme falls back to the access_token and accessToken headers.
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) token = authorization.substring(7).trim();
        if (token == null) token = h.getFirst("access_token") != null ? h.getFirst("access_token") : h.getFirst("accessToken");
        if (blank(token)) return "guest";
        Access a = accessTokens.get(token);
        if (a == null || a.expires < System.currentTimeMillis()) throw new Fail("8013", "The access token has expired");
        return a.userId;
    }

    /** By uuid, or by post id (MainPage marks a pushed item read by its post id). */
    private JsonObject findNews(String id) {
        // The first item in news order whose uuid or post id equals the id wins.
        for (JsonObject n : news) if (id.equals(str(n, "uuid")) || id.equals(str(n.getAsJsonObject("post"), "id"))) return n;
        return null;
    }

    /** One InboxInfo: {uuid, category_id, is_read, created_at, updated_at, post{...}}. */
    private JsonObject newsItem(JsonObject n, String reader) {
        // The copy keeps the shared item free of this reader's is_read flag.
        JsonObject o = n.deepCopy();
        o.addProperty("is_read", newsRead.getOrDefault(reader, Set.of()).contains(str(n, "uuid")));
        return o;
    }

    private static boolean visible(JsonObject post) {
        // in_app and status must both read "1"; a number 1 does too, since str gives its text.
        // release_date and end_date are yyyy-MM-dd HH:mm:ss in Asia/Taipei time, both bounds are
        // inclusive, and a missing bound leaves that side open.
        if (!"1".equals(str(post, "in_app")) || !"1".equals(str(post, "status"))) return false;
        LocalDateTime now = LocalDateTime.now(TAIPEI);
        String from = str(post, "release_date"), to = str(post, "end_date");
        return (from == null || !now.isBefore(LocalDateTime.parse(from, LOCAL))) && (to == null || !now.isAfter(LocalDateTime.parse(to, LOCAL)));
    }

    // ---------------------------------------------------------------- tokens

    private String newAuthToken(String userId) {
        // Auth tokens never lapse by time. Only refreshToken, which removes the used one, or
        // expireAuthTokens ends them.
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
        // Formats the stored expiry in Asia/Taipei time as yyyy-MM-dd HH:mm:ss. The token must
        // already be in the map.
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
        // Content that is not valid Base64 is kept as the only, plain reading. Content that
        // decodes yields its UTF-8 text first, then the decryptions below.
        byte[] bytes = blank(content) ? null : base64(content.trim());
        if (bytes == null) {
            if (!blank(content)) out.add(content.trim());
            return out;
        }
        out.add(new String(bytes, StandardCharsets.UTF_8));
        // Form (a) needs more than one 16-byte block: the first 16 bytes are the IV and the rest
        // the cipher text.
        if (bytes.length > 16) decrypt(sha256(API_KEY), Arrays.copyOf(bytes, 16), Arrays.copyOfRange(bytes, 16, bytes.length), out);
        Set<String> deviceIds = new LinkedHashSet<>();
        if (str(in, "device_id") != null) deviceIds.add(str(in, "device_id"));
        // Every value of every request header joins the candidate keys for form (b), after
        // device_id. The LinkedHashSet drops repeats, so each key is tried once.
        headers.values().forEach(deviceIds::addAll);
        for (String id : deviceIds) decrypt(sha256(id), new byte[16], bytes, out);
        return out;
    }

    private static void decrypt(byte[] key, byte[] iv, byte[] data, List<String> out) {
        // A wrong key almost always ends in a padding error, which drops that reading. Rarely the
        // padding happens to be valid and a garbled text is added; callers act only on readings
        // that match a token or member.
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            out.add(new String(c.doFinal(data), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException wrongKey) { /* not this reading */ }
    }

    private static byte[] sha256(String s) {
        // SHA-256 is one of the digests every Java platform must provide, so the wrapped exception
        // does not occur in practice.
        try { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    private static byte[] base64(String s) {
        // The basic decoder rejects white space, line breaks and the URL-safe characters - and _,
        // and null is returned for them.
        try { return Base64.getDecoder().decode(s); } catch (IllegalArgumentException e) { return null; }
    }

    /**
     * 192 random bits in lowercase hex: at most 48 digits, fewer when the leading bits are zero.
     * Callers that need a short id take a prefix.
     */
    private String randomToken() { return new java.math.BigInteger(192, random).toString(16); }

    // ---------------------------------------------------------------- small helpers

    private Member byPhone(String phoneCode, String phone) {
        // Both values must match exactly, so callers normalise the phone with norm first. The
        // first member in insertion order wins.
        for (Member m : members.values())
            if (str(m.profile, "phone_code").equals(phoneCode) && str(m.profile, "phone").equals(phone)) return m;
        return null;
    }

    /** Taiwan numbers are kept as 09xxxxxxxx, as the app sends them (it adds the 0 to 9xxxxxxxx). */
    private static String norm(String phoneCode, String phone) {
        // A missing phone becomes "", so later comparisons fail rather than throw.
        if (phone == null) return "";
        phone = phone.trim().replaceAll("[\\s-]", "");
        // Spaces and dashes are removed, and a nine-digit Taiwan number starting with 9 gets the
        // leading 0: "912-345-678" with 886 gives 0912345678.
        return "886".equals(phoneCode) && phone.length() == 9 && phone.startsWith("9") ? "0" + phone : phone;
    }

    private void checkPhone(String phoneCode, String phone) {
        // The phone code must be in the seed's country_codes and the number all digits. For 886 it
        // must be 09 plus eight digits; for other codes it needs at least four digits.
        if (country(phoneCode) == null || !phone.matches("\\d+") || ("886".equals(phoneCode) ? !phone.matches("09\\d{8}") : phone.length() < 4))
            throw new Fail("3025", "Please enter a valid phone number");
    }

    private static void checkPassword(String pw) {
        // 6 to 20 ASCII letters and digits, with at least one of each: abc123 passes, while abcdef
        // (no digit) and abc12 (too short) answer 3006.
        if (pw == null || !pw.matches("[A-Za-z0-9]{6,20}") || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*"))
            throw new Fail("3006", "The password must be 6-20 letters and digits, with at least one of each");
    }

    /** The seed's country_codes entry of a phone code, or null. */
    private JsonObject country(String phoneCode) {
        // Each seed entry must carry phone_code. The first match wins.
        for (JsonElement c : seed.getAsJsonArray("country_codes"))
            if (str(c.getAsJsonObject(), "phone_code").equals(phoneCode)) return c.getAsJsonObject();
        return null;
    }

    /**
     * Zero-padded to ten digits: 12 gives 0000000012.
     */
    private static String padded(int memberNo) { return String.format("%010d", memberNo); }

    /** "101" and "0000000101" both name member 101. */
    private static boolean sameMemberNo(String text, Member m) {
        // At most 18 digits, so the text always fits in a long. Leading zeros and surrounding
        // spaces are allowed, and anything else, such as A12, never matches.
        return text.trim().matches("\\d{1,18}") && Long.parseLong(text.trim()) == m.no;
    }

    /**
     * success true comes first, then the given pairs.
     */
    private static JsonObject ok(Object... kv) { return with(obj("success", true), kv); }

    private static JsonObject with(JsonObject o, Object... kv) {
        // Adds the pairs to o itself, replacing keys it already has, and returns the same object.
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /**
     * The auth API's success envelope: code 0000, with the payload under data.
     */
    private static JsonObject auth(JsonObject data) { return obj("code", "0000", "message", "success", "data", data); }

    /**
     * The navigation API's success envelope: status 1, with the payload under data.
     */
    private static JsonObject nav(JsonElement data) { return obj("status", 1, "message", "success", "data", data); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // kv holds key, value pairs; every key must be a String, and an odd count throws.
        // JsonElements are kept, Number and Boolean values are wrapped, null becomes JSON null
        // through JsonObject.add, and any other value becomes its toString text. For example,
        // obj("n", 1, "s", "x") gives {"n":1,"s":"x"}.
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? null : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        // Any primitive gives its text (12 gives "12", true gives "true"). A missing key, JSON
        // null, an object or an array gives null, as does a null o.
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
        // The text may hold up to nine integer digits and a fraction, cut toward zero: "12.9"
        // gives 12 and "-3" gives -3, while "1e3" or a ten-digit value gives Integer.MIN_VALUE.
        // Unlike with str, o must not be null.
        return s.matches("-?\\d{1,9}(\\.\\d*)?") ? (int) Double.parseDouble(s) : Integer.MIN_VALUE;
    }

    private static boolean bool(JsonObject o, String key) {
        // A missing key or JSON null reads false. Following Gson's getAsBoolean, a string reads
        // true only as "true" in any case, and a number such as 1 reads false.
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    // ---------------------------------------------------------------- issue 6: main page and member pages

    /** A call of the guest home page: it carries no access token (a member's call always does). */
    private static boolean guest(JsonObject in) { return blank(str(in, "access_token")); }

    // ---------------------------------------------------------------- issue 7: inbox, online DM, pop-up news, push, deep links, real name

    private final Map<String, Set<String>> newsDeleted = new HashMap<>();   // reader -> deleted news uuids
    /**
     * Kept in order of arrival. Each record also keeps qrcode_value and user_id, which the reply
     * leaves out.
     */
    private final List<JsonObject> registrations = new ArrayList<>();      // AntiEpidemicRegistration records
    /**
     * route reads this under the lock before its guest check, so guests get the error too.
     */
    private boolean inboxListDown;

    /** While down, GetInboxList answers an error (success false, error 9999) instead of the list. */
    public synchronized void inboxListDown(boolean down) { inboxListDown = down; }

    /** A copy of one GetInboxList message of this member (is_read, is_deleted, ...), or null. */
    public synchronized JsonObject inboxMessage(String phoneCode, String phone, String uiid) {
        Member m = byPhone(phoneCode, norm(phoneCode, phone));
        // A deep copy, so the caller cannot change the server's message.
        if (m != null) for (JsonObject msg : m.inbox) if (uiid.equals(str(msg, "uiid"))) return msg.deepCopy();
        return null;
    }

    /** Whether this member has read the announcement (navigation inbox item). */
    public synchronized boolean newsRead(String phoneCode, String phone, String uuid) {
        Member m = byPhone(phoneCode, norm(phoneCode, phone));
        // Takes the uuid only, not the post id that findNews also accepts.
        return m != null && newsRead.getOrDefault(m.userId, Set.of()).contains(uuid);
    }

    /** How often the pop-up news item was opened (pop_news/count). */
    public synchronized int popNewsCount(int id) {
        for (JsonElement e : seed.getAsJsonArray("pop_news"))
            if (String.valueOf(id).equals(str(e.getAsJsonObject(), "id"))) return intOf(e.getAsJsonObject().getAsJsonObject("post"), "count");
        return Integer.MIN_VALUE;
    }

    /** The FCM token last sent by this member's phone (UpdatePushToken), or null. */
    public synchronized String pushToken(String phoneCode, String phone) {
        Member m = byPhone(phoneCode, norm(phoneCode, phone));
        return m == null ? null : str(m.device, "fcm_token");
    }

    /** The real-name registrations recorded so far, oldest first. */
    public synchronized List<JsonObject> registrations() {
        List<JsonObject> copy = new ArrayList<>();
        // Deep copies, so changes by the caller do not reach the stored records.
        registrations.forEach(r -> copy.add(r.deepCopy()));
        return copy;
    }

    /** SetInboxList on announcements: read/unread as change_status does; deleted ones leave this member's api/v1/inbox. */
    private void newsStatus(String reader, String action, Set<String> targets) {
        for (String id : targets) {
            JsonObject n = findNews(id);
            if (n == null) continue;
            String uuid = str(n, "uuid");
            // endsWith("read") picks the read set for read and unread, otherwise the deleted set.
            // The un- actions remove the uuid and the others add it. Targets that name no news
            // item, such as member inbox uiids, are skipped.
            Set<String> set = (action.endsWith("read") ? newsRead : newsDeleted).computeIfAbsent(reader, k -> new HashSet<>());
            if (action.startsWith("un")) set.remove(uuid); else set.add(uuid);
        }
    }

    /** A pop-up news item with a "members" list (user ids) is shown to those members only. */
    private static boolean audience(JsonObject popNews, String reader) {
        // Without a members list everyone sees the item, guests included. With one, its entries
        // are compared as text with the reader, which is a user id or "guest".
        if (!popNews.has("members")) return true;
        for (JsonElement id : popNews.getAsJsonArray("members")) if (id.getAsString().equals(reader)) return true;
        return false;
    }

    /**
     * A real-name (visitor) registration at the place a scanned code names (seed "real_name_sites"):
     * numbered per place, stamped with Taipei time, answered with what the result sheet shows.
     */
    private JsonObject antiEpidemicRegistration(Member m, JsonObject in) {
        String name = str(in, "name"), phone = str(in, "phone"), code = str(in, "qrcode_value");
        // Checks run in this order: name (3024); phone of 4 to 20 digits, spaces or dashes with an
        // optional leading + (3025); then at least one person, where a missing count reads as
        // Integer.MIN_VALUE and fails (3006).
        if (blank(name)) throw new Fail("3024", "Please enter your name");
        if (blank(phone) || !phone.trim().matches("\\+?[\\d\\s-]{4,20}")) throw new Fail("3025", "Please enter a valid phone number");
        int people = intOf(in, "person_cnt");
        if (people < 1) throw new Fail("3006", "The number of people must be at least 1");
        JsonObject site = null;
        for (JsonElement e : seed.getAsJsonArray("real_name_sites"))
            if (e.getAsJsonObject().get("qrcode_value").getAsString().equals(code)) site = e.getAsJsonObject();
        if (site == null) throw new Fail("3006", "This code does not belong to a registration point");
        String branchName = null;
        for (JsonElement b : seed.getAsJsonArray("branches"))
            if (str(b.getAsJsonObject(), "id").equals(str(site, "branch_id"))) branchName = str(b.getAsJsonObject(), "name");
        // Numbered per code: the third registration at one place gets seq 0003.
        long seq = registrations.stream().filter(r -> code.equals(str(r, "qrcode_value"))).count() + 1;
        JsonObject record = obj("seq", String.format("%04d", seq), "card_id", m.profile.get("card_id"),
                "branch_name", branchName + " " + str(site, "place"), "name", name.trim(), "phone", phone.trim(),
                "time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(LocalDateTime.now(TAIPEI)),
                "person_cnt", String.valueOf(people));
        // The stored copy adds qrcode_value, which the numbering above counts, and user_id. The
        // reply gets the record without them.
        registrations.add(with(record.deepCopy(), "qrcode_value", code, "user_id", m.userId));
        System.out.println("real-name registration " + str(record, "seq") + " at " + str(record, "branch_name") + ": " + name.trim() + ", " + people + " people");
        JsonObject reply = ok();
        record.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        return reply;
    }

    // ---------------------------------------------------------------- issue 8: branches, floor guide, take-out, restaurants (GraphQL)

    /** Waiting entries and bookings made through the app (GraphQL userCreateWaiting / userCreateBooking). */
    private final List<JsonObject> reservations = new ArrayList<>();
    /**
     * These formats carry no zone. The dates they format come from LocalDate.now() and
     * LocalDateTime.now(), so they are in the JVM's default zone.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** One field of a GraphQL selection: name, arguments (as JSON values) and sub-fields (null for a leaf). */
    private static final class Gql {
        final String name;
        final JsonObject args = new JsonObject();
        /**
         * fields stays null for a leaf, which tells select to return the value whole.
         */
        List<Gql> fields;
        Gql(String name) { this.name = name; }
    }

    /** Reads a query or mutation document: operation keyword and name, then one selection set; commas are optional. */
    private static final class GqlReader {
        private final String s;
        /**
         * s is the whole document, and i is the cursor that every read method moves forward.
         */
        private int i;
        GqlReader(String s) { this.s = s; }

        List<Gql> document() {
            // Everything before the first '{' is skipped: the operation keyword, its name and any
            // variable definitions. A document without '{' fails in expect. Variables cannot be
            // used, because '$' is not a name character.
            if (peek() != '{') while (i < s.length() && s.charAt(i) != '{') i++;   // "mutation Name" / "query Name"
            List<Gql> roots = selection();
            // After the root selection only white space and commas may follow.
            if (i < s.length() && peek() != 0) throw syntax();
            return roots;
        }

        private List<Gql> selection() {
            expect('{');
            List<Gql> out = new ArrayList<>();
            while (peek() != '}') out.add(field());
            // Steps over the closing '}'.
            i++;
            return out;
        }

        private Gql field() {
            Gql f = new Gql(name());
            // Arguments are name: value pairs inside parentheses, with commas optional. A later
            // argument of the same name replaces an earlier one.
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
                // A string runs to the next quote not escaped by a backslash. The quoted text,
                // quotes included, is parsed as JSON, so escapes such as \n decode. An
                // unterminated string fails.
                int start = i++;
                while (i < s.length() && s.charAt(i) != '"') i += s.charAt(i) == '\\' ? 2 : 1;
                if (i++ >= s.length()) throw syntax();
                return JsonParser.parseString(s.substring(start, i));
            }
            // A bare word is a number (kept as BigDecimal and read by intOf or str), true, false,
            // null, or otherwise an enum-like word kept as a string. Lists and objects as values
            // fail, because name() takes neither '[' nor '{'.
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

        /**
         * Carries code 400 in a Fail of status 200. document() is called outside graphql's
         * per-field try, so a syntax error reaches handle and goes out in the member API envelope
         * with error_code 400.
         */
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
        // Only a document starting with the word mutation is treated as one. A bare { ... } is a
        // query.
        boolean mutation = query.trim().startsWith("mutation");
        String reader = reader(headers);
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        for (Gql root : new GqlReader(query).document()) {
            // Each root field is answered on its own: a Fail in one sets that field to null and
            // adds an error with its name as the path, while the others still get data. Other
            // exceptions are not caught here and fail the whole call with 500.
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
                    // Shops of the branch named in fk_branch_id, narrowed to one floor when
                    // floor_id is given.
                    if (Objects.equals(str(s, "fk_branch_id"), str(f.args, "fk_branch_id"))
                            && (!f.args.has("floor_id") || Objects.equals(str(s, "floor_id"), str(f.args, "floor_id")))) out.add(shopView(s));
                }
                return out;
            }
            case "branchShop": return shopView(shop(str(f.args, "id")));
            case "myInfo": {
                // Guests get 401. A member gets their reservations newest first, which walking the
                // list backwards gives, since new ones are appended.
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
        // Checks run in this order: mutation name, a logged-in reader (401), a known shop (404
        // from shop()), a shop that takes reservations, and a group of 1 up to the booking's
        // max_group, which also bounds waiting groups.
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
            // The queue number follows the seed's last_number and today's app entries for this
            // shop: last_number 100 and two entries give 103. The ready time assumes each group
            // ahead takes minutes_per_group: 3 ahead at 10 minutes gives 40 minutes from now.
            int number = intOf(shop.getAsJsonObject("waiting"), "last_number") + (int) waitingToday(shop, now.toLocalDate().format(DAY)) + 1;
            with(r, "type", "waiting", "date", now.toLocalDate().format(DAY), "serialNumber", String.valueOf(number),
                    "estimatedReadyTime", now.plusMinutes((long) (ahead + 1) * intOf(shop.getAsJsonObject("waiting"), "minutes_per_group")).format(MINUTE));
        } else {
            String at = str(f.args, "datetime");
            LocalDateTime when;
            // String.valueOf turns a missing datetime into "null", which then fails to parse like
            // any other bad text.
            try { when = LocalDateTime.parse(String.valueOf(at), MINUTE); } catch (RuntimeException e) { throw new Fail("400", "datetime must be yyyy-MM-dd HH:mm"); }
            // at is known to be yyyy-MM-dd HH:mm here, so from index 11 on it holds the HH:mm
            // slot.
            String day = when.toLocalDate().format(DAY), time = at.substring(11);
            // The slot must still be open for this group size when the booking is made. Booking
            // serial numbers are B plus the reservation id.
            if (!"open".equals(slotStatus(shop, day, time, size))) throw new Fail("400", "The table at " + at + " is no longer available");
            with(r, "type", "booking", "date", day, "time", time, "reservationTime", at, "serialNumber", "B" + r.get("id").getAsString());
        }
        // Links point under /web/, which handle answers with a local page.
        r.addProperty("reservationLink", baseUrl + "web/reservation/" + str(r, "id"));
        reservations.add(r);
        System.out.println(str(r, "type") + " " + str(r, "serialNumber") + " at " + str(shop, "shop_name") + " for " + size + " by " + reader);
        JsonObject member = members.get(reader).profile;
        // The reply names the member's card, plus the new reservation's link and serial number.
        return obj("card_id", member.get("card_id"), "reservationInfo", obj("reservationLink", str(r, "reservationLink"), "serialNumber", str(r, "serialNumber")));
    }

    /** Keeps the fields a selection asks for; waitingBookingBranchShops and waitingAndBookingInfo take arguments. */
    private JsonElement select(JsonElement value, List<Gql> fields) {
        // A missing value becomes JSON null. A leaf selection or a null value is returned as it
        // is.
        if (fields == null || value == null || value.isJsonNull()) return value == null ? JsonNull.INSTANCE : value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            // An array applies the same selection to each element.
            value.getAsJsonArray().forEach(e -> out.add(select(e, fields)));
            return out;
        }
        JsonObject o = value.getAsJsonObject(), out = new JsonObject();
        for (Gql f : fields) {
            JsonElement v;
            if (f.name.equals("waitingBookingBranchShops")) {
                // This field is computed from the branch id: the shops that take reservations,
                // filtered by cuisine_id. Its date and size arguments are handed to a
                // waitingAndBookingInfo child that has no arguments of its own; this changes the
                // parsed field, which lives only for this request.
                v = bookableShops(str(o, "id"), f.args);
                // the list's date and group size are those of each shop's waitingAndBookingInfo
                for (Gql g : f.fields) if (g.name.equals("waitingAndBookingInfo") && g.args.size() == 0)
                    for (String k : new String[] {"date", "size"}) if (f.args.has(k)) g.args.add(k, f.args.get(k));
            } else if (f.name.equals("waitingAndBookingInfo")) v = waitingAndBooking(shop(str(o, "id")), f.args);
            else v = o.get(f.name);
            out.add(f.name, select(v, f.fields));
        }
        return out;
    }

    private JsonObject branch(String id) {
        // null for an unknown id, unlike shop(), which throws.
        for (JsonElement b : seed.getAsJsonArray("branches")) if (Objects.equals(id, str(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        return null;
    }

    private JsonObject shop(String id) {
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) if (Objects.equals(id, str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        // Throws with code 404. Inside graphql this sets the asking root field to null and adds an
        // error.
        throw new Fail("404", "No branch shop " + id);
    }

    private boolean takesBookings(String branchId) {
        for (JsonElement e : seed.getAsJsonArray("branch_shops"))
            if (branchId.equals(str(e.getAsJsonObject(), "fk_branch_id")) && bool(e.getAsJsonObject(), "canBookingAndWaiting")) return true;
        return false;
    }

    /** A shop as GraphQL shows it: the seed entry with its floors, cuisines and branch filled in. */
    private JsonObject shopView(JsonObject s) {
        // Works on a copy, so the added floors, cuisines and branch never reach the seed. floors
        // holds the one seed floor the shop is on (none if its floor_id is unknown), cuisines
        // follow the order of cuisine_ids, and branch is a three-field summary. The shop's branch
        // must exist.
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
        // A copy of the reservation with its shop view attached as branch_shop.
        return with(r.deepCopy(), "branch_shop", shopView(shop(str(r, "branch_shop_id"))));
    }

    /** The shops of a branch that take reservations, of one cuisine (cuisine_id 0 or none: all), with their infos. */
    private JsonArray bookableShops(String branchId, JsonObject args) {
        String cuisine = str(args, "cuisine_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) {
            JsonObject s = e.getAsJsonObject();
            if (!branchId.equals(str(s, "fk_branch_id")) || !bool(s, "canBookingAndWaiting")) continue;
            // contains compares JSON primitives, and a string primitive never equals a number, so
            // a match needs cuisine_ids stored as strings in the seed. A cuisine_id of 0, or none,
            // keeps every cuisine.
            if (cuisine != null && !cuisine.equals("0") && !s.getAsJsonArray("cuisine_ids").contains(new JsonPrimitive(cuisine))) continue;
            out.add(shopView(s));
        }
        return out;
    }

    /** waitingAndBookingInfo(size, date): the queue (today only) and every slot of that day with its status for that group size. */
    private JsonObject waitingAndBooking(JsonObject shop, JsonObject args) {
        // date defaults to today in the JVM's zone, and size to 2.
        String day = str(args, "date") != null ? str(args, "date") : LocalDate.now().format(DAY);
        int size = intOf(args, "size") == Integer.MIN_VALUE ? 2 : intOf(args, "size");
        JsonArray slots = new JsonArray();
        // Each booking time of the shop gives one slot, with its status for that day and size. A
        // shop without booking gives an empty list.
        if (shop.has("booking"))
            for (JsonElement t : shop.getAsJsonObject("booking").getAsJsonArray("times"))
                slots.add(obj("date", day, "time", t.getAsString(), "status", slotStatus(shop, day, t.getAsString(), size)));
        return obj("name", str(shop, "shop_name"), "waitingInfo", waitingInfo(shop, day), "bookingInfo", obj("default", slots));
    }

    private JsonObject waitingInfo(JsonObject shop, String day) {
        JsonObject w = shop.getAsJsonObject("waiting");
        if (w == null) return obj("status", "close", "waitingCount", 0, "estimatedWaitingMinutes", 0);
        boolean today = day.equals(LocalDate.now().format(DAY));
        // Only today has a queue: the seed's waiting queue plus today's app entries. For example,
        // queue 3 and one entry at 10 minutes a group gives 4 groups and 40 minutes. Other days
        // read closed with 0.
        int count = today ? intOf(w, "queue") + (int) waitingToday(shop, day) : 0;
        return obj("status", today ? str(w, "status") : "close", "waitingCount", count,
                "estimatedWaitingMinutes", count * intOf(w, "minutes_per_group"));
    }

    private long waitingToday(JsonObject shop, String day) {
        // Counts the app's waiting entries for this shop on that day.
        return reservations.stream().filter(r -> "waiting".equals(str(r, "type")) && day.equals(str(r, "date"))
                && str(shop, "id").equals(str(r, "branch_shop_id"))).count();
    }

    /** "open" while the slot has a free table and the group is not too large; "full" otherwise. */
    private String slotStatus(JsonObject shop, String day, String time, int size) {
        JsonObject b = shop.getAsJsonObject("booking");
        // An unknown time, or a group above max_group, is full at once. Otherwise bookings of this
        // shop, day and time are counted whatever their size, so with tables 2 a third booking
        // finds the slot full.
        if (b == null || !b.getAsJsonArray("times").contains(new JsonPrimitive(time)) || size > intOf(b, "max_group")) return "full";
        long taken = reservations.stream().filter(r -> "booking".equals(str(r, "type")) && day.equals(str(r, "date"))
                && time.equals(str(r, "time")) && str(shop, "id").equals(str(r, "branch_shop_id"))).count();
        return taken < intOf(b, "tables") ? "open" : "full";
    }

    /** GetStoreDetail: the promotions of the shop store_id in branch branch_id. */
    private JsonObject storeDetail(Member m, JsonObject in) {
        for (JsonElement e : seed.getAsJsonArray("branch_shops")) {
            JsonObject s = e.getAsJsonObject();
            // Matches branch_id and the shop's shop_id field, not its id, and the first match
            // answers. m serves only for the token check that route made.
            if (Objects.equals(str(s, "fk_branch_id"), str(in, "branch_id")) && Objects.equals(str(s, "shop_id"), str(in, "store_id")))
                return ok("branch_id", str(s, "fk_branch_id"), "promotions", s.get("promotions"));
        }
        throw new Fail("3006", "No shop " + str(in, "store_id") + " in branch " + str(in, "branch_id"));
    }

    /** GetDiningBranch: every branch; the default is the member's first preferred branch. */
    private JsonObject diningBranch(Member m) {
        JsonArray list = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("branches")) list.add(obj("id", str(b.getAsJsonObject(), "id"), "name", str(b.getAsJsonObject(), "name")));
        // The default is the first id of the member's prefer_branch list when it names a seed
        // branch, else the first seed branch; for example, "5,3" gives 5.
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
            // Only the branch's shops marked takeout.
            if (!str(b, "id").equals(str(s, "fk_branch_id")) || !bool(s, "takeout")) continue;
            JsonObject v = shopView(s);
            // floor_name is the shop's floor from shopView, so that floor must exist. image_url
            // reads null when the shop has no appLogoImage.
            shops.add(obj("branch_shop_id", str(s, "id"), "branch_id", str(b, "id"), "branch_name", str(b, "name"), "shop_id", str(s, "shop_id"),
                    "shop_name", str(s, "shop_name"), "opening_hours", str(s, "opening_hours"), "telephone", str(s, "telephone"),
                    "category_name", s.get("category_name"), "floor_name", str(v.getAsJsonArray("floors").get(0).getAsJsonObject(), "name"),
                    "image_url", str(s.getAsJsonObject("appLogoImage"), "path")));
        }
        return ok("shops", shops);
    }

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
    /**
     * Ordinals of the SDK's payload types. bank() maps each card path to one of them by position
     * in its list, so no card path maps to 5.
     */
    private static final int INIT = 0, BIND_CARD = 1, OTP = 2, RESEND_OTP = 3, SYNC_DATA = 4, REMOVE_CARD = 6;
    /**
     * Bind OTPs live five minutes and payment codes ten.
     */
    private static final long OTP_TTL = 5 * 60_000L, BARCODE_TTL = 10 * 60_000L;
    /**
     * yyyyMMddHHmmss in Asia/Taipei time, used for lastSyncDateTime.
     */
    private static final DateTimeFormatter SYNC_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(TAIPEI);

    private static final class BankCard { String cardId, pan, maskedPan, issuerName, expiryDate, imageId; }
    /**
     * A Bind is a card waiting for its OTP, found by PAC, with tries counting wrong OTPs. A
     * PayCode can be charged once by a till. A Charge's status is success, otp (awaiting 3-D
     * Secure) or fail.
     */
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
        // Every profile key except those starting with _ and the stored passcode goes out on top
        // of base()'s fields, so profile values replace base's where keys meet.
        m.profile.entrySet().forEach(e -> { if (!e.getKey().startsWith("_") && !e.getKey().equals("ewallet_passcode")) o.add(e.getKey(), e.getValue()); });
        o.add("barcode", m.profile.get("card_id"));
        o.addProperty("user_id", m.userId);
        o.addProperty("is_delete", false);
        return o;
    }

    /** The body with the token and member number under the member API's names (EC and card calls use accessToken, memberId). */
    private static JsonObject withToken(JsonObject in) {
        JsonObject o = in.deepCopy();
        // Works on a copy and fills each snake-case name only when it is missing or null, so a
        // body with both names keeps access_token.
        if (str(o, "access_token") == null && o.has("accessToken")) o.add("access_token", o.get("accessToken"));
        if (str(o, "member_id") == null && o.has("memberId")) o.add("member_id", o.get("memberId"));
        return o;
    }

    /**
     * Creates the member's empty list on first use, so callers can scan it or add to it directly.
     */
    private List<BankCard> cards(Member m) { return bankCards.computeIfAbsent(m.userId, k -> new ArrayList<>()); }

    private JsonObject bankCard(List<BankCard> cards, String cardId) {
        // A small found marker, or null when the member has no such card.
        for (BankCard c : cards) if (c.cardId.equals(cardId)) return obj("cardId", c.cardId);
        return null;
    }

    /** /api/card/*: {apiRC, apiRM, data}; data.payload is the sealed reply of the SDK request in "payload". */
    private JsonObject bank(String path, JsonObject in) {
        Member m;
        // A token error comes back in this API's own envelope with data null, not as a thrown
        // Fail.
        try { m = member(withToken(in)); } catch (Fail f) { return obj("apiRC", f.code, "apiRM", f.getMessage(), "data", null); }
        JsonObject data = new JsonObject();
        // getCardImage needs no payload: each requested card gets the same PNG, Base64-encoded,
        // under its imageId and maskedPan.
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
            // The service type must match the path by position: init 0, bindCard 1, verifyOTP 2,
            // resendOTP 3, getCardList 4, removeCard 6. The empty entry holds place 5.
            int expected = List.of("init", "bindCard", "verifyOTP", "resendOTP", "getCardList", "", "removeCard").indexOf(path.substring("/api/card/".length()));
            if (!bool(plain, "requestPayload") || type != expected) throw new Fail("9005", "This payload is not a " + path + " request");
            if (str(plain, "memberId") == null || !sameMemberNo(str(plain, "memberId"), m)) throw new Fail("9003", "The payload is for another member");
            reply = bankCall(m, type, plain);
        } catch (Fail f) {
            // A bank refusal travels inside the sealed reply as error {code, message}, while apiRC
            // stays 0000. type stays -1 when the payload could not be read.
            reply = obj("error", obj("code", f.code, "message", f.getMessage()));
        }
        reply.addProperty("serviceType", type);
        reply.addProperty("requestPayload", false);
        data.addProperty("payload", seal(reply));
        // For a card list, the plain data also carries the cards with isDefault Y or N, outside
        // the sealed payload.
        if (type == SYNC_DATA) {
            JsonArray list = new JsonArray();
            for (BankCard c : cards(m))
                list.add(obj("isDefault", c.cardId.equals(defaultCards.get(m.userId)) ? "Y" : "N", "cardId", c.cardId, "issuerName", c.issuerName,
                        "expiryDate", c.expiryDate, "imageId", c.imageId, "showIssuer", 1, "maskedPan", c.maskedPan));
            data.add("cardList", list);
        }
        // removeCard also echoes the removed card's id in the plain data; it is null after a
        // refusal.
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
                // Each sync makes fresh payment codes for every card, and codes from earlier syncs
                // stay valid until they expire.
                for (BankCard c : cards(m)) list.add(sdkCard(m, c));
                return obj("cardList", list, "lastSyncDateTime", SYNC_TIME.format(Instant.now()));
            }
            case BIND_CARD: {
                String pan = str(plain, "cardNumber"), expiry = str(plain, "expiryDate"), cvv = str(plain, "cvv");
                // The card number must have 13 to 19 digits and pass the Luhn check.
                if (pan == null || !pan.matches("\\d{13,19}") || !luhn(pan)) throw new Fail("8001", "The card number is not valid");
                // expiryDate is MMYY, read as month MM of year 2000 + YY. A month before the
                // current Asia/Taipei month is refused; the current month is accepted.
                if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])\\d\\d")
                        || YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2))).isBefore(YearMonth.now(TAIPEI)))
                    throw new Fail("8001", "The expiry date is not valid");
                // The security code is checked only for 3 or 4 digits and is never stored.
                if (cvv == null || !cvv.matches("\\d{3,4}")) throw new Fail("8001", "The security code is not valid");
                for (BankCard c : cards(m)) if (c.pan.equals(pan)) throw new Fail("8006", "This card is already in the wallet");
                Bind b = new Bind();
                b.userId = m.userId; b.pan = pan; b.expiry = expiry;
                // The card is held only in the Bind until its OTP is confirmed.
                sendOtp(m, b);
                return obj("pac", b.pac);
            }
            case OTP: {
                Bind b = binds.get(str(plain, "pac"));
                if (b == null || !b.userId.equals(m.userId)) throw new Fail("8004", "The OTP has been withdrawn; please add the card again");
                // A code older than five minutes is dropped, so the next try answers 8004.
                if (now - b.issued > OTP_TTL) { binds.remove(b.pac); throw new Fail("8005", "The OTP has expired; please add the card again"); }
                if (!b.otp.equals(str(plain, "otp"))) {
                    // With otp_tries 3, the third wrong OTP drops the bind. Earlier wrong ones
                    // answer 8002 and may be retried.
                    if (++b.tries >= intOf(bank, "otp_tries")) { binds.remove(b.pac); throw new Fail("8003", "Too many wrong OTPs; please add the card again"); }
                    throw new Fail("8002", "The OTP is not correct");
                }
                binds.remove(b.pac);
                BankCard c = new BankCard();
                // Card ids are C plus 12 upper-case hex digits.
                c.cardId = "C" + randomToken().substring(0, 12).toUpperCase();
                c.pan = b.pan;
                // The first six and last four digits stay: a 16-digit number gets six stars
                // between them.
                c.maskedPan = b.pan.substring(0, 6) + "*".repeat(b.pan.length() - 10) + b.pan.substring(b.pan.length() - 4);
                c.issuerName = str(bank, "issuer");
                // MMYY becomes MM/YY, and imageId is card- plus the first digit of the number.
                c.expiryDate = b.expiry.substring(0, 2) + "/" + b.expiry.substring(2);
                c.imageId = "card-" + b.pan.charAt(0);
                cards(m).add(c);
                System.out.println("card " + c.cardId + " (" + c.maskedPan + ") bound for member " + m.no);
                return obj("card", sdkCard(m, c));
            }
            case RESEND_OTP: {
                // The old PAC is removed, and sendOtp files the bind under a new PAC with a new
                // OTP and tries reset, so the old PAC and OTP stop working.
                Bind b = binds.remove(str(plain, "pac"));
                if (b == null || !b.userId.equals(m.userId)) throw new Fail("8004", "The OTP has been withdrawn; please add the card again");
                sendOtp(m, b);
                return obj("pac", b.pac);
            }
            case REMOVE_CARD: {
                String cardId = str(plain, "cardId");
                // Removing a card also drops its unspent payment codes and, when it was the
                // default, the member's default card.
                if (!cards(m).removeIf(c -> c.cardId.equals(cardId))) throw new Fail("8007", "This card is not in the wallet");
                payCodes.values().removeIf(p -> p.cardId.equals(cardId));
                defaultCards.remove(m.userId, cardId);
                System.out.println("card " + cardId + " removed for member " + m.no);
                return obj("cardId", cardId);
            }
            default: throw new Fail("9005", "Unknown service type " + type);
        }
    }

    /**
     * Set by both card-binding and payment OTPs; the newest wins.
     */
    private String lastBankOtp;

    /** The last OTP the bank sent (for tests), or null. */
    public synchronized String lastBankOtp() { return lastBankOtp; }

    /** A new PAC and OTP for a card waiting to be bound; the OTP is "sent" by printing it. */
    private void sendOtp(Member m, Bind b) {
        // PACs are eight upper-case hex digits and OTPs six digits. issued restarts the
        // five-minute window.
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
        // The seed's codes_per_sync sets how many codes each card gets per call, with none when
        // absent. All codes of one call share one expiry, sent as epoch milliseconds.
        for (int i = intOf(seed.getAsJsonObject("bank"), "codes_per_sync"); i > 0; i--) {
            // 16 digits, made from two zero-padded eight-digit random numbers.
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
            // From the rightmost digit, every second digit is doubled, minus 9 when the result is
            // above 9: 79927398713 sums to 70, so it passes.
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static JsonObject openPayload(String payload) {
        if (blank(payload)) throw new Fail("9996", "No payload");
        try {
            // The GCM IV is the first 12 bytes of randomId, and the key is the SHA-256 of
            // BANK_KEY. The 128-bit tag makes a wrong key or a changed message fail in doFinal.
            JsonObject envelope = JsonParser.parseString(payload).getAsJsonObject();
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha256(BANK_KEY), "AES"),
                    new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOf(unhex(str(envelope, "randomId")), 12)));
            String json = new String(c.doFinal(Base64.getDecoder().decode(str(envelope, "message"))), StandardCharsets.UTF_8);
            // The signature is the hex SHA-256 of the decrypted JSON, compared ignoring case (9004
            // on mismatch).
            if (!hex(sha256(json)).equalsIgnoreCase(str(envelope, "signature"))) throw new Fail("9004", "The payload signature does not match");
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            // Every other failure (not JSON, bad hex, missing fields, a failed tag) becomes 9994.
            // A Fail thrown inside keeps its own code.
            if (e instanceof Fail) throw (Fail) e;
            throw new Fail("9994", "The payload cannot be read");
        }
    }

    private String seal(JsonObject plain) {
        String json = GSON.toJson(plain);
        // 29 fresh random bytes per reply, so each sealed reply gets its own IV.
        byte[] randomId = new byte[29];
        random.nextBytes(randomId);
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256(BANK_KEY), "AES"), new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOf(randomId, 12)));
            String message = Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
            // The same envelope openPayload reads: upper-case hex randomId and signature, and a
            // Base64 message.
            return GSON.toJson(obj("randomId", hex(randomId), "signature", hex(sha256(json)), "message", message));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        // Upper-case, two digits per byte.
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    private static byte[] unhex(String s) {
        byte[] out = new byte[s.length() / 2];
        // Reads two hex digits per byte. An odd last digit is ignored, and non-hex text throws,
        // which openPayload reports as 9994.
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    /** default_cardId: action "get" answers the member's default card ("" for none), "set" makes a bound card the default. */
    private JsonObject defaultCard(Member m, JsonObject in) {
        // get answers "" when no default is set. Any action other than get or set answers 3006.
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
        // The token must be the hex SHA-256 of the user id plus the wallet access key, in any
        // case. Without a key, or without a token (String.valueOf gives "null"), the call answers
        // 3041.
        if (key == null || !hex(sha256(m.userId + key)).equalsIgnoreCase(String.valueOf(str(in, "token"))))
            throw new Fail("3041", "The wallet token is not valid");
        String sessionId = str(in, "session_id");
        Charge found = null;
        if (sessionId != null) {
            // By session, the last charge of this member with that session id is taken.
            for (Charge c : charges) if (sessionId.equals(c.sessionId) && c.userId.equals(m.userId)) found = c;
            if (found == null) throw new Fail("3006", "No payment waits for session " + sessionId);
        } else {
            long since;
            try { since = LocalDateTime.parse(String.valueOf(str(in, "barcode_generate_datetime")), LOCAL).atZone(TAIPEI).toInstant().toEpochMilli(); }
            catch (RuntimeException e) { throw new Fail("3006", "barcode_generate_datetime must be yyyy-MM-dd HH:mm:ss"); }
            // By card, the last charge on that card at or after barcode_generate_datetime, read as
            // Asia/Taipei time, wins. A wrongly formatted time answers 3006.
            for (Charge c : charges) if (c.userId.equals(m.userId) && c.cardId.equals(str(in, "cardId")) && c.at >= since) found = c;
        }
        // No charge yet reads pending, and so does a session still awaiting 3-D Secure. The same
        // charge found by card instead answers otp with the page's URLs.
        if (found == null || (sessionId != null && found.status.equals("otp"))) return ok("status", "pending");
        switch (found.status) {
            case "otp": return ok("status", "otp", "acsUrl", baseUrl + "web/acs/" + found.sessionId, "sessionId", found.sessionId,
                    "returnUrl", baseUrl + "web/acs-return/" + found.sessionId);
            // A successful charge reports its time and amount; a failed one answers 6405.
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
        // A CB0 prefix, as the app shows codes, is dropped before the lookup.
        if (code.startsWith("CB0")) code = code.substring(3);
        PayCode p = payCodes.get(code);
        if (p == null) throw new Fail(404, "404", "No such payment code");
        if (p.used) throw new Fail("3006", "This payment code has been used");
        if (p.expires < System.currentTimeMillis()) throw new Fail("3016", "This payment code has expired");
        int amount = intOf(in, "amount");
        if (amount <= 0) throw new Fail("3006", "amount must be a positive number");
        // The code is spent before the outcome is chosen, so even a declined charge uses it up.
        p.used = true;
        Charge c = new Charge();
        c.userId = p.userId; c.cardId = p.cardId; c.amount = amount; c.at = System.currentTimeMillis();
        // decline wins over otp. An otp charge gets a 16-hex-digit session id for the 3-D Secure
        // page.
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

    /** An identity check (TWID) handed out by GetServiceToken; passed once its page confirmed the member's id. */
    private static final class Twid {
        final String userId, token, identifyNo; Boolean passed;   // null until the page is submitted
        Twid(String userId, String token, String identifyNo) { this.userId = userId; this.token = token; this.identifyNo = identifyNo; }
    }

    private final Map<String, Twid> twids = new HashMap<>();   // by VerifyNo

    /** The identity check needs the member's Taiwan id, set through UserSetup first. */
    private JsonObject twidServiceToken(Member m, JsonObject in) {
        // The service must be the one name the code accepts, and the member must be a citizen with
        // a national id set (3026 otherwise).
        if (!"TWID".equals(str(in, "service"))) throw new Fail("3006", "Unknown service " + str(in, "service"));
        String id = str(m.profile, "taiwan_id");
        if (intOf(m.profile, "is_taiwan") != 1 || blank(id)) throw new Fail("3026", "Please fill in your ID number first");
        // VerifyNo is 20 hex digits and keys the check. Token is the full random hex that the form
        // must send back.
        String verifyNo = randomToken().substring(0, 20), token = randomToken();
        twids.put(verifyNo, new Twid(m.userId, token, id));
        // TwidURL and ReturnURL point at this server, so the check runs on its form page.
        return ok("member_id", padded(m.no), "data", obj("ApiVersion", "1.0", "BusinessNo", 24536806, "HashKeyNo", 1,
                "IdentifyNo", id, "ReturnURL", baseUrl + "web/twid-return", "Token", token, "TwidURL", baseUrl + "twid/verify",
                "VerifyNo", verifyNo));
    }

    /**
     * The identity service's page (POST /twid/verify, a form): it checks the token it issued and the
     * id number (letter code and check digit), records the outcome under VerifyNo, and sends the
     * browser back to ReturnURL with a 303, as the real service returns to the app's page.
     */
    private void twidPage(HttpExchange ex, byte[] raw) throws IOException {
        Map<String, String> form = new HashMap<>();
        // Form pairs are split on & and decoded as UTF-8 URL encoding, so + becomes a space. Pairs
        // without = or with an empty name are skipped.
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String note;
        // The lock covers only the check's state. The response is written after it is released.
        synchronized (this) {
            Twid t = twids.get(form.get("VerifyNo"));
            // An unknown VerifyNo, a different Token or a missing ReturnURL is rejected with a 400
            // page.
            if (t == null || !t.token.equals(form.get("Token")) || form.get("ReturnURL") == null) {
                note = "unknown verification";
            } else {
                // Passes only when the form's IdentifyNo equals the stored id exactly, case
                // included, and that id has a valid check digit. A later submit overwrites the
                // outcome.
                t.passed = t.identifyNo.equals(form.get("IdentifyNo")) && validTaiwanId(t.identifyNo);
                note = "identity of " + t.userId + (t.passed ? " confirmed" : " not confirmed");
            }
        }
        System.out.println("POST /twid/verify -> " + note);
        if (note.startsWith("unknown")) {
            byte[] out = "<!doctype html><html><body><h1>Verification failed</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(400, out.length);
            ex.getResponseBody().write(out);
        } else {
            // 303 sends the browser to the ReturnURL the form posted.
            ex.getResponseHeaders().set("Location", form.get("ReturnURL"));
            ex.sendResponseHeaders(303, -1);
        }
        ex.close();
    }

    /**
     * The delete-account page: GET shows the confirmation form; its POST deletes the member that the
     * page's accessToken cookie names and goes on to the page that tells it is done (whose button
     * sends the app's breeze_close_view message).
     */
    private void deleteAccountPage(HttpExchange ex, String method, String path) throws IOException {
        String body, location = null, note = "";
        // /oauth/... is the completion page, shown whatever the method.
        if (path.startsWith("/oauth/")) {
            body = "<h1>Your account has been deleted</h1><button onclick=\"breeze_close_view.postMessage()\">Close</button>";
        } else if (!"POST".equals(method)) {
            body = "<h1>Delete account</h1><p>Your membership, points and coupons will be deleted.</p><form method=\"post\"><button>Delete my account</button></form>";
        } else {
            synchronized (this) {
                // The Cookie header's accessToken names the member. A missing header becomes the
                // text "null", which has no match.
                java.util.regex.Matcher cookie = java.util.regex.Pattern.compile("accessToken=([^;\\s]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
                Access a = cookie.find() ? accessTokens.get(cookie.group(1)) : null;
                // A lapsed or unknown token deletes nothing. Deleting removes the member and all
                // their access tokens; auth tokens stay but name a missing member, so
                // generateAccessToken then answers 8012 and refreshToken 8011.
                Member m = a == null || a.expires < System.currentTimeMillis() ? null : members.remove(a.userId);
                if (m != null) accessTokens.values().removeIf(t -> t.userId.equals(m.userId));
                body = m == null ? "<h1>Please log in again</h1>" : "";
                location = m == null ? null : "/oauth/delete/verification/complete";
                note = m == null ? " no member" : " member " + m.no + " deleted";
            }
        }
        // 303 to the completion page after a deletion, 200 for the plain pages, and 401 when no
        // member could be deleted.
        int status = location != null ? 303 : note.isEmpty() ? 200 : 401;
        System.out.println(method + " " + path + " -> " + status + note);
        byte[] out = ("<!doctype html><html><head><meta charset=\"utf-8\"><title>Delete account</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static boolean validTaiwanId(String id) {
        // Format: an upper-case letter, 1 or 2, and eight digits.
        if (!id.matches("[A-Z][12]\\d{8}")) return false;
        // The letter's position in the table plus 10 gives a two-digit n. The sum starts as n's
        // tens digit plus nine times its units digit.
        int n = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(id.charAt(0)) + 10, sum = n / 10 + n % 10 * 9;
        // Characters 2 to 9 (the 1 or 2 and the next seven digits) are weighted 8 down to 1.
        for (int i = 1; i < 9; i++) sum += (id.charAt(i) - '0') * (9 - i);
        // The last digit is added unweighted, and the id is valid when the total is a multiple of
        // 10.
        return (sum + id.charAt(9) - '0') % 10 == 0;
    }

    private JsonObject twidResult(Member m, JsonObject in) {
        Twid t = twids.get(str(in, "verify_no"));
        // The VerifyNo must belong to this member. A form not yet submitted answers 3040 and a
        // failed one 3041.
        if (t == null || !t.userId.equals(m.userId)) throw new Fail("3006", "Unknown verification");
        if (t.passed == null) throw new Fail("3040", "The identity check has not been done");
        if (!t.passed) throw new Fail("3041", "Your identity could not be confirmed");
        return ok();
    }

    /** A Taiwan member accepts the wallet terms once the identity check passed; the wallet key is made then. */
    private JsonObject acceptEula(Member m) {
        // Any passed check of the member counts. Members who are not citizens need none.
        boolean confirmed = twids.values().stream().anyMatch(t -> t.userId.equals(m.userId) && Boolean.TRUE.equals(t.passed));
        if (intOf(m.profile, "is_taiwan") == 1 && !confirmed) throw new Fail("3040", "Please confirm your identity first");
        m.profile.addProperty("ewallet_eula", 1);
        // The access key is made once, and later calls return the same key.
        if (str(m.profile, "ewallet_access_key") == null) m.profile.addProperty("ewallet_access_key", randomToken());
        return ok("ewallet_access_key", str(m.profile, "ewallet_access_key"));
    }

    /** Every passcode call signs it: token = SHA-256(passcode + the member's wallet key), lowercase hex. */
    private void checkToken(Member m, String value, String token) {
        String key = str(m.profile, "ewallet_access_key");
        // Needs accepted terms and an access key (3042). For example, passcode 123456 is signed as
        // the lowercase hex SHA-256 of "123456" followed by the key, and the comparison ignores
        // case.
        if (intOf(m.profile, "ewallet_eula") != 1 || key == null) throw new Fail("3042", "Please accept the e-wallet terms first");
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(value + key)) hex.append(String.format("%02x", b));
        if (!hex.toString().equalsIgnoreCase(token)) throw new Fail("3043", "The e-wallet token is not valid");
    }

    private void checkPasscode(Member m, String passcode, String token) {
        // A missing passcode is signed as the empty string. Then the call answers 3044 when none
        // is set and 3045 when it differs.
        checkToken(m, passcode == null ? "" : passcode, token);
        String stored = str(m.profile, "ewallet_passcode");
        if (stored == null) throw new Fail("3044", "No passcode has been set");
        if (!stored.equals(passcode)) throw new Fail("3045", "The passcode is not correct");
    }

    /** Sets the first passcode; once one exists, the old one must come with the new. */
    private JsonObject setPasscode(Member m, JsonObject in) {
        String passcode = str(in, "passcode");
        // Order: the token (signed over the new passcode), six digits (3046), then the old
        // passcode, which is required only when one is already set.
        checkToken(m, passcode == null ? "" : passcode, str(in, "token"));
        if (passcode == null || !passcode.matches("\\d{6}")) throw new Fail("3046", "The passcode must be 6 digits");
        String stored = str(m.profile, "ewallet_passcode");
        if (stored != null && !stored.equals(str(in, "oldpasscode"))) throw new Fail("3045", "The old passcode is not correct");
        m.profile.addProperty("ewallet_passcode", passcode);
        m.profile.addProperty("has_ewallet_passcode", true);
        return ok("user_id", m.userId);
    }

    /** "forget": login password + id number -> SMS code; "resend": the same check, a new code. */
    private JsonObject forgetPasscode(Member m, JsonObject in) {
        String action = str(in, "action");
        if (!"forget".equals(action) && !"resend".equals(action)) throw new Fail("3006", "Unknown action " + action);
        // Here the token signs the user id rather than a passcode.
        checkToken(m, m.userId, str(in, "token"));
        if (m.password == null || !m.password.equals(str(in, "password"))) throw new Fail("3001", "The password is not correct");
        // taiwan_id is used when sent, else passport_id. It is compared with the same profile
        // field, trimmed and ignoring case.
        String id = str(in, "taiwan_id") != null ? str(in, "taiwan_id") : str(in, "passport_id");
        String expected = str(m.profile, str(in, "taiwan_id") != null ? "taiwan_id" : "passport_id");
        if (blank(id) || expected == null || !expected.equalsIgnoreCase(id.trim())) throw new Fail("3026", "The ID number does not match this account");
        // forget and resend behave the same. Within 30 seconds of the last passcode code the reply
        // keeps success but has 3034 and no user_id.
        if (!issueCode(m, "passcode", false))
            return ok("error_code", "3034", "error_msg", "A code was sent less than 30 seconds ago; please use that one");
        return ok("user_id", m.userId);
    }

    private JsonObject resetPasscode(Member m, JsonObject in) {
        String passcode = str(in, "passcode");
        checkToken(m, passcode == null ? "" : passcode, str(in, "token"));
        if (passcode == null || !passcode.matches("\\d{6}")) throw new Fail("3046", "The passcode must be 6 digits");
        // The SMS code must be a pending passcode code from EwalletForgetPassword. The old
        // passcode is not needed.
        checkCode(m, str(in, "code"), "passcode");
        m.profile.addProperty("ewallet_passcode", passcode);
        m.profile.addProperty("has_ewallet_passcode", true);
        return ok("user_id", m.userId);
    }

    /** Keeps the mobile invoice carrier ("/" + 7 of 0-9 A-Z + - .); an empty one deletes it. */
    private JsonObject invoiceCarrier(Member m, JsonObject in) {
        String code = str(in, "inv_barcode");
        if (blank(code)) {
            m.profile.remove("inv_barcode");
            return ok("inv_barcode", "");
        }
        // Exactly / followed by seven of 0-9, A-Z, +, - and . : /ABC+123 passes, and a lower-case
        // letter does not.
        if (!code.matches("/[0-9A-Z+\\-.]{7}")) throw new Fail("3047", "The mobile barcode is not valid");
        m.profile.addProperty("inv_barcode", code);
        return ok("inv_barcode", code);
    }

    /*
     * Paying merchants in the app: a merchant's QR code (pay_qrcodes: scanned, /api/ec/check_qrcode
     * opens an order for it) or a Breeze Pay order made elsewhere (pay_orders, found by its token
     * through /api/pay/transactionInfo). /api/ec/checkout pays such an order, or the shop's lines,
     * with the bound card the SDK's InAppPurchase payload names; a merchant marked "otp" makes the
     * bank ask for an OTP first (the SDK's PAC), answered through /api/ec/chargeAppStatus or
     * withdrawn by /api/ec/cancelPaymentOTP. Each payment is an EC transaction of the member; the
     * till's payment-code charges are the member API's transactions.
     */
    private static final class PayOrder {
        JsonObject info;                  // mid, tid, merchant, ec_id, carno, amount, pid, image_url, orderType, orderNo, token
        String userId, qrcode, status = "open", pac, otp, cardId;   // status: open, otp, paid, failed, cancelled
        /**
         * The number of wrong OTPs so far for this payment.
         */
        int tries;
    }
    /**
     * status is transaction or fail_transaction.
     */
    private static final class EcTransaction { String userId, transId, orderNo, description, branchId, status, cardId; int amount; long at; }

    /**
     * Holds both scanned orders and seeded pay_orders, keyed by order number.
     */
    private final Map<String, PayOrder> payOrders = new HashMap<>();       // order number -> order
    private final List<EcTransaction> ecTransactions = new ArrayList<>();
    /**
     * Runs on across days, so order numbers stay unique for the server's lifetime.
     */
    private int payOrderSeq = 0;
    /**
     * Each seed list is loaded once, on first use.
     */
    private boolean payOrdersSeeded, payHistorySeeded;
    private static final int IN_APP_PURCHASE = 5, CHARGE_APP_STATUS = 8;   // SDK payload types (see issue 10)

    /** The payment routes of the EC and payment APIs: {code ("0000" = success), message, data}. */
    private JsonObject payApi(String path, JsonObject in) {
        try {
            Member m = member(withToken(in));
            // pay_history is loaded on the first payment call that passes the token check, whoever
            // makes it. days_ago counts back from that moment, and each record gets a random
            // transaction id.
            if (!payHistorySeeded)
                for (JsonElement e : seed.getAsJsonArray("pay_history")) {   // earlier payments, days_ago before the start
                    JsonObject h = e.getAsJsonObject();
                    EcTransaction t = new EcTransaction();
                    t.userId = str(h, "user_id"); t.description = str(h, "merchant"); t.branchId = str(h, "branch_id"); t.status = "transaction";
                    t.amount = intOf(h, "amount"); t.at = System.currentTimeMillis() - intOf(h, "days_ago") * 86_400_000L; t.orderNo = str(h, "order_no");
                    t.transId = String.format("T%011d", Math.abs(random.nextLong() % 100_000_000_000L));
                    ecTransactions.add(t);
                }
            payHistorySeeded = true;
            switch (path) {
                case "/api/ec/check_qrcode": return ecOk(scannedOrder(m, str(in, "qrcode")).info);
                case "/api/pay/transactionInfo":   // an e-pay order's token, or a Breeze Pay order's
                    // A token naming one of this member's e-pay orders gives its transaction info.
                    // Anything else, a blank token included, is looked up as a seeded pay order.
                    return ecOk(blank(str(in, "token")) || epayOrder(m, null, str(in, "token")) == null
                            ? breezePayOrder(m, str(in, "token")).info : epayTransaction(m, str(in, "token")));
                case "/api/pay/cancelPayment": {
                    // Only an open order can be cancelled (0203 otherwise), and its number comes
                    // back.
                    PayOrder o = breezePayOrder(m, str(in, "token"));
                    o.status = "cancelled";
                    System.out.println("order " + str(o.info, "orderNo") + " cancelled by member " + m.no);
                    return ecOk(new JsonPrimitive(str(o.info, "orderNo")));
                }
                // Both OTP routes need this member's order in status otp.
                case "/api/ec/chargeAppStatus": return chargeAppStatus(m, payOrder(m, str(in, "orderNo"), "otp"), in);
                case "/api/ec/cancelPaymentOTP": {
                    PayOrder o = payOrder(m, str(in, "orderNo"), "otp");
                    o.status = "cancelled";
                    System.out.println("payment of order " + str(o.info, "orderNo") + " withdrawn at the OTP");
                    return ecOk(null);
                }
                case "/api/ec/GetUserEWalletTransaction": {
                    // days counts back from now; a missing or negative value reads 0.
                    long since = System.currentTimeMillis() - Math.max(0, intOf(in, "days")) * 86_400_000L;
                    JsonArray list = new JsonArray();
                    for (EcTransaction t : ecTransactions)
                        if (t.userId.equals(m.userId) && t.at >= since)
                            list.add(obj("trans_id", t.transId, "description", t.description, "branch_id", t.branchId, "timestamp", t.at,
                                    "invoice_datetime", LOCAL.format(Instant.ofEpochMilli(t.at).atZone(TAIPEI)), "dollars_paid", String.valueOf(t.amount),
                                    "type", t.status, "invoice_number", null));
                    return ecOk(list);
                }
                case "/api/ec/GetDetailEWalletTransaction":
                    for (EcTransaction t : ecTransactions)
                        if (t.userId.equals(m.userId) && t.transId.equals(str(in, "trans_id"))) {
                            BankCard c = null;
                            // The card is looked up among the member's current cards, so a removed
                            // card shows a null issuer and masked number.
                            for (BankCard b : cards(m)) if (b.cardId.equals(t.cardId)) c = b;
                            return ecOk(obj("trans_id", t.transId, "type", t.status, "description", t.description, "branch_id", t.branchId,
                                    "invoice_datetime", LOCAL.format(Instant.ofEpochMilli(t.at).atZone(TAIPEI)), "invoice_price", String.valueOf(t.amount),
                                    "dollars_paid", String.valueOf(t.amount), "transaction_amount", String.valueOf(t.amount),
                                    "issuerName", c == null ? null : c.issuerName, "maskedPan", c == null ? null : c.maskedPan));
                        }
                    throw new Fail("0404", "No such transaction");
                default: throw new Fail(404, "404", "No such API: " + path);
            }
        } catch (Fail f) {
            System.out.println("pay " + path + ": " + f.code + " " + f.getMessage());
            if (path.startsWith("/api/pay/")) throw new Fail(400, f.code, f.getMessage());   // the wallet payment API answers errors as {error_code, error_msg}
            // EC refusals answer {code, message} with status 200.
            return obj("code", f.code, "message", f.getMessage());
        }
    }

    /** A new order for a merchant's QR code; a code that has been paid is not taken again. */
    private PayOrder scannedOrder(Member m, String qrcode) {
        for (JsonElement e : seed.getAsJsonArray("pay_qrcodes")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("qrcode").getAsString().equals(qrcode)) continue;
            // A code already paid by anyone is refused (0202). Open or cancelled orders for it do
            // not block a new scan, and each scan opens a new order.
            for (PayOrder o : payOrders.values())
                if (qrcode.equals(o.qrcode) && o.status.equals("paid")) throw new Fail("0202", "This code has already been paid");
            PayOrder o = new PayOrder();
            o.info = q.deepCopy();
            o.info.remove("qrcode");
            o.info.addProperty("orderType", "APP");
            // Order numbers are QR, today's date in Asia/Taipei as yyyyMMdd, and the running
            // sequence padded to four digits.
            o.info.addProperty("orderNo", String.format("QR%s%04d", DateTimeFormatter.ofPattern("yyyyMMdd").withZone(TAIPEI).format(Instant.now()), ++payOrderSeq));
            o.info.addProperty("token", randomToken().substring(0, 16));
            o.userId = m.userId;
            o.qrcode = qrcode;
            payOrders.put(str(o.info, "orderNo"), o);
            System.out.println("code " + qrcode + " scanned by member " + m.no + ": order " + str(o.info, "orderNo") + ", " + str(q, "amount"));
            return o;
        }
        throw new Fail("0201", "This QR code cannot be used for payment");
    }

    /** The open Breeze Pay order of this token (taken from the seed on first use). */
    private PayOrder breezePayOrder(Member m, String token) {
        if (!payOrdersSeeded)
            for (JsonElement e : seed.getAsJsonArray("pay_orders")) {
                PayOrder o = new PayOrder();
                o.info = e.getAsJsonObject().deepCopy();
                payOrders.put(str(o.info, "orderNo"), o);
            }
        payOrdersSeeded = true;
        for (PayOrder o : payOrders.values())
            if (o.qrcode == null && Objects.equals(str(o.info, "token"), token)) {
                // An order already fetched by another member answers 0204, as if it were absent.
                if (o.userId != null && !o.userId.equals(m.userId)) break;
                if (!o.status.equals("open")) throw new Fail("0203", "This order is " + (o.status.equals("cancelled") ? "cancelled" : "paid") + " already");
                // The first member to fetch an open order becomes its owner, which later payment
                // calls require.
                o.userId = m.userId;
                return o;
            }
        throw new Fail("0204", "No such order");
    }

    private PayOrder payOrder(Member m, String orderNo, String status) {
        // orderNo must name an order owned by this member (0204 otherwise) and in the given status
        // (0203 otherwise).
        PayOrder o = orderNo == null ? null : payOrders.get(orderNo);
        if (o == null || !m.userId.equals(o.userId)) throw new Fail("0204", "No such order");
        if (!o.status.equals(status)) throw new Fail("0203", "This order is " + o.status);
        return o;
    }

    /**
     * /api/ec/checkout: the SDK's InAppPurchase payload (card, amount in cents, mid, tid) pays the
     * order named by orderNo, or else the shop's lines (ecCheckout); its sealed reply carries the
     * transaction, or the PAC of the OTP the bank sent.
     */
    private JsonObject payCheckout(Member m, JsonObject in) {
        JsonObject plain = openPayload(str(in, "payload"));
        if (intOf(plain, "serviceType") != IN_APP_PURCHASE || !bool(plain, "requestPayload")) throw new Fail("9005", "This payload is not a purchase");
        // A missing memberId becomes "null" through String.valueOf, which never matches.
        if (!sameMemberNo(String.valueOf(str(plain, "memberId")), m)) throw new Fail("9003", "The payload is for another member");
        BankCard card = null;
        for (BankCard c : cards(m)) if (c.cardId.equals(str(plain, "cardId"))) card = c;
        if (card == null) throw new Fail("8007", "This card is not in the wallet");
        // The payload's amount, mid and tid must equal the body's total_amount, mid and tid.
        if (intOf(plain, "amount") != intOf(in, "total_amount") || !Objects.equals(str(plain, "mid"), str(in, "mid"))
                || !Objects.equals(str(plain, "tid"), str(in, "tid"))) throw new Fail("0108", "The amount does not match the order");
        PayOrder order = str(in, "orderNo") == null ? null : payOrders.get(str(in, "orderNo"));
        JsonObject reply, purchase = obj("serviceType", IN_APP_PURCHASE, "requestPayload", false, "cardId", card.cardId,
                "amount", intOf(plain, "amount"), "mid", str(plain, "mid"), "tid", str(plain, "tid"));
        if (order == null) {
            // Without an order, ecCheckout pays the shop's lines, and the payment is recorded
            // under the first line's product name for the reply's amount.
            reply = ecCheckout(m, in);
            JsonObject shopLine = in.getAsJsonArray("data").get(0).getAsJsonObject();
            payRecord(m, card, str(reply.getAsJsonObject("data"), "merchantOrderNo"), str(ecProduct(null, str(shopLine, "pid")), "p_name"),
                    null, intOf(reply, "amount"), "transaction");
        } else {
            // The order must be open and owned by this member. Its amount is in whole units while
            // total_amount is in cents, so an amount of 150 must arrive as 15000.
            payOrder(m, str(in, "orderNo"), "open");
            if (!Objects.equals(str(order.info, "mid"), str(in, "mid")) || intOf(order.info, "amount") * 100 != intOf(in, "total_amount"))
                throw new Fail("0108", "The amount does not match the order");
            order.cardId = card.cardId;
            reply = obj("car_no", str(order.info, "carno"), "amount", intOf(order.info, "amount"), "apiRC", "0000", "apiRM", "Approved",
                    "data", obj("amount", intOf(order.info, "amount"), "merchantOrderNo", str(order.info, "orderNo")));
            // An otp merchant holds the payment: the order moves to status otp, gets a new PAC and
            // OTP, and the sealed reply carries the PAC. No transaction is recorded until
            // chargeAppStatus.
            if (bool(order.info, "otp")) {
                order.status = "otp";
                order.pac = randomToken().substring(0, 8).toUpperCase();
                order.otp = String.format("%06d", random.nextInt(1_000_000));
                order.tries = 0;
                lastBankOtp = order.otp;
                System.out.println("bank OTP for member " + m.no + " (payment of order " + str(order.info, "orderNo") + ", PAC " + order.pac + "): " + order.otp);
                purchase.addProperty("pac", order.pac);
                reply.getAsJsonObject("data").addProperty("payload", seal(purchase));
                return reply;
            }
            reply.addProperty("tx_date", payOrderPaid(m, order, card));
        }
        JsonObject data = reply.getAsJsonObject("data");
        // The transaction id is that of the record payRecord just appended, in either branch.
        String transId = ecTransactions.get(ecTransactions.size() - 1).transId, approval = String.format("%06d", random.nextInt(1_000_000));
        for (String k : new String[] {"transactionId", "approvalCode"}) data.addProperty(k, k.equals("transactionId") ? transId : approval);
        data.addProperty("cardId", card.cardId);
        data.addProperty("maskedPan", card.maskedPan);
        data.addProperty("issuerName", card.issuerName);
        purchase.addProperty("transactionId", transId);
        purchase.addProperty("approvalCode", approval);
        data.addProperty("payload", seal(purchase));
        return reply;
    }

    /** The order is paid with the card: recorded as the member's transaction; its time (EC format) is returned. */
    private String payOrderPaid(Member m, PayOrder o, BankCard card) {
        o.status = "paid";
        // Records the payment at the order's amount and returns its time in EC_TIME format.
        EcTransaction t = payRecord(m, card, str(o.info, "orderNo"), str(o.info, "merchant"), str(o.info, "branch_id"), intOf(o.info, "amount"), "transaction");
        return EC_TIME.format(Instant.ofEpochMilli(t.at));
    }

    private EcTransaction payRecord(Member m, BankCard card, String orderNo, String description, String branchId, int amount, String status) {
        EcTransaction t = new EcTransaction();
        t.userId = m.userId; t.cardId = card.cardId; t.orderNo = orderNo; t.description = description; t.branchId = branchId;
        t.amount = amount; t.status = status; t.at = System.currentTimeMillis();
        // T plus 11 digits taken from a random long.
        t.transId = String.format("T%011d", Math.abs(random.nextLong() % 100_000_000_000L));
        ecTransactions.add(t);
        System.out.println("card " + card.cardId + " of member " + m.no + " charged " + amount + " for " + description + " (order " + orderNo + "): " + status);
        return t;
    }

    /** The OTP of a payment (the SDK's OTP payload: pac, otp); the bank's otp_tries wrong ones fail the payment. */
    private JsonObject chargeAppStatus(Member m, PayOrder o, JsonObject in) {
        JsonObject plain = openPayload(str(in, "payload"));
        // The payload must be an OTP payload naming this order's PAC (8004 otherwise).
        if (intOf(plain, "serviceType") != OTP || !Objects.equals(str(plain, "pac"), o.pac)) throw new Fail("8004", "The OTP has been withdrawn");
        BankCard card = null;
        for (BankCard c : cards(m)) if (c.cardId.equals(o.cardId)) card = c;
        // The card chosen at checkout must still be in the wallet.
        if (card == null) throw new Fail("8007", "This card is not in the wallet");
        if (!o.otp.equals(str(plain, "otp"))) {
            // Wrong OTPs below otp_tries answer 8002. The last allowed wrong one fails the order
            // and records a fail_transaction.
            if (++o.tries < intOf(seed.getAsJsonObject("bank"), "otp_tries")) throw new Fail("8002", "The OTP is not correct");
            o.status = "failed";
            payRecord(m, card, str(o.info, "orderNo"), str(o.info, "merchant"), str(o.info, "branch_id"), intOf(o.info, "amount"), "fail_transaction");
            throw new Fail("8003", "Too many wrong OTPs; the payment was not made");
        }
        String txDate = payOrderPaid(m, o, card);
        EcTransaction t = ecTransactions.get(ecTransactions.size() - 1);
        String approval = String.format("%06d", random.nextInt(1_000_000));
        // The sealed reply gives the amount in cents, that is, the amount times 100.
        String payload = seal(obj("serviceType", CHARGE_APP_STATUS, "requestPayload", false, "transactionId", t.transId, "approvalCode", approval, "amount", t.amount * 100));
        return ecOk(obj("txnNo", t.transId, "amount", t.amount, "tx_date", txDate, "data", obj("transactionId", t.transId, "approvalCode", approval,
                "issuerName", card.issuerName, "cardId", card.cardId, "maskedPan", card.maskedPan, "amount", t.amount, "payload", payload)));
    }

    /** The member API's wallet transactions: the till's charges of payment codes in the last nod_query days. */
    private JsonObject tillHistory(Member m, JsonObject in) {
        // The token signs the user id, as in EwalletForgetPassword.
        checkToken(m, m.userId, str(in, "token"));
        // nod_query counts days back from now; a missing or negative value reads 0.
        long since = System.currentTimeMillis() - Math.max(0, intOf(in, "nod_query")) * 86_400_000L;
        JsonArray list = new JsonArray();
        for (int i = 0; i < charges.size(); i++) {
            Charge c = charges.get(i);
            // Charges awaiting 3-D Secure are left out, and cardId, when sent, narrows the list to
            // one card.
            if (!c.userId.equals(m.userId) || c.at < since || c.status.equals("otp") || (str(in, "cardId") != null && !c.cardId.equals(str(in, "cardId")))) continue;
            // The invoice number is PC plus the charge's position among all members' charges, so
            // the third charge is PC00000003. tillDetail reverses this mapping.
            list.add(obj("invoice_number", String.format("PC%08d", i + 1), "invoice_datetime", LOCAL.format(Instant.ofEpochMilli(c.at).atZone(TAIPEI)),
                    "timestamp", c.at, "description", "Payment code", "dollars_paid", String.valueOf(c.amount),
                    "type", c.status.equals("success") ? "transaction" : "fail_transaction"));
        }
        return ok("record", list);
    }

    private JsonObject tillDetail(Member m, JsonObject in) {
        checkToken(m, m.userId, str(in, "token"));
        String number = String.valueOf(str(in, "invoice_number"));
        // PC00000003 maps back to index 2. Any other form gives -1, which answers 3006.
        int i = number.matches("PC\\d{8}") ? Integer.parseInt(number.substring(2)) - 1 : -1;
        if (i < 0 || i >= charges.size() || !charges.get(i).userId.equals(m.userId)) throw new Fail("3006", "No such transaction");
        Charge c = charges.get(i);
        BankCard card = null;
        for (BankCard b : cards(m)) if (b.cardId.equals(c.cardId)) card = b;
        return ok("invoice_number", number, "invoice_datetime", LOCAL.format(Instant.ofEpochMilli(c.at).atZone(TAIPEI)), "description", "Payment code",
                "type", c.status.equals("success") ? "transaction" : "fail_transaction", "dollars_paid", String.valueOf(c.amount),
                "invoice_price", String.valueOf(c.amount), "transaction_amount", String.valueOf(c.amount), "paycode_price", String.valueOf(c.amount),
                "issuerName", card == null ? null : card.issuerName, "maskedPan", card == null ? null : card.maskedPan);
    }

    // ---------------------------------------------------------------- issue 12: online shop, coupons, orders

    /*
     * EC shop API (/api/ec/*): replies {code ("0000" = success), message, data}; the member is the one
     * of the body's accessToken (else 8013). Banners, categories, products (with their stock) and the
     * seeded orders come from the seed's ec_* keys. Checkout lowers the stock and creates one order
     * per line, each carrying one coupon; a refund raises the stock again. A coupon is usable until
     * it is redeemed, its order refunded or its expiry date passed. POST /admin/ec/redeem
     * {"coupon_no": ...} (or "order_no") is the shop's side: a counter redeemed the coupon.
     */
    private static final DateTimeFormatter EC_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(TAIPEI);
    /**
     * Seeded orders and checkout orders of every member in one list. It stays null until
     * ecOrders() first runs.
     */
    private List<JsonObject> ecOrders;                                   // every member's orders, loaded on first use
    private final Map<String, JsonObject> ecInvoices = new HashMap<>();  // user id -> saved invoice (MemberInvoiceData)
    private final Map<String, JsonObject> ecReceivers = new HashMap<>(); // user id -> saved receiver (commonReceive)
    private int ecOrderSeq = 0;

    private JsonObject ecApi(String api, JsonObject in) {
        try {
            // Only the camel-case accessToken is read here. A lapsed or unknown token, or one
            // whose member was deleted, answers 8013 in the EC envelope.
            Access a = accessTokens.get(str(in, "accessToken"));
            if (a == null || a.expires < System.currentTimeMillis() || !members.containsKey(a.userId))
                throw new Fail("8013", "The access token has expired");
            Member m = members.get(a.userId);
            switch (api) {
                case "banner": {
                    // type defaults to store, and slideshow is Y when more than one banner
                    // matches.
                    String type = str(in, "type") == null ? "store" : str(in, "type");
                    JsonArray list = new JsonArray();
                    for (JsonElement e : seed.getAsJsonArray("ec_banners")) if (type.equals(str(e.getAsJsonObject(), "type"))) list.add(e);
                    return with(ecOk(list), "slideshow", list.size() > 1 ? "Y" : "N", "interval", 3, "page", list.size());
                }
                case "recommend": {
                    JsonArray list = new JsonArray();
                    // rec caps how many products come back; without it, all recommended products
                    // do.
                    for (JsonObject p : ecProducts()) if (bool(p, "rec") && list.size() < ecLimit(in, "rec")) list.add(ecCard(p));
                    return ecOk(list);
                }
                case "related_recommend": {
                    JsonArray list = new JsonArray();
                    for (JsonObject p : ecProducts())
                        if (Objects.equals(str(p, "cid"), str(in, "cid")) && list.size() < ecLimit(in, "rec")) list.add(ecCard(p));
                    return ecOk(list);
                }
                case "catalog": return ecOk(ecCatalog(in));
                case "product_info": return ecOk(ecProductInfo(ecProduct(str(in, "cid"), str(in, "pid"))));
                case "product_type": return ecOk(ecProductType(ecProduct(str(in, "cid"), str(in, "pid"))));
                case "donate_invoice": return ecOk(seed.get("ec_donate_invoice"));
                case "member_invoice": {
                    JsonObject p = m.profile, saved = ecInvoices.get(m.userId);
                    // Without a saved invoice the profile fills it, and missing address numbers
                    // read 0.
                    return ecOk(saved != null ? saved : obj("name", str(p, "name"), "address", str(p, "address_string"), "email", str(p, "email"),
                            "cityCode", Math.max(0, intOf(p, "address_county")), "areaCode", Math.max(0, intOf(p, "address_district"))));
                }
                // data is null when the member never saved a receiver.
                case "commonReceive": return ecOk(ecReceivers.get(m.userId));
                case "getMerchantId": return ecOk(ecMerchant(ecProduct(null, str(in, "pid"))));
                // orderType EPAY pays an e-pay order, and anything else goes to payCheckout.
                case "checkout": return ecOk("EPAY".equals(str(in, "orderType")) ? epayCheckout(m, in) : payCheckout(m, in));
                case "coupon_list": {
                    // type is the coupon state (0 usable, 1 used, 2 expired or refunded).
                    // couponType, when sent, is a yyyyMM month matched against the order time with
                    // its slashes removed.
                    int state = intOf(in, "type");
                    String month = str(in, "couponType");   // y_month (yyyyMM), sent under this name
                    JsonArray list = new JsonArray();
                    for (JsonObject o : ecOrders())
                        if (o.get("user_id").getAsString().equals(m.userId) && ecCouponState(o) == state
                                && (blank(month) || ecTime(o, "tx").replace("/", "").startsWith(month))) {
                            JsonObject p = ecProduct(null, str(o, "pid"));
                            list.add(obj("pid", str(o, "pid"), "orderNo", str(o, "order_no"), "p_name", str(p, "p_name"),
                                    "p_image_url", ecImages(p).get(0), "qty", ecLeft(o), "total", intOf(o, "qty")));
                        }
                    return ecOk(obj("coupon", list));
                }
                case "coupon_detail": {
                    JsonObject o = ecOrder(m, str(in, "order_no")), p = ecProduct(null, str(o, "pid"));
                    return ecOk(obj("pid", str(o, "pid"), "order_no", str(o, "order_no"), "p_name", str(p, "p_name"), "image_url", ecImages(p).get(0),
                            "desc", obj("desc1", str(p, "p_desc1"), "desc2", str(p, "p_desc2"), "desc3", str(p, "p_desc3")),
                            "qty", ecLeft(o), "total", intOf(o, "qty"), "tx_date", ecTime(o, "tx"), "expire_date", ecTime(o, "expire"),
                            "shipInfo", o.get("ship")));
                }
                case "coupon_qrcode": {
                    JsonObject o = ecOrder(m, str(in, "order_no")), p = ecProduct(null, str(o, "pid"));
                    // Only a usable coupon has a code (0201 otherwise). barcodeType comes from the
                    // ordered spec and defaults to code128.
                    if (ecCouponState(o) != 0) throw new Fail("0201", "This coupon can no longer be used");
                    JsonObject spec = ecSpec(p, str(o, "p_size_name_1"), str(o, "p_size_name_2"));
                    return ecOk(obj("pid", str(o, "pid"), "p_name", str(p, "p_name"), "order_no", str(o, "order_no"),
                            "coupon_no", str(o, "coupon_no"), "qrcode", "BREEZE-COUPON:" + str(o, "coupon_no"),
                            "barcodeType", spec == null || str(spec, "p_barcodetype") == null ? "code128" : str(spec, "p_barcodetype")));
                }
                case "order_list": {
                    int days = intOf(in, "days"), payType = intOf(in, "pay_type");
                    // days counts back from now, and without it every order is listed. A pay_type
                    // other than 1 lists nothing.
                    long since = days == Integer.MIN_VALUE ? Long.MIN_VALUE : System.currentTimeMillis() - days * 86_400_000L;
                    JsonArray list = new JsonArray();
                    List<JsonObject> newestFirst = new ArrayList<>(ecOrders());
                    // Newest first, by the tx time in milliseconds.
                    newestFirst.sort(Comparator.comparingLong((JsonObject o) -> o.get("tx").getAsLong()).reversed());
                    for (JsonObject o : newestFirst) {
                        JsonObject p = ecProduct(null, str(o, "pid"));
                        if (!o.get("user_id").getAsString().equals(m.userId) || o.get("tx").getAsLong() < since
                                || (payType != Integer.MIN_VALUE && payType != 1)) continue;
                        list.add(obj("order_no", str(o, "order_no"), "tx_date", ecTime(o, "tx"), "prd_name", ecLineName(p, o),
                                "p_name", str(p, "p_name"), "invoice_amount", intOf(o, "amount"), "pay", intOf(o, "amount"), "tx_status", ecStatus(o)));
                    }
                    return ecOk(list);
                }
                case "order_detail": {
                    JsonObject o = ecOrder(m, str(in, "order_no")), p = ecProduct(null, str(o, "pid"));
                    return ecOk(obj("pay", intOf(o, "amount"), "invoice_amount", intOf(o, "amount"), "invoice_no", str(o, "invoice_no"),
                            "tx_date", ecTime(o, "tx"), "tx_status", ecStatus(o), "order_no", str(o, "order_no"), "m_name", str(p, "m_name"),
                            "pid", str(o, "pid"), "p_name", ecLineName(p, o), "qty", intOf(o, "qty"), "total", intOf(o, "price"),
                            "total_amount", intOf(o, "amount"), "shipInfo", o.get("ship"), "canRefund", ecCouponState(o) == 0));
                }
                case "refund_reason": return ecOk(seed.get("ec_refund_reasons"));
                case "refund": {
                    JsonObject o = ecOrder(m, str(in, "order_no"));
                    // Only the order of a usable coupon can be refunded (0301), and reason must be
                    // one of the seed's refund reason codes (0302).
                    if (ecCouponState(o) != 0) throw new Fail("0301", "This order can no longer be refunded");
                    boolean known = false;
                    for (JsonElement r : seed.getAsJsonArray("ec_refund_reasons"))
                        known |= Objects.equals(str(r.getAsJsonObject(), "code"), str(in, "reason"));
                    if (!known) throw new Fail("0302", "Please choose a reason for the refund");
                    o.addProperty("refunded", true);
                    o.addProperty("refund_reason", str(in, "reason"));
                    o.addProperty("refund_memo", str(in, "memo"));
                    JsonObject spec = ecSpec(ecProduct(null, str(o, "pid")), str(o, "p_size_name_1"), str(o, "p_size_name_2"));
                    // The ordered quantity goes back into the spec's stock, if the spec still
                    // exists.
                    if (spec != null) spec.addProperty("stock", intOf(spec, "stock") + intOf(o, "qty"));
                    System.out.println("order " + str(o, "order_no") + " refunded");
                    return ecOk(obj("message", "The refund was accepted"));
                }
                case "member_coupon": {
                    int qty = 0;
                    for (JsonObject o : ecOrders()) if (o.get("user_id").getAsString().equals(m.userId) && ecCouponState(o) == 0) qty++;
                    return ecOk(obj("qty", qty));
                }
                default: throw new Fail(404, "404", "No such API: /api/ec/" + api);
            }
        } catch (Fail f) {
            System.out.println("ec " + api + ": " + f.code + " " + f.getMessage());
            return obj("code", f.code, "message", f.getMessage());
        }
    }

    /** The shop's side of a coupon: a counter redeemed it (by coupon_no or order_no). */
    private JsonObject ecRedeem(JsonObject in) {
        for (JsonObject o : ecOrders()) {
            // The first order whose coupon_no or order_no equals the one sent is taken.
            if (!Objects.equals(str(o, "coupon_no"), str(in, "coupon_no")) && !Objects.equals(str(o, "order_no"), str(in, "order_no"))) continue;
            // Only a usable coupon can be redeemed. The stored time makes its state 1 from then
            // on.
            if (ecCouponState(o) != 0) return obj("code", "0201", "message", "This coupon can no longer be used");
            o.addProperty("redeemed", System.currentTimeMillis());
            System.out.println("coupon " + str(o, "coupon_no") + " redeemed");
            return ecOk(obj("coupon_no", str(o, "coupon_no"), "order_no", str(o, "order_no"), "redeemed_at", ecTime(o, "redeemed")));
        }
        return obj("code", "0404", "message", "No such coupon");
    }

    private static JsonObject ecOk(JsonElement data) { return obj("code", "0000", "message", "success", "data", data); }

    /**
     * A missing limit means no limit.
     */
    private static int ecLimit(JsonObject in, String key) { return intOf(in, key) == Integer.MIN_VALUE ? Integer.MAX_VALUE : intOf(in, key); }

    private String ecTime(JsonObject o, String key) {
        // EC_TIME text of an epoch-milliseconds field, or null when the field is absent.
        return o.has(key) && !o.get(key).isJsonNull() ? EC_TIME.format(Instant.ofEpochMilli(o.get(key).getAsLong())) : null;
    }

    /** 0 usable, 1 used (redeemed), 2 expired or refunded: the CouponType ordinals. */
    private static int ecCouponState(JsonObject o) {
        // Redeemed wins over refunded or expired.
        if (o.has("redeemed")) return 1;
        return bool(o, "refunded") || o.get("expire").getAsLong() < System.currentTimeMillis() ? 2 : 0;
    }

    /** Pieces of a coupon still to use: all while it is usable (a redemption uses the coupon up), else none. */
    private static int ecLeft(JsonObject o) { return ecCouponState(o) == 0 ? intOf(o, "qty") : 0; }

    private static String ecStatus(JsonObject o) {
        // A refund reads Refunded; otherwise the state picks Paid, Used or Expired.
        return bool(o, "refunded") ? "Refunded" : new String[] {"Paid", "Used", "Expired"}[ecCouponState(o)];
    }

    private static String ecLineName(JsonObject p, JsonObject o) {
        // Example: names Red and L give "Tee (Red / L)"; without a second name, only the first
        // appears.
        String spec = blank(str(o, "p_size_name_2")) ? str(o, "p_size_name_1") : str(o, "p_size_name_1") + " / " + str(o, "p_size_name_2");
        return str(p, "p_name") + " (" + spec + ")";
    }

    private List<JsonObject> ecProducts() {
        // The seed's own objects, not copies, so stock changes and specs added by ecSpecs persist.
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray("ec_products").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** The product of this pid (and of this category, when one is named). */
    private JsonObject ecProduct(String cid, String pid) {
        for (JsonObject p : ecProducts())
            if (Objects.equals(str(p, "pid"), pid) && (cid == null || cid.equals(str(p, "cid")))) return p;
        throw new Fail("0404", "This product is no longer sold");
    }

    /** The product's specs, kept in the seed object so stock changes stay; one "Standard" spec if none are seeded. */
    private static JsonArray ecSpecs(JsonObject p) {
        if (!p.has("specs")) {
            JsonArray one = new JsonArray();
            // A product with stock 5 and no specs gets one Standard spec with stock 5 and
            // order_max 10, unless the product sets its own order_max. A missing or negative stock
            // gives 0.
            one.add(obj("p_size_name_1", "Standard", "stock", Math.max(0, intOf(p, "stock")),
                    "order_max", intOf(p, "order_max") == Integer.MIN_VALUE ? 10 : intOf(p, "order_max"), "p_barcodetype", "code128"));
            p.add("specs", one);
        }
        return p.getAsJsonArray("specs");
    }

    private static JsonObject ecSpec(JsonObject p, String name1, String name2) {
        for (JsonElement e : ecSpecs(p)) {
            JsonObject s = e.getAsJsonObject();
            // A blank name2 matches only specs without a second name.
            if (Objects.equals(str(s, "p_size_name_1"), name1) && (blank(name2) ? blank(str(s, "p_size_name_2")) : name2.equals(str(s, "p_size_name_2"))))
                return s;
        }
        return null;
    }

    private JsonArray ecImages(JsonObject p) {
        JsonArray urls = new JsonArray();
        // Two image URLs per product under /static/, which handle answers with the PNG.
        for (int i = 1; i <= 2; i++) urls.add(baseUrl + "static/ec-" + str(p, "pid") + "-" + i + ".png");
        return urls;
    }

    /** ECCouponInfo: a product card of a list. */
    private JsonObject ecCard(JsonObject p) {
        return obj("pid", str(p, "pid"), "p_name", str(p, "p_name"), "m_name", str(p, "m_name"), "p_image_url", ecImages(p).get(0),
                "p_price", str(p, "p_price"), "cid", str(p, "cid"));
    }

    /** Without cid: every category with all its products; with cid: that category, one page of p_size (pages 0 and 1 are the first). */
    private JsonArray ecCatalog(JsonObject in) {
        String cid = str(in, "cid");
        // A missing p_size means unlimited. A page below 1 reads as 1, so pages 0 and 1 are the
        // same.
        int size = ecLimit(in, "p_size"), page = Math.max(1, intOf(in, "page"));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ec_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (cid != null && !cid.equals(str(c, "cid"))) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : ecProducts()) if (Objects.equals(str(p, "cid"), str(c, "cid"))) items.add(p);
            JsonArray data = new JsonArray();
            // With cid, page 3 of size 4 covers products 8 to 11 of the category. Without cid,
            // every product of every category is listed.
            long from = cid == null ? 0 : (long) (page - 1) * size;
            for (long i = from; i < items.size() && i - from < size; i++) data.add(ecCard(items.get((int) i)));
            c.add("c_data", data);
            out.add(c);
        }
        // An unknown cid answers 0404.
        if (cid != null && out.size() == 0) throw new Fail("0404", "No such category");
        return out;
    }

    private JsonObject ecShipInfo(String type) {
        // Any type other than delivery is store pickup, which lists every seed branch name.
        if ("delivery".equals(type)) return obj("shipType", "delivery", "displayName", "Home delivery", "addressRequired", true);
        JsonArray shops = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("branches")) shops.add(str(b.getAsJsonObject(), "name"));
        return obj("shipType", "inStorePickup", "displayName", "Pick up at a branch", "addressRequired", false, "branchShopList", shops);
    }

    private JsonObject ecProductInfo(JsonObject p) {
        JsonArray specs = new JsonArray(), ships = new JsonArray();
        int stock = 0;
        // Copies of the specs go out, and their stocks are summed to decide between canBuy and
        // soldOut.
        for (JsonElement s : ecSpecs(p)) { specs.add(s.deepCopy()); stock += intOf(s.getAsJsonObject(), "stock"); }
        JsonArray types = p.has("ship") ? p.getAsJsonArray("ship") : new JsonArray();
        // A product without ship types is pickup only.
        if (types.size() == 0) types.add("inStorePickup");
        // intangible below is 0 when any ship type's text contains delivery, else 1.
        for (JsonElement t : types) ships.add(ecShipInfo(t.getAsString()));
        return obj("cid", str(p, "cid"), "pid", str(p, "pid"), "p_name", str(p, "p_name"), "m_name", str(p, "m_name"), "p_image_url", ecImages(p),
                "p_desc", str(p, "p_desc"), "p_desc1", str(p, "p_desc1"), "p_desc2", str(p, "p_desc2"), "p_desc3", str(p, "p_desc3"),
                "list_price", intOf(p, "list_price"), "p_price", intOf(p, "p_price"), "p_sale_time", str(p, "p_sale_time"),
                "type", 0, "intangible", types.toString().contains("delivery") ? 0 : 1, "p_info", specs,
                "p_size_type_1", str(p, "p_size_type_1") == null ? "Type" : str(p, "p_size_type_1"), "p_size_type_2", str(p, "p_size_type_2"),
                "shipInfoList", ships, "invPrd", bool(p, "invPrd"), "enableQueue", true, "salesStatus", stock > 0 ? "canBuy" : "soldOut");
    }

    private JsonObject ecProductType(JsonObject p) {
        Map<String, JsonArray> bind = new LinkedHashMap<>();
        JsonArray names2 = new JsonArray();
        for (JsonElement e : ecSpecs(p)) {
            JsonObject s = e.getAsJsonObject();
            // Groups second names under each first name in spec order, and collects each second
            // name once across all specs.
            JsonArray to = bind.computeIfAbsent(str(s, "p_size_name_1"), k -> new JsonArray());
            String n2 = str(s, "p_size_name_2");
            if (!blank(n2)) { to.add(n2); if (!names2.contains(new JsonPrimitive(n2))) names2.add(n2); }
        }
        JsonArray names1 = new JsonArray(), binds = new JsonArray();
        bind.forEach((n1, to) -> { names1.add(n1); binds.add(obj("bind_size_name_1", n1, "bind_size_name_2", to)); });
        // p_size_type_2 goes out as null when the product names no second type.
        String type1 = str(p, "p_size_type_1") == null ? "Type" : str(p, "p_size_type_1");
        return obj("p_size_type_1", obj("size_type", type1, "size_name", names1),
                "p_size_type_2", str(p, "p_size_type_2") == null ? null : obj("size_type", str(p, "p_size_type_2"), "size_name", names2),
                "productTypeBindDataList", binds);
    }

    private JsonObject ecMerchant(JsonObject p) {
        // ec_merchants is keyed by the product's m_name, and a missing entry answers 0404.
        JsonObject m = seed.getAsJsonObject("ec_merchants").getAsJsonObject(str(p, "m_name"));
        if (m == null) throw new Fail("0404", "This shop does not take payments");
        return m;
    }

    private List<JsonObject> ecOrders() {
        if (ecOrders == null) {
            // The field is set before the loop, so ecNewOrder's own call to ecOrders() returns
            // this list instead of loading it again.
            ecOrders = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : seed.getAsJsonArray("ec_orders")) {
                JsonObject s = e.getAsJsonObject(), p = ecProduct(null, str(s, "pid"));
                // tx_days and expire_days count from now, negative for the past. expire then
                // replaces the value ecNewOrder derived, and a redeemed order is marked as
                // redeemed a day ago.
                JsonObject o = ecNewOrder(str(s, "user_id"), str(s, "order_no"), p, str(s, "p_size_name_1"), str(s, "p_size_name_2"),
                        intOf(s, "qty"), now + intOf(s, "tx_days") * 86_400_000L, ecShipInfo("inStorePickup"));
                o.addProperty("expire", now + intOf(s, "expire_days") * 86_400_000L);
                if (bool(s, "redeemed")) o.addProperty("redeemed", now - 86_400_000L);
            }
        }
        return ecOrders;
    }

    private JsonObject ecNewOrder(String userId, String orderNo, JsonObject p, String name1, String name2, int qty, long tx, JsonObject ship) {
        // valid_days defaults to 180 and sets the expiry from the order time.
        int valid = intOf(p, "valid_days") == Integer.MIN_VALUE ? 180 : intOf(p, "valid_days");
        JsonObject o = obj("user_id", userId, "order_no", orderNo, "pid", str(p, "pid"), "p_size_name_1", name1, "p_size_name_2", name2,
                "qty", qty, "price", intOf(p, "p_price"), "amount", qty * intOf(p, "p_price"), "tx", tx, "expire", tx + valid * 86_400_000L,
                "coupon_no", "CP" + orderNo.replaceAll("\\D", ""), "invoice_no", String.format("BZ%08d", 10_000_000 + ecOrders().size()), "ship", ship);
        ecOrders().add(o);
        return o;
    }

    private JsonObject ecOrder(Member m, String orderNo) {
        for (JsonObject o : ecOrders())
            if (o.get("user_id").getAsString().equals(m.userId) && Objects.equals(str(o, "order_no"), orderNo)) return o;
        throw new Fail("0404", "No such order");
    }

    /**
     * Pays for the lines of "data": the payload of the card wallet must be there, each line's spec must
     * have the stock, total_amount (x100) must match; then the stock goes down and each line becomes an
     * order with its coupon. A home delivery needs the receiver's name, phone and address.
     */
    private JsonObject ecCheckout(Member m, JsonObject in) {
        // The wallet payload must be an in-app purchase request made for this member (0101
        // otherwise).
        if (blank(str(in, "payload"))) throw new Fail("0101", "The card wallet did not authorise this payment");
        JsonObject purchase = openPayload(str(in, "payload"));   // the SDK's in-app purchase request, for the bank
        if (!bool(purchase, "requestPayload") || intOf(purchase, "serviceType") != IN_APP_PURCHASE
                || str(purchase, "memberId") == null || !sameMemberNo(str(purchase, "memberId"), m))
            throw new Fail("0101", "The card wallet did not authorise this payment");
        // 0109 when the payload's card is not in the member's wallet.
        if (bankCard(cards(m), str(purchase, "cardId")) == null) throw new Fail("0109", "Please choose a card in your wallet");
        if (!Objects.equals(str(purchase, "mid"), str(in, "mid")) || !Objects.equals(str(purchase, "tid"), str(in, "tid"))
                || intOf(purchase, "amount") != intOf(in, "total_amount"))
            throw new Fail("0108", "The amount does not match the order");
        JsonArray lines = in.has("data") && in.get("data").isJsonArray() ? in.getAsJsonArray("data") : new JsonArray();
        if (lines.size() == 0) throw new Fail("0102", "There is nothing to pay for");
        JsonObject ship = in.has("shipInfo") && in.get("shipInfo").isJsonObject() ? in.getAsJsonObject("shipInfo") : new JsonObject();
        String shipType = "delivery".equals(str(ship, "shipType")) ? "delivery" : "inStorePickup";
        // Home delivery needs the receiver's name, phone and address; store pickup needs none.
        if ("delivery".equals(shipType) && (blank(str(ship, "receiveName")) || blank(str(ship, "receiveMobile")) || blank(str(ship, "receiveAddress"))))
            throw new Fail("0103", "Please fill in the receiver's name, phone and address");
        int total = 0;
        // Every line is checked before any stock changes, so one bad line leaves all stock as it
        // was. Its merchant must have the body's mid and tid, its spec must exist, and qty must be
        // from 1 to order_max and within stock.
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject(), p = ecProduct(null, str(line, "pid")), merchant = ecMerchant(p);
            if (!Objects.equals(str(merchant, "mid"), str(in, "mid")) || !Objects.equals(str(merchant, "tid"), str(in, "tid")))
                throw new Fail("0104", "The payment is not for this shop");
            JsonObject spec = ecSpec(p, str(line, "p_size_name_1"), str(line, "p_size_name_2"));
            int qty = line.has("pay_info") ? intOf(line.getAsJsonObject("pay_info"), "qty") : Integer.MIN_VALUE;
            if (spec == null) throw new Fail("0105", "Please choose a spec of " + str(p, "p_name"));
            if (qty < 1 || qty > intOf(spec, "order_max")) throw new Fail("0106", "Please buy 1 to " + intOf(spec, "order_max") + " at a time");
            if (qty > intOf(spec, "stock")) throw new Fail("0107", "Only " + intOf(spec, "stock") + " left");
            total += qty * intOf(p, "p_price");
        }
        // total_amount is in cents: two of a product priced 150 need 30000.
        if (intOf(in, "total_amount") != total * 100) throw new Fail("0108", "The amount does not match the order");
        long now = System.currentTimeMillis();
        String date = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(TAIPEI).format(Instant.ofEpochMilli(now));
        JsonObject first = null;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject(), p = ecProduct(null, str(line, "pid"));
            JsonObject spec = ecSpec(p, str(line, "p_size_name_1"), str(line, "p_size_name_2"));
            int qty = intOf(line.getAsJsonObject("pay_info"), "qty");
            // Stock drops by each line's quantity. Each line becomes its own order with its own
            // coupon, all with the same order time.
            spec.addProperty("stock", intOf(spec, "stock") - qty);
            JsonObject shown = ecShipInfo(shipType);
            if ("delivery".equals(shipType))
                for (String k : new String[] {"receiveName", "receiveMobile", "receiveAddress"}) shown.addProperty(k, str(ship, k));
            // Order numbers are EC, today's Asia/Taipei date, and a running number of four digits.
            JsonObject o = ecNewOrder(m.userId, String.format("EC%s%04d", date, ++ecOrderSeq), p, str(line, "p_size_name_1"),
                    str(line, "p_size_name_2"), qty, now, shown);
            o.addProperty("invoice_type", intOf(in, "invoice_type"));
            if (first == null) first = o;
            System.out.println("order " + str(o, "order_no") + " paid: " + qty + " x " + str(p, "pid") + ", stock left " + intOf(spec, "stock"));
        }
        // The receiver, and below it the invoice data, are saved only when the body asks.
        if (bool(ship, "saveReceive"))
            ecReceivers.put(m.userId, obj("receiveName", str(ship, "receiveName"), "receiveMobile", str(ship, "receiveMobile"),
                    "receiveAddress", str(ship, "receiveAddress"), "receiveCityCode", Math.max(0, intOf(ship, "receiveCityCode")),
                    "receiveAreaCode", Math.max(0, intOf(ship, "receiveAreaCode"))));
        JsonObject inv = in.has("invoice_info") && in.get("invoice_info").isJsonObject() ? in.getAsJsonObject("invoice_info") : null;
        if (inv != null && bool(inv, "saveMemberInvoice"))
            ecInvoices.put(m.userId, obj("name", str(inv, "invoiceName"), "address", str(inv, "invoiceAddress"), "email", str(inv, "invoiceEmail"),
                    "cityCode", Math.max(0, intOf(inv, "invoiceCityCode")), "areaCode", Math.max(0, intOf(inv, "invoiceAreaCode"))));
        String txn = String.format("%012d", Math.abs(random.nextLong() % 1_000_000_000_000L)), approval = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("bank charged " + total + " to card " + str(purchase, "cardId") + " of member " + m.no + " for order " + str(first, "order_no"));
        // The bank's sealed reply, which the app hands back to the card-wallet SDK.
        String reply = seal(obj("serviceType", IN_APP_PURCHASE, "requestPayload", false, "cardId", str(purchase, "cardId"), "amount", total * 100,
                "mid", str(purchase, "mid"), "tid", str(purchase, "tid"), "transactionId", txn, "approvalCode", approval));
        // car_no and tx_date come from the first line's order, and the sealed reply gives the
        // amount in cents.
        return obj("car_no", str(first, "coupon_no"), "amount", total, "tx_date", ecTime(first, "tx"), "apiRC", "0000", "apiRM", "Approved",
                "txnNo", txn, "txnRC", "00", "txnRM", "Approved",
                "data", obj("amount", total, "merchantOrderNo", str(first, "order_no"), "transactionId", txn,
                        "approvalCode", approval, "payload", reply));
    }

    // ---------------------------------------------------------------- issue 13: bank gifts, point records

    /*
     * E-pay (shop counter) orders, /api/online/* and /api/pay/transactionInfo: replies {code ("0000" =
     * success), message, data}. The seed's epay_orders wait for payment (orderStatus 0) under an
     * order token made here; the EC checkout with orderType EPAY pays one (status 1) with the
     * receiver the app sent. An order number the member has no order under is invalid (status 3).
     */
    private List<JsonObject> epayOrders;

    private JsonObject epayReply(java.util.function.Supplier<JsonElement> call) {
        try {
            // Any Fail from the call becomes {code, message} with status 200.
            return obj("code", "0000", "message", "success", "data", call.get());
        } catch (Fail f) {
            return obj("code", f.code, "message", f.getMessage());
        }
    }

    private JsonObject epayOrder(Member m, String orderNo, String token) {
        if (epayOrders == null) {
            // Loaded once: each seeded order starts unpaid (status 0) with a random token of EPT
            // plus 16 hex digits.
            epayOrders = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("epay_orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("status", 0);
                o.addProperty("token", String.format("EPT%016x", random.nextLong()));
                epayOrders.add(o);
            }
        }
        // Only this member's orders are searched. A null orderNo or token is not filtered on.
        for (JsonObject o : epayOrders)
            if (m.userId.equals(str(o, "user_id")) && (orderNo == null || orderNo.equals(str(o, "order_no")))
                    && (token == null || token.equals(str(o, "token")))) return o;
        return null;
    }

    private static int epayTotal(JsonObject o) {
        // Shipping (0 when missing or negative) plus quantity times price of every product: two at
        // 100, one at 50 and shipping 60 give 310.
        int total = Math.max(0, intOf(o, "shipping_amount"));
        for (JsonElement b : o.getAsJsonArray("brands"))
            for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products"))
                total += intOf(p.getAsJsonObject(), "quantity") * intOf(p.getAsJsonObject(), "productPrice");
        return total;
    }

    /** EPayOrderInfo, or with details EPayOrderDetails (paid orders: the receiver paid for and the invoice number). */
    private JsonObject epayInfo(Member m, String orderNo, boolean details) {
        // A blank order number becomes "", which names no order, so the reply has status 3.
        JsonObject o = epayOrder(m, blank(orderNo) ? "" : orderNo, null);
        if (o == null) return obj("orderStatus", 3, "orderMessage", "There is no order " + orderNo + " for you to pay.");
        JsonArray brands = new JsonArray(), ships = new JsonArray();
        int qty = 0, price = 0;
        for (JsonElement b : o.getAsJsonArray("brands")) {
            JsonArray products = new JsonArray();
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("imageUrl", baseUrl + "static/bs-" + str(p, "productId") + ".png");
                qty += intOf(p, "quantity");
                // totalPrice sums the products only; totalAmount below adds shipping.
                price += intOf(p, "quantity") * intOf(p, "productPrice");
                products.add(p);
            }
            brands.add(obj("brandName", str(b.getAsJsonObject(), "brandName"), "productInfoList", products));
        }
        // A paid order shows the receiver it was paid for.
        ships.add(o.has("paid_ship") ? o.get("paid_ship") : o.get("ship"));
        JsonObject info = obj("orderStatus", intOf(o, "status"), "orderToken", str(o, "token"), "channelId", str(o, "channel_id"),
                "brandInfoList", brands, "totalQty", qty, "totalPrice", price, "shippingAmount", Math.max(0, intOf(o, "shipping_amount")),
                "totalAmount", epayTotal(o), "orderMemo", str(o, "memo"), "shipInfoList", ships);
        if (details) info.addProperty("invoiceNum", str(o, "invoice_num"));
        return info;
    }

    /** PaymentApiResponse.TransactionInfo of the order waiting under this token. */
    private JsonObject epayTransaction(Member m, String token) {
        JsonObject o = blank(token) ? null : epayOrder(m, null, token);
        if (o == null) throw new Fail("0404", "No payment is waiting under this token");
        // Only an unpaid order has a transaction, and its amount goes out as text.
        if (intOf(o, "status") != 0) throw new Fail("0301", "This order has already been paid");
        return obj("mid", str(o, "mid"), "tid", str(o, "tid"), "merchant", str(o, "merchant"), "amount", String.valueOf(epayTotal(o)),
                "imageUrl", baseUrl + "static/bs-" + str(o, "order_no") + ".png", "orderType", "EPAY", "orderNo", str(o, "order_no"), "token", token);
    }

    /** The EC checkout of an e-pay order: the wallet's payload, the order's token, shop and amount; a delivery needs its receiver. */
    private JsonObject epayCheckout(Member m, JsonObject in) {
        if (blank(str(in, "payload"))) throw new Fail("0101", "The card wallet did not authorise this payment");
        JsonObject purchase = openPayload(str(in, "payload"));   // the SDK's in-app purchase request, sealed for the bank
        // The payload, token, status, mid and tid are checked in turn. Then total_amount must
        // equal the total in cents.
        if (intOf(purchase, "serviceType") != IN_APP_PURCHASE || !bool(purchase, "requestPayload")
                || !sameMemberNo(String.valueOf(str(purchase, "memberId")), m) || bankCard(cards(m), String.valueOf(str(purchase, "cardId"))) == null)
            throw new Fail("0101", "The card wallet did not authorise this payment");
        JsonObject o = epayOrder(m, str(in, "orderNo"), null);
        if (o == null || !Objects.equals(str(o, "token"), str(in, "token"))) throw new Fail("0404", "No such order");
        if (intOf(o, "status") != 0) throw new Fail("0301", "This order has already been paid");
        if (!Objects.equals(str(o, "mid"), str(in, "mid")) || !Objects.equals(str(o, "tid"), str(in, "tid")))
            throw new Fail("0104", "The payment is not for this shop");
        int total = epayTotal(o);
        if (intOf(in, "total_amount") != total * 100) throw new Fail("0108", "The amount does not match the order");
        JsonObject ship = o.getAsJsonObject("ship").deepCopy();
        JsonObject sent = in.has("shipInfo") && in.get("shipInfo").isJsonObject() ? in.getAsJsonObject("shipInfo") : new JsonObject();
        // When the order's shipping needs an address, the receiver's name, phone and address must
        // be sent, and they are copied into the paid shipping record.
        if (bool(ship, "addressRequired")) {
            if (blank(str(sent, "receiveName")) || blank(str(sent, "receiveMobile")) || blank(str(sent, "receiveAddress")))
                throw new Fail("0103", "Please fill in the receiver's name, phone and address");
            ship.addProperty("name", str(sent, "receiveName"));
            ship.addProperty("mobile", str(sent, "receiveMobile"));
            ship.addProperty("email", str(sent, "receiveEmail"));
            ship.addProperty("address", str(sent, "receiveAddress"));
            ship.addProperty("cityCode", intOf(sent, "receiveCityCode"));
            ship.addProperty("areaCode", intOf(sent, "receiveAreaCode"));
        }
        long now = System.currentTimeMillis();
        o.addProperty("status", 1);
        o.add("paid_ship", ship);
        // Invoice numbers are BZ plus 20000000 and the order's position in the list.
        o.addProperty("invoice_num", String.format("BZ%08d", 20_000_000 + epayOrders.indexOf(o)));
        System.out.println("e-pay order " + str(o, "order_no") + " paid: " + total);
        String txn = String.format("%012d", Math.abs(random.nextLong() % 1_000_000_000_000L));
        String approval = String.format("%06d", random.nextInt(1_000_000));
        JsonObject charged = obj("serviceType", IN_APP_PURCHASE, "requestPayload", false, "cardId", str(purchase, "cardId"), "amount", total,
                "mid", str(o, "mid"), "tid", str(o, "tid"), "transactionId", txn, "approvalCode", approval);
        return obj("amount", total, "tx_date", EC_TIME.format(Instant.ofEpochMilli(now)), "apiRC", "0000", "apiRM", "Approved",
                "txnNo", txn, "txnRC", "00", "txnRM", "Approved",
                "data", obj("amount", total, "merchantOrderNo", str(o, "order_no"), "transactionId", txn, "approvalCode", approval,
                        "payload", seal(charged)));
    }

    /** Seed times of issue 13 are "days_ago" counted back from this instant (the server's start). */
    private final Instant giftsAnchor = Instant.now();

    /**
     * A member's coupon (bank gift) records from the seed's bank_gifts, with their times as epoch
     * seconds: transaction_time = days_ago before the start; a gain's start_time is its
     * transaction_time and expire_time valid_days later (is_expired once that has passed).
     */
    private List<JsonObject> gifts(Member m) {
        JsonObject all = seed.getAsJsonObject("bank_gifts");
        List<JsonObject> list = new ArrayList<>();
        // A member absent from bank_gifts, or a seed without bank_gifts, gets an empty list.
        if (all == null || !all.has(m.userId)) return list;
        long now = giftsAnchor.getEpochSecond();
        for (JsonElement e : all.getAsJsonArray(m.userId)) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            // transaction_time is the anchor minus days_ago days, in epoch seconds.
            long at = now - g.remove("days_ago").getAsLong() * 86400;
            g.addProperty("transaction_time", at);
            JsonElement valid = g.remove("valid_days");
            // A gain with valid_days also gets start and expire times, and is_expired compares
            // with the present time, not the anchor. For example, days_ago 10 and valid_days 30
            // expire 20 days after the anchor.
            if (valid != null) {
                long expires = at + valid.getAsLong() * 86400;
                g.addProperty("start_time", at);
                g.addProperty("expire_time", expires);
                g.addProperty("is_expired", expires < Instant.now().getEpochSecond());
            }
            // transaction_status defaults to success.
            if (!g.has("transaction_status")) g.addProperty("transaction_status", "success");
            list.add(g);
        }
        return list;
    }

    /** What is left of each unexpired gain (types 1, 3, 4): its amount plus the used records (type 2, negative) that name it in "uses". */
    private static Map<Integer, Integer> giftsLeft(List<JsonObject> gifts) {
        Map<Integer, Integer> left = new LinkedHashMap<>();
        for (JsonObject g : gifts)
            if (intOf(g, "history_type") != 2 && !bool(g, "is_expired")) left.put(intOf(g, "history_id"), intOf(g, "amount"));
        for (JsonObject g : gifts)
            if (intOf(g, "history_type") == 2 && left.containsKey(intOf(g, "uses"))) left.merge(intOf(g, "uses"), intOf(g, "amount"), Integer::sum);
        return left;
    }

    /** The records whose transaction_time lies in [start_time, end_time] (seconds), newest first; the balance and what expires first. */
    private JsonObject couponHistory(Member m, JsonObject in) {
        long from = longOf(in, "start_time"), to = longOf(in, "end_time");
        // Both bounds are needed as whole seconds (3006 otherwise).
        if (from == Long.MIN_VALUE || to == Long.MIN_VALUE) throw new Fail("3006", "start_time and end_time (seconds) are needed");
        List<JsonObject> gifts = gifts(m);
        Map<Integer, Integer> left = giftsLeft(gifts);
        JsonArray records = new JsonArray(), summary = new JsonArray();
        // Records within the inclusive range, newest first, without their invoices and uses.
        gifts.stream().filter(g -> longOf(g, "transaction_time") >= from && longOf(g, "transaction_time") <= to)
                .sorted(Comparator.comparingLong((JsonObject g) -> longOf(g, "transaction_time")).reversed())
                .forEach(g -> {
                    JsonObject row = g.deepCopy();
                    row.remove("invoices");
                    row.remove("uses");
                    records.add(row);
                });
        // The summary lists gains with something left, soonest expiry first, with the amount left.
        gifts.stream().filter(g -> left.getOrDefault(intOf(g, "history_id"), 0) > 0)
                .sorted(Comparator.comparingLong(g -> longOf(g, "expire_time")))
                .forEach(g -> summary.add(obj("expire_time", longOf(g, "expire_time"), "amount", left.get(intOf(g, "history_id")))));
        return ok("total_amount", couponBalance(m), "detail_summary", summary, "records", records);
    }

    /** One gift of type 1 (get) with the invoices that earned it. */
    private JsonObject couponDetail(Member m, JsonObject in) {
        int id = intOf(in, "history_id");
        // Only a type 1 gain with this history_id is found (3006 otherwise).
        JsonObject g = gifts(m).stream().filter(x -> intOf(x, "history_id") == id && intOf(x, "history_type") == 1).findFirst()
                .orElseThrow(() -> new Fail("3006", "No such coupon " + id));
        JsonArray invoices = new JsonArray();
        long now = giftsAnchor.getEpochSecond();
        if (g.has("invoices"))
            for (JsonElement e : g.getAsJsonArray("invoices")) {
                JsonObject inv = e.getAsJsonObject().deepCopy();
                // Invoice times come from days_ago against the same anchor.
                inv.addProperty("transaction_time", now - inv.remove("days_ago").getAsLong() * 86400);
                if (!inv.has("transaction_status")) inv.addProperty("transaction_status", "success");
                if (!inv.has("payments")) inv.add("payments", new JsonArray());
                invoices.add(inv);
            }
        JsonObject reply = ok("total_amount", g.get("amount"), "records", invoices);
        // The gift's own fields are copied when it has them.
        for (String k : new String[] {"campaign_id", "campaign_name", "desc_text", "campaign_threshold", "transaction_time", "start_time",
                "expire_time", "is_expired", "history_type"}) if (g.has(k)) reply.add(k, g.get(k));
        return reply;
    }

    /**
     * The member's point records of the last nod_query (7, 30 or 60) days, newest first (date
     * yyyyMMdd, Taipei); points_sum is the member's balance; total_points lists earned points (type
     * 2) by the day they expire, a year after they were earned, soonest first.
     */
    private JsonObject pointRecord(Member m, JsonObject in) {
        int days = intOf(in, "nod_query");
        // nod_query must be 7, 30 or 60 (3006 otherwise).
        if (days != 7 && days != 30 && days != 60) throw new Fail("3006", "nod_query must be 7, 30 or 60");
        JsonObject all = seed.getAsJsonObject("point_records");
        JsonArray own = all == null || !all.has(m.userId) ? new JsonArray() : all.getAsJsonArray(m.userId);
        LocalDate today = LocalDate.ofInstant(giftsAnchor, TAIPEI);
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        List<JsonObject> records = new ArrayList<>();
        TreeMap<LocalDate, Long> expiring = new TreeMap<>();
        for (JsonElement e : own) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            long ago = r.remove("days_ago").getAsLong();
            LocalDate date = today.minusDays(ago);
            r.addProperty("date", day.format(date));
            // A record is kept when days_ago is below nod_query: with 7, ages 0 to 6.
            if (ago < days) records.add(r);
            // Earned points (type 2) expire one year after their day. Those not yet past today are
            // summed per expiry day, and the TreeMap orders them soonest first.
            for (JsonElement c : r.getAsJsonArray("currency"))
                if (intOf(c.getAsJsonObject(), "type") == 2 && !date.plusYears(1).isBefore(LocalDate.now(TAIPEI)))
                    expiring.merge(date.plusYears(1), c.getAsJsonObject().get("value").getAsLong(), Long::sum);
        }
        // yyyyMMdd texts sort like dates, so reversing gives newest first.
        records.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        JsonArray total = new JsonArray(), list = new JsonArray();
        expiring.forEach((d, p) -> total.add(obj("points", String.valueOf(p), "expire", day.format(d))));
        records.forEach(list::add);
        // points_sum is the profile's balance, unaffected by the records.
        return ok("points_sum", str(m.profile, "points_balance"), "total_points", total, "record", list);
    }

    /** The home page's coupon balance: what is left of the member's bank gifts, or the profile's value when the seed has none. */
    private JsonElement couponBalance(Member m) {
        List<JsonObject> gifts = gifts(m);
        // Without gifts the profile's value is used; otherwise the positive leftovers are summed.
        return gifts.isEmpty() ? m.profile.get("coupon_balance")
                : new JsonPrimitive(giftsLeft(gifts).values().stream().mapToInt(Integer::intValue).filter(v -> v > 0).sum());
    }

    /** A long sent as a number or a string; Long.MIN_VALUE when absent or not a whole number. */
    private static long longOf(JsonObject o, String key) {
        String s = str(o, key);
        // Up to 18 digits with an optional minus sign. A fraction such as 1.5 gives
        // Long.MIN_VALUE, unlike intOf.
        return s != null && s.trim().matches("-?\\d{1,18}") ? Long.parseLong(s.trim()) : Long.MIN_VALUE;
    }
}
