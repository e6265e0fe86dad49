// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// The request made by AbstractCrazyRequest.Builder; callers pass these enums as ordinals.
package crazy_wrapper.Crazy.request;

public class CrazyRequest extends AbstractCrazyRequest {
    public enum Priority { NORMAL, HIGH }

    /** GET, or a form POST (the query pairs of the url are also sent as the form body). */
    public enum ExecuteMethod { GET, FORM }

    public enum Protocol { HTTP }

    /** NONE runs quietly; LOADING shows a loading dialog until RequestManager.afterRequest. */
    public enum LOAD_METHOD { NONE, LOADING }

    CrazyRequest() {
    }
}
