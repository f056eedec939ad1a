/*
 * An empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package app.pay.marker;

public interface PayMarker {
}
