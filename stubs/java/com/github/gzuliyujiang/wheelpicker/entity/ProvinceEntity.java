/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): a province of the address
 * picker, with its code and name and its cities.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity implements TextProvider, Serializable {
    private String code;
    private String name;
    private List<CityEntity> cityList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList == null ? new ArrayList<>() : cityList;
    }

    @Override
    public String provideText() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProvinceEntity)) return false;
        ProvinceEntity e = (ProvinceEntity) o;
        return java.util.Objects.equals(code, e.code) && java.util.Objects.equals(name, e.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(code, name);
    }

    @Override
    public String toString() {
        return name;
    }
}
