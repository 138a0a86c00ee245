/*
 * Turns any failure into a JSON-serialized ABNetInfo and passes it to the handler as
 * Cons.Error.UnKnow, which is the string ABNetCallBack.onSimpleError parses back. JSON parse
 * errors get the JSONPARSE_FAIL code. ABNetUnkownException keeps the server's own code and
 * message. Anything else gets YD_UNKOWN_ERROR.
 */
package ricky.oknet.ydnet;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velmelin.baselib.event.ABNET_STATUS;

import ricky.oknet.exception.ExceptionParser;
import ricky.oknet.exception.UnknowExceptionParser;
import ricky.oknet.utils.Cons;

/**
 * Description: 自定义异常解析类
 */
public class ABNetExceptionParser extends UnknowExceptionParser {
	private static final String TAG = ABNetExceptionParser.class.getSimpleName();
	@Override
	protected boolean handler(@NonNull Throwable t, @NonNull ExceptionParser.IHandler handler) {

		Log.v("YDNet", TAG + "errorMsg：" + t.toString());
		// isAssignableFrom also catches subclasses of the fastjson JSONException.
		if (JSONException.class.isAssignableFrom(t.getClass())){
			ABNetInfo netInfo = new ABNetInfo();
			netInfo.setCode(ABNET_STATUS.JSONPARSE_FAIL.getValue());
			netInfo.setMsg("JSONPARSE_FAIL");
			handler.onHandler(Cons.Error.UnKnow, JSON.toJSONString(netInfo));
		}else if(ABNetUnkownException.class.isAssignableFrom(t.getClass())){
			int errorCode = ((ABNetUnkownException) t).getErrorCode();
			String errorMsg = ((ABNetUnkownException) t).getErrorMsg();

			ABNetInfo netInfo = new ABNetInfo();
			netInfo.setCode(errorCode);
			netInfo.setMsg(errorMsg);
			handler.onHandler(Cons.Error.UnKnow, JSON.toJSONString(netInfo));
		}else{
			String errorMsg;
			// The exception message is used when present. Otherwise the simple class name, such as
			// "SocketTimeoutException", becomes the message.
			if (!TextUtils.isEmpty(t.getMessage())) {
				errorMsg = t.getMessage();
			} else {
				errorMsg = t.getClass().getSimpleName();
			}
			ABNetInfo netInfo = new ABNetInfo();
			netInfo.setCode(ABNET_STATUS.YD_UNKOWN_ERROR.getValue());
			netInfo.setMsg(errorMsg);
			handler.onHandler(Cons.Error.UnKnow, JSON.toJSONString(netInfo));
		}
		// Returns true in every branch, so every throwable is treated as handled here.
		return true;
	}
}
