/*
 * Stand-in for the androidx.databinding runtime (not served here): the type of the app's generated
 * mapper from a layout id to its binding.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
