/*
 * Handles an anchor's programmes: requestProgram lists them for an anchor_id, and the two order
 * calls order one, either on its own or inside a call. Each builds a body from its arguments,
 * posts it through the lazily created ProgramApi service and applies ThreadTransformer before
 * observer subscribes. ProgramRepo does not extend BaseRepo, so bindActivity and bindFragment are
 * not available here.
 */
package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import app.api.ProgramApi
import com.net.httpworker.entity.ProgramList
import params.RequestParams
import rx.ThreadTransformer

class ProgramRepo {
        companion object {
            val service by lazy {
                if (ApiClient.instance == null) {
                    ApiClient.instance = ApiClient()
                }
                ApiClient.instance!!.create(ProgramApi::class.java)
            }

            /**
             * Because of the safe calls, a null from getProgramGuides means no request chain and
             * no observer callback; the same holds in both order methods.
             */
            fun requestProgram(anchor_id: Int,observer: ResponseCallback<List<ProgramList>>) {
                val body = RequestParams().also {
                    it.put(anchor_id, "anchor_id")
                }.body()

                service.getProgramGuides(body)?.compose(ThreadTransformer())?.subscribe(observer)
            }

            /** Orders the anchor's programme (its price is charged in coins). */
            fun addProgramOrder(program_id: Int, anchor_id: Int, observer: ResponseCallback<Any>) {
                val body = RequestParams().also {
                    it.put(program_id, "program_id")
                    it.put(anchor_id, "anchor_id")
                }.body()
                service.addProgramOrder(body)?.compose(ThreadTransformer())?.subscribe(observer)
            }

            /** Orders the anchor's programme in a call (project is the call's id). */
            fun addCallProgramOrder(program_id: Int,
                                    anchor_id: Int,
                                    diamonds: Int,
                                    point_type: String,
                                    project: String,observer: ResponseCallback<Any>){
                // Carries the same two ids as addProgramOrder plus diamonds, point_type and
                // project, and is sent to addProgramOrderN instead.
                val body = RequestParams().also {
                    it.put(program_id, "program_id")
                    it.put(anchor_id, "anchor_id")
                    it.put(diamonds, "diamonds")
                    it.put(point_type, "point_type")
                    it.put(project, "project")
                }.body()

                service.addProgramOrderN(body)?.compose(ThreadTransformer())?.subscribe(observer)
            }
        }


}
