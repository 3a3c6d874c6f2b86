// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here):
// the members the profile SDK calls. With no generated mapper, the layout's root names its binding
// class in android:tag, whose static bind(View) makes the binding.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (T) Class.forName((String) root.getTag()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for " + activity.getResources().getResourceName(layoutId), e);
        }
    }
}
