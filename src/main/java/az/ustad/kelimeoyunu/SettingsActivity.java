package az.ustad.kelimeoyunu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import az.ustad.kelimeoyunu.Service.AnimationHelper;
import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UIHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;
import az.ustad.kelimeoyunu.Util.BaseActivity;

/**
 * Settings screen for language and category. When GameMode is "4" it shows the level selection
 * layout instead.
 */
public class SettingsActivity extends BaseActivity
{
    Spinner spinnerLanguage, spinnerCategory;
    UIHelper uiHelper;
    LinearLayout linearLayoutLanguage, linearLayoutCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UtilHelper.LoadSettings();

        if (UtilHelper.settings.GameMode.equals("4"))
        {
            setContentView(R.layout.activity_select_level);
        }
        else
        {
            setContentView(R.layout.activity_settings);
        }
        uiHelper = new UIHelper(this);
        // setContentView replaces every view, so GetUI must run again to look up the new spinners
        // and rows.
        uiHelper.setOnUIHelper(new UIHelper.OnUIHelper()
        {
            @Override
            public void onLanguageChanged()
            {
                if (UtilHelper.settings.GameMode.equals("4"))
                {
                    setContentView(R.layout.activity_select_level);
                }
                else
                {
                    setContentView(R.layout.activity_settings);
                }
                GetUI();
            }
        });
        GetUI();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // Set Refresh Language
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyRefreshLanguage, "1");
        super.onPause();
    }

    public void GetUI()
    {
        this.linearLayoutLanguage = findViewById(R.id.settings_linearlayoutLanguage);
        this.linearLayoutCategory = findViewById(R.id.settings_linearlayoutCategory);

        this.spinnerLanguage = findViewById(R.id.settings_spinnerLanguage);
        this.spinnerCategory = findViewById(R.id.settings_spinnerCategory);

        if (UtilHelper.settings.getAppLanguages() == null || UtilHelper.settings.SelectLanguageAtSettings == false)
        {
            this.linearLayoutLanguage.setVisibility(View.GONE);
        }
        else
        {
            this.linearLayoutLanguage.setVisibility(View.VISIBLE);
            uiHelper.SetLanguageSpinner(this.spinnerLanguage);
        }

        String categories [] = this.getResources().getStringArray(R.array.array_game_categories);
        if (categories == null || categories.length <= 0 || UtilHelper.settings.SelectCategoryAtSettings == false)
        {
            this.linearLayoutCategory.setVisibility(View.GONE);
        }
        else
        {
            this.linearLayoutCategory.setVisibility(View.VISIBLE);
            uiHelper.SetCategorySpinner(this.spinnerCategory);
        }

        // This must stay after the checks above, because GameMode "4" hides both rows whatever
        // those checks decided.
        if (UtilHelper.settings.GameMode.equals("4"))
        {
            this.linearLayoutCategory.setVisibility(View.GONE);
            this.linearLayoutLanguage.setVisibility(View.GONE);
        }

        AnimationHelper.StartBasicAlphaAnimationInfinite(findViewById(R.id.start_imgLogo), 0.55f, 1.0f, 1550, 0);
    }

    // CANCEL
    public void onCancelClick(View v)
    {
        this.finish();
    }

    /**
     * The view tag must have the form "category#language". A tag without '#' throws on tags[1].
     * The category is applied before the language.
     */
    public void ActivateLevel(View view)
    {
        ilog("ActivateLevel",view.getTag().toString(),"","","");
        String tags[] = view.getTag().toString().split("#");
        uiHelper.SetCategory(tags[0]);
        uiHelper.SetLanguage(tags[1]);
        this.finish();
    }
}
