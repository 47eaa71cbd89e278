package az.ustad.kelimeoyunu.Service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageRequest;
import com.facebook.CallbackManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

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

    /** Facebook sign-in: activity results are handed to its callback manager. */
    public static class FacebookLogin
    {
        public static CallbackManager callbackManager = CallbackManager.Factory.create();
    }

    public static boolean isConnected()
    {
        NetworkInfo network = ((ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void ShowMessage(String message)
    {
        Toast.makeText(AppController.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /** Logs detail (may be null) and, if show is set, shows message to the user. */
    public static void ErrorLog(String detail, String message, boolean show)
    {
        Log.e("ErrorLog", String.valueOf(detail));
        if (show)
        {
            ShowMessage(message);
        }
    }

    public static int GetWebServiceAppId()
    {
        return settings.WebServiceAppId;
    }

    /**
     * The player's id at the score service, from the local data store. The app has no sign-in of its own: whatever
     * signs the player in stores the id under KeyUserId; until then it is "" and the service answers "unknown user".
     */
    public static String GetUserId()
    {
        return localDataHelper.GetData(LocalDataHelper.KeyUserId);
    }

    /** The stored profile picture URL, or null for a guest (none stored). */
    public static String GetPictureUrl()
    {
        String url = localDataHelper.GetData(LocalDataHelper.KeyPictureUrl);
        return url.equals("") ? null : url;
    }

    /** Loads the picture at url into the view; if it can't be loaded the view keeps its image. */
    public static void LoadProfileImage(ImageView view, String url)
    {
        AppController.getInstance().GetRequestQueue().add(new ImageRequest(url, view::setImageBitmap, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, null));
    }

    /** A whole number with its thousands grouped by ',': 1234567 gives "1,234,567". */
    public static String ToMoney(long value)
    {
        return String.format(Locale.US, "%,d", value);
    }

    /** Writes the digits in text with the current language's digits; every other character stays. */
    public static String convertNumbersToLocale(String text)
    {
        char zero = DecimalFormatSymbols.getInstance().getZeroDigit();
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length(); i++)
        {
            char c = result.charAt(i);
            if (c >= '0' && c <= '9')
            {
                result.setCharAt(i, (char) (zero + c - '0'));
            }
        }
        return result.toString();
    }
}
