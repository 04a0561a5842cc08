/*
 * Stand-in for the async HTTP client the code names httpclient.Analytics (an android-async-http
 * style AsyncHttpClient; the library Maven Central serves has no init/request calls and keeps its
 * handler's looper private), written on OkHttp: request() sends one GET in the background and
 * hands a 2xx body to the handler on the handler's looper. URLs of the code's placeholder hosts
 * go through app.net.ServerSetting.
 */
package httpclient;

import android.content.Context;

import app.net.ServerSetting;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Analytics {
    private OkHttpClient client;

    public void init() {
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    }

    public void request(Context context, String url, ByteResponseHandler handler) {
        if (client == null) {
            init();
        }
        Request request;
        try {
            request = new Request.Builder().url(ServerSetting.resolve(url)).get().build();
        } catch (IllegalArgumentException e) {
            handler.deliverFailure(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.deliverFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        handler.deliverSuccess(body.bytes());
                    } else {
                        handler.deliverFailure(new IOException("HTTP " + response.code()));
                    }
                }
            }
        });
    }
}
