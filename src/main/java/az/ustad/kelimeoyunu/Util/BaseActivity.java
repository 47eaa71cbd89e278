package az.ustad.kelimeoyunu.Util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UIHelper;

/**
 * Base of the app's screens: the local data store and the chosen language, applied before any layout.
 */
public class BaseActivity extends Activity
{
    protected LocalDataHelper localDataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        localDataHelper = new LocalDataHelper(this);
        UIHelper.ApplyLanguage(this, localDataHelper.GetData(LocalDataHelper.KeyLanguage));
    }

    protected void ilog(String... values)
    {
        Log.i("i-log", String.join(" | ", values));
    }
}
