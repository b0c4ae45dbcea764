/*
 * Serializable holder of one article as the server sends it: a numeric id, a bianhao string,
 * title, description, poster, the page path, the author's nickname and nickimg, author_type, and
 * read and comment counts. Every field has a plain getter and setter with no checks or conversion.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One article; path is the page the article screen loads.
 */
public class ArticleEntity implements Serializable {
    /**
     * id is an int that reads 0 when unset, while bianhao is a separate string.
     */
    private int id;
    private String bianhao;
    private String title;
    private String description;
    private String poster;
    private String path;
    private String nickname;
    private String nickimg;
    private String author_type;
    /**
     * article_read and article_comm are counts kept as strings, so code that sorts or adds them
     * has to parse them first.
     */
    private String article_read;
    private String article_comm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickimg() {
        return nickimg;
    }

    public void setNickimg(String nickimg) {
        this.nickimg = nickimg;
    }

    public String getAuthor_type() {
        return author_type;
    }

    public void setAuthor_type(String author_type) {
        this.author_type = author_type;
    }

    public String getArticle_read() {
        return article_read;
    }

    public void setArticle_read(String article_read) {
        this.article_read = article_read;
    }

    public String getArticle_comm() {
        return article_comm;
    }

    public void setArticle_comm(String article_comm) {
        this.article_comm = article_comm;
    }
}
