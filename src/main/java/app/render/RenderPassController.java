/*
 * Maintains absolute rectangles for a tree of layout nodes and batches their publication. Layout
 * code calls applyLayout or updateSubtree, which resolve a node's position from its parent's
 * cached offset when they can and otherwise fall back to setNodeBounds, which walks the node's
 * whole link chain. Both write into nodeStore.b and set dirty. scheduleFlush posts a single
 * delayed task; flush later runs the listeners, clears every entry's dirty bit, drops the
 * tombstones removeNode leaves and resets the tracker deadline. The dirty, needsCompaction and
 * hasPendingRemovals flags are cleared only inside flush.
 */
package app.render;

import A.v_2;

import C.l_2;

import F.j_2;

import L.e_2;

import graphics.y_2;

import j.D;
import j.k_2;

import kotlin.jvm.functions.Function0;

import m0.c_2;

import u0.G_2;
import u0.X_2;
import u0.f0_2;
import u0.m0_2;

/**
 * Keeps the bounds of layout nodes in a packed long array (three longs per node:
 * top-left, bottom-right and a flags word with node id, parent id, child count and
 * dirty bit) and schedules flushes of pending changes.
 */
public final class RenderPassController {
    /**
     * Task most recently posted by scheduleFlush; this class replaces it but never sets it back to
     * null.
     */
    public j_2 listener;
    public final l_2 nodeStore;
    public final ExpiryTracker expiryTracker = new ExpiryTracker();
    public final D listeners = new D();
    /**
     * Time in milliseconds that the last posted flush was aimed at; scheduleFlush compares it with
     * the tracker deadline so it does not repost for the same time.
     */
    public long lastScheduledTime = -1;
    /**
     * Set by every bounds write and by scheduleFlush, and cleared only by flush.
     */
    public boolean dirty;
    public boolean hasPendingRemovals;
    public boolean needsCompaction;
    /**
     * Wrapped in a new j_2 each time scheduleFlush posts.
     */
    public final v_2 flushTask = new v_2(5, this);

    // Reused scratch rectangle for bounds computation
    public final b0.a_2 scratchRect = new b0.a_2();

    /**
     * Both arrays start at 192 longs, room for 64 entries of three longs. b holds the live
     * entries. c is a spare array: compaction copies into it, and applyLayout borrows it as its
     * traversal stack.
     */
    public RenderPassController() {
        l_2 nodeStore = new l_2();
        nodeStore.b = new long[192];
        nodeStore.c = new long[192];
        this.nodeStore = nodeStore;
    }

    /**
     * Walks the links from node.G.b up to, but not including, node.G.c and folds each link's z
     * into acc. A link whose matrix has type 3 adds nothing further. A matrix whose type lacks the
     * 2 flag ends the walk with the sentinel 9223372034707292159L, which callers test with
     * R0.j_2.a. Any other matrix is applied to acc through y_2.b.
     */
    public static long computeAbsoluteBounds(G_2 node) {
        f0_2 tail = node.G.c;
        f0_2 current = node.G.b;
        long acc    = 0L;

        while (current != null && current != tail) {
            m0_2 wrapped = current.I;
            acc      = c_2.Q(acc, current.z);
            // current moves on before the matrix checks, so the continue for type 3 still reaches
            // the next link.
            current = current.q;
            if (wrapped != null) {
                float[] m = wrapped.i();
                int type  = a.a_2.f(m);
                if (type == 3) continue;
                if ((type & 2) == 0) return 9223372034707292159L;
                acc = y_2.b(acc, m);
            }
        }
        return c_2.U(acc);
    }

    /**
     * Slow, full path. It builds the rectangle from position (x in the high 32 bits, y in the low)
     * and the measured size, then shifts and transforms it through every link from node.G.c
     * outward. Example: position (10, 20) with size 100 by 50 gives 10,20,110,70, and a link whose
     * z packs (5, 3) moves it to 15,23,115,73. With isNew false an existing entry is rewritten in
     * place; otherwise, or when no entry matches, a new one is appended through l_2.d.
     */
    public final void setNodeBounds(G_2 node, long position, boolean isNew) {
        f0_2 tail  = node.G.c;
        X_2  measured = node.H.p;
        int  width  = measured.c0();
        int  height = measured.a0();

        int x = (int)(position >> 32);
        int y = (int)(position & 0xffffffffL);
        b0.a_2 scratch = scratchRect;
        scratch.a = x;
        scratch.b = y;
        scratch.c = x + width;
        scratch.d = y + height;

        while (tail != null) {
            long m   = tail.z;
            float tx = (float) (int) (m >> 32);
            float ty = (float) (int) (m & 0xffffffffL);
            scratch.a += tx;
            scratch.b += ty;
            scratch.c += tx;
            scratch.d += ty;

            m0_2 wrapped = tail.I;
            if (wrapped != null) {
                float[] matrix = wrapped.i();
                // Matrices accepted by c0.D.t are skipped, so only the other matrices reshape the
                // rectangle through y_2.c.
                if (!c0.D.t(matrix)) {
                    y_2.c(matrix, scratch);
                }
            }
            tail = tail.q;
        }

        // The casts truncate the float edges toward zero.
        int left   = (int) scratch.a;
        int top   = (int) scratch.b;
        int right    = (int) scratch.c;
        int bottom    = (int) scratch.d;
        int nodeId = node.e;

        if (!isNew) {
            // Entries match on the low 26 bits of the flags word, the same mask that is applied to
            // the node id.
            int index = nodeId & 67108863;
            long[] data = (long[]) nodeStore.b;
            int size = nodeStore.a;

            // Linear scan in steps of three, bounded by both the used size nodeStore.a and the
            // array length.
            for (int i = 0; i < data.length - 2 && i < size; i += 3) {
                long state = data[i + 2];
                if ((state & 67108863) == index) {
                    // Masking top before the OR keeps a negative top from sign-extending over left
                    // in the high word.
                    data[i] = (long)left << 32 | (long)top & 0xffffffffL;
                    data[i + 1] = (long)right << 32 | (long)bottom & 0xffffffffL;
                    // Sets bit 61, the dirty bit that flush scans for and clears.
                    data[i + 2] = state | 2305843009213693952L;
                    dirty = true;
                    return;
                }
            }
        }

        G_2 parent = node.u();
        // Appends an entry with the parent's id, or -1 for a root. This line is also reached when
        // isNew is false but no entry carries this id.
        l_2.d(nodeStore, nodeId, left, top, right, bottom, parent != null ? parent.e : -1);
        dirty = true;
    }

    /**
     * Depth-first and recursive. Each child goes through setNodeBounds with the offset of its own
     * last link, then its children are handled the same way, so stack depth grows with tree depth.
     */
    public final void updateChildrenBounds(G_2 node) {
        e_2 children = node.y();
        int count = children.f;
        Object[] array = children.d;

        for (int i = 0; i < count; i++) {
            G_2 child = (G_2) array[i];
            setNodeBounds(child, child.G.c.z, false);
            updateChildrenBounds(child);
        }
    }

    /**
     * When the node's offset can be computed, it is cached in node.h and node.i is cleared, so
     * each child's applyLayout reuses it instead of walking the parent's links; a flush is then
     * scheduled. Otherwise the whole subtree is rebuilt through setNodeBounds, and this branch
     * schedules no flush itself.
     */
    public final void updateSubtree(G_2 node) {
        long bounds = computeAbsoluteBounds(node);
        if (!R0.j_2.a(bounds, 9223372034707292159L)) {
            node.h = bounds;
            node.i = false;
            e_2 children = node.y();
            int count = children.f;
            Object[] array = children.d;
            for (int i = 0; i < count; i++) {
                G_2 child = (G_2) array[i];
                // Only direct children are laid out here. Deeper entries are shifted by the delta
                // propagation in applyLayout when a child's top-left moves.
                applyLayout(child, child.G.c.z, false);
            }
            scheduleFlush(node);
        } else {
            updateChildrenBounds(node);
        }
    }

    /**
     * Fast path for placing a node. The absolute position comes from the parent's cached offset
     * (parent.f_2 combined with parent.h, recomputed first when parent.i is set) together with
     * position. A parent without a cached offset leads to a walk of the node's own links instead.
     * Any sentinel result sends the node to setNodeBounds. Otherwise the new position and size are
     * cached on the node, and its store entry is updated along with its descendants.
     */
    public final void applyLayout(G_2 node, long position, boolean isNew) {
        X_2 measured = node.H.p;
        int newWidth    = measured.c0();
        int newHeight   = measured.a0();
        G_2 parent = node.u();
        // Previous position and size are read before they are overwritten below, so the unchanged
        // check compares against the last layout.
        long upBounds = node.f_2;
        long absBounds   = node.g;
        int oldWidth    = (int) (absBounds >> 32);
        int oldHeight   = (int) (absBounds & 0xffffffffL);

        long absPosition;
        boolean direct = false;

        if (parent != null) {
            boolean dirty       = parent.i;
            long upBoundspBounds = parent.f_2;

            if (!R0.j_2.a(upBoundspBounds, 9223372034707292159L)) {
                long parentAbsPos = parent.h;
                if (dirty) {
                    // A stale parent offset is recomputed and cached here, so siblings placed
                    // after this node reuse it.
                    parentAbsPos = computeAbsoluteBounds(parent);
                    parent.h = parentAbsPos;
                    parent.i = false;
                }
                // A parent whose offset is the sentinel forces this node onto setNodeBounds.
                direct      = R0.j_2.a(parentAbsPos, 9223372034707292159L);
                long parentPos = R0.j_2.c(upBoundspBounds, parentAbsPos);
                absPosition = R0.j_2.c(parentPos, position);
            } else {
                // Unlike computeAbsoluteBounds, this walk starts at node.G.c and follows q until
                // null.
                f0_2 tail = node.G.c;
                long acc = 0L;
                while (true) {
                    if (tail == null) {
                        absPosition = c_2.U(acc);
                        break;
                    }
                    m0_2 wrapped = tail.I;
                    acc = c_2.Q(acc, tail.z);
                    tail = tail.q;
                    if (wrapped != null) {
                        float[] m = wrapped.i();
                        int type = a.a_2.f(m);

                        if (type == 3) continue;
                        if ((type & 2) == 0) {
                            absPosition = 9223372034707292159L;
                            break;
                        }
                        acc = y_2.b(acc, m);
                    }
                }
            }
        } else {
            // A root's position is already absolute.
            absPosition = position;
        }

        if (direct || R0.j_2.a(absPosition, 9223372034707292159L)) {
            setNodeBounds(node, position, isNew);
            return;
        }

        /* Delta propagation */
        node.f_2 = absPosition;
        // Width goes in the high word and height in the low, the same packing that oldWidth and
        // oldHeight were read from above.
        node.g = (long)newWidth << 32 | (long)newHeight & 0xffffffffL;

        int newX = (int)(absPosition >> 32);
        int newY = (int)(absPosition & 0xffffffffL);
        int newRight  = newX + newWidth;
        int newBottom = newY + newHeight;

        // There is nothing to write when an existing node keeps both its position and its size; a
        // new node is always written.
        if (!isNew && R0.j_2.a(absPosition, upBounds) && oldWidth == newWidth && oldHeight == newHeight) {
            return;
        }

        int nodeId = node.e;
        l_2 nodeStore = this.nodeStore;
        boolean boundsChanged = true;

        if (!isNew) {
            int index = nodeId & 67108863;
            long[] data = (long[]) nodeStore.b;
            int size = nodeStore.a;

            for (int i = 0; i < data.length - 2 && i < size; i += 3) {
                long state = data[i + 2];
                if ((state & 67108863) == index) {
                    long oldBounds = data[i];
                    data[i] = (long)newX << 32 | (long)newY & 0xffffffffL;
                    data[i + 1] =  (long)newRight << 32 | (long)newBottom & 0xffffffffL;
                    data[i + 2] = state | 2305843009213693952L;

                    // Only a move of the top-left corner starts propagation; a pure resize leaves
                    // descendants alone.
                    boolean boundsChanged1 = ((int) (oldBounds >> 32) - newX != 0) | ((int) oldBounds - newY != 0);
                    if (boundsChanged1) {
                        // Descendants are shifted, not recomputed. Every scanned entry whose
                        // parent field (bits 26..51) matches a popped id has both corners moved by
                        // the top-left delta. Example: the node moves from (10, 20) to (15, 18),
                        // so a child at 30,40 to 50,60 becomes 35,38 to 55,58. Only entries after
                        // the node's own entry are scanned. nodeStore.c's old contents are not
                        // needed, because compaction writes it from index 0 before reading it.
                        long[] data1 = (long[]) nodeStore.b;
                        long[] scratchStack = (long[]) nodeStore.c;
                        // Used size in longs, the same unit as the scan index, used as the scan
                        // bound when a child-count field is saturated.
                        int size1 = nodeStore.a;
                        // Stack entries keep the id and child count, with the scan start index in bits 26..51
                        scratchStack[0] = (long)((i + 3) & 67108863) << 26 | (state & ~0xffffffc000000L);
                        int sp = 1;
                        while (sp > 0) {
                            long entry = scratchStack[--sp];
                            int parentId = (int) entry & 67108863;
                            int nodeIndex = (int)(entry >> 26) & 67108863;
                            // Bits 52..60 hold the child-count field. The saturated value 511
                            // widens the scan to the end of the used entries; any other value
                            // bounds the scan at the start index plus that field.
                            int maxTraversal = ((int)(entry >> 52) & 511);
                            if (maxTraversal == 511) maxTraversal = size1;
                            else maxTraversal += nodeIndex;

                            if (nodeIndex < 0) {break;}
                            for (; nodeIndex < data1.length - 2 && nodeIndex < maxTraversal; nodeIndex += 3) {
                                long link = data1[nodeIndex + 2];
                                if (((int)(link >> 26) & 67108863) == parentId) {
                                    long p1 = data1[nodeIndex];
                                    long p2 = data1[nodeIndex + 1];
                                    data1[nodeIndex] = ((long)((int) (p1 >> 32) + newX - (int) (oldBounds >> 32)) << 32) | ((int) p1 + newY - (int) oldBounds & 0xffffffffL);
                                    data1[nodeIndex + 1] = ((long)((int) (p2 >> 32) + newX - (int) (oldBounds >> 32)) << 32) | ((int) p2 + newY - (int) oldBounds & 0xffffffffL);

                                    // The shifted descendant is marked dirty too, so flush's dirty
                                    // scan sees it.
                                    data1[nodeIndex + 2] = link | 2305843009213693952L;

                                    // Only descendants whose child-count field is non-zero are
                                    // pushed. The mask keeps their own id in the low bits, so that
                                    // id becomes the parent id when the entry is popped.
                                    if (((int)(link >> 52) & 511) > 0) {
                                        scratchStack[sp++] = (long)((nodeIndex + 3) & 67108863) << 26 | (link & ~0xffffffc000000L);
                                    }
                                }
                            }
                        }
                    }
                    // boundsChanged is never cleared, so every path through here sets dirty.
                    dirty = boundsChanged;
                    return;
                }
            }
        }

        G_2 parentNode = node.u();
        l_2.d(nodeStore, nodeId, newX, newY, newRight, newBottom, parentNode != null ? parentNode.e : -1);
        dirty = boundsChanged;
    }


    /**
     * Replaces the matching entry with -1 corners and the tombstone flags word that compaction in
     * flush drops. Until then the entry keeps its slot, so the array does not shrink here. Both
     * flags are set even when no entry matches.
     */
    public final void removeNode(G_2 node) {
        int id = node.e & 0x3ffffff;
        long[] data = (long[]) nodeStore.b;
        int size = nodeStore.a;

        for (int i = 0; i < data.length - 2 && i < size; i += 3) {
            if (((int)data[i + 2] & 0x3ffffff) == id) {
                data[i] = -1;
                data[i + 1] = -1;
                // The tombstone has bit 61 clear, so flush's dirty scan skips it.
                data[i + 2] = 2305843009213693951L;
                break;
            }
        }
        dirty            = true;
        needsCompaction  = true;
    }

    /**
     * Marks the node's entry dirty and posts a delayed flush. With no task posted, one is always
     * posted. With a task already posted, it is replaced only when the tracker deadline is not
     * negative and differs from the time already posted for.
     */
    public final void scheduleFlush(G_2 node) {
        dirty = true;
        int id = node.e & 0x3ffffff;
        l_2 nodeStore = this.nodeStore;
        long[] data = (long[]) nodeStore.b;
        int size = nodeStore.a;

        for (int i = 0; i < data.length - 2 && i < size; i += 3) {
            long s = data[i + 2];
            if ((s & 67108863) == id) {
                data[i + 2] = s | 2305843009213693952L;
                break;
            }
        }

        j_2 pending = listener;
        boolean run   = pending != null;
        ExpiryTracker expiryTracker = this.expiryTracker;
        long deadline = expiryTracker.deadline;

        if ((deadline >= 0 || !run) && (lastScheduledTime != deadline || !run)) {
            // The old task is removed before the new one is posted, so this method leaves at most
            // one flush pending.
            if (pending != null) V.b_2.a.removeCallbacks(pending);

            long time = System.currentTimeMillis();
            // The flush runs at least 16 ms ahead, and a later deadline pushes it back. Example:
            // deadline -1 at time 1000 gives 1016, a 16 ms delay; deadline 1500 gives a 500 ms
            // delay.
            long flushAt = Math.max(deadline, time + 16);
            lastScheduledTime = flushAt;

            j_2 task = new j_2(2, flushTask);
            V.b_2.a.postDelayed(task, flushAt - time);
            listener = task;
        }
    }

    /**
     * Runs four independent stages, each guarded by its own flag or by the tracker deadline.
     */
    public final void flush() {
        long now = System.currentTimeMillis();
        ExpiryTracker tracker = expiryTracker;
        l_2 nodeStore = this.nodeStore;

        if (dirty) {
            // dirty is cleared before the listeners run, so a listener that records more changes
            // sets it again for the next flush rather than losing them.
            dirty = false;
            D listeners = this.listeners;
            Object[] items = listeners.a;
            int size = listeners.b;

            for (int i = 0; i < size; i++) {
                ((Function0) items[i]).invoke();
            }

            // Entries with bit 61 set are looked up by id in tracker.callbacks.
            long[] data = (long[]) nodeStore.b;
            int size1 = nodeStore.a;
            for (int i = 0; i < data.length - 2 && i < size1; i += 3) {
                long value = data[i + 2];
                if (((int) (value >> 61) & 1) != 0) {
                   long topLeft = data[i];
                   long bottomRight = data[i + 1];

                   int nodeId = (int)value & 0X3FFFFFF;
                   if (tracker.callbacks.b(nodeId) != null) {
                       throw new ClassCastException();
                   }
                }
            }

            // Clear the dirty bit of every entry
            long[] data2 = (long[]) nodeStore.b;
            int length = nodeStore.a;
            for (int i = 0; i < data2.length - 2 && i < length; i += 3) {
                // The mask clears only bit 61, leaving corners, ids and child counts intact.
                data2[i + 2] &= -2305843009213693953L;
            }
        }

        if (hasPendingRemovals) {
            hasPendingRemovals = false;
            k_2 map = tracker.callbacks;
            // Scans the map in groups of eight control bytes read from map.a. A byte below 128
            // marks a slot whose value in map.c is checked.
            Object[] objArray = map.c;
            long[] jArray = map.a;
            int limit = jArray.length - 2;

            if (limit >= 0) {
                int i = 0;
                while (true) {
                    long slot = jArray[i];
                    if ((~(slot << 7) & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Each group has eight slots except the last. When i equals limit, ~0 >>>
                        // 31 is 1, so count is 7. For earlier groups the difference is negative,
                        // its complement is not, and count stays 8.
                        int count = 8 - (~(i - limit) >>> 31);
                        for (int j = 0; j < count; j++) {
                            if ((slot & 0xFFL) < 128L && objArray[(i << 3) + j] != null) {
                                throw new ClassCastException();
                            }
                            slot >>= 8;
                        }
                        if (count != 8)  break;
                    }
                    if (i == limit) break;
                    i++;
                }
            }
        }

        if (needsCompaction) {
            needsCompaction = false;
            long[] data2 = (long[]) nodeStore.b;
            int size = nodeStore.a;
            long[] data3 = (long[]) nodeStore.c;
            int newCount = 0;

            // Copy live entries into the spare array, then swap the two arrays
            int length = data2.length - 2;
            // newCount counts longs, so it becomes the new used size directly. The copy also stops
            // if the spare array fills.
            for (int i = 0; i < length && newCount < data3.length - 2 && i < size; i += 3) {
                if (data2[i + 2] != 2305843009213693951L) {
                    data3[newCount] = data2[i];
                    data3[newCount + 1] = data2[i + 1];
                    data3[newCount + 2] = data2[i + 2];
                    newCount += 3;
                }
            }
            // After the swap, the old live array becomes the spare for the next compaction.
            nodeStore.a = newCount;
            nodeStore.b = data3;
            nodeStore.c = data2;
        }
        // A cleared deadline of -1 always passes this test, so this scan runs on every flush while
        // no deadline is set.
        if (tracker.deadline <= now) {
            k_2 map = tracker.callbacks;
            Object[] objArray = map.c;
            long[] jArray = map.a;
            int limit = jArray.length - 2;

            if (limit >= 0) {
                int i = 0;
                while (true) {
                    long slot = jArray[i];
                    if ((~(slot << 7) & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                        int count = 8 - (~(i - limit) >>> 31);
                        for (int j = 0; j < count; j++) {
                            if ((slot & 0xFFL) < 128L && objArray[(i << 3) + j] != null) {
                                throw new ClassCastException();
                            }
                            slot >>= 8;
                        }
                        if (count != 8)  break;
                    }
                    if (i == limit) break;
                    i++;
                }
            }
            // Resetting to -1 makes scheduleFlush fall back to its 16 ms minimum delay.
            tracker.deadline = -1L;
        }
    }
}
