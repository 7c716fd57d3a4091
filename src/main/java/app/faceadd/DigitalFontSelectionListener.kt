/*
 * Forwards font spinner selections to the digital fragment's shared view model, storing the chosen
 * FontItem's id under type code 4; a null id throws.
 */
package app.faceadd

import android.view.View
import android.widget.AdapterView

class DigitalFontSelectionListener (val fragment: DigitalFaceFragment, val adapter: FontSpinnerAdapter): AdapterView.OnItemSelectedListener{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val f = adapter.items.get(position) as FontItem
        fragment.viewModel.setFontId(f.itemId!!,4)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
