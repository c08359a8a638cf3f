package rx.subjects;

import wk.i_2;
import wk.m_2;

/**
 * Base for subjects: a source that is also an observer.
 */
public abstract class ReplaySubjectBase extends i_2
        implements m_2 {
}
