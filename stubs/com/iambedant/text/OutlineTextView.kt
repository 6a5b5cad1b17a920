// Stand-in for com.iambedant.text.OutlineTextView, which no registry here serves: a plain TextView
// that the paywall layout inflates. It draws the text without an outline.
package com.iambedant.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class OutlineTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
