/*
 * Notification record tied to a level by id and name, with two date strings.
 */
package com.ralrovex.turkishhome.Models;

public class Notification {

    public int id;
    public String name;
    public int levelId;
    public String levelName;

    public String apperanceDate;
    public String endDate;

}
