package hc;

/**
 * The registration status that MenuCategoryDao's auth-token builder requires.
 */
public final class c_2 {
}
