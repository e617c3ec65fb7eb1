/*
 * Material record that refers to its level both by levelId and by a Level object.
 */
package com.ralrovex.turkishhome.Models;

public class Material {

    public int id;
    public String name;
    public int levelId;
    public Level level;
}
