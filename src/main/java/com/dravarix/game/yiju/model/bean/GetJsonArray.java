/*
 * Parses a stored JSON string into a Gson JsonArray each time getData is called.
 */
package com.dravarix.game.yiju.model.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class GetJsonArray {

    private String json;

    public GetJsonArray(String json){
        this.json = json;
    }
    public JsonArray getData(){
        JsonParser parser=new JsonParser();
        // getAsJsonArray throws IllegalStateException if the text parses to an object or primitive
        // rather than an array.
        JsonArray jsonArray=parser.parse(json).getAsJsonArray();
        return jsonArray;
    }
}
