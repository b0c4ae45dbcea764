package com.quavivan.zhi.entity;

/**
 * Reply of chat/v2/question/answer/see.
 */
public class ReasonEntity {
}
