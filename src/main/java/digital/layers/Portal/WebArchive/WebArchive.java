/*
 * Empty class that declares no fields or methods.
 */
package digital.layers.Portal.WebArchive;

public class WebArchive {
}
