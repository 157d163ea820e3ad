/*
 * Wraps org.json lookups so that a missing key, a wrong type or a bad index yields null, or false,
 * instead of a checked JSONException. Each failed lookup is passed to report, which writes it to
 * the debug log. Callers must therefore null-check every result.
 */
package com.akamai.amp.parser.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilsParser {

    /**
     * * Obtener el valor de la llave deseada.<br>
     *
     * @param key    Llave a buscar.
     * @param object Objeto donde buscar la llave.
     * @return El valor de la llave obtenida o null si no existe la llave.
     */

    public static String getValue(String key, JSONObject object) {
        // A null key or object returns null at once without logging. Only a JSONException from the
        // lookup itself is reported.
        try {
            if (key != null && object != null)
                return object.getString(key);
        } catch (JSONException e) {
            report(e);
        }

        return null;
    }

    public static boolean existObj(String key, JSONObject object) {

        // Only tests presence, so a key mapped to JSON null still counts as existing.
        if (key != null && object != null)
            return object.has(key);
        return false;
    }

    public static JSONObject getObj(String key, JSONObject object) {
        JSONObject obj = null;
        try {
            if (key != null && object != null)
                obj = object.getJSONObject(key);
        } catch (JSONException e) {
            report(e);
        }
        return obj;
    }

    public static JSONArray getJsonArray(String key, JSONObject object) {
        JSONArray array = null;
        try {
            if (key != null && object != null)
                array = object.getJSONArray(key);
        } catch (JSONException e) {
            report(e);
        }
        return array;
    }

    public static JSONObject getJsonObjectFromArray(JSONArray array, int position) {
        JSONObject object = null;
        try {
            // array is not null-checked here. An index outside the array, or a non-object element,
            // throws JSONException, which is reported and gives null.
            object = array.getJSONObject(position);
        } catch (JSONException e) {
            report(e);
        }
        return object;
    }

    public static JSONObject getObjectFromString(String json) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            report(e);
        }
        return jsonObject;
    }
    
    private static void report(Exception e) {
        Log.d("RootParser", e == null ? "ERROR" : e.toString());
    }

}
