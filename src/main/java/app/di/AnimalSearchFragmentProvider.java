/*
 * Returns a new AnimalSearchFragmentBuilder from the enclosing activity component each time the
 * fragment injector looks up AnimalSearchFragment.
 */
package app.di;

import javax.inject.Provider;

public class AnimalSearchFragmentProvider implements Provider<Object> {
    public final AppComponent.MainActivityComponent component;

    public AnimalSearchFragmentProvider(AppComponent.MainActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AnimalSearchFragmentBuilder(null);
    }
}
