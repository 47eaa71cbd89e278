/*
 * Drives LocationServiceImpl with recording proxies in place of its EventBus, ListenerRegistrar
 * and LazyService and null for its other three collaborators. It then checks the order of
 * registration calls across start and stop, and what listeners receive from startSimulation.
 */
package com.fenronor.jedai.core.internal;

import static org.junit.Assert.assertEquals;

import com.fenronor.jedai.common.SimulatedVisitConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The visit detector (LocationService) as JedAIEngine and DevTools drive it.
@RunWith(RobolectricTestRunner.class)
public class VisitTrackerTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    // Records each call made on the visit detector's collaborators.
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // Returning null for a boolean method would make the proxy throw NullPointerException,
            // so those calls get true; every other call gets null.
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }));
    }

    private LocationServiceImpl tracker() {
        // The null collaborators mean start, stop and startSimulation must not touch them, or
        // these tests fail with NullPointerException.
        return new LocationServiceImpl(null, recorder(EventBus.class), recorder(ListenerRegistrar.class), null, null,
                recorder(LazyService.class));
    }

    @Test
    public void stopRemovesWhatStartRegistered() {
        LocationServiceImpl tracker = tracker();
        tracker.start();
        tracker.stop();
        assertEquals(Arrays.asList("addListener", "registerPassiveListener", "unregisterPassiveListener",
                "removeListener"), calls);
    }

    @Test
    public void simulatedVisitReachesTheListenersAsStartOrWholeVisit() {
        LocationServiceImpl tracker = tracker();
        List<String> visits = new ArrayList<>();
        tracker.addListener((start, end, tz, poi, location, simulated) -> visits.add(start + "-" + end + " "
                + location.getPoint().getLatitude() + "," + location.getPoint().getLongitude() + " " + simulated));
        SimulatedVisitConfig.Builder visit = new SimulatedVisitConfig.Builder().setCoordinates(40.5, 49.5)
                .setVisitStart(new Date(1000));
        tracker.startSimulation(visit);
        // setVisitEnd changes the same builder, so this second call carries start 1000 and end
        // 5000; the first call, with no end set, reached the listener with end 0.
        tracker.startSimulation(visit.setVisitEnd(new Date(5000)));
        assertEquals(Arrays.asList("1000-0 40.5,49.5 true", "1000-5000 40.5,49.5 true"), visits);
    }
}
