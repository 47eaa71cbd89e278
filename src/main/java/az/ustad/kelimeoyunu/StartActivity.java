package az.ustad.kelimeoyunu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import az.ustad.kelimeoyunu.Service.AnimationHelper;
import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UIHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;
import az.ustad.kelimeoyunu.Util.BaseActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

/**
 * Launch screen. It either asks for language and category, or shows level selection when GameMode
 * is "4", or goes straight to MainActivity.
 */
public class StartActivity extends BaseActivity
{
    Spinner spinnerLanguage, spinnerCategory;
    TextView tvLanguage, tvCategory;
    UIHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Crash reporting and analytics are started before any layout or settings work, so
        // failures in that work are still reported.
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());
        if (UtilHelper.settings != null && UtilHelper.settings.GameMode.equals("4"))
        {
            setContentView(R.layout.activity_select_level);
        }
        else
        {
            setContentView(R.layout.activity_start);
        }

        // Without settings there is nothing to ask, so the game starts directly.
        if(UtilHelper.settings == null)
        {
            StartMain();
        }
        else if (UtilHelper.settings.IsAskLanguage() || UtilHelper.settings.IsAskCategory()) {

            // Show the selection screen unless both choices were already made and only need asking once
            String askLanguage = localDataHelper.GetData(LocalDataHelper.KeyIsAskLanguage);
            String askCategory = localDataHelper.GetData(LocalDataHelper.KeyIsAskCategory);

            // The screen is skipped only when each asked choice was stored before and each start
            // setting is either null or "ask_once" (compared case-insensitively). Any other value
            // asks on every launch.
            if ((UtilHelper.settings.IsAskLanguage() && askLanguage.equals("")) || (UtilHelper.settings.SelectLanguageAtStart != null && UtilHelper.settings.SelectLanguageAtStart.toLowerCase().equals("ask_once") == false)
                    || (UtilHelper.settings.IsAskCategory() && askCategory.equals("")) || (UtilHelper.settings.SelectCategoryAtStart != null && UtilHelper.settings.SelectCategoryAtStart.toLowerCase().equals("ask_once") == false))
            {
                // uiHelper exists only on this path. GetUI and ActivateLevel depend on it.
                uiHelper = new UIHelper(this);
                uiHelper.setOnUIHelper(new UIHelper.OnUIHelper() {
                    @Override
                    public void onLanguageChanged() {
                        if (UtilHelper.settings.GameMode.equals("4"))
                        {
                            setContentView(R.layout.activity_select_level);
                        }
                        else
                        {
                            setContentView(R.layout.activity_start);
                        }
                        GetUI();
                    }
                });
                GetUI();
            }
            else {
                StartMain();
            }
        }
        else
        {
            StartMain();
        }
    }

    public void GetUI()
    {
        if (UtilHelper.settings.GameMode.equals("4"))
        {
            LinearLayout languageLayout = findViewById(R.id.settings_linearlayoutLanguage);
            LinearLayout categoryLayout = findViewById(R.id.settings_linearlayoutCategory);

            categoryLayout.setVisibility(View.GONE);
            languageLayout.setVisibility(View.GONE);

            AnimationHelper.StartBasicAlphaAnimationInfinite(findViewById(R.id.start_imgLogo), 0.55f, 1.0f, 1550, 0);
        }
        else
        {
            spinnerLanguage = findViewById(R.id.start_spinnerLanguage);
            spinnerCategory = findViewById(R.id.start_spinnerCategory);
            tvLanguage = findViewById(R.id.start_tvLanguage);
            tvCategory = findViewById(R.id.start_tvCategory);

            if (UtilHelper.settings.IsAskLanguage()) {
                uiHelper.SetLanguageSpinner(spinnerLanguage);
            } else {
                spinnerLanguage.setVisibility(View.GONE);
                tvLanguage.setVisibility(View.GONE);
            }
            if (UtilHelper.settings.IsAskCategory()) {
                uiHelper.SetCategorySpinner(spinnerCategory);
            } else {
                spinnerCategory.setVisibility(View.GONE);
                tvCategory.setVisibility(View.GONE);
            }

            AnimationHelper.StartBasicAlphaAnimationInfinite(findViewById(R.id.start_imgLogo), 0.55f, 1.0f, 1550, 0);
        }
    }

    public void StartMain()
    {
        Intent intent  = new Intent(this, MainActivity.class );

        startActivity(intent);

        this.finish();
    }

    /**
     * Only choices whose spinner was shown are marked as asked. A hidden one keeps its empty flag,
     * which the check in onCreate does not look at.
     */
    public void onOk(View view)
    {
        if (spinnerLanguage.getVisibility() == View.VISIBLE) {
            localDataHelper.SetData(LocalDataHelper.KeyIsAskLanguage, "1");
        }
        if (spinnerCategory.getVisibility() == View.VISIBLE) {
            localDataHelper.SetData(LocalDataHelper.KeyIsAskCategory, "1");
        }
        Intent intent  = new Intent(this, MainActivity.class );

        startActivity(intent);

        this.finish();
    }

    /**
     * Picking a level marks both choices as asked. The tag must have the form "category#language",
     * and a tag without '#' throws on tags[1].
     */
    public void ActivateLevel(View view)
    {
        localDataHelper.SetData(LocalDataHelper.KeyIsAskLanguage, "1");
        localDataHelper.SetData(LocalDataHelper.KeyIsAskCategory, "1");
        ilog("ActivateLevel",view.getTag().toString(),"","","");
        String tags[] = view.getTag().toString().split("#");
        uiHelper.SetCategory(tags[0]);
        uiHelper.SetLanguage(tags[1]);
        Intent intent  = new Intent(this, MainActivity.class );

        startActivity(intent);

        this.finish();
    }
}
