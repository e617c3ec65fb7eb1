/*
 * Holds one exam's ids, type, level, material and unit names, two date strings and a url as public
 * fields.
 */
package com.ralrovex.turkishhome.Models;

public class Exam {

    public int Id;
    public int examType;

    public String name;
    public String levelName;
    public String materialName;

    public String unitName;
    public int unitId;

    public String apperanceDate;
    public String endDate;
public String url;
}
