// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (no registry here
// serves it): maps a layout id to the binding class generated for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
