/*
 * Stand-in for the smarttop address selector (com.smarttop.library.bean.Street), which the build
 * cannot fetch. Written from the app's callers: a street the user picked, by name.
 */
package com.smarttop.library.bean;

public class Street {
    public String name;

    public Street(String name) {
        this.name = name;
    }
}
