package unnamed

import android.app.Dialog
import android.content.ClipDescription
import android.content.Context
import android.net.Uri

/** Committed content: its URI, MIME description, link URI and the platform object behind it. */
interface ContentInfoSource {
	fun getUri(): Uri
	fun getDescription(): ClipDescription
	fun getFallbackUri(): Uri
	fun getDefault(): Any?
}

/** Builds and returns an instance. */
interface InstanceProvider {
	fun get(): Any
}

/** Receives a permission request's result; true when it handled that request code. */
interface PermissionResultListener {
	fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean
}

/** The party that asked for a permission: where toasts show and what runs once it is granted. */
class PermissionPrompt(val context: Context, val grantCallback: ((String) -> Unit)?) {
	fun deliverGranted(message: String) {
		grantCallback?.invoke(message)
	}
}

/** A dialog holding the project's text field (id 0x7f0901e9), set at once so it is found before show(). */
class DialogHost(context: Context) : Dialog(context) {
	init {
		setContentView(R.layout.dialog_host)
	}
}
