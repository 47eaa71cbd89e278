/*
 * Robolectric tests of SettingsActivity. They cover opening it from MainActivity, a language
 * change that relabels the screen and leaves a refresh flag for MainActivity in LocalDataHelper,
 * the level picker shown in game mode "4", and which rows AppSettings lets the screen show. Each
 * test starts from freshly loaded settings and reads stored values back through the same
 * LocalDataHelper the activities use, so the assertions see what the activities wrote.
 */
package az.ustad.kelimeoyunu;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import az.ustad.kelimeoyunu.Service.AppSettings;
import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
    private LocalDataHelper data;

    @Before
    public void LoadFreshSettings()
    {
        // Clearing both statics before LoadSettings forces a reload, so a change one test makes to
        // UtilHelper.settings does not leak into the next test.
        UtilHelper.settings = null;
        UtilHelper.localDataHelper = null;
        UtilHelper.LoadSettings();
        // Keep the helper that LoadSettings created, which is the one the activities read and
        // write.
        data = UtilHelper.localDataHelper;
    }

    private static SettingsActivity Launch()
    {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready on return; each call builds a new instance, which is how the tests check what
        // a fresh screen reads from stored state.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void MainOpensSettings()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_btnSettings).performClick();
        // Robolectric does not really start the activity; the shadow records the intent, and its
        // component must name SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void LanguageChangeRelaysScreenAndHoldsAfterLeaving()
    {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        ((Spinner) activity.findViewById(R.id.settings_spinnerLanguage)).setSelection(0);
        // Spinner selection callbacks are posted to the main looper, and idling runs them so the
        // relabel and the stored language are in place before the assertions.
        shadowOf(getMainLooper()).idle();
        // The Cancel label changes at once to the text for the language at position 0, without
        // reopening the screen.
        assertEquals("Ləğv et", ((Button) activity.findViewById(R.id.settings_btnCancel)).getText().toString());
        activity.findViewById(R.id.settings_btnCancel).performClick();
        assertTrue(activity.isFinishing());
        // The refresh flag is read only after the finishing activity has been paused; "1" is the
        // value MainActivity later clears when it relabels itself.
        controller.pause();
        assertEquals("1", data.GetData(LocalDataHelper.KeyRefreshLanguage));
        // A new instance shows the same text, so the choice was stored and not held only by the
        // closed activity.
        assertEquals("Ləğv et", ((Button) Launch().findViewById(R.id.settings_btnCancel)).getText().toString());
    }

    @Test
    public void MainResumedAfterLanguageChangeShowsIt()
    {
        // Main is paused before Settings opens, as if covered by it, so resuming it later is the
        // step that must pick up the change.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((Spinner) settings.get().findViewById(R.id.settings_spinnerLanguage)).setSelection(0);
        shadowOf(getMainLooper()).idle();
        // This test leaves by Back rather than by the Cancel button.
        settings.get().onBackPressed();
        settings.pause();
        main.resume();
        assertEquals("Parametrlər", ((Button) main.get().findViewById(R.id.main_btnSettings)).getText().toString());
        // The resumed MainActivity shows the new label and has reset the flag to an empty string,
        // so it relabels only once per change.
        assertEquals("", data.GetData(LocalDataHelper.KeyRefreshLanguage));
    }

    @Test
    public void GameModeFourPicksALevelAndCloses()
    {
        // Game mode "4" makes the screen a level picker and hides the language and category rows.
        UtilHelper.settings.GameMode = "4";
        SettingsActivity activity = Launch();
        assertEquals(View.GONE, activity.findViewById(R.id.settings_linearlayoutLanguage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_linearlayoutCategory).getVisibility());
        activity.findViewById(R.id.level_3).performClick();
        // Picking level_3 stores category "2" and language "en", leaves the ask-language flag
        // empty, and closes the screen.
        assertEquals("2", data.GetData(LocalDataHelper.KeyCategory));
        assertEquals("en", data.GetData(LocalDataHelper.KeyLanguage));
        assertEquals("", data.GetData(LocalDataHelper.KeyIsAskLanguage));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void RowVisibilityRules() throws Exception
    {
        SettingsActivity activity = Launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_linearlayoutLanguage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_linearlayoutCategory).getVisibility());

        // With both SelectXAtSettings flags false, both rows are hidden.
        UtilHelper.settings.SelectLanguageAtSettings = false;
        UtilHelper.settings.SelectCategoryAtSettings = false;
        activity = Launch();
        assertEquals(View.GONE, activity.findViewById(R.id.settings_linearlayoutLanguage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_linearlayoutCategory).getVisibility());

        // With GameMode "1", the language row stays hidden even though SelectLanguageAtSettings is
        // true, so the game mode outweighs that flag.
        UtilHelper.settings = new AppSettings(new JSONObject("{GameMode: \"1\", SelectLanguageAtSettings: true}"));
        assertEquals(View.GONE, Launch().findViewById(R.id.settings_linearlayoutLanguage).getVisibility());
    }
}
