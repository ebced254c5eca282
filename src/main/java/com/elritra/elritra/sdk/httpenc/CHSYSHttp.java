/*
 * Sends blocking HTTP GET and POST requests and checks a JSON status field in the reply. httpGet
 * and httpPost both turn a parameter map into a URL-encoded string with map2Url, open their own
 * HttpURLConnection, and read the whole response body into one string. Each returns null if any
 * exception occurs and disconnects its connection before returning. getState then parses such a
 * body and reports whether its "state" field is "0". No state is shared between calls.
 */
package com.elritra.elritra.sdk.httpenc;

import android.os.StrictMode;
import android.text.TextUtils;

import com.elritra.elritra.sdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class CHSYSHttp {


    /***************************************************     http 请求    ******************************************************/


    /**
     * get请求
     */
    public static String httpGet(String urlAll, Map<String, String> paramToMap) {
        // The result is the response body with line breaks removed, or null on any failure, so
        // callers must check for null.
        BufferedReader bufferedReader = null;
        String result = null;
        String urlString = "";
        HttpURLConnection connection = null;
        InputStreamReader in = null;
        // With a null or empty map, urlString stays "" and the URL still ends in "?".
        if (paramToMap != null) {
            urlString = map2Url(paramToMap);
        }
        LogUtils.getInstance().setTestString(1, "httpGet get请求地址：" + urlAll);
        urlAll = urlAll + "?" + urlString;
        try {
            // permitAll replaces the calling thread's StrictMode policy so that network I/O on the
            // main thread does not throw; the relaxed policy stays in force on that thread after
            // this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // 创建远程url连接对象
            URL url = new URL(urlAll);
            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：HttpURLConnection" + urlAll);
            // 通过远程url连接对象打开一个连接，强转成httpURLConnection类
            connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(6000);
            // The first getResponseCode call connects and sends the request under the 6000 ms
            // connect timeout; the second call on the next line reuses the cached status.
            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：getResponseCode:" + connection.getResponseCode());
            // On any status other than 200, the request is sent again once on a fresh connection
            // with a 5000 ms timeout. The retry's status is not tested, so an error status there
            // makes getInputStream throw, and the catch below leaves result null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.getInstance().setTestString(4, "httpGet 请求URL超时:");
                connection.disconnect();
                url = new URL(urlAll);
                LogUtils.getInstance().setTestString(1, "httpGet get请求地址：HttpURLConnection" + urlAll);
                // 通过远程url连接对象打开一个连接，强转成httpURLConnection类
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
            }

            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：InputStreamReader");
            in = new InputStreamReader(connection.getInputStream());
            // 通过连接对象获取一个输入流，向远程读取
            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：bufferedReader");
            bufferedReader = new BufferedReader(in);
            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：strBuffer");
            StringBuffer strBuffer = new StringBuffer();
            String line;
            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：line" + urlAll);
            // 循环读取流
            while ((line = bufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }
            LogUtils.getInstance().setTestString(1, "httpGet get请求地址：" + urlAll);
            result = strBuffer.toString();
            LogUtils.getInstance().setTestString(1, "httpGet get 请求result：" + result);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().setTestString(4, "httpGet get 请求result：" + result);
            LogUtils.getInstance().e("httpGet 请求：error info:" + e.getMessage());

        } finally {
            if (connection != null) {
                try {
                    // The status is read before disconnect; an IOException here is only printed.
                    LogUtils.getInstance().setTestString(1, "httpGet get请求返回操作码：" + connection.getResponseCode());

                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.disconnect();
            }
            // Closing the InputStreamReader also closes the BufferedReader's source, so the
            // BufferedReader is not closed separately.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    /**
     * post请求
     */
    public static String httpPost(String urlAll, Map<String, String> paramToMap) {
        // Returns the response body or null on failure. Only the connect phase is bounded, at 7000
        // ms; no read timeout is set.
        InputStreamReader in = null;
        HttpURLConnection connection = null;
        BufferedReader bufferedReader = null;
        String result = null;
        String urlString = "";
        if (paramToMap != null) {
            urlString = map2Url(paramToMap);
        }
        try {

            LogUtils.getInstance().i("-https-");
            LogUtils.getInstance().setTestString(1, "httpPost post请求：" + urlAll);
            LogUtils.getInstance().setTestString(1, "httpPost post请求：" + paramToMap);

            URL url = new URL(urlAll);
            // Both branches are used only through the HttpURLConnection type, and no
            // HTTPS-specific settings are applied.
            if (url.getProtocol().toUpperCase().equals("HTTPS")) {
                connection = (HttpsURLConnection) url.openConnection();
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            // 实例化httpURLConnection
            /**************************************** 设置post请求 建链前设置  *******************************************************/
            connection.setDoInput(true);
            // setDoOutput and every request property must be set before getOutputStream, because
            // opening the output stream connects.
            connection.setDoOutput(true);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Charset", "utf-8");
            connection.setUseCaches(false);
            connection.setConnectTimeout(7000);
            /**************************************** 设置请求body 写入数据  *******************************************************/
            DataOutputStream dop = new DataOutputStream(connection.getOutputStream());
            // writeBytes keeps only the low byte of each char; this holds for the body only
            // because map2Url URL-encodes values to ASCII. Keys are not encoded.
            dop.writeBytes(urlString);
            dop.flush();
            // Closing the body stream ends the request body before the response is read.
            dop.close();
            // A status other than 200 makes getInputStream below throw, and the catch leaves
            // result null.
            LogUtils.getInstance().setTestString(1, urlAll + " connection=>" + connection.getResponseCode());
            /**************************************** 创建读取流数据  *******************************************************/
            in = new InputStreamReader(connection.getInputStream());
            bufferedReader = new BufferedReader(in);
            StringBuffer strBuffer = new StringBuffer();
            String line;
            // 循环读取流
            while ((line = bufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }
            result = strBuffer.toString();
            LogUtils.getInstance().setTestString(1, "YHhttpPost post请求result：" + result);
        } catch (Exception e) {
            LogUtils.getInstance().setTestString(4, "YHhttpPost post请求result：" + e.getMessage());
            LogUtils.getInstance().e("YHhttpPost 请求：error info:" + e.getMessage());
        } finally {
            if (connection != null) {
                try {
                    LogUtils.getInstance().setTestString(1, "YHhttpPost post请求返回操作码：" + connection.getResponseCode());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }


    /**
     * Returns true only when "state", read as a string, is "0"; a numeric 0 also matches because
     * optString converts it. A null json or a missing field gives false, and malformed JSON throws
     * JSONException to the caller.
     */
    public static boolean getState(String json) throws JSONException {
        boolean flagVerify = false;
        if (json != null) {
            JSONObject jsonObject = new JSONObject(json);
            if ("0".equals(jsonObject.optString("state"))) {
                LogUtils.getInstance().setTestString(3, "success");
                LogUtils.getInstance().d("success");
                flagVerify = true;
            } else {
                LogUtils.getInstance().setTestString(4, "Request is suc");
                LogUtils.getInstance().e("Request IS ERROR");
                flagVerify = false;
            }
        }
        return flagVerify;
    }


    /**
     * 拼接参数
     */
    public static String map2Url(Map<String, String> paramToMap) {
        // A null or empty map gives "", which is sent as an empty query or body.
        if (null == paramToMap || paramToMap.isEmpty()) {
            return "";
        }
        StringBuffer url = new StringBuffer();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : paramToMap.entrySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                url.append("&");
            }
            // Keys are appended raw, and values are UTF-8 URL-encoded with spaces as "+"; an empty
            // or null value leaves "key=". Example: {name="a b", id=""} gives "name=a+b&id=", with
            // the order set by the map's iteration order.
            url.append(entry.getKey()).append("=");
            String value = entry.getValue();
            if(!TextUtils.isEmpty(value)){
                try {
                    url.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return url.toString();
    }
}
