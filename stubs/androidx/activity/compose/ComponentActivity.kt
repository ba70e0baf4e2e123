// Stand-in for activity-compose's default content layout params.
package androidx.activity.compose

import android.view.ViewGroup

@JvmField
val DefaultActivityContentLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
