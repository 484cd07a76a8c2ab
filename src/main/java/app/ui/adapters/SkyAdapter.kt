/*
 * Lists the sky choices for the image editor and applies the one picked. Adapter position 0 is a
 * "no sky" entry, and every later position p reads index p - 1 of two typed arrays: the icons and
 * the sky names. Picking a sky opens a JPEG from the app assets named after that entry. If the
 * file loads as a bitmap, it is uploaded as a texture on the renderer's next emission; otherwise
 * the editor's displayed bitmap is pushed to the renderer again. setDrawables swaps the icon set
 * and resets the selection to position 0.
 */
package app.ui.adapters

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.binding.IconBaseBinding
import debug.DebugConfig
import app.editor.ImageEditor
import app.editor.tools.ParamHolder
import app.textures.TextureUploader
import app.tracking.TrackingTask
import app.listeners.PositionListener

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

import com.garlavia.App
import com.skylum.garlavia.R

import java.io.IOException
import java.util.Objects

class SkyAdapter(context: Context, var selectListener: ParamHolder) : SelectAdapter(), PositionListener {
    /**
     * Icons indexed by adapter position minus one; setDrawables recycles and replaces it.
     */
    private lateinit var drawables: TypedArray
    /**
     * Sky names that share the icons' indexing and are used to build the asset file name.
     */
    lateinit var skyNames: TypedArray

    init {
        this.drawables = context.resources.obtainTypedArray(R.array.all_skies_set)
        this.skyNames = context.resources.obtainTypedArray(R.array.all_skies_set_full)
    }

    override fun onPositionSelected(position: Int) {
        // Picking the same position again returns early, so nothing is reloaded, tracked or
        // re-uploaded.
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        notifyDataSetChanged()
        var resultDrawable: Drawable? = null
        // Position 0 skips loading, so resultDrawable stays null. For example, position 3 reads
        // name index 2 and opens "skyTextures/<name>.jpg".
        if (position >= 1) {
            val skyName = skyNames.getString(position - 1)
            if (skyName != null) {
                val fileName = "skyTextures/$skyName.jpg"
                val assetManager = App.instance.assets
                try {
                    val stream = assetManager.open(fileName)
                    resultDrawable = Drawable.createFromStream(stream, null)
                    stream.close()
                    DebugConfig.log("Loaded $fileName from assets")
                } catch (e: IOException) {
                    DebugConfig.log("Failed load $fileName from assets")
                    e.printStackTrace()
                }
                // A drawable that is not a BitmapDrawable becomes null here, so it is handled like
                // a failed load.
                resultDrawable = resultDrawable as? BitmapDrawable
            }
        }
        Objects.requireNonNull(selectListener)
        // Null covers position 0, a missing name, an IOException and a non-bitmap result; all of
        // these restore the displayed bitmap.
        if (resultDrawable == null) {
            // no sky: show the displayed bitmap again
            val bitmap = ImageEditor.displayBitmap
            if (bitmap != null) {
                ImageEditor.resultBitmap = bitmap
                ImageEditor.renderer.onNext(bitmap)
            }
        } else {
            val skyPosName = selectListener.collection.collectionName + "_" + position
            // Tracking runs on its own thread, so the selection does not wait for it.
            Thread(TrackingTask("Global", "Sky", "Select Sky", skyPosName, 3)).start()

            val textureId = selectListener.collection.collectionName + "_" + position
            ImageEditor.loaded = true
            ImageEditor.modified = true
            // take(1) gives the uploader only the next bitmap the renderer emits, on a computation
            // thread; errors go to RxJavaPlugins.onError.
            ImageEditor.renderer.observeOn(Schedulers.computation()).take(1)
                .subscribe(TextureUploader(resultDrawable, textureId, 22), RxJavaPlugins::onError)
        }
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val viewHolder = vh as SelectableViewHolder
        val binding = viewHolder.binding
        if (binding == null || binding.icon == null) {
            return
        }
        if (position == 0) {
            // the first item is rendered from the editor's current image
            ImageEditor.renderer.take(1).subscribe { bitmap ->
                viewHolder.binding?.icon?.setImageBitmap(bitmap)
            }
        } else {
            val icon = drawables.getDrawable(position - 1)
            val oldIcon = viewHolder.binding?.icon?.drawable
            if (oldIcon == icon)
                return
            viewHolder.binding?.icon?.setImageDrawable(drawables.getDrawable(position - 1))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_select_sky, parent, false)
        return SelectableViewHolder(binding.root, binding as? IconBaseBinding)
    }

    /**
     * Resets the selection to position 0, the "no sky" entry. The old set and its names are
     * recycled; the caller sets the new names next.
     */
    fun setDrawables(drawables: TypedArray) {
        this.drawables.recycle()
        this.skyNames.recycle()
        this.drawables = drawables
        this.selectedPosition = 0
        this.recyclerView?.initialized = false
        notifyDataSetChanged()
        this.recyclerView?.scrollToPosition(0)
    }

    override fun getItemCount(): Int {
        // The extra 1 is the "no sky" entry at position 0, which has no icon in the array.
        return drawables.length() + 1
    }
}
