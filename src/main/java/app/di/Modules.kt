/*
 * Empty classes that MainApplication creates and passes to AppComponent when it builds the graph.
 */
package app.di

/*
 * The component's modules. They hold no bindings: every provider only checks its module for null,
 * and the provider logic sits in the *Factory and *Provider classes beside this file.
 */
class AppModule

class NetworkModule

class ServiceModule

class PositionModule

class StoreModule
