/*
 * Returns a new CollectionFragmentBuilder from the enclosing activity component each time the
 * fragment injector looks up CollectionFragment.
 */
package app.di;

import javax.inject.Provider;

public class CollectionFragmentProvider implements Provider<Object> {
    public final AppComponent.MainActivityComponent component;

    public CollectionFragmentProvider(AppComponent.MainActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CollectionFragmentBuilder(null);
    }
}
