/*
 * Empty class with no fields or methods.
 */
package digital.layers.Portal.Web;

public class WebPromise {
}
