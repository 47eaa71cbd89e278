package az.ustad.kelimeoyunu.Service;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class UtilHelper
{
    public static AppSettings settings;
    public static LocalDataHelper localDataHelper;

    /** Loads the settings shipped in assets/settings.json, once per process; settings stay null if they can't be read. */
    public static void LoadSettings()
    {
        AppController app = AppController.getInstance();
        if (localDataHelper == null)
        {
            localDataHelper = new LocalDataHelper(app);
        }
        if (settings != null)
        {
            return;
        }
        try (InputStream in = app.getAssets().open("settings.json"))
        {
            settings = new AppSettings(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        catch (Exception ex)
        {
            Log.e("UtilHelper", "settings not loaded", ex);
        }
    }
}
