package i.a

import i.a.a.b

abstract class k0 : w() {

    @JvmField
    var f = 0L

    @JvmField
    var h: b<f0<*>>? = null

    // Appends to the ring buffer, doubling it once the tail catches up with the head.
    fun s(task: f0<*>) {

        var queued = h
        if (queued == null) {
            queued = b<f0<*>>()
            h = queued
        }
        val elements = queued.a
        val tail = queued.c
        elements[tail] = task
        // The mask wraps only while capacity is a power of two, which doubling keeps; at size 16,
        // tail 15 becomes 0.
        queued.c = (tail + 1) and (elements.size - 1)
        val head = queued.b
        if (queued.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queued.a
            val currentHead = queued.b
            // The wrapped front part goes after the head segment, so the oldest task sits at index
            // 0.
            current.copyInto(grown, current.size - currentHead, 0, currentHead)
            queued.a = grown
            queued.b = 0
            // The grown buffer holds exactly size tasks, so the tail is size.
            queued.c = size
        }
    }

    // Takes the oldest queued task, if any, and runs it.
    fun v(): Boolean {
        val queued = h ?: return false
        val head = queued.b
        var element: Any? = null
        if (head != queued.c) {
            val elements = queued.a
            element = elements[head]
            // Nulled so the task is not kept reachable after it runs.
            elements[head] = null
            queued.b = (head + 1) and (elements.size - 1)
        }
        val task = element as f0<*>? ?: return false
        task.run()
        return true
    }

    open fun w() {

    }


    // unconfined uses are counted in the upper 32 bits
    fun r(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    fun t(unconfined: Boolean) {
        f += r(unconfined)
        if (!unconfined) g_2 = true
    }

    fun q(unconfined: Boolean) {
        f -= r(unconfined)
        // Uses still remain while the count is positive.
        if (f > 0) return
        // shutdown requested
        if (g_2) w()
    }

    /**
     * True while at least one unconfined use is counted.
     */
    fun u(): Boolean = f >= r(true)

    @JvmField
    var g_2 = false


}
