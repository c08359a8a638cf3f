/*
 * Packs many small one-argument callbacks into one class: the integer kind picks which branch
 * runs, and captured supplies the object that branch works on, such as a view binding, an adapter,
 * a navigation link, a Koin application or a collection. invoke handles most kinds inline. It
 * forwards kinds 0, 1 and 16 to describe, kind 12 to accept, and kinds 20 and 23 to matchesFilter,
 * and those helpers switch on kind again. Each branch casts captured and its argument without
 * checks, so a kind paired with the wrong captured type fails with ClassCastException. Branches
 * that only cause side effects return Unit.
 */
package app.lambda

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import app.binding.ItemInfoBinding
import app.binding.ServerSettingsBindingBase
import app.cart.AppHelper
import app.cart.AppSessionStore
import com.google.gson.Gson
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.base.BaseApplication
import com.ixravel.feedback.FeedbackActivity
import com.ixravel.promotions.views.PromotionsFragment
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ModifierItem
import app.combo2.ComboSizeAdapter
import app.combo2.ModifierGroupAdapter
import di.appModule
import di.featureModule
import app.api.e2_2
import app.api.t1_2
import app.api.u4_2
import anim.AnimationResources
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import app.typeref.ViewFinder
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import formatting.PriceFormatter
import kotlin.reflect.jvm.internal.impl.types.Variance as v1_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Single-argument function whose body is selected by [kind]; [captured] holds the value the body works on.
 */
class LambdaWrapper(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * For kind 12 this fills an item-info binding with a size line. Any other kind treats value as
     * a BaseActivity and hides the keyboard from the captured binding's URL input. invoke reaches
     * this method only with kind 12.
     */
    fun accept(value: Any?) {
        when (kind) {
            12 -> run {
                val modifierItem = value as ModifierItem
                val binding = captured as ItemInfoBinding
                // The title comes from translateWithDefault with key size_label, with Size passed
                // as the default.
                binding.titleText.text = AppSessionStore.getInstance()
                    .translateWithDefault("size_label", "Size")
                val sizeName = modifierItem.attributes.translatedName.getValue(
                    AppHelper.getInstance().localeTag
                )
                // The body is the size name for the current locale tag followed by the formatted
                // price in parentheses. For example, the name Large and a formatter result X give
                // Large (X).
                val text = sizeName + " (" +
                    PriceFormatter.format(modifierItem.attributes.price) + ")"
                binding.bodyText.text = text
            }
            else -> run {
                val activity = value as BaseActivity
                val binding = captured as ServerSettingsBindingBase
                BaseActivity.hideKeyboardFrom(activity, binding.urlInput)
            }
        }
    }

    /**
     * Renders one element for a container's text form. Kinds 0 and 1 print (this), and every other
     * kind prints (this Collection), when value is the captured object itself, so toString is
     * never called on the container from inside its own rendering.
     */
    fun describe(value: Any?): CharSequence {
        return when (kind) {
            0 -> {
                val self = captured as s.h0_2
                if (value === self) {
                    "(this)"
                } else {
                    // A null element prints as null, because Kotlin's toString on a nullable
                    // receiver returns that text.
                    value.toString()
                }
            }
            1 -> {
                val self = captured as s.a1_2
                if (value === self) {
                    "(this)"
                } else {
                    value.toString()
                }
            }
            else -> {
                val self = captured as AbstractCollection<*>
                if (value === self) {
                    "(this Collection)"
                } else {
                    value.toString()
                }
            }
        }
    }

    /**
     * Kinds without a branch of their own, such as 14 and every value above 28, fall into the
     * final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> describe(p1)
            1 -> describe(p1)
            2 -> {
                val entry = p1 as Map.Entry<*, *>
                val col = captured as Collection<*>
                // Returns whether the entry's view transition name is in the captured collection.
                // A view with no transition name makes this a check for null.
                col.contains(ViewCompat.getTransitionName(entry.value as View))
            }
            3 -> {
                val key = p1 as String
                val link = captured as androidx.navigation.j0_2
                val pathArgs = link.d
                val params = (link.h.value as Map<*, *>).values
                val names = ArrayList<Any?>()
                for (param in params) {
                    names.addAll((param as androidx.navigation.g0_2).b)
                }
                val combined = names + pathArgs
                // The result is true only when key is absent from the k list, the b lists gathered
                // from every value of h's map, and d. For example, with k empty, one parameter
                // listing id and d empty, the key query gives true and the key id gives false.
                !((link.k.value as List<*>) + combined).contains(key)
            }
            4 -> {
                val destination = p1 as androidx.navigation.NavDestination
                val resolved = destination.arguments.toMap()
                // The map is sized to the argument count and keeps the iteration order of the
                // destination's arguments, pairing each name with its NavType before it goes to
                // cp.e0_2.f with captured.
                val keyMap = LinkedHashMap<Any?, Any?>(resolved.size)
                for (entry in resolved.entries) {
                    keyMap[entry.key] = (entry.value as androidx.navigation.NavArgument).type
                }
                cp.e0_2.f(captured, keyMap)
            }
            5 -> {
                val result = p1 as Bundle
                val context = captured as Context
                // A new controller is created for the captured context, restored from the bundle,
                // and returned as the result.
                val controller = androidx.navigation.NavController(context)
                controller.restoreState(result)
                controller
            }
            6 -> {
                val cause = p1 as IOException
                val l = captured as d2.i_2
                // Every IOException sets flag k on the captured object, and the exception itself
                // is not inspected.
                l.k = true
                Unit
            }
            7 -> {
                val parent = p1 as e2_2
                val ctx = captured as u4_2
                val tracker = ctx.e
                val setter = t1_2(parent, 0)
                val version = ctx.l
                val action = e1.i_2(tracker, setter, setter, version, 1)
                // Q runs the action and yields a Result. On failure, y5.a_2.a is fed back through
                // the same setter and the error goes to cp.e0_2.c. On success nothing more is
                // done.
                val maybeError = q5.c_2.Q(action).exceptionOrNull()
                if (maybeError != null) {
                    val undoAction = y5.a_2.a
                    setter.invoke(undoAction)
                    cp.e0_2.c(maybeError)
                }
                Unit
            }
            8 -> {
                val parent = p1 as e2_2
                // The !! on captured and on the returned task throws NullPointerException when
                // either is null.
                val api = captured as o8.a_2?
                val client: l8.e_2 = api!! as l8.e_2
                val request = q7.r_2()
                request.d = l8.b_2.c
                request.b = 2414
                val task = client.c(0, request.a())!!
                val setter = t1_2(parent, 1)
                val successArg = androidx.compose.ui.graphics.colorspace.a_2(setter, 0)
                // Success is delivered through a wrapper around setter t1_2(parent, 1), and
                // failure goes to a listener built from parent.
                task.addOnSuccessListener(x8.l_2.a, successArg)
                task.addOnFailureListener(androidx.fragment.app.o0_2(parent, 0))
                Unit
            }
            9 -> run {
                val application = p1 as KoinApplication
                val app = captured as BaseApplication
                // Binds the captured application as Koin's Android context before registering
                // appModule and featureModule.
                application.androidContext(app)
                application.modules(listOf(appModule, featureModule))
                Unit
            }
            10 -> run {
                // toInt truncates, so a Double 2.9 selects position 2.
                val intVal = (p1 as Number).toInt()
                val adapter = captured as ComboSizeAdapter
                adapter.selectedPosition = intVal
                Unit
            }
            11 -> run {
                val groups = p1 as List<*>
                val modifierAdapter = captured as ModifierGroupAdapter
                modifierAdapter.updateItems(groups as List<com.ixravel.solosdk.api.models.objects.ModifierGroup>)
                Unit
            }
            12 -> run {
                accept(p1)
                Unit
            }
            13 -> run {
                val result = p1 as Intent
                val activity = captured as FeedbackActivity
                activity.resultLauncher.launch(result)
                Unit
            }
            15 -> run {
                val campaign = p1 as Campaign
                val host = captured as PromotionsFragment
                // The selection is logged before any navigation is attempted.
                AnimationResources.runIfNotNull(host) { host.logCampaignSelected(campaign) }

                val navController = ViewFinder.findNavController(host)
                val campaignJson = Gson().toJson(campaign)
                if (navController != null) {
                    val currentDest = navController.currentDestination
                    if (currentDest != null) {
                        // Navigation runs only when the current destination defines this action,
                        // its target id is nonzero, and the containing graph finds that node.
                        // Otherwise the branch returns Unit without navigating, so navigate is
                        // never handed an action it cannot resolve.
                        val action = currentDest.getAction(R.id.action_promotions_to_promotion)
                        if (action != null) {
                            val targetId = action.destinationId
                            // A destination that is itself a NavGraph is searched directly, and
                            // any other destination is searched through its parent graph.
                            val graph = if (currentDest is androidx.navigation.NavGraph) {
                                currentDest
                            } else {
                                currentDest.parent
                            }
                            val valid = targetId != 0 &&
                                    graph != null &&
                                    graph.findNode(targetId) != null
                            if (valid) {
                                val args = Bundle()
                                // The campaign travels as Gson JSON under the key campaign.
                                args.putString("campaign", campaignJson)
                                navController.navigate(
                                    R.id.action_promotions_to_promotion, args, null
                                )
                            }
                        }
                    }
                }
                Unit
            }
            16 -> describe(p1)
            17 -> run {
                val entry = p1 as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                (if (entry.key === map) "(this Map)" else entry.key.toString()) + "=" +
                    (if (entry.value === map) "(this Map)" else entry.value.toString())
            }
            18 -> run {
                val entry = p1 as String
                (captured as ArrayList<String>).add(entry)
                Unit
            }
            19 -> run {
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A null variance marks the star projection and prints *. Otherwise the type text
                // gets the prefix in or out to match the variance, so an OUT projection whose type
                // prints as T yields out T.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val kClass = type as? kotlin.jvm.internal.TypeReference
                    val typeName = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeName
                        KVariance.IN -> "in $typeName"
                        KVariance.OUT -> "out $typeName"
                    }
                }
            }
            20 -> matchesFilter(p1 as cn.d_2)
            21 -> run {
                val module = p1 as cn.d0_2
                val kt = module.g()
                val replacement = v1_2.INVARIANT
                val mapped = (captured as zm.k_2).u()
                kt.g(mapped, replacement)
            }
            22 -> run {
                val method = p1 as Method
                // Drops synthetic methods. When the captured class is an enum, it also drops
                // values() with no parameters and valueOf taking one String. The branch returns
                // true for methods to keep.
                val skip = method.isSynthetic ||
                        ((captured as `in`.r_2).a.isEnum &&
                                ((method.name == "values" && method.parameterTypes.isEmpty()) ||
                                        (method.name == "valueOf" &&
                                                Arrays.equals(
                                                    method.parameterTypes,
                                                    arrayOf<Class<*>>(String::class.java)
                                                ))))
                !skip
            }
            23 -> matchesFilter(p1 as cn.d_2)
            24 -> run {
                val name = p1 as ao.c_2
                val descriptors = (captured as kn.g0_2).b
                // Keeps descriptor entries whose key equals name or, unless name.d() is true,
                // equals name.e(). An empty selection becomes null, so the whole branch returns
                // null.
                val filtered = (descriptors as Map<*, *>).filterKeys { key ->
                    name == key || (if (name.d()) null else name.e()) == key
                }.ifEmpty { null }
                // Among several matches, the entry whose r4.i_2.j0 result against name has the
                // shortest b() text wins.
                val match = filtered?.minByOrNull { (r4.i_2.j0(it.key as ao.c_2, name)).b().length }
                match?.value
            }
            25 -> run {
                val descriptor = p1 as rn.a_2
                val resolveContext = captured as nn.d_2
                ln.c_2.b(resolveContext.a, descriptor, resolveContext.c)
            }
            26 -> run {
                val old = p1 as `in`.f0_2
                val resolver = captured as nn.f_2
                // Returns null when old has no index in resolver.d.
                val index = resolver.d.get(old) as Int?
                if (index != null) {
                    val inner = resolver.a
                    val outerContext = inner.a as nn.a_2
                    val cfg = inner.c as Lazy<*>
                    val ctxWithQuota = bh.j_2(outerContext, resolver, cfg)
                    val owner = resolver.b
                    val resolvedAnnotations = q5.c_2.o(ctxWithQuota, owner.annotations)
                    // The final index adds resolver.c to the found index, so an offset of 2 and an
                    // index of 1 give 3.
                    val finalIndex = resolver.c + index
                    on.k0_2(resolvedAnnotations, old, finalIndex, owner)
                } else {
                    null
                }
            }
            27 -> run {
                val member = p1 as `in`.a0_2
                var accepted = false
                // A member rejected by the captured predicate b returns false at once, without the
                // interface check.
                if ((captured as on.a_2).b.invoke(member) as Boolean) {
                    val declaringClass = (member.b() as Method).declaringClass
                    // Interface members that only redeclare toString, hashCode or equals(Object) are skipped
                    val isObjectMethod = declaringClass.isInterface && when (member.d().b()) {
                        "toString" -> (member.g() as ArrayList<*>).isEmpty()
                        "hashCode" -> (member.g() as ArrayList<*>).isEmpty()
                        "equals" -> {
                            // equals is excluded only when it has exactly one parameter whose
                            // classifier names java.lang.Object. singleOrNull gives null for zero
                            // or several parameters, which makes the test false.
                            val parameter = (member.g() as List<*>).singleOrNull() as `in`.g0_2?
                            val classType = parameter?.a as? rn.i_2
                            val classifier = (classType as `in`.t_2?)?.b
                            classifier is rn.g_2 &&
                                    (classifier as `in`.r_2).d().b() == "java.lang.Object"
                        }
                        else -> false
                    }
                    accepted = !isObjectMethod
                }
                accepted
            }
            28 -> run {
                p1 as so.i_2
                val scope = captured as on.i_2
                // The argument is only checked by the cast. The result depends solely on the
                // captured scope's fields, with j tested for null.
                on.o_2(scope.k, scope, scope.i, scope.j != null, scope.H)
            }
            else -> run {
                val receiver = p1 as sn.q_2
                val className = "java/util/" + "Spliterator"
                val repA = sn.j_2.b
                val repB = repA
                // Calls c with the slash-separated JVM internal name java/util/Spliterator and an
                // array that holds sn.j_2.b twice.
                receiver.c(className, arrayOf<sn.c_2>(repA, repB))
                Unit
            }
        }
    }

    /**
     * Kind 20 accepts only DECLARATION descriptors whose owner, named through `do`.e_2.g, is a key
     * of bn.f_2.j. Every other kind, kind 23 included, ignores expected and checks r4.i_2.i of
     * captured against kn.q0_2.j.
     */
    fun matchesFilter(expected: cn.d_2): Boolean {
        return when (kind) {
            20 -> {
                if (expected.c() == CallableMemberDescriptor.Kind.DECLARATION) {
                    val owner = expected.h_4() as cn.g_2
                    val fqName = `do`.e_2.g(owner)
                    bn.f_2.j.containsKey(fqName)
                } else {
                    false
                }
            }
            else -> kn.q0_2.j.containsKey(r4.i_2.i(captured as fn.s0_2))
        }
    }
}
