// Stands in for the Qiniu storage service that the app's avatar upload reaches through the served qiniu-android-sdk:
// upload tokens signed for the backend's tickets, the zone query (uc.qbox.me/v2/query), the form upload (POST / on
// the up host) and the SDK's upload statistics (uplog.qbox.me/log/3); stored files are served by the backend.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps uploaded files in an in-memory map keyed by upload key; only upload fills it and file
 * reads it. A token from token is accessKey, then an HMAC-SHA1 of the encoded policy under
 * secretKey, then the policy, with both encoded parts in URL-safe base64. upload checks those same
 * three fields, then the deadline, the scope and an optional crc32, before it stores anything.
 * handle routes the zone query, the form POST and the statistics path, and stamps every reply with
 * an X-Reqid header.
 */
final class Qiniu {
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final int BLOCK = 4 << 20;

    private final String accessKey, secretKey, bucket, upHost;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Qiniu(JSONObject config) {
        accessKey = config.getString("accessKey");
        secretKey = config.getString("secretKey");
        bucket = config.getString("bucket");
        upHost = config.getString("upHost");
    }

    /** An upload token for one key: accessKey:sign:policy, the policy naming bucket:key and a deadline an hour ahead. */
    String token(String key) {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", bucket + ":" + key);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + sign(encoded) + ":" + encoded;
    }

    /** The bytes stored under a key, or null. */
    byte[] file(String key) {
        return files.get(key);
    }

    Backend.Reply handle(String method, String path, Map<String, String> query, String contentType, byte[] body) {
        Backend.Reply reply;
        if (path.equals("/v2/query")) {
            reply = zone(query);
        } else if (path.equals("/") && method.equals("POST")) {
            reply = upload(contentType, body);
        } else if (path.startsWith("/log/")) {
            reply = Backend.Reply.json(200, new JSONObject()); // the SDK's upload statistics: taken and dropped
        } else {
            reply = error(404, "no such entry");
        }
        reply.headers.put("X-Reqid", Long.toHexString(System.nanoTime()));
        return reply;
    }

    /** The zone of a bucket: the SDK uploads to the hosts named under up. */
    private Backend.Reply zone(Map<String, String> query) {
        if (!accessKey.equals(query.get("ak")) || !bucket.equals(query.get("bucket"))) {
            return error(631, "no such bucket");
        }
        JSONObject none = new JSONObject();
        none.put("main", new JSONArray());
        JSONObject acc = new JSONObject();
        acc.put("main", List.of(upHost));
        JSONObject up = new JSONObject(true);
        up.put("acc", acc);
        up.put("src", none);
        up.put("old_acc", none);
        up.put("old_src", none);
        JSONObject zone = new JSONObject(true);
        zone.put("ttl", 86400);
        zone.put("up", up);
        return Backend.Reply.json(200, zone);
    }

    /** Form upload (multipart: token, key, crc32, file): checks the token and the checksum, then stores the bytes. */
    private Backend.Reply upload(String contentType, byte[] body) {
        Map<String, byte[]> parts = multipart(contentType, body);
        if (parts == null || parts.get("file") == null || parts.get("token") == null) {
            return error(400, "invalid multipart format");
        }
        String[] token = text(parts.get("token")).split(":");
        String key = parts.containsKey("key") ? text(parts.get("key")) : null;
        if (token.length != 3 || !token[0].equals(accessKey) || !token[1].equals(sign(token[2]))) {
            return error(401, "bad token");
        }
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8));
        if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            return error(401, "expired token");
        }
        // A missing key gives 403 here, whereas Qiniu names the file by its hash when a form
        // upload carries no key.
        if (key == null || !(bucket.equals(policy.getString("scope")) || (bucket + ":" + key).equals(policy.getString("scope")))) {
            return error(403, "key doesn't match with scope");
        }
        byte[] data = parts.get("file");
        CRC32 crc = new CRC32();
        crc.update(data);
        if (parts.containsKey("crc32") && !text(parts.get("crc32")).equals(String.valueOf(crc.getValue()))) {
            return error(406, "crc32 not match");
        }
        // Always overwrites any earlier bytes for the key, even under a bucket-only scope, where
        // Qiniu itself accepts only identical content and answers 614 otherwise.
        files.put(key, data);
        JSONObject ret = new JSONObject(true);
        ret.put("hash", etag(data));
        ret.put("key", key);
        return Backend.Reply.json(200, ret);
    }

    private static Backend.Reply error(int status, String message) {
        JSONObject error = new JSONObject();
        error.put("error", message);
        return Backend.Reply.json(status, error);
    }

    /** Splits a multipart/form-data body into its named parts. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int pos = find(body, Arrays.copyOfRange(next, 2, next.length), 0);
        while (pos >= 0) {
            int start = pos + next.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return parts;
            }
            int headEnd = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headEnd < 0 ? -1 : find(body, next, headEnd + 4);
            if (end < 0) {
                return null;
            }
            Matcher name = PART_NAME.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, end));
            }
            pos = end + 2;
        }
        return null;
    }

    private static int find(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8).trim();
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's file hash: SHA-1 of the file (one 4 MB block) or of the blocks' SHA-1s, prefixed and URL-safe base64. */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            if (data.length <= BLOCK) {
                return base64(prefixed((byte) 0x16, sha1.digest(data)));
            }
            ByteArrayOutputStream blocks = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += BLOCK) {
                blocks.writeBytes(sha1.digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + BLOCK))));
            }
            return base64(prefixed((byte) 0x96, sha1.digest(blocks.toByteArray())));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] prefixed(byte first, byte[] rest) {
        byte[] all = new byte[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }
}
