package az.ustad.kelimeoyunu.Service;

import android.app.Application;
import android.util.Log;

/**
 * The application. It loads the settings at process start, so the launch screen finds them.
 * The analytics service behind trackEvent can't be had: this is a plain stand-in that logs each event.
 */
public class AppController extends Application
{
    private static AppController instance;

    public static AppController getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        UtilHelper.LoadSettings();
    }

    public void trackEvent(String category, String action, String label)
    {
        Log.i("Analytics", category + " | " + action + " | " + label);
    }
}
