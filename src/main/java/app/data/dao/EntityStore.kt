package app.data.dao

/**
 * Marker interface with no members; implementers take on no duties.
 */
interface EntityStore
