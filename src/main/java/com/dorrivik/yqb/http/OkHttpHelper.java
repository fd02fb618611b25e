/*
 * A lazily created singleton holding one OkHttpClient, one Gson and a main-thread Handler. Each
 * post method builds a POST request, either a JSON body or a multipart form, and passes it to
 * request(). request() posts onBeforeRequest to the main thread, enqueues the call, reads the body
 * on OkHttp's thread and posts the outcome back. From there deliver() calls onResponse and then
 * onError or onSuccess; a failed call or body read goes to onFailure instead.
 */
package com.dorrivik.yqb.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.yqb.bean.BaseBean;
import com.dorrivik.yqb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs to the server and hands the reply, parsed with Gson, to a BaseCallback on the main thread.
 * A parsed bean reaches onSuccess only when its result is "0"; otherwise its resultNote is shown and
 * onError is called. A String reply reaches onSuccess as it is: those callers check result themselves.
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    /**
     * Created on the first getInstance call; the method is synchronized so two threads cannot each
     * create one.
     */
    private static OkHttpHelper instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper: every callback method is posted through it, because OkHttp calls
     * back on its own threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /**
     * The params go as a JSON object in the body.
     */
    public <T> void post_json(Context context, String url, Map<String, ?> params, BaseCallback<T> callback) {
        // Gson writes the whole map as one JSON object; for example a map of uid 7 and roomId 12
        // becomes {"uid":"7","roomId":"12"} when both are strings.
        RequestBody body = RequestBody.create(JSON, gson.toJson(params));
        request(new Request.Builder().url(url).post(body).build(), callback);
    }

    /**
     * Multipart upload: each file is a part named by its map key.
     */
    public <T> void post_file(Context context, String url, Map<String, List<File>> files, BaseCallback<T> callback) {
        // Delegates with an empty parameter map, so only file parts are sent.
        post_json_file(context, url, new HashMap<>(), files, callback);
    }

    /**
     * Multipart upload: each param is a text part, each file a part named by its map key.
     */
    public <T> void post_json_file(Context context, String url, Map<String, Object> params,
                                   Map<String, List<File>> files, BaseCallback<T> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // String.valueOf turns each value into text, so a null value is sent as the four
            // characters null.
            builder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        for (Map.Entry<String, List<File>> e : files.entrySet()) {
            for (File file : e.getValue()) {
                // A key listing several files adds several parts with the same name, each carrying
                // its own file name.
                builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(FILE, file));
            }
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    private <T> void request(final Request request, final BaseCallback<T> callback) {
        // Posted before the call is enqueued, and the main looper runs posts in order, so it
        // always runs before this request's other callbacks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBeforeRequest(request);
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String body;
                try {
                    // Read here, off the main thread, because reading can block and can fail.
                    // string() consumes the body, so it can be read only once.
                    body = response.body().string();
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e);
                        }
                    });
                    // Returning keeps a failed read from also reaching deliver, so the caller sees
                    // only onFailure.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(response, body, callback);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(Response response, String body, BaseCallback<T> callback) {
        callback.onResponse(response);
        // A status outside 200 to 299 goes to onError with a null exception, after onResponse, and
        // the body is not parsed.
        if (!response.isSuccessful()) {
            callback.onError(response, response.code(), null);
            return;
        }
        T t;
        try {
            // A callback typed String gets the raw body. Any other type is parsed by Gson into the
            // replyType BaseCallback captured; a SpotsCallBack<ResultBean>, for example, gets a
            // ResultBean. An empty body makes Gson return null.
            t = callback.replyType == String.class ? (T) body : gson.fromJson(body, callback.replyType);
        } catch (JsonParseException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        // Only BaseBean results are checked. A result other than "0", null included, shows
        // resultNote as a toast and goes to onError with a null exception. Writing "0".equals
        // avoids a NullPointerException when result is missing. A null t, as from an empty body,
        // passes this check and reaches onSuccess as null.
        if (t instanceof BaseBean && !"0".equals(((BaseBean) t).result)) {
            ToastUtil.show(((BaseBean) t).resultNote);
            callback.onError(response, response.code(), null);
            return;
        }
        callback.onSuccess(response, t);
    }
}
