package com.galnovik.urban.environmental.protection;

import android.content.Context;

import com.galnovik.urban.environmental.protection.host.Phone;

/**
 * Part of the host, not of the app: Robolectric creates this class (named "Test" + the manifest's application) in
 * place of UEPApplication, so that the phone ({@link Phone}) is there before the app starts, as a phone is before an
 * app is launched on it. Everything else is UEPApplication's own.
 */
public class TestUEPApplication extends UEPApplication {

    @Override
    protected void attachBaseContext(Context base) {
        Phone.mount(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        Phone.boot(this);
        super.onCreate();
    }

    /**
     * Robolectric ends each test with this. It first waits until no request is running: an answer handed to the main
     * thread later would run while the next test sets up its phone, with no application there yet; one handed over
     * now is dropped with the rest of this test's queue.
     */
    @Override
    public void onTerminate() {
        AppDriver.requestsDone();
        super.onTerminate();
    }
}
