/*
 * Sends one completed Graph response to the object it was built for, and kind chooses the
 * handling. Kind 0 copies token fields from the JSON body onto the target. Kind 1 passes the
 * returned email to a login screen's presenter or shows a translated error. Kinds 3 and 4 delete
 * error or crash report files once the server answers success, and every other kind parses a
 * device code for a DeviceAuthManager. The target's type must match the kind, because each branch
 * casts it without a check.
 */
package app.facebook;

import app.auth.listeners.TaggedValue;
import app.callbacks.LoginPresenter;
import app.cart.AppSessionStore;
import app.crashes.CrashRecord;
import app.errors.ErrorRecord;
import app.internal.DeviceAuthManager;
import app.internal.DeviceCodeInfo;
import crashreport.ReportFiles;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.auth.views.SignUpActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallback implements ResponseHandler2 {
    /**
     * Its runtime type is fixed by kind: kind 3 needs an ErrorRecord and kind 4 an ArrayList of
     * CrashRecord, for example. A mismatch raises ClassCastException when the response arrives.
     */
    public final Object target;

    /**
     * Neither argument is checked or copied. Kind 2 has no case of its own, so like any value
     * above 4 it falls to the default device-code branch.
     */
    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Selects which request this callback handles and how target is interpreted.
    public final int kind;


    @Override
    public final void onResponse(ConfigManager response) {
        switch (this.kind) {
            case 0:
                JSONObject jsonObject = response.jsonObject;
                // With no JSON body the target is left untouched and nothing is reported.
                if (jsonObject != null) {
                    com.android.volley.toolbox.e_2 result = (com.android.volley.toolbox.e_2) target;
                    // The opt getters do not throw: a missing expires_at or expires_in reads as 0,
                    // and a missing graph_domain as null.
                    result.c = jsonObject.optString("access_token");
                    result.a = jsonObject.optInt("expires_at");
                    result.b = jsonObject.optInt("expires_in");
                    result.d = jsonObject.optLong("data_access_expiration_time");
                    result.e = jsonObject.optString("graph_domain", (String) null);
                    return;
                }

                return;
            case 1:
                NamedText namedText = (NamedText) target;

                // A null target makes this kind do nothing.
                if (namedText != null) {
                    TaggedValue taggedValue = (TaggedValue) namedText;
                    // The tag's kind picks the screen: 0 is an AuthFragment, 1 GuestActivity, 2
                    // SignInActivity and anything else SignUpActivity. Each presenter receives the
                    // email plus the tag.
                    switch (taggedValue.kind) {
                        case 0:
                            // Unlike the other screens, an AuthFragment gets no message when the
                            // graph object is null; only a missing email produces the
                            // facebook_error toast.
                            if (response.graphObject != null) {
                                String email;
                                if (response.graphObject.has("email")) {
                                    try {
                                        ((AuthFragment) taggedValue.value).showLoadingDialog();
                                        LoginPresenter authPresenter = ((AuthFragment) taggedValue.value).authPresenter;

                                        // throwUninitializedPropertyAccessException always throws,
                                        // so a presenter that was never set stops here after the
                                        // loading dialog is already shown.
                                        if (authPresenter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("authPresenter");
                                        }

                                        authPresenter.loginWithFacebook(response.graphObject.getString("email"), taggedValue.tag);
                                    } catch (JSONException e) {
                                        // A failed read of the email falls back to the same
                                        // translated facebook_error toast as a missing email.
                                        e.printStackTrace();
                                        AuthFragment authFragment = (AuthFragment) taggedValue.value;
                                        AppSessionStore sessionStore = AppSessionStore.getInstance();
                                        email = sessionStore.translate("facebook_error");
                                        // This check throws if translate returned null, so
                                        // showToast never receives null.
                                        Intrinsics.checkNotNullExpressionValue(email, "getInstance().getTranslations(Text.FACEBOOK_ERROR)");
                                        authFragment.showToast(email);
                                    }
                                } else {
                                    AuthFragment authFragment = (AuthFragment) taggedValue.value;
                                    AppSessionStore sessionStore = AppSessionStore.getInstance();
                                    email = sessionStore.translate("facebook_error");
                                    Intrinsics.checkNotNullExpressionValue(email, "getInstance().getTranslations(Text.FACEBOOK_ERROR)");
                                    authFragment.showToast(email);
                                }
                            }
                            break;
                        case 1:
                            // The guest screen reports both a null graph object and a missing
                            // email through showError.
                            if (response.graphObject != null && response.graphObject.has("email")) {
                                try {
                                    ((GuestActivity) taggedValue.value).showLoadingDialog();
                                    ((GuestActivity) taggedValue.value).presenter
                                            .loginWithFacebook(response.graphObject.getString("email"), taggedValue.tag);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ((GuestActivity) taggedValue.value).showError(AppSessionStore.getInstance().translate("facebook_error"));
                                }
                            } else {
                                ((GuestActivity) taggedValue.value).showError(AppSessionStore.getInstance().translate("facebook_error"));
                            }
                            break;
                        case 2:
                            // Sign-in reports the same failures with showToast instead of
                            // showError.
                            if (response.graphObject != null && response.graphObject.has("email")) {
                                try {
                                    ((SignInActivity) taggedValue.value).showLoadingDialog();
                                    ((SignInActivity) taggedValue.value).presenter
                                            .loginWithFacebook(response.graphObject.getString("email"), taggedValue.tag);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ((SignInActivity) taggedValue.value).showToast(AppSessionStore.getInstance().translate("facebook_error"));
                                }
                            } else {
                                ((SignInActivity) taggedValue.value).showToast(AppSessionStore.getInstance().translate("facebook_error"));
                            }
                            break;
                        default:
                            // Sign-up reports both failure cases through showError, like the guest
                            // screen.
                            if (response.graphObject != null && response.graphObject.has("email")) {
                                try {
                                    ((SignUpActivity) taggedValue.value).showLoadingDialog();
                                    ((SignUpActivity) taggedValue.value).presenter
                                            .loginWithFacebook(response.graphObject.getString("email"), taggedValue.tag);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ((SignUpActivity) taggedValue.value).showError(AppSessionStore.getInstance().translate("facebook_error"));
                                }
                            } else {
                                ((SignUpActivity) taggedValue.value).showError(AppSessionStore.getInstance().translate("facebook_error"));
                            }
                    }

                    return;
                }

                return;
            case 3:
                try {
                    ErrorRecord param1;
                    // The report file is deleted only when there is no error, a JSON body exists
                    // and its success flag is true; any other answer keeps the file on disk.
                    if (response.error == null && response.jsonObject != null) {
                        if (response.jsonObject.getBoolean("success")) {
                            param1 = (ErrorRecord) this.target;
                            ReportFiles.delete(param1.fileName);
                            return;
                        }
                    }

                    return;
                } catch (JSONException e) {
                    // A missing or non-boolean success field makes getBoolean throw, which also
                    // leaves the file in place.
                    return;
                }
            case 4:
                try {
                    ArrayList arrayList;
                    if (response.error == null && response.jsonObject != null) {
                        if (response.jsonObject.getBoolean("success")) {
                            arrayList = (ArrayList) this.target;
                            Iterator iterator = arrayList.iterator();

                            // One success flag covers the whole list, so either the loop visits
                            // every record or it does not run at all.
                            while (iterator.hasNext()) {
                                ReportFiles.delete(((CrashRecord) iterator.next()).fileName);
                            }

                            return;
                        }
                    }

                    return;
                } catch (JSONException e) {
                    return;
                }
            default:
                // A request error goes straight to onError without reading the body.
                if (response.error != null) {
                    ((DeviceAuthManager) this.target).onError(response.error);
                } else {
                    DeviceCodeInfo deviceInfo;
                    try {
                        // Both user_code and expires_in must be present. If either is missing,
                        // onError receives a FacebookRequestError built with the text "Malformed
                        // server response".
                        DeviceCodeInfo param = new DeviceCodeInfo();
                        param.userCode = response.graphObject.getString("user_code");
                        param.expiresIn = response.graphObject.getLong("expires_in");
                        deviceInfo = param;
                    } catch (JSONException e) {
                        ((DeviceAuthManager) this.target)
                                .onError(new FacebookRequestError(0, "", "Malformed server response"));
                        // This return keeps onSuccess from running after a parse failure.
                        // onSuccess is called outside the try, so only parsing failures reach the
                        // malformed-response path.
                        return;
                    }

                    ((DeviceAuthManager) this.target).onSuccess(deviceInfo);
                }

        }

    }
}
