/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): what a province, a city and a
 * county of the address picker share, their code and name.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider;

import java.io.Serializable;

public abstract class AddressEntity implements TextProvider, Serializable {
    private String code;
    private String name;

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

    @Override
    public String provideText() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        AddressEntity e = (AddressEntity) o;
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
