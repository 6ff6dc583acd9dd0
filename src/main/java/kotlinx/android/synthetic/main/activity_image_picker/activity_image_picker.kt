// Written by hand for the removed kotlin-android-extensions plugin: the views of layout
// activity_image_picker, one property per id, typed as the layout declares them.
package kotlinx.android.synthetic.main.activity_image_picker

import android.app.Activity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R

/**
 * Every read runs findViewById again on the activity's current content, and nothing is cached.
 * These properties only find their views after a layout holding these ids has been set.
 */
val Activity.image_picker_drawer: DrawerLayout get() = findViewById(R.id.image_picker_drawer)
val Activity.image_picker_motion_layout: MotionLayout get() = findViewById(R.id.image_picker_motion_layout)
/**
 * The declared type must match the layout's element, because the generic findViewById result is
 * cast to it on each read.
 */
val Activity.pager: RecyclerView get() = findViewById(R.id.pager)
val Activity.folder_recycler: RecyclerView get() = findViewById(R.id.folder_recycler)
val Activity.selection_recycler: RecyclerView get() = findViewById(R.id.selection_recycler)
