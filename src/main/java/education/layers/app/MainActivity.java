/*
 * Boots a Capacitor bridge activity: it registers the native plugins, starts Sentry error
 * reporting, installs the splash screen, initializes preferences, handles the install referrer
 * and, on Android 13 or later, asks for notification permission. Only after all of that does it
 * hand off to BridgeActivity.onCreate, which builds the web bridge.
 */
package education.layers.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.community.fcm.FCMPlugin;
import com.getcapacitor.community.firebaseanalytics.FirebaseAnalytics;

import digital.layers.Portal.Capacitor.LayersAppConfig;
import digital.layers.Portal.Capacitor.LayersAuth;
import digital.layers.Portal.Capacitor.LayersCore;
import digital.layers.Portal.Capacitor.LayersPortal;
import digital.layers.Portal.Capacitor.NativeLocalization;
import digital.layers.Portal.PreferencesManager;

import io.sentry.android.core.SentryAndroid;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Plugins must be registered before super.onCreate, because the bridge built there only
        // picks up plugins registered at that point.
        registerPlugin(LayersAuth.class);
        registerPlugin(LayersPortal.class);
        registerPlugin(LayersCore.class);
        registerPlugin(NativeLocalization.class);
        registerPlugin(FCMPlugin.class);
        registerPlugin(FirebaseAnalytics.class);
        registerPlugin(LayersAppConfig.class);

        SentryAndroid.init(this, options -> {
            options.setDsn(getString(R.string.android_sentry_dsn));
            // A rate of 0.0 turns off performance tracing while errors are still sent.
            options.setTracesSampleRate(0.0);
        });

        // AndroidX requires installSplashScreen to run before super.onCreate.
        SplashScreen.installSplashScreen(this);

        PreferencesManager.init(getApplicationContext());

        new InstallReferrerHandler(this).handle();

        requestPostNotificationPermission();

        super.onCreate(savedInstanceState);
    }

    private void requestPostNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registering here in onCreate satisfies the rule that result launchers be registered
            // before the activity starts; the callback ignores the outcome, so a denial changes
            // nothing in app flow.
            ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {}
            );

            // Prompts only when the permission is missing, so users who already granted it are not
            // asked again.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
