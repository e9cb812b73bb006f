/*
 * Declares the callbacks a web portal host implements to react to page state (icon, title, theme
 * color, loading start and finish), navigation and close requests, app, link and command URIs,
 * JavaScript dialogs, file choosing, downloads, permission requests and cancellations, store
 * review and barcode scanning. BarcodeScanningOptions bundles the settings for a scan into one
 * immutable value passed to onStartBarcodeScanning together with a callback identifier and a
 * WebPromise.
 */
package digital.layers.Portal.Web;

import android.hardware.Camera;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import digital.layers.Portal.WebArchive.WebArchive;

public interface WebPortalDelegate {
    void onIconUpdated(String icon);

    void onTitleUpdated(String title);

    void onGoRequested(String link);

    void onReloadRequested();

    void onCloseRequested(String link);

    void onAskUpdateWebArchiveVersion(WebArchive webArchive);

    void onOpenAppRequested(Uri uri, boolean isPrivate);

    void onOpenLinkRequested(Uri uri, boolean isPrivate);

    void onLayersCommandRequested(Uri uri, boolean isPrivate);

    boolean onJsAlert(String message, JsResult result);

    boolean onJsPrompt(String message, String defaultValue, JsPromptResult result);

    boolean onJsConfirm(String message, JsResult result);

    void onThemeColorUpdated(int color);

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onDownloadRequested(Uri url, String contentType, String contentDisposition);

    void onPermissionRequested(PermissionRequest request);

    void onPermissionRequestedCanceled(PermissionRequest request);

    void onStartBarcodeScanning(String callbackIdentifier, BarcodeScanningOptions options, WebPromise promise);

    void onBeforeStartLoading(String url);

    void onLoadingFinished();

    /**
     * Declared with a checked Exception, so every caller has to catch or propagate whatever an
     * implementation throws.
     */
    void onRequestedStoreReview(String version) throws Exception;

    class BarcodeScanningOptions{
        public enum BarcodeScanningMode{
            SINGLE,
            CONTINUOUS
        }

        public enum BarcodeScanningCamera{
            FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT),
            BACK(Camera.CameraInfo.CAMERA_FACING_BACK);

            /**
             * Holds the Camera.CameraInfo facing constant, so the enum can be passed straight to
             * the legacy Camera API as a facing value.
             */
            public final int id;

            BarcodeScanningCamera(int cameraId){
                this.id = cameraId;
            }
        }

        public final BarcodeScanningCamera camera;
        public final BarcodeScanningMode mode;
        public final boolean invertX;
        public final boolean invertY;

        /**
         * Stores each argument as given with no null checks, so camera or mode may be null and
         * users of these fields should not assume otherwise.
         */
        public BarcodeScanningOptions(BarcodeScanningCamera camera, BarcodeScanningMode scanningMode, boolean invertX, boolean invertY){
            this.camera = camera;
            this.mode = scanningMode;
            this.invertX = invertX;
            this.invertY = invertY;
        }
    }
}
