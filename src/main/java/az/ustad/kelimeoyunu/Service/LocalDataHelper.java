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
    public static final String KeyCacheUserScore = "CacheUserScore";
    public static final String KeyGuestName = "GuestName";
    /** The player's city, as "country,city" or just the city. */
    public static final String KeyCacheMyCity = "CacheMyCity";
    /** The player's id at the score service and profile picture URL; a sign-in would store them. */
    public static final String KeyUserId = "UserId";
    public static final String KeyPictureUrl = "PictureUrl";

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
