/*
 * Checks BaseModel.execute on three sources. A reply sent while the owner is RESUMED reaches
 * onSuccess once. Once the owner turns DESTROYED, the source loses its observers and a later reply
 * reaches no callback. An error source with a null lifecycle reaches onFailure. Each step waits
 * through idleUntil before asserting.
 */
package network

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cb.http.BaseResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseModelTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Keeps each response or throwable in arrival order, so got.size counts deliveries.
     */
    private class Recorder : ResponseCallback<String>() {
        val got = mutableListOf<Any?>()
        override fun onSuccess(response: BaseResponse<String>?) { got.add(response) }
        override fun onFailure(e: Throwable?) { got.add(e) }
    }

    /**
     * Runs the main looper's queued tasks between checks until the condition holds or 5000 ms
     * pass; a timeout does not fail, the assertion after it does.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Test
    fun replyReachesLiveScreenOnlyAndFailuresGoToOnFailure() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val reply = PublishSubject.create<BaseResponse<String>>()
        val live = Recorder()
        BaseModel().execute(reply, owner.lifecycle, live)
        idleUntil { reply.hasObservers() }
        reply.onNext(BaseResponse())
        idleUntil { live.got.size == 1 }
        assertEquals(1, live.got.size)

        // the screen is destroyed before the reply: the callback hears nothing
        val late = PublishSubject.create<BaseResponse<String>>()
        val gone = Recorder()
        BaseModel().execute(late, owner.lifecycle, gone)
        idleUntil { late.hasObservers() }
        // The next wait ends only after this state change has disposed execute's subscription.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        idleUntil { !late.hasObservers() }
        late.onNext(BaseResponse())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gone.got.isEmpty())

        val failing = Recorder()
        // With a null lifecycle the error must arrive exactly once, since single() throws on any
        // other count.
        BaseModel().execute(Observable.error(IllegalStateException("down")), null, failing)
        idleUntil { failing.got.isNotEmpty() }
        assertTrue(failing.got.single() is IllegalStateException)
    }
}
