/*
 * Pairs an upload token with its bucket URL, both as strings.
 */
package com.caldaRen;

public class JavaBeanUploadToken {
    public String token;
    public String bucketUrl;
}
