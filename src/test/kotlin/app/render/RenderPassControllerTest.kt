package app.render

import org.junit.Assert.assertEquals
import org.junit.Test
import u0.G_2
import u0.LayoutNodeLayoutDelegate
import u0.X_2

class RenderPassControllerTest {
    private fun point(x: Int, y: Int) = x.toLong() shl 32 or (y.toLong() and 0xffffffffL)

    @Test
    fun movingANodeWithASaturatedChildCountShiftsEveryDescendant() {
        val controller = RenderPassController()
        val data = controller.nodeStore.b as LongArray
        // Node 1 at (10, 10) with the child count 511, then its children 2, 3 and 4.
        data[0] = point(10, 10)
        data[2] = (511L shl 52) or 1L
        for (child in 1..3) {
            data[child * 3] = point(20, 20)
            data[child * 3 + 2] = (1L shl 26) or (child + 1).toLong()
        }
        controller.nodeStore.a = 12
        val node = G_2().apply { e = 1; H = LayoutNodeLayoutDelegate().apply { p = X_2() } }

        controller.applyLayout(node, point(15, 10), false)

        for (child in 1..3) assertEquals(point(25, 20), data[child * 3])
    }
}
