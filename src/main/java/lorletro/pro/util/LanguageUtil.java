package lorletro.pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: the user's choice is saved in preferences and applied to the resources.
 */
public class LanguageUtil {
    public static final String CHINESE = "zh";
    public static final String ENGLISH = "en";
    private static final String PREFS = "language";
    private static final String KEY = "language";

    public static boolean saveLanguage(Context context, String language) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.edit().putString(KEY, language).commit();
    }

    /**
     * The saved language, or null while the user has chosen none.
     */
    public static Locale getAppLocale(Context context) {
        String language = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return language == null ? null : new Locale(language);
    }

    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static void applyLanguage(Context context, String language) {
        applyLocale(context, new Locale(language));
    }

    /**
     * Puts the locale into the configuration of the context and of the application; null keeps
     * the system language.
     */
    public static void applyLocale(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
