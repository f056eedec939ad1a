package app.ubt;

import app.ubt.util.Marker;

/**
 * Marker implementation with no members of its own.
 */
class UbtDefaults implements Marker {
}
