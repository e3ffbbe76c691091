/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): provinces, their cities
 * and those cities' counties as a LinkageProvider. Mode 0 shows all three levels, 1 province and
 * city, 2 city and county.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressProvider implements LinkageProvider {
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;

    private final List<ProvinceEntity> data;
    private final int mode;

    public AddressProvider(List<ProvinceEntity> data, int mode) {
        this.data = data == null ? Collections.emptyList() : new ArrayList<>(data);
        this.mode = mode;
    }

    @Override
    public boolean firstLevelVisible() {
        return mode != CITY_COUNTY;
    }

    @Override
    public boolean thirdLevelVisible() {
        return mode != PROVINCE_CITY;
    }

    @Override
    public List<?> provideFirstData() {
        return data;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= data.size()) return Collections.emptyList();
        return data.get(firstIndex).getCityList();
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        List<?> cities = linkageSecondData(firstIndex);
        if (secondIndex < 0 || secondIndex >= cities.size()) return Collections.emptyList();
        return ((CityEntity) cities.get(secondIndex)).getCountyList();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        for (int i = 0; i < data.size(); i++) {
            ProvinceEntity p = data.get(i);
            if (matches(firstValue, p, p.getCode(), p.getName())) return i;
        }
        return -1;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        List<?> cities = linkageSecondData(firstIndex);
        for (int i = 0; i < cities.size(); i++) {
            CityEntity c = (CityEntity) cities.get(i);
            if (matches(secondValue, c, c.getCode(), c.getName())) return i;
        }
        return -1;
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        List<?> counties = linkageThirdData(firstIndex, secondIndex);
        for (int i = 0; i < counties.size(); i++) {
            CountyEntity c = (CountyEntity) counties.get(i);
            if (matches(thirdValue, c, c.getCode(), c.getName())) return i;
        }
        return -1;
    }

    private static boolean matches(Object value, Object item, String code, String name) {
        if (value == null) return false;
        if (value.equals(item)) return true;
        String text = value.toString();
        return !text.isEmpty() && (text.equals(name) || text.equals(code));
    }
}
