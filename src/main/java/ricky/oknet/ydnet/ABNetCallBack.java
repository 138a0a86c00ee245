/*
 * Turns response bodies into ABNetInfo objects and reports the outcome to an OnABNetEventListener.
 * parseNetworkResponse reads the body and picks an envelope format from the request model. It
 * stores the parsed ABNetInfo in a field, applies any returned auth token, and throws
 * ABNetUnkownException for a non-OK code. The constructor registers ABNetExceptionParser, which
 * encodes failures as ABNetInfo JSON tagged Cons.Error.UnKnow, the only form onSimpleError
 * decodes. onResponse reuses the stored netInfo, deserializes its data into types[0], and fires a
 * success event. onSimpleError maps the error code to an ABNET_STATUS, fires a fail event, and may
 * show a toast. setRequest must be called before parsing, because parseNetworkResponse reads the
 * request model through netRequest.
 */
package ricky.oknet.ydnet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.INetView;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.ABNetEventBuilder;
import com.velmelin.http.IRefreshLoginInfo;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.StringCallback;
import ricky.oknet.utils.Cons;

/**
 * 针对直客网络请求接口的消息返回处理
 */
public class ABNetCallBack extends StringCallback {
    /**
     * Used for token refresh when it implements IRefreshLoginInfo, for building events, and for
     * error toasts. When it is null, both the refresh and the toast are skipped.
     */
    protected Context context;
    /**
     * Only types[0] is read, as the target type for the data field.
     */
    protected Type[] types;
    protected NetRequest netRequest;
    protected OnABNetEventListener onABNetEventListener;
    protected INetView iNetView;
    /**
     * The field shares its name with its class. It holds the outer envelope used by the NetCar and
     * RentCar models.
     */
    protected ABResponse ABResponse;
    /**
     * Written by parseNetworkResponse and read by onResponse. When it is already set, onResponse
     * does not parse orignJson again.
     */
    protected ABNetInfo netInfo;

    public void setTypes(Type[] types) {
        this.types = types;
    }

    public void setiNetView(INetView iNetView) {
        this.iNetView = iNetView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ABNetCallBack(Context context, OkHttpUtils okHttpUtils, INetView iNetView, OnABNetEventListener onABNetEventListener) {
        super(okHttpUtils);
        this.context = context;
        this.onABNetEventListener = onABNetEventListener;
        this.iNetView = iNetView;
        // Failures are routed through this parser, so onSimpleError receives a JSON ABNetInfo
        // string instead of a raw exception message.
        addExceptionParser(new ABNetExceptionParser());
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String orignJson = null;
        String jsonStr = response.body().string();
        Log.v("YDNet", "response：" + jsonStr);
        // An empty body skips all parsing, and the method returns null.
        if (!TextUtils.isEmpty(jsonStr)) {
            switch (netRequest.getOkHttpUtils().getRequestModel()) {
                // NetCar and RentCar bodies are an ABResponse envelope. The inner JSON is taken
                // from it with getData(true) and then parsed as ABNetInfo.
                case NetCar:
                case RentCar:
                    ABResponse = JSONObject.parseObject(jsonStr, ABResponse.class);
                    orignJson = ABResponse.getData(true);
                    netInfo = JSONObject.parseObject(orignJson, ABNetInfo.class);
                    break;
                // With NoEncrypt, the body is already the ABNetInfo JSON. Any other model leaves
                // netInfo and orignJson unchanged.
                case NoEncrypt:
                    netInfo = JSONObject.parseObject(jsonStr, ABNetInfo.class);
                    orignJson = jsonStr;
                    break;
            }
            if (netInfo != null) {
                netInfo.setOrignJson(orignJson);
                // The token is applied before the code is checked, so a refreshed token from a
                // failed response is still stored.
                refreshLoginToken(netInfo.getAuthtoken());
                if (!isOk(netInfo.getCode())) {
                    // Throwing here turns a non-OK server code into the error path.
                    // ABNetExceptionParser re-encodes the code and message for onSimpleError.
                    throw new ABNetUnkownException(netInfo.getCode(), netInfo.getMsg());
                }
                //这里是状态正常的情况
                if (netRequest != null) {//在这里打印日志，一般就是正常返回的
                    new ABNetPrintLog(mOkHttpUtils, netRequest.data, netInfo).print();
                }
            }
        }
        return orignJson;
    }

    /**
     * Does nothing for an empty token or for a context that does not implement IRefreshLoginInfo.
     */
    private void refreshLoginToken(String token) {
        if (!TextUtils.isEmpty(token) && context != null && context instanceof IRefreshLoginInfo) {
            IRefreshLoginInfo iRefreshLoginInfo = (IRefreshLoginInfo) context;
            iRefreshLoginInfo.refreshToken(token);//刷新登录信息
        }
    }

    /**
     * 成功的回调，未经解密的
     * @param isFromCache 暂时没用
     * @param orignJson
     * @param request 暂时没用
     */
    @Override
    public void onResponse(boolean isFromCache, String orignJson, Request request, @Nullable Response response) {
        if (iNetView != null) {//网络请求完毕后消掉加载框
            iNetView.dissmissLoadingView();
        }
        String json = null;
        String msg = null;
        // The code starts at -1 and stays there if no ABNetInfo can be obtained. success is then
        // reached only if -1 happens to be the OK value.
        int code = -1;
        if (netInfo != null) {
            code = netInfo.getCode();
            json = netInfo.getData();
            msg = netInfo.getMsg();
        }else if (!TextUtils.isEmpty(orignJson)) {
            netInfo = JSONObject.parseObject(orignJson, ABNetInfo.class);
            if (netInfo != null) {
                code = netInfo.getCode();
                json = netInfo.getData();
                msg = netInfo.getMsg();
            }
        }
        if (isOk(code)) {
            Object object = null;
            // The object stays null when data is empty or no types were supplied. For example,
            // data {"id":1} with types[0] set to a bean class yields that bean.
            if (!TextUtils.isEmpty(json) && types != null && types.length > 0) {
                object = JSON.parseObject(json, types[0]);
            }
            success(object, msg, netInfo.getTimestamp());
        }
    }

    public boolean isOk(int code) {
        return code == ABNET_STATUS.OK.getValue();
    }

    /**
     * An empty overridable hook. onResponse calls the three-argument overload below instead.
     */
    public void success(Object result, String msg){};

    /**
     * Builds an OK event with the parsed result, message and server timestamp. Any exception the
     * listener throws is caught and printed, so it does not escape the callback.
     */
    public void success(Object result, String msg, long timestamp){
        ABNetEvent netEvent = new ABNetEventBuilder()
                .what(netRequest)
                .arg1(ABNET_STATUS.OK.getValue())
                .ydNetStatus(ABNET_STATUS.OK)
                .obj(result)
                .context(context)
                .repMsg(msg)
                .timestamp(timestamp)
                .createYDNetEvent();
        if (onABNetEventListener != null) {
            try {
                onABNetEventListener.netRequestSuccess(netEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求失败时的回调，此处未经解密
     * @param error 错误类型
     * @param processTip 错误描述
     */
    @Override
    public void onSimpleError(Cons.Error error, String processTip) {
        if (iNetView != null) {//网络请求完毕后消掉加载框
            iNetView.dissmissLoadingView();
        }
        // Logs processTip, the error text, alongside the request data.
        if (netRequest != null) {//在这里打印日志，一般就是异常返回的
            new ABNetPrintLog(mOkHttpUtils, netRequest.data, processTip).print();
        }
        // Only Cons.Error.UnKnow with a non-empty tip is decoded. Every other error type only
        // dismisses the loading view and logs.
        if (!TextUtils.isEmpty(processTip) && Cons.Error.UnKnow == error) {
            ABNetInfo netInfo = JSON.parseObject(processTip, ABNetInfo.class);
            // errorCode stays -1 if the tip does not parse. A code that matches none of the
            // branches below leaves ydNetStatus null, but the raw code is still sent as arg1.
            int errorCode = -1;
            String errorMsg = null;
            ABNET_STATUS ydNetStatus = null;
            if (netInfo != null) {
                errorCode = netInfo.getCode();
                errorMsg = netInfo.getMsg();
            }
            if (errorCode == ABNET_STATUS.JSONPARSE_FAIL.getValue()) {
                ydNetStatus = ABNET_STATUS.JSONPARSE_FAIL;
            } else if (errorCode == ABNET_STATUS.YD_UNKOWN_ERROR.getValue()) {
                ydNetStatus = ABNET_STATUS.YD_UNKOWN_ERROR;
            } else if (errorCode == ABNET_STATUS.NO_CODE.getValue()) {
                ydNetStatus = ABNET_STATUS.NO_CODE;
            } else if (errorCode == ABNET_STATUS.NO_MORE_DATA.getValue()) {
                // For NO_MORE_DATA with no message from the server, a fixed empty-data message is
                // used so the toast still has text.
                ydNetStatus = ABNET_STATUS.NO_MORE_DATA;
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "返回数据为空";
                }
            } else if (errorCode == ABNET_STATUS.TOKEN_VERIFY_FAILED.getValue()) {
                ydNetStatus = ABNET_STATUS.TOKEN_VERIFY_FAILED;
                if (iNetView != null) {
                    iNetView.tokenVerifyFailed();
                }
            } else if (errorCode == ABNET_STATUS.TOKEN_OVERDUE.getValue()) {
                ydNetStatus = ABNET_STATUS.TOKEN_OVERDUE;
                if (iNetView != null) {
                    iNetView.tokenVerifyFailed();
                }
            } else if (errorCode == ABNET_STATUS.ACCOUNT_LOGINED.getValue()) {
                ydNetStatus = ABNET_STATUS.ACCOUNT_LOGINED;
            } else if (errorCode == ABNET_STATUS.MISSING_PARAMETERS.getValue()) {
                ydNetStatus = ABNET_STATUS.MISSING_PARAMETERS;
            } else if (errorCode == ABNET_STATUS.SERVER_ERROR.getValue()) {
                ydNetStatus = ABNET_STATUS.SERVER_ERROR;
            }
            errorMsg = processErrorMsg(errorMsg);

            ABNetEvent ydNetEvent = new ABNetEventBuilder()
                    .what(netRequest)
                    .arg1(errorCode)
                    .context(context)
                    .ydNetStatus(ydNetStatus)
                    .repMsg(errorMsg)
                    .createYDNetEvent();
            try {
                // No toast is shown when there is no listener, when the listener returns true to
                // take over the failure, when context is null, or when the message is empty.
                if (onABNetEventListener == null || onABNetEventListener.netRequestFail(ydNetEvent) || context == null || TextUtils.isEmpty(errorMsg)) {
                    return;
                }
                Toast.makeText(context, "" + errorMsg, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * The match ignores case. For example, "failed to connect to host" becomes the fixed
     * network-unavailable text. A null message is returned unchanged.
     */
    public static String processErrorMsg(String tmpMsg) {
        String filter = "Failed to connect to";
        if(tmpMsg != null && tmpMsg.toLowerCase().contains(filter.toLowerCase())){
            tmpMsg = "网络不可用，请稍后重试";
        }
        return tmpMsg;
    }

    /**
     * 判断是否要拦截状态回调
     */
    public boolean netRequestFail(ABNetEvent netEvent) {
        return false;
    }

    /**
     * Must be called before the response is parsed, since parseNetworkResponse dereferences
     * netRequest.
     */
    public void setRequest(NetRequest netRequest) {
        this.netRequest = netRequest;
    }
}
