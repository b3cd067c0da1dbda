/*
 * Holds a user's id, name, image, phone and signature as strings.
 */
package com.caldaRen;

/**
 * 达人添加与删除的Bean
 *
 */
public class JavaBeanDaren {

    public String userId;
    public String name;
    public String image;
    public String phone;
    public String signature;
}
