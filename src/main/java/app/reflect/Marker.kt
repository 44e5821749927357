package app.reflect

/**
 * Empty marker interface.
 */
interface Marker
