/*
 * Declares an empty interface that adds no methods or constants.
 */
package app.util;

public interface Marker {}
