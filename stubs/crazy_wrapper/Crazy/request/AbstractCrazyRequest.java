// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// Written from the app's callers: a request is described with the fluent Builder below and run by
// crazy_wrapper.RequestManager.
package crazy_wrapper.Crazy.request;

import java.util.Map;

import crazy_wrapper.Crazy.GsonConverterFactory;
import crazy_wrapper.Crazy.response.SessionResponse;

public abstract class AbstractCrazyRequest {
    String url;
    int seqnumber;
    Map<String, String> headers;
    boolean refreshAfterCacheHit;
    boolean shouldCache;
    long cachePeriod;
    String placeholderText;
    int priority = CrazyRequest.Priority.NORMAL.ordinal();
    int execMethod = CrazyRequest.ExecuteMethod.GET.ordinal();
    int protocol = CrazyRequest.Protocol.HTTP.ordinal();
    int loadMethod = CrazyRequest.LOAD_METHOD.NONE.ordinal();
    GsonConverterFactory convertFactory;
    SessionResponse.Listener<?> listener;

    public String getUrl() { return url; }
    public int getSeqnumber() { return seqnumber; }
    public Map<String, String> getHeaders() { return headers; }
    public boolean isRefreshAfterCacheHit() { return refreshAfterCacheHit; }
    public boolean isShouldCache() { return shouldCache; }
    public long getCachePeriod() { return cachePeriod; }
    public String getPlaceholderText() { return placeholderText; }
    public int getPriority() { return priority; }
    public int getExecMethod() { return execMethod; }
    public int getLoadMethod() { return loadMethod; }
    public GsonConverterFactory getConvertFactory() { return convertFactory; }
    public SessionResponse.Listener<?> getListener() { return listener; }

    /** Fluent description of one request; create() gives the CrazyRequest to start. */
    public static class Builder {
        private final CrazyRequest request = new CrazyRequest();

        public Builder url(String url) { request.url = url; return this; }
        /** The number the response comes back with as its action. */
        public Builder seqnumber(int seqnumber) { request.seqnumber = seqnumber; return this; }
        public Builder headers(Map<String, String> headers) { request.headers = headers; return this; }
        /** With a cache hit, fetch again from the network and deliver a second response. */
        public Builder refreshAfterCacheHit(boolean refresh) { request.refreshAfterCacheHit = refresh; return this; }
        public Builder shouldCache(boolean shouldCache) { request.shouldCache = shouldCache; return this; }
        /** How long (ms) a cached body stays fresh. */
        public Builder cachePeroid(long millis) { request.cachePeriod = millis; return this; }
        /** The text of the loading dialog (LOAD_METHOD.LOADING). */
        public Builder placeholderText(String text) { request.placeholderText = text; return this; }
        /** A CrazyRequest.Priority ordinal; higher runs first when requests queue up. */
        public Builder priority(int priority) { request.priority = priority; return this; }
        /** A CrazyRequest.ExecuteMethod ordinal. */
        public Builder execMethod(int execMethod) { request.execMethod = execMethod; return this; }
        /** A CrazyRequest.Protocol ordinal. */
        public Builder protocol(int protocol) { request.protocol = protocol; return this; }
        public Builder convertFactory(GsonConverterFactory factory) { request.convertFactory = factory; return this; }
        /** A CrazyRequest.LOAD_METHOD ordinal. */
        public Builder loadMethod(int loadMethod) { request.loadMethod = loadMethod; return this; }
        /** Who gets the response; without one, the Context given to startRequest when it listens. */
        public Builder listener(SessionResponse.Listener<?> listener) { request.listener = listener; return this; }

        public CrazyRequest create() { return request; }
    }
}
