package com.dorrivik.yqb.upload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit endpoint that fetches the raw response body from a full URL supplied at call time.
 */
public interface DownLoadService {
    @GET
    Call<ResponseBody> download(@Url String url);
}
