// Stand-in for the Answers analytics kit (its repository is gone): a plain kit that reports nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
