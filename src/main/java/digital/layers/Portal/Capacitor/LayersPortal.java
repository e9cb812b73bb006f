/*
 * Empty Capacitor plugin subclass; it declares no behaviour of its own.
 */
package digital.layers.Portal.Capacitor;

import com.getcapacitor.Plugin;

public class LayersPortal extends Plugin {
}
