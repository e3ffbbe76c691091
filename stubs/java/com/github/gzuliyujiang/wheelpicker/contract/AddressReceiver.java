/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): gets the parsed address
 * data, on the main thread.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressReceiver {
    void onAddressReceived(List<ProvinceEntity> data);
}
