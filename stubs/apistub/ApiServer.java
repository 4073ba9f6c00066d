/*
 * Stand-in for the TComm API server, for running and testing the app on this machine.
 *
 * Serves every endpoint of com.veldedex.tcomm.api.APIService on 127.0.0.1, keeping users, tokens,
 * captchas, labels, settings and push tokens in memory. Errors are JSON {"message": "..."} with a
 * 4xx status; an unknown, revoked or expired token gets 401 {"message": "Unauthenticated."}.
 * Each captcha issued is logged with its code ("[apistub] captcha <key> code=<code>"), so a person
 * running the app can read the code from the log.
 *
 * Run: java -cp <classes>:gson-2.8.6.jar apistub.ApiServer [port]   (default port 8080)
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class ApiServer {

    private static final String TAG = "[apistub] ";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int CAPTCHA_LIFETIME = 120;              // seconds
    private static final int LOGIN_FAILURES_FOR_CAPTCHA = 3;
    // An expired (not revoked) token may still be exchanged for a new one within this window,
    // so the app's "refresh once on Unauthenticated." path can work.
    private static final long REFRESH_WINDOW = 14L * 24 * 3600;   // seconds
    private static final List<String> LANGUAGES = List.of("en", "zh-CN");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern TAG_PATH = Pattern.compile("^/api/v1/tags/([^/]+)$");
    private static final Pattern AVATAR_PATH = Pattern.compile("^/avatars/(\\d+)-(\\d+)\\.\\w+$");

    private static final class User {
        int id;
        String email, name, password, language;
        String agentEmail = "";
        boolean messagePush = true, highAlarmPush = true, commonAlarmPush = true, appPush = true, emailPush = true;
        byte[] avatar;
        String avatarType, avatarExt;
        int avatarVersion;
        final List<Label> labels = new ArrayList<>();
        final List<Map<String, String>> pushTokens = new ArrayList<>();
    }

    private static final class Label {
        final int id;
        final String title;

        Label(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private static final class Token {
        final User user;
        final long expiresAt;      // epoch millis
        boolean revoked;

        Token(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Captcha {
        final String code;
        final long expiresAt;

        Captcha(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A failed request: answered with the status and {"message": message}. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One uploaded multipart file. */
    private static final class Upload {
        final String fileName, contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Request {
        String method, path, client;
        String authorization;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> uploads = new HashMap<>();

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }
    }

    private static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Integer> loginFailures = new HashMap<>();      // by e-mail
    private final Map<String, String> lastLoginEmail = new HashMap<>();      // by client address
    private final List<String> resetMails = new ArrayList<>();
    private int nextUserId = 1;
    private int nextLabelId = 1;
    private int tokenLifetime = 3600;     // seconds
    private String lastCaptchaCode;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(http);
        http.createContext("/", api::exchange);
        http.start();
        System.out.println(TAG + "listening on " + api.baseUrl());
        return api;
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Lifetime in seconds of tokens issued from now on. */
    public synchronized void setTokenLifetime(int seconds) {
        tokenLifetime = seconds;
    }

    /** The user as GET /api/v1/user shows it, or null when no such e-mail is registered. */
    public synchronized JsonObject user(String email) {
        User user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
        return user == null ? null : userJson(user);
    }

    /** The push tokens bound by the user (service, device_model, token), oldest first. */
    public synchronized List<Map<String, String>> pushTokens(String email) {
        User user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
        List<Map<String, String>> copy = new ArrayList<>();
        if (user != null) for (Map<String, String> binding : user.pushTokens) copy.add(new LinkedHashMap<>(binding));
        return copy;
    }

    public synchronized String lastCaptchaCode() {
        return lastCaptchaCode;
    }

    /** E-mail addresses a password reset mail was requested for, in order. */
    public synchronized List<String> resetMails() {
        return new ArrayList<>(resetMails);
    }

    //region dispatch

    private synchronized void exchange(HttpExchange exchange) throws IOException {
        Response response;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            Request request = read(exchange);
            response = route(request);
        } catch (Fail fail) {
            response = message(fail.status, fail.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = message(500, "Server Error");
        }
        System.out.println(TAG + method + " " + path + " -> " + response.status);
        if (response.contentType != null) exchange.getResponseHeaders().set("Content-Type", response.contentType);
        if (response.body == null) {
            exchange.sendResponseHeaders(response.status, -1);
        } else {
            exchange.sendResponseHeaders(response.status, response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private Response route(Request r) {
        String m = r.method;
        switch (r.path) {
            case "/api/v1/captchas":
                if (m.equals("POST")) return issueCaptcha();
                break;
            case "/api/v1/authorizations":
                if (m.equals("POST")) return login(r);
                break;
            case "/api/v1/authorizations/captcha":
                if (m.equals("GET")) return captchaFlag(r);
                break;
            case "/api/v1/authorizations/current":
                if (m.equals("PUT")) return refresh(r);
                if (m.equals("DELETE")) return logout(r);
                break;
            case "/api/v1/users":
                if (m.equals("POST")) return register(r);
                break;
            case "/api/v1/locale":
                if (m.equals("POST")) return locale(r);
                break;
            case "/api/v1/password/email":
                if (m.equals("POST")) return resetPassword(r);
                break;
            case "/api/v1/bind":
                if (m.equals("POST")) return bindPushToken(r);
                break;
            case "/api/v1/user":
                if (m.equals("GET")) return json(200, userJson(authenticate(r)));
                if (m.equals("POST")) return updateUser(r);
                break;
            case "/api/v1/tags":
                if (m.equals("GET")) return labels(r);
                if (m.equals("POST")) return addLabel(r);
                break;
            default:
                Matcher tag = TAG_PATH.matcher(r.path);
                if (tag.matches()) {
                    if (m.equals("DELETE")) return deleteLabel(r, tag.group(1));
                    break;
                }
                Matcher avatar = AVATAR_PATH.matcher(r.path);
                if (avatar.matches() && m.equals("GET")) return avatar(avatar.group(1), avatar.group(2));
                throw new Fail(404, "Not Found.");
        }
        throw new Fail(405, "Method Not Allowed.");
    }

    //endregion

    //region captchas and authorizations

    private Response issueCaptcha() {
        long now = System.currentTimeMillis();
        captchas.values().removeIf(c -> c.expiresAt < now);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        String key = "captcha_" + randomHex(12);
        captchas.put(key, new Captcha(code.toString(), now + CAPTCHA_LIFETIME * 1000L));
        lastCaptchaCode = code.toString();
        System.out.println(TAG + "captcha " + key + " code=" + code);

        JsonObject body = new JsonObject();
        body.addProperty("captcha_key", key);
        body.addProperty("expires_in", CAPTCHA_LIFETIME);
        body.addProperty("captcha_image_content",
                "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(captchaJpeg(code.toString())));
        return json(201, body);
    }

    private static byte[] captchaJpeg(String code) {
        int width = 120, height = 44;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 240, 235));
        g.fillRect(0, 0, width, height);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(160) + 60, RANDOM.nextInt(160) + 60, RANDOM.nextInt(160) + 60));
            g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            Graphics2D c = (Graphics2D) g.create();
            c.translate(12 + i * 26, 33);
            c.rotate((RANDOM.nextDouble() - 0.5) * 0.6);
            c.setColor(new Color(RANDOM.nextInt(100), RANDOM.nextInt(100), RANDOM.nextInt(120)));
            c.drawString(String.valueOf(code.charAt(i)), 0, 0);
            c.dispose();
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Checks and uses up a captcha: each key is good for one attempt. */
    private void checkCaptcha(Request r) {
        String key = r.field("captcha_key"), code = r.field("captcha_code");
        if (key.isEmpty() || code.isEmpty()) throw new Fail(422, "The captcha is required.");
        Captcha captcha = captchas.remove(key);
        if (captcha == null || captcha.expiresAt < System.currentTimeMillis()) {
            throw new Fail(422, "The captcha is invalid or has expired.");
        }
        if (!captcha.code.equalsIgnoreCase(code)) throw new Fail(422, "The captcha is incorrect.");
    }

    private Response login(Request r) {
        String email = r.field("email").toLowerCase(Locale.ROOT);
        String password = r.fields.getOrDefault("password", "");
        require("email", email);
        require("password", password);
        lastLoginEmail.put(r.client, email);
        if (loginFailures.getOrDefault(email, 0) >= LOGIN_FAILURES_FOR_CAPTCHA) checkCaptcha(r);
        User user = usersByEmail.get(email);
        if (user == null || !user.password.equals(password)) {
            loginFailures.merge(email, 1, Integer::sum);
            throw new Fail(401, "The email or password is incorrect.");
        }
        loginFailures.remove(email);
        return json(201, issueToken(user));
    }

    /** Whether the next login from this client needs a captcha (its last account failed 3 times). */
    private Response captchaFlag(Request r) {
        String email = lastLoginEmail.get(r.client);
        JsonObject body = new JsonObject();
        body.addProperty("captcha", email != null
                && loginFailures.getOrDefault(email, 0) >= LOGIN_FAILURES_FOR_CAPTCHA);
        return json(200, body);
    }

    private Response refresh(Request r) {
        String value = tokenValue(r);
        Token token = value == null ? null : tokens.get(value);
        if (token == null || token.revoked
                || token.expiresAt + REFRESH_WINDOW * 1000L < System.currentTimeMillis()) {
            throw new Fail(401, "Unauthenticated.");
        }
        token.revoked = true;
        return json(200, issueToken(token.user));
    }

    private Response logout(Request r) {
        authenticate(r);
        tokens.get(tokenValue(r)).revoked = true;
        return new Response(204, null, null);
    }

    private JsonObject issueToken(User user) {
        String value = randomHex(20);
        tokens.put(value, new Token(user, System.currentTimeMillis() + tokenLifetime * 1000L));
        JsonObject body = new JsonObject();
        body.addProperty("access_token", value);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", tokenLifetime);
        return body;
    }

    /** The token of an "Authorization: Bearer <token>" header, or null. */
    private static String tokenValue(Request r) {
        String header = r.authorization == null ? "" : r.authorization.trim();
        int space = header.indexOf(' ');
        if (space < 0 || !header.substring(0, space).equalsIgnoreCase("Bearer")) return null;
        return header.substring(space + 1).trim();
    }

    private User authenticate(Request r) {
        String value = tokenValue(r);
        Token token = value == null ? null : tokens.get(value);
        if (token == null || token.revoked || token.expiresAt < System.currentTimeMillis()) {
            throw new Fail(401, "Unauthenticated.");
        }
        return token.user;
    }

    //endregion

    //region accounts

    private Response register(Request r) {
        String email = r.field("email").toLowerCase(Locale.ROOT);
        String name = r.field("name");
        String password = r.fields.getOrDefault("password", "");
        require("email", email);
        require("name", name);
        require("password", password);
        require("language", r.field("language"));
        checkEmail("email", email);
        if (name.length() > 50) throw new Fail(422, "The name may not be greater than 50 characters.");
        if (!password.equals(r.fields.getOrDefault("password_confirmation", ""))) {
            throw new Fail(422, "The password confirmation does not match.");
        }
        checkLanguage(r.field("language"));
        checkCaptcha(r);
        if (usersByEmail.containsKey(email)) throw new Fail(422, "The email has already been taken.");

        User user = new User();
        user.id = nextUserId++;
        user.email = email;
        user.name = name;
        user.password = password;
        user.language = r.field("language");
        usersByEmail.put(email, user);
        usersById.put(user.id, user);
        System.out.println(TAG + "registered user " + user.id + " " + email);
        return json(201, userJson(user));
    }

    private Response locale(Request r) {
        require("language", r.field("language"));
        checkLanguage(r.field("language"));
        System.out.println(TAG + "locale before login: " + r.field("language"));
        return new Response(204, null, null);
    }

    private Response resetPassword(Request r) {
        String email = r.field("email").toLowerCase(Locale.ROOT);
        require("email", email);
        checkEmail("email", email);
        checkCaptcha(r);
        if (!usersByEmail.containsKey(email)) throw new Fail(422, "We can't find a user with that email address.");
        resetMails.add(email);
        System.out.println(TAG + "password reset mail sent to " + email);
        JsonObject body = new JsonObject();
        body.addProperty("message", "We have emailed your password reset link.");
        return json(200, body);
    }

    private Response bindPushToken(Request r) {
        User user = authenticate(r);
        String service = r.field("service"), device = r.field("device_model"), token = r.field("token");
        require("service", service);
        require("token", token);
        // One binding per service and device: a new token replaces the old one.
        user.pushTokens.removeIf(b -> b.get("service").equals(service) && b.get("device_model").equals(device));
        Map<String, String> binding = new LinkedHashMap<>();
        binding.put("service", service);
        binding.put("device_model", device);
        binding.put("token", token);
        user.pushTokens.add(binding);
        System.out.println(TAG + "push token bound for user " + user.id + ": " + service + " " + device);
        return new Response(204, null, null);
    }

    /** POST /api/v1/user: the "type" field says which update is meant. */
    private Response updateUser(Request r) {
        User user = authenticate(r);
        String type = r.field("type");
        switch (type) {
            case "name": {
                String name = r.field("name");
                require("name", name);
                if (name.length() > 50) throw new Fail(422, "The name may not be greater than 50 characters.");
                user.name = name;
                break;
            }
            case "email": {
                String email = r.field("email").toLowerCase(Locale.ROOT);
                require("email", email);
                checkEmail("email", email);
                if (!user.password.equals(r.fields.getOrDefault("password", ""))) {
                    throw new Fail(422, "The password is incorrect.");
                }
                User other = usersByEmail.get(email);
                if (other != null && other != user) throw new Fail(422, "The email has already been taken.");
                usersByEmail.remove(user.email);
                user.email = email;
                usersByEmail.put(email, user);
                break;
            }
            case "password": {
                String newPassword = r.fields.getOrDefault("password_new", "");
                if (!user.password.equals(r.fields.getOrDefault("password_old", ""))) {
                    throw new Fail(422, "The current password is incorrect.");
                }
                require("password new", newPassword);
                if (!newPassword.equals(r.fields.getOrDefault("password_new_confirmation", ""))) {
                    throw new Fail(422, "The password new confirmation does not match.");
                }
                user.password = newPassword;
                break;
            }
            case "push":
                user.messagePush = flag(r, "message_push");
                user.highAlarmPush = flag(r, "high_alarm_push");
                user.commonAlarmPush = flag(r, "common_alarm_push");
                user.appPush = flag(r, "app_push");
                user.emailPush = flag(r, "email_push");
                break;
            case "language":
                require("language", r.field("language"));
                checkLanguage(r.field("language"));
                user.language = r.field("language");
                break;
            case "agent": {
                String agent = r.field("agent_email").toLowerCase(Locale.ROOT);
                require("agent email", agent);
                checkEmail("agent email", agent);
                checkCaptcha(r);
                user.agentEmail = agent;
                break;
            }
            case "avatar":
                setAvatar(user, r.uploads.get("avatar"));
                break;
            default:
                throw new Fail(422, "The selected type is invalid.");
        }
        return json(200, userJson(user));
    }

    private static boolean flag(Request r, String name) {
        String value = r.field(name);
        if (!value.equals("0") && !value.equals("1")) {
            throw new Fail(422, "The " + name.replace('_', ' ') + " field must be 0 or 1.");
        }
        return value.equals("1");
    }

    private void setAvatar(User user, Upload upload) {
        if (upload == null || upload.bytes.length == 0) throw new Fail(422, "The avatar field is required.");
        String format = null;
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(upload.bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                ImageReader reader = readers.next();
                format = reader.getFormatName().toLowerCase(Locale.ROOT);
                reader.setInput(in);
                reader.getWidth(0);          // fails on a truncated or broken image
                reader.dispose();
            }
        } catch (IOException e) {
            format = null;
        }
        if (format == null) throw new Fail(422, "The avatar must be an image.");
        user.avatar = upload.bytes;
        user.avatarType = "image/" + format;
        user.avatarExt = format.equals("jpeg") ? "jpg" : format;
        user.avatarVersion++;
        System.out.println(TAG + "avatar of user " + user.id + ": " + upload.fileName + ", "
                + upload.bytes.length + " bytes, " + format);
    }

    private Response avatar(String id, String version) {
        User user = usersById.get(Integer.valueOf(id));
        if (user == null || user.avatar == null || user.avatarVersion != Integer.parseInt(version)) {
            throw new Fail(404, "Not Found.");
        }
        return new Response(200, user.avatarType, user.avatar);
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("name", user.name);
        json.addProperty("avatar", user.avatar == null ? null
                : baseUrl() + "avatars/" + user.id + "-" + user.avatarVersion + "." + user.avatarExt);
        json.addProperty("language", user.language);
        json.addProperty("message_push", user.messagePush);
        json.addProperty("high_alarm_push", user.highAlarmPush);
        json.addProperty("common_alarm_push", user.commonAlarmPush);
        json.addProperty("app_push", user.appPush);
        json.addProperty("email_push", user.emailPush);
        json.addProperty("agent_email", user.agentEmail);
        return json;
    }

    //endregion

    //region labels

    private Response labels(Request r) {
        JsonArray array = new JsonArray();
        for (Label label : authenticate(r).labels) array.add(labelJson(label));
        return json(200, array);
    }

    private Response addLabel(Request r) {
        User user = authenticate(r);
        String title = r.field("title");
        require("title", title);
        if (title.length() > 20) throw new Fail(422, "The title may not be greater than 20 characters.");
        Label label = new Label(nextLabelId++, title);
        user.labels.add(label);
        return json(201, labelJson(label));
    }

    private Response deleteLabel(Request r, String id) {
        User user = authenticate(r);
        for (Label label : user.labels) {
            if (String.valueOf(label.id).equals(id)) {
                user.labels.remove(label);
                return json(200, labelJson(label));
            }
        }
        throw new Fail(404, "The label was not found.");
    }

    private static JsonObject labelJson(Label label) {
        JsonObject json = new JsonObject();
        json.addProperty("id", label.id);
        json.addProperty("title", label.title);
        return json;
    }

    //endregion

    //region validation and HTTP helpers

    private static void require(String name, String value) {
        if (value == null || value.isEmpty()) throw new Fail(422, "The " + name + " field is required.");
    }

    private static void checkEmail(String name, String value) {
        if (!EMAIL.matcher(value).matches()) throw new Fail(422, "The " + name + " must be a valid email address.");
    }

    private static void checkLanguage(String language) {
        if (!LANGUAGES.contains(language)) throw new Fail(422, "The selected language is invalid.");
    }

    private static Response json(int status, Object body) {
        return new Response(status, "application/json; charset=utf-8",
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Response message(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body);
    }

    private static String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        RANDOM.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = exchange.getRequestURI().getPath();
        r.client = exchange.getRemoteAddress().getAddress().getHostAddress();
        r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), r.fields);
        } else if (lower.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!boundary.find()) throw new Fail(400, "The multipart boundary is missing.");
            parseMultipart(body, boundary.group(1), r);
        }
        return r;
    }

    private static void parseForm(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits a multipart/form-data body. Parts with a file name become uploads; the others become
     * fields (a part sent as application/json, as Retrofit's Gson converter sends a String part,
     * holds a JSON string and is unquoted).
     */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        // ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes.
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "\r\n--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd < 0) break;
            int next = text.indexOf(delimiter, headersEnd + 4);
            if (next < 0) break;
            Map<String, String> headers = new HashMap<>();
            for (String line : text.substring(start, headersEnd).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            Map<String, String> disposition = new HashMap<>();
            Matcher param = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(headers.getOrDefault("content-disposition", ""));
            while (param.find()) disposition.put(param.group(1).toLowerCase(Locale.ROOT), param.group(2));
            String name = disposition.get("name");
            byte[] content = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String contentType = headers.getOrDefault("content-type", "");
            if (name != null && disposition.containsKey("filename")) {
                r.uploads.put(name, new Upload(disposition.get("filename"), contentType, content));
            } else if (name != null) {
                String value = new String(content, StandardCharsets.UTF_8);
                if (contentType.toLowerCase(Locale.ROOT).contains("json") && value.trim().startsWith("\"")) {
                    value = GSON.fromJson(value, String.class);
                }
                r.fields.put(name, value);
            }
            at = next;
        }
    }

    //endregion
}
