/*
 * Handles clicks on the feedback screen, choosing its action from the mode fixed at construction.
 * The submit path reads the four inputs and checks name, email and phone separately, so every
 * field error appears in one pass; it stops early only when the comment is empty. When all checks
 * pass, it builds text/plain multipart parts, adds an image part if the activity holds a photo
 * file, and enqueues the request with a FeedbackSubmitCallback that carries the same values. The
 * photo path creates a PhotoSelectionDialog and sets its holder before showing it.
 */
package app.feedback

import android.view.View
import app.api3.FeedbackApi
import app.cart.AppSessionStore
import config.ApiConfig
import network.ServiceFactory
import app.splash.ResponseCallback
import formatting.PriceFormatter
import com.ixravel.feedback.FeedbackActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Mode 0 goes back, 1 resets the form, 2 opens the photo picker, any other mode submits the feedback.
class FeedbackSubmitListener(private val activity: FeedbackActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Starts true and is only ever cleared, so one failed check blocks sending even when later
        // fields pass.
        var valid = true
        when (mode) {
            0 -> {
                activity.onBackPressed()
                return
            }
            1 -> {
                activity.photoFile = null
                // Clearing photoFile means the next submit sends no attachment.
                activity.binding.thankYouView.visibility = View.GONE
                activity.binding.formView.visibility = View.VISIBLE
                return
            }
            2 -> {
                // The holder is assigned before show because the dialog's onCancel and onDismiss
                // dereference it with !!. Storing the dialog in activity.photoDialog gives those
                // callbacks the instance to dismiss.
                val holder = FeedbackActivityHolder(activity)
                val photoSelectionDialog = PhotoSelectionDialog()
                photoSelectionDialog.holder = holder
                activity.photoDialog = photoSelectionDialog
                photoSelectionDialog.isCancelable = true
                // The tag is the class's toString, for example "class
                // app.feedback.PhotoSelectionDialog".
                activity.photoDialog?.show(activity.supportFragmentManager, PhotoSelectionDialog::class.java.toString())
                return
            }
            else -> {
                activity.showLoadingDialog()
                val feedbackPresenter = activity.feedbackPresenter
                // trim with it <= ' ' drops leading and trailing spaces and control characters, so
                // "  abc\t" becomes "abc".
                val name = activity.binding.nameInput.text.toString().trim { it <= ' ' }
                val email = activity.binding.emailInput.text.toString().trim { it <= ' ' }
                // The plus sign is removed before normalizeNumber, so " +973 555" reaches it as
                // "973 555". The empty and validity checks below see only the normalized result.
                val phone = PriceFormatter.normalizeNumber(
                    activity.binding.phoneInput.text.toString().trim { it <= ' ' }.replace("+", "")
                )
                val comment = activity.binding.commentInput.text.toString().trim { it <= ' ' }
                val photoFile = activity.photoFile
                // Every error call casts the presenter's view to FeedbackActivity, which throws
                // ClassCastException if the presenter holds another view type.
                val feedbackView = feedbackPresenter.view
                // Each field gets one of three outcomes: a required message when it is empty, an
                // empty message when it is valid, or an invalid message otherwise.
                if (name.isEmpty()) {
                    val message = AppSessionStore.getInstance().translate("full_name_required")
                    (feedbackView as FeedbackActivity).showNameError(message)
                    valid = false
                } else if (PriceFormatter.isValidName(name)) {
                    (feedbackView as FeedbackActivity).showNameError("")
                } else {
                    val message = AppSessionStore.getInstance()
                        .translateWithDefault("name_validation", "Name fields should not accept numbers and special character.")
                    (feedbackView as FeedbackActivity).showNameError(message)
                    valid = false
                }
                if (email.isEmpty()) {
                    val message = AppSessionStore.getInstance().translate("email_address_required")
                    (feedbackView as FeedbackActivity).showEmailError(message)
                    valid = false
                } else if (PriceFormatter.isValidEmail(email)) {
                    (feedbackView as FeedbackActivity).showEmailError("")
                } else {
                    val message = AppSessionStore.getInstance().translate("email_address_invalid")
                    (feedbackView as FeedbackActivity).showEmailError(message)
                    valid = false
                }
                if (phone.isEmpty()) {
                    val message = AppSessionStore.getInstance().translate("phone_number_required")
                    (feedbackView as FeedbackActivity).showPhoneError(message)
                    valid = false
                } else if (PriceFormatter.isValidPhone(phone)) {
                    (feedbackView as FeedbackActivity).showPhoneError("")
                } else {
                    val message = AppSessionStore.getInstance().translate("phone_number_invalid")
                    (feedbackView as FeedbackActivity).showPhoneError(message)
                    valid = false
                }
                // Unlike the other fields, an empty comment returns at once, after the name, email
                // and phone messages have already been set.
                if (comment.isEmpty()) {
                    val message = AppSessionStore.getInstance().translate("comment_required")
                    (feedbackView as FeedbackActivity).showCommentError(message)
                    return
                }
                (feedbackView as FeedbackActivity).showCommentError("")
                if (valid) {
                    // The subject is the session concept's label plus a fixed suffix, so the label
                    // "Shop" gives "Shop: Customer Feedback".
                    val subject = AppSessionStore.getInstance().concept.label + ": Customer Feedback"
                    val feedbackApi = ServiceFactory.instance.create(FeedbackApi::class.java)
                    val feedbackSubmitCallback = FeedbackSubmitCallback(feedbackPresenter, name, email, phone, subject, comment)
                    val nameBody = name.toRequestBody("text/plain".toMediaType())
                    val emailBody = email.toRequestBody("text/plain".toMediaType())
                    val phoneBody = phone.toRequestBody("text/plain".toMediaType())
                    val subjectBody = subject.toRequestBody("text/plain".toMediaType())
                    val commentBody = comment.toRequestBody("text/plain".toMediaType())
                    // Both branches send the same five text parts; only the attachment variant
                    // adds the file part.
                    val call = if (photoFile != null) {
                        val imageType = "image/*".toMediaType()
                        // asRequestBody reads the file's bytes when the request is written, so the
                        // file must still exist at that moment.
                        val imageBody = photoFile.asRequestBody(imageType)
                        // Content-Disposition: form-data; name="image"; filename="..."
                        val imagePart = MultipartBody.Part.createFormData("image", photoFile.name, imageBody)
                        feedbackApi.postFeedbackWithAttachment(ApiConfig.instance.get(), nameBody, emailBody, phoneBody, subjectBody, commentBody, imagePart)
                    } else {
                        feedbackApi.postFeedback(ApiConfig.instance.get(), nameBody, emailBody, phoneBody, subjectBody, commentBody)
                    }
                    // enqueue sends the request without blocking the click handler;
                    // ResponseCallback, wrapping feedbackSubmitCallback, handles the response.
                    call.enqueue(ResponseCallback(feedbackSubmitCallback, 0))
                }
                return
            }
        }
    }
}
