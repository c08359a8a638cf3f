/*
 * A Runnable that holds a kind number and four untyped arguments, and whose run() casts those
 * arguments by position to carry out one of five unrelated actions picked by kind. The actions
 * are: hand an event to a transport backend, start a job when its state matches, show a message on
 * the favorites screen, check loyalty points typed into the redeem dialog, or open the screen for
 * a menu item. Callers must pass arguments in the order and types the chosen branch casts to, or
 * run() throws a ClassCastException.
 */
package app.transport;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.storage.WorkQueue;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.loyalty.RedeemLoyaltyDialog;
import app.support.SdkHelper;
import flow.core.ByteBlobs;
import flow.core.CancelCallback;

import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import app.scheduling.WorkScheduler;

import analytics.AnalyticsHolder;

import app.backends.TransportBackend;

import formatting.PriceFormatter;

import payments.PaymentSessionData;

import app.jobs.JobRequest;
import app.jobs.JobRunner;
import app.jobs.JobState;

import names.CompositeRecord;

import app.tasks.TaskFactory;

import app.work.ActiveTask;

import java.util.logging.Logger;

public final class ActionRunnable implements java.lang.Runnable {

    /**
     * Selects the branch in run(): 0, 1, 2 and 3 have their own cases, and every other value opens
     * a menu item.
     */
    public final int kind;
    /**
     * What each of the four arguments means depends on kind, and run() casts each one by position.
     */
    public final java.lang.Object firstArg;
    public final java.lang.Object secondArg;
    public final java.lang.Object thirdArg;
    public final java.lang.Object fourthArg;

    /**
     * kind comes last, after the four arguments.
     */
    public ActionRunnable(java.lang.Object first, java.lang.Object second, java.lang.Object third, java.lang.Object fourth, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override 
    public final void run() {
        switch (this.kind) {

            // Casts happen outside the try, so a wrong argument type escapes run() instead of
            // reaching the completion record.
            case 0: {
                EventScheduler eventScheduler = (EventScheduler) this.firstArg;
                ByteBlobs byteBlobs = (ByteBlobs) this.secondArg;
                CompositeRecord compositeRecord = (CompositeRecord) this.thirdArg;
                CancelCallback cancelCallback = (CancelCallback) this.fourthArg;
                Logger logger = EventScheduler.logger;
                try {
                    // Backends are looked up by the name carried in the blob; an unknown name ends
                    // the call with an IllegalArgumentException, and nothing is scheduled.
                    TransportBackend transportBackend = eventScheduler.backendRegistry.lookup(byteBlobs.backendName);
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", byteBlobs.backendName);
                        logger.warning(format);
                        compositeRecord.complete(new IllegalArgumentException(format));
                    } else {
                        // The backend's task factory wraps the caller's cancel callback, and that
                        // wrapped callback travels with the queued MenuView.
                        CancelCallback created = ((TaskFactory) transportBackend).create(cancelCallback);
                        WorkScheduler workScheduler = eventScheduler.workScheduler;
                        MenuView menuView = new MenuView(0, eventScheduler, byteBlobs, created);
                        ((WorkQueue) workScheduler).schedule(menuView);
                        // A null completion reports only that the work was queued, not that the
                        // event was delivered.
                        compositeRecord.complete(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    // Any failure during lookup, wrapping or queueing is both logged and passed to
                    // the completion record.
                    compositeRecord.complete(e);
                }
                break;
            }

            case 1: {
                JobRunner jobRunner = (JobRunner) this.firstArg;
                JobRequest jobRequest = (JobRequest) this.secondArg;
                JobState jobState = (JobState) this.thirdArg;
                PaymentSessionData paymentSessionData = (PaymentSessionData) this.fourthArg;
                // Checking the state and setting it to Running happen under one lock, so two
                // runnables with the same from-state cannot both start the job.
                synchronized (JobRunner.LOCK) {
                    ActiveTask activeTask = jobRunner.activeTask;
                    // Another task is still running: keep this job for later.
                    if (activeTask != null && activeTask.isRunning()) {
                        // Only one job is held as pending, so a later call here replaces any job
                        // stored earlier.
                        jobRunner.pendingJob = new Pair<>(jobRequest, jobState);
                        return;
                    }
                    // The job starts only when the runner is still in the state the caller
                    // expected; otherwise the request is logged and dropped.
                    if (jobRunner.currentState != jobState) {
                        jobRunner.logger.log("updateJobFromState failed, job not in the matching from state. current state = "
                                + jobRunner.currentState + " from state = " + jobState);
                        return;
                    }
                    jobRunner.currentState = JobState.Running;
                }
                // The job runs outside the lock, so other callers can read the state while it
                // works.
                jobRunner.runJob(paymentSessionData, jobRequest, true);
                break;
            }

            // Hide the header and shimmer placeholders and show the message.
            case 2: {
                BaseActivity baseActivity = (BaseActivity) this.firstArg;
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.secondArg;
                FragmentActivity fragmentActivity = (FragmentActivity) this.thirdArg;
                java.lang.String message = (java.lang.String) this.fourthArg;
                baseActivity.dismissDialogs();
                favoritesFragment.binding.headerView.setVisibility(View.GONE);
                favoritesFragment.binding.iconView.setVisibility(View.GONE);
                Toast.makeText(fragmentActivity, message, Toast.LENGTH_SHORT).show();
                break;
            }

            case 3: {
                RedeemLoyaltyDialog redeemLoyaltyDialog = (RedeemLoyaltyDialog) this.firstArg;
                Editable editable = (Editable) this.secondArg;
                Loyalty loyalty = (Loyalty) this.thirdArg;
                TextWatcher textWatcher = (TextWatcher) this.fourthArg;
                // The check runs only while the dialog exists and is showing; otherwise the input
                // is ignored.
                if (redeemLoyaltyDialog.getDialog() != null) {
                    Dialog dialog = redeemLoyaltyDialog.getDialog();
                    if (dialog.isShowing()) {
                        try {
                            // Empty text or missing loyalty data disables Apply without showing an
                            // error.
                            if (editable.toString().length() <= 0 || loyalty == null) {
                                redeemLoyaltyDialog.disableApplyButton();
                            } else {
                                redeemLoyaltyDialog.getBinding().tvErrorPointsInSar.setVisibility(View.GONE);
                                // The watcher is removed before setText below, because setText
                                // fires watcher callbacks and would start this check again; it is
                                // added back at the end.
                                redeemLoyaltyDialog.getBinding().pointsInSar.removeTextChangedListener(textWatcher);
                                // Input is turned into English digits before parsing, since
                                // Double.parseDouble cannot read localized digits; the field is
                                // then rewritten in localized form with the cursor moved to the
                                // end.
                                String english = PriceFormatter.toEnglish(editable.toString());
                                double parseDouble = Double.parseDouble(english);
                                double currentBalance = loyalty.getAttributes().getCurrentBalance();
                                int currentBalanceAmount = (int) SessionStore.getInstance().getLoyalty().getAttributes().getCurrentBalanceAmount();
                                String pointConversion = SessionStore.getInstance().getLoyalty().getAttributes().getPointConversion();
                                // The conversion rate is only parsed here; its value is not used.
                                Double.parseDouble(pointConversion);
                                redeemLoyaltyDialog.getBinding().pointsInSar.setText(PriceFormatter.toLocalized(String.valueOf(redeemLoyaltyDialog.getBinding().pointsInSar.getText())));
                                TextInputEditText textInputEditText = redeemLoyaltyDialog.getBinding().pointsInSar;
                                textInputEditText.setSelection(String.valueOf(textInputEditText.getText()).length());
                                // Example with a balance of 500 and a balance amount of 300:
                                // entering 0 shows the zero message, entering 400 is over 300 and
                                // shows insufficient points, and entering 250 enables Apply.
                                if (parseDouble <= 0) {
                                    redeemLoyaltyDialog.getBinding().tvErrorPointsInSar.setVisibility(View.VISIBLE);
                                    redeemLoyaltyDialog.getBinding().tvErrorPointsInSar.setText(AppSessionStore.getInstance().translateWithDefault("zero_points_message", "You have entered 0 points please enter the points to be used"));
                                    redeemLoyaltyDialog.disableApplyButton();
                                } else if (parseDouble > currentBalance || parseDouble > currentBalanceAmount) {
                                    redeemLoyaltyDialog.getBinding().tvErrorPointsInSar.setVisibility(View.VISIBLE);
                                    redeemLoyaltyDialog.getBinding().tvErrorPointsInSar.setText(AppSessionStore.getInstance().translateWithDefault("you_have_insufficient_points", "You have insufficient points"));
                                    redeemLoyaltyDialog.disableApplyButton();
                                } else if (parseDouble == currentBalance) {
                                    redeemLoyaltyDialog.enableApplyButton();
                                } else {
                                    redeemLoyaltyDialog.enableApplyButton();
                                }
                                redeemLoyaltyDialog.getBinding().pointsInSar.addTextChangedListener(textWatcher);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Remove and then add, so the watcher ends up attached exactly once,
                            // whether the failure came before or after the removal above.
                            redeemLoyaltyDialog.getBinding().pointsInSar.removeTextChangedListener(textWatcher);
                            redeemLoyaltyDialog.getBinding().pointsInSar.addTextChangedListener(textWatcher);
                        }
                        // A pending delayed runnable on the dialog's handler is cancelled, but
                        // only when the dialog was showing.
                        Runnable runnable = redeemLoyaltyDialog.delayedRunnable;
                        if (runnable != null) {
                            redeemLoyaltyDialog.handler.removeCallbacks(runnable);
                            break;
                        }
                    }
                }
                break;
            }

            default: {
                // Runs for any kind other than 0 to 3.
                NewMenuFragment newMenuFragment = (NewMenuFragment) this.firstArg;
                FragmentActivity activity = (FragmentActivity) this.secondArg;
                java.lang.String categoryId = (java.lang.String) this.thirdArg;
                java.lang.String menuItemId = (java.lang.String) this.fourthArg;
                SdkHelper.trackEvent("view_item");
                // The fragment is marked as having navigated before the new activity starts.
                newMenuFragment.navigatedToItem = true;
                // NavigationActivity gets the menu-item destination id along with the category and
                // item ids to show.
                Intent intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("navigation", R.id.nav_menu_item);
                intent.putExtra("menu_category_id", categoryId);
                intent.putExtra("menu_item_id", menuItemId);
                intent.putExtra("cart_menu_item_position", -1);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
