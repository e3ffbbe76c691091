/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): an item that supplies
 * the text a wheel shows for it.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TextProvider {
    String provideText();
}
