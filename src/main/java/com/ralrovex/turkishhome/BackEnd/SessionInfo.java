/*
 * Holds the process-wide exam type that ApiSelect sends when it fetches exams.
 */
package com.ralrovex.turkishhome.BackEnd;

public class SessionInfo {
    public static int examType;
}
