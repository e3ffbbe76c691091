/*
 * Lets a TextView draw a rounded background by giving it a RoundViewDelegate from every
 * constructor; the text is untouched, and only the delegate's setters replace the background
 * drawable.
 */
package com.raltanor.libs_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background is a rounded shape set through {@link #getDelegate()}.
 */
public class RoundTextView extends TextView {
    /**
     * Built after the TextView constructor has finished, so the delegate always wraps a fully
     * set-up view.
     */
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        super(context);
        delegate = new RoundViewDelegate(this);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
