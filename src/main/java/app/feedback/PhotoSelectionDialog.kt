/*
 * A dialog fragment offers camera and gallery choices plus a close button, with each label
 * translated through AppSessionStore. Each of the three views is wired to a
 * FeedbackPhotoClickListener that receives this dialog and its own mode number. Cancel and dismiss
 * both reach back through holder to dismiss the dialog stored on the activity, so holder and
 * activity.photoDialog must be set before the dialog is shown.
 */
package app.feedback

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cart.AppSessionStore
import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R

class PhotoSelectionDialog : DialogFragment() {
    /**
     * Null until the caller assigns it; onCancel and onDismiss fail with NullPointerException if
     * it is still null.
     */
    var holder: FeedbackActivityHolder? = null

    override fun onCancel(dialog: DialogInterface) {
        holder!!.activity.photoDialog!!.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.requestWindowFeature(1)
        // attachToRoot is false because the fragment attaches the returned view itself.
        val viewInflate = inflater.inflate(R.layout.dialog_photo_selection, container, false)
        // Each lookup uses !!, so a layout lacking one of these ids fails here rather than later.
        val textView = viewInflate.findViewById<TextView>(R.id.tvCameraLabel)!!
        val imageButton = viewInflate.findViewById<ImageButton>(R.id.close)!!
        val materialCardView = viewInflate.findViewById<MaterialCardView>(R.id.camera_mc)!!
        val materialCardView2 = viewInflate.findViewById<MaterialCardView>(R.id.gallery_mc)!!
        val textView2 = viewInflate.findViewById<TextView>(R.id.tvGalleryLabel)!!
        viewInflate.findViewById<TextView>(butterknife.R.id.title)!!.text =
            AppSessionStore.getInstance().translateWithDefault("choose_label", "Choose")
        textView.text = AppSessionStore.getInstance().translateWithDefault("camera", "Camera")
        textView2.text = AppSessionStore.getInstance().translateWithDefault("gallery", "Gallery")
        // The modes are 0 for the close button, 1 for the camera card and 2 for the gallery card.
        imageButton.setOnClickListener(FeedbackPhotoClickListener(this, 0))
        materialCardView.setOnClickListener(FeedbackPhotoClickListener(this, 1))
        materialCardView2.setOnClickListener(FeedbackPhotoClickListener(this, 2))
        return viewInflate
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base class runs its own dismissal handling before the stored activity dialog is
        // dismissed.
        super.onDismiss(dialog)
        holder!!.activity.photoDialog!!.dismiss()
    }

    override fun onStart() {
        super.onStart()
        val currentDialog = dialog
        if (currentDialog != null) {
            // The window exists by onStart, so its size is set here: full screen width, with
            // height fitted to the content.
            currentDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            currentDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_PAN makes the window pan rather than resize when the soft keyboard opens.
            currentDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            // statusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // before it takes effect.
            currentDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            currentDialog.window!!.statusBarColor = typedValue.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
