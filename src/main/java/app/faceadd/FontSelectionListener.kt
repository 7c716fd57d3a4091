/*
 * Forwards font spinner selections on the date settings screen to its view model, storing the
 * chosen FontItem's id under type code 5; a null id throws.
 */
package app.faceadd

import android.view.View
import android.widget.AdapterView

class FontSelectionListener(val fragment: DateSettingFragment, val adapter: FontSpinnerAdapter) :AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val f = adapter.items.get(position) as FontItem
        val viewModel = this.fragment.viewModel
        viewModel.setFontId(f.itemId!!,5)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
