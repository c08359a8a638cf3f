/*
 * Callback that receives a finished request's ConfigManager response.
 */
package app.facebook;

public interface ResponseHandler2 {
    void onResponse(ConfigManager response);
}
