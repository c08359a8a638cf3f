/*
 * Holds one country's app settings as public mutable fields, filled in by callers. toString prints
 * every field.
 */
package com.ixravel.country;

public class SupportedCountry {
    /**
     * After its dots are replaced with underscores, this forms the prefix of the presenter's
     * preference cache keys. It is also the key used to look up the stored cache time.
     */
    public String applicationId;
    public String applicationName;
    public String applicationKey;
    public String applicationConcept;
    public String splashColor;
    public boolean splashLogo;
    public boolean splashBackground;
    public boolean splashVideo;
    public boolean onboardingEnabled;
    public String soloAppType;
    public boolean soloLogo;
    public boolean foodicsLogo;
    public boolean subscriptionEnabled;
    public String tapTest;
    public String tapLive;
    public String imageUrl;
    public String splashImage;
    public String googleSignInClient;


    /**
     * Lists all eighteen fields as name=value pairs. String fields are wrapped in single quotes,
     * so a null string prints as 'null', while booleans are printed bare.
     */
    @Override
    public String toString() {
        return "SupportedCountry{" +
                "applicationId='" + applicationId + '\'' +
                ", applicationName='" + applicationName + '\'' +
                ", applicationKey='" + applicationKey + '\'' +
                ", applicationConcept='" + applicationConcept + '\'' +
                ", splashColor='" + splashColor + '\'' +
                ", splashLogo=" + splashLogo +
                ", splashBackground=" + splashBackground +
                ", splashVideo=" + splashVideo +
                ", onboardingEnabled=" + onboardingEnabled +
                ", soloAppType='" + soloAppType + '\'' +
                ", soloLogo=" + soloLogo +
                ", foodicsLogo=" + foodicsLogo +
                ", subscriptionEnabled=" + subscriptionEnabled +
                ", tapTest='" + tapTest + '\'' +
                ", tapLive='" + tapLive + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", splashImage='" + splashImage + '\'' +
                ", googleSignInClient='" + googleSignInClient + '\'' +
                '}';
    }
}
