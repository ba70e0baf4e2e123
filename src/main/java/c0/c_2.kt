package c0

import android.graphics.Canvas

object c_2 {

    /**
     * Created once, when this object is first accessed, and shared by every caller.
     */
    @JvmField
    val a = Canvas()

    /** Returns the platform canvas held by [canvas]. */
    @JvmStatic
    fun a(canvas: o_2): Canvas =
        (canvas as b_2).a
}
