/*
 * Merges two LiveData sources into one that emits a Pair of their latest values, with an infix zip
 * alias.
 */
package com.veldedex.tcomm.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().also { result ->
        var lastA: A? = null
        var lastB: B? = null
        fun update() {
            val localLastA = lastA
            val localLastB = lastB
            // No pair is emitted while either latest value is null, including before both sources
            // have delivered.
            if (localLastA != null && localLastB != null)
                result.value = Pair(localLastA, localLastB)

        }
        result.addSource(a) {
            lastA = it
            update()
        }
        result.addSource(b) {
            lastB = it
            update()
        }
    }
}

infix fun <A, B> LiveData<A>.zip(b: LiveData<B>) = zipLiveData(this, b)
