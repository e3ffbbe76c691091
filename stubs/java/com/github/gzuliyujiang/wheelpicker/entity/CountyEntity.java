/*
 * Stand-in for gzuliyujiang AndroidPicker (not served by any registry): a county of the address
 * picker, with its code and name.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
