/*
 * Stand-in for the smarttop address selector (com.smarttop.library.bean.City), which the build
 * cannot fetch. Written from the app's callers: a city the user picked, by name.
 */
package com.smarttop.library.bean;

public class City {
    public String name;

    public City(String name) {
        this.name = name;
    }
}
