/*
 * One settings entry, held as an integer id and a name.
 */
package com.ralrovex.turkishhome.Models;

public class Settings {

    public int id;
    public String name;
}
