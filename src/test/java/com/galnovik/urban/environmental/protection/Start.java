package com.galnovik.urban.environmental.protection;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start: runs {@link AppConsole} in Robolectric (the app's host here). */
public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppConsole.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTestHeader() + ": " + f.getTrace());
        // Robolectric leaves a non-daemon main-looper thread behind; without exit the JVM would wait for it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
