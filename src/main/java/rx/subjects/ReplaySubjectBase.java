package rx.subjects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Base for subjects: a source that is also an observer.
 */
public abstract class ReplaySubjectBase extends Observable
        implements Observer {
}
