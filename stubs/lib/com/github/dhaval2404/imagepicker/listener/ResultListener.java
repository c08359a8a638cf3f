/* Stand-in for com.github.dhaval2404:imagepicker's ResultListener (not served here). */
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
