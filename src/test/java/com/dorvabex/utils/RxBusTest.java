/*
 * Exercises RxBus, a shared singleton that hands out an Observable on each register call and
 * delivers each post to the observables registered under the same tag. Because the instance is
 * shared, each test uses its own tag names and unregisters every observable it registered, so no
 * subscriber outlives its test.
 */
package com.dorvabex.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Observable;
import rx.functions.Action1;

public class RxBusTest {

    /**
     * Returns an Action1 that appends each event to the given list, letting the assertions count
     * deliveries per subscriber.
     */
    private static Action1<String> collect(final List<String> into) {
        return new Action1<String>() {
            @Override
            public void call(String event) {
                into.add(event);
            }
        };
    }

    @Test
    public void postReachesEveryObserverOfItsTagOnly() {
        RxBus bus = RxBus.getInstance();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<String> other = new ArrayList<>();
        Observable<String> a = bus.register("TEST_USER_EVENT");
        // Two registrations under one tag give two separate observables, and a single post must
        // reach both.
        Observable<String> b = bus.register("TEST_USER_EVENT");
        Observable<String> c = bus.register("TEST_MSG_EVENT");
        a.subscribe(collect(first));
        b.subscribe(collect(second));
        c.subscribe(collect(other));

        bus.post("TEST_USER_EVENT", "login");

        assertEquals(1, first.size());
        assertEquals("login", first.get(0));
        assertEquals(1, second.size());
        // A post under one tag must not reach an observable registered under another tag.
        assertEquals(0, other.size());
        bus.unregister("TEST_USER_EVENT", a);
        bus.unregister("TEST_USER_EVENT", b);
        bus.unregister("TEST_MSG_EVENT", c);
    }

    @Test
    public void unregisteredObserverGetsNoMoreEvents() {
        RxBus bus = RxBus.getInstance();
        List<String> closed = new ArrayList<>();
        List<String> open = new ArrayList<>();
        Observable<String> a = bus.register("TEST_SIGN_EVENT");
        Observable<String> b = bus.register("TEST_SIGN_EVENT");
        a.subscribe(collect(closed));
        b.subscribe(collect(open));

        // Unregistering before the post is what keeps closed empty; b stays registered under the
        // same tag and still receives the event.
        bus.unregister("TEST_SIGN_EVENT", a);
        bus.post("TEST_SIGN_EVENT", "clocked");

        assertEquals(0, closed.size());
        assertEquals(1, open.size());
        bus.unregister("TEST_SIGN_EVENT", b);
    }
}
