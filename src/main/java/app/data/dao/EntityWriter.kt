package app.data.dao

/**
 * Marker interface; it declares nothing for implementers to provide.
 */
interface EntityWriter
