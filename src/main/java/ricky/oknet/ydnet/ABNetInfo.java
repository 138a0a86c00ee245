/*
 * Holds the server response fields code, msg, data, timestamp and authtoken. JSON is parsed into
 * this object, and failures are also built as this object and sent on as JSON. data stays a JSON
 * string until ABNetCallBack.onResponse deserializes it into types[0].
 */
package ricky.oknet.ydnet;

public class ABNetInfo{
    private int code;
    private String msg;
    private String data;
    /**
     * Not read from the server. It is set after parsing to the JSON text the object came from.
     */
    private String orignJson;//原始json
    /**
     * Passed into the success event by ABNetCallBack.onResponse.
     */
    private long timestamp;
    /**
     * When non-empty, it is handed to the context's refreshToken.
     */
    private String authtoken;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrignJson() {
        return orignJson;
    }

    public void setOrignJson(String orignJson) {
        this.orignJson = orignJson;
    }

    /**
     * The output leaves out timestamp and authtoken.
     */
    @Override
    public String toString() {
        return "NetInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", mOrignJson='" + orignJson + '\'' +
                '}';
    }
}
