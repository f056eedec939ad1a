/*
 * Empty class with no fields, methods or behavior.
 */
package app.ubt.db;

public class Placeholder {
}
