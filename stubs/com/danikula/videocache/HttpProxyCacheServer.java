// Stand-in for the video caching proxy HttpProxyCacheServer (not served here; no proxy runs here).
// No proxy runs and nothing is cached, so getProxyUrl hands back the original URL, which plays
// the same video.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
