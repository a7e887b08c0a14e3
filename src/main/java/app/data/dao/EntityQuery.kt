package app.data.dao

/**
 * Marker interface with no members or required behaviour.
 */
interface EntityQuery
