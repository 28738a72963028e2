/*
 * One Gson instance is shared by every parser, and the class argument lets a caller ask for a
 * subclass of T.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns a JSON answer into a bean with Gson; gives null when the text is not JSON of that shape.
 */
public class JsonParser<T> {
    private static final Gson GSON = new Gson();

    public T parse(String json, Class<? extends T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
