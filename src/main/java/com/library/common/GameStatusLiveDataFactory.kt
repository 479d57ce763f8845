/*
 * Each call through the shared factory instance returns a new WeakReferenceLiveData, typed as Any.
 */
package com.library.common

import com.library.common.livedata.WeakReferenceLiveData

class GameStatusLiveDataFactory : () -> Any? {

    companion object {
        val instance = GameStatusLiveDataFactory()
    }

    override fun invoke(): Any? {
        return WeakReferenceLiveData<Any>();
    }
}
