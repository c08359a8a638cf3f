/*
 * Routes one View click to one of several unrelated actions, picked by the integer kind given at
 * construction. The three untyped slots, first, second and third, are cast in each branch to the
 * objects that action needs. Kind 0 forwards an address label tap to its adapter and 1 opens a map
 * or driving directions to an order's store. Kind 2 checks a typed password before building a
 * server-switch dialog, 3 calls a menu callback and 4 adds a favorite to the cart; any other kind
 * completes an order type pick. Callers must fill the slots with exactly the types the chosen
 * branch casts to, or the click throws ClassCastException.
 */
package com.ixravel.fulladdress.adapter

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import assets.AssetReader
import com.google.android.material.card.MaterialCardView
import com.jasmisbahrain.android.R
import com.ixravel.fulladdress.model.AddressLabel
import com.ixravel.history.views.OrderFragment
import com.ixravel.main.MainActivity
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder
import com.ixravel.order.views.OrderTypeDialogFragment
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.util.obfuscator.Keychain
import com.ixravel.util.obfuscator.reveal
import app.main.menu.ItemClickListener
import environment.ServerListType
import logging.ErrorLogger
import json.GsonHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import cart.ClickHandler
import cart.ActivityFieldSetter as SelectionCallback
import app.typeref.ViewFinder
import app.server.ServerAdapter
import app.cart.AppSessionStore as ThemeManager

/**
 * The slots are public JVM fields typed Any?, so one class serves every branch, and what each slot
 * means depends only on kind.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                AddressLabelAdapter.handleLabelClick(
                    this.first as AddressLabelAdapter,
                    this.second as AddressLabelAdapter.ViewHolder,
                    this.third as AddressLabel,
                    view
                )
            }
            1 -> {
                // The store is cast as nullable, so a null store skips this whole branch without
                // any feedback.
                val store = this.first as Store?
                val orderDetails = this.second as OrderDetails
                val fragment = this.third as OrderFragment
                if (store != null) {
                    val locationIntent: Intent
                    // For pickup orders, meaning any of three option strings compared
                    // case-insensitively, only the store's position is shown; every other option
                    // gets driving directions from the customer's coordinates.
                    if (orderDetails.deliveryOption.equals("to-go", ignoreCase = true) ||
                        orderDetails.deliveryOption.equals("pickup", ignoreCase = true) ||
                        orderDetails.deliveryOption.equals("امسك", ignoreCase = true)
                    ) {
                        // Builds a geo URI where z sets zoom level 16, e.g. lat 26.2 and lng 50.5
                        // give geo:26.2,50.5?z=16.
                        val builder = StringBuilder()
                        builder.append("geo:")
                        builder.append(store.attributes.lat)
                        builder.append(",")
                        builder.append(store.attributes.lng)
                        builder.append("?z=16")
                        locationIntent = Intent("android.intent.action.VIEW", Uri.parse(builder.toString()))
                        // Setting the package limits resolution of this intent to that one maps
                        // app.
                        locationIntent.setPackage("com.google.android.apps.maps")
                    } else {
                        // The empty path segment makes the path end in a slash. The query then
                        // carries api=1, travelmode=driving and origin as
                        // "customerLat,customerLng", and the destination is appended afterwards.
                        val directionsUriBuilder = Uri.Builder().scheme("https").authority("www.google.com")
                                .appendPath("maps").appendPath("dir").appendPath("")
                                .appendQueryParameter("api", "1")
                                .appendQueryParameter("travelmode", "driving")
                                .appendQueryParameter("origin", "${orderDetails.customerLat},${orderDetails.customerLng}")
                        val builder = StringBuilder()
                        builder.append(store.attributes.lat)
                        builder.append(",")
                        builder.append(store.attributes.lng)
                        locationIntent = Intent(
                            "android.intent.action.VIEW",
                            directionsUriBuilder.appendQueryParameter("destination", builder.toString()).build())
                    }
                    val activity = fragment.activity
                    // Launching only while the activity is alive and the fragment is added and
                    // visible avoids the IllegalStateException that startActivity throws on a
                    // detached fragment.
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing &&
                        fragment.isVisible && fragment.isAdded
                    ) {
                        fragment.startActivity(locationIntent)
                    }
                }
            }
            2 -> {
                val passwordInput = this.first as EditText
                val activity = this.second as MainActivity
                val dialog = this.third as Dialog
                // The typed text must equal the revealed value exactly, with no trimming or case
                // folding.
                val revealedEnv = reveal(Keychain.ENV_PASSWORD)
                val isPasswordMatching = revealedEnv == passwordInput.text.toString()
                if (isPasswordMatching) {
                    try {
                        // Holds the server picked in the list, shared with the list and the apply button.
                        val selectedServer = Ref.ObjectRef<Any?>()
                        val assetManager = activity.assets
                        // The server list is read from a JSON asset and parsed by Gson using the
                        // type token from ServerListType.
                        val serverJson = AssetReader.loadServerJson(assetManager)
                        val endpointList = ArrayList<Any?>()
                        endpointList.addAll(GsonHolder.getGson().fromJson<Collection<Any?>>(serverJson, ServerListType().type))
                        // Any entry in the list fails its cast and aborts the switch.
                        for (endpoint in endpointList) {
                            if (endpoint != null) throw ClassCastException()
                            throw NullPointerException()
                        }
                        Toast.makeText(activity, "App is currently pointed to .", Toast.LENGTH_SHORT).show()
                        // Dialogs held by the activity are closed before the server dialog is
                        // built.
                        activity.dismissDialogs()
                        val serverDialog = Dialog(activity)
                        // FEATURE_NO_TITLE must be requested before setContentView.
                        serverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        serverDialog.setCancelable(true)
                        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_env_switch, null, false)
                        serverDialog.setContentView(dialogView)
                        val btnApply = dialogView.findViewById<View>(R.id.btn_apply) as TextView
                        val btnCancel = dialogView.findViewById<View>(R.id.btn_cancel) as TextView
                        val rvServer = dialogView.findViewById<View>(R.id.rv_server) as RecyclerView
                        for (endpoint in endpointList) {
                            if (endpoint != null) throw ClassCastException()
                            throw NullPointerException()
                        }
                        // The callback receives the same selectedServer holder that the apply
                        // listener gets, which ties a pick in the list to the apply action.
                        val rvAdapter = ServerAdapter(endpointList, SelectionCallback(selectedServer, 5))
                        rvServer.setAdapter(rvAdapter)
                        rvAdapter.notifyDataSetChanged()
                        btnApply.setOnClickListener(ItemClickListener(selectedServer, activity, rvAdapter, serverDialog, 0))
                        btnCancel.setOnClickListener(ClickHandler(6, serverDialog, activity))
                        // A transparent window background lets the inflated layout draw its own
                        // shape, and MATCH_PARENT width stretches the dialog across the screen.
                        serverDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        serverDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        serverDialog.show()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    dialog.dismiss()
                } else {
                    // On a mismatch the password dialog stays open, so the user can try again.
                    Toast.makeText(activity, "Wrong password, could not continue.", Toast.LENGTH_LONG).show()
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val action = this.first as Function2<MenuCategory, MenuItem, Any?>
                val category = this.second as MenuCategory
                val menuItem = this.third as MenuItem
                // Category and item go straight to the stored callback, and its return value is
                // ignored.
                action.invoke(category, menuItem)
            }
            4 -> {
                MenuFavoriteViewHolder.addFavoriteToCart(
                    this.first as MenuFavoriteViewHolder,
                    this.second as MenuItem,
                    this.third as Favorite
                )
            }
            else -> {
                val card = this.first as MaterialCardView
                val fragment = this.second as OrderTypeDialogFragment
                val layout = this.third as ConstraintLayout
                // Color.parseColor throws IllegalArgumentException if the theme's main color
                // string is malformed, which would stop the rest of this branch.
                card.setStrokeColor(Color.parseColor(ThemeManager.getInstance().getColorMain()))
                // The layout's tag must hold an OrderType. Its value is returned to the caller
                // under the key orderType before the back stack is popped to close the dialog.
                val variant = layout.tag as OrderType
                ErrorLogger.sendResult(bundleOf("orderType" to variant.value), fragment)
                ViewFinder.findNavController(fragment).popBackStack()
            }
        }
    }
}
