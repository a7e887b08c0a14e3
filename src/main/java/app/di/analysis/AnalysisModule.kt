package app.di.analysis

/**
 * The module of the wall-detection analyzers; it has no state.
 */
class AnalysisModule
