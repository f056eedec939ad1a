package com.dravarix.game.yiju.net.response;

/**
 * Answer to the real-name check: the user's age.
 */
public class AutonyRes {

    private Integer age;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
