package az.ustad.kelimeoyunu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its Android host (Robolectric): the manifest's launcher activity, then every activity the app
 * starts. Optional taps, -Dtap=id,id=position,back,...: a view id is clicked, a spinner id=position is selected,
 * "back" presses Back. Each screen shown is written as a PNG to target/screens (not run by the test command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
    private int shots;

    @Test
    public void start() throws Exception
    {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        taps.remove("");
        Deque<Activity> stack = new ArrayDeque<>();
        while (true)
        {
            if (next != null)
            {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(type, next).setup().get());
                next = null;
            }
            else if (taps.isEmpty())
            {
                break;
            }
            else
            {
                Tap(stack.peek(), taps.poll());
            }
            shadowOf(getMainLooper()).idle();
            while (!stack.isEmpty() && stack.peek().isFinishing())
            {
                next = shadowOf(stack.pop()).getNextStartedActivity();
                if (next != null)
                {
                    break;
                }
            }
            if (stack.isEmpty() && next == null)
            {
                break;
            }
            if (next == null)
            {
                next = shadowOf(stack.peek()).getNextStartedActivity();
            }
            if (next == null)
            {
                Shot(stack.peek());
            }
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
