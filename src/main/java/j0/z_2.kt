package j0

import d1.f0_2
import f1.h_2
import f1.k_2
import app.state.l3_2

class z_2(
    val a: Long,
    val b: k_2,
    val c: l3_2,
    val d: l3_2,
    val e: l3_2,
    val f: l3_2,
    val j: Float,
    val m: Long
) : Function1<h_2, Unit> {
    override fun invoke(drawScope: h_2) {
        // The full 360-degree ring is drawn first with a, so the arc drawn below lies over it.
        c0_2.b(drawScope, 0f, 360f, a, b)
        // Example: c.value 2.5 gives 540 % 360 = 180 degrees.
        val sweep = c.value * 216f % 360f
        val base = d.value
        val delta = kotlin.math.abs(base - e.value)
        val startBase = f.value + (sweep - 90f)
        val drawStart = e.value + startBase
        // half the stroke width expressed in degrees of the arc, unless the cap is the default one
        val correction = if (!f0_2.g(b.d, 0)) {
            j / (c0_2.b / 2) * 57.29578f / 2f
        } else 0f
        // A floor of 0.1 degrees keeps an arc drawn even when base equals e.value.
        val drawSweep = kotlin.math.max(delta, 0.1f)
        c0_2.b(drawScope, drawStart + correction, drawSweep, m, b)
    }
}
