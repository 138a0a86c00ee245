/*
 * Checked exception that keeps the server's code and message apart; the message joins them, so
 * code 5 with msg bad reads 5 bad.
 */
package ricky.oknet.ydnet;

/**
 * 回复的code不是OK：带着服务器给的code和msg走失败的路线
 */
public class ABNetUnkownException extends Exception {
    private final int errorCode;
    private final String errorMsg;

    public ABNetUnkownException(int errorCode, String errorMsg) {
        super(errorCode + " " + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
