/*
 * Most members are one-line static wrappers that pass their arguments unchanged to a platform
 * constructor, a getter, a field setter or a CoordinatorLayout method, and return the result. They
 * share no state and need no call order. @JvmStatic lets Java callers invoke them as plain static
 * methods on the object.
 */
package androidx.activity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.Person
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

// Static helpers that construct or call platform types from newer API levels
object ComponentDialogApiModelOutline0 {

    @JvmStatic
    fun createDecoratedCustomViewStyle(): Notification.DecoratedCustomViewStyle {
        return Notification.DecoratedCustomViewStyle()
    }

    @JvmStatic
    fun createMessageWithPerson(
        text: CharSequence?,
        timestamp: Long,
        person: Person?
    ): Notification.MessagingStyle.Message {
        // The third argument's static type, Person here and CharSequence below, picks which
        // Message constructor overload is called.
        return Notification.MessagingStyle.Message(text, timestamp, person)
    }

    @JvmStatic
    fun createMessageWithSender(
        text: CharSequence?,
        timestamp: Long,
        sender: CharSequence?
    ): Notification.MessagingStyle.Message {
        return Notification.MessagingStyle.Message(text, timestamp, sender)
    }

    @JvmStatic
    fun createMessagingStyleForPerson(user: Person): Notification.MessagingStyle {
        // The parameter is non-null Person, so Kotlin rejects null at the call site. The
        // CharSequence form below is the name-based overload.
        return Notification.MessagingStyle(user)
    }

    @JvmStatic
    fun createMessagingStyleForName(userDisplayName: CharSequence): Notification.MessagingStyle {
        return Notification.MessagingStyle(userDisplayName)
    }

    @JvmStatic
    fun createNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel {
        // The id, name and importance are handed over without any checks here, so any validation
        // is left to the constructor.
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun createNotificationChannelGroup(id: String?, name: CharSequence?): NotificationChannelGroup {
        return NotificationChannelGroup(id, name)
    }

    @JvmStatic
    fun createJobWorkItem(intent: Intent?): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun getDialogBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher {
        // Returns the dispatcher that the given dialog reports, with no caching in this object.
        return dialog.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun keepAlive() {
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Writes the colorMode field of the caller's Configuration in place, so the change is
        // visible through every reference to that object.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        layout: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attributeSet: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Forwards all six arguments in the same order to the layout's own method and returns
        // nothing.
        layout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun keepAliveSecondary() {
    }

    @JvmStatic
    fun keepAliveTertiary() {
    }

    @JvmStatic
    fun keepAliveQuaternary() {
    }
}
