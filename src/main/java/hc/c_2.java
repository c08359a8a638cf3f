/* Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (com.google.firebase:firebase-installations, named here by its shrunk name): only the type the auth-token builder requires. */
package hc;

/**
 * The registration status that MenuCategoryDao's auth-token builder requires.
 */
public final class c_2 {
}
