/*
 * Runs as one of two callbacks chosen by b, with the meaning and type of fields c to g depending
 * on that choice, so each is cast where it is used. In the back-stack mode, each call slices the
 * shared list d from a running start index held in e, moves that index past the entry, marks c
 * true and passes the entry, g and the slice to f.a. In the other mode it fills an ItemInfoBinding
 * row, writing the price suffix into the Ref in c, then setting the title, body text and image.
 */
package androidx.navigation

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ItemInfoBinding
import app.cart.AppHelper
import app.combo.ImageLoadVisibilityListener
import app.combo3.ComboModifierItem
import app.list.holders.SectionViewHolder
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import formatting.PriceFormatter
import androidx.navigation.NavBackStackEntry as q_2
import androidx.navigation.NavController as e0_2
import com.bumptech.glide.Glide
import imagecache.ImageCacheConfig
import imaging.ImageCallback
import java.io.Serializable
import kotlin.jvm.internal.Ref

class z_2(
    val c: Serializable?,
    val d: Serializable?,
    val e: Any?,
    val f: Any?,
    val g: Any?,
    val b: Int
) : Function1<Any?, Any> {

    // b == 0 hands the entry and the entries collected since the last call to the controller;
    // any other value binds a component modifier item into its row.
    override fun invoke(p1: Any?): Any {
        // A null argument throws NullPointerException here, before either mode runs.
        val input = p1!!
        if (b == 0) {
            val item = input as q_2
            (c as Ref.BooleanRef).element = true
            val sub = d as List<q_2>
            // With d = [A, B, C] and e at 0, invoking with B gives idx 1, slice [A, B] and e = 2;
            // a later call with C yields [C]; an entry not in d yields an empty list and leaves e
            // unchanged.
            val idx = sub.indexOf(item)
            val l: List<q_2> = if (idx != -1) {
                val startIndex: Int = (e as Ref.IntRef).element
                val range = sub.subList(startIndex, idx + 1)
                (e as Ref.IntRef).element = idx + 1
                range
            } else {
                emptyList()
            }
            (f as e0_2).a(item.destination, g as Bundle?, item, l)
            return Unit
        }
        val component = input as ComponentModifierItem
        // When both prices are nonzero, the attributes price written below replaces this one; when
        // both are zero, c keeps whatever value the caller put there.
        if (component.price != 0.0) {
            (c as Ref.ObjectRef<Any?>).element =
                "(<font color='" + (d as String?) + "'>+" + PriceFormatter.formatPrice(component.price) + "</font>)"
        }
        if (component.attributes.price != 0.0) {
            (c as Ref.ObjectRef<Any?>).element =
                "(<font color='" + (d as String?) + "'>+" + PriceFormatter.formatPrice(component.attributes.price) + "</font>)"
        }
        val binding: ItemInfoBinding = e as ItemInfoBinding
        val textView = binding.titleText
        // The font tag in the suffix is turned into a color span, so the text must be set as
        // spannable to keep it.
        val sequence: Spanned = Html.fromHtml(
            (f as ComboModifierItem).componentName + " " + (c as Ref.ObjectRef<*>).element
        )
        textView.setText(sequence, TextView.BufferType.SPANNABLE)
        val sb = StringBuilder()
        sb.append(component.name.getValue(AppHelper.getInstance().getLanguageCode()))
        for (modifierGroup in component.modifierGroups) {
            val data = ArrayList<ModifierItem>()
            for (modifier in modifierGroup.modifierItems) {
                if (modifier.selected) {
                    data.add(modifier)
                }
            }
            // Each selected modifier name follows a bare comma, giving text like
            // "Burger,Cheese,Onion"; groups with no selection add nothing.
            for (modifierItem in data) {
                sb.append(",")
                sb.append(modifierItem.name)
            }
        }
        binding.bodyText.setText(sb.toString())
        val str: String? = component.image
        val imageView: View = binding.imageView
        // The check is case-sensitive, so only an exact lowercase match of the default file name
        // falls back to the placeholder drawable.
        if (str != null && !str.contains(
                "default-image.png",
                false
            )
        ) {
            val imageUrl: String = PriceFormatter.resolveImageUrl(component.image)
            val holder = g as SectionViewHolder
            val layoutKind = holder.binding.layoutKind
            val request = Glide.with(holder.binding.rootLayout.context)
                .load(imageUrl).skipMemoryCache(false).diskCacheStrategy(ImageCacheConfig.DEFAULT)
                .apply(ImageCallback.itemOptions())
                .centerCrop().dontAnimate()
            // The listener receives the binding so that it can react when the load finishes.
            request.listener(
                ImageLoadVisibilityListener(
                    binding,
                    3
                )
            )
            request.into(imageView as ImageView)
        } else {
            (imageView as ImageView).setImageResource(R.drawable.image_placeholder)
        }

        return Unit
    }
}
