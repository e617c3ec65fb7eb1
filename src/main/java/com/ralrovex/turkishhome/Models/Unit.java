/*
 * Unit record that refers to its material both by id and by name.
 */
package com.ralrovex.turkishhome.Models;

public class Unit {

    public int id;
    public String name;
    public int materialId;
    public String materialName;
}
