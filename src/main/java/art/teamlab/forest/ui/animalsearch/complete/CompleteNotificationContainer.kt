/*
 * Inflates view_complete_notification_container attached to this frame at construction and keeps
 * the binding public; this class holds no logic beyond that.
 */
package art.teamlab.forest.ui.animalsearch.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.CompleteNotificationBinding
import art.teamlab.ginza456_and_teamlab.R

/**
 * Holds the notification shown when a release is complete.
 */
class CompleteNotificationContainer @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<CompleteNotificationBinding>(
        LayoutInflater.from(context),
        R.layout.view_complete_notification_container,
        this,
        true
    )!!
}
