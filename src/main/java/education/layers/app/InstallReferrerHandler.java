/*
 * Reads the Play Store install referrer once and keeps it through PreferencesManager. handle opens
 * a connection only while nothing is stored under the key, and the setup callback stores the
 * referrer string when the response is OK. It ends the connection whatever the outcome.
 */
package education.layers.app;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import digital.layers.Portal.PreferencesManager;

public class InstallReferrerHandler implements InstallReferrerStateListener {

    private static final String INSTALL_REFERRER_KEY = "install_referrer";

    private final InstallReferrerClient client;

    public InstallReferrerHandler(Context context) {
        client = InstallReferrerClient.newBuilder(context).build();
    }

    public void handle() {
        // Needs PreferencesManager.init first; once a referrer is stored, later calls do nothing.
        if (PreferencesManager.getString(INSTALL_REFERRER_KEY) == null) {
            client.startConnection(this);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                PreferencesManager.putString(INSTALL_REFERRER_KEY, client.getInstallReferrer().getInstallReferrer());
            }
        } catch (RemoteException e) {
            // Nothing is kept: a later start asks again.
        } finally {
            // In finally, so the service is unbound after a stored value, a non-OK code or a
            // RemoteException.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
