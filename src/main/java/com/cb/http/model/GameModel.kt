/*
 * Exposes the game service as a Lazy object rather than a delegate, so callers read
 * gameService.value to build it on the shared client.
 */
package com.cb.http.model

import network.ApiClient
import network.BaseModel
import androidx.lifecycle.Lifecycle
import app.api.GameApi

class GameModel(var lifecycle: Lifecycle? = null): BaseModel() {
    val gameService = lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(GameApi::class.java)
    }

}
