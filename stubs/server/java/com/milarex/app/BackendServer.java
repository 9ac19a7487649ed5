// Stand-in for the app's back end (the five API hosts and their nine POST endpoints), which is not
// reachable here: one small HTTPS server on 127.0.0.1:443 answering from backend-data.json with the
// envelope ResponseCallback reads: {"code":1,"message":"ok","data":...}, any other code with a message
// for bad or missing parameters or an unknown goods id. Paging by pageNum/pageSize, keyword matching,
// sorting by otype. The hosts file and trust store made by build/certs.sh point the app's URLs here;
// its key store is named by -Dbackend.keyStore (password "changeit"); -Dbackend.open overrides the
// open API's answer ("0" or "1") read from the data file.
package com.milarex.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    static final String PASSWORD = "changeit";
    // Field names of the goods in the data file (the detail's names) as each list shape names them.
    static final String TAOKE = "goods_id=goodsId title dtitle original_price=originalPrice actual_price=actualPrice "
            + "shopName discounts month_sales=monthSales main_pic=mainPic shop_type=shopType coupon_price=couponPrice "
            + "coupon_conditions=couponConditions desc";
    static final String SAME = "tao_id=goodsId tao_title=title title=dtitle size=originalPrice quanhou_jiage=actualPrice "
            + "volume=monthSales pict_url=mainPic shop_title=shopName user_type=shopType creditLevel=shopLevel "
            + "coupon_info_money=couponPrice coupon_info=couponConditions coupon_info_link=couponLink "
            + "coupon_total_count=couponTotalNum coupon_start_time=couponStartTime "
            + "coupon_end_time=couponEndTime jianjie=desc pinpai_name=brandName provcity item_url=materialUrl "
            + "score1=dsrScore score2=shipScore score3=serviceScore small_images=mainPic";
    static final String CONVERT = "num_iid=goodsId title pict_url=mainPic coupon_click_url=couponLink item_url=materialUrl "
            + "zk_final_price=actualPrice reserve_price=originalPrice coupon_info=couponConditions "
            + "coupon_start_time=couponStartTime coupon_end_time=couponEndTime nick=shopName volume=monthSales";

    private static JSONObject data;

    private BackendServer() {
    }

    /** Starts the server once per JVM (a system property marks it, as test sandboxes load this class anew). */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("backend.server.started") != null) return;
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
                data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream ksIn = new FileInputStream(System.getProperty("backend.keyStore", "target/certs/server.p12"))) {
                    ks.load(ksIn, PASSWORD.toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD.toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", BackendServer::handle);
                // Started from a daemon thread so its dispatcher thread is a daemon too and never holds the JVM.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (Exception e) {
                throw new IllegalStateException("back-end stand-in did not start", e);
            }
            System.setProperty("backend.server.started", "true");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("back-end stand-in listening on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        JSONObject reply = new JSONObject(true);
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                throw new IllegalArgumentException("POST only");
            }
            Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object answer = answer(path, p);
            if (answer == null) {
                status = 404;
                throw new IllegalArgumentException("no such endpoint: " + path);
            }
            reply.put("code", 1);
            reply.put("message", "ok");
            reply.put("data", answer);
        } catch (RuntimeException e) {
            reply.put("code", status == 200 ? 0 : status);
            reply.put("message", e.getMessage());
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data for one endpoint, or null for an unknown path; bad parameters throw IllegalArgumentException. */
    static Object answer(String path, Map<String, String> p) {
        if (!path.equals("/api/v2/app/hsg/d/open")) need(p, "uuid");
        switch (path) {
            case "/api/v2/app/hsg/d/open":
                need(p, "appid");
                need(p, "utoken");
                need(p, "token");
                return System.getProperty("backend.open", data.getString("open"));
            case "/cat/api/v1/helps/new/data":
                need(p, "token");
                return page(data.getJSONArray("news"), p, 15);
            case "/cat/api/v1/mall/goods/hotword":
                need(p, "token");
                return page(data.getJSONArray("hotWords"), p, 15);
            case "/cat/api/v1/mall/goods/searchword": {
                need(p, "token");
                String kw = need(p, "kw").toLowerCase();
                Set<String> words = new LinkedHashSet<>();
                for (Object w : data.getJSONArray("hotWords")) {
                    if (w.toString().toLowerCase().contains(kw)) words.add(w.toString());
                }
                for (JSONObject g : goods()) {
                    if (matches(g, kw)) words.add(g.getString("dtitle"));
                }
                JSONArray out = new JSONArray();
                for (String w : words) {
                    if (out.size() < 10) out.add(new JSONObject().fluentPut("kw", w));
                }
                return out;
            }
            case "/cat/api/v1/mall/goods/search": {
                need(p, "token");
                String sword = need(p, "sword").toLowerCase();
                int otype = number(p, "otype", 2);
                if (otype < 1 || otype > 4) throw new IllegalArgumentException("bad parameter: otype");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject g : goods()) {
                    if (matches(g, sword)) found.add(g);
                }
                // otype 1/2: month sales up/down; 3/4: price up/down.
                Comparator<JSONObject> by = Comparator.comparingDouble(
                        g -> g.getDoubleValue(otype <= 2 ? "monthSales" : "actualPrice"));
                found.sort(otype % 2 == 1 ? by : by.reversed());
                JSONArray list = new JSONArray();
                for (Object g : page(new JSONArray(new ArrayList<>(found)), p, 30)) list.add(shape((JSONObject) g, TAOKE));
                return new JSONObject(true).fluentPut("list", list).fluentPut("total", found.size());
            }
            case "/cat/api/v1/mall/goods/detail": {
                need(p, "token");
                JSONObject g = (JSONObject) goodsById(need(p, "sid")).clone();
                JSONArray videos = new JSONArray();
                for (JSONObject v : videos(g.getString("goodsId"))) videos.add(v);
                g.put("douYinData", videos);
                return new JSONObject(true).fluentPut("code", 1).fluentPut("message", "ok").fluentPut("data", g);
            }
            case "/cat/api/v1/mall/goods/temp/convert": {
                need(p, "token");
                JSONObject g = goodsById(need(p, "sid"));
                return new JSONObject(true).fluentPut("code", 1).fluentPut("message", "ok").fluentPut("data", shape(g, CONVERT));
            }
            case "/cat/api/v1/mall/goods/like/shops": {
                need(p, "token");
                // Other goods, those of the same category as sid (when sent) first.
                String sid = p.getOrDefault("sid", "");
                String cat = sid.isEmpty() ? "" : goodsById(sid).getString("category");
                List<JSONObject> like = new ArrayList<>();
                for (JSONObject g : goods()) {
                    if (!g.getString("goodsId").equals(sid)) like.add(g);
                }
                like.sort(Comparator.comparing(g -> !g.getString("category").equals(cat)));
                JSONArray out = new JSONArray();
                for (Object g : page(new JSONArray(new ArrayList<>(like)), p, 30)) {
                    JSONObject same = shape((JSONObject) g, SAME);
                    // The coupons left: the total less those received.
                    same.put("coupon_remain_count", ((JSONObject) g).getIntValue("couponTotalNum") - ((JSONObject) g).getIntValue("couponReceiveNum"));
                    out.add(same);
                }
                return out;
            }
            case "/cat/api/v1/mall/goods/hdk/duoyin/items": {
                need(p, "token");
                // The videos of itemId (all videos when it is empty), four to a page unless pageSize says otherwise.
                return page(new JSONArray(new ArrayList<>(videos(p.getOrDefault("itemId", "")))), p, 4);
            }
            default:
                return null;
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) throw new IllegalArgumentException("missing parameter: " + name);
        return v.trim();
    }

    static int number(Map<String, String> p, String name, int absent) {
        if (!p.containsKey(name)) return absent;
        try {
            return Integer.parseInt(p.get(name).trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad parameter: " + name);
        }
    }

    /** Page pageNum (from 1) of pageSize items; past the end an empty page. */
    static JSONArray page(JSONArray all, Map<String, String> p, int defaultSize) {
        int num = number(p, "pageNum", 1), size = number(p, "pageSize", defaultSize);
        if (num < 1) throw new IllegalArgumentException("bad parameter: pageNum");
        if (size < 1 || size > 100) throw new IllegalArgumentException("bad parameter: pageSize");
        int from = Math.min((num - 1) * size, all.size());
        return new JSONArray(all.subList(from, Math.min(from + size, all.size())));
    }

    static List<JSONObject> goods() {
        return data.getJSONArray("goods").toJavaList(JSONObject.class);
    }

    static JSONObject goodsById(String id) {
        for (JSONObject g : goods()) {
            if (g.getString("goodsId").equals(id)) return g;
        }
        throw new IllegalArgumentException("no goods with id " + id);
    }

    static List<JSONObject> videos(String itemId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : data.getJSONArray("videos").toJavaList(JSONObject.class)) {
            if (itemId.isEmpty() || v.getString("itemid").equals(itemId)) out.add(v);
        }
        return out;
    }

    /** Every whitespace-separated word of the keyword is in the title, short title, brand or shop name. */
    static boolean matches(JSONObject g, String keyword) {
        String text = (g.getString("title") + " " + g.getString("dtitle") + " " + g.getString("brandName") + " "
                + g.getString("shopName")).toLowerCase();
        for (String word : keyword.split("\\s+")) {
            if (!text.contains(word)) return false;
        }
        return true;
    }

    /** The goods under the names a spec such as "goods_id=goodsId title" gives. */
    static JSONObject shape(JSONObject g, String spec) {
        JSONObject out = new JSONObject(true);
        for (String field : spec.split(" ")) {
            String[] names = field.split("=");
            out.put(names[0], g.get(names[names.length - 1]));
        }
        return out;
    }
}
