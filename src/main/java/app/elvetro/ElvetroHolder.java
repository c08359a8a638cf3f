package app.elvetro;

import java.util.List;

/**
 * Shared state for the elvetro callbacks: the fragment to update and the last loaded lists.
 */
public final class ElvetroHolder implements ElvetroBaseCallback {
    public ElvetroExtendedCallback fragment;
    public List colors;
    public List makers;
}
