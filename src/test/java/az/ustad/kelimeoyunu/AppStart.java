package az.ustad.kelimeoyunu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;
import az.ustad.scoreservice.ScoreServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its Android host (Robolectric): the manifest's launcher activity, then every activity the app
 * starts; a screen is paused while another is over it and resumed when it is back on top. Optional taps,
 * -Dtap=id,id=position,back,...: a view id is clicked, a spinner id=position is selected, "back" presses Back.
 * Each screen shown is written as a PNG to target/screens (not run by the test command). The score service
 * stand-in runs on 127.0.0.1 with the data in scores.json, whose player is signed in (-DuserId=... signs in another
 * id); -Doffline=true takes the network away; -DgameMode=4 picks levels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    private int shots;
    private int toasts;

    @Test
    public void start() throws Exception
    {
        ScoreServer scores = StartScoreService();
        UtilHelper.settings.GameMode = System.getProperty("gameMode", UtilHelper.settings.GameMode);
        if (Boolean.getBoolean("offline"))
        {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        taps.remove("");
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        while (true)
        {
            if (next != null)
            {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(type, next).setup());
                next = null;
            }
            else if (taps.isEmpty())
            {
                break;
            }
            else
            {
                Tap(stack.peek().get(), taps.poll());
            }
            shadowOf(getMainLooper()).idle();
            while (!stack.isEmpty() && stack.peek().get().isFinishing())
            {
                next = shadowOf(stack.pop().pause().get()).getNextStartedActivity();
                if (next != null)
                {
                    break;
                }
                if (!stack.isEmpty())
                {
                    stack.peek().resume();
                    shadowOf(getMainLooper()).idle();
                }
            }
            if (stack.isEmpty() && next == null)
            {
                break;
            }
            if (next == null)
            {
                next = shadowOf(stack.peek().get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null)
                {
                    stack.peek().pause();
                }
            }
            if (next != null && next.getComponent() == null)
            {
                System.out.println("offered to other apps: " + next);
                next = null;
            }
            if (next == null)
            {
                Shot(stack.peek().get());
            }
        }
        scores.Stop();
    }

    /** Starts the score stand-in on scores.json, points the app at it and stores the data's player as signed in. */
    static ScoreServer StartScoreService() throws Exception
    {
        JSONObject data;
        try (InputStream in = AppStart.class.getResourceAsStream("scores.json"))
        {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ScoreServer server = ScoreServer.Start(data);
        UtilHelper.settings.WebServiceUrl = server.GetUrl();
        JSONObject player = data.getJSONObject("player");
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyUserId, System.getProperty("userId", player.getString("UserId")));
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyGuestName, player.getString("GuestName"));
        UtilHelper.localDataHelper.SetData(LocalDataHelper.KeyCacheMyCity, player.getString("City"));
        return server;
    }

    /** Waits (5 s at most) while the screen's progress bar shows, so the service's answer reaches the screen. */
    static void AwaitReply(Activity activity) throws InterruptedException
    {
        View progress = activity.findViewById(R.id.facebook_scores_progressbar);
        for (int i = 0; i < 500 && progress != null && progress.getVisibility() == View.VISIBLE; i++)
        {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void Tap(Activity activity, String tap)
    {
        System.out.println("tap " + tap);
        if (tap.equals("back"))
        {
            activity.onBackPressed();
            return;
        }
        String[] parts = tap.split("=");
        View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
        if (parts.length > 1)
        {
            ((Spinner) view).setSelection(Integer.parseInt(parts[1]));
        }
        else
        {
            view.performClick();
        }
    }

    private void Shot(Activity activity) throws Exception
    {
        AwaitReply(activity);
        if (ShadowToast.shownToastCount() > toasts)
        {
            toasts = ShadowToast.shownToastCount();
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
