package app.ui.adapters

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adjustments.AdjustmentType
import app.binding.IconBaseBinding
import app.debug.DebugConfig
import app.editor.ImageEditor
import app.editor.requests.SkyRequest
import app.editor.tools.ParamHolder
import app.logging.Logger2
import app.reactive.observers.Observer
import app.reactive.sources.Observable
import app.reactive.sources.RenderTask
import app.reactive.sources.Subscriber
import app.textures.TextureUploader
import app.tracking.TrackingTask
import app.ui.listeners.PositionListener

import com.garlavia.App
import com.skylum.garlavia.R

import java.io.IOException
import java.util.Objects

class SkyAdapter(context: Context, var selectListener: ParamHolder) : SelectAdapter(), PositionListener {
    lateinit var drawables: TypedArray
    lateinit var skyNames: TypedArray

    init {
        this.drawables = context.resources.obtainTypedArray(R.array.all_skies_set)
        this.skyNames = context.resources.obtainTypedArray(R.array.all_skies_set)
        ArrayList<Any>()
    }

    override fun selectSky(position: Int) {
        // Reselecting the current item neither rebuilds the list nor re-renders.
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        notifyDataSetChanged()
        var resultDrawable: Drawable? = null
        // Position 0 is the "no sky" entry, so sky entries are offset by one into the arrays.
        if (position >= 1) {
            val skyName = skyNames.getString(position - 1)
            if (skyName != null) {
                val fileName = "skyTextures/$skyName.jpg"
                val assetManager = App.getContext().assets
                try {
                    val istr = assetManager.open(fileName)
                    resultDrawable = Drawable.createFromStream(istr, null)
                    istr.close()
                    DebugConfig.log("Loaded $fileName from assets")
                } catch (e: IOException) {
                    DebugConfig.log("Failed load $fileName from assets")
                    e.printStackTrace()
                }
                resultDrawable = resultDrawable as BitmapDrawable
            }
        }
        Objects.requireNonNull(selectListener)
        // Null here means position 0 or no name for the entry, and restores the displayed bitmap.
        if (resultDrawable == null) {
            // no sky: show the displayed bitmap again
            val bitmap = ImageEditor.displayBitmap
            if (bitmap != null) {
                ImageEditor.resultBitmap = bitmap
                ImageEditor.renderer.setBitmap(bitmap)
            }
        } else {
            // The same "<skyName>_<position>" string serves as both the tracking label and the
            // texture id.
            val skyPosName = selectListener.request.skyName + "_" + position
            Thread(TrackingTask("Global", "Sky", "Select Sky", skyPosName, 3)).start()

            val textureId = selectListener.request.skyName + "_" + position
            ImageEditor.isSkyChanged = true
            ImageEditor.isEdited = true
            val source = ImageEditor.renderer.enqueue(SkyRequest)
            val observer = Observer(TextureUploader(resultDrawable, textureId, 22), AdjustmentType.ON_ERROR)
            Objects.requireNonNull(observer, "observer is null")
            try {
                source.subscribeActual(Subscriber(observer, 1L))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                // other failures are reported and rethrown wrapped in a NullPointerException
                com.bumptech.glide.d_2.N(e)
                Logger2.onError(e)
                val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                npe.initCause(e)
                throw npe
            }
        }
    }

    override fun bindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = vh as SelectableViewHolder
        val binding = viewHolder.binding
        if (binding == null || binding.icon == null) {
            return
        }
        if (position == 0) {
            // the first item is rendered from the editor's current image
            RenderTask(Observable(ImageEditor.renderer, AdjustmentType.ORIGINAL, 0)).subscribe { bitmap ->
                viewHolder.binding?.icon?.setImageBitmap(bitmap)
            }
        } else {
            val icon = drawables.getDrawable(position - 1)
            val oldIcon = viewHolder.binding?.icon?.drawable
            // When the drawable is already shown, the icon is not set again.
            if (oldIcon == icon)
                return
            viewHolder.binding?.icon?.setImageDrawable(drawables.getDrawable(position - 1))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_select_sky, parent, false)
        return SelectableViewHolder(binding.root, binding as? IconBaseBinding)
    }

    /**
     * Resets the selection to position 0, the "no sky" entry.
     */
    fun setDrawables(drawables: TypedArray) {
        this.drawables = drawables
        this.selectedPosition = 0
        this.recyclerView?.initialized = false
        notifyDataSetChanged()
        this.recyclerView?.f0(0)
    }

    override fun getItemCount(): Int {
        // One extra item for the "no sky" entry at position 0.
        return drawables.length() + 1
    }
}
