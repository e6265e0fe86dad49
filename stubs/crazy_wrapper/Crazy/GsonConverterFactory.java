// Stand-in for the "Crazy" request library (crazy_wrapper), which is not served by any registry.
// Parses a response body with Gson into the Type it was created with.
package crazy_wrapper.Crazy;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonConverterFactory {
    private static final Gson GSON = new Gson();
    private final Type type;

    private GsonConverterFactory(Type type) {
        this.type = type;
    }

    public static GsonConverterFactory create(Type type) {
        return new GsonConverterFactory(type);
    }

    public Object convert(String body) {
        return GSON.fromJson(body, type);
    }
}
