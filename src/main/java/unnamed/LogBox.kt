package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

/** Shows React Native's LogBox in a dialog over a root view. */
interface LogBoxSurface {
	fun createRootView(appKey: String)
	fun isAttached(): Boolean
	fun detachView()
	fun showLogBox()
	fun dismissDialog()
}

/** The React runtime's dev-support side: it owns root views and knows the current activity. */
interface DevSupportHost {
	/** The LogBox root view, or null when it cannot be made. */
	fun createRootView(): View?
	fun destroyRootView(view: View)
	fun getCurrentActivity(): Activity?
}

/** A dialog whose content is the LogBox root view. */
class LogBoxDialog(activity: Activity, private val rootView: View?) : Dialog(activity) {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		rootView?.let { setContentView(it) }
	}
}

/** A cancelled dialog is dismissed the normal way, so the next showLogBox starts clean. */
class CancelListenerAdapter(@JvmField val owner: MultiTaskHolder, @JvmField val kind: Int) : DialogInterface.OnCancelListener {
	override fun onCancel(dialog: DialogInterface?) {
		owner.dismissDialog()
	}
}
