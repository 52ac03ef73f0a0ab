// Stands in for the app's backend under /swallow/: accounts and sessions, content, bookings, orders and payments, held
// in memory and seeded from seed.json. Every JSON reply is the envelope {code, msg, data}, HTTP 200.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    private static final Pattern PHONE = Pattern.compile("1[34578]\\d{9}");
    private static final Pattern IMAGE = Pattern.compile("/swallow/img/([\\w.-]+\\.png)");
    private static final List<String> EDITABLE = List.of("nickname", "realName", "sex", "mobile", "address",
            "headImgAddr", "countryCode", "provinceCode", "cityCode", "districtCode", "areaDesc");
    private static final List<String> EXT = List.of("openId", "jpushAlias", "jpushTags", "isCloseSms", "isCloseMsg", "isCloseNotice");

    final Qiniu qiniu;
    private final JSONObject seed, config;
    private final String base;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), trades = new HashMap<>();
    private final Map<String, Stamp> sessions = new HashMap<>(), vcodes = new HashMap<>();
    private final Map<String, JSONArray> areaChildren = new HashMap<>();
    private final Map<String, String> areaNames = new HashMap<>(), areaParents = new HashMap<>();
    private final Set<String> images = new HashSet<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int lastUserId, serial;

    interface Handler {
        Object run(Call call);
    }

    record Route(Pattern path, boolean session, Handler handler) {
    }

    /** A value with the time it was issued or last used: a session (user id) or an SMS code. */
    record Stamp(String value, long time) {
    }

    /** One request: its JSON body, query, path groups and (for ?sid= calls) the session's user. */
    static final class Call {
        JSONObject body;
        Map<String, String> query;
        Matcher path;
        JSONObject user;

        String need(String key, String msg) {
            String value = body.getString(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail("err.param.empty", msg);
            }
            return value.trim();
        }

        int arg(int group) {
            return Integer.parseInt(path.group(group));
        }
    }

    /** A business failure: its code and Chinese msg go into the envelope. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    Api(String seedText) {
        seed = JSON.parseObject(seedText);
        config = seed.getJSONObject("config");
        base = config.getString("publicBase");
        qiniu = new Qiniu(config.getJSONObject("qiniu"));
        indexAreas("1", seed.getJSONArray("areas"));
        for (JSONObject user : objects(seed.getJSONArray("users"))) {
            users.put(user.getString("userId"), user);
            lastUserId = Math.max(lastUserId, user.getIntValue("userId"));
        }
        for (JSONObject order : objects(seed.getJSONArray("orders"))) {
            orders.put(order.getString("orderNo"), order);
        }
        Matcher image = IMAGE.matcher(seedText);
        while (image.find()) {
            images.add(image.group(1));
        }
        on("/sms/vcode", false, this::sendVcode);
        on("/sms/vcode/check", false, this::checkVcode);
        on("/register", false, this::register);
        on("/login", false, this::login);
        on("/reset/pwd", false, this::resetPassword);
        on("/user/pwd/modify", true, this::modifyPassword);
        on("/user/info/find", true, call -> profile(call.user));
        on("/user/info/modify", true, this::modifyInfo);
        on("/user/ext/op", true, this::userExt);
        on("/user/heartbeat/link", true, call -> null); // the session check has renewed the session
        on("/data/upload/info", true, this::uploadTicket);
        on("/product/banner/list/(\\d+)/1", false, call -> list(seed.getJSONObject("banners").getJSONArray(call.path.group(1))));
        on("/product/album/info/(-?\\d+)/20", false, this::albumInfo);
        on("/product/album/list/(\\d+)/(\\d+)/20", false, this::albumList);
        on("/product/budget/style", false, call -> seed.getJSONObject("budget"));
        on("/area", false, call -> list(areaChildren.get(call.query.getOrDefault("aid", "1"))));
        on("/booking/order", false, this::booking);
        on("/user/order/add", true, this::addOrder);
        on("/user/order/list", true, this::orderList);
        on("/user/order/info", true, this::orderInfo);
        on("/user/supervision/progress", true, this::progress);
        on("/user/trad/pay", false, this::pay);
        on("/user/alipayTrad/result", false, this::payResult);
        on("/feedback/add", false, this::feedback);
        on("/app/upgrade", false, this::upgrade);
    }

    private void on(String path, boolean session, Handler handler) {
        routes.add(new Route(Pattern.compile(path), session, handler));
    }

    /** Answers one request under /swallow (the path given without that prefix). */
    synchronized Backend.Reply handle(String path, Map<String, String> query, byte[] body) {
        if (path.startsWith("/html/") || path.startsWith("/wap/")) {
            JSONObject page = seed.getJSONObject("pages").getJSONObject(path.substring(1));
            return page == null ? Backend.Reply.notFound() : Backend.Reply.text(200, "text/html", "<!DOCTYPE html><html><head>"
                    + "<meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h1>"
                    + page.getString("title") + "</h1>" + page.getString("body") + "</body></html>");
        }
        if (path.startsWith("/img/")) {
            String name = path.substring(5);
            return images.contains(name) ? new Backend.Reply(200, "image/png", Backend.png(name)) : Backend.Reply.notFound();
        }
        if (path.startsWith("/res/")) {
            byte[] file = qiniu.file(path.substring(5));
            return file == null ? Backend.Reply.notFound() : new Backend.Reply(200, path.endsWith(".png") ? "image/png"
                    : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", file);
        }
        JSONObject version = seed.getJSONObject("version");
        if (path.equals("/app/download/" + version.getString("apk"))) {
            byte[] apk = new byte[version.getIntValue("apkSize")];
            // The body is this stamp text repeated up to apkSize bytes, not an archive in the ZIP
            // format an Android package has, so it is not a package Android could parse or
            // install.
            byte[] stamp = ("placeholder package " + version.getString("toVersion") + "\n").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) {
                apk[i] = stamp[i % stamp.length];
            }
            return new Backend.Reply(200, "application/vnd.android.package-archive", apk);
        }
        if (path.equals("/pay/notify")) {
            return Backend.Reply.text(200, "text/plain", payNotice(Backend.form(new String(body, StandardCharsets.UTF_8))));
        }
        for (Route route : routes) {
            Matcher match = route.path().matcher(path);
            if (match.matches()) {
                return Backend.Reply.json(200, envelope(route, match, query, body));
            }
        }
        return Backend.Reply.notFound();
    }

    private JSONObject envelope(Route route, Matcher match, Map<String, String> query, byte[] body) {
        JSONObject reply = new JSONObject(true);
        try {
            Call call = new Call();
            call.query = query;
            call.path = match;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                call.body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            } catch (JSONException | ClassCastException e) {
                throw new Fail("err.param.format", "请求数据格式错误");
            }
            if (route.session()) {
                call.user = sessionUser(query.get("sid"));
            }
            Object data = route.handler().run(call);
            reply.put("code", "SUCCESS");
            reply.put("msg", "操作成功");
            reply.put("data", data);
        } catch (Fail fail) {
            reply.put("code", fail.code);
            reply.put("msg", fail.getMessage());
        }
        return reply;
    }

    // ---- accounts and sessions

    private JSONObject sessionUser(String sid) {
        Stamp session = sid == null ? null : sessions.get(sid);
        long now = System.currentTimeMillis();
        if (session == null || now - session.time() > minutes("sessionMinutes")) {
            sessions.remove(sid);
            throw new Fail("err.sid.check.fail", "登录已失效，请重新登录");
        }
        sessions.put(sid, new Stamp(session.value(), now));
        return users.get(session.value());
    }

    private JSONObject startSession(JSONObject user) {
        String sid = hex(16);
        sessions.put(sid, new Stamp(user.getString("userId"), System.currentTimeMillis()));
        JSONArray types = new JSONArray();
        for (Object type : list(user.getJSONArray("userTypes"))) {
            types.add(object("userType", type, "auditingStatus", 0, "examStatus", 0));
        }
        JSONObject ext = user.getJSONObject("userExt");
        return object("sid", sid, "userId", user.getString("userId"), "account", user.getString("account"), "grade", 0,
                "score", 0, "userTypeList", types, "userExt", ext);
    }

    private JSONObject findUser(String account) {
        for (JSONObject user : users.values()) {
            if (user.getString("account").equals(account)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject newUser(String phone) {
        String id = String.valueOf(++lastUserId);
        JSONObject user = object("userId", id, "account", phone, "userTypes", new JSONArray(List.of(100)), "sex", 1,
                "countryCode", 0, "provinceCode", 0, "cityCode", 0, "districtCode", 0);
        users.put(id, user);
        return user;
    }

    private static String phone(JSONObject body, String... keys) {
        for (String key : keys) {
            String value = body.getString(key);
            if (value != null) {
                if (!PHONE.matcher(value.trim()).matches()) {
                    break;
                }
                return value.trim();
            }
        }
        throw new Fail("err.phone.invalid", "请输入正确的手机号码");
    }

    private Object sendVcode(Call call) {
        String phone = phone(call.body, "phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        vcodes.put(phone, new Stamp(code, System.currentTimeMillis()));
        System.setProperty("backend.vcode." + phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object checkVcode(Call call) {
        String code = call.body.getString("vcode");
        verifyVcode(phone(call.body, "phone", "account"), code != null ? code : call.body.getString("smsCode"));
        return null;
    }

    /** Checks a code without using it up (register and reset send it again). */
    private void verifyVcode(String phone, String code) {
        Stamp sent = vcodes.get(phone);
        if (sent == null || !sent.value().equals(code) || System.currentTimeMillis() - sent.time() > minutes("vcodeMinutes")) {
            throw new Fail("err.vcode.invalid", "验证码错误或已过期");
        }
    }

    private Object register(Call call) {
        String phone = phone(call.body, "account");
        String password = call.need("loginPwd", "请输入密码");
        JSONObject user = findUser(phone);
        if (user != null && user.getString("loginPwd") != null) {
            throw new Fail("err.account.exist", "该手机号已注册");
        }
        verifyVcode(phone, call.body.getString("smsCode"));
        if (user == null) { // a user made by a booking (no password yet) registers on the same account
            user = newUser(phone);
        }
        user.put("loginPwd", password);
        if (call.body.getJSONArray("userTypeList") != null) {
            user.put("userTypes", call.body.getJSONArray("userTypeList"));
        }
        vcodes.remove(phone);
        return startSession(user);
    }

    private Object login(Call call) {
        JSONObject user = findUser(call.body.getString("account"));
        if (user == null || user.getString("loginPwd") == null) {
            throw new Fail("err.account.notexist", "该账号尚未注册");
        }
        if (!user.getString("loginPwd").equals(call.body.getString("loginPwd"))) {
            throw new Fail("err.pwd.wrong", "密码错误");
        }
        return startSession(user);
    }

    private Object resetPassword(Call call) {
        String phone = phone(call.body, "account");
        String password = call.need("newPwd", "请输入新密码");
        JSONObject user = findUser(phone);
        if (user == null) {
            throw new Fail("err.account.notexist", "该账号尚未注册");
        }
        verifyVcode(phone, call.body.getString("vcode"));
        user.put("loginPwd", password);
        vcodes.remove(phone);
        return null;
    }

    private Object modifyPassword(Call call) {
        if (!call.user.getString("loginPwd").equals(call.body.getString("oldPwd"))) {
            throw new Fail("err.pwd.wrong", "原密码错误");
        }
        call.user.put("loginPwd", call.need("newPwd", "请输入新密码"));
        return null;
    }

    private JSONObject profile(JSONObject user) {
        JSONObject profile = object("userId", user.get("userId"), "account", user.get("account"));
        for (String key : EDITABLE) {
            profile.put(key, user.get(key));
        }
        for (String key : List.of("countryCode", "provinceCode", "cityCode", "districtCode")) {
            profile.put(key, user.getLongValue(key));
        }
        profile.put("sex", user.getIntValue("sex"));
        profile.put("provinceName", areaName(user.getLongValue("provinceCode"), "1"));
        profile.put("cityName", areaName(user.getLongValue("cityCode"), user.getString("provinceCode")));
        profile.put("districtName", areaName(user.getLongValue("districtCode"), user.getString("cityCode")));
        return profile;
    }

    /** Partial update: only the keys sent change (the app sends six shapes, each a few of these keys). */
    private Object modifyInfo(Call call) {
        JSONObject changes = new JSONObject();
        for (String key : EDITABLE) {
            if (call.body.containsKey(key)) {
                changes.put(key, call.body.get(key));
            }
        }
        if (changes.isEmpty()) {
            throw new Fail("err.param.empty", "没有需要修改的资料");
        }
        if (changes.containsKey("sex") && changes.getIntValue("sex") != 0 && changes.getIntValue("sex") != 1) {
            throw new Fail("err.param.sex", "性别不正确");
        }
        String mobile = changes.getString("mobile");
        if (mobile != null && !mobile.isEmpty() && !PHONE.matcher(mobile).matches()) {
            throw new Fail("err.phone.invalid", "请输入正确的手机号码");
        }
        for (String key : List.of("provinceCode", "cityCode", "districtCode")) {
            long code = changes.getLongValue(key);
            if (code != 0 && !areaNames.containsKey(String.valueOf(code))) {
                throw new Fail("err.area.invalid", "所选地区不存在");
            }
        }
        call.user.putAll(changes);
        return null;
    }

    private Object userExt(Call call) {
        JSONObject ext = call.user.getJSONObject("userExt");
        if (ext == null) {
            ext = object("userId", call.user.getString("userId"));
            call.user.put("userExt", ext);
        }
        for (String key : EXT) {
            if (call.body.containsKey(key)) {
                ext.put(key, call.body.get(key));
            }
        }
        return null;
    }

    private Object uploadTicket(Call call) {
        String name = call.need("resName", "缺少文件名");
        if (call.body.getIntValue("resSize") <= 0) {
            throw new Fail("err.param.size", "文件大小不正确");
        }
        String key = "head/" + call.user.getString("userId") + "/" + System.currentTimeMillis()
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        return object("token", qiniu.token(key), "key", key, "resUrl", base + "/res/" + key);
    }

    // ---- content

    private void indexAreas(String parent, JSONArray areas) {
        JSONArray children = new JSONArray();
        for (JSONObject area : objects(areas)) {
            String id = area.getString("id");
            children.add(object("id", id, "name", area.getString("name")));
            areaNames.put(id, area.getString("name"));
            areaParents.put(id, parent);
            indexAreas(id, list(area.getJSONArray("children")));
        }
        areaChildren.put(parent, children);
    }

    /** The name of an area when it lies directly under the given parent (a district sent as the city code has none). */
    private String areaName(long code, String parent) {
        String id = String.valueOf(code);
        return parent != null && parent.equals(areaParents.get(id)) ? areaNames.get(id) : null;
    }

    private JSONObject album(int id) {
        for (JSONObject album : objects(seed.getJSONArray("albums"))) {
            if (album.getIntValue("id") == id) {
                return album;
            }
        }
        return null;
    }

    private Object albumInfo(Call call) {
        JSONObject album = album(call.arg(1));
        if (album == null) {
            throw new Fail("err.album.notexist", "图册不存在");
        }
        JSONArray rooms = list(album.getJSONArray("rooms"));
        for (JSONObject room : objects(rooms)) {
            room.put("materialList", list(room.getJSONArray("materialList")));
        }
        return rooms;
    }

    /** Albums of a style and a price range (0 = any); the 699 package (id -1) is not listed. */
    private Object albumList(Call call) {
        int style = call.arg(1), price = call.arg(2);
        JSONArray found = new JSONArray();
        for (JSONObject album : objects(seed.getJSONArray("albums"))) {
            if (album.getIntValue("id") > 0 && (style == 0 || style == album.getIntValue("styleId"))
                    && (price == 0 || price == album.getIntValue("priceId"))) {
                found.add(object("id", album.get("id"), "title", album.get("title"), "imgUrl", album.get("imgUrl")));
            }
        }
        return found;
    }

    private String budgetTitle(String kind, int id) {
        for (JSONObject item : objects(seed.getJSONObject("budget").getJSONArray(kind))) {
            if (item.getIntValue("id") == id) {
                return item.getString("title");
            }
        }
        return null;
    }

    // ---- bookings and orders

    private JSONObject newOrder(JSONObject user, String contact, String phone, String address) {
        String orderNo = "SW" + now("yyyyMMddHHmmss") + String.format("%03d", ++serial % 1000);
        JSONObject order = object("orderNo", orderNo, "userId", user.getString("userId"), "status", 1,
                "createTime", now("yyyy-MM-dd HH:mm:ss"), "contact", contact, "phone", phone, "address", address,
                "deposit", config.getDoubleValue("deposit"), "roomArea", 0, "signTotalPrice", 0, "totalPrice", 0, "comeFrom", 20);
        orders.put(orderNo, order);
        return order;
    }

    private static JSONObject created(JSONObject order) {
        return object("orderNo", order.get("orderNo"), "userId", order.get("userId"), "deposit", order.get("deposit"),
                "status", order.get("status"), "comeFrom", 20);
    }

    /** A booking without a session: the user is found by mobile (or made), the order waits for its deposit. */
    private Object booking(Call call) {
        String phone = phone(call.body, "mobile");
        String name = call.need("userName", "请输入您的姓名");
        String address = call.need("address", "请选择您的地址");
        JSONObject user = findUser(phone);
        if (user == null) {
            user = newUser(phone);
            user.put("realName", name);
        }
        JSONObject order = newOrder(user, name, phone, address);
        order.put("latitude", call.body.getDoubleValue("latitude"));
        order.put("longitude", call.body.getDoubleValue("longitude"));
        return created(order);
    }

    private Object addOrder(Call call) {
        String contact = call.need("contact", "请输入联系人");
        String phone = phone(call.body, "mobile");
        int albumId = call.body.getIntValue("albumId");
        JSONObject album = album(albumId);
        if (albumId != 0 && album == null) {
            throw new Fail("err.album.notexist", "图册不存在");
        }
        StringBuilder address = new StringBuilder();
        for (String part : String.valueOf(call.body.getString("areaDesc")).split(",")) {
            address.append(part.equals("null") ? "" : part);
        }
        JSONObject order = newOrder(call.user, contact, phone, address + call.body.getString("address"));
        order.put("areaDesc", call.body.getString("areaDesc"));
        order.put("roomNewOld", call.body.getString("roomNewOld"));
        order.put("albumId", albumId);
        if (album != null) {
            order.put("imgUrl", album.getString("imgUrl"));
            order.put("style", budgetTitle("styles", album.getIntValue("styleId")));
            order.put("budgetPrice", budgetTitle("prices", album.getIntValue("priceId")));
        }
        return created(order);
    }

    private JSONObject ownOrder(JSONObject user, String orderNo) {
        JSONObject order = orderNo == null ? null : orders.get(orderNo);
        if (order == null || !order.getString("userId").equals(user.getString("userId"))) {
            throw new Fail("err.order.notexist", "订单不存在");
        }
        return order;
    }

    /** An order's own fields (not its design, construct or progress), with its status text and date. */
    private JSONObject orderFields(JSONObject order) {
        JSONObject fields = new JSONObject(true);
        order.forEach((key, value) -> {
            if (!(value instanceof JSONObject || value instanceof JSONArray || key.equals("userId"))) {
                fields.put(key, value);
            }
        });
        fields.put("statusDesc", config.getJSONObject("statusDesc").getString(order.getString("status")));
        fields.put("createDate", order.getString("createTime").substring(0, 10));
        return fields;
    }

    /** The session user's orders, newest first, optionally of one status or number, a page at a time. */
    private Object orderList(Call call) {
        Integer status = call.body.getInteger("status");
        String orderNo = call.body.getString("orderNo");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (order.getString("userId").equals(call.user.getString("userId"))
                    && (status == null || status == order.getIntValue("status"))
                    && (orderNo == null || orderNo.equals(order.getString("orderNo")))) {
                mine.add(orderFields(order));
            }
        }
        mine.sort(Comparator.comparing((JSONObject order) -> order.getString("createTime") + order.getString("orderNo")).reversed());
        int size = Math.max(1, call.body.getIntValue("pageSize") == 0 ? 10 : call.body.getIntValue("pageSize"));
        int page = Math.max(1, call.body.getIntValue("pageNum"));
        int from = Math.min(mine.size(), (page - 1) * size);
        return object("list", new JSONArray(new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size)))),
                "pageNum", page, "totalPage", (mine.size() + size - 1) / size, "totalRecord", mine.size());
    }

    private Object orderInfo(Call call) {
        String orderNo = call.body.getString("orderNo");
        JSONObject order = ownOrder(call.user, orderNo != null ? orderNo : call.query.get("orderNo"));
        return object("orderInfo", orderFields(order), "design", order.get("design"), "construct", order.get("construct"),
                "tradFee", object("totalFee", money(order.getDoubleValue("signTotalPrice")), "depositFee", money(order.getDoubleValue("deposit"))));
    }

    /** The construction progress of an order, asked by its supervisor id ([] when that supervisor has none). */
    private Object progress(Call call) {
        JSONObject order = ownOrder(call.user, call.body.getString("orderNo"));
        JSONObject construct = order.getJSONObject("construct");
        if (construct == null || construct.getIntValue("superId") != call.body.getIntValue("id")) {
            return new JSONArray();
        }
        JSONArray steps = list(order.getJSONArray("progress"));
        for (JSONObject step : objects(steps)) {
            step.put("imgUrlList", list(step.getJSONArray("imgUrlList")));
        }
        return steps;
    }

    // ---- payment: a trade stays unpaid until the payment service's notice says it is paid

    /** Opens a trade for an order's deposit: WeChat prepay parameters (tradType 3) or Alipay order fields (2). */
    private Object pay(Call call) {
        String orderNo = call.body.getString("orderNo");
        JSONObject order = orderNo == null ? null : orders.get(orderNo);
        if (order == null || !order.getString("userId").equals(call.body.getString("userId"))) {
            throw new Fail("err.order.notexist", "订单不存在");
        }
        if (call.body.getIntValue("feeType") != 1) {
            throw new Fail("err.fee.type", "不支持的费用类型");
        }
        if (order.getIntValue("status") != 1) {
            throw new Fail("err.order.paid", "该订单的定金已支付");
        }
        int type = call.body.getIntValue("tradType");
        if (type != 2 && type != 3) {
            throw new Fail("err.trad.type", "不支持的支付方式");
        }
        String fee = money(order.getDoubleValue("deposit"));
        String tradNo = "T" + now("yyyyMMddHHmmss") + String.format("%03d", ++serial % 1000);
        trades.put(tradNo, object("tradNo", tradNo, "orderNo", orderNo, "userId", order.getString("userId"), "feeType", 1,
                "tradType", type, "fee", fee, "paid", false));
        if (type == 3) {
            JSONObject wechat = config.getJSONObject("wechat");
            // In this stub the prepay id is made from the time and random hex, unlike WeChat Pay,
            // where the prepay id comes back from the unified order request.
            String nonce = hex(16), time = String.valueOf(System.currentTimeMillis() / 1000), prepayId = "wx" + now("yyyyMMddHHmmss") + hex(8);
            String sign = md5("appid=" + wechat.getString("appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + wechat.getString("partnerId") + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + wechat.getString("apiKey"));
            return object("appId", wechat.getString("appId"), "partnerId", wechat.getString("partnerId"), "prePayId", prepayId,
                    "extFiled", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign.toUpperCase(Locale.ROOT),
                    "tradNo", tradNo, "desc", "装修定金", "priceDesc", fee);
        }
        JSONObject alipay = config.getJSONObject("alipay");
        String subject = "装修定金", body = "订单" + orderNo + "的定金";
        // In this stub the sign covers only partner, out_trade_no and total_fee with the key
        // appended, unlike Alipay's MD5 signing, which covers every request parameter sorted by
        // name.
        return object("out_trade_no", tradNo, "subject", subject, "body", body, "total_fee", fee, "notify_url", base + "/pay/notify",
                "sign", md5("partner=" + alipay.getString("partner") + "&out_trade_no=" + tradNo + "&total_fee=" + fee + alipay.getString("key")));
    }

    /** The payment service's notice (form: out_trade_no, trade_status, total_fee): marks the trade and the deposit paid. */
    private String payNotice(Map<String, String> notice) {
        // This stub never reads a sign from the notice, unlike Alipay, whose notifications carry
        // sign and sign_type fields that the receiver verifies before acting on trade_status.
        JSONObject trade = trades.get(notice.get("out_trade_no"));
        String status = notice.get("trade_status");
        if (trade == null || !("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))) {
            return "fail";
        }
        try {
            if (!trade.getString("fee").equals(money(Double.parseDouble(notice.get("total_fee"))))) {
                return "fail";
            }
        } catch (NumberFormatException | NullPointerException e) {
            return "fail";
        }
        trade.put("paid", true);
        JSONObject order = orders.get(trade.getString("orderNo"));
        if (order.getIntValue("status") == 1) {
            order.put("status", 2);
        }
        return "success";
    }

    private Object payResult(Call call) {
        String tradNo = call.body.getString("tradNo");
        JSONObject trade = tradNo == null ? null : trades.get(tradNo);
        if (trade == null || !trade.getString("userId").equals(call.body.getString("userId"))) {
            throw new Fail("err.trade.notexist", "交易不存在");
        }
        if (!trade.getBooleanValue("paid")) {
            throw new Fail("err.trade.unpaid", "支付尚未完成");
        }
        return object("tradNo", tradNo, "orderNo", trade.get("orderNo"), "paid", true);
    }

    // ---- feedback and upgrade

    private Object feedback(Call call) {
        feedback.add(object("userId", call.body.getString("userId"), "advice", call.need("advice", "请输入您的意见"),
                "appVersion", call.body.getString("appVersion"), "createTime", now("yyyy-MM-dd HH:mm:ss")));
        return null;
    }

    /** SUCCESS only when the app's versionNo is older than the server's version; forced below minVersionNo. */
    private Object upgrade(Call call) {
        JSONObject version = seed.getJSONObject("version");
        int versionNo = call.body.getIntValue("versionNo");
        if (versionNo >= version.getIntValue("versionNo")) {
            throw new Fail("NO_UPDATE", "已是最新版本");
        }
        return object("toVersion", version.get("toVersion"), "versionNo", version.get("versionNo"), "desc", version.get("desc"),
                "isForce", versionNo < version.getIntValue("minVersionNo") ? 1 : version.get("isForce"),
                "isCover", version.get("isCover"), "isFull", version.get("isFull"),
                "url", base + "/app/download/" + version.getString("apk"));
    }

    // ---- helpers

    private long minutes(String key) {
        return config.getLongValue(key) * 60_000L;
    }

    private static JSONObject object(Object... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    private static JSONArray list(JSONArray array) {
        return array == null ? new JSONArray() : array;
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> objects = new ArrayList<>();
        for (Object item : list(array)) {
            objects.add((JSONObject) item);
        }
        return objects;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
