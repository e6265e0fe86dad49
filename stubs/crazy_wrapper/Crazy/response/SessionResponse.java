// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// What a listener gets back: the request's seqnumber as action, and the result.
package crazy_wrapper.Crazy.response;

public class SessionResponse<T> {
    public int action;
    public T result;

    public SessionResponse(int action, T result) {
        this.action = action;
        this.result = result;
    }

    public interface Listener<T> {
        void onResponse(SessionResponse<T> response);
    }
}
