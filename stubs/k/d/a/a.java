// Stand-in for the generic view-binding inflater helper (not served by any registry): finds the
// binding class from the owner's generic superclass and calls its static inflate(LayoutInflater).
package k.d.a;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class a {
    private a() {}

    public static ViewBinding b(Object owner, LayoutInflater inflater) {
        Class<?> k = owner.getClass();
        while (k != null && !(k.getGenericSuperclass() instanceof ParameterizedType)) k = k.getSuperclass();
        if (k == null) throw new RuntimeException("No parameterized superclass on " + owner.getClass());
        Type arg = ((ParameterizedType) k.getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> binding = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
        try {
            return (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
