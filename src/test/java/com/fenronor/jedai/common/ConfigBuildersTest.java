/*
 * Checks that the EventConfig and SimulatedVisitConfig builders throw IllegalStateException while
 * their required field (event types, visit start) is missing, and build once it is set.
 */
package com.fenronor.jedai.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Date;

import org.junit.Test;

public class ConfigBuildersTest {

    @Test
    public void eventConfigNeedsAnEventType() {
        EventConfig.Builder builder = new EventConfig.Builder().hasActivityType(4);
        assertThrows(IllegalStateException.class, builder::build);
        // The failed build leaves the builder usable: adding onEventTypes(3) lets it build, and
        // getEventTypes returns 3 as a long.
        assertEquals(3L, builder.onEventTypes(3).build().getEventTypes());
    }

    @Test
    public void simulatedVisitNeedsAStartDate() {
        SimulatedVisitConfig.Builder builder = new SimulatedVisitConfig.Builder().setVisitEnd(new Date(2000));
        assertThrows(IllegalStateException.class, builder::build);
        // The start Date(1000) is read back as 1000 ms; the end date is not checked.
        assertEquals(1000L, builder.setVisitStart(new Date(1000)).build().getStartDate().getTime());
    }
}
