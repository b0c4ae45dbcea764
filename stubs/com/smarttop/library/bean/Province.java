/*
 * Stand-in for the smarttop address selector (com.smarttop.library.bean.Province), which the build
 * cannot fetch. Written from the app's callers: a province the user picked, by name.
 */
package com.smarttop.library.bean;

public class Province {
    public String name;

    public Province(String name) {
        this.name = name;
    }
}
