/*
 * Supplies a link's click handler and the TextView that shows it.
 */
package com.brimeto.base.expand

import android.view.View
import android.widget.TextView

interface LinkCallback {

    fun onClick(view: View)

    fun getTextView(): TextView

}
