/*
 * Robolectric tests that launch MainActivity through its full setup and check plugin order, the
 * resulting theme, Sentry options, the notification permission request and install referrer
 * storage.
 */
package education.layers.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import digital.layers.Portal.PreferencesManager;

import io.sentry.Sentry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shadow of the shared test application, used to grant permissions, bind a fake service and
     * inspect bound connections.
     */
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchLoadsThePluginsInOrderAndSwapsTheSplashTheme() {
        MainActivity activity = start();
        // The expected order is the registration order, since BridgeActivity instantiates plugins
        // in the order they were registered.
        assertEquals("[LayersAuth, LayersPortal, LayersCore, NativeLocalization, FCMPlugin, FirebaseAnalytics, LayersAppConfig]",
                activity.plugins.stream().map(plugin -> plugin.getClass().getSimpleName()).toList().toString());
        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void startsSentryWithTheDsnAndNoTraces() {
        assertEquals(start().getString(R.string.android_sentry_dsn), Sentry.getCurrentScopes().getOptions().getDsn());
        // A traces sample rate of zero means no performance traces are sent.
        assertEquals(0.0, Sentry.getCurrentScopes().getOptions().getTracesSampleRate(), 0.0);
    }

    @Test
    public void asksForTheNotificationPermissionOnlyWhenNotGranted() {
        // The first launch asks for the permission; after granting it, a fresh launch asks for
        // nothing, so the last request is null.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
        application.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void keepsTheInstallReferrerOnceThePlayStoreAnswers() {
        start();
        // No referrer service is registered yet, so the first launch stores nothing.
        assertNull(PreferencesManager.getString("install_referrer"));

        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        var service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        packageManager.getInternalMutablePackageInfo("com.android.vending").versionCode = 80837300;
        // A one-element array so the anonymous service can count its calls.
        int[] requests = {0};
        application.setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                // Tags each answer with its call number, so the stored value shows which call
                // supplied it.
                request.putString("install_referrer", "request " + ++requests[0]);
                return request;
            }
        });

        start();
        start();
        // Two launches but one request: the second sees a stored referrer and does not connect.
        assertEquals("request 1", PreferencesManager.getString("install_referrer"));
        // The handler's endConnection left no bound service behind.
        assertTrue(application.getBoundServiceConnections().isEmpty());
    }
}
