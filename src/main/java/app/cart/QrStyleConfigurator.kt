/*
 * Fills in a QR code style configuration from app resources, with one instance for each stage,
 * chosen by step. Steps 0 to 2 each cast their argument to a different scope type, read its a
 * field and rewrite one part of it. The default step sets c.a, then wraps that same object in each
 * scope type and runs steps 0, 1 and 2 on it in order before setting up pixel styles. An argument
 * of the wrong type for the step throws ClassCastException.
 */
package app.cart

import com.jasmisbahrain.android.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Configures the QR code options: [step] 0 sets the background, 1 the logo, 2 the colours,
 * any other value builds the whole options and applies the other steps.
 */
class QrStyleConfigurator(private val host: ContextHolder, private val step: Int) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    /**
     * Resources are loaded through host.context on every call, so the host must hold a usable
     * context when this runs.
     */
    override fun invoke(p1: Any?) {
        when (step) {
            0 -> {
                val scope = p1 as j6.a_2
                val backgroundDrawable =
                    androidx.core.content.ContextCompat.getDrawable(
                        host.context,
                        R.drawable.background_corner_white_8dp
                    )
                val config = scope.a
                // The replacement keeps the existing b and c values and swaps in only the
                // drawable.
                val current = config.g
                val scale = current.b
                val color = current.c
                config.g = k6.a_2(backgroundDrawable, scale, color)
            }

            1 -> {
                val scope = p1 as j6.c_2
                val logoDrawable = androidx.core.content.ContextCompat.getDrawable(
                    host.context,
                    com.jasmisbahrain.android.R.mipmap.ic_launcher
                )
                val config = scope.a
                // Four chained updates: each passes the previous config.f back in with one new
                // value and the rest null or zero, so the later calls keep what the earlier ones
                // set.
                config.f = k6.o_2.a(
                    config.f,
                    logoDrawable,
                    0.0f,
                    null,
                    null,
                    62
                )
                config.f = k6.o_2.a(
                    config.f,
                    null,
                    0.2f,
                    null,
                    null,
                    61
                )
                config.f = k6.o_2.a(
                    config.f,
                    null,
                    0.0f,
                    k6.q_2(),
                    null,
                    59
                )
                config.f = k6.o_2.a(
                    config.f,
                    null,
                    0.0f,
                    null,
                    k6.s_2.a,
                    55
                )
            }

            2 -> {
                val scope = p1 as j6.b_2
                val color1 =
                    androidx.core.content.ContextCompat.getColor(host.context, com.jasmisbahrain.android.R.color.black)
                // Both colour updates use black, and each call feeds config.e back in so the
                // second keeps what the first set.
                val colorDrawable = k6.f_2(color1)
                val config = scope.a
                config.e = k6.j_2.a(
                    config.e,
                    colorDrawable,
                    null,
                    14
                )
                val color2 =
                    androidx.core.content.ContextCompat.getColor(host.context, com.jasmisbahrain.android.R.color.black)
                val secondColorDrawable = k6.f_2(color2)
                config.e = k6.j_2.a(
                    config.e,
                    null,
                    secondColorDrawable,
                    11
                )
            }

            else -> {
                val scope = p1 as j6.d_2
                val c = scope.a
                c.a = 0.125f
                // All three steps mutate the same c through fresh wrappers, so their changes land
                // on the object this step keeps working with.
                QrStyleConfigurator(this.host, 0).invoke(j6.a_2(c))
                QrStyleConfigurator(this.host, 1).invoke(j6.c_2(c))
                QrStyleConfigurator(this.host, 2).invoke(j6.b_2(c))
                // Pixel style options are built on c only after the three steps have run.
                val pixelStyleOptions = j6.e_2(c, true)

                val solidColor1 = k6.v()
                val pixelStyle1 = pixelStyleOptions.a
                // First of three chained updates to pixelStyleOptions.a.c, each supplying one new
                // style object and passing the current value back in.
                pixelStyle1.c = k6.y_2.a(
                    pixelStyle1.c,
                    solidColor1,
                    null,
                    null,
                    false,
                    30
                )


                val pixelStyle2 = k6.d_2()
                pixelStyleOptions.a.c = k6.y_2.a(
                    pixelStyleOptions.a.c,
                    null,
                    pixelStyle2,
                    null,
                    false,
                    27
                )

                val ballStyle2 = k6.m_2()
                pixelStyleOptions.a.c = k6.y_2.a(
                    pixelStyleOptions.a.c,
                    null,
                    null,
                    ballStyle2,
                    false,
                    23
                )
            }
        }
    }
}
