package az.ustad.kelimeoyunu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

    public void onSettings(View view)
    {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void onMyScores(View view)
    {
        startActivity(new Intent(this, MyScoresActivity.class));
    }
}
