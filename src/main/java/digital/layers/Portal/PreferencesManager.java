/*
 * Static string store over one private SharedPreferences file; init must run first, or getString
 * and putString dereference a null field.
 */
package digital.layers.Portal;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesManager {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("layers_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A key that was never stored gives null.
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the value at once.
        preferences.edit().putString(key, value).apply();
    }
}
