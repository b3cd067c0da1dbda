/*
 * Carries a single total count as a string, which callers must parse before numeric use.
 */
package com.caldaRen;

public class JavaBeanContentCount {
    public String totalCount;
}
