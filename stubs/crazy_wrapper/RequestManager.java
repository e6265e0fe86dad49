// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// Starts a CrazyRequest: serves a fresh cached body when asked to, else performs the GET or form
// POST (RequestQueue, OkHttp), parses the body with the request's GsonConverterFactory and hands
// SessionResponse(seqnumber, CrazyResult) to the listener on the main thread. LOAD_METHOD.LOADING
// shows a loading dialog with the placeholder text until the listener calls afterRequest.
package crazy_wrapper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import crazy_wrapper.Crazy.CrazyResult;
import crazy_wrapper.Crazy.RequestQueue;
import crazy_wrapper.Crazy.request.CrazyRequest;
import crazy_wrapper.Crazy.response.SessionResponse;

public class RequestManager {
    private static volatile RequestManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<ProgressDialog> loadingDialogs = new SparseArray<>();

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) instance = new RequestManager();
            }
        }
        return instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startRequest(Context context, final CrazyRequest request) {
        SessionResponse.Listener listener = request.getListener();
        if (listener == null && context instanceof SessionResponse.Listener) {
            listener = (SessionResponse.Listener) context;
        }
        final SessionResponse.Listener target = listener;
        final int action = request.getSeqnumber();
        if (request.getLoadMethod() == CrazyRequest.LOAD_METHOD.LOADING.ordinal() && context instanceof Activity
                && !((Activity) context).isFinishing()) {
            dismissLoading(action);
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(request.getPlaceholderText());
            dialog.setCancelable(false);
            dialog.show();
            loadingDialogs.put(action, dialog);
        }
        if (request.isShouldCache()) {
            RequestQueue.Entry cached = RequestQueue.getInstance().getCache().get(request.getUrl());
            if (cached != null && System.currentTimeMillis() - cached.time <= request.getCachePeriod()) {
                deliver(target, request, cached.body, null);
                if (!request.isRefreshAfterCacheHit()) return;
            }
        }
        RequestQueue.getInstance().add(request, new RequestQueue.Callback() {
            @Override
            public void onDone(String body, Exception error) {
                deliver(target, request, body, error);
            }
        });
    }

    /** The listener is done with the response: its loading dialog goes away. */
    public void afterRequest(SessionResponse<?> response) {
        if (response != null) dismissLoading(response.action);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(final SessionResponse.Listener listener, CrazyRequest request, String body, Exception error) {
        CrazyResult<Object> result;
        if (error != null) {
            result = new CrazyResult<>(false, null, error);
        } else {
            try {
                Object parsed = request.getConvertFactory() == null ? body : request.getConvertFactory().convert(body);
                result = new CrazyResult<>(parsed != null, parsed, null);
            } catch (RuntimeException e) {
                result = new CrazyResult<>(false, null, e);
            }
        }
        final SessionResponse response = new SessionResponse(request.getSeqnumber(), result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onResponse(response);
                else afterRequest(response);
            }
        });
    }

    private void dismissLoading(int action) {
        ProgressDialog dialog = loadingDialogs.get(action);
        loadingDialogs.remove(action);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the activity that showed it is already gone
            }
        }
    }
}
