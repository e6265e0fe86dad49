/*
 * Keeps one shared executor of two threads, made on the first getInstance call; addTask queues
 * work onto it.
 */
package com.lansanex.yiboapp.data

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the bet calculations (note counts, money, chase tables) off the main thread.
 */
class TouzhuThreadPool private constructor() {

    /**
     * At most two tasks run at once; the rest wait in submission order. Two tasks may still finish
     * in either order.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)

    fun addTask(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still create only one pool.
         */
        private val pool by lazy { TouzhuThreadPool() }

        @JvmStatic
        fun getInstance(): TouzhuThreadPool = pool
    }
}
