// Stand-in for the Crashlytics kit (its repository is gone): a plain kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
