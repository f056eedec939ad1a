package com.cytavel.mapbundle.cover.circle;

/**
 * Base of the circle covers drawn on the map.
 */
public abstract class BaseCircleItem {
}
