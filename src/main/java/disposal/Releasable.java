package disposal;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A resource that can be released: RxJava's Disposable.
 */
public interface Releasable extends Disposable {
}
