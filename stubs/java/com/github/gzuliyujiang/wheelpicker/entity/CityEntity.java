/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): a city of the address
 * picker, with its code and name and its counties.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityEntity implements TextProvider, Serializable {
    private String code;
    private String name;
    private List<CountyEntity> countyList = new ArrayList<>();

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

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<CountyEntity> countyList) {
        this.countyList = countyList == null ? new ArrayList<>() : countyList;
    }

    @Override
    public String provideText() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CityEntity)) return false;
        CityEntity e = (CityEntity) o;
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
