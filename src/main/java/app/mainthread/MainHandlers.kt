/*
 * Creates Handlers on a Looper, optionally asynchronous so sync barriers don't hold their
 * messages, and builds a main dispatcher at load time.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * runCatching leaves this null if building the dispatcher throws.
 */
private val mainDispatcher: MainDispatcher? = runCatching {
	NamedHandler(createHandler(Looper.getMainLooper(), true), "Main", false)
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    if(!async) return Handler(looper)

	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		// createAsync is static, so the receiver passed to invoke is null.
		return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler

    // Hidden constructor taking an async flag; fall back to a plain handler when it is missing
    val ctor = try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }

    return ctor.newInstance(looper, null, true)
}
