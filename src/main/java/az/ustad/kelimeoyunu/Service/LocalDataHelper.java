package az.ustad.kelimeoyunu.Service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key/value store. Every instance reads and writes the same preferences file.
 */
public class LocalDataHelper
{
    public static final String KeyIsAskLanguage = "IsAskLanguage";
    public static final String KeyIsAskCategory = "IsAskCategory";
    public static final String KeyRefreshLanguage = "RefreshLanguage";
    public static final String KeyLanguage = "Language";
    public static final String KeyCategory = "Category";

    private final SharedPreferences preferences;

    public LocalDataHelper(Context context)
    {
        preferences = context.getApplicationContext().getSharedPreferences("LocalData", Context.MODE_PRIVATE);
    }

    /** Gives "" for a key that was never set. */
    public String GetData(String key)
    {
        return preferences.getString(key, "");
    }

    public void SetData(String key, String value)
    {
        preferences.edit().putString(key, value).apply();
    }
}
