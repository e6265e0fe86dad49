// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// crazySuccess: the HTTP call succeeded and its body was parsed; result: the parsed object.
package crazy_wrapper.Crazy;

public class CrazyResult<T> {
    public boolean crazySuccess;
    public T result;
    public Exception error;

    public CrazyResult(boolean crazySuccess, T result, Exception error) {
        this.crazySuccess = crazySuccess;
        this.result = result;
        this.error = error;
    }
}
