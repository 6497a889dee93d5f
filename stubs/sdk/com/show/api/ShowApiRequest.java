/*
 * Stand-in for the horoscope service's Java SDK class ShowApiRequest, which no registry serves.
 * It does what StarFragment asks of it: a real HTTP POST of the form parameters (appid and secret
 * among them) to the given URL, answering the response body as a String.
 * The system property showapi.base (e.g. http://127.0.0.1:8080) replaces the URL's scheme, host
 * and port, so that runs and tests reach the stand-in service on this machine.
 */
package com.show.api;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShowApiRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public ShowApiRequest(String url, String appid, String secret) {
        String base = System.getProperty("showapi.base");
        this.url = base == null ? url : base + url.replaceFirst("^[a-z]+://[^/]*", "");
        addTextPara("appid", appid);
        addTextPara("secret", secret);
    }

    public ShowApiRequest addTextPara(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * @return the answer's body, or, when the request fails, an answer with showapi_res_code -1
     */
    public String post() {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            JSONObject error = new JSONObject();
            error.put("showapi_res_code", -1);
            error.put("showapi_res_error", e.toString());
            return error.toJSONString();
        }
    }
}
