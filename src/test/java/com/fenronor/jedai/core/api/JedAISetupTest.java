package com.fenronor.jedai.core.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JedAISetupTest {

    // J1: no instance before setup; after setup one shared instance, holding the application context
    // even when setup is given an Activity (which the SDK would otherwise keep alive).
    @Test
    public void setupKeepsTheApplicationContextAndGivesOneInstance() throws Exception {
        Field context = JedAI.class.getDeclaredField("mAppContext");
        context.setAccessible(true);
        context.set(null, null);
        assertNull(JedAI.getInstance());

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        JedAI.setup(activity);
        JedAI jedai = JedAI.getInstance();
        assertNotNull(jedai);
        assertSame(jedai, JedAI.getInstance());
        assertSame(activity.getApplicationContext(), context.get(null));
    }
}
