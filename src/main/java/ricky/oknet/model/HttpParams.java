/*
 * Three maps keyed by parameter name; putting the same name again replaces the earlier value only
 * within that map, so one name can appear both as text and as a file. BaseRequest sends
 * urlParamsMap as the query for GET and switches to multipart only when a file or byte entry
 * exists.
 */
package ricky.oknet.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * 请求参数：文本参数按放入的顺序保存，文件和字节（图片）参数另存，发送时成为multipart的部分
 */
public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, byte[]> bytesParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void put(String key, byte[] bytes) {
        bytesParamsMap.put(key, bytes);
    }
}
