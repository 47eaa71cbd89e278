package az.ustad.kelimeoyunu.Service;

import android.app.Application;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application. It loads the settings at process start, so the launch screen finds them.
 * The analytics service behind trackEvent can't be had: this is a plain stand-in that logs each event.
 */
public class AppController extends Application
{
    private static AppController instance;
    private RequestQueue requestQueue;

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

    /** The app's Volley queue, made on first use. */
    public RequestQueue GetRequestQueue()
    {
        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
