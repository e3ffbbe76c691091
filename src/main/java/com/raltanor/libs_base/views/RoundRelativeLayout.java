/*
 * Adds rounded backgrounds to a RelativeLayout: every constructor runs the platform constructor
 * first, then wraps this view in a RoundViewDelegate whose setters rebuild the background drawable
 * from the current fill, stroke and radius.
 */
package com.raltanor.libs_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background is a rounded shape set through {@link #getDelegate()}.
 */
public class RoundRelativeLayout extends RelativeLayout {
    /**
     * The delegate holds this layout and reads its display density whenever a setter redraws, so
     * it needs no context of its own.
     */
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        super(context);
        delegate = new RoundViewDelegate(this);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
