/*
 * Writes the font picked in the battery spinner back to the shared view model, reading the item by
 * position from the adapter the fragment built.
 */
package app.faceadd

import android.view.View
import android.widget.AdapterView

class FontSelectListener(private val fragment: BatteryFragment, private val adapter: FontSpinnerAdapter) : AdapterView.OnItemSelectedListener {
  override fun onNothingSelected(parent: AdapterView<*>?) {

  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val fontData = adapter.items[position] as FontItem
    fragment.viewModel.setFontId(fontData.itemId!!, 6)
  }

}
