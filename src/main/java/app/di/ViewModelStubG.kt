/*
 * Declares an empty class with no members, supertype or constructor parameters.
 */
package app.di

class ViewModelStubG
