/*
 * Writes one verbose log entry, tagged YDNet, describing a request and its result; print does all
 * the work and can be called again.
 */
package ricky.oknet.ydnet;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velmelin.http.net.NetRequestData;

import ricky.oknet.OkHttpUtils;

/**
 * 打印一次请求（地址、方法、参数）和它的结果
 */
public class ABNetPrintLog {
    private final OkHttpUtils okHttpUtils;
    private final NetRequestData data;
    private final String result;

    public ABNetPrintLog(OkHttpUtils okHttpUtils, NetRequestData data, ABNetInfo netInfo) {
        // String.valueOf turns a null netInfo into the text null, so the entry is still written.
        this(okHttpUtils, data, String.valueOf(netInfo));
    }

    public ABNetPrintLog(OkHttpUtils okHttpUtils, NetRequestData data, String result) {
        this.okHttpUtils = okHttpUtils;
        this.data = data;
        this.result = result;
    }

    public void print() {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            // With a null okHttpUtils the path is logged without a base URL. The JSON body is
            // logged when present, otherwise the text parameters as JSON, or nothing; file and
            // byte parameters are never logged.
            sb.append("url：").append(okHttpUtils == null ? "" : okHttpUtils.getBaseUrl()).append(data.url)
                    .append("\nmethod：").append(data.methodName)
                    .append("\nparams：").append(data.body != null ? data.body : data.params == null ? "" : JSON.toJSONString(data.params.urlParamsMap));
        }
        sb.append("\nresult：").append(result);
        Log.v("YDNet", sb.toString());
    }
}
