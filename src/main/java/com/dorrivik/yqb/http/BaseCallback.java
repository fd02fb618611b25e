package com.dorrivik.yqb.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of OkHttpHelper, made as an anonymous subclass: its type argument T is the type the reply
 * is parsed into (String gets the raw body). All methods run on the main thread.
 */
public abstract class BaseCallback<T> {
    final Type replyType;

    public BaseCallback() {
        replyType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onBeforeRequest(Request request);

    /**
     * The request could not be carried out (no connection, timeout).
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * A reply arrived; called before onSuccess or onError.
     */
    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    /**
     * The reply had an HTTP error status (e null) or a body that does not parse into T.
     */
    public abstract void onError(Response response, int code, Exception e);
}
