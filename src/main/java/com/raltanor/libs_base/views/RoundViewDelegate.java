package com.raltanor.libs_base.views;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The rounded background of the Round* views: a fill colour, a stroke (width and colour) and a
 * corner radius. Widths and radii are given in dp. Each setter redraws the view's background
 * as a GradientDrawable; until one is called the view keeps the background it has.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private float strokeWidth;
    private int cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /** The stroke width in whole dp. */
    public int getStrokeWidth() {
        return (int) strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        setStrokeWidth((float) strokeWidth);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    /** The corner radius in dp. */
    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    private int dp2px(float dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws the background from the current values. */
    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(dp2px(cornerRadius));
        drawable.setStroke(dp2px(strokeWidth), strokeColor);
        view.setBackground(drawable);
    }
}
