/*
 * Runs a subclass's doInBackground work on a new thread for each call and exposes the pending
 * result as a Future. fetchImage returns the task itself, so a caller can chain straight to
 * future.
 */
package com.payu.assetprovider.task.base

import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 *  Runs doInBackground on a background thread of its own.
 *  future holds the result of the latest fetchImage run.
 */

internal abstract class BaseFetchTask<Params, Progress, Result> {
    lateinit var future: Future<Result>
        private set

    protected abstract fun doInBackground(vararg params: Params?): Result

    fun fetchImage(vararg params: Params?): BaseFetchTask<Params, Progress, Result> {
        // Each call starts a new unpooled thread and replaces future, so anyone holding an earlier
        // Future still sees the earlier run. Because future is lateinit, reading it before the
        // first call throws.
        future = FutureTask { doInBackground(*params) }.also { Thread(it).start() }
        return this
    }
}
