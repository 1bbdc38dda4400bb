package prefs;

import android.content.Context;

/**
 * Hands out the application context under which the default preferences are read and written.
 */
public class PreferenceHelper {

    public final Context context;

    private PreferenceHelper(Context context) {
        this.context = context;
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context.getApplicationContext());
    }
}
