/*
 * Stand-in for the smarttop address selector (com.smarttop.library.bean.County), which the build
 * cannot fetch. Written from the app's callers: a county or district the user picked, by name.
 */
package com.smarttop.library.bean;

public class County {
    public String name;

    public County(String name) {
        this.name = name;
    }
}
