package app.marker

/**
 * Typed marker
 *
 * @param Q Marker type
 */
public interface TypedMarker<Q>
