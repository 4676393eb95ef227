/*
 * Sends blocking HTTP requests through the Apache client and returns the response body as a
 * String. postRequest sends the non-blank parameters as a UTF-8 form body, and getRequest
 * URL-encodes them into the query string. Both build a fresh client from the shared timeout
 * settings and route it through the system proxy. Failures come back as marker strings starting
 * with NETWORKERR rather than as exceptions, so callers must compare the result against those
 * strings before parsing it.
 */
package lorletro.pro.http;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import lorletro.pro.util.LogUtil;

public class HttpHelper {
    /**
     * Every client shares these: 5 s to connect and 10 s of socket silence before a read fails; a
     * read that stalls past 10 s lands in the generic catch, not the ConnectTimeoutException one.
     */
    private static HttpParams httpParams = null;
    static {
        httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);// 10000ms
    }

    public static String postRequest(String url, HashMap<String, String> params) {
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        // Routes through whatever the default ProxySelector picks, so a system proxy applies.
        httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        String strResult = "";
        ArrayList<BasicNameValuePair> formParams = new ArrayList<BasicNameValuePair>();

        HttpPost httppost = new HttpPost(url);
        LogUtil.log("request :" + url);
        if (null != params)
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Blank or whitespace-only keys and values are dropped: {a=1, b=" "} sends only
                // a=1.
                if (key == null || key.trim().length() == 0) {
                    continue;
                }
                if (value == null || value.trim().length() == 0) {
                    continue;
                }

                LogUtil.log(key + " : " + value);
                formParams.add(new BasicNameValuePair(key, value));
            }
        InputStream is = null;

        try {
            httppost.setEntity(new UrlEncodedFormEntity(formParams, "utf-8"));
            HttpResponse response = httpClient.execute(httppost);

            HttpEntity httpEntity = response.getEntity();
            is = httpEntity.getContent();

            // readStream closes the stream itself, so the close below runs on a stream that is
            // already closed.
            strResult = readStream(is);

        } catch (ConnectTimeoutException e) {
            Log.i("hello", "1");
            e.printStackTrace();
            // NETWORKERR1 marks a connect timeout, NETWORKERR2 any other failure including read
            // timeouts, and NETWORKERR3 a failed close.
            return "NETWORKERR1";
        } catch (Exception e) {
            e.printStackTrace();

            return "NETWORKERR2";
        }
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("hello", "3");
            return "NETWORKERR3";
        }
        httpClient.getConnectionManager().shutdown();
        LogUtil.log(strResult);
        return strResult;
    }

    public static String getRequest(String url, HashMap<String, String> params) {
        String result = null;
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        StringBuffer paramsBuffer = new StringBuffer(url);
        if (null != params) {
            // A '?' is added only when it is missing, so APIContants paths that already end with
            // '?' take parameters directly; if every parameter is blank, a lone '?' remains.
            if (url.indexOf('?') < 0) {
                paramsBuffer.append('?');
            }
            // HashMap iteration order does not follow insertion order, so the order of parameters
            // in the query is not fixed.
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (key == null || key.trim().length() == 0) {
                    continue;
                }
                if (value == null || value.trim().length() == 0) {
                    continue;
                }

                // Example: Login.ashx? with {user=a b} becomes Login.ashx?user=a%20b& before the
                // trailing '&' is trimmed.
                paramsBuffer.append(Uri.encode(key) + "=" + Uri.encode(value) + "&");
                LogUtil.log(key + " : " + value);
            }
            if (paramsBuffer.charAt(paramsBuffer.length() - 1) == '&') {
                // 去处最后一位的"&"
                paramsBuffer.deleteCharAt(paramsBuffer.length() - 1);
            }
        }
        LogUtil.log("request :" + paramsBuffer.toString());
        HttpGet httpget = new HttpGet(paramsBuffer.toString());
        try {
            HttpResponse response = httpClient.execute(httpget);

            HttpEntity entity = response.getEntity();

            // UTF-8 is used only when the response declares no charset of its own.
            result = EntityUtils.toString(entity, "UTF-8");

        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            return "NETWORKERR";
        } catch (Exception e) {
            e.printStackTrace();
            // Both catches return the same NETWORKERR string, so GET callers cannot tell a timeout
            // from any other failure.
            return "NETWORKERR";
        }

        httpClient.getConnectionManager().shutdown();
        LogUtil.log(result);
        return result;
    }

    /**
     * Adds '\n' after every line, so non-empty output always ends in a newline and '\r\n' endings
     * become '\n'; decoding uses the platform default charset, and an IOException returns whatever
     * was read so far.
     */
    public static String readStream(InputStream is) {
        InputStreamReader isr;
        String result = "";
        try {
            String line = "";
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                result += line + "\n";
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
