/*
 * Empty Capacitor plugin subclass that adds no fields or methods.
 */
package digital.layers.Portal.Capacitor;

import com.getcapacitor.Plugin;

public class NativeLocalization extends Plugin {
}
