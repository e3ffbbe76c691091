/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): the user moved an
 * OptionWheelLayout to another option.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
