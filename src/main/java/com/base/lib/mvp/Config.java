package com.base.lib.mvp;

/**
 * @Title: Config
 * @Description: 配置类
 * 维护哪个对象是哪个 Interactor
 */
public enum Config {
    /**
     * Each constant holds a class name read through getClassName.
     */
    AccountInteractor("XXXXXXX"),;

    Config(String className) {
        this.className = className;
    }

    private String className;

    public String getClassName() {
        return className;
    }
}
