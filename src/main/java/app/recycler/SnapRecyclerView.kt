/*
 * A snapping RecyclerView base that pads itself horizontally and passes child views to subclasses
 * for styling. setAdapter should run after a layout manager is set, because it stores that manager
 * and the adapter in typed fields. applyToChildren then walks a list's attached views and hands
 * each one to applyToChild.
 */
package app.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapScrollListener

import util.Dimensions

import com.garlavia.widgets.SkyNameLayoutManager

import app.listeners.PositionListener

import recycler.RecyclerHolder

abstract class SnapRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
  var linearLayoutManager: LinearLayoutManager? = null
  var snapHelper: LinearSnapHelper? = null
  private var typedAdapter: PositionListener? = null
  var initialized = false
  var skipSelectOnScroll: Boolean = false

  companion object {
    const val START_INDEX = 0
  }

  init {
    // Half of the horizontal inset goes on each side
    setPadding(Dimensions.horizontalInset() / 2, paddingTop, Dimensions.horizontalInset() / 2, paddingBottom)
    addOnScrollListener(SnapScrollListener(this, 1))
  }

  override fun setAdapter(adapter: Adapter<*>?) {
    super.setAdapter(adapter)
    // This cast throws unless the manager is a LinearLayoutManager or null.
    linearLayoutManager = layoutManager as LinearLayoutManager?
    layoutManager = linearLayoutManager
    if (layoutManager is SkyNameLayoutManager) {
      (layoutManager as SkyNameLayoutManager).recyclerHolder = RecyclerHolder(this)
    }
    // This throws if the adapter does not implement PositionListener; a null adapter clears the
    // field.
    typedAdapter = adapter as PositionListener?
  }

  /**
   * Child views come from the given list, but the count comes from this view's adapter.
   */
  fun applyToChildren(recyclerView: RecyclerView) {
    // This throws if no adapter is set.
    val itemCount = adapter?.itemCount!!
    // Upper bound is inclusive; positions without a child view are skipped
    for (index in 0..itemCount) {
      recyclerView.getChildAt(index)?.let {
        applyToChild(
            it
        )
      }
    }
  }

  abstract fun applyToChild(child: View)
}
