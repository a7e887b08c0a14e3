/*
 * Returns a new SortingBottomSheetBuilder from the enclosing activity component each time the
 * fragment injector looks up SortingBottomSheetDialogFragment.
 */
package app.di;

import javax.inject.Provider;

public class SortingBottomSheetProvider implements Provider<Object> {
    public final AppComponent.MainActivityComponent component;

    public SortingBottomSheetProvider(AppComponent.MainActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SortingBottomSheetBuilder(null);
    }
}
