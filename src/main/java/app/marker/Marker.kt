package app.marker

/**
 * General marker
 *
 */
public interface Marker
