/*
 * Turns the configured language codes and the category string array into spinner items, preselects
 * the stored choice and saves each new pick through LocalDataHelper. A language pick is stored,
 * then applied to this activity's and the application's resources, and only after that is the
 * registered OnUIHelper told, so a screen that lays itself out again there already gets the new
 * strings. ApplyLanguage is static so that screens can reapply the stored language on their own.
 */
package az.ustad.kelimeoyunu.Service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import az.ustad.kelimeoyunu.R;

/**
 * Fills the language and category spinners and applies the user's choice at once: the chosen
 * language switches the app's locale and the screen is told to lay itself out again.
 */
public class UIHelper
{
    /**
     * Called after the new locale is in place, so layouts inflated here use the chosen language.
     */
    public interface OnUIHelper
    {
        void onLanguageChanged();
    }

    private final Activity activity;
    private final LocalDataHelper localDataHelper;
    /**
     * Stays null until setOnUIHelper is called; SetLanguage then skips the callback.
     */
    private OnUIHelper onUIHelper;

    public UIHelper(Activity activity)
    {
        this.activity = activity;
        this.localDataHelper = new LocalDataHelper(activity);
    }

    public void setOnUIHelper(OnUIHelper onUIHelper)
    {
        this.onUIHelper = onUIHelper;
    }

    public void SetLanguageSpinner(Spinner spinner)
    {
        // Needs settings loaded with an AppLanguages array; a null list makes the loop below throw
        // NullPointerException.
        final List<String> languages = UtilHelper.settings.getAppLanguages();
        List<String> names = new ArrayList<>();
        for (String language : languages)
        {
            Locale locale = new Locale(language);
            // Each language is named in itself, e.g. "de" gives "Deutsch", whatever locale is
            // active.
            names.add(locale.getDisplayLanguage(locale));
        }
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        // indexOf gives -1 for a language missing from the list; max turns that into the first
        // entry.
        spinner.setSelection(Math.max(0, languages.indexOf(CurrentLanguage())), false);
        spinner.setOnItemSelectedListener(new SelectionListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The spinner also reports its preselected item once laid out; this check keeps
                // that report from reapplying the language and refreshing the screen again.
                if (!languages.get(position).equals(CurrentLanguage()))
                {
                    SetLanguage(languages.get(position));
                }
            }
        });
    }

    public void SetCategorySpinner(Spinner spinner)
    {
        String[] categories = activity.getResources().getStringArray(R.array.array_game_categories);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, categories));
        String category = localDataHelper.GetData(LocalDataHelper.KeyCategory);
        // The category is stored as a position string; "" (never set) selects the first item, and
        // a non-numeric value makes parseInt throw.
        spinner.setSelection(category.equals("") ? 0 : Integer.parseInt(category), false);
        spinner.setOnItemSelectedListener(new SelectionListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The third item, for example, stores "2".
                SetCategory(String.valueOf(position));
            }
        });
    }

    /** Stores the category, given as its position in R.array.array_game_categories. */
    public void SetCategory(String category)
    {
        localDataHelper.SetData(LocalDataHelper.KeyCategory, category);
    }

    public void SetLanguage(String language)
    {
        // Stored first, so BaseActivity.onCreate applies it to every screen created later.
        localDataHelper.SetData(LocalDataHelper.KeyLanguage, language);
        ApplyLanguage(activity, language);
        if (onUIHelper != null)
        {
            onUIHelper.onLanguageChanged();
        }
    }

    /** The stored language, else the device's one. */
    private String CurrentLanguage()
    {
        String language = localDataHelper.GetData(LocalDataHelper.KeyLanguage);
        // Once ApplyLanguage has run, the default locale is the applied language.
        return language.equals("") ? Locale.getDefault().getLanguage() : language;
    }

    /** Switches the context's and the application's resources to the language; "" keeps the device's one. */
    public static void ApplyLanguage(Context context, String language)
    {
        if (language.equals(""))
        {
            return;
        }
        Locale locale = new Locale(language);
        // The default locale also drives DecimalFormatSymbols, so convertNumbersToLocale writes
        // digits in this language.
        Locale.setDefault(locale);
        // Updating the application's resources too keeps lookups through the application context,
        // such as ShowMessage's toast, in the same language.
        for (Resources resources : new Resources[] { context.getResources(), context.getApplicationContext().getResources() })
        {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Supplies the empty onNothingSelected, so the listeners above only implement onItemSelected.
     */
    private abstract static class SelectionListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    }
}
