package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

/**
 * An observable a data binding listens to through a weak listener (y_2): c sets the lifecycle
 * owner, d adds and e removes the listener on a target.
 */
public interface l_2 {
    void c(LifecycleOwner owner);

    void d(Object target);

    void e(Object target);
}
