/*
 * Declares a final subclass of w0.d_2 that adds no members.
 */
package app.util;

public final class ConfigHolder extends w0.d_2 {}
