/*
 * Stand-in for the horoscope web service that StarFragment calls (POST .../872-1), which can't be
 * had here. It listens on 127.0.0.1 (a free port) and answers the JSON envelope that DateBean reads:
 * showapi_res_code 0 and showapi_res_body with day, plus tomorrow, week, month and year each only
 * when its need* parameter is "1". Every value is computed from the request's star and the date.
 */
package stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HoroscopeService {
    private static final String[] CODES = {"baiyang", "jiniu", "shuangzi", "juxie", "shizi", "chunv", "tiancheng",
            "tianxie", "sheshou", "mojie", "shuiping", "shuangyu"};
    private static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
            "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色"};
    private static final String[] DIRECTIONS = {"正东", "正南", "正西", "正北", "东南", "东北", "西南", "西北"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] PHRASES = {"顺风顺水", "稳中有进", "宜静不宜动", "贵人相助", "小有波折", "先难后易"};
    private static final String[] DAY = {"summary_star", "love_star", "money_star", "work_star", "grxz", "lucky_num",
            "lucky_time", "lucky_direction", "lucky_color", "general_txt", "day_notice", "love_txt", "work_txt", "money_txt"};

    private final HttpServer server;
    /** the star of the last request and the showapi_res_body answered to it */
    public volatile String lastStar;
    public volatile JSONObject lastBody;

    public HoroscopeService() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/872-1", this::handle);
        server.start();
    }

    /** scheme, host and port, for the showapi.base setting */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String star = form.get("star");
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        JSONObject body = new JSONObject();
        body.put("ret_code", 0);
        body.put("star", star);
        body.put("day", block(star, today.toString(), DAY));
        if ("1".equals(form.get("needTomorrow"))) {
            body.put("tomorrow", block(star, today.plusDays(1).toString(), DAY));
        }
        if ("1".equals(form.get("needWeek"))) {
            body.put("week", block(star, monday + "至" + monday.plusDays(6), "summary_star", "love_star",
                    "money_star", "work_star", "grxz", "xrxz", "lucky_num", "lucky_color", "lucky_direction", "lucky_day",
                    "week_notice", "general_txt", "love_txt", "work_txt", "money_txt", "health_txt"));
        }
        if ("1".equals(form.get("needMonth"))) {
            body.put("month", block(star, today.getYear() + "年" + today.getMonthValue() + "月", "summary_star",
                    "love_star", "money_star", "work_star", "yfxz", "grxz", "xrxz", "general_txt", "love_txt", "work_txt", "money_txt"));
        }
        if ("1".equals(form.get("needYear"))) {
            body.put("year", block(star, today.getYear() + "年", "general_index", "love_index", "money_index",
                    "work_index", "oneword", "general_txt", "love_txt", "work_txt", "money_txt", "health_txt"));
        }
        lastStar = star;
        lastBody = body;
        JSONObject envelope = new JSONObject();
        envelope.put("showapi_res_code", 0);
        envelope.put("showapi_res_error", "");
        envelope.put("showapi_res_body", body);
        byte[] answer = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** one period's values, each computed from the star, the period and the key */
    private static JSONObject block(String star, String period, String... keys) {
        int sign = Arrays.asList(CODES).indexOf(star);
        String name = sign < 0 ? star : NAMES[sign];
        JSONObject block = new JSONObject();
        for (String key : keys) {
            int pick = Math.floorMod((star + "|" + period + "|" + key).hashCode(), 1000);
            Object value;
            if (key.endsWith("_star")) {
                value = pick % 5 + 1;
            } else if (key.endsWith("_index")) {
                value = (40 + pick % 60) + "%";
            } else if (key.endsWith("xz")) {
                value = NAMES[pick % NAMES.length];
            } else if (key.equals("lucky_num")) {
                value = String.valueOf(pick % 10);
            } else if (key.equals("lucky_color")) {
                value = COLORS[pick % COLORS.length];
            } else if (key.equals("lucky_direction")) {
                value = DIRECTIONS[pick % DIRECTIONS.length];
            } else if (key.equals("lucky_time")) {
                value = String.format("%02d:00-%02d:00", 7 + pick % 12, 9 + pick % 12);
            } else if (key.equals("lucky_day")) {
                value = WEEKDAYS[pick % WEEKDAYS.length];
            } else {
                value = name + " " + period + " " + key + "：" + PHRASES[pick % PHRASES.length];
            }
            block.put(key, value);
        }
        return block;
    }
}
