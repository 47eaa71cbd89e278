/*
 * Robolectric tests of StartActivity, the first screen, which may ask for a language and a
 * category before handing over to MainActivity. The AppSettings fields SelectLanguageAtStart and
 * SelectCategoryAtStart choose whether each question is skipped (null), asked once or asked on
 * every launch. The KeyIsAskLanguage and KeyIsAskCategory flags in LocalDataHelper record that a
 * question was answered. Tests change these fields and flags between launches, then check whether
 * the screen stays open or finishes straight into MainActivity.
 */
package az.ustad.kelimeoyunu;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
    private LocalDataHelper data;

    @Before
    public void LoadFreshSettings()
    {
        UtilHelper.settings = null;
        UtilHelper.localDataHelper = null;
        // Reloading after clearing both statics means each test starts from the stored defaults,
        // not from another test's edits.
        UtilHelper.LoadSettings();
        data = UtilHelper.localDataHelper;
    }

    private StartActivity Launch()
    {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling the main looper runs work posted during creation, so the caller can see at once
        // whether the activity already finished.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static boolean OpensMain(StartActivity activity)
    {
        // The shadow returns the recorded intent, or null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Opening Main counts only if the activity also finishes, so starting Main while staying
        // open does not pass.
        return activity.isFinishing() && next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void FirstLaunchAsksLanguageAndCategoryThenOkOpensMainAndIsNotAskedAgain()
    {
        StartActivity activity = Launch();
        // Under the default settings the first launch asks, so the screen stays open.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.start_btnOk).performClick();
        assertTrue(OpensMain(activity));
        // OK marks both questions answered with "1".
        assertEquals("1", data.GetData(LocalDataHelper.KeyIsAskLanguage));
        assertEquals("1", data.GetData(LocalDataHelper.KeyIsAskCategory));
        // A second launch goes straight to Main because both flags are now set.
        assertTrue(OpensMain(Launch()));
    }

    @Test
    public void ChosenLanguageAndCategoryApplyAtOnce()
    {
        StartActivity activity = Launch();
        ((Spinner) activity.findViewById(R.id.start_spinnerCategory)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.start_spinnerLanguage)).setSelection(1);
        // Idling applies both spinners' posted callbacks, and the choices are stored before OK is
        // pressed.
        shadowOf(getMainLooper()).idle();
        assertEquals("tr", data.GetData(LocalDataHelper.KeyLanguage));
        assertEquals("2", data.GetData(LocalDataHelper.KeyCategory));
        // The label and the selected category item switch to their "tr" texts at once, and
        // category position 2 is stored as "2".
        assertEquals("Dil", ((TextView) activity.findViewById(R.id.start_tvLanguage)).getText().toString());
        assertEquals("Ülkeler", ((Spinner) activity.findViewById(R.id.start_spinnerCategory)).getSelectedItem());
    }

    @Test
    public void GameModeFourPicksALevel()
    {
        // Game mode "4" hides the language row and offers levels instead.
        UtilHelper.settings.GameMode = "4";
        StartActivity activity = Launch();
        assertEquals(View.GONE, activity.findViewById(R.id.settings_linearlayoutLanguage).getVisibility());
        activity.findViewById(R.id.level_2).performClick();
        // level_2 stores category "1" and language "tr" and, unlike on the settings screen, marks
        // both questions answered before opening Main.
        assertEquals("1", data.GetData(LocalDataHelper.KeyCategory));
        assertEquals("tr", data.GetData(LocalDataHelper.KeyLanguage));
        assertEquals("1", data.GetData(LocalDataHelper.KeyIsAskLanguage));
        assertEquals("1", data.GetData(LocalDataHelper.KeyIsAskCategory));
        assertTrue(OpensMain(activity));
    }

    @Test
    public void SkipRules()
    {
        // With both fields null there is nothing to ask, so the launch skips to Main.
        UtilHelper.settings.SelectLanguageAtStart = null;
        UtilHelper.settings.SelectCategoryAtStart = null;
        assertTrue("nothing to ask", OpensMain(Launch()));

        UtilHelper.settings.SelectLanguageAtStart = "ask_once";
        // Both casings are used here; with the category flag already "1", only the unanswered
        // language keeps the screen open.
        UtilHelper.settings.SelectCategoryAtStart = "ASK_ONCE";
        data.SetData(LocalDataHelper.KeyIsAskCategory, "1");
        assertFalse("language not yet chosen", OpensMain(Launch()));

        data.SetData(LocalDataHelper.KeyIsAskLanguage, "1");
        assertTrue("both chosen, asked once", OpensMain(Launch()));

        // "always" ignores the stored flag and asks the language again.
        UtilHelper.settings.SelectLanguageAtStart = "always";
        assertFalse("language asked every launch", OpensMain(Launch()));

        UtilHelper.settings.SelectLanguageAtStart = "ask_once";
        UtilHelper.settings.SelectCategoryAtStart = "always";
        assertFalse("category asked every launch", OpensMain(Launch()));

        UtilHelper.settings.SelectCategoryAtStart = "ask_once";
        // An empty flag makes the category count as unanswered again.
        data.SetData(LocalDataHelper.KeyIsAskCategory, "");
        assertFalse("category not yet chosen", OpensMain(Launch()));
    }

    @Test
    public void WithoutSettingsOpensMain()
    {
        // With no settings loaded at all, the launch still goes to Main.
        UtilHelper.settings = null;
        assertTrue(OpensMain(Launch()));
    }

    @Test
    public void OnlyTheAskedChoiceIsShownAndMarked()
    {
        UtilHelper.settings.SelectLanguageAtStart = null;
        StartActivity activity = Launch();
        // The language is not asked, so both its spinner and its label are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.start_spinnerLanguage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.start_tvLanguage).getVisibility());
        // onOk is called directly with a null view; it marks only the category, which is the
        // question actually asked.
        activity.onOk(null);
        assertEquals("", data.GetData(LocalDataHelper.KeyIsAskLanguage));
        assertEquals("1", data.GetData(LocalDataHelper.KeyIsAskCategory));
        // The language is never asked and the category is answered, so the next launch skips.
        assertTrue("not asked again", OpensMain(Launch()));
    }
}
