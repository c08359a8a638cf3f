/* Stand-in for Firebase Installations' AutoValue_PersistedInstallationEntry (package-private in com.google.firebase:firebase-installations): the fields MenuCategoryDao.buildAuthToken fills. */
package hc;

/**
 * The auth-token entry that MenuCategoryDao.buildAuthToken builds.
 */
public final class a_2 {
    public final String id;
    public final com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String error;

    public a_2(String id, com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus registrationStatus, String authToken, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String error) {
        this.id = id;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.error = error;
    }
}
