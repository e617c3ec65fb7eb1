/*
 * Plain record of a level: an integer id and a name.
 */
package com.ralrovex.turkishhome.Models;

public class Level {

    public int id;
    public String name;

}
