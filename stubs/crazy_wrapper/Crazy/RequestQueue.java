// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// Runs requests with OkHttp on a small pool (higher priority first) and keeps the response cache.
package crazy_wrapper.Crazy;

import android.util.LruCache;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import crazy_wrapper.Crazy.request.CrazyRequest;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestQueue {
    /** A cached response body and when it was stored. */
    public static class Entry {
        public final String body;
        public final long time;

        Entry(String body, long time) {
            this.body = body;
            this.time = time;
        }
    }

    public interface Callback {
        void onDone(String body, Exception error);
    }

    private static volatile RequestQueue instance;
    private final OkHttpClient client = new OkHttpClient();
    private final LruCache<String, Entry> cache = new LruCache<>(64);
    private final AtomicLong order = new AtomicLong();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    public static RequestQueue getInstance() {
        if (instance == null) {
            synchronized (RequestQueue.class) {
                if (instance == null) instance = new RequestQueue();
            }
        }
        return instance;
    }

    public LruCache<String, Entry> getCache() {
        return cache;
    }

    /** Runs the request off the main thread; callback gets the body or the error. */
    public void add(final CrazyRequest request, final Callback callback) {
        executor.execute(new Task(request.getPriority(), order.incrementAndGet()) {
            @Override
            public void run() {
                try {
                    String body = execute(request);
                    if (request.isShouldCache()) {
                        cache.put(request.getUrl(), new Entry(body, System.currentTimeMillis()));
                    }
                    callback.onDone(body, null);
                } catch (Exception e) {
                    callback.onDone(null, e);
                }
            }
        });
    }

    private String execute(CrazyRequest request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) builder.header(h.getKey(), h.getValue());
            }
        }
        if (request.getExecMethod() == CrazyRequest.ExecuteMethod.FORM.ordinal()) {
            HttpUrl url = HttpUrl.get(request.getUrl());
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < url.querySize(); i++) {
                String value = url.queryParameterValue(i);
                form.add(url.queryParameterName(i), value == null ? "" : value);
            }
            builder.post(form.build());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body() == null ? "" : response.body().string();
        }
    }

    private abstract static class Task implements Runnable, Comparable<Task> {
        final int priority;
        final long order;

        Task(int priority, long order) {
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int compareTo(Task o) {
            if (priority != o.priority) return priority > o.priority ? -1 : 1;
            return Long.compare(order, o.order);
        }
    }
}
