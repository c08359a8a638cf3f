package app.dispatch

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.measurement.l3_2
import com.ixravel.base.BaseActivity
import com.ixravel.fulladdress.view.DispatchRunnable
import com.ixravel.order.views.OrderTypeFragment
import app.api.c5_2
import app.api.d1_2
import app.api.d5_2
import app.api.e1_2
import app.api.e4_2
import app.api.e6_2
import app.api.f2_2
import app.api.f3_2
import app.api.f5_2
import app.api.k4
import app.api.m2_2
import app.api.o3_2
import app.api.o4_2
import app.api.u1_2
import app.api.u4_2
import app.api.v3_2
import app.api.w5_2
import app.api.x0_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import ro.h1_2
import kotlin.reflect.jvm.internal.impl.types.Variance as v1_2
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import wm.b2_2
import wm.p1_2
import wm.q1_2
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Merged lambda: [selector] picks which body [invoke] runs on the captured
 * [first] and [second] values.
 */
@Suppress("formatting", "FunctionName")
class DispatchLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Selectors 0, 8 and 9 run invokeUnit and return Unit. Selectors 11, 23–25 and 27 go to
     * invokeList, and 15 and 18 go to defaultType. Any value not listed, such as 17, reaches the
     * final branch and casts first to pp.a0_2.
     */
    override fun invoke(): Any? {
        val unit = Unit
        val branch = selector
        val zero = 0
        val argument = second
        val receiver = first
        when (branch) {
            0 -> {
                invokeUnit()
                return unit
            }

            1 -> {
                val apps = receiver as List<*>
                val size = (if (apps is Collection<*>) apps.size else 10)
                val result = ArrayList<Any?>(size)
                for (app in apps as Iterable<w5.t_2>) {
                    var packageInfo: Any?
                    try {
                        // 4096 is PackageManager.GET_PERMISSIONS. A package that cannot be looked
                        // up is caught per app, so one failure does not abort the list.
                        packageInfo = ((argument as mj.q0_2).c as PackageManager).getPackageInfo(app.a, 4096)
                        Intrinsics.checkNotNull(packageInfo)
                    } catch (error: Throwable) {
                        packageInfo = Result.failure<Any?>(error)
                    }
                    // Exactly one entry is added per input app, possibly null, so results line up
                    // with the input by index.
                    result.add(
                        (if (packageInfo is Result<*>) null else packageInfo) as PackageInfo?
                    )
                }
                return result
            }

            2 -> {
                val range = receiver as IntRange
                // An empty range has no value to return, so it is rejected before hashing.
                if (range.isEmpty()) {
                    val message = "Failed requirement.".toString()
                    throw IllegalArgumentException(message)
                }
                val digest = MessageDigest.getInstance(e6.r_2.c.a())
                Intrinsics.checkNotNull(digest)
                val hash = digest.digest((argument as String).toByteArray(Charsets.UTF_8))
                Intrinsics.checkNotNull(hash)
                var sum = 0
                for (value in hash) {
                    sum += value
                }
                val empty = range.isEmpty()
                val start = range.first
                // Hash bytes are signed, so the sum can be negative. floorMod keeps the offset in
                // 0 until (b − start + 1), so the result lies from start to b inclusive. With
                // start 1, b 10 and sum −7, the offset is 3 and the result is 4. The same string
                // always maps to the same value.
                return Math.floorMod(sum, if (!empty) range.last - start + 1 else zero) + start
            }

            3 -> {
                val sharedSourceRead = x0_2.t
                val context = (receiver as d0.l_2).a
                val config = argument as q.c_2
                val configName = config.d as String
                val configKey = config.b as String
                val configFlag = config.a
                val configList = config.e as List<*>
                val environment = x0_2(context)
                val label = environment.e
                val labelArgument = label
                val secondaryStorage = environment.i
                val storageCombiner = v3_2(secondaryStorage, secondaryStorage, true)
                val storage = environment.f
                val storageReader = o3_2(storage, storageCombiner)
                val infoCollector = f3_2(storageReader, configName, configKey, labelArgument, configFlag, configList)
                val timing = environment.j
                val providerKind20 = n5.q_2(20)
                val wrappedProvider = xi.c_2(providerKind20, 23)
                val contentResolver = environment.d
                val resolverReader = hb.c_2(contentResolver)
                val providerKind19 = n5.q_2(19)
                val providerKind21 = n5.q_2(21)
                val packageManager = environment.c
                val packageReader = k4(packageManager)
                val sharedSource = x0_2.t
                val sensorManager = environment.b
                val sensorReader = l3_2(25, sensorManager, sharedSource)
                val settings = environment.k
                val userManager = environment.a
                val userReader = h.t0_2(userManager, 15)
                val clock = environment.l
                val extraSource = environment.n
                val codec = environment.o
                val tertiaryStorage = environment.p
                val appSource = environment.q
                val locationSource = environment.r
                val identifiers = environment.s
                val signalCollector = d1_2(
                    packageReader, sensorReader, userReader, label, settings, timing, wrappedProvider,
                    resolverReader, providerKind19, providerKind21, clock, extraSource, codec, tertiaryStorage,
                    appSource, locationSource, identifiers
                )
                // A second reader over the same storage is built without the combiner. It feeds
                // only the version reader, while the first one feeds infoCollector.
                val plainStorageReader = o3_2(storage, null)
                val range = environment.h
                val packageName = environment.g
                val versionInfo = kc.u(packageName, configKey, "2.3.4", range)
                val versionReader = l3_2(26, plainStorageReader, versionInfo)
                val contextReader = u1_2(context)
                val storageWriter = w5_2(secondaryStorage)
                val storageWrapper = f5_2(storageWriter)
                val builder = bh.f_2()
                builder.a = versionReader
                builder.b = contextReader
                builder.c = storageWrapper
                builder.d = sharedSource
                builder.e = environment.m
                // The builder's fields are all set before f2_2 receives it.
                return f2_2(infoCollector, signalCollector, builder, storage)
            }

            4 -> {
                val locationManager = ((receiver as l3_2).c as LocationManager?)
                Intrinsics.checkNotNull(locationManager)
                // getLastKnownLocation returns null when the named provider has no cached fix.
                return locationManager!!.getLastKnownLocation(argument as String)
            }

            5 -> {
                val apps = receiver as List<*>
                val size = (if (apps is Collection<*>) apps.size else 10)
                val result = ArrayList<Any?>(size)
                for (app in apps as Iterable<w5.t_2>) {
                    val packageName = app.a
                    val reader = argument as u4_2
                    val packageReader = reader.a
                    packageReader.javaClass
                    val detailsResult = q5.c_2.g(e6.l3_2(packageReader, packageName, 1))
                    val emptyList = emptyList<Any?>()
                    // If the first lookup fails, details default to m2_2 of two empty lists.
                    val details = detailsResult.getOrDefault(m2_2(emptyList, emptyList)) as m2_2
                    val infoReader = reader.a
                    infoReader.javaClass
                    val infoPackageName = app.a
                    val infoResult = q5.c_2.j(e6.l3_2(infoReader, infoPackageName, 2))
                    val info =
                        infoResult.getOrDefault(null) as PackageInfo?
                    val installTime: e4_2?
                    if (info != null) {
                        val firstInstallTime = info.firstInstallTime
                        installTime = e4_2(firstInstallTime)
                    } else {
                        installTime = null
                    }
                    // Output order and length match the input app list.
                    result.add(o4_2(packageName, details, installTime))
                }
                return result
            }

            6 -> {
                val payload = receiver as ByteArray
                if (payload.size < 4) {
                    val message = "Failed requirement.".toString()
                    throw IllegalArgumentException(message)
                }
                // Every header byte is checked relative to byte 0, with wraparound. With byte 0 =
                // 250, byte 1 must be 253 and byte 2 must be 6 or 5.
                val base = payload[0].toInt() and 255
                val markerB = (base + 11).toByte()
                val markerA = (base + 12).toByte()
                if (payload[1] != (base + 3).toByte()) {
                    val message = "Failed requirement.".toString()
                    throw IllegalArgumentException(message)
                }
                val markers =
                    setOf(markerA.toUByte(), markerB.toUByte())
                val marker = payload[2]
                val markerValue = marker.toUByte()
                if (!markers.contains(markerValue)) {
                    val message = "Failed requirement.".toString()
                    throw IllegalArgumentException(message)
                }
                // The length byte is stored offset by the first byte, modulo 256: with byte 0 =
                // 0x10 and byte 3 = 0x30 it gives 32. Any value above 127 is rejected.
                val keyLength = (((payload[3].toInt() and 255) - base).toByte().toInt() and 255)
                if (java.lang.Integer.compareUnsigned(keyLength, 127) > 0) {
                    val message = "Failed requirement.".toString()
                    throw IllegalArgumentException(message)
                }
                val keyStart = keyLength + 4
                // The payload needs at least keyLength + 21 bytes: the 4-byte header, keyLength
                // skipped bytes, 16 key bytes, and at least one data byte. With keyLength 0 the
                // minimum size is 21.
                if (payload.size - 1 <= keyLength + 19) {
                    val message = "Failed requirement.".toString()
                    throw IllegalArgumentException(message)
                }
                // The key slice runs from keyLength + 4 up to keyLength + 20, so it is always 16
                // bytes. Everything after it is ciphertext.
                val dataStart = keyLength + 20
                val key = payload.copyOfRange(keyStart, dataStart)
                val data = payload.copyOfRange(dataStart, payload.size)
                (argument as n5.m_2).javaClass
                var decrypted: e6_2
                try {
                    val algorithm = e6.k_2.c.a()
                    val spec = SecretKeySpec(key, algorithm)
                    // The IV is always 16 zero bytes, so identical key and data always decrypt the
                    // same way.
                    val zeros = ArrayList<Any?>(16)
                    for (index in 0 until 16) {
                        zeros.add(0.toByte())
                    }
                    val iv = ByteArray(zeros.size)
                    run {
                        var index = 0
                        val iterator = zeros.iterator()
                        while (iterator.hasNext()) {
                            iv[index] = (iterator.next() as Number).toByte()
                            index++
                        }
                    }
                    val ivSpec = IvParameterSpec(iv)
                    var cipherResult: e6_2
                    // cipherResult holds either the preferred cipher or the error from requesting
                    // it. It is then resolved against the fallback instance.
                    try {
                        val preferred = Cipher.getInstance(e6.w_2.c.a())
                        Intrinsics.checkNotNull(preferred)
                        cipherResult = c5_2(preferred)
                    } catch (error: Throwable) {
                        cipherResult = e1_2(error)
                    }
                    val fallback = Cipher.getInstance(e6.p_2.c.a())
                    Intrinsics.checkNotNull(fallback)
                    val cipher = (if (cipherResult is c5_2) cipherResult.a else fallback) as Cipher
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, spec, ivSpec)
                    val plain = cipher.doFinal(data)
                    Intrinsics.checkNotNull(plain)
                    decrypted = c5_2(plain)
                } catch (error: Throwable) {
                    decrypted = e1_2(error)
                }
                var result: e6_2 = decrypted
                if (result is c5_2) {
                    val bytes = (result.a) as ByteArray
                    // Which of the two accepted markers sits in byte 2 is passed on to d5_2 as a
                    // boolean. Only markerA gives true.
                    val flag = if (payload[2] == markerA) 1 else zero
                    val content = d5_2(bytes, flag != 0)
                    result = c5_2(content)
                } else if (result !is e1_2) {
                    throw NoWhenBranchMatchedException()
                }
                return result
            }

            7 -> {
                val function = receiver as Function0<*>?
                var extras: CreationExtras?
                if (function == null) {
                    extras = (argument as ComponentActivity).defaultViewModelCreationExtras
                } else {
                    extras = function.invoke() as CreationExtras?
                    if (extras == null) {
                        extras = (argument as ComponentActivity).defaultViewModelCreationExtras
                    }
                }
                return extras
            }

            8 -> {
                invokeUnit()
                return unit
            }

            9 -> {
                invokeUnit()
                return unit
            }

            10 -> {
                val function = receiver as wm.j0_2
                val container = function.f
                val name = argument as String
                container.javaClass
                Intrinsics.checkNotNullParameter(name, "name")
                val signature = function.g
                Intrinsics.checkNotNullParameter(signature, "signature")
                // "<init>" selects constructors. Any other name selects members looked up by that
                // name.
                val candidates =
                    (if (Intrinsics.areEqual(
                            name,
                            "<init>"
                        )
                    ) (container.j() as Iterable<*>).toList() as Collection<*> else container.k(
                        ao.g_2.e(name)
                    )) as Iterable<*>
                val matches = ArrayList<Any?>()
                for (candidate in candidates) {
                    val element = candidate
                    val match = element
                    if (Intrinsics.areEqual(
                            b2_2.c(element as cn.x_2).j(),
                            signature
                        )
                    ) {
                        matches.add(match)
                    }
                }
                // Exactly one candidate must match the JVM signature. Zero or several matches
                // throw, and the message lists every candidate or says no members were found.
                if (matches.size != 1) {
                    val members = candidates.joinToString("\n", transform = wm.b_2.j)
                    val message = StringBuilder("Function '").append(name).append("' (JVM signature: ").append(signature)
                        .append(") not resolved in ").append(container).append(':')
                        .append(if (((members) as CharSequence).length == 0) " no members found" else "\n".plus(members))
                        .toString()
                    throw KotlinReflectionInternalError(message)
                }
                return matches.single() as cn.x_2
            }

            11 -> {
                return invokeList()
            }

            12 -> {
                val annotationClass = receiver as Class<*>
                val values = argument as Map<*, *>
                val builder = StringBuilder()
                // Builds text of the form "@pkg.Name(key=value, ...)" using the annotation's
                // canonical name.
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                (values.entries as Iterable<*>).joinTo(
                    builder,
                    ", ",
                    "(",
                    ")",
                    transform = xm.e_2.b
                )
                val text = builder.toString()
                Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()")
                return text
            }

            13 -> {
                val settings = receiver as bn.j_2
                val computeContainer = settings.b as Function1<Any?, Any?>
                val module = settings.a
                val container = computeContainer.invoke(module) as cn.m_2
                val className = bn.j_2.g
                val modality = Modality.ABSTRACT
                val classKind = ClassKind.INTERFACE
                val supertypes = (listOf(
                    module.g().e()
                )) as Collection<*>
                val storageManager = argument as qo.u
                // The descriptor is created as an abstract interface whose supertypes come from
                // the module.
                val classDescriptor = fn.n_2(
                    container,
                    className, modality, classKind, supertypes, storageManager
                )
                // The descriptor is initialised right after construction, with empty arguments and
                // a null value.
                classDescriptor.t0(
                    bn.b_2(
                        storageManager,
                        classDescriptor
                    ), emptySet<Any?>(), null
                )
                return classDescriptor
            }

            14 -> {
                val companionRead = bn.u.h
                val builtIns: zm.k_2 = receiver as bn.n_2
                val module = builtIns.k()
                Intrinsics.checkNotNullExpressionValue(module, "builtInsModule")
                val storageManager = argument as qo.u
                val compute = si.e_2(builtIns, 11)
                return bn.u(module, storageManager, compute)
            }

            15 -> {
                return defaultType()
            }

            16 -> {
                val scope = receiver as on.i_2
                val classifier = argument as cn.g_2
                scope.javaClass
                val companionRead = on.i_2.V
                val context = scope.k
                val components = context.a as nn.a_2
                components.javaClass
                val storageManager = components.a
                val finder = components.b
                val classFinder = components.c
                val descriptorResolver = components.d
                val propagator = components.e
                val errorReporter = components.f
                val cache = components.h
                val evaluator = components.i
                val samResolver = components.j
                val sourceFactory = components.k
                val moduleResolver = components.l
                val partProvider = components.m
                val loopChecker = components.n
                val lookupTracker = components.o
                val module = components.p
                val reflectionTypes = components.q
                val qualifierResolver = components.r
                val enhancement = components.s
                val classesTracker = components.t
                val componentSettings = components.u
                val typeChecker = components.v
                val enhancementState = components.w
                // The same components are copied field by field into a fresh nn.a_2, and a new
                // context is built from that copy.
                val copiedComponents = nn.a_2(
                    storageManager,
                    finder,
                    classFinder,
                    descriptorResolver,
                    propagator,
                    errorReporter,
                    cache,
                    evaluator,
                    samResolver,
                    sourceFactory,
                    moduleResolver,
                    partProvider,
                    loopChecker,
                    lookupTracker,
                    module,
                    reflectionTypes,
                    qualifierResolver,
                    enhancement,
                    classesTracker,
                    componentSettings,
                    typeChecker,
                    enhancementState
                )
                val typeParameterResolver = context.b as nn.h_2
                val lazyDefaults = context.c as Lazy<*>
                val newContext = bh.j_2(copiedComponents, typeParameterResolver, lazyDefaults)
                val containing = scope.h_4()
                Intrinsics.checkNotNullExpressionValue(containing, "containingDeclaration")
                val javaClassValue = scope.i
                return on.i_2(newContext, containing, javaClassValue, classifier)
            }

            18 -> {
                return defaultType()
            }

            19, 20 -> {
                val qualifiers: kn.z_2
                // Branches 19 and 20 share one computation. They differ only in where the extra
                // annotations come from: the declaration's annotations versus a ready annotation
                // object.
                if (branch == 19) {
                    val context = receiver as bh.j_2
                    val annotations = (argument as cn.i_2).annotations
                    Intrinsics.checkNotNullParameter(context, "<this>")
                    Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations")
                    qualifiers = (context.a as nn.a_2).q.b((context.d as Lazy<*>).value as kn.z_2, annotations)
                } else {
                    val context = receiver as bh.j_2
                    val annotations = argument as dn.i_2
                    Intrinsics.checkNotNullParameter(context, "<this>")
                    Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations")
                    qualifiers = (context.a as nn.a_2).q.b((context.d as Lazy<*>).value as kn.z_2, annotations)
                }
                return qualifiers
            }

            21 -> {
                val companionRead = on.r_2.x
                val context = (receiver as nn.e_2).a
                val javaPackage = argument as `in`.b0_2
                return on.r_2(context, javaPackage)
            }

            22 -> {
                val finder = ((receiver as bh.j_2).a as nn.a_2).b
                val fqName = (argument as on.w_2).o.e
                finder.javaClass
                Intrinsics.checkNotNullParameter(fqName, "packageFqName")
                // This branch always returns null once both values pass their checks.
                return null
            }

            23 -> {
                return invokeList()
            }

            24 -> {
                return invokeList()
            }

            25 -> {
                return invokeList()
            }

            26 -> {
                return (receiver as so.i_2).a((argument as ro.e0_2).c.invoke() as uo.f_2)
            }

            27 -> {
                return invokeList()
            }

            28 -> {
                val serializer = (receiver as pp.q_2).b.invoke(argument as KClass<*>) as kotlinx.serialization.KSerializer<*>
                return pp.k_2(serializer)
            }

            else -> {
                val holder = receiver as pp.a0_2
                var descriptor = holder.d as np.g_2?
                if (descriptor == null) {
                    val serialName = argument as String
                    val values = holder.c as Array<Enum<*>>
                    val count = values.size
                    val created = pp.z_2(serialName, count)
                    descriptor = created

                    for (value in values) {
                        created.k(value.name, false)
                    }
                }
                return descriptor
            }
        }
    }

    /**
     * Selector 27 and any value not listed here take the final branch. An empty list is the
     * default result.
     */
    fun invokeList(): List<*> {
        var fallback: List<*> = emptyList<Any?>()
        val branch = selector
        val argument = second
        val receiver = first
        when (branch) {
            11 -> {
                val type = receiver as q1_2
                val arguments = type.a.t0()
                // A type with no arguments returns the shared empty list and never builds the lazy
                // argument holder.
                if (!arguments.isEmpty()) {
                    val mode = LazyThreadSafetyMode.PUBLICATION
                    var index = 0
                    val lazyArguments = lazy(mode, p1_2(type, 0))
                    val items = arguments as Iterable<*>
                    val computeJavaType = argument as Function0<*>?
                    val size = (if (items is Collection<*>) items.size else 10)
                    val result = ArrayList<Any?>(size)
                    for (item in items) {
                        val next = index + 1
                        // Negative index means the counter overflowed past Int.MAX_VALUE. That is
                        // treated as an error before any projection is built.
                        if (index < 0) {
                            throw ArithmeticException("Index overflow has happened.")
                            throw NullPointerException()
                        }
                        val projection = item as h1_2
                        val projected: Any?
                        if (projection.c()) {
                            projected = KTypeProjection.STAR
                        } else {
                            val companionRead = q1_2.e
                            val projectionType = projection.type
                            Intrinsics.checkNotNullExpressionValue(projectionType, "typeProjection.type")
                            val javaType =
                                if (computeJavaType == null) null else og.x_2(type, index, lazyArguments)
                            val argumentType = q1_2(projectionType, javaType)
                            val variance = projection.a()
                            // Each variance maps to the matching projection kind. Any other value
                            // throws.
                            projected = when (variance) {
                                v1_2.INVARIANT -> {
                                    val starRead = KTypeProjection.STAR
                                    KTypeProjection(KVariance.INVARIANT, argumentType)
                                }

                                v1_2.IN_VARIANCE -> {
                                    val starRead = KTypeProjection.STAR
                                    KTypeProjection(KVariance.IN, argumentType)
                                }

                                v1_2.OUT_VARIANCE -> {
                                    val starRead = KTypeProjection.STAR
                                    KTypeProjection(KVariance.OUT, argumentType)
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        result.add(projected)
                        index = next
                    }
                    fallback = result
                }
                return fallback
            }

            23 -> {
                val deserializer = (receiver as no.k0_2).a
                return (deserializer.a as no.n_2).e.i(
                    argument as vn.q0_2,
                    deserializer.b as xn.f_2
                )
            }

            24 -> {
                val memberScope = receiver as po.j_2
                val loader = (memberScope.l.a as no.n_2).e
                val proto = argument as vn.t_2
                return (loader.d(
                        memberScope.U,
                        proto
                    ) as Iterable<*>).toList()
            }

            25 -> {
                (receiver as ro.h_2).javaClass
                val types =
                    (argument as ro.l_2).b() as Iterable<*>
                val companionRead = so.j_2.a
                Intrinsics.checkNotNullParameter(
                    null,
                    "<this>"
                )
                Intrinsics.checkNotNullParameter(types, "types")
                val size = (if (types is Collection<*>) types.size else 10)
                val result = ArrayList<Any?>(size)
                val iterator = types.iterator()
                if (iterator.hasNext()) {
                    val firstType = iterator.next() as ro.c0_2
                    throw NullPointerException()
                }
                return result
            }

            else -> {
                val cached = (receiver as so.l_2).e.value
                        as List<*>?
                val items = (cached ?: fallback) as Iterable<*>

                val refiner = argument as so.i_2
                val size = (if (items is Collection<*>) items.size else 10)
                val result = ArrayList<Any?>(size)
                for (item in items as Iterable<ro.u1_2>) {
                    // Every item is refined with the same refiner, and the output keeps input
                    // order.
                    result.add(item.A0(refiner))
                }

                return result
            }
        }
    }

    fun invokeUnit() {
        val branch = selector
        val argument = second
        val receiver = first
        when (branch) {
            0 -> {
                (receiver as c1.v).i(
                    argument as androidx.navigation.NavBackStackEntry,
                    false
                )
            }

            // Runs only while the fragment is attached and its activity is a BaseActivity.
            // Otherwise nothing happens.
            8 -> {
                val fragment = receiver as OrderTypeFragment
                val activity = fragment.activity
                if (activity != null) {
                    val text = argument as String
                    val baseActivity = if (activity !is BaseActivity) null else activity
                    val action = ji.u(
                        fragment,
                        text,
                        1
                    )
                    if (baseActivity != null) {
                        action.invoke(baseActivity)
                    }
                }
            }

            else -> {
                // The runnable always runs on the main thread, 500 ms later, whichever thread
                // calls this.
                val handler = Handler(Looper.getMainLooper())
                val target = receiver as databinding.FragmentOrderTypeBinding
                val fragment = argument as OrderTypeFragment
                handler.postDelayed(
                    DispatchRunnable(14, target, fragment),
                    500L
                )
            }
        }
    }

    fun defaultType(): ro.h0_2 {
        val branch = selector
        val argument = second
        val receiver = first
        when (branch) {
            // Selector 15 builds the type from this built-ins module. Every other selector, in
            // practice 18, resolves the class by name from the context's module.
            15 -> {
                val builtIns = receiver as bn.u
                val companionRead = bn.u.h
                val module = builtIns.g().a
                bn.j_2.d.javaClass
                return r4.i_2.w(
                    module,
                    bn.j_2.h, kc.u(argument as qo.u, builtIns.g().a)
                ).j()
            }

            else -> {
                val type = (receiver as bh.j_2).d().g()
                    .i((argument as ln.b_2).a)
                    .j()
                Intrinsics.checkNotNullExpressionValue(
                    type,
                    "c.module.builtIns.getBui\u2026qName(fqName).defaultType"
                )
                return type
            }
        }
    }
}
