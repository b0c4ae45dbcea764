package com.quavivan.zhi.entity;

/**
 * One diary of a user's diary list (the list holds placeholders only).
 */
public class DiaryEntity {
}
