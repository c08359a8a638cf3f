/*
 * Handles the three buttons of the delete-card dialog, chosen by type. Types 0 (close) and 2
 * (cancel) only dismiss through the fragment's presenter, while type 1 deletes the presenter's
 * card. Deleting sends a request for the card id with the configured key and a session value, and
 * a callback handles the reply. Which screen shows loading, and which callback runs, depends on
 * the presenter's mode.
 */
package app.cards;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.checkout4.CheckoutCallback;
import config.ApiConfig;
import app.listeners.DialogListener;

import com.jasmisbahrain.android.R;
import com.ixravel.account.views.CardDeletedCallback;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

public final class DeleteCardClickListener implements View.OnClickListener {
   public final int type;
   public final DeleteCardDialogFragment owner;

   public DeleteCardClickListener(DeleteCardDialogFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      DeleteCardDialogFragment fragment;
      DialogListener listener;
      // Any type other than 0 or 1 falls to default, which behaves like close.
      switch(this.type) {
      case 0:
         fragment = this.owner;
         listener = (DialogListener) fragment.presenter;
         listener.dismiss();
         break;
      case 1:
         fragment = this.owner;
         listener = (DialogListener) fragment.presenter;
         int mode = listener.mode;
         // Mode 4 deletes from the edit-profile screen; any other mode from the saved-cards dialog.
         if (mode == 4) {
            ((EditProfileActivity) listener.owner).analyticsTracker.dismiss();
            ((EditProfileActivity) listener.owner).showLoadingDialog();
            ApiClient client = ApiClient.getAddressClient();
            String session = androidx.compose.ui.platform.h_2.d();
            StringBuilder idBuilder = new StringBuilder();
            idBuilder.append(((CustomerCard) listener.card).getId());
            String cardId = idBuilder.toString();
            // Wraps the presenter so that the delete reply can reach it.
            CardDeletedCallback callback = new CardDeletedCallback(listener);
            client.execute(((CustomerApi) client.service).deleteCustomerCard(ApiConfig.current.getKey(), session, cardId), callback);
         } else {
            ((SavedCardsDialog) listener.owner).cardStore.dismiss();
            SavedCardsDialog dialog = (SavedCardsDialog) listener.owner;
            // getClass() here only forces a NullPointerException if the owner is missing.
            dialog.getClass();

            try {
               dialog.dismissDialogs();
               AlertDialog.Builder builder = new AlertDialog.Builder(dialog.requireActivity());
               // Not cancelable, so back presses do not close the loading view.
               builder.setCancelable(false);
               builder.setView(dialog.getLayoutInflater().inflate(R.layout.loading, null));
               dialog.progressDialog = builder.create();
               dialog.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               dialog.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               dialog.progressDialog.show();
            } catch (Exception e) {
               e.printStackTrace();
            }

            ApiClient client = ApiClient.getAddressClient();
            String session = androidx.compose.ui.platform.h_2.d();
            StringBuilder idBuilder = new StringBuilder();
            idBuilder.append(((CustomerCard) listener.card).getId());
            // This path reports through CheckoutCallback with the value 10 instead of
            // CardDeletedCallback.
            CheckoutCallback callback = new CheckoutCallback(listener, 10);
            client.execute(((CustomerApi) client.service).deleteCustomerCard(ApiConfig.current.getKey(), session, idBuilder.toString()), callback);
         }
         break;
      default:
         fragment = this.owner;
         listener = (DialogListener) fragment.presenter;
         listener.dismiss();
      }

   }
}
