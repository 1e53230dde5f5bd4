/*
 * Turns RxJava Observer callbacks for network requests into three subclass hooks: success, error
 * and fail. onNext treats a non-null BaseBean with status 1 as success, and sends any other status
 * to onHandleFail with the server message and a relogin flag given as the text "true" or "false".
 * onError passes each Exception to the inner ExceptionHandle, whose constructor maps the exception
 * type to a fixed message. A 401 error body is parsed as a BaseBean so it reaches onHandleFail in
 * the same form as a failed status.
 */
package com.fenvoza.android.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenvoza.framework.utility.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求回调基类，统一处理网络异常
 */

public abstract class  BaseObserver<T> implements Observer<T> {

    /**
     * 处理正确的请求结果接口，由子类实现
     * @param t     类型为 T，子类处理时需要进行相应转换
     */
    protected abstract void onHandleSuccess(T t);

    /**
     * 处理异常回调
     */
    protected abstract void onHandleError(String message);

    /**
     * 处理错误回调
     */
    protected abstract void onHandleFail(int code, String message, String reLogin);

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        // A null item or an item that is not a BaseBean has no status to check, so both are
        // reported through onHandleError.
        if (null == t) {
            onHandleError("请求失败");
            return;
        }
        if (!(t instanceof  BaseBean)) {
            onHandleError("请求失败");
            return;
        }
        BaseBean baseBean = (BaseBean) t;

        //请求数据返回正确
        if (1 == baseBean.getStatus()) {
            //统一调用处理正确返回结果的回调接口，由子类自己实现
            onHandleSuccess(t);
        }
        //请求数据返回失败
        else {
            // A null or empty server message becomes "", so onHandleFail never receives null here.
            String errorMsg = TextUtils.isEmpty(baseBean.getMessage()) ? "" : baseBean.getMessage();

            // A missing relogin value defaults to "N", and only exactly "Y" gives true, so "y" or
            // "N" both give false; the boolean then goes out as the text "true" or "false".
            String reLogin = StringUtil.isNull(baseBean.getRelogin()) ? "N" :  String.valueOf(baseBean.getRelogin());
            boolean relogin = "Y".equals(reLogin);
            onHandleFail(baseBean.getStatus(), errorMsg, relogin+"");
        }
    }

    /**
     * http请求失败回调、rxjava代码执行异常回调，异常由子类统一处理
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof Exception) {
            // All handling happens inside the constructor, and the object is not kept.
            new ExceptionHandle(e);
        } else {
            onHandleError("未知错误");
        }
        // This runs after handling, for every throwable, including non-Exception ones.
        Log.e("okhttp", "onError: " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    class ExceptionHandle {

        ExceptionHandle(Throwable e) {

            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                //网络异常，HTTP请求失败
                if (httpException.code() == 401) {
                    // Only a 401 body is read; a missing body, an empty body that parses to null,
                    // an unreadable body or invalid JSON all report the same message as other HTTP
                    // codes.
                    try {
                        ResponseBody body = httpException.response().errorBody();
                        BaseBean baseBean = body == null ? null : new Gson().fromJson(body.string(), BaseBean.class);
                        if (baseBean == null) {
                            onHandleError("网络异常");
                            return;
                        }
                        // This uses the same relogin rule as onNext, so a 401 and a failed status
                        // reach onHandleFail in the same form.
                        String reLogin = StringUtil.isNull(baseBean.getRelogin()) ? "N" : baseBean.getRelogin();
                        boolean relogin = "Y".equals(reLogin);
                        String errorMsg = TextUtils.isEmpty(baseBean.getMessage()) ? "" : baseBean.getMessage();
                        onHandleFail(baseBean.getStatus(),errorMsg,""+relogin);
                    } catch (IOException | JsonParseException exception) {
                        onHandleError("网络异常");
                    }
                }else{
                    onHandleError("网络异常");
                }

            } else if (e instanceof JsonParseException || e instanceof JSONException) { //后台数据格式异常引起的解析异常
                onHandleError("解析错误");
            } else if (e instanceof ConnectException) {//网络未连接异常
                onHandleError("连接失败");
            } else if (e instanceof SSLHandshakeException) {//证书验证失败
                onHandleError("证书验证失败");
            } else if (e instanceof SocketTimeoutException) {//链接超时
                onHandleError("链接超时");
            } else {
                onHandleError("未知错误");
            }
        }

        /**
         * 请求失败状态码
         */
        private static final int UNAUTHORIZED = 401;
        private static final int FORBIDDEN = 403;
        private static final int NOT_FOUND = 404;
        private static final int REQUEST_TIMEOUT = 408;
        private static final int INTERNAL_SERVER_ERROR = 500;
        private static final int BAD_GATEWAY = 502;
        private static final int SERVICE_UNAVAILABLE = 503;
        private static final int GATEWAY_TIMEOUT = 504;

    }
}
