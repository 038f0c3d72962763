/*
 * Pairs an id and a type string, fixed once by the constructor.
 */
package com.weldevex.vis.zonghchx.weihcyrychx.domain;

public class ParXiangXXX {

    public ParXiangXXX(String id, String type) {
        this.id = id;
        this.type = type;
    }

    private String id;
    private String type;
}
