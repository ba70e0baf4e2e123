package app.task

/** A suspending unit of work. */
interface SuspendTask {
    suspend fun execute(): Any?
}
