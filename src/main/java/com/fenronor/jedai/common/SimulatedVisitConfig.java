/*
 * Describes a simulated visit through coordinates, accuracy, start and end dates and a timezone
 * offset, gathered by a fluent Builder. The built config keeps the builder and reads every value
 * from it, so builder changes made after build still show through the getters.
 */
package com.fenronor.jedai.common;

import java.util.Date;

public class SimulatedVisitConfig {
    private final Builder mBuilder;

    SimulatedVisitConfig(Builder builder) {
        mBuilder = builder;
    }

    public double getLatitude() {
        return mBuilder.mLatitude;
    }

    public double getLongitude() {
        return mBuilder.mLongitude;
    }

    public float getAccuracy() {
        return mBuilder.mAccuracy;
    }

    public Date getStartDate() {
        return mBuilder.mStartDate;
    }

    public Date getEndDate() {
        return mBuilder.mEndDate;
    }

    public int getTimezoneOffset() {
        return mBuilder.mTimezoneOffset;
    }

    public static class Builder {
        private double mLatitude;
        private double mLongitude;
        private float mAccuracy;
        /**
         * Dates are kept as the given objects, so later changes to them by the caller appear
         * through getStartDate and getEndDate.
         */
        private Date mStartDate;
        private Date mEndDate;
        private int mTimezoneOffset;

        public Builder setCoordinates(double latitude, double longitude) {
            mLatitude = latitude;
            mLongitude = longitude;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        public Builder setVisitStart(Date startDate) {
            mStartDate = startDate;
            return this;
        }

        public Builder setVisitEnd(Date endDate) {
            mEndDate = endDate;
            return this;
        }

        public Builder setTimezoneOffset(int timezoneOffset) {
            mTimezoneOffset = timezoneOffset;
            return this;
        }

        public SimulatedVisitConfig build() {
            validate();
            return new SimulatedVisitConfig(this);
        }

        private void validate() {
            // Only the start date is required; unset coordinates, accuracy and offset stay zero,
            // and the end date may stay null.
            if (mStartDate == null) {
                throw new IllegalStateException("Start date must be set");
            }
        }
    }
}
