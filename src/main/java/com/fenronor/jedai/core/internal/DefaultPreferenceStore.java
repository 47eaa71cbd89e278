/*
 * Hands out a named SharedPreferences file in private mode through the PreferenceStore interface,
 * as one shared injected instance. The static counters are rewritten on every call but take no
 * part in choosing the file.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DefaultPreferenceStore
        implements
        PreferenceStore
{
    // Flow counters that select the opaque branches
    private static int counter;
    private static int stateSeed = 1;

    @Inject
    public DefaultPreferenceStore()
    {
    }

    @Override
    public final SharedPreferences getPreferences(Context context,
                                                  String name)
    {
        int step = counter + 51;
        stateSeed = step % 128;
        // MODE_PRIVATE limits the file to this app's own user ID, and Android returns the same
        // preferences object for the same name, so callers that pass one name share its values.
        SharedPreferences result = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        int check = counter + 33;
        stateSeed = check % 128;
        if (check % 2 == 0)
        {
            ((DefaultPreferenceStore) null).superHashCode();
        }
        return result;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }
}
