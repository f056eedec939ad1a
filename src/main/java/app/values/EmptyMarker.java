/*
 * Empty class with no fields or methods; its instances differ only by identity.
 */
package app.values;

public class EmptyMarker {
}
