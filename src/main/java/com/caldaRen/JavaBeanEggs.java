/*
 * Pairs an image with a URL; toString prints both and shows null for unset fields.
 */
package com.caldaRen;

public class JavaBeanEggs {

    public String image;
    public String url;

    @Override
    public String toString() {
        return "JavaBeanEggs {"
                + "image=" + image +
                ", url=" + url +
                '}';
    }
}
