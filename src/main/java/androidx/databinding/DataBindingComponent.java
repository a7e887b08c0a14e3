package androidx.databinding;

/**
 * The per-app component interface the data-binding compiler would generate. This app declares no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
