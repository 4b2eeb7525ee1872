package i.a

abstract class a1<out J : w0>(

    @JvmField val h: J

) : s(), h0, r0 {

    // Detaches this node from its job: a state that is this very node is swapped for c1.g,
    // a state holding a node list gets this node unlinked from it.
    override fun b() {
        val job = h as b1
        while (true) {
            val state = job.B()
            if (state !is a1<*>) {
                // The state holds a node list, so this node is unlinked from it with l().
                if (state is r0 && state.c() != null) {
                    l()
                }
                return
            }
            // Another node is installed, so there is nothing to detach.
            if (state !== this) return
            // A failed swap means the state changed, so it is read again.
            if (b1.e.compareAndSet(job, state, c1.g)) return
        }
    }

    override fun a(): Boolean = true

    override fun c(): f1? = null
}
