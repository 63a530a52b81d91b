// Stand-in for the HTTP request library the app was built with (not served): a small replacement
// over OkHttp. GET with query parameters, POST form, multipart upload with progress; String and
// JSONArray responses; every callback runs on the main thread; cancelAll drops calls in flight.
package network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callbacks.RequestCallback;
import callbacks.ResponseListener;
import errors.RequestError;
import multipart.FilePart;
import multipart.StringPart;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import requests.ProgressListener;

public class HttpRequest<T> {
    private static OkHttpClient sharedClient;
    private static final Set<Call> calls = new HashSet<>();
    private static Handler mainHandler;

    public ProgressListener uploadProgressListener;
    private final Request.Builder request = new Request.Builder();
    private final OkHttpClient client;
    private RequestBody uploadBody;

    /** The client every request uses unless its GetParams names its own. */
    public static synchronized void setClient(OkHttpClient client) {
        sharedClient = client;
    }

    private static synchronized OkHttpClient sharedClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    /** Cancels every call in flight; their listeners are not called. */
    public static void cancelAll() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    public HttpRequest(GetParams<?> params) {
        HttpUrl.Builder url = HttpUrl.get(params.url).newBuilder();
        for (Map.Entry<String, String> entry : params.queryParams.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        request.url(url.build()).tag(String.class, params.tag);
        client = params.client != null ? params.client : sharedClient();
    }

    public HttpRequest(RequestParams<?> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.bodyParams.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        request.url(params.url).tag(String.class, params.tag).post(form.build());
        client = sharedClient();
    }

    public HttpRequest(UploadParams<?> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<FilePart>> entry : params.fileParts.entrySet()) {
            for (FilePart part : entry.getValue()) {
                body.addFormDataPart(entry.getKey(), part.file.getName(),
                        RequestBody.create(part.file, MediaType.get("image/jpeg")));
            }
        }
        for (Map.Entry<String, StringPart> entry : params.stringParts.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue().value);
        }
        uploadBody = body.build();
        request.url(params.url).tag(String.class, params.tag);
        client = sharedClient();
    }

    /** Delivers the response body as a String. */
    public void execute(RequestCallback callback) {
        enqueue(body -> () -> callback.onSuccess(body), error -> () -> callback.onError(error));
    }

    /** Delivers the response body parsed as a JSONArray; a body that is not one is an error. */
    public void getAsJSONArray(ResponseListener listener) {
        enqueue(body -> {
            try {
                JSONArray array = new JSONArray(body);
                return () -> listener.onSuccess(array);
            } catch (JSONException e) {
                RequestError error = new RequestError(String.valueOf(e), e);
                return () -> listener.onError(error);
            }
        }, error -> () -> listener.onError(error));
    }

    private interface Outcome<V> {
        Runnable deliver(V value);
    }

    private void enqueue(Outcome<String> success, Outcome<RequestError> failure) {
        if (uploadBody != null) {
            request.post(uploadProgressListener == null ? uploadBody : new ProgressBody(uploadBody, uploadProgressListener));
        }
        Call call = client.newCall(request.build());
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(call, failure.deliver(new RequestError(String.valueOf(e), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                post(call, response.isSuccessful() ? success.deliver(body)
                        : failure.deliver(new RequestError("HTTP " + response.code() + " " + response.message())));
            }
        });
    }

    private static void post(Call call, Runnable delivery) {
        mainHandler().post(() -> {
            boolean live;
            synchronized (calls) {
                live = calls.remove(call);
            }
            if (live) {
                delivery.run();
            }
        });
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Counts the bytes of an upload as they are written and reports them on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ProgressListener listener;

        ProgressBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long done = written;
                    if (total > 0) {
                        mainHandler().post(() -> listener.onProgress(done, total));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /** A GET request: query parameters, a tag, a priority and optionally its own client. */
    public static class GetParams<T> {
        public final String url;
        public HashMap<String, String> queryParams = new HashMap<>();
        public String tag;
        public Priority priority;
        public OkHttpClient client;

        public GetParams(String url) {
            this.url = url;
        }
    }

    /** A POST request with a form body. */
    public static class RequestParams<T> {
        public final String url;
        public HashMap<String, String> bodyParams = new HashMap<>();
        public String tag;

        public RequestParams(String url) {
            this.url = url;
        }
    }

    /** A multipart POST: lists of files and text parts by field name. */
    public static class UploadParams<T> {
        public final String url;
        public HashMap<String, List<FilePart>> fileParts = new HashMap<>();
        public HashMap<String, StringPart> stringParts = new HashMap<>();
        public Priority priority;
        public String tag;

        public UploadParams(String url) {
            this.url = url;
        }
    }
}
