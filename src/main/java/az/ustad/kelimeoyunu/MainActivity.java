package az.ustad.kelimeoyunu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UIHelper;
import az.ustad.kelimeoyunu.Util.BaseActivity;

/**
 * The game's main screen. The game itself is not part of this code; this screen leads to the
 * settings and to the player's scores.
 */
public class MainActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Settings asks for this when it leaves, so that the screen shows the language chosen there
        if (localDataHelper.GetData(LocalDataHelper.KeyRefreshLanguage).equals("1"))
        {
            localDataHelper.SetData(LocalDataHelper.KeyRefreshLanguage, "");
            UIHelper.ApplyLanguage(this, localDataHelper.GetData(LocalDataHelper.KeyLanguage));
            setContentView(R.layout.activity_main);
        }
    }

    public void onSettings(View view)
    {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void onMyScores(View view)
    {
        startActivity(new Intent(this, MyScoresActivity.class));
    }
}
