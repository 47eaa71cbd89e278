package az.ustad.kelimeoyunu.Service;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;

public class AnimationHelper
{
    /** Pulses the view's alpha between from and to, back and forth, for ever. */
    public static void StartBasicAlphaAnimationInfinite(View view, float from, float to, int duration, int offset)
    {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
