/*
 * Escapes text so it can sit inside a quoted JSON string.
 */
package evo.besida.util;

import org.json.JSONObject;

/**
 * Requests are written as JSON text by hand (ParamModel puts string values in quotes as they are),
 * so user text is escaped here to stay one JSON string.
 */
public class EncodeHelper {

    public static String encode(String text) {
        String quoted = JSONObject.quote(text);
        // quote adds surrounding quotes and escapes the text; stripping the quotes turns a"b into
        // a\"b, ready for ParamModel to quote.
        return quoted.substring(1, quoted.length() - 1);
    }
}
