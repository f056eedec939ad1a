// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent.
// Takes the place of the library's generated component interface; the app passes it through only.
package androidx.databinding;

public interface DataBindingComponent {
}
