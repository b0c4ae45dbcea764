package com.quavivan.zhi.entity;

/**
 * Reply of user/tags.
 */
public class TagBean {
}
