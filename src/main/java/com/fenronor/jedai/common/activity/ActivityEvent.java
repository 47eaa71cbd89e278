package com.fenronor.jedai.common.activity;

import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.poi.Point;

/**
 * Each activity constant is a distinct single bit (1, 2, 4, 8, 16, 32, 64), so no two types share
 * a bit. RUNNING is 32 and WALKING 16, not in declaration order.
 */
public class ActivityEvent extends JedAIEvent {
    /**
     * Constant for the detected activity type property to represent the user is still and not
     * engaging in any activity.
     */
    public static final int STILL = 2;

    /**
     * Constant for the detected activity type property to represent the user is in a ride.
     */
    public static final int IN_RIDE = 4;

    /**
     * Constant for the detected activity type property to represent the user is cycling.
     */
    public static final int CYCLING = 8;

    /**
     * Constant for the detected activity type property to represent the user is running.
     */
    public static final int RUNNING = 32;

    /**
     * Constant for the detected activity type property to represent the user is walking.
     */
    public static final int WALKING = 16;

    /**
     * Constant for the detected activity type property to represent the user is asleep
     */
    public static final int ASLEEP = 64;

    /**
     * Constant for the detected activity type property to represent the user unknown activity
     */
    public static final int UNKNOWN = 1;


    /**
     * Represent a not-detected confidence
     */
    public static final int CONFIDENCE_NONE = 0;

    /**
     * Represent a low level confidence
     */
    public static final int CONFIDENCE_LOW = 1;

    /**
     * Represent a high level confidence
     */
    public static final int CONFIDENCE_HIGH = 2;



    private final int mConfidence;
    private final int mActivity;
    private final boolean mIsStart;
    /**
     * Confidence and activity are stored as given and never checked against the constants above.
     * The event type codes 16 and 32 share values with WALKING and RUNNING but belong to a
     * separate field.
     */
    protected ActivityEvent(long time, Point location, boolean isStart, int confidence, int activity) {
        // Event type: 16 for a start event, 32 for a stop event
        super(time, location, isStart ? 16L : 32L);
        mConfidence = confidence;
        mActivity = activity;
        mIsStart = isStart;
    }

    /**
     * Whether this activity is a start or stop activity event
     * @return true if start activity event, otherwise false
     */
    public boolean isStart() {
        return mIsStart;
    }

    public int getConfidence() {
        return mConfidence;
    }

    public int getActivityType() {
        return mActivity;
    }
}
