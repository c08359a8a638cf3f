/*
 * Gives each TokenSource ordinal a case number: the three Instagram sources get 1, 2 and 3, and
 * every other source keeps the array default of 0.
 */
package app.facebook;

public abstract class LoginBehaviorSwitchMap {
    public static final int[] $SwitchMap$app$facebook$TokenSource = new int[TokenSource.values().length];

    static {
        $SwitchMap$app$facebook$TokenSource[TokenSource.INSTAGRAM_APPLICATION_WEB.ordinal()] = 1;
        $SwitchMap$app$facebook$TokenSource[TokenSource.INSTAGRAM_CUSTOM_CHROME_TAB.ordinal()] = 2;
        $SwitchMap$app$facebook$TokenSource[TokenSource.INSTAGRAM_WEB_VIEW.ordinal()] = 3;
    }
}
