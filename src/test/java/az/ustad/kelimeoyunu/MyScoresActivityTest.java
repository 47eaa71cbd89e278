package az.ustad.kelimeoyunu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.CallbackManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;
import az.ustad.scoreservice.ScoreServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My scores against the score stand-in on scores.json (now 2024-05-31; player aysel). */
@RunWith(RobolectricTestRunner.class)
public class MyScoresActivityTest
{
    private ScoreServer server;

    @Before
    public void StartService() throws Exception
    {
        UtilHelper.settings = null;
        UtilHelper.localDataHelper = null;
        UtilHelper.LoadSettings();
        server = AppStart.StartScoreService();
    }

    @After
    public void StopService()
    {
        server.Stop();
    }

    private static MyScoresActivity Open() throws Exception
    {
        MyScoresActivity activity = Robolectric.buildActivity(MyScoresActivity.class).setup().get();
        AppStart.AwaitReply(activity);
        return activity;
    }

    private static String Text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void Tap(Activity activity, int id) throws Exception
    {
        activity.findViewById(id).performClick();
        AppStart.AwaitReply(activity);
    }

    private static int Colour(Activity activity, int button)
    {
        return ((TextView) activity.findViewById(button)).getCurrentTextColor();
    }

    @Test
    public void OpensOnTotalWithTheServiceFiguresGroupedBySpaces() throws Exception
    {
        MyScoresActivity activity = Open();
        assertEquals("Aysel", Text(activity, R.id.txtUsername));
        assertEquals("Baku", Text(activity, R.id.tvCity0));
        assertEquals(activity.getColor(R.color.scores_selected_dateintervalbutton), Colour(activity, R.id.btnTotal));
        assertEquals("1 234 567", Text(activity, R.id.tvTotal1));
        assertEquals("567", Text(activity, R.id.tvMonth1));
        assertEquals("67", Text(activity, R.id.tvWeek1));
        assertEquals("2", Text(activity, R.id.tvRichList1));
        assertEquals("of 4 players", Text(activity, R.id.tvRichList2));
        assertEquals("2", Text(activity, R.id.tvCity1));
        assertEquals("of 2 players", Text(activity, R.id.tvCity2));
        assertEquals("2", Text(activity, R.id.tvFriends1));
        assertEquals("of 3 players", Text(activity, R.id.tvFriends2));
        assertEquals(View.GONE, activity.findViewById(R.id.facebook_scores_progressbar).getVisibility());
    }

    @Test
    public void WeekAndMonthShowThatPeriodsPlaces() throws Exception
    {
        MyScoresActivity activity = Open();
        Tap(activity, R.id.btnMonth);
        assertEquals(activity.getColor(R.color.scores_selected_dateintervalbutton), Colour(activity, R.id.btnMonth));
        assertEquals(activity.getColor(R.color.scores_deactive_dateintervalbutton), Colour(activity, R.id.btnTotal));
        assertEquals("3", Text(activity, R.id.tvRichList1));
        assertEquals("3", Text(activity, R.id.tvFriends1));
        Tap(activity, R.id.btnWeek);
        assertEquals(activity.getColor(R.color.scores_deactive_dateintervalbutton), Colour(activity, R.id.btnMonth));
        assertEquals("2", Text(activity, R.id.tvRichList1));
        assertEquals("2", Text(activity, R.id.tvFriends1));
        assertEquals("1 234 567", Text(activity, R.id.tvTotal1));
    }

    @Test
    public void RowsWithoutAPlaceHideAndComeBackWhenAnAnswerHasOne() throws Exception
    {
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyUserId, "kamran");
        MyScoresActivity activity = Open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRichList).getVisibility());
        for (int id : new int[] { R.id.llCity, R.id.llCityLine, R.id.llFriends, R.id.llFriendsLine })
        {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyUserId, "aysel");
        Tap(activity, R.id.btnWeek);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCity).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFriendsLine).getVisibility());
        assertEquals("2", Text(activity, R.id.tvFriends1));
    }

    @Test
    public void UnknownUserShowsTryAgain() throws Exception
    {
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyUserId, "nobody");
        MyScoresActivity activity = Open();
        assertEquals(activity.getString(R.string.str_error_tryagain), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.facebook_scores_progressbar).getVisibility());
    }

    @Test
    public void OfflineShowsTheWarningAndNoFiguresOfAnotherPeriod() throws Exception
    {
        MyScoresActivity activity = Open();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Tap(activity, R.id.btnWeek);
        assertEquals(activity.getString(R.string.str_internetwarning), ShadowToast.getTextOfLatestToast());
        assertEquals("", Text(activity, R.id.tvRichList1));
        assertEquals(View.GONE, activity.findViewById(R.id.facebook_scores_progressbar).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ShareOffersThePanelUnderTheBannerAsAPng() throws Exception
    {
        MyScoresActivity activity = Open();
        View panel = activity.findViewById(R.id.llRating);
        activity.findViewById(R.id.btnShare).performClick();
        Bitmap image;
        try (FileInputStream in = new FileInputStream(new File(activity.getCacheDir(), "images/image.png")))
        {
            image = BitmapFactory.decodeStream(in);
        }
        assertEquals(panel.getWidth(), image.getWidth());
        assertEquals(panel.getHeight() + panel.getWidth() * 100 / 540, image.getHeight());
        assertEquals(0xFF1E88E5, image.getPixel(0, 0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://az.ustad.kelimeoyunu.fileprovider/images/image.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void ActivityResultReachesTheFacebookCallbackManager() throws Exception
    {
        Intent data = new Intent();
        Intent[] received = new Intent[1];
        ((CallbackManagerImpl) UtilHelper.FacebookLogin.callbackManager).registerCallback(64206, (resultCode, intent) -> (received[0] = intent) != null);
        Open().onActivityResult(64206, Activity.RESULT_OK, data);
        assertSame(data, received[0]);
    }

    @Test
    public void MainScreenOpensMyScores()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_btnMyScores).performClick();
        assertEquals(MyScoresActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
