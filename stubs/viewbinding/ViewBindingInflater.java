// Stand-in for the generic view-binding inflater helper (not served by any registry): finds the
// binding class from the owner's generic superclass and calls its static inflate(LayoutInflater).
package viewbinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingInflater {
    private ViewBindingInflater() {}

    public static ViewBinding inflate(Object owner, LayoutInflater inflater) {
        Class<?> type = owner.getClass();
        while (type != null && !(type.getGenericSuperclass() instanceof ParameterizedType)) type = type.getSuperclass();
        if (type == null) throw new RuntimeException("No parameterized superclass on " + owner.getClass());
        Type arg = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> binding = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
        try {
            return (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
