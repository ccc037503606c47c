/*
 * The class adds no behaviour of its own. Each of the three constructors passes its arguments
 * straight to AppCompatTextView, so it can be inflated from XML with attributes and a default
 * style just like that class.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title text of the screens' header.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
