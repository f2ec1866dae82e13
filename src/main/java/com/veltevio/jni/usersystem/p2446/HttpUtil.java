/*
 * Performs a login check as an HTTP GET, meant to run off the caller's thread as a Runnable. The
 * four login values captured by the constructor become URL-encoded query parameters, and any
 * failure is only logged.
 */
package com.veltevio.jni.usersystem.p2446;

import android.os.Bundle;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpUtil implements Runnable {
    Bundle localBundle = new Bundle();
    private String userId;
    private String channel;
    private String token;
    private String productCode;

    public HttpUtil(String _userId, String _channel, String _token,
                    String _productCode) {
        userId = _userId;
        channel = _channel;
        token = _token;
        productCode =_productCode;
    }

    public void run() {
        checkLogin();

    }

    private void checkLogin() {
        try {
            HttpClient getClient = new DefaultHttpClient();
            // The base address can be replaced through the checklogin.url system property; each
            // value goes through encode so characters such as & or spaces in a token cannot split
            // the query string.
            String uri = System.getProperty("checklogin.url", "http://gameproxy.xinmei365.com/game_agent/checkLogin") + "?productCode="+encode(productCode) +"&token="+encode(token)+"&channel="+encode(channel)+"&userId="+encode(userId);

            HttpGet request = new HttpGet(uri);
            HttpResponse response = getClient.execute(request);
            response.getStatusLine().getStatusCode();
        } catch (Exception e) {
            Log.d("TAG","exception: "+e.getMessage());
            e.printStackTrace();
        }

    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // String.valueOf turns a null field into the text "null" before encoding, so a missing
        // value is sent as that word instead of failing.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

}
