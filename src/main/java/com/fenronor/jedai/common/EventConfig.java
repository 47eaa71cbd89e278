/*
 * Describes a filter for SDK events, assembled with a fluent Builder. The setters store long
 * event-type and activity-type values, a transport type, two confidence thresholds and collections
 * of POI types and names. build checks the event types and then wraps the builder itself, so every
 * getter reads from that builder and later setter calls change configs already built from it.
 */
package com.fenronor.jedai.common;

import java.util.Collection;

public class EventConfig {

    private final Builder mBuilder;

    /**
     * Package-private, so code outside this package obtains configs only through Builder.build.
     */
    EventConfig(Builder builder) {
        mBuilder = builder;
    }

    public long getEventTypes() {
        return mBuilder.mEventTypes;
    }

    public Collection<String> getPoiNames() {
        // Returns the builder's collection itself, not a copy, and null if hasPoiNames was never
        // called.
        return mBuilder.mPoiNames;
    }

    public Collection<String> getPoiTypes() {
        return mBuilder.mPoiTypes;
    }

    public long getActivityTypes() {
        return mBuilder.mActivityTypes;
    }

    public long getTransportType() {
        return mBuilder.mTransportType;
    }

    public int getMinimalActivityConfidence() {
        return mBuilder.mMinimalActivityConfidence;
    }

    public int getMinimalTransportTypeActivityConfidence() {
        return mBuilder.mMinimalTransportTypeActivityConfidence;
    }

    public static class Builder {
        private long mEventTypes;
        private long mActivityTypes;
        private int mMinimalActivityConfidence;
        private long mTransportType;
        private int mMinimalTransportTypeActivityConfidence;
        private Collection<String> mPoiTypes;
        private Collection<String> mPoiNames;

        /**
         * Each setter overwrites the earlier value and returns the builder for chaining, so a
         * repeated call keeps the last value.
         */
        public Builder onEventTypes(long eventTypes) {
            mEventTypes = eventTypes;
            return this;
        }

        public Builder hasActivityType(long activityTypes) {
            mActivityTypes = activityTypes;
            return this;
        }

        public Builder hasMinimalActivityConfidence(int minimalActivityConfidence) {
            mMinimalActivityConfidence = minimalActivityConfidence;
            return this;
        }

        public Builder hasTransportType(long transportType) {
            mTransportType = transportType;
            return this;
        }

        public Builder hasMinimalTransportTypeConfidence(int minimalTransportTypeActivityConfidence) {
            mMinimalTransportTypeActivityConfidence = minimalTransportTypeActivityConfidence;
            return this;
        }

        public Builder hasPoiTypes(Collection<String> poiTypes) {
            mPoiTypes = poiTypes;
            return this;
        }

        public Builder hasPoiNames(Collection<String> poiNames) {
            mPoiNames = poiNames;
            return this;
        }

        public EventConfig build() {
            validate();
            return new EventConfig(this);
        }

        private void validate() {
            // Zero is the unset default of this long, so build throws IllegalStateException unless
            // onEventTypes got a non-zero value; no other field is checked, so null collections
            // and zero thresholds pass.
            if (mEventTypes == 0) {
                throw new IllegalStateException("You must set at least one event type using onEventTypes");
            }
        }
    }
}
